/*
 * Holds the relative path of the user analytics endpoint, kept apart from WsMethods.
 */
package es.quadaren.vaughanradio.networking;

public class AnalyticsWsMethods {

    public static final String URL_SEND_USER_ANALYTICS = "user_analytics";

}
