/*
 * Collects the web-service paths and one parameter name used to build requests, grouped by area:
 * ads and settings, questions, ranking, users, favourites, programs, streaming, notifications and
 * resources. No path has a leading slash. Segments in braces are placeholders the caller must
 * replace before sending.
 */
package es.quadaren.vaughanradio.networking;

public class WsMethods {

    // Params
    public static final String TIMESTAMP_PARAM = "timestamp";

    // General
    public static final String URL_GET_VAUGHAN_ADS_SLOTS = "advertising/vaughanAdsSlots";
    public static final String URL_GET_EXTERNAL_ADS_EVENTS = "advertising/externalAdsEvents";
    public static final String URL_GET_PROMOTIONS = "advertising/news";

    public static final String URL_GET_SETTINGS = "settings";
    public static final String URL_GET_ACTIVE_QUESTION = "questions/activeQuestion";
    /**
     * {questionId} must be replaced with the question's id.
     */
    public static final String URL_POST_QUESTION_ANSWER = "questions/{questionId}/answer";
    public static final String URL_GET_LATEST_QUESTIONS = "questions/mine";
    public static final String URL_GET_FEEDBACK_QUESTIONS = "questions/feedback";

    public static final String URL_GET_RANKING = "ranking";

    // Users
    public static final String URL_POST_USER_LOGIN = "login";
    public static final String URL_POST_USER_REGISTER = "users/register";
    public static final String URL_POST_REFRESH_TOKEN = "auth/refresh";
    /**
     * This path and the device path take the user id in {userId}; URL_GET_USER_ME has no id
     * segment.
     */
    public static final String URL_USER_MY_VAUGHAN_ID = "users/{userId}/migrated";
    public static final String URL_USER_ASSIGN_DEVICE = "users/{userId}/device";
    public static final String URL_GET_USER_ME = "me";

    // Favourite programs
    public static final String URL_USER_FAVOURITES = "users/{userId}/favorites";
    /**
     * Needs both {userId} and {programId}; the favourites list path above shares its prefix.
     */
    public static final String URL_USER_MODIFY_FAVOURITES = "users/{userId}/favorites/{programId}";

    // Programs
    public static final String URL_GET_PROGRAM_CURRENT = "programs/current";
    public static final String URL_GET_PROGRAM_ALL = "programs";
    public static final String URL_GET_PROGRAM_PODCASTS = "programs/{programId}/podcast";

    // Streaming
    public static final String URL_GET_STREAMING_INFO = "streaming/android";

    // Notifications
    public static final String URL_SUBSCRIBE_NOTIFICATIONS = "push/subscribe";
    /**
     * Spelled with a capital S; keep the case exactly as written.
     */
    public static final String URL_UNSUBSCRIBE_NOTIFICATIONS = "push/unSubscribe";

    // Resources
    public static final String URL_DOWNLOAD_IMAGE = "getPhoto";
    /**
     * Like getPhoto, a single name with no slash segments.
     */
    public static final String URL_DOWNLOAD_AUDIO = "getAudio";
}
