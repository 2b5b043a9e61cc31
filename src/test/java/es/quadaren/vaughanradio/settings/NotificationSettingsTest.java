/*
 * Drives the notification settings through the UI and through the data layer, then checks both the
 * stored SettingsData state and the backend store's subscription for DEVICE_ID. Each UI action
 * queues jobs, so every step is followed by waitForJobs before its asserts. The settings list has
 * an all-programmes switch at position 2 and one switch per programme from position 3 on, in
 * ProgramsData order. The radio screen's bell and the FCM token callback both end up in the same
 * server subscription. The last tests call SettingsData directly and pin its rules for null
 * (meaning all programmes), duplicates and clearing.
 */
package es.quadaren.vaughanradio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import backend.BackendStore;
import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.ScreensTestCase;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.SettingsData;
import es.quadaren.vaughanradio.databinding.ModalData;
import es.quadaren.vaughanradio.jobs.settings.FetchSettingsJob;
import es.quadaren.vaughanradio.jobs.settings.SubscribeNotificationsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.services.AppFcmListenerService;
import es.quadaren.vaughanradio.ui.activities.MainActivity;

/**
 * The settings switches, the radio-screen toggle and the new FCM token, with the rules of
 * SettingsData the switches rest on.
 */
public class NotificationSettingsTest extends ScreensTestCase {

    /**
     * Only works for rows the RecyclerView has already bound. If the position is off screen,
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static CompoundButton switchAt(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.notifications_switch);
    }

    /**
     * Looks the subscription up again on each call, so the asserts see the server's current record
     * rather than an earlier copy.
     */
    private static BackendStore.Subscription subscription() {
        return server.getSubscriptions().get(DEVICE_ID);
    }

    @Test
    public void settingsSwitchesSubscribeAllProgrammesThenTurnOneOff() {
        MainActivity main = openMain().get();
        tapSection(main, R.id.section_settings);
        RecyclerView list = main.findViewById(R.id.settings_recycler_view);
        String firstProgram = ProgramsData.getAllPrograms().get(0).getId();
        // Position 2 is the all-programmes switch. It starts unchecked because the device has no
        // subscription yet.
        assertFalse(switchAt(list, 2).isChecked());

        press(switchAt(list, 2));
        waitForJobs();
        assertTrue(subscription().active);
        // The subscription must carry the token Firebase reports, not one the test supplied.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), subscription().token);
        assertTrue(subscription().disabledPrograms.isEmpty());
        assertTrue(switchAt(list, 2).isChecked());
        // Turning on all programmes also checks each programme's own switch; position 3 is the
        // first programme.
        assertTrue(switchAt(list, 3).isChecked());

        press(switchAt(list, 3));
        waitForJobs();
        assertEquals(Collections.singleton(firstProgram), subscription().disabledPrograms);
        assertFalse(switchAt(list, 3).isChecked());
        // Once any programme is off, the all-programmes switch shows unchecked, while the other
        // programmes (position 4) stay on.
        assertFalse(switchAt(list, 2).isChecked());
        assertTrue(switchAt(list, 4).isChecked());
    }

    /** Every programme of the server but the given ones: what the stand-in keeps disabled. */
    private static Set<String> allBut(String... enabled) {
        // The order the server lists programmes in is kept, but assertEquals on sets ignores
        // order. Only membership matters.
        Set<String> disabled = new LinkedHashSet<>();
        for (BackendStore.Program program : server.getPrograms()) disabled.add(program.id);
        disabled.removeAll(Arrays.asList(enabled));
        return disabled;
    }

    @Test
    public void radioScreenBellTogglesNotificationsForTheProgrammeOnAir() {
        // Makes pr-noches the programme on air for the whole day, so the bell acts on it whatever
        // the clock says.
        onAirAllDay("pr-noches");
        MainActivity main = openMain().get();

        // From nothing, the bell turns on the programme on air alone, here and on the server.
        main.findViewById(R.id.notification_icon).performClick();
        waitForJobs();
        ModalData modal = modalData(main, "USER_MODAL");
        assertEquals(main.getString(R.string.notification_info_enabled_title), modal.getTitle());
        // The modal's message is the on-air programme's title, not its id.
        assertEquals("Noches de radio", modal.getMessage());
        assertTrue(subscription().active);
        assertTrue(SettingsData.areNotificationsEnabledForProgram("pr-noches"));
        assertFalse(SettingsData.areNotificationsEnabledForProgram("pr-cine"));
        // On the server every programme except pr-noches is disabled, for example all but one if
        // the server has several.
        assertEquals(allBut("pr-noches"), subscription().disabledPrograms);
        // Closes the modal so that the later check for no modal only sees one opened after the
        // token change.
        modal(main, "USER_MODAL").getView().findViewById(R.id.modal_button).performClick();
        waitForJobs();

        // A new token resubscribes from the background: no tap here, so no modal.
        Robolectric.buildService(AppFcmListenerService.class).create().get().onNewToken("new-token");
        waitForJobs();
        assertNull(modal(main, "USER_MODAL"));

        // A second programme turned on in Settings joins it.
        tapSection(main, R.id.section_settings);
        // The first programme in ProgramsData order, which sits at list position 3.
        String second = ProgramsData.getAllPrograms().get(0).getId();
        press(switchAt(main.findViewById(R.id.settings_recycler_view), 3));
        waitForJobs();
        assertEquals(allBut("pr-noches", second), subscription().disabledPrograms);

        tapSection(main, R.id.section_radio);
        main.findViewById(R.id.notification_icon).performClick();
        waitForJobs();
        // With the programme already on, the same bell now turns it off: the title changes to the
        // disabled one and only the second programme stays enabled.
        assertEquals(main.getString(R.string.notification_info_disabled_title), modalData(main, "USER_MODAL").getTitle());
        assertEquals(allBut(second), subscription().disabledPrograms);
    }

