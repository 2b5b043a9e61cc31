/*
 * Fetches the ranking for a program and time value and stores it in RankingUsersData. It then
 * posts RankingFetchedEvent, or hides the progress indicator when there is nothing to show. On an
 * auth failure it queues a session refresh and a fresh copy of itself in a new shared group, then
 * cancels itself. A 403 cancels outright, and other failures fall through to the base retry rule.
 * A lost connection is remembered for onCancel.
 */
package es.quadaren.vaughanradio.jobs.users;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.RankingUsersData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.users.RankingFetchedEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.users.RankingUser;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

public class FetchRankingJob extends BaseJob {
    public static final String TAG = FetchRankingJob.class.getName();

    private String mProgramId;
    private String mTime;
    private boolean mNoConnectionError = false;

    public FetchRankingJob(String groupId, String programId, String time) {
        // Jobs sharing groupId run one at a time. The single-instance key and one tag are
        // programId + time, so program "a" with time "b" gives "ab". Unlike the other jobs here,
        // no network requirement is set.
        super(new Params(Constants.JOB_PRIORITY.MEDIUM.getValue())
                .groupBy(groupId)
                .singleInstanceBy(programId + time)
                .addTags(programId + time, groupId));

        mTime = time;
        mProgramId = programId;
    }

    @Override
    public void onAdded() {}

    @Override
    public void onRun() throws Throwable {
        // Unauthenticated users get no request. The spinner is hidden and the job ends as
        // finished.
        if (!UserData.isUserAuthenticated()) {
            EventBus.getDefault().post(new ProgressIndicatorEvent(false));
            return;
        }

        RankingUser[] result = RetroFitManager.performRequest(RetroFitManager.getRankingInterface().getRanking(mProgramId, mTime));

        // A null body is treated as nothing to show, not as an error, so no retry happens.
        if (result == null) {
            EventBus.getDefault().post(new ProgressIndicatorEvent(false));
            return;
        }

        // Saved before posting so subscribers that read RankingUsersData on the event see the new
        // list.
        RankingUsersData.saveRankingUsers(result);
        EventBus.getDefault().post(new RankingFetchedEvent());
    }


    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        if (mNoConnectionError) {
            // Plain post here, not sticky, so only subscribers registered at this moment receive
            // it.
            EventBus.getDefault().post(new NoConnectionEvent());
        }

        EventBus.getDefault().post(new ProgressIndicatorEvent(false));
    }


    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable,
                                                     int runCount, int maxRunCount) {

        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException e = (ErrorRequestException) throwable;
            // The refresh job and the new fetch share a random group, so they run one at a time.
            // The refresh has the higher priority, so the fetch runs with the renewed session.
            // Cancelling this run triggers onCancel, which hides the spinner.
            if (CommonUtils.isAuthError(e)) {
                // Refresh the session first, then retry the fetch in the same group
                String groupId = CommonUtils.generateRandomString();
                VaughanJobManager.getInstance().addJobInBackground(new RefreshSessionJob(groupId));
                VaughanJobManager.getInstance().addJobInBackground(new FetchRankingJob(groupId, mProgramId, mTime));
                return RetryConstraint.CANCEL;
            } else if (e.getResponse() != null && e.getResponse().raw().code() == 403) {
                return RetryConstraint.CANCEL;
            }
        } else {
            // Only non-request errors are checked for a lost connection. Request errors leave the
            // flag at its previous value.
            mNoConnectionError = CommonUtils.isNoConnectionError(throwable);
        }
        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }
}
