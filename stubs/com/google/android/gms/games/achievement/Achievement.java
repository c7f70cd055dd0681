// Stand-in for Google Play Games, which is not here.
package com.google.android.gms.games.achievement;

/**
 * Built directly here, unlike Play Games, where Achievement is an interface.
 */
public class Achievement {
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;
    private final String m_Id;
    private final int m_nState;
    private final int m_nSteps;

    public Achievement(String id, int state, int steps) {
        m_Id = id;
        m_nState = state;
        m_nSteps = steps;
    }

    public String getAchievementId() { return m_Id; }

    public int getState() { return m_nState; }

    public int getCurrentSteps() { return m_nSteps; }
}
