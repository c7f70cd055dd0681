package com.calreto.Util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Native helpers for the game: local alarms that show a notification when they go off. The calls
 * may come from Unity's own thread, so they reach the UI thread as Messages to the handler given to
 * Init, and handleMessage carries them out there.
 */
public class AMGNativeWrapper
{
	public static final int MSG_SET_LOCAL_ALARM    = 1;
	public static final int MSG_CANCEL_LOCAL_ALARM = 2;

	private static Activity ms_Activity = null;
	private static Handler  ms_Handler  = null;

	public static void Init(Activity activity, Handler handler)
	{
		ms_Activity = activity;
		ms_Handler  = handler;
	}

	/**
	 * Shows a notification with strMessage nSeconds from now, titled strTitle or, when that is
	 * empty, with the app's name. Setting an id again replaces its alarm.
	 */
	public static void SetLocalAlarm(int nID, int nSeconds, String strMessage, String strTitle, String strTicker, boolean bAutoCancel)
	{
		Intent intent = new Intent( ms_Activity, LocalAlarmReceiver.class )
				.putExtra( "id", nID )
				.putExtra( "message", strMessage )
				.putExtra( "title", strTitle )
				.putExtra( "ticker", strTicker )
				.putExtra( "autoCancel", bAutoCancel );
		ms_Handler.obtainMessage( MSG_SET_LOCAL_ALARM, nID, nSeconds, intent ).sendToTarget();
	}

	public static void CancelLocalAlarm(int nID)
	{
		ms_Handler.obtainMessage( MSG_CANCEL_LOCAL_ALARM, nID, 0 ).sendToTarget();
	}

	public static void handleMessage(Message msg)
	{
		AlarmManager alarmManager = (AlarmManager) ms_Activity.getSystemService( Context.ALARM_SERVICE );
		if ( msg.what == MSG_SET_LOCAL_ALARM )
		{
			alarmManager.set( AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + msg.arg2 * 1000L,
					AlarmIntent( msg.arg1, (Intent) msg.obj ) );
		}
		else if ( msg.what == MSG_CANCEL_LOCAL_ALARM )
		{
			alarmManager.cancel( AlarmIntent( msg.arg1, new Intent( ms_Activity, LocalAlarmReceiver.class ) ) );
		}
	}

	// An alarm's PendingIntent is told apart by its id alone.
	private static PendingIntent AlarmIntent(int nID, Intent intent)
	{
		return PendingIntent.getBroadcast( ms_Activity, nID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );
	}

	public static void onStop()   { Log.d( "onStop", "AMGNativeWrapper"); }
	public static void onResume() { Log.d( "onResume", "AMGNativeWrapper"); }
	public static void onPause()  { Log.d( "onPause", "AMGNativeWrapper"); }
}
