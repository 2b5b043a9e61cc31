package es.quadaren.vaughanradio.ui.fragments.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.FragmentModalBaseBinding;
import es.quadaren.vaughanradio.databinding.ModalData;
import es.quadaren.vaughanradio.utils.GsonUtils;

/**
 * A fragment for simple modals, like a title, a message and one button to press to close the dialog.
 * Its state is saved and restored when the modal is recreated.
 *
 * In order to create a modal with custom data, the best option is to create a concrete class
 * calling this constructor
 *
 * public BaseSimpleModalFragment(int titleId, int messageId, int buttonTextId, int dialogIcon)
 */
public abstract class BaseSimpleModalFragment extends BaseModalFragment implements View.OnClickListener {

  public static final String TAG = BaseSimpleModalFragment.class.getCanonicalName();

  /**
   * Key to identify if the Modal is performing a progress task
   */
  public static final String IN_PROGRESS_KEY = "IN_PROGRESS_KEY";

  /**
   * Key to retrieve the {@link ModalData} object to be used
   */
  public static final String MODAL_DATA_KEY = "MODAL_DATA_KEY";

  private FragmentModalBaseBinding mBinding;

  private boolean mInProgress;

  private ModalData mModalData;

  /**
   * Makes the modal not cancelable
   */
  public BaseSimpleModalFragment() {
    setCancelable(false);
  }

  /**
   * @param titleId      StringRes for the modal title
   * @param messageId    StringRes for the modal message
   * @param buttonTextId StringRes for the Button text to dismiss the modal
   * @param dialogIcon   DrawableRes for the Dialog icon
   */
  public BaseSimpleModalFragment(int titleId, int messageId, int buttonTextId, int dialogIcon) {
    this(titleId, messageId, buttonTextId, dialogIcon, false);
  }

  /**
   * @param titleId         StringRes for the modal title
   * @param messageId       StringRes for the modal message
   * @param buttonTextId    StringRes for the Button text to dismiss the modal
   * @param dialogIcon      DrawableRes for the Dialog icon
   * @param showCloseButton passed to the {@link ModalData}
   */
  public BaseSimpleModalFragment(int titleId, int messageId, int buttonTextId, int dialogIcon,
                                 boolean showCloseButton) {
    // Not cancelable, so back presses and outside touches never dismiss the modal.
    setCancelable(false);
    ModalData modalData = new ModalData(titleId, messageId, buttonTextId, dialogIcon, showCloseButton);

    Bundle arguments = new Bundle();
    // Modal data is passed as JSON so it fits in a Bundle.
    arguments.putString(MODAL_DATA_KEY, GsonUtils.getGsonInstance().toJson(modalData));
    setArguments(arguments);
  }

  /**
   * Stores the given modal data in the fragment arguments
   *
   * @param modalData
   */
  public void setModalData(ModalData modalData) {
    // Replaces the whole arguments Bundle, so anything else stored in the arguments is dropped.
    setCancelable(false);
    Bundle arguments = new Bundle();
    arguments.putString(MODAL_DATA_KEY, GsonUtils.getGsonInstance().toJson(modalData));
    setArguments(arguments);
  }

  /**
   * Builds the modal data from the given resources and stores it in the fragment arguments
   *
   * @param titleId
   * @param messageId
   * @param buttonTextId
   * @param dialogIcon
   */
  public void setModalData(int titleId, int messageId, int buttonTextId, int dialogIcon) {
    setCancelable(false);
    // The close button is always hidden with this overload.
    ModalData modalData = new ModalData(titleId, messageId, buttonTextId, dialogIcon, false);

    Bundle arguments = new Bundle();
    arguments.putString(MODAL_DATA_KEY, GsonUtils.getGsonInstance().toJson(modalData));
    setArguments(arguments);
  }

  /**
   * Get the currently modal data object. It has to be called in order to perform any changes on the
   * fields to see the changes reflected
   *
   * @return the modal data bound to the view
   */
  public ModalData getModalData() {
    // Only valid after onCreateView has created the binding.
    return mBinding.getModalData();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_modal_base,
            container, false);

    boolean inProgress = false;
    Bundle arguments = getArguments();

    // Saved state wins over the arguments, so edits made through getModalData survive recreation.
    // Without saved data, the arguments must hold MODAL_DATA_KEY.
    if (savedInstanceState != null) {
      inProgress = savedInstanceState.getBoolean(IN_PROGRESS_KEY, false);
      if (savedInstanceState.containsKey(MODAL_DATA_KEY)) {
        arguments = savedInstanceState;
      }
    }
    String modalDataJson = arguments.getString(MODAL_DATA_KEY);

    mBinding.setInProgress(inProgress);

    ModalData modalData = GsonUtils.getGsonInstance().fromJson(modalDataJson, ModalData.class);
    // Resource ids are resolved into text on every creation, against the current resources.
    if (modalData.hasMessageId()) {
      modalData.setMessage(getString(modalData.getMessageId()));
    }
    if (modalData.hasTitleId()) {
      modalData.setTitle(getString(modalData.getTitleId()));
    }
    if (modalData.hasButtonTextId()) {
      modalData.setButtonText(getString(modalData.getButtonTextId()));
    }
    mBinding.setModalData(modalData);

    mBinding.modalButton.setOnClickListener(this);
    mBinding.modalClose.setOnClickListener(this);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      // requestFeature has to run before the dialog content is added, which happens after
      // onCreateView returns.
      window.requestFeature(Window.FEATURE_NO_TITLE);
      // Make sure that the background of the Dialog
      // is transparent
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

      // On phones the dialog sits at the top at full width, offset by modal_margin_top, with the
      // keyboard kept visible.
      if (!getResources().getBoolean(R.bool.is_tablet)) {
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        int marginTop = (int) getResources().getDimension(R.dimen.modal_margin_top);
        params.y = marginTop;
        window.setAttributes(params);
      }
    }
    return mBinding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    // mModalData is set only in onSaveInstanceState. If the same instance restarts, the last bound
    // data and progress state are applied again.
    if (mModalData != null) {
      mBinding.setModalData(mModalData);
      mBinding.setInProgress(mInProgress);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    // Cached for onStart, and also written to outState for recreation.
    mInProgress = mBinding.getInProgress();
    mModalData = mBinding.getModalData();
    outState.putBoolean(IN_PROGRESS_KEY, mBinding.getInProgress());
    outState.putString(MODAL_DATA_KEY, GsonUtils.getGsonInstance().toJson(mBinding.getModalData()));
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onClick(View v) {
    if (v == mBinding.modalClose) {
      closeModal();
    } else {
      onModalButtonClicked();
    }
  }

  /**
   * Toggles the in_progress state of the Modal current state, and shows hides what is required
   *
   * @param inProgress
   */
  public void setInProgress(boolean inProgress) {
    // No-op when the state is unchanged. Otherwise the view raised is drawn above its siblings.
    if (mBinding.getInProgress() != inProgress) {
      mBinding.setInProgress(inProgress);
      if (inProgress) {
        mBinding.modalProgress.bringToFront();
      } else {
        mBinding.modalButton.bringToFront();
        mBinding.modalClose.bringToFront();
      }
    }
  }

  public void closeModal() {
      dismiss();
  }

  /**
   * A method to implement in children to perform the actions needed when the custom button is pressed
   */
  public abstract void onModalButtonClicked();
}
