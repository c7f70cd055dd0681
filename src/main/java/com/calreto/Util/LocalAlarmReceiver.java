/*
 * Handles the broadcast sent when an alarm set by AMGNativeWrapper goes off and turns it into a
 * notification. The text, ticker, auto-cancel flag and id come from the extras SetLocalAlarm put
 * on the intent.
 */
package com.calreto.Util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Shows the notification of a local alarm that AMGNativeWrapper.SetLocalAlarm set, when it goes
 * off. Tapping it opens the game.
 */
public class LocalAlarmReceiver extends BroadcastReceiver
{
	/**
	 * The channel is created on every alarm; creating it again with the same id doesn't add a
	 * second channel.
	 */
	public static final String CHANNEL_ID = "local_alarm";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		NotificationManager notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE );
		PackageManager pm = context.getPackageManager();
		CharSequence appName = context.getApplicationInfo().loadLabel( pm );
		// When this is empty, the app's label is used as the title.
		String strTitle = intent.getStringExtra( "title" );

		Notification.Builder builder;
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
		{
			// Android 8 and later show a notification only on a channel.
			notificationManager.createNotificationChannel( new NotificationChannel( CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT ) );
			builder = new Notification.Builder( context, CHANNEL_ID );
		}
		else
		{
			builder = new Notification.Builder( context );
		}
		// The app's own icon is used, and auto-cancel defaults to true when the extra is absent.
		builder.setSmallIcon( context.getApplicationInfo().icon )
				.setContentTitle( strTitle.isEmpty() ? appName : strTitle )
				.setContentText( intent.getStringExtra( "message" ) )
				.setTicker( intent.getStringExtra( "ticker" ) )
				.setAutoCancel( intent.getBooleanExtra( "autoCancel", true ) )
				.setContentIntent( PendingIntent.getActivity( context, 0,
						pm.getLaunchIntentForPackage( context.getPackageName() ), PendingIntent.FLAG_IMMUTABLE ) );
		// The notification's id is the alarm's id, so a later alarm with the same id replaces the
		// notification still on screen.
		notificationManager.notify( intent.getIntExtra( "id", 0 ), builder.build() );
	}
}
