/*
 * Reports connectivity changes to Unity while the activity is started. onCreate must come first
 * for m_Activity to be set, and onStart and onStop register and unregister the receiver in pairs.
 */
package com.calreto.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.calreto.spinwarrior.UnityActivity;
import com.unity3d.player.UnityPlayer;

/**
 * While the activity is started, tells Unity whether the device is online each time connectivity
 * changes.
 */
public class NetworkStatusListener extends BroadcastReceiver
{
	private UnityActivity m_Activity = null;

	public void onCreate(Bundle savedInstanceState)
	{
		m_Activity = UnityActivity.Get();
	}

	public void onStart()
	{
		m_Activity.registerReceiver( this, new IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION ) );
	}

	public void onStop()
	{
		// Unregistering a receiver that isn't registered throws, so this only follows an onStart.
		m_Activity.unregisterReceiver( this );
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The intent's extras aren't read; the state comes from the activity's own isOnline check.
		UnityPlayer.UnitySendMessage( "AppInstance", "NativeNetworkStatus", m_Activity.isOnline() ? "online" : "offline" );
	}
}
