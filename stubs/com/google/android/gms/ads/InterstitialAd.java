// Stand-in for AdMob's interstitial, which is not here: ready once loaded; shown, it is viewed whole
// at once and closes.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean m_bLoaded = false;
    private AdListener m_AdListener = null;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) { m_AdListener = listener; }

    public void loadAd(AdRequest request) { m_bLoaded = true; }

    public boolean isLoaded() { return m_bLoaded; }

    public void show() {
        if (!m_bLoaded) return;
        m_bLoaded = false;
        System.out.println("AdMob: interstitial");
        m_AdListener.onAdClosed();
    }
}
