/*
 * Reports whether every named permission is currently granted, stopping at the first one that is
 * not. When no permissions are given it returns true.
 */
package es.quadaren.vaughanradio.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsUtils {

    public static boolean permissionsGranted(final Context context, final String... permissions) {
        for (String permission : permissions) {
            boolean permissionGranted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!permissionGranted) {
                return false;
            }
        }
        return true;
    }

}
