// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn. See
// Auth.GoogleSignInApi for how the result data is read.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Entry point for the Google Sign In API.
 */
public final class GoogleSignIn {

    private GoogleSignIn() { }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * A completed Task with the signed-in account, or failed with an ApiException when the sign-in
     * was cancelled (null data).
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            return Tasks.forResult(result.getSignInAccount());
        }
        return Tasks.forException(new ApiException(result.getStatus()));
    }
}
