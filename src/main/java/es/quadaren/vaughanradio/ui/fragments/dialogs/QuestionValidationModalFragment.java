/*
 * Tells the user whether an answer was right or wrong. newInstance picks the title, message and
 * icon resources from questionOk, then stores them as ModalData JSON in the arguments along with
 * the question id. Tapping the button opens QuestionActivity in validation mode, but only when the
 * id is present and QuestionsData still has that question. In every case the modal is then
 * dismissed. The ok flag itself is not stored, so the analytics label and action are derived from
 * the icon id.
 */
package es.quadaren.vaughanradio.ui.fragments.dialogs;

import android.content.Intent;
import android.os.Bundle;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.databinding.ModalData;
import es.quadaren.vaughanradio.gtm.GTMEventsConstants;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.ui.activities.QuestionActivity;
import es.quadaren.vaughanradio.utils.GsonUtils;

/**
 * Class to check the wheter a question has been answered correctly/incorrectly
 */
public class QuestionValidationModalFragment extends BaseSimpleModalFragment {

    /**
     * Used as both the argument key and the intent extra name. The literal matches the one
     * NewQuestionModalFragment uses for its extra.
     */
    private static final String QUESTION_ID_KEY = "QUESTION_ID_KEY";
    /**
     * Assigned only when the button is tapped.
     */
    private String mQuestionId;

    public static QuestionValidationModalFragment newInstance(String questionId, boolean questionOk) {
        // Get the corresponding title, message and image depending on the answer
        int pushTextTitle;
        int pushTextMessage;
        int pushDrawableId;
        if (questionOk) {
            pushTextTitle = R.string.dialog_question_answered_title_ok;
            pushTextMessage = R.string.dialog_question_answered_message_ok;
            pushDrawableId = R.drawable.ic_question_ok;
        } else {
            pushTextTitle = R.string.dialog_question_answered_title_ko;
            pushTextMessage = R.string.dialog_question_answered_message_ko;
            pushDrawableId = R.drawable.ic_question_ko;
        }

        // Generate the dialog fragment
        QuestionValidationModalFragment fragment = new QuestionValidationModalFragment();
        Bundle args = new Bundle();
        // Uses ModalData's resource-id constructor, unlike PromotionsModalFragment, which passes
        // strings.
        ModalData modalData = new ModalData(pushTextTitle, pushTextMessage, R.string.dialog_question_answered_button,
                pushDrawableId);
        args.putString("MODAL_DATA_KEY", GsonUtils.getGsonInstance().toJson(modalData));
        args.putString(QUESTION_ID_KEY, questionId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Methods
     */
    @Override
    public void onModalButtonClicked() {
        // Go to the question comprobation
        mQuestionId = getArguments().getString(QUESTION_ID_KEY);
        // The id is null when the fragment was built without a question id. The modal then closes
        // without analytics or navigation.
        if (mQuestionId == null) {
            dismiss();
            return;
        } else {
            // Check if the question has been received from the server at some point
            Question question = QuestionsData.getQuestion(mQuestionId);
            // When the question is not stored locally, the modal closes without logging analytics.
            if (question == null) {
                dismiss();
                return;
            } else {
                sendAnalyticsEvent();

                // Open question activity
                Intent questionIntent = new Intent(getActivity(), QuestionActivity.class);
                questionIntent.putExtra("validationMode", true);
                questionIntent.putExtra(QUESTION_ID_KEY, question.getId());
                startActivity(questionIntent);
            }
        }
        // Reached only after QuestionActivity has been started.
        dismiss();
    }

    @Override
    void setScreenNameLevels() {
        // The icon stands in for the result. For example, questionOk false stores ic_question_ko,
        // so this branch picks the incorrect-answer label.
        GTMManager.getInstance().putScreenNameValue("level2",
                getModalData().getImageId() == R.drawable.ic_question_ok ? "pop up pregunta contestada correctamente"
                        : "pop up pregunta contestada incorrectamente");
        GTMManager.getInstance().putScreenNameValue("level3", "");
    }

    private void sendAnalyticsEvent() {
        String label = getModalData().getImageId() == R.drawable.ic_question_ok ? "pop up pregunta contestada correctamente"
                : "pop up pregunta contestada incorrectamente";
        // Uses the same icon test to pick ACTION_SEE_ANSWER_OK or ACTION_SEE_ANSWER_KO.
        String action = getModalData().getImageId() == R.drawable.ic_question_ok ? GTMEventsConstants.ACTION_SEE_ANSWER_OK
                : GTMEventsConstants.ACTION_SEE_ANSWER_KO;
        GTMManager.pushEvent(getActivity(), GTMEventsConstants.CATEGORY_QUESTION, action, label);
    }

    @Override
    public String getModalTag() {
        return "QUESTION_MODAL";
    }
}
