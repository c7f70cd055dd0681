// Stand-in for Google Play Games (not here): the game service keeps each achievement's state and
// steps in memory for the signed-in player, and the achievements screen is an Intent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class AchievementsClient {
    // The player's record on the game service: each achievement's { state, steps }.
    private static final Map<String, int[]> ms_Records = new LinkedHashMap<>();

    public void unlock(String id) { record(id)[0] = Achievement.STATE_UNLOCKED; }

    public void increment(String id, int numSteps) { record(id)[1] += numSteps; }

    public Task<Intent> getAchievementsIntent() { return new Task<>(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS")); }

    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        AchievementBuffer buffer = new AchievementBuffer();
        ms_Records.forEach((id, record) -> buffer.add(new Achievement(id, record[0], record[1])));
        return new Task<>(new AnnotatedData<>(buffer));
    }

    private static int[] record(String id) {
        return ms_Records.computeIfAbsent(id, key -> new int[] { Achievement.STATE_REVEALED, 0 });
    }
}
