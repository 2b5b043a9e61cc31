package es.quadaren.vaughanradio.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.FutureTask;

import backend.BackendServer;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.services.StreamingService;
import es.quadaren.vaughanradio.ui.activities.SplashActivity;

/**
 * Starts the app the way its host would, with Robolectric as the host: the backend stand-in on this
 * machine, the app pointed at it, SplashActivity launched from the launcher, then the activity the
 * splash starts. Once the start-up jobs are done, the screen shown is saved to screens/start.png in
 * the build directory (System property vr.screens, default target/screens).
 * Run with {@code mvn -B -ntp -Pstart test}; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp") // a phone's screen
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            System.setProperty("vaughanradio.api.url", server.getBaseUrl());
            System.setProperty("vaughanradio.connection.test.url",
                    "http://127.0.0.1:" + server.getPort() + "/generate_204");
            System.setProperty("vaughanradio.stream.url", server.getBaseUrl() + "getAudio?url=streaming/directo.wav");
            bindStreamingService();

            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(app, SplashActivity.class))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

            Intent next = shadowOf(splash).getNextStartedActivity();
            Class<? extends Activity> nextClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity shown = Robolectric.buildActivity(nextClass, next).setup().get();
            System.out.println("Started " + nextClass.getName() + " against " + server.getBaseUrl());
            waitForJobs();

            File png = new File(System.getProperty("vr.screens", "target/screens"), "start.png");
            saveScreenshot(shown, png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** The system's part: the service the activities bind to answers with its own binder. */
    private static void bindStreamingService() {
        Application app = RuntimeEnvironment.getApplication();
        StreamingService service = Robolectric.buildService(StreamingService.class).create().get();
        Intent intent = new Intent(app, StreamingService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, StreamingService.class), service.onBind(intent));
    }

    /**
     * Runs the main looper, its clock keeping up with the real one (Picasso delivers its images
     * after a delay), until the job queue is empty and stays so (or 20 seconds passed).
     */
    private static void waitForJobs() throws Exception {
        VaughanJobManager jobManager = VaughanJobManager.getInstance();
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            // The job queue answers its queries only off the main thread.
            FutureTask<Integer> count = new FutureTask<>(jobManager::count);
            new Thread(count).start();
            quiet = count.get() == 0 ? quiet + 1 : 0;
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void saveScreenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
