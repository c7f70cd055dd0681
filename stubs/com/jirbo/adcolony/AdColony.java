// Stand-in for AdColony's SDK (not here): configure starts it and caches an ad for each zone; a
// shown V4VC ad plays to its end at once and grants its reward.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdColony {
    static final Set<String> ms_CachedZones = new HashSet<>();
    static final List<AdColonyV4VCListener> ms_V4VCListeners = new ArrayList<>();
    private static Activity ms_Activity = null;

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        ms_Activity = activity;
        ms_CachedZones.addAll(Arrays.asList(zoneIds));
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {}

    public static void removeAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {}

    public static void addV4VCListener(AdColonyV4VCListener listener) { ms_V4VCListeners.add(listener); }

    public static void removeV4VCListener(AdColonyV4VCListener listener) { ms_V4VCListeners.remove(listener); }

    public static boolean isTablet() {
        return ms_Activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static void resume(Activity activity) {}

    public static void pause() {}
}
