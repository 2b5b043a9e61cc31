// Stand-in for Google Tag Manager's com.google.android.gms.tagmanager.DataLayer (Play services):
// nothing is sent anywhere; the pushes are kept, in order, in getPushes().
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data layer is a map holding generic information about the application.
 */
public class DataLayer {

    private static final String EVENT_KEY = "event";

    private final List<Map<String, Object>> pushes = new ArrayList<>();

    DataLayer() { }

    public synchronized void push(Map<String, Object> update) {
        pushes.add(new HashMap<>(update));
    }

    /**
     * Pushes the given map with the event name under EVENT_KEY.
     */
    public void pushEvent(String eventName, Map<String, Object> update) {
        Map<String, Object> event = new HashMap<>(update);
        event.put(EVENT_KEY, eventName);
        push(event);
    }

    /**
     * Stand-in only: every map pushed so far, in order.
     */
    public synchronized List<Map<String, Object>> getPushes() {
        return new ArrayList<>(pushes);
    }

    /**
     * Builds a map from alternating keys and values: mapOf("key1", value1, "key2", value2).
     */
    public static Map<String, Object> mapOf(Object... objects) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < objects.length; i += 2) {
            map.put((String) objects[i], objects[i + 1]);
        }
        return map;
    }
}
