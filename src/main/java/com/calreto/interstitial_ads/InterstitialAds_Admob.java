/*
 * AdMob's interstitial slot. onCreate creates the ad and starts its first load. After an ad is
 * closed, the listener loads a new one, so IsReady reports true again once that load finishes.
 */
package com.calreto.interstitial_ads;

import android.os.Bundle;
import android.util.Log;

import com.calreto.spinwarrior.UnityActivity;
import com.calreto.video_ads.VideoAds_Abstract;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob's interstitial: loaded in onCreate and loaded again each time one is closed.
 */
public class InterstitialAds_Admob extends VideoAds_Abstract
{
	public static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";

	private InterstitialAd m_InterstitialAd = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		m_InterstitialAd = new InterstitialAd( UnityActivity.Get() );
		m_InterstitialAd.setAdUnitId( ADMOB_INTERSTITIAL_ID );
		m_InterstitialAd.setAdListener( new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				m_InterstitialAd.loadAd( new AdRequest.Builder().build() );
			}
		});
		m_InterstitialAd.loadAd( new AdRequest.Builder().build() );
	}

	@Override
	public boolean IsReady()
	{
		// False while a load is still running and after a show, until the next load completes.
		return m_InterstitialAd.isLoaded();
	}

	@Override
	public boolean Show()
	{
		// true is returned without a check; InterstitialAdsManager only calls Show after IsReady.
		m_InterstitialAd.show();
		Log.d( "Show", "Admob Interstitial");
		return true;
	}
}
