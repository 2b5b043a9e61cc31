// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (Play services ads): the
// error an InterstitialAdLoadCallback receives. The stand-in's loads never fail.
package com.google.android.gms.ads;

/**
 * An error that occurred while loading an ad.
 */
public final class LoadAdError {

    private LoadAdError() { }
}
