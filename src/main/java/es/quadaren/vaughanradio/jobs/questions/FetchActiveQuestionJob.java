package es.quadaren.vaughanradio.jobs.questions;

import android.util.Log;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.PendingNotificationsData;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressQuestionIndicatorEvent;
import es.quadaren.vaughanradio.events.questions.ActiveQuestionChangeEvent;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.PendingNotification;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.DBUtils;

import org.greenrobot.eventbus.EventBus;

public class FetchActiveQuestionJob extends BaseJob {

    private static final String TAG = FetchActiveQuestionJob.class.getCanonicalName();

    private boolean mNoConnectionError = false;

    public FetchActiveQuestionJob(String groupId) {
        super(new Params(Constants.JOB_PRIORITY.HIGH.getValue()).groupBy(groupId)
                .singleInstanceBy(TAG).addTags(groupId));
    }

    @Override
    public void onRun() throws Throwable {
        CurrentProgram program = ProgramsData.getCurrentProgram();

        // This is read before the request, so the checks below compare against the question stored
        // before this run.
        Question currentQuestion = QuestionsData.getActiveQuestion(false);
        Question question = RetroFitManager.performRequest(RetroFitManager.getQuestionsInterface().getActive());

        // If the question doesn't match with the current program, we finish the job!
        if (question == null || !question.isActive()
                || (program != null && !question.getProgramId().equals(program.getId()))) {

            Log.d(TAG, "This question does not match with current program, skipping...");
            // Reported as inactive with notify set, so listeners learn that no question is active.
            // A null current program skips only the program-id check.
            finishJob(true, false, true);
            return;
        }

        // We check if the question is different to the current one, just in case!
        if (currentQuestion != null && currentQuestion.getId().equals(question.getId())) {

            Log.d(TAG, "This is the same question as before, skipping...");
            // Same question: no ActiveQuestionChangeEvent is posted unless the run came from a
            // tapped notification.
            finishJob(true, true, false);
            return;
        }

        // We have a new question, so we store it
        DBUtils.copyToRealmOrUpdate(question);

        // An already answered question is still stored, but it is reported as inactive and not
        // notified.
        boolean notify = QuestionsData.getAnswerByQuestion(question.getId()) == null;

        // We finish the job
        finishJob(true, notify, notify);
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        if (mNoConnectionError) {
            // We notify that there is no connection
            EventBus.getDefault().post(new NoConnectionEvent());
        }

        // Every cancel reason, the retry limit (1) and the deadline (6) too, clears the question
        // loading indicator.
        finishJob(false, false, false);
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // There is no session refresh or 403 handling here. Every failure goes to the base policy,
        // and the flag is overwritten on each one.
        mNoConnectionError = CommonUtils.isNoConnectionError(throwable);
        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }

    /**
     * Called on both success and failure. The pending notification is cleared only after success.
     * Sticky events let a screen opened from the notification receive the state later.
     */
    private void finishJob(boolean finishSuccessfully, boolean questionActive, boolean notify) {
        PendingNotification notification = PendingNotificationsData.getPendingNotification();
        boolean isCommingFromNotification = notification != null
                && notification.getType() == Constants.NOTIFICATION_TYPES.USER_TAPPED_ON_VIEW_QUESTION.getType();

        if (finishSuccessfully) {

            if (notify) {
                // We notify the app if a new question was fetched
                EventBus.getDefault().post(new ActiveQuestionChangeEvent(questionActive));
            }

            if (isCommingFromNotification) {
                // We disable the loading indicator
                EventBus.getDefault().postSticky(new ProgressQuestionIndicatorEvent(false));

                // We notify the app as well when this event comes from a push notification
                EventBus.getDefault().postSticky(new ActiveQuestionChangeEvent(questionActive, true));

                PendingNotificationsData.clearPendingNotification();
            }

        } else {
            // If the job failed, we manually disable the loading indicator
            if (isCommingFromNotification) {
                // We disable the loading indicator
                EventBus.getDefault().postSticky(new ProgressQuestionIndicatorEvent(false));
            }
        }
    }
}
