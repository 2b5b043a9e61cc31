/*
 * Supplies a broadcaster's avatar bitmap through BroadcasterAvatarEvent. It reads the bitmap from
 * the on-disk cache when a file exists, and otherwise downloads it with Picasso and writes it to
 * that cache as PNG. The broadcaster must already be stored in ProgramsData, and the requested
 * size only affects the download URL, not which cache file is used.
 */
package es.quadaren.vaughanradio.jobs.programs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.birbit.android.jobqueue.Params;

import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.events.programs.BroadcasterAvatarEvent;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.PicassoManager;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.utils.CachedFilesUtils;
import es.quadaren.vaughanradio.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;

public class FetchBroadcasterAvatarJob extends BaseJob {
    public static final String TAG = FetchBroadcasterAvatarJob.class.getName();
    private String mId;
    private String mSizeString;

    public FetchBroadcasterAvatarJob(String broadcasterId, String size) {
        // singleInstanceBy(broadcasterId) allows one waiting fetch per broadcaster, whatever size
        // each caller asked for.
        super(new Params(Constants.JOB_PRIORITY.LOW.getValue()).singleInstanceBy(broadcasterId).addTags(TAG));
        mId = broadcasterId;
        mSizeString = size;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Broadcaster broadcaster = ProgramsData.getBroadcasterById(mId);

        if (broadcaster == null) {
            Log.d(TAG, "Broadcaster does not exist");
            return;
        }

        Context context = getApplicationContext();
        File directory = CachedFilesUtils.getBroadcasterAvatarDirectory(context);

        // mkdirs creates the whole cache path, so the later createNewFile has a parent directory.
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File file = CachedFilesUtils.getBroadcasterAvatarFile(context, broadcaster);

        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            Bitmap avatar = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            EventBus.getDefault().post(new BroadcasterAvatarEvent(broadcaster.getId(), avatar));
        } else {
            // Drop older cached avatars of this broadcaster before downloading the current one
            CachedFilesUtils.clearCachedFilesById(directory.getAbsolutePath(), broadcaster.getId());

            // With avatar path a/b and size 64, the image path is a/b/64.png; it is appended to
            // the base URL plus getPhoto?url= with no separator or encoding added.
            String imagePath = String.format("%s/%s.png", broadcaster.getAvatarPath(), mSizeString);
            String photosBaseUrl = RetroFitManager.getBaseUrl();
            String url = String.format("%sgetPhoto?url=%s", photosBaseUrl, imagePath);
            Bitmap avatar = PicassoManager.getInstance(context).load(url).get();
            // The event goes out before the file is written, so a failed cache write is only
            // logged and does not hold back the bitmap.
            EventBus.getDefault().post(new BroadcasterAvatarEvent(broadcaster.getId(), avatar));
            try {
                file.createNewFile();
                FileOutputStream ostream = new FileOutputStream(file);
                avatar.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                ostream.close();
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }

        }
    }

    /**
     * Nothing is posted on cancel, so listeners get no event when the avatar cannot be loaded.
     */
    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }
}
