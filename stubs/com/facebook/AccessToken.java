// Stand-in for the Facebook SDK's com.facebook.AccessToken: the tokens the stand-in LoginManager
// issues ("fb-stub-" + a random UUID), and the current one, kept for the process.
package com.facebook;

import java.util.Date;

/**
 * An immutable access token for using Facebook APIs.
 */
public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final Date expires;

    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Sets the current token; null clears it.
     */
    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
