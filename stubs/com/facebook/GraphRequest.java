// Stand-in for the Facebook SDK's com.facebook.GraphRequest: only the "me" request. executeAsync
// answers on the main looper with "id" (derived from the email) and "email" from System property
// stub.facebook.email (default "oyente.facebook@example.com"); an empty value means the user gave
// no email, and the answer has no "email".
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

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
    private Bundle parameters = new Bundle();

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    /**
     * Creates a new Request configured to retrieve a user's own profile.
     */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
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
                try {
                    UUID uuid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8));
                    object.put("id", String.valueOf(uuid.getMostSignificantBits() & Long.MAX_VALUE));
                    if (!email.isEmpty()) {
                        object.put("email", email);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                callback.onCompleted(object, new GraphResponse());
            }
        });
    }
}
