// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ExoPlayerFactory (2.7/2.8 API).
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * A factory for SimpleExoPlayer instances.
 */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() { }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
