/*
 * Lists the data-layer keys for screen hits and the values for the three screen levels. GTMManager
 * lowercases these values and joins the levels with "/" to form the screen name.
 */
package es.quadaren.vaughanradio.gtm;

public class GTMScreenConstants
{
    // Keys
    public static final String KEY_SCREEN_NAME          = "screenName";
    /**
     * The three level keys are the only inputs to the derived screen name.
     */
    public static final String KEY_LEVEL_1              = "level1";
    public static final String KEY_LEVEL_2              = "level2";
    public static final String KEY_LEVEL_3              = "level3";
    /**
     * Holds what GTMManager.setUserData computes from the user's email, or "" when there is no
     * user or email.
     */
    public static final String KEY_USER_ID              = "userID";
    public static final String KEY_PROGRAM              = "programa";
    public static final String KEY_BROADCASTER          = "locutor";


    // First level
    public static final String LEVEL_1_LIVE_RADIO = "radio en directo";
    /**
     * These values go under KEY_LEVEL_1; "podcasts" on its own gives the screen name "podcasts".
     */
    public static final String LEVEL_1_PROMOTIONS = "what's new";
    public static final String LEVEL_1_QUESTIONS = "historico de preguntas";
    public static final String LEVEL_1_FEEDBACK = "preguntas de feedback";
    public static final String LEVEL_1_PODCASTS = "podcasts";
    public static final String LEVEL_1_RANKINGS = "rankings";
    public static final String LEVEL_1_FAVOURITE_PROGRAMS = "programas favoritos";
    public static final String LEVEL_1_SCHEDULE = "programacion";
    public static final String LEVEL_1_SETTINGS = "settings";

    // Second level
    public static final String LEVEL_2_PROGRAM_DETAILS     = "detalle programa";
    /**
     * These values go under KEY_LEVEL_2 and are appended after level 1, separated by "/".
     */
    public static final String LEVEL_2_PODCAST_DETAILS     = "reproductor de podcasts";
    public static final String LEVEL_2_QUESTION_FILL_THE_GAP       = "pregunta fill the gap";
    public static final String LEVEL_2_ANSWER_FILL_THE_GAP         = "comprobar pregunta fill the gap";
    public static final String LEVEL_2_FEEDBACK_FREE_TEXT       = "feedback free text";
    public static final String LEVEL_2_FEEDBACK_CHOOSE_THE_ANSWER = "feedback choose answer";
    public static final String LEVEL_2_QUESTION_CHOOSE_THE_ANSWER = "pregunta choose answer";
    public static final String LEVEL_2_ANSWER_CHOOSE_THE_ANSWER   = "comprobar pregunta choose the answer";
    public static final String LEVEL_2_AUTH                        = "identificacion de usuario";
    public static final String LEVEL_2_DIALOG_LOG_OUT              = "desconectar";
    public static final String LEVEL_2_DIALOG_NEW_QUESTION         = "pop up hay una nueva pregunta";
    public static final String LEVEL_2_DIALOG_NEW_PROMOTION        = "pop up hay nuevas novedades";
    public static final String LEVEL_2_DIALOG_ANSWER_OK            = "pop up pregunta contestada correctamente";
    public static final String LEVEL_2_DIALOG_ANSWER_KO            = "pop up pregunta contestada incorrectamente";
    public static final String LEVEL_2_DIALOG_ANSWER_SENT          = "pop up respuesta enviada";
    public static final String LEVEL_2_DIALOG_EMAIL_SENT           = "email enviado";
    public static final String LEVEL_2_DIALOG_FEEDBACK_SENT        = "pop up feedback enviado";
    public static final String LEVEL_2_DIALOG_ASK_FOR_LOCATION     = "pop up explicación de permiso de ubicación";
    /**
     * Mixed case here, but putScreenNameValue stores it as "ayuda y soporte", so that is the form
     * that gets pushed.
     */
    public static final String LEVEL_2_SUPPORT_TICKET = "Ayuda y soporte";
    public static final String LEVEL_2_VAUGHAN_AD = "publicidad de vaughan";
    /**
     * A colon inside a level value is plain text; only event labels are checked for colons.
     */
    public static final String LEVEL_2_MY_VAUGHAN_WELCOME_MIGRATED_SUCCESSFULLY   = "bienvenido a myvaughan: migrado";
    public static final String LEVEL_2_MY_VAUGHAN_WELCOME_NOT_MIGRATED = "bienvenido a myvaughan: necesita restaurar rellenar el perfil";
    public static final String LEVEL_2_MY_VAUGHAN_WELCOME_MIGRATED_WITHOUT_PASSWORD    = "bienvenido a myvaughan: restaurar contraseña";

    // Third level
    public static final String LEVEL_3_SIGN_UP = "registro de usuario";
    /**
     * These values go under KEY_LEVEL_3. For example, "settings", "identificacion de usuario" and
     * "olvide mi contraseña" give "settings/identificacion de usuario/olvide mi contraseña".
     */
    public static final String LEVEL_3_FORGOT_PASSWORD = "olvide mi contraseña";
    public static final String LEVEL_3_PRIVACY_POLICY = "acepto la politica de privacidad";
    public static final String LEVEL_3_FB_USER_WITHOUT_EMAIL = "pop up usuario de facebook sin email";
    public static final String LEVEL_3_MY_VAUGHAN_CANCEL_MIGRATION = "pop up no quiero pertenecer a myvaughan";
}
