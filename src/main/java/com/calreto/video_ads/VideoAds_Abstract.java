package com.calreto.video_ads;

import android.os.Bundle;

/**
 * One ad network's slot: the managers forward the activity lifecycle to it, ask whether an ad is
 * ready and show it.
 */
public abstract class VideoAds_Abstract
{
	public void onCreate(Bundle savedInstanceState) {}
	public void onStart() {}
	public void onStop() {}
	public void onResume() {}
	public void onPause() {}
	public void onDestroy() {}

	public abstract boolean IsReady();

	/** Returns true when the ad was asked to play. */
	public abstract boolean Show();
}
