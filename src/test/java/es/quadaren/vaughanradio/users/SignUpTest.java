/*
 * Opens SignUpActivity from AuthActivity the way the app does, and checks both the form and the
 * social sign-up paths. openSignUp keeps the AuthActivity controller and its request in fields.
 * backToAuth uses them to pass the sign-up result back, which is the order an app follows when a
 * started-for-result screen closes. Form errors, local or from the server, must keep the screen
 * open and send nothing. The social buttons close the sign-up screen and leave the login itself to
 * AuthActivity.
 */
package es.quadaren.vaughanradio.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.text.DateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

import backend.BackendStore;
import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.ui.activities.AuthActivity;
import es.quadaren.vaughanradio.ui.activities.SignUpActivity;
import es.quadaren.vaughanradio.ui.fragments.dialogs.UserSignedUpModalFragment;

/** Signing up from the log-in screen, with the form or with a social network. */
public class SignUpTest extends UserFlowTestCase {

    /**
     * Both fields are set by openSignUp, so backToAuth is only valid after it.
     */
    private ActivityController<AuthActivity> auth;
    private ShadowActivity.IntentForResult signUpRequest;

    /** The log-in screen, paused under the sign-up screen it opened. */
    private SignUpActivity openSignUp() {
        auth = Robolectric.buildActivity(AuthActivity.class).setup();
        tap(withText(auth.get(), R.string.auth_sign_up));
        signUpRequest = shadowOf(auth.get()).getNextStartedActivityForResult();
        assertEquals(SignUpActivity.class.getName(), signUpRequest.intent.getComponent().getClassName());
        // Pauses the login screen as if covered by the sign-up screen, which is built from the
        // captured intent.
        auth.pause();
        return Robolectric.buildActivity(SignUpActivity.class, signUpRequest.intent).setup().get();
    }

    /** The sign-up screen closes and the log-in screen comes back. */
    private void backToAuth(SignUpActivity signUp) {
        shadowOf(auth.get()).receiveResult(signUpRequest.intent, shadowOf(signUp).getResultCode(), null);
        // The login screen resumes after the result, as Android orders it, and postResume then
        // lets it act on that result.
        auth.resume().postResume();
    }

    private static void fillForm(SignUpActivity signUp, String email, String password) {
        type(signUp, R.id.sign_up_first_name, "Lucía");
        type(signUp, R.id.sign_up_last_name, "Martín");
        type(signUp, R.id.sign_up_email, email);
        type(signUp, R.id.sign_up_password, password);
        type(signUp, R.id.sign_up_password_repeated, password);
        // Formatted in the default locale's long format, which the form parses. The month is
        // zero-based, so this is 15 January 1990, sent as 1990-01-15.
        type(signUp, R.id.sign_up_birthday, DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
                .format(new GregorianCalendar(1990, 0, 15).getTime()));
        type(signUp, R.id.sign_up_postal_code, "28001");
        acceptGdpr(signUp, R.id.sign_up_vaughan_gdpr);
    }

