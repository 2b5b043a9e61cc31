// Stand-in for ExoPlayer 2's ext-okhttp
// com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory (2.7/2.8 API).
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DataSource;

import okhttp3.Call;

/**
 * A DataSource.Factory that produces OkHttpDataSource instances.
 */
public final class OkHttpDataSourceFactory implements DataSource.Factory {

    private final Call.Factory callFactory;
    private final String userAgent;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public OkHttpDataSource createDataSource() {
        // Unlike the library's factory, no default request properties reach the created source.
        return new OkHttpDataSource(callFactory, userAgent);
    }
}
