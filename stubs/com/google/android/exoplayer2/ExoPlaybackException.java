// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ExoPlaybackException (2.7/2.8 API): the
// error the stand-in player reports when its media can't be opened.
package com.google.android.exoplayer2;

/**
 * Thrown when a non-recoverable playback failure occurs.
 */
public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
