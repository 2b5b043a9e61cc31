// Stand-in for the Facebook SDK's com.facebook.login.LoginResult.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Set;

/**
 * The result of a login operation.
 */
public class LoginResult {

    private final AccessToken accessToken;
    private final Set<String> recentlyDeniedPermissions;

    /**
     * Takes no granted-permissions set, unlike the Facebook SDK, whose constructor also takes the
     * recently granted permissions.
     */
    public LoginResult(AccessToken accessToken, Set<String> recentlyDeniedPermissions) {
        this.accessToken = accessToken;
        this.recentlyDeniedPermissions = recentlyDeniedPermissions;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyDeniedPermissions() {
        return recentlyDeniedPermissions;
    }
}
