/*
 * Checks under Robolectric that the manifest declares the job scheduler service behind the
 * bind-job permission, and that a created instance hands back the app's job manager. The manifest
 * lookup needs no running service. The service is then built and created, so getJobManager is only
 * asked after onCreate has run.
 */
package es.quadaren.vaughanradio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import es.quadaren.vaughanradio.RadioTestCase;
import es.quadaren.vaughanradio.managers.VaughanJobManager;

/** The system's job scheduler reaches the app's own job queue. */
public class JobSchedulerEntryTest extends RadioTestCase {

    @Test
    public void schedulerServiceIsDeclaredForTheSystemAndHandsOutTheAppsJobManager() throws Exception {
        ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), AppFrameworkJobSchedulerService.class), 0);
        // Pins the manifest's permission attribute on the service entry. The lookup uses flags 0,
        // which is enough to read that attribute.
        assertEquals("android.permission.BIND_JOB_SERVICE", info.permission);

        AppFrameworkJobSchedulerService service =
                Robolectric.buildService(AppFrameworkJobSchedulerService.class).create().get();
        // assertSame rather than assertEquals: the service must return the very instance that
        // getInstance returns, not an equal one.
        assertSame(VaughanJobManager.getInstance(), service.getJobManager());
    }
}
