/*
 * Fetches the program now on air for the device's time zone and reconciles it with the stored one.
 * onRun compares ids and update times to decide whether the program changed, and clears tweets or
 * the broadcaster's cached avatar as needed. It then stores the new program and posts
 * CurrentProgramChangeEvent, followed by the active-question and pending-answer notifications. On
 * failure, onCancel posts either NoConnectionEvent or an empty change event, except in the
 * AUTO_REFRESH_CURRENT_PROGRAM group.
 */
package es.quadaren.vaughanradio.jobs.programs;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.programs.CurrentProgramChangeEvent;
import es.quadaren.vaughanradio.events.questions.ActiveQuestionChangeEvent;
import es.quadaren.vaughanradio.events.questions.ShowAnswerNotificationEvent;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.questions.Answer;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.models.twitter.CurrentTweets;
import es.quadaren.vaughanradio.utils.CachedFilesUtils;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.DBUtils;

import java.io.File;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class FetchCurrentProgramJob extends BaseJob {

    public static final String TAG = FetchCurrentProgramJob.class.getName();

    private boolean mNoConnectionError = false;
    /**
     * Passed on in CurrentProgramChangeEvent; it is true unless the two-argument constructor is
     * given false.
     */
    private boolean mRefreshingTweets;

    public FetchCurrentProgramJob(String groupId) {
        this(groupId, true);
    }

    public FetchCurrentProgramJob(String groupId, boolean refreshTweets) {
        super(new Params(Constants.JOB_PRIORITY.X_HIGH.getValue()).groupBy(groupId).singleInstanceBy(TAG).addTags(groupId));
        mRefreshingTweets = refreshTweets;
    }

    public FetchCurrentProgramJob(String groupId, long delay) {

        // Unlike the other constructors, this one is single by groupId rather than TAG, so delayed
        // refreshes for different groups can wait side by side, each held back by delay
        // milliseconds.
        super(new Params(Constants.JOB_PRIORITY.X_HIGH.getValue()).groupBy(groupId).singleInstanceBy(groupId).delayInMs(delay).addTags(groupId));
        mRefreshingTweets = true;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        CurrentProgram currentProgram;
        String timezoneId = "";

        if (TimeZone.getDefault() != null) {
            timezoneId = TimeZone.getDefault().getID();
        }

        currentProgram = RetroFitManager.performRequest(RetroFitManager.getProgramsInterface().getCurrent(timezoneId));

        // A null response stores nothing but still posts a change event, with a null id and the
        // tweets flag forced to false.
        if (currentProgram == null) {
            EventBus.getDefault().post(new CurrentProgramChangeEvent(null, getRunGroupId(), false));
            return;
        }

        CurrentProgram oldCurrentProgram = ProgramsData.getCurrentProgram();
        boolean currentProgramChanged = true;
        // Computed before setCurrentProgram replaces the stored program: true only when an active
        // question exists and there was no old program or its id differs.
        boolean activeQuestionChanged = (QuestionsData.getActiveQuestion(false) != null) && (oldCurrentProgram == null || !oldCurrentProgram.getId().equals(currentProgram.getId()));

        if (oldCurrentProgram == null) {
            DBUtils.clear(CurrentTweets.class);
        } else if (oldCurrentProgram.getId().equals(currentProgram.getId()) && oldCurrentProgram.getUpdatedAt().equals(currentProgram.getUpdatedAt())) {
            currentProgramChanged = false;
        } else {
            ProgramsData.finishCurrentProgram();

            // Remove the cached avatar when the broadcaster has been updated
            Broadcaster broadcaster = ProgramsData.getBroadcasterById(currentProgram.getBroadcaster().getId());

            // The cached avatar is deleted only when the stored broadcaster's updatedAt differs
            // from the one in the response, so the next avatar fetch downloads it again.
            if (broadcaster != null && !broadcaster.getUpdatedAt().equals(currentProgram.getBroadcaster().getUpdatedAt())) {
                File file = CachedFilesUtils.getBroadcasterAvatarFile(getApplicationContext(), broadcaster);

                if (file.exists()) {
                    file.delete();
                }
            }
        }

        ProgramsData.setCurrentProgram(currentProgram);

        EventBus.getDefault().post(new CurrentProgramChangeEvent(currentProgramChanged ? currentProgram.getId() : null, getRunGroupId(), mRefreshingTweets));

        if (activeQuestionChanged) {
            EventBus.getDefault().post(new ActiveQuestionChangeEvent(false));
        }

        Question questionData = currentProgram.getLastQuestionData();

        if (questionData == null) {
            return;
        }

        Answer answer = QuestionsData.getAnswerByQuestion(questionData.getId());

        // Skipped when there is no stored answer for the last question or its modal is already
        // marked shown; otherwise it is posted sticky so a later subscriber still sees it.
        if (answer == null || answer.isModalShown()) {
            return;
        }

        EventBus.getDefault().postSticky(new ShowAnswerNotificationEvent(questionData.getId()));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        if (mNoConnectionError) {
            EventBus.getDefault().post(new NoConnectionEvent());
        } else if (getRunGroupId() != null && !getRunGroupId().equals("AUTO_REFRESH_CURRENT_PROGRAM")) {
            EventBus.getDefault().post(new CurrentProgramChangeEvent(null, getRunGroupId(), mRefreshingTweets));
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        mNoConnectionError = CommonUtils.isNoConnectionError(throwable);

        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }
}
