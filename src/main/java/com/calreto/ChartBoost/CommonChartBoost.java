package com.calreto.ChartBoost;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.calreto.spinwarrior.UnityActivity;
import com.calreto.video_ads.VideoAdsManager;
import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

/**
 * Starts ChartBoost, forwards the activity lifecycle to it, keeps a rewarded video and an
 * interstitial cached, and reports the end of a rewarded video to VideoAdsManager.
 */
public class CommonChartBoost extends ChartboostDelegate
{
	private Activity m_Activity = null;
	private boolean  m_bVideoCompleted = false;

	public void onCreate(Bundle savedInstanceState)
	{
		m_Activity = UnityActivity.Get();

		Chartboost.startWithAppId( m_Activity, VideoAdsManager.CHARTBOOST_APP_KEY, VideoAdsManager.CHARTBOOST_APP_SIGN );
		Chartboost.setDelegate( this );
		Chartboost.onCreate( m_Activity );

		Chartboost.cacheRewardedVideo( CBLocation.LOCATION_DEFAULT );
		Chartboost.cacheInterstitial( CBLocation.LOCATION_DEFAULT );

		Log.d( "onCreate", "ChartBoost");
	}

	public void onStart()   { Chartboost.onStart( m_Activity ); }
	public void onStop()    { Chartboost.onStop( m_Activity ); }
	public void onResume()  { Chartboost.onResume( m_Activity ); }
	public void onPause()   { Chartboost.onPause( m_Activity ); }
	public void onDestroy() { Chartboost.onDestroy( m_Activity ); }

	// True when ChartBoost closed an ad that was showing.
	public boolean onBackPressed()
	{
		return Chartboost.onBackPressed();
	}

	@Override
	public void didCompleteRewardedVideo( String location, int reward )
	{
		m_bVideoCompleted = true;
		VideoAdsManager.Get().OnDone_ShowVideoAds( "ChartBoostVideoAds" );
	}

	// A video dismissed before it completed was cancelled.
	@Override
	public void didDismissRewardedVideo( String location )
	{
		if ( !m_bVideoCompleted )
		{
			VideoAdsManager.Get().OnDone_VideoAdsCancel( "ChartBoostVideoAds" );
		}
		m_bVideoCompleted = false;
		Chartboost.cacheRewardedVideo( location );
	}

	@Override
	public void didDismissInterstitial( String location )
	{
		Chartboost.cacheInterstitial( location );
	}
}
