/*
 * Exercises promotions on Robolectric through the main screen and the data classes: the section
 * lists live promotions and opens their links, an incremental fetch keyed on the stored
 * "advertising/news" time hides deleted entries, stored promotions upsert by id and read in
 * priority order, logout drops the "advertising/news" timestamp but keeps "settings", and a push
 * first posts a notification and then becomes a modal once the screen resumes. The ScreensTestCase
 * helpers (openMain, tapSection, modal, idle, waitForJobs) drive the activity and drain posted
 * work and background jobs between steps.
 */
package es.quadaren.vaughanradio.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotification;

import java.util.Date;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.ScreensTestCase;
import es.quadaren.vaughanradio.data.RequestTimestampData;
import es.quadaren.vaughanradio.databinding.ModalData;
import es.quadaren.vaughanradio.jobs.settings.SubscribeNotificationsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.promotions.Promotion;
import es.quadaren.vaughanradio.services.AppFcmListenerService;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.fragments.PromotionsFragment;
import es.quadaren.vaughanradio.data.PromotionsData;

/** The promotions list and the promotions push, with the promotion and timestamp rules. */
public class PromotionsTest extends ScreensTestCase {

    /**
     * Reads the title from the row's bound view holder; that row must already be laid out, because
     * findViewHolderForAdapterPosition returns null for rows that are not.
     */
    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.promotion_title)).getText().toString();
    }

    @Test
    public void promotionsSectionListsTheLivePromotionsAndATapOpensTheLink() {
        MainActivity main = openMain().get();
        tapSection(main, R.id.section_promotions);

        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Two rows means only the live promotions are listed, in the order asserted next.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Curso intensivo de verano: 20 % de descuento para oyentes", rowTitle(list, 0));
        assertEquals("Llévate el libro de gramática de Aula abierta", rowTitle(list, 1));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.promotion_item).performClick();
        // getNextStartedActivity returns the intent the row tap started; it must be a browser
        // ACTION_VIEW carrying that promotion's link.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://radio.example/promociones/libro-gramatica", opened.getDataString());
    }

    @Test
    public void anIncrementalFetchReplacesChangedPromotionsAndHidesDeletedOnes() {
        // Cached from an earlier visit: the concert promotion, live then, and the time of that fetch.
        Promotion concert = new Promotion();
        concert.setId("promo-concierto");
        concert.setTitle("Sorteo");
        concert.setPriority(0);
        Promotion stale = new Promotion();
        stale.setId("promo-libro");
        stale.setTitle("Título viejo");
        stale.setPriority(9);
        // Both cached entries exist before the screen opens, with priorities 0 and 9, so the
        // result below comes only from what the incremental fetch changes.
        PromotionsData.updatePromotions(new Promotion[]{concert, stale});
        RequestTimestampData.saveTimestamp("advertising/news", new Date(1725264000000L), true); // 2024-09-02T08:00Z

        MainActivity main = openMain().get();
        tapSection(main, R.id.section_promotions);

        // Only what changed after the stored time came back: the concert, now deleted.
        RecyclerView list = main.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        // Only promo-libro remains, still with its cached title, because the incremental reply
        // carried nothing for it.
        assertEquals("Título viejo", rowTitle(list, 0));
    }

    @Test
    public void promotionsListIsReadInPriorityOrderAndAReplacedPromotionKeepsOneRow() {
        Promotion first = new Promotion();
        first.setId("a");
        first.setPriority(2);
        Promotion second = new Promotion();
        second.setId("b");
        second.setPriority(1);
        PromotionsData.updatePromotions(new Promotion[]{first, second});
        Promotion moved = new Promotion();
        moved.setId("b");
        moved.setPriority(3);
        // The second update holds only b, now at priority 3; it replaces b instead of adding a
        // row, and a (priority 2) now comes first, so the list is read in ascending priority and
        // the original order is reversed.
        PromotionsData.updatePromotions(new Promotion[]{moved});

        assertEquals(2, PromotionsData.getPromotions().size());
        assertEquals("a", PromotionsData.getPromotions().get(0).getId());
        assertEquals("b", PromotionsData.getPromotions().get(1).getId());
    }

    @Test
    public void loggingOutDropsOnlyTheTimestampsOfAuthenticatedRequests() {
        login();
        MainActivity main = openMain().get();
        tapSection(main, R.id.section_promotions);
        // Both endpoints have a stored fetch time before logout, so the checks after logout
        // measure what logout removes.
        assertNotNull(RequestTimestampData.getTimestampByEndpoint("advertising/news"));
        assertNotNull(RequestTimestampData.getTimestampByEndpoint("settings"));

        // Logout asks for confirmation, so the USER_MODAL button confirms it, and waitForJobs lets
        // the logout work finish before the timestamps are checked.
        main.onClickLogout(null);
        idle();
        modal(main, "USER_MODAL").getView().findViewById(R.id.modal_button).performClick();
        waitForJobs();

        // The "advertising/news" timestamp is gone while "settings" survives, so only some
        // endpoints are cleared.
        assertNull(RequestTimestampData.getTimestampByEndpoint("advertising/news"));
        assertNotNull(RequestTimestampData.getTimestampByEndpoint("settings"));
    }

    @Test
    public void promotionsPushNotifiesThenShowsTheModalWhoseButtonOpensPromotions() {
        // The subscribe job runs with a null argument and is drained, so the subscription is done
        // before the push arrives.
        VaughanJobManager.getInstance().addJobInBackground(new SubscribeNotificationsJob(null));
        waitForJobs();
        ActivityController<MainActivity> controller = openMain();
        // With the main screen paused, the push cannot show its modal yet, so it must appear as a
        // system notification.
        controller.pause();

        AppFcmListenerService fcm = Robolectric.buildService(AppFcmListenerService.class).create().get();
        // The push is a data-only message of type "2" with a title and body; the checks below show
        // this type is handled as a promotion.
        fcm.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "2")
                .addData("title", "Novedades").addData("body", "Nuevo curso de verano").build());

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The posted notification is looked up by the id the service uses and must carry the push
        // title and body.
        ShadowNotification shown = shadowOf(shadowOf(notifications).getNotification(1249));
        assertEquals("Novedades", shown.getContentTitle());
        assertEquals("Nuevo curso de verano", shown.getContentText());

        // Resuming through postResume lets the screen show the pending PROMOTION_MODAL; the
        // notification being gone afterwards shows that showing the modal cancels it.
        controller.resume().postResume();
        idle();
        MainActivity main = controller.get();
        ModalData modal = modalData(main, "PROMOTION_MODAL");
        assertEquals("Novedades", modal.getTitle());
        assertNull(shadowOf(notifications).getNotification(1249));

        // The modal button's action ends with PromotionsFragment in main_content, so idle and
        // waitForJobs both run before the check.
        modal(main, "PROMOTION_MODAL").getView().findViewById(R.id.modal_button).performClick();
        idle();
        waitForJobs();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof PromotionsFragment);
    }
}
