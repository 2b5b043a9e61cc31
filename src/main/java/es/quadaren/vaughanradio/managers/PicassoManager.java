/*
 * Creates the Picasso lazily under the class lock on the first getInstance call, then returns that
 * same object to every caller.
 */
package es.quadaren.vaughanradio.managers;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

/**
 * The app's one Picasso, downloading through OkHttp 3 with its disk cache.
 */
public class PicassoManager {

    private static Picasso mInstance;

    public static synchronized Picasso getInstance(Context context) {
        if (mInstance == null) {
            // The static instance holds the application context rather than the caller's, so it
            // keeps no activity alive.
            Context applicationContext = context.getApplicationContext();
            mInstance = new Picasso.Builder(applicationContext)
                    .downloader(new OkHttp3Downloader(applicationContext))
                    .build();
        }
        return mInstance;
    }
}
