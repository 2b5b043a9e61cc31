/*
 * Keys and values for social hits. GTMManager.pushSocialEvent always sends GLOBAL_SOCIAL_NETWORK
 * as the network, and a lowercase action such as "twitter:tuitear" passes through unchanged.
 */
package es.quadaren.vaughanradio.gtm;

public class GTMSocialConstants
{
    // Keys
    public static String KEY_SOCIAL_NETWORK = "social_network";
    public static String KEY_SOCIAL_ACTION = "social_action";
    public static String KEY_CONTENT = "content";
    // Social network
    public static String GLOBAL_SOCIAL_NETWORK = "redes sociales";
    // Social action
    public static String ACTION_SEND_TWEET = "twitter:tuitear";
}
