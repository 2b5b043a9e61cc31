// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient: its
// sign-in Intent is started with startActivityForResult; the result data handed back is read by
// GoogleSignIn.getSignedInAccountFromIntent / Auth.GoogleSignInApi.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * A client for interacting with the Google Sign In API.
 */
public class GoogleSignInClient {

    GoogleSignInClient() { }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
