package es.quadaren.vaughanradio.jobs.settings;

import com.birbit.android.jobqueue.Params;

import es.quadaren.vaughanradio.data.RequestTimestampData;
import es.quadaren.vaughanradio.data.SettingsData;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.settings.Settings;
import es.quadaren.vaughanradio.utils.Constants;

import retrofit2.Response;

/**
 * Fetches the app settings (house ads rules, blacklist, promoted tweets) changed since the last
 * fetch and stores them. Nothing waits for a result event; readers pick the stored settings up.
 */
public class FetchSettingsJob extends BaseJob {
    public static final String TAG = FetchSettingsJob.class.getName();

    private static final String ENDPOINT = "settings";

    public FetchSettingsJob() {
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
        Response<Settings> response = RetroFitManager.getRequestResponse(
                RetroFitManager.getSettingsInterface().getSettings(timestamp));

        // A null body (nothing changed) leaves the stored settings untouched.
        SettingsData.saveSettings(response.body());
        // Saved after the settings, so a failure in between fetches them again next time.
        RequestTimestampData.saveTimestamp(ENDPOINT, RetroFitManager.getDateFromResponse(response));
    }
}
