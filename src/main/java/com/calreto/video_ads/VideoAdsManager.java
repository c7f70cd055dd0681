/*
 * Holds one video-ad provider per slot, forwards activity lifecycle calls to each slot, and
 * bridges readiness and results to the Unity object named VideoAdsManager. onCreate must run
 * first: it publishes this instance through Get and builds the slot array that the other methods
 * index. updateVideoAdReadyMask stores a ready bitmask in m_AdProv, and showVideoAds then tries
 * only the slots whose bits are set.
 */
package com.calreto.video_ads;

import android.os.Bundle;
import android.util.Log;

import com.calreto.spinwarrior.UnityActivity;
import com.unity3d.player.UnityPlayer;

public class VideoAdsManager
{
	private static VideoAdsManager ms_Instance = null;

	public VideoAds_Abstract []	m_VideoAds = null;

	public static final int 	VIDEOAD_COUNT = 5;

	/**
	 * Not final, so SetAdsOrder can change which slot onCreate gives each provider.
	 */
	public static int 	VIDEOAD_CHARTBOOST = 0;
	public static int 	VIDEOAD_ADCOLONY   = 1;
	public static int 	VIDEOAD_VUNGLE     = 2;
	public static int 	VIDEOAD_FLURRY     = 3;
	public static int 	VIDEOAD_TAPJOY     = 4;

	public static final String CHARTBOOST_APP_KEY    = "YOUR_CHARTBOOST_APP_KEY";
	public static final String CHARTBOOST_APP_SIGN   = "YOUR_CHARTBOOST_APP_SIGNATURE";

	public static final String ADCOLONY_APP_ID       = "YOUR_ADCOLONY_APP_ID";
	public static final String ADCOLONY_ZONE_ID      = "YOUR_ADCOLONY_ZONE_ID";

	public static final String VUNGLE_APP_ID         = "YOUR_VUNGLE_APP_ID";

	public static final String FLURRY_APP_ID         = "YOUR_FLURRY_APP_ID";

	public static final String TAPJOY_APP_ID         = "YOUR_TAPJOY_APP_ID";
	public static final String TAPJOY_SECRET_KEY     = "YOUR_TAPJOY_SECRET_KEY";

	/**
	 * Zero until the first mask update, so showVideoAds tries nothing before then.
	 */
	public int m_AdProv = 0;

	public VideoAdsManager()
	{

		m_VideoAds = null;
	}

	public static VideoAdsManager Get()
	{
		return ms_Instance;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		// Set before the providers are built because their onCreate reads IDs through Get().
		ms_Instance = this;

		m_VideoAds = new VideoAds_Abstract[ VIDEOAD_COUNT];

		m_VideoAds[ VIDEOAD_CHARTBOOST] = new VideoAds_ChartBoost();
		// With default indexes, the Flurry and Tapjoy slots hold their own VideoAds_ChartBoost
		// instances.
		m_VideoAds[ VIDEOAD_FLURRY    ] = new VideoAds_ChartBoost();										// Same ChartBoost

		m_VideoAds[ VIDEOAD_ADCOLONY  ] = new VideoAds_AdColony();

		m_VideoAds[ VIDEOAD_VUNGLE    ] = new VideoAds_Vungle();
		m_VideoAds[ VIDEOAD_TAPJOY    ] = new VideoAds_ChartBoost();	

		for ( int nIndex = 0; nIndex < VIDEOAD_COUNT; nIndex++)
		{
			m_VideoAds[ nIndex].onCreate( savedInstanceState );

		}
	}

	public void onStart()
	{
		for ( int nIndex = 0; nIndex < VIDEOAD_COUNT; nIndex++)
		{
			m_VideoAds[ nIndex].onStart();
		}

	}

	public void onStop()
	{

		for ( int nIndex = 0; nIndex < VIDEOAD_COUNT; nIndex++)
		{
			m_VideoAds[ nIndex].onStop();
		}
	}

	public void onResume()
	{
		for ( int nIndex = 0; nIndex < VIDEOAD_COUNT; nIndex++)
		{
			m_VideoAds[ nIndex].onResume();
		}
	}

	public void onPause()
	{

		for ( int nIndex = 0; nIndex < VIDEOAD_COUNT; nIndex++)
		{
			m_VideoAds[ nIndex].onPause();
		}
	}

	public void onDestroy()
	{

		for ( int nIndex = 0; nIndex < VIDEOAD_COUNT; nIndex++)
		{
			m_VideoAds[ nIndex].onDestroy();
		}
	}
	
	public void SetAdsOrder(int[] Orders)
	{
		// Orders needs at least five entries, each a distinct value from 0 to 4, so that onCreate
		// fills every slot; the new values only take effect at a later onCreate.
		VIDEOAD_CHARTBOOST = Orders[0];
		VIDEOAD_ADCOLONY   = Orders[1];
		
		VIDEOAD_VUNGLE     = Orders[2];
		VIDEOAD_FLURRY     = Orders[3];

		VIDEOAD_TAPJOY     = Orders[4];

		Log.d( "SetAdsOrder", "VideoAdsManager");
	}


	///////////////////////////////////////////////////


	public void updateVideoAdReadyMask()
	{
		if ( UnityActivity.Get() == null ) return;

		 // Runs later on the UI thread; with no activity nothing is posted and m_AdProv keeps its
		 // old value.
		 UnityActivity.Get().runOnUiThread( new Runnable()
				{
					@Override
					public void run()
					{
						int nReadyMask = 0;
						for ( int nIndex = 0; nIndex < VIDEOAD_COUNT; nIndex++)
						{

							if ( m_VideoAds[ nIndex] != null )
							{
								// Example: if only slots 1 and 2 are ready, bits 2 and 4 give a
								// mask of 6, sent to Unity as "6".
								int nMaskIns = 1 << nIndex;

								if ( m_VideoAds[ nIndex].IsReady() == true )
								{
									nReadyMask |= nMaskIns;
								}
							}
						}

						m_AdProv = nReadyMask;
						String strValue = String.format( "%d", nReadyMask );

						UnityPlayer.UnitySendMessage( "VideoAdsManager", "NativeVideoAdReadyMask", strValue );

						Log.d( "spinwarrior", "updateVideoAdReadyMask : " + strValue);
					}
				});
	}

	public void showVideoAds( int nAdProv)
	{
		if ( UnityActivity.Get() == null ) return;

		 UnityActivity.Get().runOnUiThread( new Runnable()
				{
					@Override
					public void run()
					{
						// Slots are tried in index order; the first Show that returns true ends
						// the loop, so at most one ad starts.
						for ( int nIndex = 0; nIndex < VIDEOAD_COUNT; nIndex++)
						{
							int nIMask = ( 1 << nIndex);

							if ( m_VideoAds[ nIndex] != null && ( m_AdProv & nIMask) != 0)
							{



								if ( m_VideoAds[ nIndex].Show() == true )
								{
									break;
								}
							}
						}
					}
				});
	}

	public void OnDone_ShowVideoAds( String strAdProv )
	{
		UnityPlayer.UnitySendMessage( "VideoAdsManager","NativeVideoAdsComplete", strAdProv);
	}
	public void OnDone_VideoAdsCancel( String strAdProv )
	{
		UnityPlayer.UnitySendMessage( "VideoAdsManager","NativeVideoAdsCancel", strAdProv);
	}

}
