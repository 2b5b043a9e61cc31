/*
 * Downloads the signed-in user's favourite programs, stores them through ProgramsData and posts a
 * sticky FavouriteProgramsFetchedEvent. A missing user or a null response ends the run after
 * hiding the progress indicator. On an auth error, shouldReRunOnThrowable queues a session refresh
 * followed by a new copy of this job and cancels the current one. A 403 cancels outright, and
 * other failures follow the base retry policy, with onCancel reporting a lost connection and
 * hiding the indicator.
 */
package es.quadaren.vaughanradio.jobs.programs;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.programs.FavouriteProgramsFetchedEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.jobs.users.RefreshSessionJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.programs.FavouriteProgramsList;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import javax.net.ssl.HttpsURLConnection;

import org.greenrobot.eventbus.EventBus;

public class FetchFavouriteProgramsJob extends BaseJob {
    public static final String TAG = FetchFavouriteProgramsJob.class.getName();
    /**
     * Written only for failures that are not ErrorRequestException and read in onCancel, so it
     * reflects the latest such failure.
     */
    private boolean mNoConnectionError = false;

    public FetchFavouriteProgramsJob(String groupId) {
        // singleInstanceBy(TAG) shares one id across all instances, so only one favourites fetch
        // can wait in the queue at a time.
        super(new Params(Constants.JOB_PRIORITY.MEDIUM.getValue()).groupBy(groupId).singleInstanceBy(TAG).addTags(groupId));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        User currentUser = UserData.getUser();

        if (currentUser == null) {
            EventBus.getDefault().post(new ProgressIndicatorEvent(false));
            return;
        }

        FavouriteProgramsList response = RetroFitManager.performRequest(RetroFitManager.getUserInterface().getFavourites(currentUser.getId()));

        if (response == null) {
            EventBus.getDefault().post(new ProgressIndicatorEvent(false));
            return;
        }

        // Unlike the early exits, the success path does not post ProgressIndicatorEvent(false).
        ProgramsData.saveFavouritePrograms(response);

        EventBus.getDefault().postSticky(new FavouriteProgramsFetchedEvent());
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

                // The refresh and the repeated fetch share the new group id, so the queue runs
                // them one at a time instead of together.
                VaughanJobManager.getInstance().addJobInBackground(new RefreshSessionJob(newGroupId));
                VaughanJobManager.getInstance().addJobInBackground(new FetchFavouriteProgramsJob(newGroupId));
                return RetryConstraint.CANCEL;
            }

            // A 403 response is not retried; other request errors leave mNoConnectionError
            // unchanged and go to the base policy.
            if (e.getResponse() != null && e.getResponse().raw().code() == HttpsURLConnection.HTTP_FORBIDDEN) {
                return RetryConstraint.CANCEL;
            }
        } else {
            mNoConnectionError = CommonUtils.isNoConnectionError(throwable);
        }
        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }
}
