package com.calreto.video_ads;

import android.util.Log;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;

/**
 * ChartBoost's rewarded video. CommonChartBoost starts ChartBoost, keeps the video cached and
 * reports its end to VideoAdsManager.
 */
public class VideoAds_ChartBoost extends VideoAds_Abstract
{
	@Override
	public boolean IsReady()
	{
		return Chartboost.hasRewardedVideo( CBLocation.LOCATION_DEFAULT );
	}

	@Override
	public boolean Show()
	{
		if ( !IsReady() ) return false;

		Chartboost.showRewardedVideo( CBLocation.LOCATION_DEFAULT );
		Log.d( "Show", "ChartBoost");
		return true;
	}
}
