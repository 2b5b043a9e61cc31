// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.extractor.ExtractorsFactory (2.7/2.8
// API): the stand-in player reads no container format but a WAV header.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
