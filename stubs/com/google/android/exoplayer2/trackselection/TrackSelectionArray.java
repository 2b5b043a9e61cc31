// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.trackselection.TrackSelectionArray
// (2.7/2.8 API): only named in Player.EventListener.onTracksChanged, which the stand-in player never
// calls.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
