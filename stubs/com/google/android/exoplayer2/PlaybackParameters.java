// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.PlaybackParameters (2.7/2.8 API): only
// named in Player.EventListener.onPlaybackParametersChanged, which the stand-in player never calls.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
