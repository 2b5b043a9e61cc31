/*
 * Checks the cold start from end to end. The splash activity is set up, and the main looper is
 * advanced 1100 ms so its hand-over can run. The next activity it starts must be the main one.
 * That intent is then used to launch the main activity, and once its queued jobs finish, the
 * stored programme list must not be empty.
 */
package es.quadaren.vaughanradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.SplashActivity;

public class StartAppTest extends RadioTestCase {

    @Test
    public void splashHandsOverToMainActivityWhichLoadsTheStartUpData() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        waitForJobs();
        assertFalse(ProgramsData.getAllPrograms().isEmpty());
    }
}
