/*
 * Downloads the full program list for the device's time zone, stores it through ProgramsData and
 * posts AllProgramsFetchedEvent. Failures go to the base retry policy. shouldReRunOnThrowable
 * remembers whether the latest one was a lost connection, so onCancel can post NoConnectionEvent
 * once retries end.
 */
package es.quadaren.vaughanradio.jobs.programs;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.programs.AllProgramsFetchedEvent;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class FetchAllProgramsJob extends BaseJob {
    public static final String TAG = FetchAllProgramsJob.class.getName();
    private boolean mNoConnectionError = false;

    public FetchAllProgramsJob(String groupId) {
        // singleInstanceBy(TAG) uses the same id for every instance, so at most one full-list
        // fetch waits in the queue, whatever group asked for it.
        super(new Params(Constants.JOB_PRIORITY.MEDIUM.getValue()).groupBy(groupId).singleInstanceBy(TAG).addTags(groupId));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Program[] programsList;
        // Stays empty if no default time zone is available, and the empty id is sent as it is.
        String timezoneId = "";

        if (TimeZone.getDefault() != null) {
            timezoneId = TimeZone.getDefault().getID();
        }

        programsList = RetroFitManager.performRequest(RetroFitManager.getProgramsInterface().getAll(timezoneId));

        // A null list ends the job without touching stored data or posting any event.
        if (programsList == null) {
            return;
        }

        ProgramsData.savePrograms(programsList);

        EventBus.getDefault().post(new AllProgramsFetchedEvent());
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        if (mNoConnectionError) {
            EventBus.getDefault().post(new NoConnectionEvent());
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        mNoConnectionError = CommonUtils.isNoConnectionError(throwable);

        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }


}
