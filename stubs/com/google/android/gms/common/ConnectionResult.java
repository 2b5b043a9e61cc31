// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult: the SUCCESS
// status code.
package com.google.android.gms.common;

/**
 * Contains the error codes of a connection to Google Play services.
 */
public final class ConnectionResult {

    /**
     * The connection was successful.
     */
    public static final int SUCCESS = 0;
}
