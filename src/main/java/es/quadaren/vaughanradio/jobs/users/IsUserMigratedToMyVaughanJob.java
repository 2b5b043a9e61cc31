/*
 * Asks the server whether the stored user has been migrated to MyVaughan and posts the answer as a
 * sticky UserMigratedToMyVaughanEvent. It runs once with no retries, and it posts nothing when
 * there is no user with a JWT token or when the request fails.
 */
package es.quadaren.vaughanradio.jobs.users;

import android.util.Log;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.events.users.UserMigratedToMyVaughanEvent;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.networking.responses.UserMigratedToMyVaughanResponse;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

public class IsUserMigratedToMyVaughanJob extends BaseJob {
    private static final String TAG = IsUserMigratedToMyVaughanJob.class.getName();

    public IsUserMigratedToMyVaughanJob() {
        // Highest priority used in these jobs. There is no single-instance key, so duplicate
        // checks can be queued.
        super(new Params(Constants.JOB_PRIORITY.X_HIGH.getValue())
                .addTags(TAG)
                .requireNetwork());
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        User user = UserData.getUser(false);
        // Both a user and a JWT token are required. Otherwise the job ends as finished without
        // posting any event.
        if (user == null || user.getJwtToken() == null) {
            Log.d(TAG, "no user, skipping...");
            return;
        }

        UserMigratedToMyVaughanResponse result = RetroFitManager.performRequest(RetroFitManager.getUserInterface().getMigratedMyVaughanId(user.getId()));
        // A null response and a false answer both post false. Sticky, so a screen subscribing
        // later reads the last answer.
        EventBus.getDefault().postSticky(new UserMigratedToMyVaughanEvent(result != null && result.isMigrated()));
    }


    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Any failure cancels immediately with no retry, and this class posts no event for it.
        return RetryConstraint.CANCEL;
    }
}
