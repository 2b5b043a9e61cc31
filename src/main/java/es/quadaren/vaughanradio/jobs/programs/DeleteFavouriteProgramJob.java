/*
 * Removes a program from the signed-in user's favourites as a queued background job. onRun sends
 * the delete and announces it on the event bus. shouldReRunOnThrowable queues a session refresh
 * plus a fresh copy of the job on auth errors and cancels on 403. For other failures it records
 * whether the cause was a lost connection, so onCancel can report that before hiding the progress
 * indicator.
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

import java.net.ConnectException;

import javax.net.ssl.HttpsURLConnection;

import org.greenrobot.eventbus.EventBus;

public class DeleteFavouriteProgramJob extends BaseJob {
    public static final String TAG = DeleteFavouriteProgramJob.class.getName();
    private String mProgramId;
    private boolean mNoConnectionError;

    public DeleteFavouriteProgramJob(String groupId, String programId) {
        // singleInstanceBy(programId) keeps at most one waiting delete per program, and setGroupId
        // puts the job in the caller's group so the queue runs it one at a time with that group's
        // other jobs.
        super(new Params(Constants.JOB_PRIORITY.HIGH.getValue()).addTags(groupId).singleInstanceBy(programId).setGroupId(groupId));
        mProgramId = programId;
        mNoConnectionError = false;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        User currentUser = UserData.getUser();

        // With no stored user there is nothing to delete, so the spinner is hidden and the job
        // ends without a request.
        if (currentUser == null) {
            EventBus.getDefault().post(new ProgressIndicatorEvent(false));
            return;
        }

        FavouriteParams params = new FavouriteParams(currentUser.getId(), mProgramId);

        // If performRequest throws, the events below are skipped and the queue asks
        // shouldReRunOnThrowable what to do next.
        RetroFitManager.performRequest(RetroFitManager.getUserInterface().deleteFavourite(currentUser.getId(), mProgramId, params));

        // Posted sticky so a screen that subscribes after the job finishes still receives the
        // result for this program id.
        EventBus.getDefault().postSticky(new FavouriteProgramSentEvent(mProgramId, false));
        EventBus.getDefault().post(new ProgressIndicatorEvent(false));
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

                // Both new jobs share newGroupId, so the queue runs them one at a time, and
                // returning CANCEL stops this copy from retrying with the old session.
                VaughanJobManager.getInstance().addJobInBackground(new RefreshSessionJob(newGroupId));
                VaughanJobManager.getInstance().addJobInBackground(new DeleteFavouriteProgramJob(newGroupId, mProgramId));
                return RetryConstraint.CANCEL;
            }

            if (e.getResponse() != null && e.getResponse().raw().code() == HttpsURLConnection.HTTP_FORBIDDEN) {
                return RetryConstraint.CANCEL;
            }
        } else {
            // Only a ConnectException marks the failure as no-connection, which onCancel then
            // turns into a NoConnectionEvent.
            mNoConnectionError = (throwable instanceof ConnectException);
        }
        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }

}
