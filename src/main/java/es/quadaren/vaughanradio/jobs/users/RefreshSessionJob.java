/*
 * Renews the user session with the stored refresh token. On success it saves the returned user and
 * posts UserChangeEvent. If there is no user or token, the response is null, or the server answers
 * 401, it logs the user out. It can join a group, so a job added to the same group, such as
 * FetchRankingJob after an auth error, runs only after it. Other failures use the base retry rule.
 */
package es.quadaren.vaughanradio.jobs.users;

import android.util.Log;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.networking.requestparams.RefreshSessionParams;
import es.quadaren.vaughanradio.networking.responses.ErrorResponse;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class RefreshSessionJob extends BaseJob {
    public static final String TAG = RefreshSessionJob.class.getName();

    public RefreshSessionJob(String groupId) {
        // Defaults to one refresh at a time across the whole queue.
        this(groupId, true);
    }

    public RefreshSessionJob(String groupId, boolean singleInstance) {
        // When singleInstance is true the key is TAG, so refreshes from different groups collapse
        // into one. When false, the key is the group id, so each group may hold its own refresh.
        super(new Params(Constants.JOB_PRIORITY.X_HIGH.getValue())
                .singleInstanceBy(singleInstance ? TAG : groupId)
                .addTags(groupId)
                .setGroupId(groupId)
                .requireNetwork());
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        User user = UserData.getUser();

        // Without a refresh token the session cannot be renewed, so the user is logged out and the
        // job ends as finished.
        if (user == null || user.getRefreshToken() == null) {
            UserUtils.logout(false);
            Log.e(TAG, "user is null");
            return;
        }
        RefreshSessionParams refreshSessionParams =
                new RefreshSessionParams(user.getRefreshToken(), CommonUtils.getDeviceId(getApplicationContext()));
        User result = RetroFitManager.performRequest(RetroFitManager.getUserInterface().refreshToken(refreshSessionParams));
        // A null body is handled like a missing token: log out and stop, with no retry.
        if (result == null) {
            UserUtils.logout(false);
            Log.e(TAG, "response is null");
            return;
        }

        // The user is saved before the event is posted, so listeners that read UserData see the
        // new tokens.
        UserData.saveUser(result);
        EventBus.getDefault().post(new UserChangeEvent());
    }


    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException reqException = (ErrorRequestException) throwable;
            // A 401 means the refresh token was rejected. The parsed error body, if any, is
            // logged, the user is logged out, and the job is cancelled rather than retried.
            if (reqException.getResponse().raw().code() == 401) {
                ErrorResponse errorResponse = RetroFitManager.parseErrorResponse(reqException.getResponse());
                if (errorResponse != null)
                    Log.e(TAG, "RefreshSessionJob: " + errorResponse.toString());
                UserUtils.logout(false);
                return RetryConstraint.CANCEL;
            }
        }
        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }
}
