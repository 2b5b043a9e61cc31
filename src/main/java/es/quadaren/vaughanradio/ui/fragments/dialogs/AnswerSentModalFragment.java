/*
 * Shows a non-cancelable "sent" modal in one of two variants, feedback or answer, chosen by a
 * boolean. newInstance picks the title, message, button text and icon resources, serializes them
 * as ModalData JSON under the base class's MODAL_DATA_KEY, and stores the flag under FEEDBACK_KEY.
 * onCreateView restores the flag before the base class inflates the view, so setScreenNameLevels,
 * called later from onStart, reports the matching screen name. The single button only dismisses
 * the modal.
 */
package es.quadaren.vaughanradio.ui.fragments.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.ModalData;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.utils.GsonUtils;

public class AnswerSentModalFragment extends BaseSimpleModalFragment {

  private static final String FEEDBACK_KEY = "FEEDBACK_KEY";
  private boolean mIsFeedback = false;

  public AnswerSentModalFragment() {

  }

  /**
   * For example, isFeedback true yields the feedback strings with ic_victory and no close button,
   * because ModalData gets false as its last argument.
   */
  public static AnswerSentModalFragment newInstance(boolean isFeedback) {
    int title;
    int message;
    int buttonText;
    int icon;
    AnswerSentModalFragment answerSentModalFragment = new AnswerSentModalFragment();
    if (isFeedback) {
      title = R.string.feedback_sent_modal_title;
      message = R.string.feedback_sent_modal_message;
      buttonText = R.string.feedback_sent_modal_button_text;
      icon = R.drawable.ic_victory;
    } else {
      title = R.string.answer_sent_modal_title;
      message = R.string.answer_sent_modal_message;
      buttonText = R.string.answer_sent_modal_button_text;
      icon = R.drawable.ic_answer_sent;
    }

    answerSentModalFragment.setCancelable(false);
    ModalData modalData = new ModalData(title, message, buttonText, icon, false);

    Bundle arguments = new Bundle();
    arguments.putString(BaseSimpleModalFragment.MODAL_DATA_KEY, GsonUtils.getGsonInstance().toJson(modalData));
    arguments.putBoolean(FEEDBACK_KEY, isFeedback);
    answerSentModalFragment.setArguments(arguments);

    return answerSentModalFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A saved state that holds the flag wins over the arguments; on first creation the flag comes
    // from the arguments, defaulting to false when the key is absent.
    if (savedInstanceState != null && savedInstanceState.containsKey(FEEDBACK_KEY)) {
      mIsFeedback = savedInstanceState.getBoolean(FEEDBACK_KEY, false);
    } else {
      mIsFeedback = getArguments().getBoolean(FEEDBACK_KEY, false);
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    // Saving the flag lets a recreated modal keep reporting the same variant.
    outState.putBoolean(FEEDBACK_KEY, mIsFeedback);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onModalButtonClicked() {
    dismiss();
  }

  @Override
  void setScreenNameLevels() {
    String level2 = mIsFeedback ? "pop up feedback enviado" : "pop up respuesta enviada";
    GTMManager gtmManager = GTMManager.getInstance();
    gtmManager.putScreenNameValue("level2", level2);
    gtmManager.putScreenNameValue("level3", "");
  }

  @Override
  public String getModalTag() {
    return "QUESTION_MODAL";
  }
}
