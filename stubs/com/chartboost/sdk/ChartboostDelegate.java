// Stand-in for ChartBoost's SDK, which is not here.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
    public void didCompleteRewardedVideo(String location, int reward) {}

    public void didDismissRewardedVideo(String location) {}

    public void didDismissInterstitial(String location) {}
}
