/*
 * Names the data-layer keys, plus the category, action and value strings, that callers pass to
 * GTMManager.pushEvent for event hits.
 */
package es.quadaren.vaughanradio.gtm;

/**
 * Apart from the three final fields, these are mutable statics that any code can reassign, so each
 * use reads whatever value is current.
 */
public class GTMEventsConstants
{
    // Keys
    public static String KEY_CATEGORY = "event_category";
    public static String KEY_ACTION = "event_action";
    public static String KEY_LABEL = "event_label";
    /**
     * Filled by GTMManager.pushEvent only when the label contains a colon, such as the
     * "program:track" labels built by GTMUtils.
     */
    public static final String KEY_DETAILS = "radio_detail";
    // Categories
    public static String CATEGORY_LOG_IN = "login";
    /**
     * Sent as event_category and joined with the action for Firebase, so "radio" with "play"
     * becomes the event "radio_play".
     */
    public static String CATEGORY_PLAYER = "radio";
    public static String CATEGORY_QUESTION = "quizz";
    public static String CATEGORY_PROMOTIONS = "what's new";
    public static String CATEGORY_SIGN_UP = "registro";
    public static String CATEGORY_FAVOURITE_PROGRAM = "favorito";
    public static String CATEGORY_FEEDBACK = "feedback";
    public static final String CATEGORY_MY_VAUGHAN = "myvaughan";

    // Global
    public static String GLOBAL_OK = "ok";
    public static String GLOBAL_KO = "ko";
    public static String GLOBAL_FACEBOOK = "facebook";
    public static String GLOBAL_GOOGLE = "google";
    public static String GLOBAL_VAUGHAN = "vaughan";

    // Actions
    public static String ACTION_PLAYER_PAUSE = "pause";
    /**
     * Action values may contain spaces and accents. GTMManager lowercases and trims them but does
     * not change them otherwise.
     */
    public static String ACTION_PLAYER_PLAY = "play";
    public static String ACTION_SEE_NEW_QUESTION = "ver pregunta";
    public static String ACTION_SEND_ANSWER = "enviar respuesta";
    public static String ACTION_SEE_ANSWER_OK = "ver respuesta correcta";
    public static String ACTION_SEE_ANSWER_KO = "ver respuesta incorrecta";
    public static String ACTION_SEND_FEEDBACK = "enviar feedback";
    public static String ACTION_QUESTION_SEND_TWEET = "twittear respuesta";

    /**
     * GTMUtils.setFavouriteProgramEvent picks one of these two based on its isAdded flag.
     */
    public static String ACTION_FAVOURITE_PROGRAM_ADD = "añadir";
    public static String ACTION_FAVOURITE_PROGRAM_DELETE = "eliminar";
    public static String ACTION_SEE_PROMOTIONS = "ver novedades";
    public static final String ACTION_MY_VAUGHAN_MIGRATION = "migrar a myvaughan";
}
