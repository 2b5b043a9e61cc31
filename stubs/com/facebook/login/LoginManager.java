// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. There is no Facebook here:
// logInWithReadPermissions answers the last registered FacebookCallback on the main looper, with a
// LoginResult whose AccessToken this stand-in issues ("fb-stub-" + a random UUID, valid 60 days,
// made the current token, no permission denied), or with onCancel() when System property
// stub.facebook.login is "cancel".
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Manages login and permissions for Facebook.
 */
public class LoginManager {

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() { }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Registers the callback that the next logins answer.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Logs out by clearing the current access token.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> loginCallback = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ("cancel".equals(System.getProperty("stub.facebook.login"))) {
                    loginCallback.onCancel();
                    return;
                }
                AccessToken accessToken = new AccessToken("fb-stub-" + UUID.randomUUID(),
                        new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)));
                AccessToken.setCurrentAccessToken(accessToken);
                loginCallback.onSuccess(new LoginResult(accessToken, Collections.<String>emptySet()));
            }
        });
    }
}
