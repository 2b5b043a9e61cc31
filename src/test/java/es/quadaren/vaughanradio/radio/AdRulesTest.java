/*
 * Tests the ad rules against stored data, calling AdvertisingUtils and AdvertisingData directly
 * instead of going through the screens. The helpers build ExternalAdEvent and VaughanAdSlot
 * records and save the house ad settings. Each test then drives a step-based or time-based trigger
 * and reads InterstitialAd's static shown count and last ad unit. Every count is taken as a
 * baseline after setup and compared with later readings, since other shows may already have raised
 * it. Interstitials appear only after the main looper is idled, so every trigger is followed by an
 * idle before the check.
 */
package es.quadaren.vaughanradio.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import es.quadaren.vaughanradio.data.AdvertisingData;
import es.quadaren.vaughanradio.data.SettingsData;
import es.quadaren.vaughanradio.models.advertising.ExternalAdEvent;
import es.quadaren.vaughanradio.models.advertising.VaughanAdSlot;
import es.quadaren.vaughanradio.models.settings.Settings;
import es.quadaren.vaughanradio.models.settings.VaughanAdsSettings;
import es.quadaren.vaughanradio.utils.AdvertisingUtils;

/**
 * The ad rules of AdvertisingUtils and AdvertisingData: periodicity by steps and by time, the
 * enabled flags, the house ad slot choice and the local counters kept across fetches.
 */
public class AdRulesTest extends RadioScreenBase {

    private static final String MAIN_AD = "ca-app-pub-0000000000000000/0000000000";

    /**
     * A real activity built through its full setup, since creating and showing an interstitial
     * needs one.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds an event with every field a rule reads; lastShown is in epoch milliseconds, and 0
     * means it was shown long enough ago for any time periodicity to have passed.
     */
    private static ExternalAdEvent event(String name, boolean enabled, int periodicity, long lastShown) {
        ExternalAdEvent event = new ExternalAdEvent();
        event.setName(name);
        event.setEnabled(enabled);
        event.setPeriodicity(periodicity);
        event.setLastShown(lastShown);
        return event;
    }

    private static VaughanAdSlot slot(String id, long lastShown) {
        VaughanAdSlot slot = new VaughanAdSlot();
        slot.setId(id);
        slot.setLastShown(lastShown);
        return slot;
    }

    /**
     * Stores a whole new Settings object, so any other setting saved earlier is replaced along
     * with the ads settings.
     */
    private static void houseAds(boolean enabled, int periodicity) {
        Settings settings = new Settings();
        settings.setAdsSettings(new VaughanAdsSettings(enabled, periodicity));
        SettingsData.saveSettings(settings);
    }

