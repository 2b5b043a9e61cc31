// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.trackselection.DefaultTrackSelector
// (2.7/2.8 API): only its constructors; the stand-in player selects nothing.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector() { }

    public DefaultTrackSelector(BandwidthMeter bandwidthMeter) { }
}
