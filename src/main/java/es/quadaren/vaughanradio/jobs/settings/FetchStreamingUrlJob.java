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
        // Without a stored stream the timestamp is not sent, so the server answers in full.
        String timestamp = SettingsData.getStreamingInfo() != null
                ? RequestTimestampData.getTimestampByEndpoint(ENDPOINT) : null;
        Response<Streaming> response = RetroFitManager.getRequestResponse(
                RetroFitManager.getSettingsInterface().getStreaming(timestamp));

        Streaming streaming = response.body();
        // A null body (nothing changed) leaves the stored stream untouched.
        if (streaming != null) {
            SettingsData.saveStreamingInfo(streaming);
        }
        RequestTimestampData.saveTimestamp(ENDPOINT, RetroFitManager.getDateFromResponse(response));
    }
}
