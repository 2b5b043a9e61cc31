/*
 * Answers whether the app can reach the network, in two tiers. isConnected is a cheap check of the
 * system's active network and reports offline while the device dozes and the app is not exempt
 * from battery optimization. isOnline adds a real HTTP request and counts as online only when that
 * request comes back as an empty 204 response.
 */
package es.quadaren.vaughanradio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {
    private static final String TEST_CONNECTION_HOST = "http://clients3.google.com/generate_204";
    private static final String TEST_CONNECTION_USER_AGENT = "Android";
    private static final String TEST_CONNECTION_USER_CONNECTION = "close";
    private static final int TEST_CONNECTION_TIMEOUT = 15000;

    private static boolean isDozing(final Context context) {
        // Checks if the device is in doze mode and the application is not exempt from battery optimizations.
        boolean isDozing = false;
        // Doze exists only from API 23, so earlier devices always report false here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager.isDeviceIdleMode()
                    && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                isDozing = true;
            }
        }
        return isDozing;
    }

    public static boolean isConnected(final Context context) {
        if (NetworkUtils.isDozing(context)) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static boolean isOnline(final Context context) {
        if (!isConnected(context)) {
            return false;
        }
        HttpURLConnection urlc = null;
        try {
            // The system property, when it is set, replaces the default probe URL.
            urlc = (HttpURLConnection) (new URL(System.getProperty("vaughanradio.connection.test.url", TEST_CONNECTION_HOST)).openConnection());
            urlc.setRequestProperty("User-Agent", TEST_CONNECTION_USER_AGENT);
            urlc.setRequestProperty("Connection", TEST_CONNECTION_USER_CONNECTION);
            // Connect and read timeouts of 15000 ms each mean this call can block for about 30 s,
            // so it must run off the main thread.
            urlc.setConnectTimeout(TEST_CONNECTION_TIMEOUT);
            urlc.setReadTimeout(TEST_CONNECTION_TIMEOUT);
            urlc.connect();
            // Any other status code, or a non-empty body, counts as offline, and any IOException
            // falls through to the final false.
            return (urlc.getResponseCode() == 204 && urlc.getContentLength() == 0);

        } catch (IOException e) {
        } finally {
            if (urlc != null) {
                urlc.disconnect();
            }
        }
        return false;
    }
}
