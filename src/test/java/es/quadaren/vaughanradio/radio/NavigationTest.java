/*
 * Tests the main screen's drawer and Back handling through MainActivity's fragment manager. The
 * content fragment in main_content shows which section is on screen. Whether the activity is
 * finishing shows whether Back left the app.
 */
package es.quadaren.vaughanradio.radio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.fragments.LiveRadioFragment;
import es.quadaren.vaughanradio.ui.fragments.PromotionsFragment;

/**
 * The drawer moves between sections, and Back returns to radio, then leaves; while the
 * radio plays Back only sends the app to the background.
 */
public class NavigationTest extends RadioScreenBase {

    @Test
    public void drawerOpensASectionAndBackReturnsToRadioThenLeaves() {
        MainActivity activity = openMain().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer is opened first, so the next check can show that choosing a section closes
        // it.
        drawer.openDrawer(GravityCompat.START);

        activity.findViewById(R.id.section_promotions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(activity) instanceof PromotionsFragment);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // From any other section, Back returns to the radio section instead of leaving.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(activity) instanceof LiveRadioFragment);
        assertFalse(activity.isFinishing());

        // From the radio section, with nothing playing, Back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWhilePlayingKeepsTheRadioOn() {
        MainActivity activity = openMain().get();
        // Marks the house ad as just shown, so the tap plays the stream directly.
        LiveRadioTest.houseAdJustShown();
        clickPlayer(activity);
        await("stream plays", () -> LiveRadioTest.ongoing(LiveRadioTest.playerNotification()));

        activity.onBackPressed();
        // While playing, Back leaves the activity running and the stream keeps playing in the
        // service.
        assertFalse(activity.isFinishing());
        assertTrue(boundService().getPlayerStatus().isPlaying());
    }

    private static Object content(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }
}
