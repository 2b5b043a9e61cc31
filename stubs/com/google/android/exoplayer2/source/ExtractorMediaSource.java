// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.ExtractorMediaSource (2.7/2.8
// API): holds the media URI and the DataSource.Factory the stand-in player opens it with.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Provides one period that loads data from a Uri.
 */
public final class ExtractorMediaSource implements MediaSource {

    /**
     * Listener of ExtractorMediaSource events; the stand-in reports none.
     */
    public interface EventListener {
    }

    /**
     * Factory for ExtractorMediaSources.
     */
    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory, null, null, null);
        }
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                ExtractorsFactory extractorsFactory, Handler eventHandler,
                                EventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /**
     * Stand-in only: the URI the player opens.
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * Stand-in only: the factory of the DataSource the player opens the URI with.
     */
    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }
}
