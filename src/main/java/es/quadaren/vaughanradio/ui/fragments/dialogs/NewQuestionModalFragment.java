/*
 * Shows a non-cancelable modal announcing a new question. Tapping its button turns on a progress
 * state, saves a pending notification and queues background jobs for the current program and the
 * active question. From onStart to onStop it listens on the EventBus for two sticky events. An
 * ActiveQuestionChangeEvent that asks to open the question launches QuestionActivity when an
 * active question is stored, then hides progress and dismisses. A ProgressQuestionIndicatorEvent
 * toggles the progress display. Closing the modal clears the pending notification and asks the
 * player to refresh the current program.
 */
package es.quadaren.vaughanradio.ui.fragments.dialogs;

import android.content.Intent;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.PendingNotificationsData;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.ProgressQuestionIndicatorEvent;
import es.quadaren.vaughanradio.events.programs.FetchCurrentProgramEvent;
import es.quadaren.vaughanradio.events.questions.ActiveQuestionChangeEvent;
import es.quadaren.vaughanradio.gtm.GTMEventsConstants;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.programs.FetchCurrentProgramJob;
import es.quadaren.vaughanradio.jobs.questions.FetchActiveQuestionJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.ui.activities.QuestionActivity;
import es.quadaren.vaughanradio.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewQuestionModalFragment extends BaseSimpleModalFragment {

    /**
     * Both subscribers are sticky, so registering in onStart would at once deliver any leftover
     * ActiveQuestionChangeEvent or ProgressQuestionIndicatorEvent. A stale one could open an old
     * question or dismiss this modal right away, so both are removed before the fragment is
     * created.
     */
    public static NewQuestionModalFragment newInstance() {

        // Delete previous active question and progress bar indicator
        EventBus.getDefault().removeStickyEvent(ActiveQuestionChangeEvent.class);
        EventBus.getDefault().removeStickyEvent(ProgressQuestionIndicatorEvent.class);

        NewQuestionModalFragment fragment = new NewQuestionModalFragment();

        // Avoid touching outside of the dialog to dismiss it
        fragment.setCancelable(false);

        return fragment;
    }

    /**
     * Hands the fixed title, message, button text and icon resources to the base modal.
     */
    public NewQuestionModalFragment() {
        super(R.string.dialog_new_question_title, R.string.dialog_new_question_message, R.string.dialog_new_question_button,
            R.drawable.ic_new_question);
    }

    /**
     * Methods
     */

    @Override
    public void onStart() {
        super.onStart();
        // Sticky events posted while the modal is stopped are delivered when it registers again
        // here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onModalButtonClicked() {
        sendAnalyticsEvent();
        // This fragment is registered at this point, so its own onProgressQuestionIndicatorEvent
        // receives this event, removes it and calls setInProgress(true).
        EventBus.getDefault().postSticky(new ProgressQuestionIndicatorEvent(true));
        PendingNotificationsData
                .savePendingNotification(Constants.NOTIFICATION_TYPES.USER_TAPPED_ON_VIEW_QUESTION.getType());

        // ... and we should force to show the last active question
        VaughanJobManager.getInstance().addJobInBackground(new FetchCurrentProgramJob(TAG, false));
        // In this class, only onActiveQuestionChangeEvent turns the progress state off, unless
        // another ProgressQuestionIndicatorEvent arrives first.
        VaughanJobManager.getInstance().addJobInBackground(new FetchActiveQuestionJob(TAG));
    }

    @Override
    public void closeModal() {

        // Clear awaiting push notification
        PendingNotificationsData.clearPendingNotification();

        // Update player to display the active question
        EventBus.getDefault().post(new FetchCurrentProgramEvent());

        super.closeModal();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onActiveQuestionChangeEvent(ActiveQuestionChangeEvent event) {

        // Delete event as it is not needed anymore
        EventBus.getDefault().removeStickyEvent(ActiveQuestionChangeEvent.class);

        // When opening is not requested, the method returns here. The progress state stays on and
        // the dialog stays open.
        if (!event.isNeededToOpenQuestion()) {
            return;
        }

        // Check if active question has been received
        if (event.isActiveQuestion()) {
            Question activeQuestion = QuestionsData.getActiveQuestion(true);
            // When no active question is stored, no activity is started, but progress is still
            // hidden and the dialog dismissed.
            if (activeQuestion != null) {

                // Open question activity
                Intent questionIntent = new Intent(getActivity(), QuestionActivity.class);
                // Uses the same extra key as QuestionValidationModalFragment, but with
                // validationMode false.
                questionIntent.putExtra("QUESTION_ID_KEY", activeQuestion.getId());
                questionIntent.putExtra("validationMode", false);

                startActivity(questionIntent);
            }
        }

        // Hide progress bar
        EventBus.getDefault().postSticky(new ProgressQuestionIndicatorEvent(false));

        // Close dialog
        dismiss();
    }

    /**
     * The sticky event is removed so that a later registration does not replay it. The subscriber
     * already runs in MAIN mode, so runOnUiThread executes the runnable immediately.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProgressQuestionIndicatorEvent(final ProgressQuestionIndicatorEvent event) {
        // Remove event
        EventBus.getDefault().removeStickyEvent(ProgressQuestionIndicatorEvent.class);

        // Update UI elements always on Android main/UI thread
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setInProgress(event.isInProgress());
            }
        });
    }

    @Override
    void setScreenNameLevels() {
        // Sets the analytics screen-name levels for this modal, and overwrites level3 with an
        // empty string.
        GTMManager.getInstance().putScreenNameValue("level2", "pop up hay una nueva pregunta");
        GTMManager.getInstance().putScreenNameValue("level3", "");
    }

    private void sendAnalyticsEvent() {
        GTMManager.pushEvent(getActivity(), GTMEventsConstants.CATEGORY_QUESTION, GTMEventsConstants.ACTION_SEE_NEW_QUESTION,
            "pop up hay una nueva pregunta");
    }

    @Override
    public String getModalTag() {
        // The same tag is returned by QuestionValidationModalFragment and
        // UserSignedUpModalFragment.
        return "QUESTION_MODAL";
    }
}
