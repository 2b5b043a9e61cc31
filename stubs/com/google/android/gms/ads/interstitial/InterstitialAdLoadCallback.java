// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
// (Play services ads).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Callback to be invoked when an interstitial ad finishes loading.
 */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) { }

    public void onAdFailedToLoad(LoadAdError loadAdError) { }
}
