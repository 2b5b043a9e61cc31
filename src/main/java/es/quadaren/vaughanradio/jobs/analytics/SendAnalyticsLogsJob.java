/*
 * Uploads accumulated postal-code and broadcast-tag logs to the analytics backend, at most once
 * every 12 hours unless forced. The JWT and user id are captured in the constructor, so a run uses
 * the session that was current at enqueue time. onRun reads AnalyticsInfo for the last send time,
 * gathers both log lists for the user, builds AnalyticsLogsParams with the device id and sends
 * them; only after the request returns does it record the send time and clear both logs. A 403
 * response cancels without retrying, also dropping the logs when the error body's code is 1; other
 * failures follow BaseJob's policy.
 */
package es.quadaren.vaughanradio.jobs.analytics;

import android.text.TextUtils;
import android.util.Log;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.AnalyticsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.AnalyticsRetrofitManager;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.analytics.AnalyticsInfo;
import es.quadaren.vaughanradio.models.analytics.BroadcastTagLog;
import es.quadaren.vaughanradio.models.analytics.PostalCodeLog;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.networking.requestparams.AnalyticsLogsParams;
import es.quadaren.vaughanradio.networking.responses.ErrorResponse;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Responsible of gathering analytics data from the database and send it to the backend.
 */
public class SendAnalyticsLogsJob extends BaseJob {

    private static final String TAG = SendAnalyticsLogsJob.class.getCanonicalName();

    /**
     * The flag bypasses the 12-hour throttle; the token and user id are snapshots taken at
     * construction.
     */
    private boolean mForceSendLogs = false;
    private String mUserId = null;
    private String mUserToken = null;

    public SendAnalyticsLogsJob() {
        this(false);
    }

    public SendAnalyticsLogsJob(boolean forceSendLogs) {
        // The single-instance key includes the flag, so one forced and one unforced job can be
        // queued at the same time.
        super(new Params(Constants.JOB_PRIORITY.LOW.getValue())
                .singleInstanceBy(TAG + forceSendLogs)
                .requireNetwork());

        mUserToken = CommonUtils.getCurrentJwtToken();
        mForceSendLogs = forceSendLogs;

        User user = UserData.getUser();
        mUserId = user != null ? user.getId() : null;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        AnalyticsInfo analyticsInfo = AnalyticsData.getAnalyticsInfo();
        if (analyticsInfo == null) {
            Log.d(TAG, "analyticsInfo is null, creating it...");
            // The fresh object is only persisted if the send below completes.
            analyticsInfo = new AnalyticsInfo(true);
        }
        //send data only every 12 hours
        Date now = new Date();
        boolean canSend = false;
        // 43200 seconds is 12 hours; a last send 11 hours ago gives 39600 seconds, so an unforced
        // run skips.
        if (mForceSendLogs
                || analyticsInfo.getLastTimeSent() == null
                || TimeUnit.MILLISECONDS.toSeconds((now.getTime() - analyticsInfo.getLastTimeSent().getTime())) >= 43200L) {
            canSend = true;
        }
        if (!canSend) {
            Log.d(TAG, "it is not time to user analytics, skipping...");
            return;
        }
        List<PostalCodeLog> postalCodeLogs = AnalyticsData.getPostalCodeLogs(mUserId);
        List<BroadcastTagLog> broadcastTagLogs = AnalyticsData.getBroadcastTagLogs(mUserId);
        // The job skips only when both lists are empty or null; one non-empty list is enough to
        // send.
        if ((postalCodeLogs == null || postalCodeLogs.size() == 0)
                && (broadcastTagLogs == null || broadcastTagLogs.size() == 0)) {
            Log.d(TAG, "no data to send, skipping...");
            return;
        }
        //construct the right data to send and request
        List<RealmList<RealmString>> tags = new ArrayList<>();
        List<AnalyticsLogsParams.AnalyticsPostalCode> postalCodes = new ArrayList<>();
        if (postalCodeLogs != null) {
            for (final PostalCodeLog postalCodeLog : postalCodeLogs) {
                postalCodes.add(new AnalyticsLogsParams.AnalyticsPostalCode(postalCodeLog));
            }
        }
        if (broadcastTagLogs != null) {
            for (final BroadcastTagLog broadcastTagLog : broadcastTagLogs) {
                tags.add(broadcastTagLog.getTags());
            }
        }

        // An empty header value is sent when no token was captured, instead of "Bearer " with
        // nothing after it.
        String userToken = !TextUtils.isEmpty(mUserToken)
                ? String.format("Bearer %s", mUserToken) : "";
        String deviceId = CommonUtils.getDeviceId(getApplicationContext());
        AnalyticsLogsParams analyticsLogsParams = new AnalyticsLogsParams(postalCodes, tags, deviceId);

        // If this request throws, the database updates below never run, so the logs stay stored
        // for a later attempt.
        RetroFitManager.performRequest(AnalyticsRetrofitManager.getAnalyticsInterface()
                .sendUserAnalytics(userToken, analyticsLogsParams));

        //update the database
        analyticsInfo.setLastTimeSent(now);
        AnalyticsData.saveAnalyticsInfo(analyticsInfo);
        AnalyticsData.clearBroadcastTagLogs();
        AnalyticsData.clearPostalCodeLogs();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException e = (ErrorRequestException) throwable;
            // Only 403 is handled here; every other error, including 401, 503 and 504, goes to
            // BaseJob's policy.
            if (e != null && e.getResponse() != null && e.getResponse().raw().code() == 403) {
                ErrorResponse errorResponse = RetroFitManager.parseErrorResponse(e.getResponse());
                // Error code 1 discards the pending logs so they are not sent again on a later
                // run.
                if (errorResponse != null && errorResponse.getCode() == 1) {
                    AnalyticsData.clearBroadcastTagLogs();
                    AnalyticsData.clearPostalCodeLogs();
                }
                // Any 403 cancels this run, whatever the error body contains.
                return RetryConstraint.CANCEL;
            }
        }
        return super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
    }
}
