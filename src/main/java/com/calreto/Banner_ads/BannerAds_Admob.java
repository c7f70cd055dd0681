package com.calreto.Banner_ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calreto.spinwarrior.UnityActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * An AdMob banner laid over the game's view at the bottom centre, loaded in onCreate and hidden
 * until show.
 */
public class BannerAds_Admob
{
	public static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";

	private AdView m_AdView = null;

	public void onCreate(Bundle savedInstanceState)
	{
		Activity activity = UnityActivity.Get();

		m_AdView = new AdView( activity );
		m_AdView.setAdSize( AdSize.BANNER );
		m_AdView.setAdUnitId( ADMOB_BANNER_ID );
		m_AdView.setVisibility( View.GONE );
		activity.addContentView( m_AdView, new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL ) );
		m_AdView.loadAd( new AdRequest.Builder().build() );
	}

	public void show( int nBannerID )
	{
		setVisibility( View.VISIBLE );
	}

	public void hide( int nBannerID )
	{
		setVisibility( View.GONE );
	}

	// Unity calls show and hide from its own thread; views change on the UI thread.
	private void setVisibility( int nVisibility )
	{
		UnityActivity.Get().runOnUiThread( () -> m_AdView.setVisibility( nVisibility ) );
	}
}
