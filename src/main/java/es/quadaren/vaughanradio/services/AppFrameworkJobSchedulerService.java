package es.quadaren.vaughanradio.services;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

import es.quadaren.vaughanradio.managers.VaughanJobManager;

/**
 * Android API bindings to allow JobManager to be run as JobService instead of Service.
 */
public class AppFrameworkJobSchedulerService extends FrameworkJobSchedulerService {

    @Override
    protected JobManager getJobManager() {
        // Scheduler-started jobs run through the same VaughanJobManager instance the rest of the
        // app queues into.
        return VaughanJobManager.getInstance(getApplicationContext());
    }
}
