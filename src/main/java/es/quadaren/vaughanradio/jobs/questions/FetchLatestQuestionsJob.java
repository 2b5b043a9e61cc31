/*
 * Loads the signed-in user's questions with their answers and saves them through QuestionsData,
 * posting LatestQuestionsFetchedEvent true on success and false whenever it stops without saving.
 * Unlike the timestamped fetches, it sends no timestamp and requires an authenticated user before
 * making any request. Failure handling matches the sibling jobs: auth errors queue a refresh and
 * then a copy, a 403 cancels, and other errors go to BaseJob.
 */
package es.quadaren.vaughanradio.jobs.questions;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.questions.LatestQuestionsFetchedEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.jobs.users.RefreshSessionJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

public class FetchLatestQuestionsJob extends BaseJob {

    private static final String TAG = FetchLatestQuestionsJob.class.getCanonicalName();

    private boolean mNoConnectionError = false;

    public FetchLatestQuestionsJob(String groupId) {
        super(new Params(Constants.JOB_PRIORITY.HIGH.getValue()).addTags(groupId)
                .singleInstanceBy(TAG).setGroupId(groupId));
    }

    public FetchLatestQuestionsJob() {
        this(TAG);
    }

    @Override
    public void onRun() throws Throwable {

        // Checked before any request, so a signed-out user causes no network call; listeners still
        // get false.
        if (!UserData.isUserAuthenticated()) {
            EventBus.getDefault().post(new LatestQuestionsFetchedEvent(false));
            return;
        }

        Question[] questions = RetroFitManager.performRequest(RetroFitManager.getQuestionsInterface().getAllMyQuestions());

        // A null result leaves the saved questions as they were.
        if (null == questions) {
            EventBus.getDefault().post(new LatestQuestionsFetchedEvent(false));
            return;
        }

        // We finally save the latest questions fetched
        QuestionsData.saveQuestionsWithAnswers(questions);

        EventBus.getDefault().post(new LatestQuestionsFetchedEvent(true));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        if (mNoConnectionError) {
            // We notify that there is no connection
            EventBus.getDefault().post(new NoConnectionEvent());
        }

        // Posted on every cancel, so listeners get false even when the job ends through the
        // auth-error swap and a new copy is still pending.
        EventBus.getDefault().post(new LatestQuestionsFetchedEvent(false));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException error = (ErrorRequestException) throwable;

            if (CommonUtils.isAuthError(error)) {
                // A random id gives the refresh and the retry their own group, so they run in
                // order without queueing behind other jobs in this job's group.
                String groupId = CommonUtils.generateRandomString();

                // Refresh session first...
                VaughanJobManager.getInstance().addJobInBackground(new RefreshSessionJob(groupId));

                // ...then retry again!
                VaughanJobManager.getInstance().addJobInBackground(new FetchLatestQuestionsJob(groupId));

                return RetryConstraint.CANCEL;
            } else if (error.getResponse() != null
                    && error.getResponse().raw().code() == 403) {
                // Response was a 403, so we return a cancel constraint.

                return RetryConstraint.CANCEL;
            }
        } else {
            // Overwritten on each non-ErrorRequestException failure, so only the latest one
            // decides whether onCancel posts NoConnectionEvent.
            mNoConnectionError = CommonUtils.isNoConnectionError(throwable);
        }

        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }

    @Override
    public void onAdded() {

    }
}
