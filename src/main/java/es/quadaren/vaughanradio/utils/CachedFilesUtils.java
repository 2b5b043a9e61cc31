/*
 * Builds on-disk locations under the app's private files directory for cached broadcaster avatars
 * and for the image and audio files of each advertising slot. It also deletes cached files by id
 * prefix and streams an OkHttp response body into a file. Avatar files are named id-updatedAt
 * inside the broadcaster directory, so a newer update time yields a new file name, and
 * clearCachedFilesById with the id removes the older copies. Path builders return null for a null
 * broadcaster or slot; they only build File objects and create no directories.
 */
package es.quadaren.vaughanradio.utils;

import android.content.Context;
import android.util.Log;

import es.quadaren.vaughanradio.models.programs.Broadcaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class CachedFilesUtils {

    private static final String TAG = CachedFilesUtils.class.getCanonicalName();

    private static final String PATH_NAME_BROADCASTER = "broadcaster";
    private static final String PATH_NAME_ADVERTISING = "advertising";
    private static final String VAUGHAN_AD_IMAGE = "image";
    private static final String VAUGHAN_AD_AUDIO = "audio";

    public static File getBroadcasterAvatarDirectory(Context context) {
        return new File(context.getFilesDir() + File
                .separator + PATH_NAME_BROADCASTER);
    }

    public static File getBroadcasterAvatarFile(Context context, Broadcaster broadcaster) {
        if (broadcaster == null) return null;
        
        // For example, id 42 updated at t gives files/broadcaster/42-t; if getUpdatedAt returns
        // null, string concatenation makes the name end in -null.
        return new File(getBroadcasterAvatarDirectory(context) + File.separator + broadcaster.getId()
                + "-" + broadcaster.getUpdatedAt());
    }

    public static File getVaughanAdSlotDirectory(Context context, String slot) {
        if (slot == null) return null;
        return new File(context.getFilesDir() + File
                .separator + PATH_NAME_ADVERTISING + File.separator + slot);
    }

    public static File getVaughanAdSlotImage(Context context, String slot) {
        if (slot == null) return null;
        // The slot directory uses the same null guard, so a non-null slot here always yields a
        // non-null directory to build on.
        return new File(getVaughanAdSlotDirectory(context, slot).getAbsolutePath() + File
                .separator + VAUGHAN_AD_IMAGE);
    }

    public static File getVaughanAdSlotAudio(Context context, String slot) {
        if (slot == null) return null;
        return new File(getVaughanAdSlotDirectory(context, slot).getAbsolutePath() + File
                .separator + VAUGHAN_AD_AUDIO);
    }

    public static void clearCachedFilesById(String filesPath, String fileId) {
        if (filesPath == null) return;
        if (fileId == null) return;

        // Delete files whose name starts with the provided id
        FilenameFilter fileNameFilter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Matching is by name prefix, which catches every id-updatedAt version stored for
                // one id.
                return name.startsWith(fileId);
            }
        };

        File[] cachedFiles = new File(filesPath).listFiles(fileNameFilter);
        // listFiles returns null when the directory does not exist or cannot be read, and that
        // ends the method quietly; a failed delete is only logged and the loop goes on.
        if (cachedFiles == null) return;
        for (File cachedFile : cachedFiles) {
            if (!cachedFile.delete()) {
                Log.e(TAG, "Can't remove " + cachedFile.getAbsolutePath());
            }
        }
    }

    /**
     * Copies the body in 4 KB chunks and returns true once everything is written and flushed. Any
     * I/O error while opening, reading or writing is logged and returns false, and the outer catch
     * handles errors thrown while closing. contentLength may be -1 when the length is unknown; it
     * is used only in the debug log.
     */
    public static boolean storeFileFromRequest(ResponseBody body, String filePath) {
        try {
            byte[] buffer = new byte[4096];
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;
            InputStream is = null;
            OutputStream os = null;
            try {
                File fileFinalDestination = new File(filePath);

                is = body.byteStream();
                os = new FileOutputStream(fileFinalDestination);

                while (true) {
                    int read = is.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    os.write(buffer, 0, read);

                    // Progress feedback
                    fileSizeDownloaded += read;
                    Log.d(TAG, "storeFileFromRequest: " + fileSizeDownloaded + " of " + fileSize);
                }
                os.flush();
                return true;
            } catch (IOException e) {
                Log.e(TAG, "storeFileFromRequest: " + e.toString());
                return false;
            } finally {
                // Closing happens in finally, so the streams are released on both the success and
                // the error return.
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "storeFileFromRequest: " + e.toString());
            return false;
        }
    }
}
