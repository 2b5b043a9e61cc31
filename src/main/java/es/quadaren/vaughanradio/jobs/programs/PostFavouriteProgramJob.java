/*
 * Marks one program as a favourite for the signed-in user from a background job queue. onRun sends
 * the request, then posts a sticky sent event and hides the loading indicator. On failure,
 * shouldReRunOnThrowable does one of three things: it replaces this job with a session refresh
 * plus a fresh copy, gives up on a 403, or leaves the choice to BaseJob. The mNoConnectionError
 * flag it sets is read later by onCancel.
 */
package es.quadaren.vaughanradio.jobs.programs;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.programs.FavouriteProgramSentEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.jobs.users.RefreshSessionJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.networking.requestparams.FavouriteParams;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

public class PostFavouriteProgramJob extends BaseJob {

    public static final String TAG = PostFavouriteProgramJob.class.getCanonicalName();

    private String mProgramId;

    /**
     * Set by shouldReRunOnThrowable and read by onCancel; ErrorRequestException failures never
     * change it, so it stays false after an auth error or a 403.
     */
    private boolean mNoConnectionError = false;

    /**
     * singleInstanceBy(programId) keeps at most one queued job per program, so duplicate requests
     * for the same program collapse into one.
     */
    public PostFavouriteProgramJob(String groupId, String programId) {
        super(new Params(Constants.JOB_PRIORITY.HIGH.getValue())
                .singleInstanceBy(programId).addTags(groupId).setGroupId(groupId));
        this.mProgramId = programId;
    }

    @Override
    public void onRun() throws Throwable {

        User user = UserData.getUser();

        // Without a user there is no id for the request, so the job ends quietly: no request and
        // no sent event, only the indicator is hidden.
        if (null == user) {
            // We disable the "loading" indicator
            EventBus.getDefault().post(new ProgressIndicatorEvent(false));
            return;
        }

        FavouriteParams params = new FavouriteParams(user.getId(), mProgramId);

        RetroFitManager.performRequest(
                RetroFitManager.getUserInterface().postFavourite(user.getId(), mProgramId, params));

        // Sticky, so a subscriber that registers after the job ends still receives the result.
        EventBus.getDefault().postSticky(new FavouriteProgramSentEvent(mProgramId, true));

        // We disable the "loading" indicator
        EventBus.getDefault().post(new ProgressIndicatorEvent(false));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

        super.onCancel(cancelReason, throwable);

        if (mNoConnectionError) {
            // We notify that there is no connection
            EventBus.getDefault().post(new NoConnectionEvent());
        }

        EventBus.getDefault().post(new ProgressIndicatorEvent(false));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException error = (ErrorRequestException) throwable;

            if (CommonUtils.isAuthError(error)) {
                // The refresh job and the retry share this new group id, and the queue runs jobs
                // in one group one at a time in the order added, so the retry waits for the
                // refresh.
                String groupId = CommonUtils.generateRandomString();

                // Refresh session first...
                VaughanJobManager.getInstance().addJobInBackground(new RefreshSessionJob(groupId));

                // ...then retry again!
                VaughanJobManager.getInstance().addJobInBackground(new PostFavouriteProgramJob(groupId, mProgramId));

                // Cancelling still runs onCancel, which hides the indicator.
                return RetryConstraint.CANCEL;
            } else if (error.getResponse() != null
                    && error.getResponse().raw().code() == 403) {
                // Response was a 403, so we return a cancel constraint.

                return RetryConstraint.CANCEL;
            }
        } else {
            mNoConnectionError = CommonUtils.isNoConnectionError(throwable);
        }

        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }

    @Override
    public void onAdded() {

    }

}
