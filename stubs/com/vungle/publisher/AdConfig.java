// Stand-in for Vungle's SDK, which is not here.
package com.vungle.publisher;

public class AdConfig {
    public void setIncentivized(boolean incentivized) {}

    public void setSoundEnabled(boolean soundEnabled) {}
}
