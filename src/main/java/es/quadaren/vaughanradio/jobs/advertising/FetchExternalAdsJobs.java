package es.quadaren.vaughanradio.jobs.advertising;

import com.birbit.android.jobqueue.Params;

import es.quadaren.vaughanradio.data.AdvertisingData;
import es.quadaren.vaughanradio.data.RequestTimestampData;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.advertising.ExternalAdEvent;
import es.quadaren.vaughanradio.utils.Constants;

import retrofit2.Response;

/**
 * Fetches the interstitial ad rules changed since the last fetch and stores them, keeping each
 * event's local step and time counters.
 */
public class FetchExternalAdsJobs extends BaseJob {
    public static final String TAG = FetchExternalAdsJobs.class.getCanonicalName();

    private static final String ENDPOINT = "advertising/externalAdsEvents";

    public FetchExternalAdsJobs() {
        super(new Params(Constants.JOB_PRIORITY.MEDIUM.getValue())
                .singleInstanceBy(TAG)
                .addTags(TAG)
                .requireNetwork());
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        String timestamp = RequestTimestampData.getTimestampByEndpoint(ENDPOINT);
        Response<ExternalAdEvent[]> response = RetroFitManager.getRequestResponse(
                RetroFitManager.getAdvertisingInterface().getExternalAdsEvents(timestamp));

        // A null or empty body (nothing changed) leaves the stored events untouched.
        AdvertisingData.saveExternalAdEvents(response.body());
        RequestTimestampData.saveTimestamp(ENDPOINT, RetroFitManager.getDateFromResponse(response));
    }
}
