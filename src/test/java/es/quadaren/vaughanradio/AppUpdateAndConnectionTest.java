/*
 * Two Robolectric scenarios run against the local backend server. In the first, a retired API
 * leads to a mandatory-update dialog whose positive button opens the store and closes the dialog.
 * In the second, the app's connection probe is pointed at a closed port so every play attempt
 * fails. The probe URL is then put back while the programme on air has changed, and a new play
 * both starts the stream and shows the new programme. Both tests change state the app reads
 * (server flags and a system property), so each change is made before the screen or click that
 * depends on it.
 */
package es.quadaren.vaughanradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import es.quadaren.vaughanradio.services.StreamingService;
import es.quadaren.vaughanradio.ui.activities.MainActivity;

/** The forced update, and the connection that drops and comes back. */
public class AppUpdateAndConnectionTest extends ScreensTestCase {

    @Test
    public void aRetiredApiMakesTheAppAskForAnUpdateThatOpensTheStore() {
        // Set before openMain so that the start-up jobs already meet the retired API.
        server.retireApi();
        MainActivity main = openMain().get();
        idle();

        // Takes the first AlertDialog among all dialogs shown; get() fails the test if there is
        // none.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof AlertDialog).findFirst().get();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.error_mandatory_update_title)));
        // The click's follow-up work is posted, so idle() runs it before the started activity is
        // checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=YOUR_APPLICATION_ID", store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDeadConnectionStopsThePlayerWithAMessageAndItsReturnRefreshesTheScreen() throws Exception {
        onAirAllDay("pr-aula");
        MainActivity main = openMain().get();
        StreamingService service = boundService();
        // Saved so it can be restored later; startBackend set it to the server's own probe for
        // this test.
        String probe = System.getProperty("vaughanradio.connection.test.url");
        // A port nobody listens on: the probe is refused at once, while the player is starting.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Same path shape, but the port no longer has a listener.
        System.setProperty("vaughanradio.connection.test.url", "http://127.0.0.1:" + closed.getLocalPort() + "/generate_204");

        // Five rounds check that every repeated attempt fails the same way (player stopped,
        // no-connection message shown), not only the first.
        for (int play = 0; play < 5; play++) {
            houseAdJustShown();
            main.findViewById(R.id.player_button).performClick();
            waitForJobs();
            assertFalse(service.getPlayerStatus().isPlaying());
            assertTrue(shownTexts(main).contains(main.getString(R.string.error_no_connection)));
        }

        // While the device was offline the radio moved on to another programme.
        onAirAllDay("pr-cine");
        System.setProperty("vaughanradio.connection.test.url", probe);
        houseAdJustShown();
        main.findViewById(R.id.player_button).performClick();
        waitForJobs();
        assertTrue(service.getPlayerStatus().isPlaying());
        // Expects the new programme's title rather than the one from the start, which shows the
        // screen was refreshed once the connection came back.
        assertTrue(texts(main.findViewById(R.id.player)).contains("Cine y series en versión original"));
    }
}
