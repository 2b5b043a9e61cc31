/*
 * Asks a Facebook user for an email address, then finishes the login with it. newFacebookInstance
 * puts the auth type and access token in the arguments, and onCreateView reads them back into
 * fields. Sending, by button or by the keyboard's send action, validates the field, checks
 * connectivity, stores fresh AuthData and queues a PostLoginJob in the background before
 * dismissing. Closing instead posts a sticky LoginFailedEvent, which tells the login flow that the
 * attempt was cancelled.
 */
package es.quadaren.vaughanradio.ui.fragments.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.FragmentAskForEmailBinding;
import es.quadaren.vaughanradio.events.users.LoginFailedEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.users.PostLoginJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.users.AuthData;
import es.quadaren.vaughanradio.networking.requestparams.LoginParams;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.NetworkUtils;
import es.quadaren.vaughanradio.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class AskForEmailModalFragment extends BaseModalFragment implements View.OnClickListener, TextView.OnEditorActionListener {

  private static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";

  private static final String KEY_AUTH_TYPE = "KEY_AUTH_TYPE";

  private FragmentAskForEmailBinding mBinding;

  private int mAuthType;

  private String mAccessToken;

  public static AskForEmailModalFragment newFacebookInstance(String accessToken) {
    AskForEmailModalFragment askForEmailModalFragment = new AskForEmailModalFragment();

    Bundle arguments = new Bundle();
    arguments.putInt(KEY_AUTH_TYPE, Constants.AUTH_TYPE_FACEBOOK);
    arguments.putString(KEY_ACCESS_TOKEN, accessToken);
    askForEmailModalFragment.setArguments(arguments);

    return askForEmailModalFragment;
  }

  /**
   * The dialog theme is set here, before any dialog exists. The modal can't be dismissed by back
   * press or by touching outside it.
   */
  public AskForEmailModalFragment() {
    setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog);
    setCancelable(false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ask_for_email, container, false);
    mBinding.modalButton.setOnClickListener(this);
    mBinding.modalClose.setOnClickListener(this);
    mBinding.askForEmail.setOnEditorActionListener(this);

    Bundle arguments = getArguments();

    mAuthType = arguments.getInt(KEY_AUTH_TYPE);
    mAccessToken = arguments.getString(KEY_ACCESS_TOKEN);

    Dialog dialog = getDialog();

    // getDialog returns null when the fragment is used as an embedded view rather than shown as a
    // dialog, and the window changes are then skipped.
    if (dialog != null) {
      Window window = dialog.getWindow();
      // The title feature has to be requested before the dialog's content view is set, which is
      // why this happens in onCreateView.
      window.requestFeature(Window.FEATURE_NO_TITLE);
      // Make sure that the background of the Dialog
      // is transparent
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // On phones the modal is pinned to the top, stretched to full width, pushed down by
      // modal_margin_top and opened with the soft keyboard shown; tablets keep the default window
      // placement.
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
  public void onClick(View view) {
    if (view.getId() == mBinding.modalButton.getId()) {
      onModalButtonClicked();
    } else {
      dismiss();
      // Posted as sticky, so a subscriber that registers after this post still receives the
      // cancellation.
      EventBus.getDefault().postSticky(new LoginFailedEvent(getString(R.string.login_cancelled)));
    }
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      onModalButtonClicked();
      // Returning true consumes the send action; other IME actions fall through to the default
      // handling.
      return true;
    }
    return false;
  }

  public void onModalButtonClicked() {

    ViewUtils.hideKeyboard(mBinding.getRoot());

    if (!validForm()) {
      return;
    }

    if (!NetworkUtils.isConnected(getActivity())) {
      Snackbar.make(mBinding.getRoot(), R.string.error_no_connection, Snackbar.LENGTH_LONG).show();
      return;
    }

    // The button is disabled so a second tap can't queue another login job before the dismissal
    // takes effect.
    mBinding.modalButton.setEnabled(false);

    String email = mBinding.askForEmail.getText().toString().trim();

    LoginParams loginParams = null;

    // Login params are built only for the Facebook auth type, which newFacebookInstance sets.
    if (mAuthType == Constants.AUTH_TYPE_FACEBOOK) {
      loginParams = LoginParams.newFacebookInstance(mAccessToken, email, CommonUtils.getDeviceId(getActivity()));
    }

    // Store a fresh AuthData for the current auth type before logging in
    UserData.storeAuthData(new AuthData(mAuthType));

    // The job runs in the background; the modal doesn't wait for its result and closes right away.
    VaughanJobManager.getInstance().addJobInBackground(new PostLoginJob(loginParams));

    dismiss();
  }

  private boolean validForm() {
    // When this returns false, onModalButtonClicked sends nothing and the modal stays open for
    // correction.
    return CommonUtils.validTextInputEditText(mBinding.askForEmail, mBinding.validateUserCodeLayout);
  }


  @Override
  public void setScreenNameLevels() {
    GTMManager gtmManager = GTMManager.getInstance();
    // Only level3 is set here; level2 is not touched.
    gtmManager.putScreenNameValue("level3", "pop up usuario de facebook sin email");
  }

  @Override
  public String getModalTag() {
    return "USER_MODAL";
  }
}
