/*
 * Receives Firebase push messages and token refreshes and turns them into local work. A refreshed
 * token queues a SubscribeNotificationsJob, but only while the stored GcmData is active. Incoming
 * messages pass the same GcmData check and are then dispatched by their numeric "type" field to
 * one of three handlers: a question starting, a question closing, or a promotion. The handlers
 * reach the UI through the default EventBus, mostly with sticky events so that screens registering
 * later still receive them, and hand program refreshes to VaughanJobManager.
 */
package es.quadaren.vaughanradio.services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.PendingNotificationsData;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.data.SettingsData;
import es.quadaren.vaughanradio.events.advertising.ShowPromotionsModalEvent;
import es.quadaren.vaughanradio.events.questions.ActiveQuestionChangeEvent;
import es.quadaren.vaughanradio.events.questions.ShowActiveQuestionModalEvent;
import es.quadaren.vaughanradio.events.questions.ShowAnswerNotificationEvent;
import es.quadaren.vaughanradio.jobs.programs.FetchCurrentProgramJob;
import es.quadaren.vaughanradio.jobs.settings.SubscribeNotificationsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.questions.Answer;
import es.quadaren.vaughanradio.models.settings.GcmData;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.NotificationUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = AppFcmListenerService.class.getCanonicalName();

    // The extras for notifications
    private static final String KEY_PROMOTION_BODY = "body";
    private static final String KEY_PROMOTION_TITLE = "title";
    private static final String KEY_TYPE = "type";
    private static final String KEY_LAST_QUESTION = "lastQuestion";
    private static final String KEY_QUESTION_ID = "question_id";

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // Token is updated so we need to subscribe to push with the new token
        GcmData gcmData = SettingsData.getCurrentGcmData();
        // With no GcmData, or inactive GcmData, nothing is resubscribed and the new token is not
        // sent anywhere from here.
        if (gcmData != null && gcmData.isActive()) {
            // Check if notifications are enabled for all programs
            if (SettingsData.areNotificationsEnabledForAllPrograms()) {
                Log.d(TAG, "Updating token for all programs");
                // A null program id is what this class passes when every program has notifications
                // enabled.
                VaughanJobManager.getInstance().addJobInBackground(new SubscribeNotificationsJob(null));
            } else {
                // Subscribe the first program whose notifications are enabled locally
                for (Program program : ProgramsData.getAllPrograms()) {
                    // Check if notifications are enabled for this program
                    if (SettingsData.areNotificationsEnabledForProgram(program.getId())) {
                        Log.d(TAG, "Updating token for program " + program.getId());
                        VaughanJobManager.getInstance().addJobInBackground(new SubscribeNotificationsJob(program.getId()));
                        // Returning after the first enabled program means at most one job is
                        // queued; if no program is enabled, none is.
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();
        if (data == null) {
            Log.d(TAG, "Notification data is null");
            return;
        }

        Log.d(TAG, "Notification with data: " + data.toString());

        // Only process if notifications are enabled
        GcmData gcmData = SettingsData.getCurrentGcmData();
        if (gcmData == null || !gcmData.isActive()) {
            Log.d(TAG, "Notifications are disabled, skipping..");
            return;
        }

        String notificationTypeString = data.get(KEY_TYPE);
        if (notificationTypeString == null) {
            Log.d(TAG, "notificationTypeString is null, skipping..");
            return;
        }

        // The type arrives as a decimal string; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException, which is not caught here, while a number that fromInteger does
        // not map yields null and the message is skipped.
        Constants.NOTIFICATION_TYPES notificationType = Constants.NOTIFICATION_TYPES.fromInteger(Integer.valueOf(notificationTypeString));
        if (notificationType == null) {
            Log.d(TAG, "notificationType is null, skipping..");
            return;
        }

        // Any type other than these three is ignored once it has passed the checks above.
        if (notificationType == Constants.NOTIFICATION_TYPES.ACTIVE_QUESTION_START) { // ACTIVE_QUESTION
            manageNewQuestion();

        } else if (notificationType == Constants.NOTIFICATION_TYPES.ACTIVE_QUESTION_END) { // CLOSE_ACTIVE_QUESTION
            manageFinishCurrentQuestion(remoteMessage.getData());

        } else if (notificationType == Constants.NOTIFICATION_TYPES.PROMOTIONS) { // PROMOTIONS
            managePromotions(remoteMessage.getData());

        }
    }

    private void manageNewQuestion() {
        // Removing the sticky answer event first keeps a stale answer prompt from reaching later
        // subscribers together with the new question.
        EventBus.getDefault().removeStickyEvent(ShowAnswerNotificationEvent.class);

        // Send event
        EventBus.getDefault().postSticky(new ShowActiveQuestionModalEvent());
    }

    /**
     * For the lastQuestion flag, Boolean.valueOf ignores case, so "TRUE" counts as true while "1",
     * "yes" or a missing key count as false.
     */
    private void manageFinishCurrentQuestion(Map<String, String> data) {
        // Check if this is the last question
        boolean isLastQuestion = data.containsKey(KEY_LAST_QUESTION) &&
                Boolean.valueOf(data.get(KEY_LAST_QUESTION));

        // The id may be null when the key is absent; it is passed on unchanged to QuestionsData.
        String questionId = data.get(KEY_QUESTION_ID);

        // Remove active question modal event (in case is shown we must close it)
        EventBus.getDefault().removeStickyEvent(ShowActiveQuestionModalEvent.class);
        // Close questions notification (in case is shown we must close it)
        NotificationUtils.cancelNotification(this, Constants.NOTIFICATION_ID_NEW_ACTIVE_QUESTION);

        PendingNotificationsData.clearPendingNotification();
        CurrentProgram currentProgram = ProgramsData.getCurrentProgram();
        // Update questions statuses
        QuestionsData.disableQuestionById(questionId);

        // The answer is looked up after the question is disabled, and whether it is null becomes
        // the third argument of updateQuestionInfo.
        Answer answer = QuestionsData.getAnswerByQuestion(questionId);
        ProgramsData.updateQuestionInfo(currentProgram, isLastQuestion, answer == null);

        // A plain and a sticky change event are both sent: current subscribers get the first at
        // once, and the sticky one, with its extra true flag, stays for subscribers that register
        // later.
        EventBus.getDefault().post(new ActiveQuestionChangeEvent(false));
        EventBus.getDefault().postSticky(new ActiveQuestionChangeEvent(false, true));

        // Only show answer if its modal is not already shown
        if (answer != null && !answer.isModalShown()) {
            // Either branch queues FetchCurrentProgramJob, so the program is refreshed when an
            // answer with an unshown modal exists or when this was the last question; a shown
            // answer on a non-last question triggers no refresh.
            EventBus.getDefault().postSticky(new ShowAnswerNotificationEvent(questionId));
            VaughanJobManager.getInstance().addJobInBackground(new FetchCurrentProgramJob(TAG));
        } else if (isLastQuestion) { // If is last question, provoke current program fetch to be updated
            VaughanJobManager.getInstance().addJobInBackground(new FetchCurrentProgramJob(TAG));
        }
    }

    private void managePromotions(Map<String, String> data) {
        // Because containsKey is used rather than a null check, a key present with a null value
        // yields a null title or body instead of the string resource default.
        String title = data.containsKey(KEY_PROMOTION_TITLE) ? data.get(KEY_PROMOTION_TITLE) :
                getString(R.string.notification_promotions_title);
        String body = data.containsKey(KEY_PROMOTION_BODY) ? data.get(KEY_PROMOTION_BODY) :
                getString(R.string.notification_promotions_message);

        NotificationUtils.showPromotionNotification(getApplicationContext(),
                Constants.NOTIFICATION_ID_PROMOTION, title, body, true);

        // The promotion goes out both as a system notification and as a sticky modal event, so a
        // screen opened afterwards can still display it.
        EventBus.getDefault().postSticky(new ShowPromotionsModalEvent(title, body));
    }
}
