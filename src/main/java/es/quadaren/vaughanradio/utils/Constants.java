/*
 * App-wide constants and small enums: broadcaster image size buckets with pixel heights, job
 * priorities, notification types with integer codes, request error codes, header names and
 * formats, notification ids, and filter and tag strings.
 */
package es.quadaren.vaughanradio.utils;

public class Constants {
    public static final String CONTAINER_ID = "GTM-XXXXXX";

    public enum BROADCASTER_IMAGE_SIZE_MAPPING {
        /**
         * Heights are upper bounds in pixels that CommonUtils.getBroadcasterImageSizeByHeight
         * tests from SMALL upwards, and the lowercased constant name is what goes into image
         * paths, so renaming a constant changes the requested file. ORIGINAL is not used by that
         * method.
         */
        SMALL(180), NORMAL(240), LARGE(360), LARGE2(480), ORIGINAL(-1);

        private final int height;

        BROADCASTER_IMAGE_SIZE_MAPPING(int height) {
            this.height = height;
        }

        public int getValue() {
            return height;
        }
    }

    public enum JOB_PRIORITY {
        LOW(1), MEDIUM(5), HIGH(100), X_HIGH(200);

        final private int id;

        JOB_PRIORITY(int id) {
            this.id = id;
        }

        public int getValue() {
            return id;
        }
    }

    public enum NOTIFICATION_TYPES {
        ACTIVE_QUESTION_START(0),
        ACTIVE_QUESTION_END(1),
        PROMOTIONS(2),
        QUESTION_ANSWER_SENT(3),
        USER_SIGNED_UP(4),
        USER_RESET_PASSWORD_SUCCESSFULLY(5),
        USER_TAPPED_ON_VIEW_QUESTION(6),
        QUESTION_FEEDBACK_SENT(7);

        private final int type;

        NOTIFICATION_TYPES(int types) {
            this.type = types;
        }

        /**
         * The explicit switch ties each code to its constant, so it must be kept in step with the
         * constructor arguments when a type is added; any unknown code returns null, which callers
         * must handle.
         */
        public static NOTIFICATION_TYPES fromInteger(int x) {
            switch (x) {
                case 0:
                    return ACTIVE_QUESTION_START;
                case 1:
                    return ACTIVE_QUESTION_END;
                case 2:
                    return PROMOTIONS;
                case 3:
                    return QUESTION_ANSWER_SENT;
                case 4:
                    return USER_SIGNED_UP;
                case 5:
                    return USER_RESET_PASSWORD_SUCCESSFULLY;
                case 6:
                    return USER_TAPPED_ON_VIEW_QUESTION;
                case 7:
                    return QUESTION_FEEDBACK_SENT;
            }
            return null;
        }

        public int getType() {
            return type;
        }
    }

    public static final int REQUEST_TIMEOUT_IN_SECONDS = 60;

    public static final int REQUEST_ERROR_UKNOWN = 0;
    public static final int REQUEST_ERROR_LOGIN_USER_UNKNOWN = 1;
    public static final int REQUEST_ERROR_LOGIN_USER_NOT_VALIDATED = 2;

    public static final int DEFAULT_STREAMING_DELAY_IN_SECONDS = 10;

    // Authentication
    public static final int AUTH_TYPE_TWITTER = 0;
    public static final int AUTH_TYPE_FACEBOOK = 1;
    public static final int AUTH_TYPE_BASIC = 2;
    public static final int AUTH_TYPE_GOOGLE = 3;

    public static final String TWITTER_ACCOUNT_ID_STRING = "@";
    public static final String TWITTER_HASHTAG_ID_STRING = "#";
    public static final String BASE_MODAL_FRAGMENT_USER = "USER_MODAL";
    public static final String BASE_MODAL_FRAGMENT_QUESTION = "QUESTION_MODAL";
    public static final String BASE_MODAL_FRAGMENT_PROMOTION = "PROMOTION_MODAL";

    // Request headers
    public static final String REQUEST_HEADER_NO_AUTHORIZATION_KEY = "No-Authorization";
    /**
     * Expands to the full header line "No-Authorization: true" in Name: value form, while the key
     * alone is exported separately.
     */
    public static final String REQUEST_HEADER_NO_AUTHORIZATION = REQUEST_HEADER_NO_AUTHORIZATION_KEY
            + ": true";

    public static final String REQUEST_HEADER_AUTHORIZATION = "Authorization";
    /**
     * Format string for String.format with the JWT, giving Bearer, a space, then the token.
     */
    public static final String REQUEST_HEADER_AUTHORIZATION_VALUE = "Bearer %s";

    public static final String REQUEST_HEADER_ACCEPT_LANGUAGE = "Accept-Language";

    // Notifications
    public final static int NOTIFICATION_ID_STREAMING = 1247;
    /**
     * Each notification id, including the streaming one above, is distinct, so one kind of
     * notification can be posted or cancelled without replacing another.
     */
    public final static int NOTIFICATION_ID_NEW_ACTIVE_QUESTION = 1248;
    public final static int NOTIFICATION_ID_PROMOTION = 1249;

    // Jobs
    public static final String AUTO_REFRESH_CURRENT_PROGRAM = "AUTO_REFRESH_CURRENT_PROGRAM";

    // Miscellaneous
    public static final String RANKING_FILTER_TIME_GLOBAL = null;
    /**
     * Unlike these two, the global filter above is null rather than a string, so code comparing
     * filters has to handle null.
     */
    public static final String RANKING_FILTER_TIME_WEEKLY = "weekly";
    public static final String RANKING_FILTER_TIME_DAILY = "daily";

    // Broadcaster Advertising
    public static final String VAUGHAN_AD_AUDIO_FILE_NAME = "audio";
}
