/*
 * Tests control of the playing radio from outside the app: the notification's action button, the
 * noisy-audio broadcast and the notification's session activity. Each test first calls play(),
 * which opens the main screen, suppresses the house ad and waits until the notification is
 * ongoing. The steps the Android system would do between the notification and the service are
 * repeated by hand: redelivering the started intent, calling the session callback and looking up
 * the session's PendingIntent.
 */
package es.quadaren.vaughanradio.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.support.v4.media.session.MediaSessionCompat;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.Test;

import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import es.quadaren.vaughanradio.services.StreamingService;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.NotificationActivity;
import es.quadaren.vaughanradio.ui.activities.SplashActivity;

/**
 * The player notification's button, unplugged headphones and a tap on the notification
 * control the radio from outside the app.
 */
public class ExternalControlTest extends RadioScreenBase {

    private StreamingService play() {
        MainActivity activity = openMain().get();
        // Marks a house ad as just shown, so the play tap below starts the stream instead of
        // opening the ad.
        LiveRadioTest.houseAdJustShown();
        StreamingService service = boundService();
        clickPlayer(activity);
        await("stream plays", () -> LiveRadioTest.ongoing(LiveRadioTest.playerNotification()));
        return service;
    }

    @Test
    public void notificationPauseButtonPausesThroughTheMediaButtonReceiver() throws Exception {
        StreamingService service = play();
        Application app = RuntimeEnvironment.getApplication();

        // While playing, actions[0] is the pause action; sending its PendingIntent starts the
        // service through the media button receiver.
        LiveRadioTest.playerNotification().actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The system's part: the receiver's start request reaches the running service.
        Intent start = shadowOf(app).getNextStartedService();
        // Other service start requests can be queued first, for example from starting playback, so
        // they are skipped until the one with ACTION_MEDIA_BUTTON.
        while (start != null && !Intent.ACTION_MEDIA_BUTTON.equals(start.getAction())) {
            start = shadowOf(app).getNextStartedService();
        }
        assertNotNull("MediaButtonReceiver starts the service", start);
        // Robolectric only records the start, so the intent is passed to the already running
        // service directly; the start id 1 is just a value the call needs.
        service.onStartCommand(start, 0, 1);
        // Robolectric's MediaController does not pass the key on to the session: the system's part.
        Field callback = StreamingService.class.getDeclaredField("mMediaSessionCallback");
        callback.setAccessible(true);
        ((MediaSessionCompat.Callback) callback.get(service)).onMediaButtonEvent(start);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(service.getPlayerStatus().isPlaying());
        // Pausing keeps the notification but clears its ongoing flag.
        assertFalse(LiveRadioTest.ongoing(LiveRadioTest.playerNotification()));
    }

    @Test
    public void unpluggedHeadphonesPause() {
        StreamingService service = play();

        // The same broadcast the system sends when audio output is about to become noisy, for
        // example when headphones are unplugged.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(service.getPlayerStatus().isPlaying());
    }

    @Test
    public void tappingTheNotificationOpensTheApp() {
        play();
        // The notification opens the session activity, which Robolectric's MediaController does
        // not hand on: the pending intent the service gave its session is looked up instead.
        Application app = RuntimeEnvironment.getApplication();
        // The action, component and category must match the intent the service built for its
        // session, or the lookup finds nothing.
        Intent session = new Intent(app, NotificationActivity.class).setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so a non-null result
        // shows the service created one with request code 1247 and this intent.
        PendingIntent sessionActivity = PendingIntent.getActivity(app, 1247, session,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull("the session opens NotificationActivity", sessionActivity);
        Intent tap = shadowOf(sessionActivity).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());

        // Only onCreate is run, which is enough for the activity to forward the tap.
        NotificationActivity opened = Robolectric.buildActivity(NotificationActivity.class, tap).create().get();
        Intent next = shadowOf(opened).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The app is restarted from the splash screen with FLAG_ACTIVITY_CLEAR_TASK, which clears
        // the activities already in the task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
