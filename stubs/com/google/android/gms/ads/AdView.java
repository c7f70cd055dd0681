// Stand-in for AdMob's banner view, which is not here: once loaded it shows as a plain grey bar of
// its size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize m_AdSize = null;

    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize adSize) { m_AdSize = adSize; }

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (m_AdSize.m_nWidth * density));
        setMinimumHeight((int) (m_AdSize.m_nHeight * density));
        setBackgroundColor(Color.GRAY);
    }
}
