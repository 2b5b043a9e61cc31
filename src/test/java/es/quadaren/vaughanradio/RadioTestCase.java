package es.quadaren.vaughanradio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.jobs.users.PostLoginJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.users.AuthData;
import es.quadaren.vaughanradio.networking.requestparams.LoginParams;
import es.quadaren.vaughanradio.services.StreamingService;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Base of the tests: the app under Robolectric pointed at a fresh backend stand-in on this machine,
 * with an empty local database, no sticky events and an empty job queue.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RadioTestCase {
    protected static final String EMAIL = "ana.garcia@example.com";
    protected static final String PASSWORD = "vaughan123";
    protected static final String DEVICE_ID = "a1b2c3d4e5f60718";

    private static int port;
    protected static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // One port per class loader: RetroFitManager keeps the base URL it was first built with.
        server = BackendServer.start(port);
        port = server.getPort();
        System.setProperty("vaughanradio.api.url", server.getBaseUrl());
        System.setProperty("vaughanradio.connection.test.url", "http://127.0.0.1:" + port + "/generate_204");
        System.setProperty("vaughanradio.stream.url", server.getBaseUrl() + "getAudio?url=streaming/directo.wav");
        // A fresh bus: the activities and services of earlier tests stay registered on the old one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        EventBus.getDefault().removeAllStickyEvents();
        clearDatabase();
        bindStreamingService();
        // The system's part: every device has an ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE_ID);
        trackJobs();
    }

    /** Jobs added and not yet done, counted through the queue's callbacks (count() leaves out running ones). */
    private static final Set<String> unfinishedJobs = ConcurrentHashMap.newKeySet();
    private static JobManager trackedJobManager;

    private static void trackJobs() {
        JobManager jobManager = VaughanJobManager.getInstance();
        if (jobManager == trackedJobManager) {
            return;
        }
        trackedJobManager = jobManager;
        jobManager.addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onJobAdded(Job job) {
                // A delayed job (the auto-refresh at the programme's end) is not waited for.
                if (job.getDelayInMs() <= 0) {
                    unfinishedJobs.add(job.getId());
                }
            }

            @Override
            public void onDone(Job job) {
                unfinishedJobs.remove(job.getId());
            }

            @Override
            public void onJobCancelled(Job job, boolean byCancelRequest, Throwable throwable) {
                unfinishedJobs.remove(job.getId());
            }
        });
    }

    /** Opens the main screen as the launcher does and lets its start-up jobs finish. */
    protected static ActivityController<MainActivity> openMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitForJobs();
        return main;
    }

    /** The StreamingService the screens are bound to, reached the way they reach it. */
    protected static StreamingService boundService() {
        Application app = RuntimeEnvironment.getApplication();
        StreamingService[] service = new StreamingService[1];
        app.bindService(new Intent(app, StreamingService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((StreamingService.StreamingServiceBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        return service[0];
    }

    /** The system's part: the service the activities bind to answers with its own binder. */
    protected static void bindStreamingService() {
        Application app = RuntimeEnvironment.getApplication();
        StreamingService service = Robolectric.buildService(StreamingService.class).create().get();
        Intent intent = new Intent(app, StreamingService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, StreamingService.class), service.onBind(intent));
    }

    @After
    public void stopBackend() {
        VaughanJobManager jobManager = VaughanJobManager.getInstance();
        if (jobManager != null) {
            offMainThread(() -> {
                jobManager.clear();
                return null;
            });
            unfinishedJobs.clear();
        }
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static void clearDatabase() throws Exception {
        Field tables = Realm.class.getDeclaredField("TABLES");
        tables.setAccessible(true);
        Realm realm = Realm.getDefaultInstance();
        for (Class<?> table : new ArrayList<>(((Map<Class<?>, ?>) tables.get(null)).keySet())) {
            realm.clear((Class<? extends RealmObject>) table);
        }
    }

    /** Runs the main looper and waits until the job queue is empty and stays so. */
    protected static void waitForJobs() {
        VaughanJobManager jobManager = VaughanJobManager.getInstance();
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = unfinishedJobs.isEmpty() && offMainThread(jobManager::countReadyJobs) == 0 ? quiet + 1 : 0;
            sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The job queue answers its queries only off the main thread. */
    protected static <T> T offMainThread(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Logs in with e-mail and password through the app's own login job, as AuthActivity does. */
    protected static void login() {
        UserData.storeAuthData(new AuthData(2));
        VaughanJobManager.getInstance().addJobInBackground(
                new PostLoginJob(LoginParams.newBasicAuthInstance(EMAIL, PASSWORD, "device-1")));
        waitUntil(() -> UserData.getUser() != null);
    }

    /** Runs the main looper until the condition holds (failing after 30 s), then waits for the queue. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            sleep(50);
        }
        waitForJobs();
    }
}
