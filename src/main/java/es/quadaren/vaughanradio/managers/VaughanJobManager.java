package es.quadaren.vaughanradio.managers;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

import es.quadaren.vaughanradio.services.AppFrameworkJobSchedulerService;

/**
 * The app's one job queue. getInstance(Context) creates it (the Application does so at start);
 * getInstance() returns it, null until then. Jobs that wait for the network are woken through
 * AppFrameworkJobSchedulerService.
 */
public class VaughanJobManager extends JobManager {

    private static VaughanJobManager mInstance;

    private VaughanJobManager(Configuration configuration) {
        super(configuration);
    }

    public static synchronized VaughanJobManager getInstance(Context context) {
        if (mInstance == null) {
            Context applicationContext = context.getApplicationContext();
            Configuration configuration = new Configuration.Builder(applicationContext)
                    .scheduler(FrameworkJobSchedulerService.createSchedulerFor(applicationContext,
                            AppFrameworkJobSchedulerService.class), true)
                    .build();
            mInstance = new VaughanJobManager(configuration);
        }
        return mInstance;
    }

    public static synchronized VaughanJobManager getInstance() {
        return mInstance;
    }
}
