// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd (Play
// services ads). There is no ad server: load() always succeeds on the main looper, and show() only
// records that the ad was shown (getShownCount, getLastShownAdUnitId).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * A full-screen ad.
 */
public class InterstitialAd {

    private static int shownCount = 0;
    private static String lastShownAdUnitId = null;

    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an ad for adUnitId; the callback's onAdLoaded is called on the main looper.
     */
    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    /**
     * Records that this ad was shown.
     */
    public void show(Activity activity) {
        synchronized (InterstitialAd.class) {
            shownCount++;
            lastShownAdUnitId = adUnitId;
        }
    }

    /**
     * Stand-in only: how many times show() was called in this process.
     */
    public static synchronized int getShownCount() {
        return shownCount;
    }

    /**
     * Stand-in only: the ad unit id of the ad last shown, or null.
     */
    public static synchronized String getLastShownAdUnitId() {
        return lastShownAdUnitId;
    }
}
