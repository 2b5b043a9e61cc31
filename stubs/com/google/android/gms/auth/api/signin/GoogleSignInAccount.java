// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount: the
// account the stand-in sign-in gives. Its server auth code is "google-stub-code:" + its email, which
// the backend stand-in accepts; its id is derived from the email.
package com.google.android.gms.auth.api.signin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Holds the basic account information of the signed in Google user.
 */
public class GoogleSignInAccount {

    private final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    /**
     * A numeric id, the same for the same email.
     */
    public String getId() {
        UUID uuid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8));
        return String.valueOf(uuid.getMostSignificantBits() & Long.MAX_VALUE);
    }

    public String getServerAuthCode() {
        return "google-stub-code:" + email;
    }
}
