/*
 * Queued background job that subscribes this device to push notifications for a program id, which
 * may be null. When run, it checks for Play Services, blocks until the Firebase messaging token is
 * ready, and sends the device id, token and program id to the settings endpoint. Only then does it
 * store the subscription locally and post a sticky change event. On failure,
 * shouldReRunOnThrowable records whether the error was a lost connection, and onCancel reports
 * that once the queue gives up on the job.
 */
package es.quadaren.vaughanradio.jobs.settings;

import android.content.Context;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import es.quadaren.vaughanradio.data.SettingsData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.settings.NotificationsDataChangeEvent;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.networking.requestparams.SubscribeNotificationsParams;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

public class SubscribeNotificationsJob extends BaseJob {
    public static final String TAG = SubscribeNotificationsJob.class.getName();

    private String mProgramId;
    private boolean mNoConnectionError = false;


    public SubscribeNotificationsJob(String programId) {
        // High-priority job that needs the network. The single-instance key joins TAG and the
        // program id, so at most one pending subscription exists per program. A null id falls back
        // to the bare TAG instead of concatenating as the text "null".
        super(new Params(Constants.JOB_PRIORITY.HIGH.getValue())
                .requireNetwork()
                .singleInstanceBy(programId != null ? TAG + programId : TAG)
                .addTags(TAG));

        mProgramId = programId;
    }


    @Override
    public void onAdded() {}

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        // With no Play Services there is no token to fetch. onRun returns normally, so the queue
        // treats the job as done, and no event is posted.
        if (!CommonUtils.isGooglePlayServicesAvailable(context, null))
            return;

        SettingsData.getCurrentGcmData();

        // Tasks.await blocks this worker thread. A failed token task throws ExecutionException,
        // which then goes through shouldReRunOnThrowable like a failed request.
        String newToken = Tasks.await(FirebaseMessaging.getInstance().getToken());
        String deviceId = CommonUtils.getDeviceId(context);
        RetroFitManager.performRequest(RetroFitManager.getSettingsInterface()
                .subscribeNotifications(new SubscribeNotificationsParams(deviceId, newToken, mProgramId)));
        // Stored only after performRequest returns without throwing, so a failed request leaves
        // local settings untouched. The sticky post lets screens that register later still see the
        // change.
        SettingsData.enableNotifications(mProgramId, newToken);
        EventBus.getDefault().postSticky(new NotificationsDataChangeEvent());
    }


    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        // onCancel fires when the job is dropped for good. The progress indicator is hidden in
        // every case.
        if (mNoConnectionError) {
            EventBus.getDefault().postSticky(new NoConnectionEvent());
        }

        EventBus.getDefault().post(new ProgressIndicatorEvent(false));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Overwritten on each failed run, so only the latest failure decides whether onCancel
        // posts NoConnectionEvent.
        mNoConnectionError = CommonUtils.isNoConnectionError(throwable);
        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }
}
