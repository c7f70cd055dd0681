// Stand-in for AdMob's SDK, which is not here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}
}
