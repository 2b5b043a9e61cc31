/*
 * Queued background job that removes this device's push subscription for a program id, which may
 * be null. It mirrors the subscribe job but needs no messaging token: after the Play Services
 * check it sends only the device id and program id. It then clears the local setting and posts a
 * sticky change event. Failures record whether the connection was lost, so onCancel can report it
 * when the queue abandons the job.
 */
package es.quadaren.vaughanradio.jobs.settings;

import android.content.Context;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.SettingsData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.settings.NotificationsDataChangeEvent;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.networking.requestparams.UnSubscribeNotificationsParams;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

public class UnSubscribeNotificationsJob extends BaseJob {
    public static final String TAG = UnSubscribeNotificationsJob.class.getName();

    private String mProgramId;
    private boolean mNoConnectionError = false;


    public UnSubscribeNotificationsJob(String programId) {
        // Keyed by TAG plus program id, so only one pending unsubscribe per program is queued. A
        // null id uses the bare TAG rather than the text "null".
        super(new Params(Constants.JOB_PRIORITY.HIGH.getValue())
                .requireNetwork()
                .singleInstanceBy(programId != null ? TAG + programId : TAG)
                .addTags(TAG));

        mProgramId = programId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        // Returning normally marks the job finished without contacting the server or changing
        // local settings.
        if (!CommonUtils.isGooglePlayServicesAvailable(context, null)) {
            return;
        }

        String deviceId = CommonUtils.getDeviceId(context);
        RetroFitManager.performRequest(RetroFitManager.getSettingsInterface()
                .unsubscribeNotifications(new UnSubscribeNotificationsParams(deviceId, mProgramId)));
        // Local state is cleared only after the request succeeds. If performRequest throws, the
        // stored subscription stays as it was.
        SettingsData.disableNotifications(mProgramId);
        EventBus.getDefault().postSticky(new NotificationsDataChangeEvent());
    }


    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        // Sticky so a screen shown later still learns of the lost connection. The progress
        // indicator is hidden whether or not the cause was connectivity.
        if (mNoConnectionError) {
            EventBus.getDefault().postSticky(new NoConnectionEvent());
        }

        EventBus.getDefault().post(new ProgressIndicatorEvent(false));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Only the last failed run's throwable decides the flag read in onCancel.
        mNoConnectionError = CommonUtils.isNoConnectionError(throwable);
        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }
}
