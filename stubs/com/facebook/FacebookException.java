// Stand-in for the Facebook SDK's com.facebook.FacebookException.
package com.facebook;

/**
 * Represents an error condition specific to the Facebook SDK.
 */
public class FacebookException extends RuntimeException {
}
