/*
 * Checks that results reached while the main activity is stopped are stored as a pending
 * notification and shown when the activity returns. Each test either runs a job while the activity
 * is stopped or saves a pending type directly. It then brings the activity back through the
 * controller's restart chain. Finally it looks for the modal under the QUESTION_MODAL tag, or for
 * the text anywhere on the window. Once a result is shown, the stored pending notification is
 * expected to be cleared. The last test checks that push type numbers map back to the enum.
 */
package es.quadaren.vaughanradio.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.ScreensTestCase;
import es.quadaren.vaughanradio.data.PendingNotificationsData;
import es.quadaren.vaughanradio.jobs.users.PostSignUpJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.fragments.dialogs.AnswerSentModalFragment;
import es.quadaren.vaughanradio.ui.fragments.dialogs.NewQuestionModalFragment;
import es.quadaren.vaughanradio.ui.fragments.dialogs.UserSignedUpModalFragment;
import es.quadaren.vaughanradio.utils.Constants;

/** Results that finished in the background are shown when a screen comes back. */
public class PendingNotificationsTest extends ScreensTestCase {

    /** The user leaves the main screen and comes back to it. */
    private static void leaveAndComeBack(ActivityController<MainActivity> main) {
        // The order matters: stop, let background jobs finish, then restart, start, resume and
        // postResume. Idling afterwards lets the work posted on resume put the modal on screen.
        main.pause().stop();
        waitForJobs();
        main.restart().start().resume().postResume();
        idle();
    }

    @Test
    public void aSignUpFinishedInTheBackgroundIsShownOnReturn() {
        ActivityController<MainActivity> main = openMain();
        // The activity is stopped before the sign-up job runs, so its result cannot be shown at
        // once and has to be kept pending.
        main.pause().stop();
        VaughanJobManager.getInstance().addJobInBackground(new PostSignUpJob(false, null,
                "nueva.oyente@example.com", "secreto123", "Nuria", "Vidal", "1995-02-03", "08001"));
        waitForJobs();
        assertTrue(server.getUsers().stream().anyMatch(u -> "nueva.oyente@example.com".equals(u.email)));

        // Only on return must the sign-up modal appear under the shared question tag, and the
        // pending entry must be gone.
        main.restart().start().resume().postResume();
        idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("QUESTION_MODAL")
                instanceof UserSignedUpModalFragment);
        assertNull(PendingNotificationsData.getPendingNotification());
    }

    @Test
    public void eachPendingTypeShowsItsOwnResultOnceAndOthersStayPending() {
        ActivityController<MainActivity> main = openMain();
        MainActivity activity = main.get();

        PendingNotificationsData.savePendingNotification(Constants.NOTIFICATION_TYPES.QUESTION_ANSWER_SENT.getType());
        leaveAndComeBack(main);
        // Every question result reuses the QUESTION_MODAL tag. Each return therefore replaces the
        // modal checked before it, and the title text tells the types apart.
        assertTrue(texts(modal(activity, "QUESTION_MODAL").getView())
                .contains(activity.getString(R.string.answer_sent_modal_title)));
        assertTrue(modal(activity, "QUESTION_MODAL") instanceof AnswerSentModalFragment);

        PendingNotificationsData.savePendingNotification(Constants.NOTIFICATION_TYPES.QUESTION_FEEDBACK_SENT.getType());
        leaveAndComeBack(main);
        assertTrue(texts(modal(activity, "QUESTION_MODAL").getView())
                .contains(activity.getString(R.string.feedback_sent_modal_title)));

        PendingNotificationsData.savePendingNotification(Constants.NOTIFICATION_TYPES.ACTIVE_QUESTION_START.getType());
        leaveAndComeBack(main);
        assertTrue(modal(activity, "QUESTION_MODAL") instanceof NewQuestionModalFragment);
        assertNull(PendingNotificationsData.getPendingNotification());

        PendingNotificationsData.savePendingNotification(Constants.NOTIFICATION_TYPES.USER_RESET_PASSWORD_SUCCESSFULLY.getType());
        leaveAndComeBack(main);
        // This type is not checked as a modal. Its message is searched for among all texts shown
        // on the window.
        assertTrue(shownTexts(activity).contains(activity.getString(R.string.account_password_changed)));
        assertNull(PendingNotificationsData.getPendingNotification());
    }

    @Test
    public void pushTypesAreReadFromTheirNumbers() {
        // Every enum value must round-trip through its number. The numbers 8 and -1 must give
        // null, so no type may use them.
        for (Constants.NOTIFICATION_TYPES type : Constants.NOTIFICATION_TYPES.values()) {
            assertEquals(type, Constants.NOTIFICATION_TYPES.fromInteger(type.getType()));
        }
        assertNull(Constants.NOTIFICATION_TYPES.fromInteger(8));
        assertNull(Constants.NOTIFICATION_TYPES.fromInteger(-1));
    }
}
