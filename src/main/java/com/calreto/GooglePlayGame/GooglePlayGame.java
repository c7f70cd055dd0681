/*
 * Google Play Games sign-in and achievements for the game. onCreate must run first, since it keeps
 * the activity and builds the sign-in client the other methods use. SignIn only starts the sign-in
 * screen; the account is stored when the activity hands the screen's answer to onActivityResult,
 * and every achievement call builds its client from that account. Results that arrive later, such
 * as the achievement list, go to Unity through UnitySendMessage rather than being returned.
 */
package com.calreto.GooglePlayGame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.calreto.spinwarrior.UnityActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.unity3d.player.UnityPlayer;

/**
 * Google Play Games sign-in and achievements. The achievement calls do nothing and return false
 * while no player is signed in.
 */
public class GooglePlayGame
{
	/**
	 * RC_SIGN_IN goes with the sign-in screen and RC_ACHIEVEMENTS with the achievements screen.
	 */
	public static final int RC_SIGN_IN      = 9001;
	public static final int RC_ACHIEVEMENTS = 9002;

	private Activity            m_Activity = null;
	private GoogleSignInClient  m_SignInClient = null;
	private GoogleSignInAccount m_Account = null;

	public void onCreate(Bundle savedInstanceState)
	{
		m_Activity = UnityActivity.Get();
		m_SignInClient = GoogleSignIn.getClient( m_Activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN );
	}

	public void onStart() { Log.d( "onStart", "GooglePlayGame"); }
	public void onStop()  { Log.d( "onStop", "GooglePlayGame"); }

	// The sign-in screen's answer: RESULT_OK signs the player in.
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if ( resultCode == Activity.RESULT_OK )
		{
			m_Account = GoogleSignIn.getSignedInAccountFromIntent( data ).getResult();
		}
	}

	public void SignIn()
	{
		// The player isn't signed in when this returns; IsSignIn stays false until
		// onActivityResult gets RESULT_OK.
		m_Activity.startActivityForResult( m_SignInClient.getSignInIntent(), RC_SIGN_IN );
	}

	public void SignOut()
	{
		// The account is cleared at once, without waiting for signOut's Task, so the achievement
		// calls return false from here on.
		m_SignInClient.signOut();
		m_Account = null;
	}

	public boolean IsSignIn()
	{
		return m_Account != null;
	}

	public boolean GooglePlayGame_UnlockAchieve(String ID)
	{
		if ( !IsSignIn() ) return false;
		// unlock and increment are only requested here; true means the request was made, not that
		// the server confirmed it.
		Achievements().unlock( ID );
		return true;
	}

	public boolean GooglePlayGame_IncrementAchieve(String ID, int Step)
	{
		if ( !IsSignIn() ) return false;
		Achievements().increment( ID, Step );
		return true;
	}

	public boolean GooglePlayGame_ShowAchieve()
	{
		if ( !IsSignIn() ) return false;
		// The intent arrives asynchronously, so true is returned before the screen opens.
		Achievements().getAchievementsIntent().addOnSuccessListener(
				intent -> m_Activity.startActivityForResult( intent, RC_ACHIEVEMENTS ) );
		return true;
	}

	/**
	 * Sends Unity the player's achievements as "ID,unlocked,steps" entries (unlocked is 1 or 0)
	 * joined by ';'.
	 */
	public void GooglePlayGame_RequestAchieve()
	{
		if ( !IsSignIn() ) return;
		// load(false) doesn't force a reload from the server. With a1 unlocked at 0 steps and a2
		// at 3 steps, Unity gets "a1,1,0;a2,0,3".
		Achievements().load( false ).addOnSuccessListener( data ->
		{
			StringBuilder strValue = new StringBuilder();
			for ( Achievement achievement : data.get() )
			{
				// The separator goes before every entry except the first, so there is no trailing
				// ';'.
				if ( strValue.length() > 0 ) strValue.append( ';' );
				strValue.append( achievement.getAchievementId() ).append( ',' )
						.append( achievement.getState() == Achievement.STATE_UNLOCKED ? 1 : 0 ).append( ',' )
						.append( achievement.getCurrentSteps() );
			}
			UnityPlayer.UnitySendMessage( "GooglePlayGame", "NativeAchievements", strValue.toString() );
		});
	}

	private AchievementsClient Achievements()
	{
		// A client is built from the current account on each call, so callers check IsSignIn
		// first.
		return Games.getAchievementsClient( m_Activity, m_Account );
	}
}
