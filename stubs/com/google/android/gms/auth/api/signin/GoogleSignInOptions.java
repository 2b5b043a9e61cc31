// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions: the
// builder chain the app calls. The stand-in sign-in always gives an email and a server auth code,
// so the options are not kept.
package com.google.android.gms.auth.api.signin;

/**
 * Options to configure Google sign-in.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() { }

    /**
     * Builder for GoogleSignInOptions.
     */
    public static final class Builder {

        public Builder(GoogleSignInOptions googleSignInOptions) { }

        public Builder requestServerAuthCode(String serverClientId) {
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
