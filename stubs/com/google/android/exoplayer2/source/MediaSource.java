// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.MediaSource (2.7/2.8 API): what
// SimpleExoPlayer.prepare takes.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
