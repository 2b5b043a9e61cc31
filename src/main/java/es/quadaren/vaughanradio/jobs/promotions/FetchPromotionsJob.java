/*
 * Downloads the promotions list and stores it, telling listeners through FetchPromotionsEvent
 * whether anything arrived. Each request sends the timestamp saved for the advertising/news
 * endpoint, then saves the server date from the response, so the next call sends the newer value.
 * Auth errors re-queue the fetch behind a session refresh, a 403 cancels, and onCancel always
 * posts a failed event.
 */
package es.quadaren.vaughanradio.jobs.promotions;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import es.quadaren.vaughanradio.data.PromotionsData;
import es.quadaren.vaughanradio.data.RequestTimestampData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.advertising.FetchPromotionsEvent;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.jobs.users.RefreshSessionJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.promotions.Promotion;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class FetchPromotionsJob extends BaseJob {

    private static final String TAG = FetchPromotionsJob.class.getCanonicalName();

    private boolean mNoConnectionError = false;

    public FetchPromotionsJob(String groupId) {
        super(new Params(Constants.JOB_PRIORITY.HIGH.getValue()).addTags(groupId)
                .singleInstanceBy(TAG).setGroupId(groupId));
    }

    /**
     * With no group given, TAG serves as both group and tag, so every default fetch shares one
     * serial group.
     */
    public FetchPromotionsJob() {
        this(TAG);
    }

    @Override
    public void onRun() throws Throwable {

        String timestamp = RequestTimestampData.getTimestampByEndpoint("advertising/news");
        Response<Promotion[]> response = RetroFitManager.getRequestResponse(RetroFitManager.getAdvertisingInterface().getPromotions(timestamp));

        Promotion[] promotions = response.body();

        // Saved before the body is checked, so an empty or null list still advances the timestamp.
        RequestTimestampData.saveTimestamp("advertising/news", RetroFitManager.getDateFromResponse(response), true);

        // On a null or empty body the stored promotions are left untouched and listeners get
        // false.
        if (promotions == null || promotions.length == 0) {
            EventBus.getDefault().post(new FetchPromotionsEvent(false));
            return;
        }

        PromotionsData.updatePromotions(promotions);
        EventBus.getDefault().post(new FetchPromotionsEvent(true));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        if (mNoConnectionError) {
            // We notify that there is no connection
            EventBus.getDefault().post(new NoConnectionEvent());
        }

        // Posted on every cancel, including the auth-error swap, so listeners always hear a result
        // even while a replacement job is queued.
        EventBus.getDefault().post(new FetchPromotionsEvent(false));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        if (throwable instanceof ErrorRequestException) {
            ErrorRequestException error = (ErrorRequestException) throwable;

            if (CommonUtils.isAuthError(error)) {
                String groupId = CommonUtils.generateRandomString();

                VaughanJobManager.getInstance().addJobInBackground(new RefreshSessionJob(groupId));
                // Same group as the refresh, so this copy runs only after the refresh finishes.
                VaughanJobManager.getInstance().addJobInBackground(new FetchPromotionsJob(groupId));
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
