// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInApi: the
// type of Auth.GoogleSignInApi.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public interface GoogleSignInApi {

    /**
     * Gets the result of the sign-in from the data returned to the activity's onActivityResult.
     */
    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
