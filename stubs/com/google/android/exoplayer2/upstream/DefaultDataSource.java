// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DefaultDataSource (2.7/2.8
// API): http(s) URIs are opened with HttpURLConnection, file:// URIs and plain paths from disk.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A DataSource that reads http(s) URIs and local files. An HTTP status outside 2xx throws.
 */
public final class DefaultDataSource implements DataSource {

    private final String userAgent;

    private HttpURLConnection connection;
    private InputStream stream;

    public DefaultDataSource(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public long open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                close();
                throw new IOException("Response code: " + code);
            }
            stream = connection.getInputStream();
            long length = connection.getContentLength();
            return length >= 0 ? length : C.LENGTH_UNSET;
        }
        // file:// URIs and plain paths
        File file = new File(scheme == null ? uri.toString() : uri.getPath());
        stream = new FileInputStream(file);
        return file.length();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        try {
            if (stream != null) {
                stream.close();
            }
        } finally {
            stream = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
    }
}
