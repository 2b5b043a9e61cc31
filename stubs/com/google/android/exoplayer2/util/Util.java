// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.util.Util (2.7/2.8 API): getUserAgent
// only.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {

    private Util() { }

    /**
     * Returns a user agent string of the form "applicationName/versionName (Linux;Android release)
     * ExoPlayerLib/2.8.4".
     */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") ExoPlayerLib/2.8.4";
    }
}