    @Test
    public void signUpRegistersTheUserAndTheNextScreenTellsToCheckTheEmail() {
        SignUpActivity signUp = openSignUp();
        fillForm(signUp, "lucia.martin@example.com", "clave-segura");
        tap(signUp.findViewById(R.id.button_sign_up));
        // The request finishes asynchronously, so the test waits for the screen to close.
        waitUntil(signUp::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        BackendStore.User registered = serverUser("lucia.martin@example.com");
        assertEquals("Lucía", registered.myvaughanName);
        assertEquals("Martín", registered.myvaughanSurname);
        assertEquals("1990-01-15", registered.birthday);
        assertEquals("28001", registered.postalCode);
        // Signing up stores no logged-in user; the e-mail still has to be confirmed.
        assertNull(UserData.getUser());

        backToAuth(signUp);
        // The modal appears under QUESTION_MODAL only once the login screen has received the
        // result.
        assertTrue(modal(auth.get(), "QUESTION_MODAL") instanceof UserSignedUpModalFragment);
    }

    @Test
    public void serverFieldErrorsAreShownOnTheirFields() {
        SignUpActivity signUp = openSignUp();
        // EMAIL is already registered and the password is too short, so the server rejects two
        // fields at once.
        fillForm(signUp, EMAIL, "corta");
        tap(signUp.findViewById(R.id.button_sign_up));
        // The button is disabled while the request runs, so its being enabled again marks the end
        // of the request.
        waitUntil(() -> signUp.findViewById(R.id.button_sign_up).isEnabled());

        assertEquals("Ya existe una cuenta con este correo electrónico",
                ((TextInputLayout) signUp.findViewById(R.id.sign_up_email_layout)).getError().toString());
        assertTrue(((TextInputLayout) signUp.findViewById(R.id.sign_up_password_layout)).getError().toString()
                .startsWith("La contraseña debe tener al menos"));
        assertEquals("Revisa los datos del formulario", snackbarText(signUp));
        assertTrue(!signUp.isFinishing());
    }

    @Test
    public void mismatchedPasswordsAreNotSent() {
        SignUpActivity signUp = openSignUp();
        fillForm(signUp, "lucia.martin@example.com", "clave-segura");
        // Overwrites only the repeated password after fillForm, so the check stops it before any
        // request.
        type(signUp, R.id.sign_up_password_repeated, "otra-clave");
        tap(signUp.findViewById(R.id.button_sign_up));
        waitForJobs();

        assertEquals(signUp.getString(R.string.error_passwords_must_match),
                ((TextInputLayout) signUp.findViewById(R.id.sign_up_password_repeated_layout)).getError().toString());
        assertNull(serverUser("lucia.martin@example.com"));
    }

    @Test
    public void aBirthdayWrittenInAnotherLanguageReopensTheDatePicker() {
        SignUpActivity signUp = openSignUp();
        fillForm(signUp, "lucia.martin@example.com", "clave-segura");
        // Picked before the device's language changed: the text no longer parses.
        type(signUp, R.id.sign_up_birthday, DateFormat.getDateInstance(DateFormat.LONG, Locale.JAPANESE)
                .format(new GregorianCalendar(1990, 0, 15).getTime()));
        tap(signUp.findViewById(R.id.button_sign_up));
        waitForJobs();

        // The date picker opens again instead of a request being sent, so the user can pick a new
        // date.
        assertTrue(ShadowDatePickerDialog.getLatestDialog().isShowing());
        assertTrue(!signUp.isFinishing());
        assertNull(serverUser("lucia.martin@example.com"));
    }

    @Test
    public void facebookSignUpFromTheSignUpScreenLogsInOnTheLoginScreen() {
        SignUpActivity signUp = openSignUp();
        acceptGdpr(signUp, R.id.sign_up_social_gdpr);
        tap(signUp.findViewById(R.id.sign_up_fb_button));
        // The sign-up screen finishes right on the tap; the Facebook login itself runs later on
        // the login screen.
        assertTrue(signUp.isFinishing());

        backToAuth(signUp);
        waitUntil(auth.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth.get()).getResultCode());
        assertEquals("oyente.facebook@example.com", UserData.getUser().getEmail());
    }

    @Test
    public void googleSignUpFromTheSignUpScreenStartsGoogleSignIn() {
        SignUpActivity signUp = openSignUp();
        acceptGdpr(signUp, R.id.sign_up_social_gdpr);
        tap(signUp.findViewById(R.id.sign_up_google_button));

        backToAuth(signUp);
        // Idling the main looper lets the resumed login screen start Google sign-in.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult signIn = shadowOf(auth.get()).getNextStartedActivityForResult();
        // The same request code that LoginTest expects for Google sign-in.
        assertEquals(9001, signIn.requestCode);
    }
}
