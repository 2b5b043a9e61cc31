/*
 * Fetches feedback questions in a background job and hands a non-empty result to QuestionsData,
 * posting FetchFeedbackQuestionsEvent with true once data is stored and false otherwise. The
 * questions/feedback timestamp is read before the request and replaced by the response date after
 * it. shouldReRunOnThrowable sorts failures and records whether the connection was lost. onCancel
 * runs once the job is given up, uses that flag and posts the false event.
 */
package es.quadaren.vaughanradio.jobs.questions;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.data.RequestTimestampData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.questions.FetchFeedbackQuestionsEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.jobs.users.RefreshSessionJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class FetchFeedbackQuestionsJob extends BaseJob {

    private static final String TAG = FetchFeedbackQuestionsJob.class.getCanonicalName();

    private boolean mNoConnectionError = false;

    /**
     * singleInstanceBy(TAG) ties uniqueness to the class, not the group, so at most one of these
     * waits in the queue whatever group id callers pass.
     */
    public FetchFeedbackQuestionsJob(String groupId) {
        super(new Params(Constants.JOB_PRIORITY.HIGH.getValue()).addTags(groupId)
                .singleInstanceBy(TAG).setGroupId(groupId));
    }

    public FetchFeedbackQuestionsJob() {
        this(TAG);
    }

    @Override
    public void onRun() throws Throwable {

        String timestamp = RequestTimestampData.getTimestampByEndpoint("questions/feedback");

        Response<Question[]> response = RetroFitManager.getRequestResponse(
                RetroFitManager.getQuestionsInterface().getFeedbackQuestions(timestamp));
        // The whole response is kept, not just the body: the body carries the questions, and the
        // response supplies the date saved as the next timestamp.
        Question[] questions = response.body();

        // Saved even when the list turns out to be empty.
        RequestTimestampData.saveTimestamp("questions/feedback", RetroFitManager.getDateFromResponse(response), true);

        if (questions == null || questions.length == 0) {
            EventBus.getDefault().post(new FetchFeedbackQuestionsEvent(false));
            return;
        }

        // We finally update the question list
        QuestionsData.updateFeedbackQuestions(questions);

        EventBus.getDefault().post(new FetchFeedbackQuestionsEvent(true));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        // True only when the last recorded failure was not an ErrorRequestException and
        // CommonUtils judged it a connection loss.
        if (mNoConnectionError) {
            // We notify that there is no connection
            EventBus.getDefault().post(new NoConnectionEvent());
        }

        EventBus.getDefault().post(new FetchFeedbackQuestionsEvent(false));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException error = (ErrorRequestException) throwable;

            if (CommonUtils.isAuthError(error)) {
                String groupId = CommonUtils.generateRandomString();

                // Refresh session first...
                VaughanJobManager.getInstance().addJobInBackground(new RefreshSessionJob(groupId));

                // ...then retry again!
                VaughanJobManager.getInstance().addJobInBackground(new FetchFeedbackQuestionsJob(groupId));

                // Cancelling here rather than retrying keeps this instance from hitting the same
                // auth error before the session is refreshed.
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
