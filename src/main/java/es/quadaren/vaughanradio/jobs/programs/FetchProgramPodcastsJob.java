/*
 * Loads the podcasts of one program for an authenticated user, saves them through ProgramsData and
 * posts PodcastFetchedEvent. On auth errors, the retry check queues a session refresh and a new
 * copy of the job, and it cancels on 403. Otherwise it defers to the base policy while noting lost
 * connections for onCancel, which always hides the progress indicator.
 */
package es.quadaren.vaughanradio.jobs.programs;

import android.util.Log;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.programs.PodcastFetchedEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.jobs.users.RefreshSessionJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.programs.Podcast;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import javax.net.ssl.HttpsURLConnection;

import org.greenrobot.eventbus.EventBus;

public class FetchProgramPodcastsJob extends BaseJob {
    private static final String TAG = FetchProgramPodcastsJob.class.getName();

    private String mProgramId;
    private boolean mNoConnectionError = false;

    public FetchProgramPodcastsJob(String groupId, String programId) {
        // singleInstanceBy(programId) allows one waiting podcast fetch per program, while fetches
        // for other programs can queue beside it.
        super(new Params(Constants.JOB_PRIORITY.HIGH.getValue()).singleInstanceBy(programId).groupBy(groupId).addTags(groupId));
        mProgramId = programId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Unauthenticated users get no request at all; only the spinner is turned off.
        if (!UserData.isUserAuthenticated()) {
            EventBus.getDefault().post(new ProgressIndicatorEvent(false));
            return;
        }

        Podcast response = RetroFitManager.performRequest(RetroFitManager.getProgramsInterface().getPodcast(mProgramId));

        // A null body hides the indicator, logs, and returns without calling savePodcasts.
        if (response == null) {
            EventBus.getDefault().post(new ProgressIndicatorEvent(false));
            Log.d(TAG, "response is null");
            return;
        }

        ProgramsData.savePodcasts(response);

        // Posted non-sticky, so only subscribers registered at that moment receive it; the
        // indicator is not hidden on this path.
        EventBus.getDefault().post(new PodcastFetchedEvent());
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        if (mNoConnectionError) {
            EventBus.getDefault().post(new NoConnectionEvent());
        }

        EventBus.getDefault().post(new ProgressIndicatorEvent(false));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException e = (ErrorRequestException) throwable;

            if (CommonUtils.isAuthError(e)) {
                // Refresh the session first, then repeat the request in the same group
                String newGroupId = CommonUtils.generateRandomString();

                // Queued in this order under one fresh group id, so the refresh and the repeat
                // share a group and run one at a time; returning CANCEL ends this copy.
                VaughanJobManager.getInstance().addJobInBackground(new RefreshSessionJob(newGroupId));
                VaughanJobManager.getInstance().addJobInBackground(new FetchProgramPodcastsJob(newGroupId, mProgramId));
                return RetryConstraint.CANCEL;
            }

            if (e.getResponse() != null && e.getResponse().raw().code() == HttpsURLConnection.HTTP_FORBIDDEN) {
                return RetryConstraint.CANCEL;
            }
        } else {
            // Only failures that are not request errors update the flag, so onCancel posts
            // NoConnectionEvent when the last such failure was a lost connection.
            mNoConnectionError = CommonUtils.isNoConnectionError(throwable);
        }

        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }
}
