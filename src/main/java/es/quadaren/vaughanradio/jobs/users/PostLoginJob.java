package es.quadaren.vaughanradio.jobs.users;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.events.users.LoginAddedEvent;
import es.quadaren.vaughanradio.events.users.LoginFailedEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.networking.requestparams.LoginParams;
import es.quadaren.vaughanradio.networking.responses.ErrorResponse;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * Logs in with the given params and stores the user the server answers. The caller stores the
 * AuthData before queueing, so a stored user makes the session complete. Success is announced
 * with UserChangeEvent, failure with a sticky LoginFailedEvent.
 */
public class PostLoginJob extends BaseJob {
    public static final String TAG = PostLoginJob.class.getName();

    private LoginParams mLoginParams;
    private ErrorResponse mErrorResponse = null;
    private boolean mNoConnectionError = false;

    public PostLoginJob(LoginParams loginParams) {
        super(new Params(Constants.JOB_PRIORITY.X_HIGH.getValue())
                .addTags(TAG)
                .requireNetwork());

        mLoginParams = loginParams;
    }

    @Override
    public void onAdded() {
        EventBus.getDefault().post(new LoginAddedEvent());
    }

    @Override
    public void onRun() throws Throwable {
        User user = RetroFitManager.performRequest(RetroFitManager.getUserInterface().postLogin(mLoginParams));
        if (user == null) {
            EventBus.getDefault().postSticky(new LoginFailedEvent(getApplicationContext().getString(R.string.login_error)));
            return;
        }

        UserData.saveUser(user);
        EventBus.getDefault().post(new UserChangeEvent());
    }

    /**
     * Reports the failure: the server's message when it sent one, otherwise a generic one.
     */
    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        if (mErrorResponse != null && mErrorResponse.getMessage() != null) {
            EventBus.getDefault().postSticky(new LoginFailedEvent(mErrorResponse));
        } else {
            EventBus.getDefault().postSticky(new LoginFailedEvent(
                    mErrorResponse != null ? mErrorResponse.getCode() : Constants.REQUEST_ERROR_UKNOWN,
                    getApplicationContext().getString(mNoConnectionError ? R.string.error_no_connection : R.string.login_error)));
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException e = (ErrorRequestException) throwable;
            // Any answer of the server is final for a login: the credentials will not change on a
            // retry, and a 401 here is no expired session to refresh.
            if (e.getResponse() != null) {
                mErrorResponse = RetroFitManager.parseErrorResponse(e.getResponse());
                return RetryConstraint.CANCEL;
            }
        } else {
            mNoConnectionError = CommonUtils.isNoConnectionError(throwable);
        }
        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }
}
