// Stand-in for ExoPlayer 2's ext-okhttp com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
// (2.7/2.8 API): opens an http(s) URI with the given OkHttp Call.Factory and user agent.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An HTTP DataSource that delegates to OkHttp. A response status outside 2xx throws.
 */
public class OkHttpDataSource implements DataSource {

    private final Call.Factory callFactory;
    private final String userAgent;

    private Response response;
    private InputStream stream;

    public OkHttpDataSource(Call.Factory callFactory, String userAgent) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public void open(Uri uri) throws IOException {
        Request request = new Request.Builder()
                .url(uri.toString())
                .header("User-Agent", userAgent)
                .build();
        response = callFactory.newCall(request).execute();
        if (!response.isSuccessful()) {
            int code = response.code();
            close();
            throw new IOException("Response code: " + code);
        }
        stream = response.body().byteStream();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (response != null) {
            response.close();
            response = null;
        }
        stream = null;
    }
}
