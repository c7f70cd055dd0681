// Stand-in for ChartBoost's SDK, which is not here: once started it caches one ad of each kind; a
// rewarded video plays to its end at once, an interstitial stays shown until the back key.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
    private static final int VIDEO_REWARD = 1;
    private static boolean ms_bStarted = false;
    private static boolean ms_bVideoCached = false;
    private static boolean ms_bInterstitialCached = false;
    private static String ms_ShownInterstitial = null;
    private static ChartboostDelegate ms_Delegate = null;

    public static void startWithAppId(Activity activity, String appId, String appSignature) { ms_bStarted = true; }

    public static void setDelegate(ChartboostDelegate delegate) { ms_Delegate = delegate; }

    public static void onCreate(Activity activity) {}
    public static void onStart(Activity activity) {}
    public static void onResume(Activity activity) {}
    public static void onPause(Activity activity) {}
    public static void onStop(Activity activity) {}
    public static void onDestroy(Activity activity) {}

    /**
     * Caching ignores the location, so one cached ad serves every location, unlike Chartboost,
     * which caches per location.
     */
    public static void cacheRewardedVideo(String location) { ms_bVideoCached |= ms_bStarted; }

    public static void cacheInterstitial(String location) { ms_bInterstitialCached |= ms_bStarted; }

    public static boolean hasRewardedVideo(String location) { return ms_bVideoCached; }

    public static boolean hasInterstitial(String location) { return ms_bInterstitialCached; }

    public static void showRewardedVideo(String location) {
        if (!ms_bVideoCached) return;
        ms_bVideoCached = false;
        System.out.println("ChartBoost: rewarded video at " + location);
        // The delegate hears of completion inside this call, unlike Chartboost, where it follows
        // the viewing.
        ms_Delegate.didCompleteRewardedVideo(location, VIDEO_REWARD);
        ms_Delegate.didDismissRewardedVideo(location);
    }

    public static void showInterstitial(String location) {
        if (!ms_bInterstitialCached) return;
        ms_bInterstitialCached = false;
        System.out.println("ChartBoost: interstitial at " + location);
        ms_ShownInterstitial = location;
    }

    /** Closes the interstitial that is showing; false when none is. */
    public static boolean onBackPressed() {
        if (ms_ShownInterstitial == null) return false;
        String location = ms_ShownInterstitial;
        ms_ShownInterstitial = null;
        System.out.println("ChartBoost: interstitial closed");
        ms_Delegate.didDismissInterstitial(location);
        return true;
    }
}
