/*
 * Shared retry and cancellation policy for background jobs built on the android-priority-jobqueue
 * Job class. Subclasses supply onRun. When onRun throws, shouldReRunOnThrowable cancels on socket
 * timeouts and on request errors whose response code is outside the supported list; other failures
 * retry with exponential backoff from one second. A 410 response also posts a sticky
 * UpdateAppEvent. Cancelling cascades in the background to every job sharing one of this job's
 * tags, and onCancel also cascades to jobs tagged with its run group id.
 */
package es.quadaren.vaughanradio.jobs;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.TagConstraint;

import es.quadaren.vaughanradio.events.UpdateAppEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.managers.VaughanJobManager;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseJob extends Job {

    private static final int STATUS_CODE_GONE = 410;
    /**
     * Response codes that still allow a retry; any other code on a request error that carries a
     * response cancels this job and its tag siblings.
     */
    private static final ArrayList<Integer> SUPPORTED_ERROR_CODES =
            new ArrayList<Integer>() {{
                        add(401);
                add(403);
                add(503);
                add(504);
            }
    };
    private static final int DEFAULT_INITIAL_BACK_OFF_IN_MS = 1000; // 1 Seconds

    public static final int DEFAULT_RETRY_LIMIT = 2;

    public BaseJob(Params params) {
        super(params);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException e = (ErrorRequestException) throwable;
            // A missing response yields 0, but the branch below then is skipped, so such errors
            // fall through to the backoff retry.
            int statusCode = e.getResponse() != null ? e.getResponse().raw().code() : 0;
            if (e.getResponse() != null && !SUPPORTED_ERROR_CODES.contains(statusCode)) {
                if (statusCode == STATUS_CODE_GONE) {
                    EventBus.getDefault().postSticky(new UpdateAppEvent());
                }
                cancelAllJobs();
                return RetryConstraint.CANCEL;
            }
        } else if (throwable instanceof SocketTimeoutException) {
            cancelAllJobs();
            return RetryConstraint.CANCEL;
        }
        // The delay grows exponentially with runCount from the 1000 ms base.
        return RetryConstraint.createExponentialBackoff(runCount, DEFAULT_INITIAL_BACK_OFF_IN_MS);
    }

    @Override
    protected int getRetryLimit() {
        // The queue stops retrying a job once its run count reaches this limit.
        return DEFAULT_RETRY_LIMIT;
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        Log.d(this.getClass().getCanonicalName(), "job cancelled");
        String basTag = this.getRunGroupId();
        // cancel reasons 1 and 6 don't cascade to the rest of the run group
        if (cancelReason != 1
                && cancelReason != 6 && basTag != null) {
            VaughanJobManager.getInstance().cancelJobsInBackground(null, TagConstraint.ANY, basTag);
        }
    }

    /**
     * Cancels every queued job matching any of this job's tags, including jobs other than this
     * one, without waiting for the result.
     */
    private void cancelAllJobs() {
        for (String tag : getTags()) {
            VaughanJobManager.getInstance().cancelJobsInBackground(null, TagConstraint.ANY, tag);
        }
    }
}
