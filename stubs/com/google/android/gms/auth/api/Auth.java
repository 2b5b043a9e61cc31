// Stand-in for Google Play services' com.google.android.gms.auth.api.Auth: Auth.GoogleSignInApi. The
// sign-in host is not here: result data handed back to onActivityResult (any non-null Intent, as
// the host would send) is a signed-in account for the email in System property stub.google.email
// (default "oyente.google@example.com"); null data (sign-in cancelled) is a failed status.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

public final class Auth {

    /**
     * GoogleSignInStatusCodes.SIGN_IN_CANCELLED of the real library.
     */
    private static final int SIGN_IN_CANCELLED = 12501;

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null) {
                return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED));
            }
            String email = System.getProperty("stub.google.email", "oyente.google@example.com");
            return new GoogleSignInResult(new GoogleSignInAccount(email), new Status(0));
        }
    };

    private Auth() { }
}
