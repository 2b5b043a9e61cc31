package es.quadaren.vaughanradio.jobs.questions;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.PendingNotificationsData;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.questions.AnswerSentEvent;
import es.quadaren.vaughanradio.events.questions.QuestionUnavailableEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.jobs.users.RefreshSessionJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.networking.requestparams.AnswerParams;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends the user's answer to a question. On success the answer is kept locally (a feedback
 * question is dropped instead), a pending notification tells the user on the next screen, and
 * AnswerSentEvent reports the outcome. A question the server no longer accepts answers
 * (404 or 409) is reported with QuestionUnavailableEvent.
 */
public class PostAnswerJob extends BaseJob {
    public static final String TAG = PostAnswerJob.class.getName();

    private static final int STATUS_CODE_NOT_FOUND = 404;
    private static final int STATUS_CODE_CONFLICT = 409;

    private String mQuestionId;
    private String mAnswer;
    private boolean mIsFeedback;

    private boolean mNoConnectionError = false;
    private boolean mQuestionUnavailable = false;
    /**
     * Set when a copy of this job was queued after a session refresh; that copy reports the
     * outcome instead.
     */
    private boolean mRetriedAfterRefresh = false;

    public PostAnswerJob(String questionId, String answer, boolean isFeedback) {
        this(TAG, questionId, answer, isFeedback);
    }

    private PostAnswerJob(String groupId, String questionId, String answer, boolean isFeedback) {
        super(new Params(Constants.JOB_PRIORITY.X_HIGH.getValue())
                .addTags(groupId)
                .setGroupId(groupId)
                .requireNetwork());

        mQuestionId = questionId;
        mAnswer = answer;
        mIsFeedback = isFeedback;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        RetroFitManager.performRequest(RetroFitManager.getQuestionsInterface()
                .sendAnswer(mQuestionId, new AnswerParams(mAnswer)));

        // Saved before the event, so the screen resumed after the question closes shows it.
        if (mIsFeedback) {
            // An answered feedback question has no local answer, so it is removed from the list.
            QuestionsData.disableQuestionById(mQuestionId);
            PendingNotificationsData.savePendingNotification(Constants.NOTIFICATION_TYPES.QUESTION_FEEDBACK_SENT.getType());
        } else {
            QuestionsData.storeAnswerData(mQuestionId, mAnswer);
            PendingNotificationsData.savePendingNotification(Constants.NOTIFICATION_TYPES.QUESTION_ANSWER_SENT.getType());
        }

        EventBus.getDefault().post(new AnswerSentEvent(true, mIsFeedback));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        if (mRetriedAfterRefresh) {
            return;
        }

        if (mQuestionUnavailable) {
            EventBus.getDefault().post(new QuestionUnavailableEvent(mQuestionId));
            // Sticky, so the screen shown once the question closes still receives it.
            EventBus.getDefault().postSticky(new MessageEvent(
                    getApplicationContext().getString(R.string.question_finished)));
            return;
        }

        if (mNoConnectionError) {
            EventBus.getDefault().post(new NoConnectionEvent());
        }

        EventBus.getDefault().post(new AnswerSentEvent(false, mIsFeedback));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException error = (ErrorRequestException) throwable;

            if (CommonUtils.isAuthError(error)) {
                // The refresh and the new send share a fresh group, so the send waits for the
                // refresh to finish.
                String groupId = CommonUtils.generateRandomString();

                VaughanJobManager.getInstance().addJobInBackground(new RefreshSessionJob(groupId));
                VaughanJobManager.getInstance().addJobInBackground(new PostAnswerJob(groupId, mQuestionId, mAnswer, mIsFeedback));
                mRetriedAfterRefresh = true;
                return RetryConstraint.CANCEL;
            } else if (error.getResponse() != null) {
                int statusCode = error.getResponse().raw().code();
                if (statusCode == STATUS_CODE_NOT_FOUND || statusCode == STATUS_CODE_CONFLICT) {
                    // The question is closed or gone, so a retry cannot succeed.
                    mQuestionUnavailable = true;
                    return RetryConstraint.CANCEL;
                } else if (statusCode == 403) {
                    // A 403 is never retried.
                    return RetryConstraint.CANCEL;
                }
            }
        } else {
            mNoConnectionError = CommonUtils.isNoConnectionError(throwable);
        }

        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }
}
