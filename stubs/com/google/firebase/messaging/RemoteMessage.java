// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage: carries the
// data map the host hands in through its Builder.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * A remote Firebase Message.
 */
public final class RemoteMessage {

    private final Map<String, String> data;

    private RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    /**
     * Gets the message payload data.
     */
    public Map<String, String> getData() {
        return data;
    }

    /**
     * Builds a RemoteMessage.
     */
    public static class Builder {

        private final Map<String, String> data = new HashMap<>();

        public Builder(String to) { }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new HashMap<>(data));
        }
    }
}
