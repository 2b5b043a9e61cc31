/*
 * Checks what MainActivity does at start with the stored session, and the logout from the drawer.
 * An invalid JWT is renewed through the refresh token. A refresh the server rejects logs the user
 * out but keeps the account readable through the false-flag getters. An unassigned device is
 * linked to the user. The tests set up the stored state through UserData before building the
 * activity, because the checks run while MainActivity starts.
 */
package es.quadaren.vaughanradio.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.networking.requestparams.LoginParams;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.fragments.dialogs.LogoutModalFragment;

/** The session checked, renewed or lost at start, the device linked, and logout. */
public class SessionTest extends UserFlowTestCase {

    /** The stored session's JWT is no longer valid; returns the refresh token stored with it. */
    private static String expireStoredSession(String refreshToken) {
        // A null argument keeps the stored refresh token, and any other value replaces it. Either
        // way the JWT is made invalid and the user is saved back.
        User user = UserData.getUser();
        user.setJwtToken("caducado");
        if (refreshToken != null) user.setRefreshToken(refreshToken);
        UserData.saveUser(user);
        return user.getRefreshToken();
    }

    private static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void expiredSessionIsRenewedAtStart() {
        login();
        String oldRefreshToken = expireStoredSession(null);
        MainActivity main = startApp();
        // Waits on the stored JWT, since the renewal finishes after setup returns.
        waitUntil(() -> UserData.getUser() != null && !"caducado".equals(UserData.getUser().getJwtToken()));

        User user = UserData.getUser();
        assertNotEquals("caducado", user.getJwtToken());
        assertNotEquals(oldRefreshToken, user.getRefreshToken());
        // The new refresh token is one the server knows, so the next renewal can use it.
        assertTrue(server.getRefreshTokens().containsKey(user.getRefreshToken()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.logout).getVisibility());
    }

    @Test
    public void rejectedRefreshLogsOutButKeepsTheAccountForLater() {
        login();
        // A refresh token the server does not know, so the renewal at start is rejected.
        expireStoredSession("revocado");
        MainActivity main = startApp();
        waitUntil(() -> UserData.getUser() == null);

        assertNull(UserData.getUser());
        assertNull(UserData.getCurrentAuthData());
        assertEquals(EMAIL, UserData.getUser(false).getEmail());
        // The false-flag getters still find the account and its auth data, while the default ones
        // report no one logged in.
        assertNotNull(UserData.getCurrentAuthData(false));
        assertEquals(View.GONE, main.findViewById(R.id.logout).getVisibility());

        // A later login works from this state and overwrites the kept account; auth type 2 matches
        // the e-mail login.
        loginWith(2, LoginParams.newBasicAuthInstance("luis.perez@example.com", "oyente123", DEVICE_ID));
        assertTrue(UserData.isUserAuthenticated());
        assertEquals("luis.perez@example.com", UserData.getUser(false).getEmail());
    }

    @Test
    public void unassignedDeviceIsLinkedAtStart() {
        login();
        UserData.setDeviceAssigned(false);
        // The link is made only at start; before it, the server has no record of the device for
        // this user.
        assertFalse(serverUser(EMAIL).devices.contains(DEVICE_ID));
        startApp();
        waitUntil(() -> UserData.getCurrentAuthData().isDeviceAssigned());

        assertTrue(serverUser(EMAIL).devices.contains(DEVICE_ID));
        assertTrue(UserData.getCurrentAuthData().isDeviceAssigned());
    }

    @Test
    public void logoutFromTheDrawerClearsTheAccount() {
        login();
        MainActivity main = startApp();
        waitForJobs();
        View logoutRow = main.findViewById(R.id.logout);
        assertEquals(View.VISIBLE, logoutRow.getVisibility());

        tap(logoutRow);
        LogoutModalFragment modal = (LogoutModalFragment) modal(main, "USER_MODAL");
        tap(modal.getView().findViewById(R.id.modal_button));
        waitForJobs();

        // Unlike a rejected refresh, logout also clears the kept account and auth data.
        assertNull(UserData.getUser(false));
        assertNull(UserData.getCurrentAuthData(false));
        // The same view reference updates in place, so the drawer row hides without rebuilding the
        // activity.
        assertEquals(View.GONE, logoutRow.getVisibility());
    }
}
