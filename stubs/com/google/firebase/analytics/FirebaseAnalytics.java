// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics: nothing is sent;
// the logged events are kept, in order, in getLoggedEvents().
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The top level Firebase Analytics singleton.
 */
public final class FirebaseAnalytics {

    /**
     * Stand-in only: one logged event.
     */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() { }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        loggedEvents.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    /**
     * Stand-in only: every event logged so far, in order.
     */
    public synchronized List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }
}
