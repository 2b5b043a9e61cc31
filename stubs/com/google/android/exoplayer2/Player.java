// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.Player (2.7/2.8 API): the playback states
// and Player.EventListener.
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

        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        /**
         * Called when playWhenReady or getPlaybackState() changes.
         */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        /**
         * Called when an error occurs. The player goes to STATE_IDLE.
         */
        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity(int reason);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        void onSeekProcessed();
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
