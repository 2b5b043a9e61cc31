// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.Timeline (2.7/2.8 API): only named in
// Player.EventListener.onTimelineChanged, which the stand-in player never calls.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
