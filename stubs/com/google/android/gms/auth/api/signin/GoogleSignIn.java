// Stand-in for Google Play services' sign-in (not here): the sign-in screen is an Intent that the
// host answers, and the screen's answer carries the player's account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) { return new GoogleSignInClient(); }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) { return new Task<>(new GoogleSignInAccount()); }
}
