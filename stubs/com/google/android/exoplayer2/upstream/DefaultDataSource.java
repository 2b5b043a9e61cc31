// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DefaultDataSource (2.7/2.8
// API): reads file:// URIs from disk, the only kind the app hands it.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A DataSource that reads local files.
 */
public final class DefaultDataSource implements DataSource {

    private InputStream stream;

    @Override
    public void open(Uri uri) throws IOException {
        stream = new FileInputStream(uri.getPath());
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
            stream = null;
        }
    }
}