    @Test
    public void aNewTokenResubscribesOnlyTheFirstProgrammeStillEnabled() {
        openMain();
        List<String> enabled = Arrays.asList("pr-manana", "pr-aula");
        for (String programId : enabled) {
            VaughanJobManager.getInstance().addJobInBackground(new SubscribeNotificationsJob(programId));
            // Waiting inside the loop makes each subscribe job finish before the next one is
            // queued, so the two are applied in this order.
            waitForJobs();
        }
        // The server lost this device's token and keeps both programmes off.
        subscription().token = "old-token";
        // Simulates a server that lost the device's token and has both programmes off, while the
        // app's stored settings still have them on.
        subscription().disabledPrograms.addAll(Arrays.asList("pr-manana", "pr-aula"));

        Robolectric.buildService(AppFcmListenerService.class).create().get().onNewToken("new-token");
        waitForJobs();

        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), subscription().token);
        // The first enabled id in ProgramsData order. If pr-manana comes before pr-aula there, the
        // server ends with everything disabled except pr-manana.
        String first = ProgramsData.getAllPrograms().stream().map(program -> program.getId())
                .filter(enabled::contains).findFirst().get();
        assertEquals(allBut(first), subscription().disabledPrograms);
    }

    @Test
    public void aNewTokenDoesNothingWhenPushWasNeverTurnedOn() {
        // With no earlier subscription there is nothing to renew, so no record may appear on the
        // server.
        Robolectric.buildService(AppFcmListenerService.class).create().get().onNewToken("new-token");
        waitForJobs();
        assertTrue(server.getSubscriptions().isEmpty());
    }

    @Test
    public void notificationsPerProgrammeFollowTheDisabledList() {
        openMain();
        List<String> ids = Arrays.asList("pr-despierta", "pr-manana", "pr-aula");

        // Turning one programme on from nothing leaves every other one off.
        SettingsData.enableNotifications("pr-manana", "t1");
        assertTrue(SettingsData.areNotificationsEnabledForProgram("pr-manana"));
        assertFalse(SettingsData.areNotificationsEnabledForProgram("pr-despierta"));
        assertFalse(SettingsData.areNotificationsEnabledForAllPrograms());

        // A null programme id means all programmes. It clears the exclusions, so every id reads as
        // enabled.
        SettingsData.enableNotifications(null, "t1");
        for (String id : ids) assertTrue(SettingsData.areNotificationsEnabledForProgram(id));
        assertTrue(SettingsData.areNotificationsEnabledForAllPrograms());

        // Turning one off twice lists it once; turning it on again clears the list.
        SettingsData.disableNotifications("pr-aula");
        SettingsData.disableNotifications("pr-aula");
        // Disabling the same id twice must not duplicate it; the disabled list stays at size 1.
        assertEquals(1, SettingsData.getCurrentGcmData().getDisabledPrograms().size());
        // Re-enabling the only excluded programme empties the list, which makes all programmes
        // count as enabled again.
        SettingsData.enableNotifications("pr-aula", "t1");
        assertTrue(SettingsData.areNotificationsEnabledForAllPrograms());

        // Turning all off forgets the token and silences every programme.
        SettingsData.disableNotifications(null);
        assertEquals(null, SettingsData.getCurrentGcmData().getToken());
        for (String id : ids) assertFalse(SettingsData.areNotificationsEnabledForProgram(id));
    }

    @Test
    public void fetchedSettingsKeepTheServersBlacklist() {
        VaughanJobManager.getInstance().addJobInBackground(new FetchSettingsJob());
        waitForJobs();
        // The blacklist keeps the server's order: index 0 and index 1 match the order the fetch
        // returned.
        assertEquals("insulto", SettingsData.getBlacklist().get(0).getVal());
        assertEquals("spam", SettingsData.getBlacklist().get(1).getVal());
    }
}