    /**
     * Loads the main interstitial and idles the looper so its load finishes; most step and time
     * tests need an ad ready before a trigger can show one.
     */
    private void cacheMainInterstitial() {
        AdvertisingUtils.createInterstitialAd(activity, MAIN_AD);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepsShowTheAdOnTheNthTriggerAndThenCountAgain() {
        cacheMainInterstitial();
        AdvertisingData.saveExternalAdEvents(new ExternalAdEvent[]{
                event("CHANGE_SECTION", true, 3, 0), event("OPEN_APP", true, 60, 0)});
        int shown = InterstitialAd.getShownCount();

        // With a periodicity of 3, integer division gives the expected extra shows: triggers 1 and
        // 2 add 0, trigger 3 adds 1, triggers 4 and 5 stay at 1, and trigger 6 adds a second.
        for (int trigger = 1; trigger <= 6; trigger++) {
            AdvertisingUtils.handleExternalAdBySteps("CHANGE_SECTION", activity);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("trigger " + trigger, shown + trigger / 3, InterstitialAd.getShownCount());
        }
        // Showing an ad restarts the time count of every event.
        long openAppShown = AdvertisingData.getExternalAdEventByName("OPEN_APP").getLastShown();
        // OPEN_APP was saved with lastShown 0, so a value less than a minute old proves that the
        // CHANGE_SECTION show rewrote it.
        assertTrue(System.currentTimeMillis() - openAppShown < 60000);
    }

    @Test
    public void timeShowsTheAdOnlyOncePeriodicityMinutesHavePassed() {
        cacheMainInterstitial();
        long now = System.currentTimeMillis();
        // Shown 9 minutes ago against a periodicity of 10 minutes, so the first call must not show
        // anything.
        AdvertisingData.saveExternalAdEvent(event("OPEN_APP", true, 10, now - TimeUnit.MINUTES.toMillis(9)));
        int shown = InterstitialAd.getShownCount();

        AdvertisingUtils.handleExternalAdByTime("OPEN_APP", activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, InterstitialAd.getShownCount());

        // Saving it again at 11 minutes ago puts it past the 10 minute periodicity, so the same
        // call now shows an ad.
        AdvertisingData.saveExternalAdEvent(event("OPEN_APP", true, 10, now - TimeUnit.MINUTES.toMillis(11)));
        AdvertisingUtils.handleExternalAdByTime("OPEN_APP", activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(InterstitialAd.getShownCount() > shown);
        // The show stamps the event with the current time, so its lastShown is at least the 'now'
        // taken before the calls.
        assertTrue(AdvertisingData.getExternalAdEventByName("OPEN_APP").getLastShown() >= now);
    }

    /** With no ad loaded yet, opening a question shows the question ad alone, and only once. */
    @Test
    public void openQuestionShowsOnlyTheQuestionAd() {
        // lastShown 0 puts the last show far more than 10 minutes back, and no main interstitial
        // is cached in this test.
        AdvertisingData.saveExternalAdEvent(event("OPEN_QUESTION", true, 10, 0));
        int shown = InterstitialAd.getShownCount();

        AdvertisingUtils.handleExternalAdByTime("OPEN_QUESTION", activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, InterstitialAd.getShownCount());
        assertEquals("ca-app-pub-0000000000000000/1111111111", InterstitialAd.getLastShownAdUnitId());

        // The first show restamped lastShown, so this second call falls inside the 10 minute
        // periodicity and the count stays the same.
        AdvertisingUtils.handleExternalAdByTime("OPEN_QUESTION", activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, InterstitialAd.getShownCount());
    }

    @Test
    public void disabledEventsNeverShowAnAd() {
        cacheMainInterstitial();
        // Periodicity 0 would allow a show on any trigger, so only the disabled flag can be
        // holding both events back.
        AdvertisingData.saveExternalAdEvents(new ExternalAdEvent[]{
                event("OPEN_APP", false, 0, 0), event("CHANGE_SECTION", false, 0, 0)});
        int shown = InterstitialAd.getShownCount();

        AdvertisingUtils.handleExternalAdByTime("OPEN_APP", activity);
        AdvertisingUtils.handleExternalAdBySteps("CHANGE_SECTION", activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shown, InterstitialAd.getShownCount());
    }

    @Test
    public void houseAdNeedsTheSettingAndThePeriodicity() {
        // A slot last shown at 0 passes any periodicity, so the null result that follows can come
        // only from the disabled setting.
        AdvertisingData.saveVaughanAdSlots(new VaughanAdSlot[]{slot("a", 0)});
        houseAds(false, 0);
        assertNull(AdvertisingUtils.handleVaughanAd());

        houseAds(true, 30);
        assertNotNull(AdvertisingUtils.handleVaughanAd());
        // The previous call stamped the slot as just shown, and with only one slot stored, none
        // can pass the 30 minute periodicity.
        assertNull("not again within 30 minutes", AdvertisingUtils.handleVaughanAd());
    }

    @Test
    public void houseAdSlotsTakeTurnsLongestAgoFirst() {
        long now = System.currentTimeMillis();
        // The slots were shown 1, 5 and 9 seconds ago; periodicity 0 lets every call return one.
        AdvertisingData.saveVaughanAdSlots(new VaughanAdSlot[]{
                slot("recent", now - 1000), slot("older", now - 5000), slot("oldest", now - 9000)});
        houseAds(true, 0);

        // Each pick is restamped as the newest, so the calls go from 9 seconds ago to 5 to 1:
        // oldest, older, recent.
        assertEquals("oldest", AdvertisingUtils.handleVaughanAd().getId());
        assertEquals("older", AdvertisingUtils.handleVaughanAd().getId());
        assertEquals("recent", AdvertisingUtils.handleVaughanAd().getId());
    }

    @Test
    public void fetchedEventsAndSlotsKeepTheirLocalCounters() {
        // Local counters: CHANGE_SECTION has counted 3 steps and was last shown at 1234; slot "a"
        // was last shown at 4321.
        ExternalAdEvent counted = event("CHANGE_SECTION", true, 5, 1234);
        counted.setLastStep(3);
        AdvertisingData.saveExternalAdEvent(counted);
        AdvertisingData.saveVaughanAdSlot(slot("a", 4321));

        // These stand in for a fresh fetch with new periodicity 7 and zeroed counters, saved
        // through the bulk methods used for fetched lists.
        AdvertisingData.saveExternalAdEvents(new ExternalAdEvent[]{event("CHANGE_SECTION", true, 7, 0)});
        AdvertisingData.saveVaughanAdSlots(new VaughanAdSlot[]{slot("a", 0)});

        ExternalAdEvent stored = AdvertisingData.getExternalAdEventByName("CHANGE_SECTION");
        // The fetched periodicity wins, while lastStep and lastShown keep the local values 3 and
        // 1234 instead of the fetched 0s.
        assertEquals(7, stored.getPeriodicity());
        assertEquals(3, stored.getLastStep());
        assertEquals(1234, stored.getLastShown());
        assertEquals(4321, AdvertisingData.getVaughanAdSlotById("a").getLastShown());
    }
}
