/*
 * Downloads an ad slot's audio and image into that slot's cache directory when the network is
 * available. onRun wipes the existing directory, looks the slot up in local data, recreates the
 * directory, then fetches each media file that has a path and writes it to the location
 * CachedFilesUtils assigns. The image file name and the choice of phone or tablet extension come
 * from the constructor. Jobs are tagged with, and single-instance by, the slot id, so cancelling
 * by that tag or re-adding the same slot only affects that slot's download.
 */
package es.quadaren.vaughanradio.jobs.advertising;

import android.text.TextUtils;
import android.util.Log;

import com.birbit.android.jobqueue.Params;

import es.quadaren.vaughanradio.data.AdvertisingData;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.advertising.VaughanAdSlot;
import es.quadaren.vaughanradio.utils.CachedFilesUtils;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.FileUtils;

import java.io.File;

/**
 * Responsible of downloading and storing media for ads.
 */
public class DownloadAdMediaJob extends BaseJob {

    public static final String TAG = DownloadAdMediaJob.class.getCanonicalName();

    private static final String AUDIO_FILE_NAME = "audio";

    private String mVaughanAdSlotId;
    private boolean mIsTablet;
    private String mImageName;

    public DownloadAdMediaJob(String vaughanAdSlotId, boolean isTablet, String imageName) {
        // Using the slot id as the single-instance key collapses two queued downloads for the same
        // slot into one.
        super(new Params(Constants.JOB_PRIORITY.LOW.getValue())
                .addTags(TAG, vaughanAdSlotId)
                .singleInstanceBy(vaughanAdSlotId)
                .requireNetwork());
        mVaughanAdSlotId = vaughanAdSlotId;
        mIsTablet = isTablet;
        mImageName = imageName;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // A null id makes the job a no-op instead of resolving a directory for it.
        if (mVaughanAdSlotId == null) {
            Log.d(TAG, "mVaughanAdSlotId is null");
            return;
        }
        File vaughanAdSlotDir = CachedFilesUtils.getVaughanAdSlotDirectory(getApplicationContext(), mVaughanAdSlotId);
        // The directory is deleted before the lookup, so a slot missing from data still loses its
        // stale media.
        if (vaughanAdSlotDir.exists()) {
            FileUtils.deleteDirectory(vaughanAdSlotDir);
        }
        VaughanAdSlot vaughanAdSlot = AdvertisingData.getVaughanAdSlotById(mVaughanAdSlotId);
        if (vaughanAdSlot == null) {
            Log.d(TAG, "VaughanAdSlot not found with id=" + mVaughanAdSlotId);
            return;
        }
        //create the directory if it doesn't exists
        if (!vaughanAdSlotDir.exists()) {
            vaughanAdSlotDir.mkdirs();
        }
        //download media files one by one
        if (!TextUtils.isEmpty(vaughanAdSlot.getAudioPath())) {
            // Any old audio is removed first so a failed download leaves no outdated file behind.
            File audioFile = CachedFilesUtils.getVaughanAdSlotAudio(getApplicationContext(), vaughanAdSlot.getId());
            if (audioFile.exists()) {
                audioFile.delete();
            }
            String audioPath = vaughanAdSlot.getAudioPath();
            // Guarantees one separator before the file name; base "ads/1" with extension "mp3"
            // becomes "ads/1/audio.mp3".
            if (!audioPath.endsWith(File.separator)) {
                audioPath += File.separator;
            }
            audioPath = String.format("%s%s.%s", audioPath, AUDIO_FILE_NAME,
                    vaughanAdSlot.getAudioExtension());

            // The response is written to the cached audio path; any exception thrown here reaches
            // BaseJob's retry policy.
            CachedFilesUtils.storeFileFromRequest(RetroFitManager.performRequest(
                    RetroFitManager.getDownloadInterface().getAudio(audioPath)), audioFile.getAbsolutePath());

        }
        // The image step needs both a server path and a file name; without a name it is skipped
        // even when the path exists.
        if (!TextUtils.isEmpty(vaughanAdSlot.getImagePath()) && !TextUtils.isEmpty(mImageName)) {
            File adImageFile = CachedFilesUtils.getVaughanAdSlotImage(getApplicationContext(),
                    vaughanAdSlot.getId());
            if (adImageFile.exists()) {
                adImageFile.delete();
            }
            String imagePath = vaughanAdSlot.getImagePath();
            if (!imagePath.endsWith(File.separator)) {
                imagePath += File.separator;
            }
            // The extension follows the device type passed in, so the same slot can resolve to
            // different image files on phone and tablet.
            String imageExt = mIsTablet
                    ? vaughanAdSlot.getTabletImageExtension()
                    : vaughanAdSlot.getPhoneImageExtension();
            // Base "ads/1/", name "banner" and extension "png" give "ads/1/banner.png".
            imagePath = String.format("%s%s.%s", imagePath, mImageName, imageExt);

            CachedFilesUtils.storeFileFromRequest(RetroFitManager.performRequest(
                    RetroFitManager.getDownloadInterface().getPhoto(imagePath)), adImageFile.getAbsolutePath());
        }
    }
}
