/*
 * Tests StreamingService's playback rules by calling it directly, without the screens. playRadio()
 * binds the service and starts the radio stream, and each test then toggles content or reports an
 * audio focus change. The results are read from the player status, the player notification and
 * Robolectric's record of the service's foreground state.
 */
package es.quadaren.vaughanradio.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;

import es.quadaren.vaughanradio.services.StreamingService;

/**
 * StreamingService's playback state rules: what a toggle does for the same or another kind of
 * content, and how audio focus changes pause or stop.
 */
public class StreamingServiceRulesTest extends RadioScreenBase {

    /**
     * Set only by playRadio(), so every test calls it before using the service or the radio
     * address.
     */
    private StreamingService service;
    private Uri radio;

    private void playRadio() {
        service = boundService();
        radio = Uri.parse(server.getBaseUrl() + "getAudio?url=streaming/directo.wav");
        // Passing true here makes the status report radio streaming; the podcast toggle below
        // passes false and isRadioStreaming then reads false.
        service.togglePlayerStatus(radio, true, "Radio", "Radio", null, false);
        await("radio plays", () -> LiveRadioTest.ongoing(LiveRadioTest.playerNotification()));
    }

    @Test
    public void toggleSwitchesContentOfAnotherKindAndPausesTheSameKind() {
        playRadio();
        Uri podcast = Uri.parse(server.getBaseUrl() + "getAudio?url=ads/slot-academia/audio.wav");

        // A different address of the other kind switches playback to it instead of pausing the
        // radio.
        service.togglePlayerStatus(podcast, false, "Episodio", "Programa", null, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.getPlayerStatus().isPlaying());
        assertFalse(service.getPlayerStatus().isRadioStreaming());
        assertEquals(podcast, service.getPlayerStatus().getStreamingUri());

        // A toggle with the same content that is already playing pauses it.
        service.togglePlayerStatus(podcast, false, "Episodio", "Programa", null, false);
        assertFalse(service.getPlayerStatus().isPlaying());
    }

    @Test
    public void transientFocusLossPausesAndKeepsTheNotification() {
        playRadio();
        // A transient loss pauses only: the notification stays, no longer ongoing, and is not
        // marked for removal.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(service.getPlayerStatus().isPlaying());
        assertFalse(LiveRadioTest.ongoing(LiveRadioTest.playerNotification()));
        assertFalse(shadowOf(service).getNotificationShouldRemoved());
    }

    @Test
    public void focusLossStopsAndRemovesTheNotification() {
        playRadio();
        // A permanent loss stops playback: the position is reset to 0, the service leaves the
        // foreground and its notification is marked for removal.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(service.getPlayerStatus().isPlaying());
        assertEquals(0, service.getPlayerStatus().getCurrentPosition());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).getNotificationShouldRemoved());
    }
}
