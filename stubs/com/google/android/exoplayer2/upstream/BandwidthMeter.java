// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.BandwidthMeter (2.7/2.8 API):
// nothing is measured.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
