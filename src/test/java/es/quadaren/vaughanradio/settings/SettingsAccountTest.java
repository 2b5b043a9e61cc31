/*
 * Checks the two account rows of the settings screen. When logged out, the personal area starts
 * the login screen for a result. When logged in, it shows the stored user's name and starts
 * nothing. The support row opens WebViewActivity with a URL whose query carries the logged-in
 * user's name, surname and e-mail.
 */
package es.quadaren.vaughanradio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.ScreensTestCase;
import es.quadaren.vaughanradio.ui.activities.AuthActivity;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.WebViewActivity;

/** The support ticket and the personal area of the settings screen. */
public class SettingsAccountTest extends ScreensTestCase {

    @Test
    public void personalAreaLogsInWhenLoggedOut() {
        MainActivity main = openMain().get();
        tapSection(main, R.id.section_settings);

        main.findViewById(R.id.personal_area).performClick();
        // Reads the intent the click started for a result, together with its request code.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), started.intent.getComponent().getClassName());
        // The request code is pinned here. MyVaughanWelcomeTest expects the same code from
        // MainActivity.
        assertEquals(9874, started.requestCode);
    }

    @Test
    public void personalAreaShowsTheUserAndSupportOpensATicketWithTheirData() {
        login();
        MainActivity main = openMain().get();
        tapSection(main, R.id.section_settings);

        assertEquals("Ana García", ((TextView) main.findViewById(R.id.personal_area_name_view)).getText().toString());
        main.findViewById(R.id.personal_area).performClick();
        // A logged-in user tapping the personal area must start no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.support_container).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The ticket URL is built from the stored user: the full name is split into the name and
        // surname parameters, and the service_type value is fixed.
        Uri url = Uri.parse(web.getStringExtra(WebViewActivity.KEY_URL));
        assertEquals("platform.provider.example", url.getHost());
        assertEquals("8", url.getQueryParameter("service_type"));
        assertEquals("Ana", url.getQueryParameter("name"));
        assertEquals("García", url.getQueryParameter("surname"));
        assertEquals(EMAIL, url.getQueryParameter("email"));
    }
}
