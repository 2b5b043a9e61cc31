package es.quadaren.vaughanradio.jobs.users;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.PendingNotificationsData;
import es.quadaren.vaughanradio.events.users.SignUpMessageEvent;
import es.quadaren.vaughanradio.events.users.SignUpSuccessfulEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.networking.requestparams.SignUpParams;
import es.quadaren.vaughanradio.networking.requests.UsersInterface;
import es.quadaren.vaughanradio.networking.responses.ErrorResponse;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a new user, or completes the profile of an existing one (completeUserInfo with its
 * user id). The user is not logged in afterwards: the server sends a validation email, which the
 * pending USER_SIGNED_UP notification tells about on the next screen. A failure is reported with
 * the server's per-field errors.
 */
public class PostSignUpJob extends BaseJob {
    public static final String TAG = PostSignUpJob.class.getName();

    private boolean mCompleteUserInfo;
    private String mUserId;
    private String mEmail;
    private String mPassword;
    private String mFirstName;
    private String mLastName;
    private String mBirthday;
    private String mPostalCode;

    private ErrorResponse mErrorResponse = null;
    private boolean mNoConnectionError = false;

    /**
     * @param birthday formatted as yyyy-MM-dd
     */
    public PostSignUpJob(boolean completeUserInfo, String userId, String email, String password,
                         String firstName, String lastName, String birthday, String postalCode) {
        super(new Params(Constants.JOB_PRIORITY.X_HIGH.getValue())
                .addTags(TAG)
                .requireNetwork());

        mCompleteUserInfo = completeUserInfo;
        mUserId = userId;
        mEmail = email;
        mPassword = password;
        mFirstName = firstName;
        mLastName = lastName;
        mBirthday = birthday;
        mPostalCode = postalCode;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        SignUpParams signUpParams = new SignUpParams(mFirstName, mLastName, mEmail, mPassword,
                mBirthday, mPostalCode, CommonUtils.getDeviceId(getApplicationContext()));
        UsersInterface usersInterface = RetroFitManager.getUserInterface();

        RetroFitManager.performRequest(mCompleteUserInfo
                ? usersInterface.register(true, mUserId, signUpParams)
                : usersInterface.register(signUpParams));

        // Saved before the event, so the screen resumed after the sign-up screen closes shows it.
        PendingNotificationsData.savePendingNotification(Constants.NOTIFICATION_TYPES.USER_SIGNED_UP.getType());
        EventBus.getDefault().post(new SignUpSuccessfulEvent());
    }

    /**
     * Reports the failure with the server's field errors and message. A null message makes the
     * screen show its generic sign-up error.
     */
    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        if (mErrorResponse != null) {
            EventBus.getDefault().post(new SignUpMessageEvent(mErrorResponse.getErrors(), mErrorResponse.getMessage()));
        } else {
            EventBus.getDefault().post(new SignUpMessageEvent(null,
                    mNoConnectionError ? getApplicationContext().getString(R.string.error_no_connection) : null));
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException e = (ErrorRequestException) throwable;
            // Any answer of the server is final: the same fields would be rejected again.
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
