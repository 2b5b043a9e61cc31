package es.quadaren.vaughanradio.jobs.users;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * Reloads the logged-in user from the server and announces the change. An expired session is
 * renewed by RefreshSessionJob, which logs the user out if that fails too.
 */
public class CheckUserSessionJob extends BaseJob {
    public static final String TAG = CheckUserSessionJob.class.getName();

    public CheckUserSessionJob() {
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
        // Without a logged-in user there is no session to check.
        if (!UserData.isUserAuthenticated()) {
            return;
        }

        User user = RetroFitManager.performRequest(RetroFitManager.getUserInterface().getMe());
        // Read after the answer: a logout while the request ran must not be undone by saving.
        User storedUser = UserData.getUser();
        if (user == null || storedUser == null) {
            return;
        }

        // saveUser replaces the stored row, so the session tokens are carried over when the
        // answer does not bring them.
        if (user.getJwtToken() == null) {
            user.setJwtToken(storedUser.getJwtToken());
        }
        if (user.getRefreshToken() == null) {
            user.setRefreshToken(storedUser.getRefreshToken());
        }

        UserData.saveUser(user);
        EventBus.getDefault().post(new UserChangeEvent());
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException e = (ErrorRequestException) throwable;
            if (CommonUtils.isAuthError(e)) {
                // The refresh answers the full user and posts UserChangeEvent itself, so no copy
                // of this job is needed after it.
                VaughanJobManager.getInstance().addJobInBackground(new RefreshSessionJob(CommonUtils.generateRandomString()));
                return RetryConstraint.CANCEL;
            } else if (e.getResponse() != null && e.getResponse().raw().code() == 403) {
                // A 403 is never retried.
                return RetryConstraint.CANCEL;
            }
        }
        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }
}
