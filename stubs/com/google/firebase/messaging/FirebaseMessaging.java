// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging: there is
// no messaging server here. getToken gives this install's token, made once per process from a
// random UUID and kept.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Top level Firebase Cloud Messaging singleton.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token = "fcm-stub-" + UUID.randomUUID();

    private FirebaseMessaging() { }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * A completed Task with this install's token.
     */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
