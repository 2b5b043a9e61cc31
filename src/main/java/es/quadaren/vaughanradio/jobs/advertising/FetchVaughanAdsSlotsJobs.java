package es.quadaren.vaughanradio.jobs.advertising;

import com.birbit.android.jobqueue.Params;

import es.quadaren.vaughanradio.data.AdvertisingData;
import es.quadaren.vaughanradio.data.RequestTimestampData;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.advertising.VaughanAdSlot;
import es.quadaren.vaughanradio.utils.Constants;

import retrofit2.Response;

/**
 * Fetches the house ad slots changed since the last fetch, stores them keeping each slot's local
 * last-shown time, and queues the download of each fetched slot's media for this device's image
 * size.
 */
public class FetchVaughanAdsSlotsJobs extends BaseJob {
    public static final String TAG = FetchVaughanAdsSlotsJobs.class.getCanonicalName();

    private static final String ENDPOINT = "advertising/vaughanAdsSlots";

    private boolean mIsTablet;
    private String mImageName;

    public FetchVaughanAdsSlotsJobs(boolean isTablet, String imageName) {
        super(new Params(Constants.JOB_PRIORITY.MEDIUM.getValue())
                .singleInstanceBy(TAG)
                .addTags(TAG)
                .requireNetwork());

        mIsTablet = isTablet;
        mImageName = imageName;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        String timestamp = RequestTimestampData.getTimestampByEndpoint(ENDPOINT);
        Response<VaughanAdSlot[]> response = RetroFitManager.getRequestResponse(
                RetroFitManager.getAdvertisingInterface().getVaughanAdsSlots(timestamp));

        VaughanAdSlot[] vaughanAdSlots = response.body();
        // A null or empty body (nothing changed) leaves the stored slots untouched.
        AdvertisingData.saveVaughanAdSlots(vaughanAdSlots);
        RequestTimestampData.saveTimestamp(ENDPOINT, RetroFitManager.getDateFromResponse(response));

        if (vaughanAdSlots == null) return;

        // Only new or changed slots come back, so only their media is downloaded again.
        for (VaughanAdSlot vaughanAdSlot : vaughanAdSlots) {
            VaughanJobManager.getInstance().addJobInBackground(
                    new DownloadAdMediaJob(vaughanAdSlot.getId(), mIsTablet, mImageName));
        }
    }
}
