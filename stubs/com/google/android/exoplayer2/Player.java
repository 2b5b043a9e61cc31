// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.Player (2.7/2.8 API): the playback states
// and Player.EventListener. The listener's methods have empty default bodies.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * A media player.
 */
public interface Player {

    /**
     * Listener of changes in player state.
     */
    interface EventListener {

        default void onTimelineChanged(Timeline timeline, Object manifest, int reason) { }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) { }

        default void onLoadingChanged(boolean isLoading) { }

        /**
         * Called when getPlayWhenReady() or getPlaybackState() changes.
         */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) { }

        default void onRepeatModeChanged(int repeatMode) { }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) { }

        /**
         * Called when an error occurs. The player goes to STATE_IDLE.
         */
        default void onPlayerError(ExoPlaybackException error) { }

        default void onPositionDiscontinuity(int reason) { }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { }

        default void onSeekProcessed() { }
    }

    /**
     * The player does not have any media to play.
     */
    int STATE_IDLE = 1;
    /**
     * The player is opening its media.
     */
    int STATE_BUFFERING = 2;
    /**
     * The player is able to play from its current position.
     */
    int STATE_READY = 3;
    /**
     * The player has finished playing the media.
     */
    int STATE_ENDED = 4;
}
