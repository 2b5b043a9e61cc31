// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient: only its
// OnConnectionFailedListener interface, which nothing in the stand-ins calls.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {

    /**
     * Provides callbacks for scenarios that result in a failed attempt to connect the client.
     */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
