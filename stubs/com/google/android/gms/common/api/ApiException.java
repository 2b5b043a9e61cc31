// Stand-in for Google Play services' com.google.android.gms.common.api.ApiException: the exception of
// a failed stand-in sign-in Task.
package com.google.android.gms.common.api;

/**
 * Exception to be returned by a Task when a call to Google Play services has failed.
 */
public class ApiException extends Exception {

    public ApiException(Status status) {
        super(status.getStatusCode() + ": ");
    }
}
