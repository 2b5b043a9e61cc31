/*
 * Base activity that, while in the foreground, turns stored pending notifications and app-wide
 * events into modal fragments, a snackbar or a mandatory-update dialog. onResume registers with
 * the default EventBus and onPause unregisters, so subscribers only receive events while resumed,
 * and sticky events posted in between are delivered on the next registration. After each resume,
 * onPostResume reads the single stored pending notification, passes it to the show method for its
 * type (each clears it), and posts an ActiveQuestionChangeEvent when no active question is stored.
 * A subclass can skip those checks for one resume through setShouldCheckPendingNotifications.
 */
package es.quadaren.vaughanradio.ui.activities;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.PendingNotificationsData;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.events.UpdateAppEvent;
import es.quadaren.vaughanradio.events.advertising.ShowPromotionsModalEvent;
import es.quadaren.vaughanradio.events.questions.ActiveQuestionChangeEvent;
import es.quadaren.vaughanradio.events.questions.ShowActiveQuestionModalEvent;
import es.quadaren.vaughanradio.events.questions.ShowAnswerNotificationEvent;
import es.quadaren.vaughanradio.models.PendingNotification;
import es.quadaren.vaughanradio.models.questions.Answer;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.ui.fragments.dialogs.AnswerSentModalFragment;
import es.quadaren.vaughanradio.ui.fragments.dialogs.NewQuestionModalFragment;
import es.quadaren.vaughanradio.ui.fragments.dialogs.PromotionsModalFragment;
import es.quadaren.vaughanradio.ui.fragments.dialogs.QuestionValidationModalFragment;
import es.quadaren.vaughanradio.ui.fragments.dialogs.UserSignedUpModalFragment;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.FragmentUtils;
import es.quadaren.vaughanradio.utils.NotificationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getName();

    // Modal dialogs
    private AlertDialog mAlertDialog;

    // Members
    private boolean mShouldCheckPendingNotifications = true;

    /******************************************************************************************
     *   Overwritten methods
     *****************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the rotation_enabled boolean resource is false, the activity is locked to portrait
        // before any subclass sets its layout.
        if (!getResources().getBoolean(R.bool.rotation_enabled)) {
            // Prevent any type of rotation
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        // Registration happens here and unregistration in onPause, keeping the two calls balanced
        // across every resume and pause cycle.
        super.onResume();

        // Register to event bus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Check if there exist pending notifications
        if (mShouldCheckPendingNotifications) {
            checkPendingNotifications();
            checkActiveQuestion();
        }

        // Reset unconditionally, so setShouldCheckPendingNotifications(false) suppresses only the
        // next post-resume check; for example, set false before the first resume, that resume
        // skips the checks and the following resume runs them again.
        mShouldCheckPendingNotifications = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregister from event bus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Release the dialog reference to avoid memory leaks
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = null;

        super.onDestroy();
    }




    /******************************************************************************************
     *   Custom methods
     *****************************************************************************************/
    protected void setShouldCheckPendingNotifications(boolean shouldCheckPendingNotifications) {
        // Read and consumed by the next onPostResume, which restores it to true.
        mShouldCheckPendingNotifications = shouldCheckPendingNotifications;
    }

    public void checkPendingNotifications() {
        // Only one pending notification is read per check; a type outside the five branches below
        // is left stored, because only the show methods clear it.
        PendingNotification pendingNotification = PendingNotificationsData.getPendingNotification();

        if (pendingNotification != null) {

            // Get notification type
            Constants.NOTIFICATION_TYPES type = Constants.NOTIFICATION_TYPES.fromInteger(pendingNotification.getType());

            if (type == Constants.NOTIFICATION_TYPES.ACTIVE_QUESTION_START) {
                showActiveQuestionNotification();

            } else if (type == Constants.NOTIFICATION_TYPES.QUESTION_ANSWER_SENT) {
                // Answer-sent and feedback-sent notifications share the same modal and differ only
                // in the isFeedback flag.
                showAnswerSentModal(false);

            } else if (type == Constants.NOTIFICATION_TYPES.USER_SIGNED_UP) {
                showUserSignedUpModal();

            } else if (type == Constants.NOTIFICATION_TYPES.USER_RESET_PASSWORD_SUCCESSFULLY) {
                showPasswordResetSuccessfully();

            } else if (type == Constants.NOTIFICATION_TYPES.QUESTION_FEEDBACK_SENT) {
                showAnswerSentModal(true);
            }
        }
    }

    private void checkActiveQuestion() {
        // Check if there is an active question already in app
        Question activeQuestion = QuestionsData.getActiveQuestion(true);

        // An event is posted only when there is no active question or the stored one is inactive;
        // an active question posts nothing.
        if (activeQuestion == null || !activeQuestion.isActive()) {
            // There is no active question already
            EventBus.getDefault().post(new ActiveQuestionChangeEvent(false));
        }
    }

    private void showActiveQuestionNotification() {
        // Cancel notification if exists
        NotificationUtils.cancelNotification(this, Constants.NOTIFICATION_ID_NEW_ACTIVE_QUESTION);

        FragmentUtils.showModalFragment(getSupportFragmentManager(), NewQuestionModalFragment.newInstance());

        // Clear pending notification
        PendingNotificationsData.clearPendingNotification();
    }

    private void showAnswerValidationModal(String questionId) {
        if (questionId == null) {
            // A null question id is ignored, and no modal is shown.
            return;
        }

        Question question = QuestionsData.getQuestion(questionId);
        Answer answer = QuestionsData.getAnswerByQuestion(questionId);

        // The isModalShown guard plus setAnswerShown below means repeated events for the same
        // question show the validation modal only once.
        if (question != null && answer != null && !answer.isModalShown()) {

            // Correctness is a String equals between the question's stored answer and the user's
            // answer; for example, "B" against "B" gives true and "B" against "C" gives false.
            boolean isCorrect = question.getAnswer().equals(answer.getAnswer());

            FragmentUtils.showModalFragment(getSupportFragmentManager(), QuestionValidationModalFragment.newInstance(questionId, isCorrect));

            // Mark the answer modal as shown
            QuestionsData.setAnswerShown(answer);
        }
    }

    public void showAnswerSentModal(boolean isFeedback) {
        // Also called directly from outside, in which case it still clears whatever pending
        // notification is stored.
        FragmentUtils.showModalFragment(getSupportFragmentManager(), AnswerSentModalFragment.newInstance(isFeedback));

        // Clear pending notification
        PendingNotificationsData.clearPendingNotification();
    }

    private void showUserSignedUpModal() {
        FragmentUtils.showModalFragment(getSupportFragmentManager(), UserSignedUpModalFragment.newInstance());

        // Clear pending notification
        PendingNotificationsData.clearPendingNotification();
    }

    private void showPasswordResetSuccessfully() {
        // Show snackbar
        Snackbar.make(findViewById(android.R.id.content), R.string.account_password_changed, Snackbar.LENGTH_LONG).show();

        // Clear pending notification
        PendingNotificationsData.clearPendingNotification();
    }

    public void showPromotionsModal(String title, String link) {
        // Cancel notification if exists
        NotificationUtils.cancelNotification(this, Constants.NOTIFICATION_ID_PROMOTION);

        // The button label comes from a string resource; unlike the other show methods, no pending
        // notification is cleared here.
        FragmentUtils.showModalFragment(getSupportFragmentManager(), PromotionsModalFragment.newInstance(title, link, getString(R.string.notification_promotions_button)));
    }


    /******************************************************************************************
     *   Event bus listener
     *****************************************************************************************/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShowActiveQuestionModalEvent(ShowActiveQuestionModalEvent event) {
        // Remove sticky event
        EventBus.getDefault().removeStickyEvent(ShowActiveQuestionModalEvent.class);
        // The subscription already runs on the main thread, so runOnUiThread executes the call
        // immediately instead of queueing it.
        runOnUiThread(() -> showActiveQuestionNotification());
    }

    /**
     * No threadMode is given, so delivery happens on the poster's thread; runOnUiThread moves the
     * modal work onto the main thread.
     */
    @Subscribe(sticky = true)
    public void onShowAnswerNotificationEvent(ShowAnswerNotificationEvent event) {
        // Remove sticky event
        EventBus.getDefault().removeStickyEvent(event);
        // This removal takes the event instance, so only that exact sticky event is removed, and
        // it is not delivered again on the next registration.
        runOnUiThread(() -> showAnswerValidationModal(event.getQuestionId()));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateAppEvent(UpdateAppEvent event) {
        runOnUiThread(() -> {
            // Remove sticky event
            EventBus.getDefault().removeStickyEvent(UpdateAppEvent.class);

            // The dialog is built once and kept in mAlertDialog; repeated update events reuse it,
            // and the isShowing check below prevents showing it twice.
            if (mAlertDialog == null) {
                mAlertDialog = new AlertDialog.Builder(BaseActivity.this)
                        .setTitle(R.string.error_mandatory_update_title)
                        .setMessage(R.string.error_mandatory_update_message)
                        .setPositiveButton(R.string.global_update, (DialogInterface dialog, int which) -> {
                            // The dialog is dismissed before the store opens; it will show again
                            // only if another UpdateAppEvent arrives.
                            dialog.dismiss();

                            // Open Google Play Store
                            CommonUtils.openAppInPlayStore(BaseActivity.this);
                        })
                        .create();
            }

            if (!mAlertDialog.isShowing()) {
                mAlertDialog.show();
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShowPromotionsModalEvent(ShowPromotionsModalEvent event) {
        // Remove sticky event
        EventBus.getDefault().removeStickyEvent(ShowPromotionsModalEvent.class);
        // Removing by class before showing keeps the promotion from being redelivered on the next
        // resume.
        runOnUiThread(() -> showPromotionsModal(event.getTitle(), event.getMessage()));
    }
}
