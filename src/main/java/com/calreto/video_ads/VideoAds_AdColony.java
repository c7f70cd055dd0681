/*
 * Wraps an AdColony rewarded (V4VC) video zone as one slot of VideoAdsManager. onCreate configures
 * the SDK with the manager's app and zone IDs, registers this object for availability and reward
 * callbacks, and builds the zone's ad. IsReady and Show act on that ad, and a successful reward is
 * reported back through the manager.
 */
package com.calreto.video_ads;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import com.calreto.spinwarrior.UnityActivity;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

public class VideoAds_AdColony extends VideoAds_Abstract implements
			 AdColonyAdListener,
			 AdColonyV4VCListener,
			 AdColonyAdAvailabilityListener
{
	/**
	 * Created in onCreate; while null, IsReady and Show return false and pause and resume are
	 * skipped.
	 */
	private AdColonyV4VCAd m_AdColonyVideo  = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		if ( UnityActivity.Get() == null )
		{
			Log.d( "onCreate", "UnityActivity = null");
		}

		// Requires VideoAdsManager.Get() to be set, as the manager's onCreate does before building
		// providers.
		AdColony.configure( UnityActivity.Get(), "version:1.0,store:google", VideoAdsManager.Get().ADCOLONY_APP_ID, VideoAdsManager.Get().ADCOLONY_ZONE_ID );

		AdColony.addAdAvailabilityListener( this );

		// Lock the orientation to portrait on small devices.
		if ( !AdColony.isTablet() )
			UnityActivity.Get().setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );

		AdColony.addV4VCListener( this );

		// This object also receives the ad's own start and finish callbacks.
		m_AdColonyVideo = new AdColonyV4VCAd( VideoAdsManager.Get().ADCOLONY_ZONE_ID ).withListener( this );

		Log.d( "onCreate", "AdColony");
	}

	@Override
	public void onStart()
	{
		Log.d( "onStart", "AdColony");
	}

	@Override
	public void onStop()
	{
		Log.d( "onStop", "AdColony");
	}

	@Override
	public void onResume()
	{
		if ( m_AdColonyVideo != null )
		{
			AdColony.resume( UnityActivity.Get() );
		}

		Log.d( "onResume", "AdColony");
	}

	@Override
	public void onPause()
	{

		if ( m_AdColonyVideo != null )
		{
			AdColony.pause();
		}
		Log.d( "onPause", "AdColony");
	}

	@Override
	public void onDestroy()
	{
		AdColony.removeAdAvailabilityListener( this );
		AdColony.removeV4VCListener( this );
	}

	///// AdColonyAdAvailabilityListener

	@Override
	public void onAdColonyAdAvailabilityChange( boolean available, String zone_id )
	{

		Log.d( "onAdColonyAdAvailabilityChange", "AdColony");
	}

	///// AdColonyV4VCListener

	@Override
	public void onAdColonyV4VCReward( AdColonyV4VCReward reward )
	{
		// Only a successful reward notifies Unity; a failed one is just logged, and this class
		// sends no cancel message.
		if ( reward.success() )
			VideoAdsManager.Get().OnDone_ShowVideoAds( "AdColonyAds");

		Log.d( "onAdColonyV4VCReward", "AdColony");
	}

	///// AdColonyAdListener

	@Override
	public void onAdColonyAdAttemptFinished( AdColonyAd ad )
	{
		Log.d( "onAdColonyAdAttemptFinished", "AdColony");
	}

	@Override
	public void onAdColonyAdStarted( AdColonyAd ad )
	{

		Log.d( "onAdColonyAdStarted", "AdColony");
	}

	@Override
	public boolean IsReady()
	{
		boolean bReturn = false;
		if ( m_AdColonyVideo != null )
		{
			if ( m_AdColonyVideo.isReady() == true )
			{
				bReturn = true;

				Log.d( "spinwarrior", "IsReady AdColony Succeed " );
			}
			else
				Log.d( "spinwarrior", "IsReady AdColony Failed " );

		}

		return bReturn;
	}

	@Override
	public boolean Show()
	{
		boolean bReturn = false;
		if ( m_AdColonyVideo == null )
		{
			bReturn =  false;
		}
		else
		{
			m_AdColonyVideo.show();
			// Reports true as soon as show is called, without checking isReady, so the manager
			// stops trying further slots.
			bReturn = true;

			Log.d( "Show", "AdColony");
		}

		return bReturn;
	}

}
