// Stand-in for Vungle's SDK, which is not here.
package com.vungle.publisher;

public interface EventListener {
    void onCachedAdAvailable();
    void onAdEnd();
    void onAdStart();
    void onAdUnavailable(String reason);
    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
