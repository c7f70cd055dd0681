// Stand-in for Vungle's SDK (not here): init starts it and caches one ad; playAd plays it to its
// end at once and reports the view.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
    private static final VunglePub ms_Instance = new VunglePub();
    private static final int VIDEO_MILLIS = 15000;
    private boolean m_bCached = false;
    private EventListener m_EventListener = null;

    public static VunglePub getInstance() { return ms_Instance; }

    public void init(Context context, String appId) { m_bCached = true; }

    public void setEventListener(EventListener listener) { m_EventListener = listener; }

    public void onResume() {}

    public void onPause() {}

    public boolean isCachedAdAvailable() { return m_bCached; }

    public void playAd(AdConfig config) {
        if (!m_bCached) {
            m_EventListener.onAdUnavailable("no ad cached");
            return;
        }
        m_bCached = false;
        System.out.println("Vungle: video ad");
        m_EventListener.onAdStart();
        m_EventListener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
        m_EventListener.onAdEnd();
    }
}
