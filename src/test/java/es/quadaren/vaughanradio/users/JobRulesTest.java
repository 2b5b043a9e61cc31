/*
 * Exercises the job rules against the backend server: a bad JWT triggers a session renewal and a
 * rerun, a forbidden answer is final, a 410 posts a sticky update event, and unreachable servers
 * post NoConnectionEvent. Jobs are queued in the background, and the test thread waits on sticky
 * events, on the queue, or on a collected event list. Two tests stop the shared server and restart
 * it on the same port in a finally block, so the tests after them still reach a running server.
 */
package es.quadaren.vaughanradio.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.UpdateAppEvent;
import es.quadaren.vaughanradio.events.programs.FavouriteProgramsFetchedEvent;
import es.quadaren.vaughanradio.jobs.programs.FetchAllProgramsJob;
import es.quadaren.vaughanradio.jobs.programs.FetchFavouriteProgramsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.users.User;

/**
 * BaseJob's status rules and the authenticated jobs' overrides: 401 renews the session and runs a
 * copy, 403 is final, 410 asks for an update, and a lost connection is reported.
 */
public class JobRulesTest extends UserFlowTestCase {

    /**
     * EventBus delivers onNoConnection on the posting thread by default, which is a job thread. So
     * both writes and reads lock the list, because the test thread polls it through any.
     */
    public static class Events {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onNoConnection(NoConnectionEvent event) {
            synchronized (received) {
                received.add(event);
            }
        }

        boolean any() {
            synchronized (received) {
                return !received.isEmpty();
            }
        }
    }

    /**
     * Fire-and-forget: the caller has to wait for the effect itself, through waitForJobs or
     * waitUntil.
     */
    private static void run(com.birbit.android.jobqueue.Job job) {
        VaughanJobManager.getInstance().addJobInBackground(job);
    }

    /**
     * The JWT has to be saved back through UserData; changing the User object alone would leave
     * the stored session as it was.
     */
    private static void setStoredJwt(String jwt) {
        User user = UserData.getUser();
        user.setJwtToken(jwt);
        UserData.saveUser(user);
    }

    @Test
    public void unauthorisedJobRenewsTheSessionThenRunsAgain() {
        login();
        String oldRefreshToken = UserData.getUser().getRefreshToken();
        // An invalid JWT makes the job's first request unauthorised, which leads to a renewal with
        // the refresh token and a rerun.
        setStoredJwt("caducado");
        run(new FetchFavouriteProgramsJob("g2-rules"));
        waitUntil(() -> EventBus.getDefault().getStickyEvent(FavouriteProgramsFetchedEvent.class) != null);

        assertNotNull(EventBus.getDefault().getStickyEvent(FavouriteProgramsFetchedEvent.class));
        assertNotEquals("caducado", UserData.getUser().getJwtToken());
        // The renewal also rotates the refresh token, so the old one must no longer be stored.
        assertNotEquals(oldRefreshToken, UserData.getUser().getRefreshToken());
    }

    @Test
    public void forbiddenJobIsNotRetriedNorRenewsTheSession() {
        login();
        String refreshToken = UserData.getUser().getRefreshToken();
        // The test relies on a missing JWT to get the forbidden answer, which must not lead to a
        // renewal.
        setStoredJwt(null);
        run(new FetchFavouriteProgramsJob("g2-rules"));
        waitForJobs();
        sleep(1500);
        // Waits, sleeps and waits again, so that any delayed retry would have had time to run and
        // show up in the asserts.
        waitForJobs();

        assertNull(EventBus.getDefault().getStickyEvent(FavouriteProgramsFetchedEvent.class));
        assertEquals(refreshToken, UserData.getUser().getRefreshToken());
        // The refresh token is unused and still valid on the server, and the user stays logged in.
        assertTrue(server.getRefreshTokens().containsKey(refreshToken));
        assertTrue(UserData.isUserAuthenticated());
    }

    @Test
    public void goneAnswerPostsAStickyUpdateRequest() throws Exception {
        int port = server.getPort();
        server.stop();
        // A bare JDK HTTP server is bound to the freed port, so the app's base URL still reaches
        // it. Every path answers 410; a length of -1 sends no body.
        HttpServer gone = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        gone.createContext("/", exchange -> {
            exchange.sendResponseHeaders(410, -1);
            exchange.close();
        });
        gone.start();
        try {
            run(new FetchAllProgramsJob("g2-rules"));
            waitUntil(() -> EventBus.getDefault().getStickyEvent(UpdateAppEvent.class) != null);
            assertNotNull(EventBus.getDefault().getStickyEvent(UpdateAppEvent.class));
        } finally {
            gone.stop(0);
            // Replaces the static server field, so later tests use the restarted backend on the
            // same port.
            server = BackendServer.start(port);
        }
    }

    @Test
    public void lostConnectionIsReportedWhenTheRetriesRunOut() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        int port = server.getPort();
        // With nothing listening on the port, every attempt fails until the job's retries run out.
        server.stop();
        try {
            run(new FetchAllProgramsJob("g2-rules"));
            waitUntil(events::any);
            assertTrue(events.any());
            // The event says the device itself is not offline; only the server could not be
            // reached.
            assertFalse(((NoConnectionEvent) events.received.get(0)).isDeviceWithoutConnection());
        } finally {
            server = BackendServer.start(port);
        }
    }
}
