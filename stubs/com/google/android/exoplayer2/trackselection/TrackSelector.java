// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.trackselection.TrackSelector (2.7/2.8
// API): the stand-in player plays its one audio stream and selects nothing.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
