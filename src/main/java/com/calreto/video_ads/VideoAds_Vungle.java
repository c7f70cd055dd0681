/*
 * Wraps the Vungle publisher SDK as one slot of VideoAdsManager. onCreate builds a listener,
 * initialises the shared VunglePub instance with the manager's app ID and attaches the listener.
 * Readiness is read from the SDK's cache, and the listener reports a completed or abandoned view
 * back through the manager.
 */
package com.calreto.video_ads;

import android.os.Bundle;
import android.util.Log;

import com.calreto.spinwarrior.UnityActivity;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class VideoAds_Vungle extends VideoAds_Abstract
{
	private VunglePub m_VunglePub            = null;
	/**
	 * Starts true; the listener sets it true when an ad is cached and false when one is
	 * unavailable.
	 */
	private boolean   m_bVungleReady = true;

	private EventListener m_EventListener = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		if ( UnityActivity.Get() == null )
		{
			Log.d( "onCreate", "UnityActivity = null");
		}

		m_EventListener = new EventListener()
		{
            @Override
            public void onCachedAdAvailable()
            {
	        	m_bVungleReady = true;

            	Log.d( "onCachedAdAvailable", "Vungle");
            }

            @Override
            public void onAdEnd()
            {
            }

            @Override
            public void onAdStart()
            {
            }

			@Override
			public void onAdUnavailable( String reason )
			{

				m_bVungleReady = false;

            	Log.d( "onAdUnavailable", "Vungle");
            }
            
            @Override
            public void onVideoView(boolean bCompletedViewPreviously, int watchedMillis, int videoDurationMillis)
			{
            	// A completed view sends NativeVideoAdsComplete to Unity, and any other view sends
            	// NativeVideoAdsCancel, both tagged VungleVideoAds.
            	if ( bCompletedViewPreviously == true )
				{
					VideoAdsManager.Get().OnDone_ShowVideoAds("VungleVideoAds");
				}
				else
				{
					VideoAdsManager.Get().OnDone_VideoAdsCancel("VungleVideoAds");
				}
		    }
        };

		m_VunglePub = VunglePub.getInstance();

		// Initialised before the listener is attached; the manager must already be published for
		// Get() to supply the ID.
		m_VunglePub.init( UnityActivity.Get(), VideoAdsManager.Get().VUNGLE_APP_ID );
		m_VunglePub.setEventListener( m_EventListener );

		Log.d( "onCreate", "Vungle");
	}

	@Override
	public void onStart()
	{
		Log.d( "onStart", "Vungle");
	}

	@Override
	public void onStop()
	{
		Log.d( "onStop", "Vungle");
	}

	@Override
	public void onResume()
	{

		// Forwards pause and resume only once onCreate has fetched the instance.
		if ( m_VunglePub != null )
		{
			m_VunglePub.onResume();
		}

		Log.d( "onResume", "Vungle");
	}

	@Override
	public void onPause()
	{

		if ( m_VunglePub != null )
		{
			m_VunglePub.onPause();
		}

		Log.d( "onPause", "Vungle");
	}

	@Override
	public void onDestroy()
	{

	}

	@Override
	public boolean IsReady()
	{
		boolean bReturn = false;
		if ( m_VunglePub != null )
		{
			// Asks the SDK cache directly rather than using m_bVungleReady.
			if ( m_VunglePub.isCachedAdAvailable() == true )
			{
				bReturn = true;

				Log.d( "spinwarrior", "IsReady Vungle Succeed " );
			}
			else
				Log.d( "spinwarrior", "IsReady Vungle Failed " );

		}

		return bReturn;
	}

	@Override
	public boolean Show()
	{
		boolean bReturn = false;
		if ( m_VunglePub == null )
		{
			bReturn =  false;
		}
		else
		{
			AdConfig adOverrideConfig = new AdConfig();
			// Incentivized with sound on; the reward result arrives later through onVideoView.
			adOverrideConfig.setIncentivized( true );

			adOverrideConfig.setSoundEnabled(true);

			m_VunglePub.playAd(adOverrideConfig);
			bReturn = true;

			Log.d( "Show", "Vungle");
		}

		return bReturn;
	}

}
