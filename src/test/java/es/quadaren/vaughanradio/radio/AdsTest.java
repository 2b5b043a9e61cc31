/*
 * Exercises the ads through the real screens. MainActivity and QuestionActivity are driven to
 * check the house ad placed before the stream and the interstitials for opening the app, changing
 * section and opening a question. Each interstitial check counts shows on InterstitialAd after a
 * baseline, or reads the last ad unit shown. The house ad is found as an added VaughanAdFragment
 * in MainActivity's fragment manager.
 */
package es.quadaren.vaughanradio.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.services.StreamingService;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.QuestionActivity;
import es.quadaren.vaughanradio.ui.fragments.dialogs.VaughanAdFragment;

/**
 * The house ad before the stream, and the interstitials on opening the app,
 * changing section and opening a question.
 */
public class AdsTest extends RadioScreenBase {

    private static final String MAIN_AD = "ca-app-pub-0000000000000000/0000000000";
    /**
     * The unit expected when a question opens, kept separate from MAIN_AD so the tests can tell
     * which interstitial was shown.
     */
    private static final String QUESTION_AD = "ca-app-pub-0000000000000000/1111111111";

    @Test
    public void houseAdPlaysBeforeTheStreamAndClosingItStartsTheStream() {
        MainActivity activity = openMain().get();
        StreamingService service = boundService();

        clickPlayer(activity);
        // No house ad was marked as shown here, so the first play tap opens the ad fragment
        // instead of the stream.
        VaughanAdFragment ad = findAd(activity);
        assertNotNull("house ad shown", ad);
        // Nothing plays while the ad is up, so no player notification exists yet.
        assertNull(LiveRadioTest.playerNotification());

        // Advances the looper's clock by five seconds of ad time; the close button is checked only
        // after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View close = ad.getView().findViewById(R.id.ad_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Closing the ad removes the fragment, and the stream then starts without a second tap.
        assertNull(findAd(activity));
        await("stream plays after the ad", () -> LiveRadioTest.ongoing(LiveRadioTest.playerNotification()));
        assertTrue(service.getPlayerStatus().isPlaying());
    }

    @Test
    public void openingTheAppShowsAnInterstitial() {
        // A full first launch runs and its jobs finish before the baseline is read, so only the
        // second opening's show is counted.
        openMain().pause().stop().destroy();
        waitForJobs();
        int shown = InterstitialAd.getShownCount();

        openMain();
        assertTrue(InterstitialAd.getShownCount() > shown);
    }

    @Test
    public void everyFifthSectionChangeShowsAnInterstitial() {
        MainActivity activity = openMain().get();
        int shown = InterstitialAd.getShownCount();
        // Five clicks, all counted as changes even where a section repeats; the expected value
        // stays at the baseline for i from 0 to 3 and rises by one on the fifth click (i = 4).
        int[] sections = {R.id.section_promotions, R.id.section_schedule, R.id.section_radio,
                R.id.section_promotions, R.id.section_radio};
        for (int i = 0; i < sections.length; i++) {
            activity.findViewById(sections[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("after change " + (i + 1), i < 4 ? shown : shown + 1, InterstitialAd.getShownCount());
        }
        assertEquals(MAIN_AD, InterstitialAd.getLastShownAdUnitId());
    }

    @Test
    public void openingAQuestionShowsTheQuestionInterstitial() {
        openMain();
        // Starting a question needs its id under QUESTION_ID_KEY; the main screen is opened first,
        // as it would be in the app.
        Intent open = new Intent().putExtra(QuestionActivity.QUESTION_ID_KEY, "fb-horario");
        Robolectric.buildActivity(QuestionActivity.class, open).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(QUESTION_AD, InterstitialAd.getLastShownAdUnitId());
    }

    private static VaughanAdFragment findAd(MainActivity activity) {
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments still added count, so after the close button a fragment still listed
            // but removed makes this return null.
            if (fragment instanceof VaughanAdFragment && ((VaughanAdFragment) fragment).isAdded()) {
                return (VaughanAdFragment) fragment;
            }
        }
        return null;
    }
}
