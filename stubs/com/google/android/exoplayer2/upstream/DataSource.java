// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DataSource (2.7/2.8 API),
// reduced to what the stand-in player needs: open a URI, read from it, close it. The real one opens
// a DataSpec; nothing in the app calls a DataSource itself.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

/**
 * A component from which streams of data can be read.
 */
public interface DataSource {

    /**
     * A factory for DataSource instances.
     */
    interface Factory {
        DataSource createDataSource();
    }

    /**
     * Opens the source to read the given URI. An unreachable source or an HTTP error status throws.
     */
    void open(Uri uri) throws IOException;

    /**
     * Reads up to length bytes into buffer at offset.
     *
     * @return the number of bytes read, or -1 at the end of the data.
     */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
