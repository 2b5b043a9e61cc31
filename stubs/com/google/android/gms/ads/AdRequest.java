// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (Play services ads): there is
// no ad server here, so a request carries nothing.
package com.google.android.gms.ads;

/**
 * An ad request.
 */
public class AdRequest {

    private AdRequest() { }

    /**
     * Builds an AdRequest.
     */
    public static final class Builder {

        public Builder() { }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
