/*
 * Tests the live radio screen against the test server: the programme shown, play and pause of the
 * stream and the scheduled programme refresh. The programme on air is fetched directly from the
 * server and compared with the texts under the player view. The playback checks bind to
 * StreamingService, tap the player button and poll the player notification, which is looked up by
 * its id. Its static helpers are also used by the other test classes in this package to suppress
 * the house ad and to inspect the notification.
 */
package es.quadaren.vaughanradio.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.widget.ImageView;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.TagConstraint;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.AdvertisingData;
import es.quadaren.vaughanradio.jobs.programs.FetchCurrentProgramJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.advertising.VaughanAdSlot;
import es.quadaren.vaughanradio.services.StreamingService;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.utils.ProgramUtils;

/**
 * The live radio screen shows the programme on air, its button plays and pauses
 * the stream the server names, and playing schedules the programme refresh.
 */
public class LiveRadioTest extends RadioScreenBase {

    /** Opened a second time, the screen takes the broadcaster's avatar from its cached file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void radioScreenShowsTheProgrammeOnAir() throws Exception {
        MainActivity activity = reopenMain().get();

        // The expected programme comes from the same server endpoint the app reads, so the test
        // does not hard-code a name.
        JsonObject onAir = get("programs/current");
        String shown = texts(activity.findViewById(R.id.player));
        assertTrue(shown, shown.contains(onAir.get("name").getAsString()));
        JsonObject broadcaster = onAir.getAsJsonObject("broadcaster");
        assertTrue(shown, shown.contains(broadcaster.get("first_name").getAsString()));
        // The avatar comes from the file the first opening cached; a null drawable means the
        // cached file was not used.
        assertNotNull(((ImageView) activity.findViewById(R.id.broadcaster_avatar)).getDrawable());

        // While playing, the media session shows the avatar as album art.
        houseAdJustShown();
        StreamingService service = boundService();
        clickPlayer(activity);
        await("album art", () -> albumArt(service) != null);
    }

    /** The first play after install plays the radio's stream, before the server has named one. */
    @Test
    public void playButtonPlaysTheServersStreamAndPausesIt() {
        MainActivity activity = openMain().get();
        houseAdJustShown();
        StreamingService service = boundService();

        clickPlayer(activity);
        await("stream plays", () -> service.getPlayerStatus().isPlaying() && ongoing(playerNotification()));
        // The stream address is the server base URL plus the app's default radio stream path.
        assertEquals(server.getBaseUrl() + "getAudio?url=streaming/directo.wav",
                service.getPlayerStatus().getStreamingUri().toString());
        assertEquals(activity.getString(R.string.media_action_pause), playerNotification().actions[0].title);

        // Pausing takes effect within the click, so it needs no await as starting does.
        clickPlayer(activity);
        assertFalse(service.getPlayerStatus().isPlaying());
        assertEquals(activity.getString(R.string.media_action_play), playerNotification().actions[0].title);

        // Swiped away while paused: the paused notification goes with the service.
        service.onTaskRemoved(null);
        // After the task is removed while paused, no notification is left under the player's id.
        assertNull(playerNotification());
    }

    @Test
    public void playingSchedulesTheProgrammeRefreshForTheEndOfTheProgramme() {
        MainActivity activity = openMain().get();
        houseAdJustShown();
        StreamingService service = boundService();
        clickPlayer(activity);
        await("stream plays", () -> ongoing(playerNotification()));
        // The refresh is expected two seconds after the current programme ends; the assert allows
        // 5000 ms either way for the time spent playing.
        long expected = ProgramUtils.getTimeToFinishCurrentProgram() + 2000;

        List<Job> refresh = new ArrayList<>();
        long end = System.currentTimeMillis() + 5000;
        // The job may be added after playback starts, so the job manager is polled every 50 ms for
        // up to 5 seconds.
        while (refresh.isEmpty() && System.currentTimeMillis() < end) {
            // Cancelling by tag both finds the refresh job and removes it, so it never runs later
            // in the test.
            refresh.addAll(offMainThread(() -> VaughanJobManager.getInstance()
                    .cancelJobs(TagConstraint.ANY, "AUTO_REFRESH_CURRENT_PROGRAM").getCancelledJobs()));
            sleep(50);
        }
        assertEquals(1, refresh.size());
        assertTrue(refresh.get(0) instanceof FetchCurrentProgramJob);
        assertEquals(expected, refresh.get(0).getDelayInMs(), 5000);
        assertTrue(service.getPlayerStatus().isPlaying());
    }

    /** A house ad was just shown, so a play tap starts the stream at once. */
    static void houseAdJustShown() {
        // Needs a stored slot to show; with none, the null result throws here.
        VaughanAdSlot slot = AdvertisingData.getVaughanAdSlotToShow();
        // With the chosen slot stamped as just shown, the house ad periodicity holds the ad back
        // on the next play tap.
        slot.setLastShown(System.currentTimeMillis());
        AdvertisingData.saveVaughanAdSlot(slot);
    }

    /**
     * Robolectric's MediaController holds no metadata (the system's part), so what the service
     * gives its session is read.
     */
    private static Bitmap albumArt(StreamingService service) {
        try {
            // Read by field name, so renaming the builder field in StreamingService breaks this
            // test.
            Field metadata = StreamingService.class.getDeclaredField("mMetadataBuilder");
            metadata.setAccessible(true);
            return ((MediaMetadataCompat.Builder) metadata.get(service)).build()
                    .getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);
        } catch (ReflectiveOperationException e) {
            // Turns a missing or inaccessible field into a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    static Notification playerNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The player notification is posted under id 1247; the result is null once it has been
        // removed.
        return shadowOf(manager).getNotification(1247);
    }

    static boolean ongoing(Notification notification) {
        // Null counts as not ongoing, so callers can pass the result of playerNotification()
        // straight in.
        return notification != null && (notification.flags & Notification.FLAG_ONGOING_EVENT) != 0;
    }

    private static JsonObject get(String path) throws Exception {
        // A plain HTTP request to the test server, outside the app's own networking.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        // The body is read as UTF-8 and must be a JSON object; try-with-resources closes the
        // reader.
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
