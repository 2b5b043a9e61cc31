/*
 * Sends analytics hits through the Google Tag Manager data layer. Each method first checks the map
 * for its required keys and only logs an error when they are missing. It then pushes each non-null
 * known key as its own entry, fires a named event and dispatches. Afterwards it resets those keys
 * to empty strings so their values do not carry over into the next hit. pushEvent also logs the
 * same values to Firebase Analytics. Callers such as GTMManager build the maps; nothing here
 * changes them.
 */
package es.quadaren.vaughanradio.gtm;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class GTM
{

    /**
     * Only the category, action and details keys are read; any other entries in details are
     * ignored. Their values are cast to String for the Firebase bundle, so a non-String value
     * under one of these keys throws ClassCastException.
     */
    public static void pushEvent(Context context, Map details){
        TagManager tagManager = TagManager.getInstance(context);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        DataLayer dataLayer = tagManager.getDataLayer();
        // The loops below index this array from 0 to 2, so it must keep exactly three entries.
        String[] keys = { GTMEventsConstants.KEY_CATEGORY, GTMEventsConstants.KEY_ACTION, GTMEventsConstants.KEY_DETAILS};
        // Category and action are required; details is optional and is pushed only when present.
        if (details.get(GTMEventsConstants.KEY_CATEGORY) != null && details.get(GTMEventsConstants.KEY_ACTION) != null)
        {
            Bundle bundle = new Bundle();
            for (int keyNumber = 0; keyNumber <= 2; keyNumber ++)
            {
                if (details.get(keys[keyNumber]) != null)
                {
                    // Each key goes in as a separate single-entry map. Values persist in the data
                    // layer between pushes, which is why they are overwritten with empty strings
                    // after dispatch.
                    dataLayer.push(DataLayer.mapOf(keys[keyNumber], details.get(keys[keyNumber])));
                    bundle.putString(keys[keyNumber], (String)details.get(keys[keyNumber]));
                }
            }
            // The event name is what fires the tags. The empty map adds nothing to the event
            // itself, which relies on the values pushed just above.
            dataLayer.pushEvent("globalEvent", DataLayer.mapOf());
            // Sends the queued hits now rather than waiting for the library to dispatch them
            // later.
            tagManager.dispatch();
            // Clean dataLayer
            for (int keyNumber = 0; keyNumber <= 2; keyNumber ++)
                dataLayer.push(DataLayer.mapOf(keys[keyNumber], ""));
            // Also log the event to Firebase, once as category_action and once as category
            String category_action = bundle.getString(GTMEventsConstants.KEY_CATEGORY) + "_" + bundle.getString(GTMEventsConstants.KEY_ACTION);
            String category = bundle.getString(GTMEventsConstants.KEY_CATEGORY);
            // For category "radio" and action "play" this logs "radio_play", and the call below
            // logs "radio"; both use the same bundle of up to three values.
            analytics.logEvent(category_action, bundle);
            if (category != null)
                analytics.logEvent(category, bundle);
        }
        else
            Log.e("Google Tag Manager", "This function should receive at least the " + GTMEventsConstants.KEY_CATEGORY + " and " + GTMEventsConstants.KEY_ACTION + " keys");
    }

    /**
     * Follows the same push, fire, dispatch and reset cycle as pushEvent, but under the "social"
     * event name and without Firebase logging.
     */
    public static void pushSocialEvent(Context context, Map details)
    {
        TagManager tagManager = TagManager.getInstance(context);
        DataLayer dataLayer = tagManager.getDataLayer();
        String[] keys = { GTMSocialConstants.KEY_SOCIAL_NETWORK, GTMSocialConstants.KEY_SOCIAL_ACTION, GTMSocialConstants.KEY_CONTENT};
        // Network and action are required; content is pushed only when it is non-null.
        if (details.get(GTMSocialConstants.KEY_SOCIAL_NETWORK) != null && details.get(GTMSocialConstants.KEY_SOCIAL_ACTION) != null) {
            for (int keyNumber = 0; keyNumber < 3; keyNumber++) {
                if (details.get(keys[keyNumber]) != null) {
                    dataLayer.push(DataLayer.mapOf(keys[keyNumber], details.get(keys[keyNumber])));
                }
            }
            dataLayer.pushEvent("social", DataLayer.mapOf());
            tagManager.dispatch();
            // Clean dataLayer
            for (int keyNumber = 0; keyNumber < 3; keyNumber++)
                dataLayer.push(DataLayer.mapOf(keys[keyNumber], ""));
        }
        else
            Log.e("Google Tag Manager", "This function should receive at least the " + GTMSocialConstants.KEY_SOCIAL_NETWORK + " and " + GTMSocialConstants.KEY_SOCIAL_ACTION + " keys");
    }

    /**
     * Requires only the screen name; the other six keys are pushed only when non-null. GTMManager
     * seeds all seven keys with at least "", so from there every key is pushed on each screen hit.
     */
    public static void pushScreen(Context context, Map details)
    {
        TagManager tagManager = TagManager.getInstance(context);
        DataLayer dataLayer = tagManager.getDataLayer();
        String[] keys = { GTMScreenConstants.KEY_SCREEN_NAME, GTMScreenConstants.KEY_LEVEL_1, GTMScreenConstants.KEY_LEVEL_2, GTMScreenConstants.KEY_LEVEL_3, GTMScreenConstants.KEY_USER_ID, GTMScreenConstants.KEY_PROGRAM, GTMScreenConstants.KEY_BROADCASTER};
        if (details.get(GTMScreenConstants.KEY_SCREEN_NAME) != null)
        {
            // The bound of 7 must match the length of keys.
            for (int keyNumber = 0; keyNumber < 7; keyNumber++)
                if (details.get(keys[keyNumber]) != null)
                    dataLayer.push(DataLayer.mapOf(keys[keyNumber], details.get(keys[keyNumber])));
            // "openScreen" is the event that reports a screen view using the values pushed above.
            dataLayer.pushEvent("openScreen", DataLayer.mapOf());
            tagManager.dispatch();
            // Clean dataLayer
            for (int keyNumber = 0; keyNumber < 7; keyNumber ++)
                dataLayer.push(DataLayer.mapOf(keys[keyNumber], ""));
        }
        else
            Log.e("Google Tag Manager", "This function should receive at least the " + GTMScreenConstants.KEY_SCREEN_NAME + " key");
    }
}
