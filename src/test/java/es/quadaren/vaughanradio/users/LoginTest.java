/*
 * Drives AuthActivity's login paths and checks their common outcome. The activity finishes with
 * RESULT_OK, UserData stores the user with the matching auth type, and the server links DEVICE_ID
 * to that user. Failing paths must leave no stored user. The Facebook and Google paths need the
 * GDPR box ticked first. Google sign-in goes through a started-for-result activity whose answer
 * the test feeds back.
 */
package es.quadaren.vaughanradio.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.ui.activities.AuthActivity;
import es.quadaren.vaughanradio.ui.activities.WebViewActivity;

/** Logging in with e-mail, Facebook and Google, and the forgotten password. */
public class LoginTest extends UserFlowTestCase {

    /**
     * setup runs create, start and resume, so the views can be typed into and tapped at once.
     */
    private AuthActivity openAuth() {
        return Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    private static void assertLoggedInAs(AuthActivity auth, String email, int authType) {
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals(email, UserData.getUser().getEmail());
        assertEquals(authType, UserData.getCurrentAuthData().getType());
        // Logging in must also register this device under the server's user.
        assertTrue(serverUser(email).devices.contains(DEVICE_ID));
    }

    @Test
    public void emailLoginStoresTheUserAndReturnsOk() {
        AuthActivity auth = openAuth();
        type(auth, R.id.login_email, EMAIL);
        type(auth, R.id.login_password, PASSWORD);
        tap(auth.findViewById(R.id.login_basic_auth));
        waitForJobs();
        // The auth types asserted across these tests are 2 for e-mail, 1 for Facebook and 3 for
        // Google.
        assertLoggedInAs(auth, EMAIL, 2);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysOpen() {
        AuthActivity auth = openAuth();
        type(auth, R.id.login_email, EMAIL);
        type(auth, R.id.login_password, "otra-clave");
        tap(auth.findViewById(R.id.login_basic_auth));
        waitForJobs();
        // The snackbar shows the server's own message text, not a local string.
        assertEquals("El correo electrónico o la contraseña no son correctos", snackbarText(auth));
        assertNull(UserData.getUser());
        // After the failure the login button is enabled again, so the user can retry.
        assertTrue(auth.findViewById(R.id.login_basic_auth).isEnabled());
    }

    @Test
    public void facebookLoginWithEmailLogsIn() {
        AuthActivity auth = openAuth();
        acceptGdpr(auth, R.id.log_in_social_gdpr);
        tap(auth.findViewById(R.id.login_fb_button));
        waitForJobs();
        assertLoggedInAs(auth, "oyente.facebook@example.com", 1);
    }

    @Test
    public void facebookLoginNeedsTheGdprBox() {
        AuthActivity auth = openAuth();
        tap(auth.findViewById(R.id.login_fb_button));
        waitForJobs();
        // Without the GDPR box the Facebook login does not go ahead: the error view shows and no
        // user is stored.
        assertTrue(auth.findViewById(R.id.gdpr_error).isShown());
        assertNull(UserData.getUser());
    }

    @Test
    public void facebookLoginWithoutEmailAsksForItAndSendsIt() {
        // An empty stub.facebook.email makes the Facebook login come back without an e-mail, which
        // leads to the ask-for-email modal below.
        System.setProperty("stub.facebook.email", "");
        AuthActivity auth = openAuth();
        acceptGdpr(auth, R.id.log_in_social_gdpr);
        tap(auth.findViewById(R.id.login_fb_button));

        Fragment askForEmail = modal(auth, "USER_MODAL");
        assertNotNull(askForEmail);
        ((android.widget.TextView) askForEmail.getView().findViewById(R.id.ask_for_email)).setText("sin.correo@example.com");
        tap(askForEmail.getView().findViewById(R.id.modal_button));
        // Waits for the activity to finish rather than for the queue, since the login follows the
        // modal's submit.
        waitUntil(auth::isFinishing);
        assertLoggedInAs(auth, "sin.correo@example.com", 1);
    }

    @Test
    public void googleSignInResultLogsIn() {
        System.setProperty("stub.google.email", "oyente.nuevo@example.com");
        AuthActivity auth = openAuth();
        acceptGdpr(auth, R.id.log_in_social_gdpr);
        tap(auth.findViewById(R.id.login_google_button));

        ShadowActivity.IntentForResult signIn = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        // Feeds the sign-in activity's RESULT_OK back into AuthActivity with an empty Intent; the
        // signed-in e-mail comes from stub.google.email.
        shadowOf(auth).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        waitForJobs();
        assertLoggedInAs(auth, "oyente.nuevo@example.com", 3);
    }

    @Test
    public void forgotPasswordOpensTheRecoveryPage() {
        AuthActivity auth = openAuth();
        // withText finds the view by its displayed string resource; this entry has no id used
        // here.
        tap(withText(auth, R.string.auth_forgot_password));
        Intent web = shadowOf(auth).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://platform.provider.example/accounts/auth/password/recover",
                web.getStringExtra(WebViewActivity.KEY_URL));
        assertEquals(auth.getString(R.string.forgot_my_password_title), web.getStringExtra(WebViewActivity.KEY_TITLE));
    }
}
