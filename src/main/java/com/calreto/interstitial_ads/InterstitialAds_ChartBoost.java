/*
 * ChartBoost's interstitial slot, which relies on CommonChartBoost having started ChartBoost and
 * cached an ad.
 */
package com.calreto.interstitial_ads;

import android.util.Log;

import com.calreto.video_ads.VideoAds_Abstract;
import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;

/**
 * ChartBoost's interstitial, started and kept cached by CommonChartBoost.
 */
public class InterstitialAds_ChartBoost extends VideoAds_Abstract
{
	@Override
	public boolean IsReady()
	{
		// This stays false from show until the ad is dismissed, since only didDismissInterstitial
		// caches the next one.
		return Chartboost.hasInterstitial( CBLocation.LOCATION_DEFAULT );
	}

	@Override
	public boolean Show()
	{
		Chartboost.showInterstitial( CBLocation.LOCATION_DEFAULT );
		Log.d( "Show", "ChartBoost Interstitial");
		return true;
	}
}
