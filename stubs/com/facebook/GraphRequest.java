// Stand-in for the Facebook SDK's com.facebook.GraphRequest: only the "me" request. executeAsync
// answers on the main looper with "email" from System property stub.facebook.email (default
// "oyente.facebook@example.com"); an empty value means the user gave no email, and the answer has
// no "email".
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single request to the Facebook Graph API.
 */
public class GraphRequest {

    /**
     * Callback for requests that result in a JSONObject.
     */
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final GraphJSONObjectCallback callback;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    /**
     * Creates a new Request configured to retrieve a user's own profile.
     */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    /**
     * The answer is always the email, the only field the app asks for.
     */
    public void setParameters(Bundle parameters) {
    }

    /**
     * Answers the callback on the main looper.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String email = System.getProperty("stub.facebook.email", "oyente.facebook@example.com");
                JSONObject object = new JSONObject();
                if (!email.isEmpty()) {
                    try {
                        object.put("email", email);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
                callback.onCompleted(object, new GraphResponse());
            }
        });
    }
}
