package es.quadaren.vaughanradio.radio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import es.quadaren.vaughanradio.RadioTestCase;
import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.services.StreamingService;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.utils.AdvertisingUtils;

/**
 * Helpers shared by the radio screen, player and ad tests.
 */
public abstract class RadioScreenBase extends RadioTestCase {

    /** Each test is a fresh app process: no interstitial is cached from an earlier test. */
    @Before
    public void clearCachedInterstitials() throws Exception {
        for (String name : new String[]{"mInterstitialAdMainActivity", "mInterstitialAdQuestionActivity"}) {
            Field field = AdvertisingUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Opens the app twice, as a user who comes back: the second start finds what the first one
     * fetched and cached (the broadcaster's avatar).
     */
    protected static ActivityController<MainActivity> reopenMain() {
        openMain().pause().stop().destroy();
        waitForJobs();
        // Nothing played, so the screen stopped the service when it left; the next start gets a new one.
        boundService().onDestroy();
        bindStreamingService();
        return openMain();
    }
    protected static void clickPlayer(Activity activity) {
        activity.findViewById(R.id.player_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the player prepares on its own thread). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(30);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** All the texts shown under a view, one per line. */
    protected static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                builder.append(texts(group.getChildAt(i)));
            }
        }
        return builder.toString();
    }
}
