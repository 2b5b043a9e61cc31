package es.quadaren.vaughanradio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import backend.BackendStore;
import es.quadaren.vaughanradio.data.AdvertisingData;
import es.quadaren.vaughanradio.databinding.ModalData;
import es.quadaren.vaughanradio.models.advertising.VaughanAdSlot;
import es.quadaren.vaughanradio.ui.fragments.dialogs.BaseSimpleModalFragment;

/**
 * Base of the tests that drive the app's screens as a user does: open the main screen, pick a
 * drawer section, read a modal, press a switch.
 */
public abstract class ScreensTestCase extends RadioTestCase {

    /** The radio's editor puts the programme on air all day, every day, so a test never meets a gap. */
    public static void onAirAllDay(String programId) {
        for (BackendStore.Program program : server.getPrograms()) {
            if (program.id.equals(programId)) {
                program.daysOfWeek = Arrays.asList(1, 2, 3, 4, 5, 6, 7);
                program.startingTime = "00:00";
                program.finishingTime = "00:00";
                server.getPrograms().remove(program);
                server.getPrograms().add(0, program);
                return;
            }
        }
        throw new AssertionError(programId);
    }

    /** The house ad was just shown, so the next play starts the stream straight away. */
    public static void houseAdJustShown() {
        VaughanAdSlot slot = AdvertisingData.getVaughanAdSlotToShow();
        if (slot != null) {
            slot.setLastShown(System.currentTimeMillis());
            AdvertisingData.saveVaughanAdSlot(slot);
        }
    }

    /** Taps a drawer section (R.id.section_*) and lets the section's jobs finish. */
    public static void tapSection(FragmentActivity activity, int sectionId) {
        activity.findViewById(sectionId).performClick();
        idle();
        waitForJobs();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The modal shown under the tag, or null. */
    public static BaseSimpleModalFragment modal(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() ? (BaseSimpleModalFragment) fragment : null;
    }

    public static ModalData modalData(FragmentActivity activity, String tag) {
        BaseSimpleModalFragment modal = modal(activity, tag);
        return modal != null ? modal.getModalData() : null;
    }

    /** All the texts shown on the activity's window, one per line (snackbars included). */
    public static String shownTexts(FragmentActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }

    /** Presses a switch as a finger does: pressed while it toggles. */
    public static void press(View switchView) {
        switchView.setPressed(true);
        switchView.performClick();
        switchView.setPressed(false);
        idle();
    }
}
