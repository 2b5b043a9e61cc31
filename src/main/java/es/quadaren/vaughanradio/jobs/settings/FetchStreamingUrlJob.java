package es.quadaren.vaughanradio.jobs.settings;

import com.birbit.android.jobqueue.Params;

import es.quadaren.vaughanradio.data.RequestTimestampData;
import es.quadaren.vaughanradio.data.SettingsData;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.settings.Streaming;
import es.quadaren.vaughanradio.utils.Constants;

import retrofit2.Response;

/**
 * Fetches the radio stream info and stores it; the live radio screen reads the stored URL for
 * its player. Nothing waits for a result event.
 */
public class FetchStreamingUrlJob extends BaseJob {
    public static final String TAG = FetchStreamingUrlJob.class.getName();

    private static final String ENDPOINT = "streaming/android";

    public FetchStreamingUrlJob() {
        super(new Params(Constants.JOB_PRIORITY.HIGH.getValue())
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
        Response<Streaming> response = RetroFitManager.getRequestResponse(
                RetroFitManager.getSettingsInterface().getStreaming(timestamp));

        // A null body (nothing changed) leaves the stored stream untouched.
        SettingsData.saveStreamingInfo(response.body());
        RequestTimestampData.saveTimestamp(ENDPOINT, RetroFitManager.getDateFromResponse(response));
    }
}
