package com.calreto.interstitial_ads;

import android.os.Bundle;
import android.util.Log;

import com.calreto.spinwarrior.UnityActivity;
import com.calreto.video_ads.VideoAds_Abstract;
import com.unity3d.player.UnityPlayer;

/**
 * What VideoAdsManager is for rewarded video, for interstitials: one wrapper per slot, the
 * activity lifecycle forwarded to each, and readiness reported to Unity as a bitmask.
 */
public class InterstitialAdsManager
{
	public VideoAds_Abstract [] m_InterstitialAds = null;

	public static final int INTERSTITIALAD_COUNT = 2;

	// Overwritten by SetAdsOrder; they place the slots when onCreate next fills the array.
	public static int INTERSTITIALAD_CHARTBOOST = 0;
	public static int INTERSTITIALAD_ADMOB      = 1;

	public void onCreate(Bundle savedInstanceState)
	{
		m_InterstitialAds = new VideoAds_Abstract[ INTERSTITIALAD_COUNT ];

		m_InterstitialAds[ INTERSTITIALAD_CHARTBOOST ] = new InterstitialAds_ChartBoost();
		m_InterstitialAds[ INTERSTITIALAD_ADMOB      ] = new InterstitialAds_Admob();

		for ( VideoAds_Abstract ad : m_InterstitialAds ) ad.onCreate( savedInstanceState );
	}

	public void onStart()  { for ( VideoAds_Abstract ad : m_InterstitialAds ) ad.onStart(); }
	public void onStop()   { for ( VideoAds_Abstract ad : m_InterstitialAds ) ad.onStop(); }
	public void onResume() { for ( VideoAds_Abstract ad : m_InterstitialAds ) ad.onResume(); }
	public void onPause()  { for ( VideoAds_Abstract ad : m_InterstitialAds ) ad.onPause(); }

	public void SetAdsOrder(int[] Orders)
	{
		INTERSTITIALAD_CHARTBOOST = Orders[0];
		INTERSTITIALAD_ADMOB      = Orders[1];

		Log.d( "SetAdsOrder", "InterstitialAdsManager");
	}

	public void updateInterstitialAdReadyMask()
	{
		UnityActivity.Get().runOnUiThread( () ->
		{
			// Bit n is set when slot n is ready.
			int nReadyMask = 0;
			for ( int nIndex = 0; nIndex < INTERSTITIALAD_COUNT; nIndex++ )
			{
				if ( m_InterstitialAds[ nIndex ].IsReady() ) nReadyMask |= 1 << nIndex;
			}
			UnityPlayer.UnitySendMessage( "InterstitialAdsManager", "NativeInterstitialAdReadyMask", String.valueOf( nReadyMask ) );
		});
	}

	public void showInterstitialAds()
	{
		UnityActivity.Get().runOnUiThread( () ->
		{
			for ( VideoAds_Abstract ad : m_InterstitialAds )
			{
				if ( ad.IsReady() && ad.Show() ) break;
			}
		});
	}
}
