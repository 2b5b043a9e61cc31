/*
 * Tests analytics through real screens and through the upload job, against the in-memory backend.
 * The helpers queue SendAnalyticsLogsJob, store a broadcast tag log, or backdate the last send
 * time kept in AnalyticsData. Each test then drives the activity or the job and checks two things:
 * which logs the backend received and which logs stay in local storage. A Robolectric shadow
 * replaces the device geocoder, so a granted location becomes a fixed postal code. The tests
 * expect an upload once the main activity is destroyed, so they wait for jobs after each lifecycle
 * step.
 */
package es.quadaren.vaughanradio.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.BackendStore;
import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.ScreensTestCase;
import es.quadaren.vaughanradio.data.AnalyticsData;
import es.quadaren.vaughanradio.jobs.analytics.SendAnalyticsLogsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.analytics.AnalyticsInfo;
import es.quadaren.vaughanradio.models.analytics.BroadcastTagLog;
import es.quadaren.vaughanradio.models.analytics.PostalCodeLog;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.fragments.dialogs.AskForLocationModalFragment;
import io.realm.RealmList;

/** Analytics and the location → postal code, with the upload's 12 h and 403 rules. */
public class AnalyticsTest extends ScreensTestCase {

    /**
     * Blocks until the job manager has run the job, so the assertions that follow see its effect.
     * The tests pass true where an upload is needed no matter how recently the last one happened.
     */
    private static void send(boolean force) {
        VaughanJobManager.getInstance().addJobInBackground(new SendAnalyticsLogsJob(force));
        waitForJobs();
    }

    private static void saveTagLog(String eventName) {
        RealmList<RealmString> tags = new RealmList<>();
        tags.add(new RealmString("gramática"));
        AnalyticsData.saveBroadcastTagLog(new BroadcastTagLog(eventName, null, tags));
    }

    /**
     * The L suffix makes the product a long before it is subtracted; for example, 13 h gives 46
     * 800 000 ms back from now.
     */
    private static void lastSentHoursAgo(int hours) {
        AnalyticsInfo info = new AnalyticsInfo(true);
        info.setLastTimeSent(new Date(System.currentTimeMillis() - hours * 3600_000L));
        AnalyticsData.saveAnalyticsInfo(info);
    }

    @Test
    public void screensAndPlaysAreTrackedAndTheTagsListenedToReachTheServer() {
        login();
        onAirAllDay("pr-aula");
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        tapSection(main, R.id.section_promotions);
        // Opening the promotions section must push this exact level1 entry onto the Tag Manager
        // data layer.
        assertTrue(TagManager.getInstance(main).getDataLayer().getPushes()
                .contains(Collections.singletonMap("level1", "what's new")));

        tapSection(main, R.id.section_radio);
        houseAdJustShown();
        main.findViewById(R.id.player_button).performClick();
        waitForJobs();
        // The play tap is expected to log a radio_play event with Firebase Analytics once its jobs
        // finish.
        assertTrue(FirebaseAnalytics.getInstance(main).getLoggedEvents().stream()
                .anyMatch(e -> e.name.equals("radio_play")));

        // Pausing, stopping and destroying the activity is what leads to the upload checked below.
        // Exactly one log must arrive, carrying the logged-in user, the test device id and the
        // tags.
        controller.pause().stop().destroy();
        waitForJobs();
        assertEquals(1, server.getAnalyticsLogs().size());
        BackendStore.AnalyticsLog log = server.getAnalyticsLogs().get(0);
        assertEquals("u-ana-garcia", log.userId);
        assertEquals(DEVICE_ID, log.deviceId);
        // The tags are sent as an array of tag groups; here there is one group holding both tags.
        assertEquals("[[\"gramática\",\"pronunciación\"]]", log.body.get("tags_analytics").toString());
    }

    /** The device's geocoding service: Madrid's centre is in postal code 28013. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Reports a geocoder as available, so the code under test goes on to call getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Always returns one address with a Spanish locale. Only points within 0.01 degrees of the
         * test location get a postal code and a country code. For example, longitude -3.7038 gives
         * |-3.7038 + 3.7038| = 0, which is under 0.01.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(new Locale("es", "ES"));
            if (Math.abs(latitude - 40.4168) < 0.01 && Math.abs(longitude + 3.7038) < 0.01) {
                address.setPostalCode("28013");
                address.setCountryCode("ES");
            }
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void aGrantedLocationEndsAsAPostalCodeLogOnTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        // The GPS provider is enabled and given this point as its last known fix, so any read of
        // the last location returns these coordinates.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.4168);
        here.setLongitude(-3.7038);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        // The location prompt is expected to be showing once the main screen opens, looked up by
        // its canonical class name used as the tag.
        AskForLocationModalFragment ask = (AskForLocationModalFragment) modal(main, AskForLocationModalFragment.class.getCanonicalName());
        ask.getView().findViewById(R.id.modal_button).performClick();
        idle();
        // Grants exactly the permissions the activity asked for. The result is then delivered by
        // calling onRequestPermissionsResult directly, with both entries marked granted.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        main.onRequestPermissionsResult(1957, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        waitForJobs();

        controller.pause().stop().destroy();
        waitForJobs();
        // The first upload's location_analytics array must hold the geocoded postal code and
        // country code.
        JsonObject sent = server.getAnalyticsLogs().get(0).body.getAsJsonArray("location_analytics")
                .get(0).getAsJsonObject();
        assertEquals("28013", sent.get("postal_code").getAsString());
        assertEquals("ES", sent.get("country_code").getAsString());
    }

    @Test
    public void logsAreSentAtMostEveryTwelveHoursUnlessForced() {
        // Eleven hours falls inside the twelve-hour window, so an unforced send uploads nothing
        // and the tag log stays stored. At thirteen hours the same call uploads once and clears
        // the log.
        lastSentHoursAgo(11);
        saveTagLog("e1");
        send(false);
        assertTrue(server.getAnalyticsLogs().isEmpty());
        assertEquals(1, AnalyticsData.getBroadcastTagLogs(null).size());

        lastSentHoursAgo(13);
        send(false);
        assertEquals(1, server.getAnalyticsLogs().size());
        assertTrue(AnalyticsData.getBroadcastTagLogs(null).isEmpty());
    }

    @Test
    public void theServersNotEnoughTimeAnswerDropsThePendingLogs() {
        // The first forced send is the only upload the backend records. The second, made right
        // after it, gets the server's not-enough-time answer. Even so, the pending tag log and
        // postal-code log are expected to be deleted, not kept for a retry.
        saveTagLog("e1");
        send(true);
        saveTagLog("e2");
        AnalyticsData.savePostalCodeLog(new PostalCodeLog("2024-09-03T10:00:00.000Z", null, "28013", "ES"));

        send(true);
        assertEquals(1, server.getAnalyticsLogs().size());
        assertTrue(AnalyticsData.getBroadcastTagLogs(null).isEmpty());
        assertTrue(AnalyticsData.getPostalCodeLogs(null).isEmpty());
    }
}
