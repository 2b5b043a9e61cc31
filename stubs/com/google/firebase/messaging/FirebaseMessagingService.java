// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService: a
// plain android.app.Service; whoever hosts it calls onNewToken and onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base class for receiving messages from Firebase Cloud Messaging.
 */
public class FirebaseMessagingService extends Service {

    /**
     * Called when a message is received.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * Called when a new token for the default Firebase project is generated.
     */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
