/*
 * Keeps one process-wide map of screen-tracking values: three levels, user id, program and
 * broadcaster. Callers update it through putScreenNameValue, which lowercases and trims each
 * value. pushScreenNameEvents joins the non-empty levels with "/" into the screen name, then
 * passes the map to GTM.pushScreen. The map persists between screens, so callers must overwrite
 * any level or value that no longer applies, using "". The static pushEvent and pushSocialEvent
 * build parameter maps from plain strings and hand them to GTM.
 */
package es.quadaren.vaughanradio.gtm;

import android.content.Context;

import androidx.collection.ArrayMap;

import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.utils.CommonUtils;

import java.util.Map;

public class GTMManager
{
    /**
     * Created lazily by the first getInstance call, without locking.
     */
    private static GTMManager mInstance;

    // Variables
    private ArrayMap<String, String>                                  mScreenNameValues;
    /**
     * Only these three keys feed the derived screen name, and they are joined in this order.
     */
    private static String[] LEVEL_KEYS = {GTMScreenConstants.KEY_LEVEL_1, GTMScreenConstants.KEY_LEVEL_2, GTMScreenConstants.KEY_LEVEL_3};
    private static String LEVEL_SEPARATION_CHAR = "/";

    // Singleton initializer
    public static GTMManager getInstance()
    {
        if (mInstance == null)
            mInstance = new GTMManager();
        return mInstance;
    }

    // Initialization
    private GTMManager()
    {
        // Create variables
        mScreenNameValues = new ArrayMap<>();
        // Create screenNameValues
        putScreenNameValue(GTMScreenConstants.KEY_SCREEN_NAME, "");
        // Seeding every key with "" makes each one non-null, so GTM.pushScreen pushes all seven
        // keys on every screen hit and overwrites stale data-layer values.
        putScreenNameValue(GTMScreenConstants.KEY_LEVEL_1, "");
        putScreenNameValue(GTMScreenConstants.KEY_LEVEL_2, "");
        putScreenNameValue(GTMScreenConstants.KEY_LEVEL_3, "");
        putScreenNameValue(GTMScreenConstants.KEY_USER_ID, "");
        putScreenNameValue(GTMScreenConstants.KEY_PROGRAM, "");
        putScreenNameValue(GTMScreenConstants.KEY_BROADCASTER, "");
    }

    // Public GTM utilities
    public void putScreenNameValue(String key, String value)
    {
        // A null key or value is ignored and the previous value stays; pass "" to clear a key.
        if (key != null && value != null)
            mScreenNameValues.put(key, value.toLowerCase().trim());
    }

    /**
     * Rebuilds the screen name on every call. For example, level1 "podcasts", level2 "" and level3
     * "registro de usuario" give "podcasts/registro de usuario", because an empty level adds
     * neither text nor separator.
     */
    public Map<String, String> getScreenNameValuesForAnalytics()
    {
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : LEVEL_KEYS) {
            // The containsKey check keeps get from returning null if a level key were ever
            // missing.
            if (mScreenNameValues.containsKey(key) && mScreenNameValues.get(key).length() != 0) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(LEVEL_SEPARATION_CHAR);
                }
                stringBuilder.append(mScreenNameValues.get(key));
            }
        }
        putScreenNameValue(GTMScreenConstants.KEY_SCREEN_NAME, stringBuilder.toString());
        // Returns the live map, not a copy. Any screen name set directly before this call has just
        // been replaced by the derived one.
        return mScreenNameValues;
    }

    // Public data utilities
    public static void setUserData()
    {
        // Set user ID
        String userID;
        // With no user, or a user with no email, the user id becomes "".
        User user = UserData.getUser();
        if (user == null || user.getEmail() == null)
            userID = "";
        else
            userID = CommonUtils.MD5(user.getEmail());
        // The value takes effect on the next pushScreenNameEvents, so call this after the current
        // user changes.
        GTMManager.getInstance().putScreenNameValue(GTMScreenConstants.KEY_USER_ID, userID);
    }

    public static void pushScreenNameEvents(Context context)
    {
        // A null context drops the screen hit without any log.
        if (context == null)
            return;

        GTM.pushScreen(context, GTMManager.getInstance().getScreenNameValuesForAnalytics());
    }

    public static void pushEvent(Context context, String category, String action, String label)
    {
        // Any null argument drops the event silently, so pass "" when there is no label.
        if (context == null || category == null || action == null || label == null)
            return;
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put(GTMEventsConstants.KEY_CATEGORY, category.toLowerCase().trim());
        parameters.put(GTMEventsConstants.KEY_ACTION, action.toLowerCase().trim());
        parameters.put(GTMEventsConstants.KEY_LABEL, label.toLowerCase().trim());
        // A label containing a colon, such as "show:track" from GTMUtils, is also stored under the
        // details key, which GTM.pushEvent forwards.
        if (label != null && label.contains(":"))
        {
            label.split(":");
            parameters.put(GTMEventsConstants.KEY_DETAILS,  label.toLowerCase().trim());

        }
        GTM.pushEvent(context, parameters);
    }

    public static void pushSocialEvent(Context context, String socialAction, String content)
    {
        if (context == null || socialAction == null || content == null)
            return;
        ArrayMap<String, String> parameters = new ArrayMap<>();
        // The network is always this fixed value; only the action and content come from the
        // caller.
        parameters.put(GTMSocialConstants.KEY_SOCIAL_NETWORK, GTMSocialConstants.GLOBAL_SOCIAL_NETWORK);
        parameters.put(GTMSocialConstants.KEY_SOCIAL_ACTION, socialAction.toLowerCase().trim());
        parameters.put(GTMSocialConstants.KEY_CONTENT, content.toLowerCase().trim());
        GTM.pushSocialEvent(context, parameters);
    }
}
