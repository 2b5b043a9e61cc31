/*
 * Checks what MainActivity does at start with an account saved before the welcome screen was
 * shown. It opens MyVaughanWelcomeActivity with a mode taken from the server's answer, and the
 * test follows each mode's button. The shared helper pauses the main screen under the welcome
 * screen, so a test can later resume it and see what it starts next. The three modes end
 * differently: completing the profile and being asked to log in, being logged out and sent to
 * password recovery, or logging in again with the Facebook token.
 */
package es.quadaren.vaughanradio.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.networking.requestparams.LoginParams;
import es.quadaren.vaughanradio.ui.activities.AuthActivity;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.MyVaughanWelcomeActivity;
import es.quadaren.vaughanradio.ui.activities.SignUpActivity;
import es.quadaren.vaughanradio.ui.activities.WebViewActivity;

/**
 * An account stored before MyVaughan (welcome not shown yet) is checked at start and led
 * through the welcome screen in the mode the server's answer gives.
 */
public class MyVaughanWelcomeTest extends UserFlowTestCase {

    /**
     * Kept in a field so a test can resume the same MainActivity after the welcome screen closes.
     */
    private ActivityController<MainActivity> main;

    /** Starts the app with the stored account and returns the welcome screen it opens. */
    private MyVaughanWelcomeActivity startAppWithOldAccount(int expectedMode) {
        // Marks the stored account as not having seen the welcome, which is what makes
        // MainActivity check it at start.
        UserData.setShownMyVaughanWelcome(false);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent[] welcome = new Intent[1];
        // A lambda cannot assign a local variable, so a one-element array carries the captured
        // intent out of the wait.
        waitUntil(() -> (welcome[0] = shadowOf(main.get()).getNextStartedActivity()) != null);
        assertEquals(MyVaughanWelcomeActivity.class.getName(), welcome[0].getComponent().getClassName());
        // The default of 0 makes a missing mode extra fail the assert.
        assertEquals(expectedMode, welcome[0].getIntExtra(MyVaughanWelcomeActivity.KEY_MODE, 0));
        // Pauses main as if covered by the welcome screen; the activity under it is built from the
        // captured intent.
        main.pause();
        return Robolectric.buildActivity(MyVaughanWelcomeActivity.class, welcome[0]).setup().get();
    }

    @Test
    public void notMigratedAccountCompletesItsProfileAndIsAskedToLogIn() {
        loginWith(1, LoginParams.newFacebookInstance("fb-stub-pedro", "pedro.antiguo@example.com", DEVICE_ID));
        MyVaughanWelcomeActivity welcome = startAppWithOldAccount(MyVaughanWelcomeActivity.MODE_NOT_MIGRATED);
        // The account is kept but not active: the default getUser returns null, and getUser(false)
        // still finds it.
        assertNull(UserData.getUser());
        assertNotNull(UserData.getUser(false));

        tap(withText(welcome, R.string.my_vaughan_welcome_mode_fill_button));
        ShadowActivity.IntentForResult fill = shadowOf(welcome).getNextStartedActivityForResult();
        assertTrue(fill.intent.getBooleanExtra(SignUpActivity.KEY_COMPLETE_USER_INFO, false));
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, fill.intent).setup().get();
        type(signUp, R.id.sign_up_first_name, "Pedro");
        type(signUp, R.id.sign_up_last_name, "Antiguo");
        type(signUp, R.id.sign_up_email, "pedro.antiguo@example.com");
        type(signUp, R.id.sign_up_password, "pedro-nueva");
        type(signUp, R.id.sign_up_password_repeated, "pedro-nueva");
        // Written in the default locale's long format so the form can parse it. The month is
        // zero-based, so 5 gives 1 June 1970.
        type(signUp, R.id.sign_up_birthday, java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG)
                .format(new java.util.GregorianCalendar(1970, 5, 1).getTime()));
        type(signUp, R.id.sign_up_postal_code, "46001");
        acceptGdpr(signUp, R.id.sign_up_vaughan_gdpr);
        tap(signUp.findViewById(R.id.button_sign_up));
        waitUntil(signUp::isFinishing);
        assertTrue(serverUser("pedro.antiguo@example.com").migrated);
        // The server now marks the account as migrated and stores the new password.
        assertEquals("pedro-nueva", serverUser("pedro.antiguo@example.com").password);

        // Hands the sign-up screen's result code back to the welcome screen, which then finishes.
        shadowOf(welcome).receiveResult(fill.intent, shadowOf(signUp).getResultCode(), null);
        assertTrue(welcome.isFinishing());
        main.resume();
        // Idling the main looper runs the work that resume posted, including the launch of the
        // login screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login;
        do {
            login = shadowOf(main.get()).getNextStartedActivityForResult();
        } while (login != null && !AuthActivity.class.getName().equals(login.intent.getComponent().getClassName()));
        assertNotNull(login);
        assertEquals(AuthActivity.class.getName(), login.intent.getComponent().getClassName());
        // The same request code SettingsAccountTest expects from the personal area.
        assertEquals(9874, login.requestCode);
    }

    @Test
    public void migratedEmailAccountIsLoggedOutAndSentToRecoverItsPassword() {
        login();
        MyVaughanWelcomeActivity welcome = startAppWithOldAccount(MyVaughanWelcomeActivity.MODE_MIGRATED_WITHOUT_PASSWORD);
        // In this mode the user is logged out as soon as the welcome opens.
        assertNull(UserData.getUser());

        tap(withText(welcome, R.string.my_vaughan_welcome_mode_password_button));
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://platform.provider.example/accounts/auth/password/recover",
                web.getStringExtra(WebViewActivity.KEY_URL));
        assertTrue(welcome.isFinishing());
        // Only the kept auth data can be read here, and it records that the welcome was shown.
        assertTrue(UserData.getCurrentAuthData(false).isShownMyVaughanWelcome());
    }

    @Test
    public void migratedFacebookAccountLogsInAgainWithItsToken() {
        // A Facebook access token valid for one hour (3600000 ms), so logging in again can use it.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-stub-maria", new Date(System.currentTimeMillis() + 3600000)));
        loginWith(1, LoginParams.newFacebookInstance("fb-stub-maria", "maria.fb@example.com", DEVICE_ID));
        String firstSession = UserData.getUser().getRefreshToken();
        MyVaughanWelcomeActivity welcome = startAppWithOldAccount(MyVaughanWelcomeActivity.MODE_MIGRATED_SUCCESSFULLY);

        tap(withText(welcome, R.string.my_vaughan_welcome_mode_successfully_button));
        assertTrue(welcome.isFinishing());
        // Waits until a new session replaces the first one, which the differing refresh token
        // shows.
        waitUntil(() -> UserData.getUser() != null && !firstSession.equals(UserData.getUser().getRefreshToken()));
        assertNotEquals(firstSession, UserData.getUser().getRefreshToken());
        assertEquals("maria.fb@example.com", UserData.getUser().getEmail());
    }
}
