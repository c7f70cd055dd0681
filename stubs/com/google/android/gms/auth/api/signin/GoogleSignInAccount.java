// Stand-in for Google Play services' sign-in, which is not here.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {}
