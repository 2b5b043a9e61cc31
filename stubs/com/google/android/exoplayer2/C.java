// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.C (2.7/2.8 API): only the constants the
// stand-in player uses. The real library is not available here.
package com.google.android.exoplayer2;

/**
 * Constants.
 */
public final class C {

    /**
     * A duration or time that is not known.
     */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() { }
}
