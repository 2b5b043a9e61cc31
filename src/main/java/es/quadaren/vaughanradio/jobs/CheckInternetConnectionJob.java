/*
 * Connectivity probe that posts events on the EventBus. Each offline run posts NoConnectionEvent.
 * The first online run after an offline one posts ConnectionReturnedEvent once. A static flag
 * carries that state across job instances, and singleInstanceBy keeps at most one probe queued.
 */
package es.quadaren.vaughanradio.jobs;

import com.birbit.android.jobqueue.Params;

import es.quadaren.vaughanradio.events.ConnectionReturnedEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class CheckInternetConnectionJob extends BaseJob {

    public static final String TAG = CheckInternetConnectionJob.class.getCanonicalName();

    /**
     * Static so the offline state survives between separate probe instances.
     */
    private static boolean sConnectionLost = false;

    public CheckInternetConnectionJob() {
        super(createParams());
    }

    private static Params createParams() {
        return new Params(Constants.JOB_PRIORITY.HIGH.getValue())
                .singleInstanceBy(TAG)
                .addTags(TAG);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Posts when offline, and when online again after a probe found it offline.
        if (!NetworkUtils.isOnline(getApplicationContext())) {
            sConnectionLost = true;
            EventBus.getDefault().post(new NoConnectionEvent(true));
        } else if (sConnectionLost) {
            sConnectionLost = false;
            EventBus.getDefault().post(new ConnectionReturnedEvent());
        }
    }
}
