// Stand-in for Google Play services' com.google.android.gms.common.api.Status: the outcome of the
// stand-in Google sign-in.
package com.google.android.gms.common.api;

/**
 * Represents the results of work.
 */
public final class Status {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }
}
