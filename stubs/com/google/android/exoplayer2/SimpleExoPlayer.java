// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.SimpleExoPlayer (2.7/2.8 API). Audio
// output is a device, so this player plays nothing: prepare opens the media URI through the media
// source's DataSource.Factory on a background thread (so an unreachable source or an HTTP error
// reports onPlayerError), reads a WAV header for the duration, then goes STATE_READY. The position
// advances with SystemClock while playWhenReady is set and the state is READY, and a media with a
// known duration goes STATE_ENDED when the position reaches it. Events reach the listeners on the
// main looper.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A player that reports the states and position of playing one media source.
 */
public class SimpleExoPlayer implements Player {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            onEnded();
        }
    };

    private boolean playWhenReady = false;
    private int playbackState = STATE_IDLE;
    private long durationMs = C.TIME_UNSET;
    // Position at clockStartMs; while running, the elapsed time since then is added.
    private long positionMs = 0;
    private long clockStartMs = 0;
    // Incremented by prepare, stop and release, so the result of an earlier preparation is dropped.
    private int preparation = 0;

    SimpleExoPlayer() { }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Opens the media source's URI on a background thread. The outcome (STATE_READY or
     * onPlayerError) is reported on the main looper.
     */
    public void prepare(MediaSource mediaSource) {
        final ExtractorMediaSource source = (ExtractorMediaSource) mediaSource;
        final int thisPreparation = ++preparation;
        mainHandler.removeCallbacks(endRunnable);
        positionMs = 0;
        clockStartMs = SystemClock.elapsedRealtime();
        durationMs = C.TIME_UNSET;
        setState(STATE_BUFFERING);

        new Thread(new Runnable() {
            @Override
            public void run() {
                long duration = C.TIME_UNSET;
                Exception error = null;
                DataSource dataSource = source.getDataSourceFactory().createDataSource();
                try {
                    dataSource.open(source.getUri());
                    duration = readWavDurationMs(dataSource);
                } catch (IOException | RuntimeException e) {
                    error = e;
                } finally {
                    try {
                        dataSource.close();
                    } catch (IOException ignored) {
                        // Nothing more is read from it.
                    }
                }
                final long preparedDuration = duration;
                final Exception preparedError = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPrepared(thisPreparation, preparedDuration, preparedError);
                    }
                });
            }
        }, "SimpleExoPlayer").start();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            foldClock();
            this.playWhenReady = playWhenReady;
            scheduleEnd();
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * Nothing to do: there is no audio output.
     */
    public void setVolume(float audioVolume) {
    }

    public void seekTo(long positionMs) {
        long position = Math.max(0, positionMs);
        if (durationMs != C.TIME_UNSET && position > durationMs) {
            position = durationMs;
        }
        this.positionMs = position;
        clockStartMs = SystemClock.elapsedRealtime();
        scheduleEnd();
    }

    public long getCurrentPosition() {
        long position = positionMs;
        if (isRunning()) {
            position += SystemClock.elapsedRealtime() - clockStartMs;
        }
        if (durationMs != C.TIME_UNSET && position > durationMs) {
            position = durationMs;
        }
        return position;
    }

    /**
     * The duration of a WAV media from its header, else C.TIME_UNSET.
     */
    public long getDuration() {
        return durationMs;
    }

    /**
     * Goes to STATE_IDLE, keeping the position. A preparation still running is dropped.
     */
    public void stop() {
        preparation++;
        mainHandler.removeCallbacks(endRunnable);
        foldClock();
        setState(STATE_IDLE);
    }

    /**
     * Drops any preparation still running; no more events are reported.
     */
    public void release() {
        preparation++;
        mainHandler.removeCallbacks(endRunnable);
        foldClock();
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    private void onPrepared(int thisPreparation, long duration, Exception error) {
        if (thisPreparation != preparation) {
            return;
        }
        if (error != null) {
            playbackState = STATE_IDLE;
            ExoPlaybackException exception = new ExoPlaybackException(error);
            for (Player.EventListener listener : listeners) {
                listener.onPlayerError(exception);
            }
            return;
        }
        durationMs = duration;
        clockStartMs = SystemClock.elapsedRealtime();
        setState(STATE_READY);
    }

    private void onEnded() {
        foldClock();
        setState(STATE_ENDED);
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            scheduleEnd();
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }

    private boolean isRunning() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private void foldClock() {
        positionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        mainHandler.removeCallbacks(endRunnable);
        if (isRunning() && durationMs != C.TIME_UNSET) {
            mainHandler.postDelayed(endRunnable, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    /**
     * Reads a RIFF/WAVE header: the duration is the data chunk's size over the fmt chunk's byte
     * rate. Anything else gives C.TIME_UNSET.
     */
    private static long readWavDurationMs(DataSource dataSource) throws IOException {
        byte[] header = new byte[12];
        if (!readFully(dataSource, header, 12)
                || !"RIFF".equals(new String(header, 0, 4, "US-ASCII"))
                || !"WAVE".equals(new String(header, 8, 4, "US-ASCII"))) {
            return C.TIME_UNSET;
        }
        long byteRate = 0;
        byte[] chunkHeader = new byte[8];
        while (readFully(dataSource, chunkHeader, 8)) {
            String chunkId = new String(chunkHeader, 0, 4, "US-ASCII");
            long chunkSize = littleEndianInt(chunkHeader, 4);
            if ("data".equals(chunkId)) {
                return byteRate > 0 ? chunkSize * 1000 / byteRate : C.TIME_UNSET;
            }
            long toSkip = chunkSize + (chunkSize % 2);
            if ("fmt ".equals(chunkId) && chunkSize >= 16) {
                byte[] format = new byte[16];
                if (!readFully(dataSource, format, 16)) {
                    return C.TIME_UNSET;
                }
                byteRate = littleEndianInt(format, 8);
                toSkip -= 16;
            }
            if (!skip(dataSource, toSkip)) {
                return C.TIME_UNSET;
            }
        }
        return C.TIME_UNSET;
    }

    private static boolean readFully(DataSource dataSource, byte[] buffer, int length) throws IOException {
        int offset = 0;
        while (offset < length) {
            int read = dataSource.read(buffer, offset, length - offset);
            if (read < 0) {
                return false;
            }
            offset += read;
        }
        return true;
    }

    private static boolean skip(DataSource dataSource, long length) throws IOException {
        byte[] scratch = new byte[4096];
        while (length > 0) {
            int read = dataSource.read(scratch, 0, (int) Math.min(scratch.length, length));
            if (read < 0) {
                return false;
            }
            length -= read;
        }
        return true;
    }

    private static long littleEndianInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFFL)
                | (bytes[offset + 1] & 0xFFL) << 8
                | (bytes[offset + 2] & 0xFFL) << 16
                | (bytes[offset + 3] & 0xFFL) << 24;
    }
}
