// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
// (2.7/2.8 API).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * A DataSource.Factory that produces DefaultDataSource instances.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent, BandwidthMeter bandwidthMeter) { }

    @Override
    public DefaultDataSource createDataSource() {
        return new DefaultDataSource();
    }
}
