/*
 * Signs the player in to Twitter and tweets the score. SignIn builds the client and a request
 * token, then opens the authorisation page. When that page's answer comes back through
 * onActivityResult, the token is exchanged for an access token. IsSignIn and Upload depend on that
 * access token.
 */
package com.calreto.TwitterClient;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calreto.spinwarrior.R;
import com.calreto.spinwarrior.UnityActivity;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Signs in to Twitter through its authorisation screen and posts the player's score.
 */
public class TwitterClient
{
	public static final int    RC_SIGN_IN      = 90001;
	public static final String CONSUMER_KEY    = "YOUR_TWITTER_CONSUMER_KEY";
	public static final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";

	private Twitter      m_Twitter = null;
	private RequestToken m_RequestToken = null;
	private AccessToken  m_AccessToken = null;

	public void SignIn()
	{
		try
		{
			m_Twitter = new TwitterFactory().getInstance();
			m_Twitter.setOAuthConsumer( CONSUMER_KEY, CONSUMER_SECRET );
			// This call goes over the network; the request token is kept for the exchange in
			// onActivityResult.
			m_RequestToken = m_Twitter.getOAuthRequestToken();

			Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( m_RequestToken.getAuthorizationURL() ) );
			UnityActivity.Get().startActivityForResult( intent, RC_SIGN_IN );
		}
		catch ( TwitterException e )
		{
			// When the request token fails, no screen is opened and the sign-in state is left as
			// it was.
			e.printStackTrace();
		}
	}

	// The authorisation screen's answer: RESULT_OK signs in.
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if ( resultCode != Activity.RESULT_OK ) return;
		try
		{
			// This relies on SignIn having set m_Twitter and m_RequestToken earlier.
			m_AccessToken = m_Twitter.getOAuthAccessToken( m_RequestToken );
		}
		catch ( TwitterException e )
		{
			e.printStackTrace();
		}
	}

	public void SignOut()
	{
		// Only the local token is dropped, and Twitter is not contacted.
		m_AccessToken = null;
	}

	public boolean IsSignIn()
	{
		return m_AccessToken != null;
	}

	/**
	 * Tweets the score. Returns false without sign-in or when Twitter refuses the tweet.
	 */
	public boolean Upload(String Score)
	{
		if ( !IsSignIn() ) return false;
		try
		{
			// Score "1200" in an app named Spin Warrior tweets "1200 points in Spin Warrior!".
			m_Twitter.updateStatus( Score + " points in " + UnityActivity.Get().getString( R.string.app_name ) + "!" );
			return true;
		}
		catch ( TwitterException e )
		{
			e.printStackTrace();
			return false;
		}
	}
}
