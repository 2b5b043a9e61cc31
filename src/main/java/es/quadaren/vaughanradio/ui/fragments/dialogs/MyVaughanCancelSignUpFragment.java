/*
 * Lets the user choose between completing MyVaughan sign-up and logging out. Both buttons push a
 * "migrar a myvaughan" GTM event, labelled OK on confirm and KO otherwise. Confirming opens
 * SignUpActivity for a result with KEY_COMPLETE_USER_INFO set; declining logs the user out and
 * finishes the host when it is MyVaughanWelcomeActivity. It extends DialogFragment directly, so it
 * repeats the screen-name push in its own onStart.
 */
package es.quadaren.vaughanradio.ui.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.FragmentMyVaughanCancelSignUpBinding;
import es.quadaren.vaughanradio.gtm.GTMEventsConstants;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.ui.activities.MyVaughanWelcomeActivity;
import es.quadaren.vaughanradio.ui.activities.SignUpActivity;
import es.quadaren.vaughanradio.utils.UserUtils;

public class MyVaughanCancelSignUpFragment extends DialogFragment implements View.OnClickListener {

  private FragmentMyVaughanCancelSignUpBinding mBinding;

  public MyVaughanCancelSignUpFragment() {

  }

  public static MyVaughanCancelSignUpFragment newInstance() {
    return new MyVaughanCancelSignUpFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_vaughan_cancel_sign_up,
            container, false);
    mBinding.confirmButton.setOnClickListener(this);
    mBinding.cancelButton.setOnClickListener(this);
    Dialog dialog = getDialog();
    // getDialog is null when the fragment is not shown as a dialog; then only the bound view is
    // returned.
    if (dialog != null) {
      Window window = dialog.getWindow();
      window.requestFeature(Window.FEATURE_NO_TITLE);
      // Make sure that the background of the Dialog
      // is transparent
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    return mBinding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    setScreenNameLevels();
    GTMManager.pushScreenNameEvents(getActivity());
  }

  @Override
  public void onClick(View v) {
    // Any click that isn't the confirm button, which here means the cancel button, counts as
    // declining.
    boolean confirm = v.getId() == R.id.confirm_button;
    // The event is pushed before dismissing, while the fragment still holds its activity.
    pushMigrationEvent(confirm);
    if (confirm) {
      dismiss();
      Activity activity = getActivity();
      Intent signUpIntent = new Intent(activity, SignUpActivity.class);
      signUpIntent.putExtra("KEY_COMPLETE_USER_INFO", true);
      // Started from the activity, so the activity receives the sign-up result rather than this
      // dismissed fragment.
      activity.startActivityForResult(signUpIntent, SignUpActivity.REQUEST_CODE_SIGN_UP);
    } else {
      UserUtils.logout(true);
      dismiss();
      Activity activity = getActivity();
      // Other hosts stay open after logout; only the welcome screen is finished.
      if (activity != null && activity instanceof MyVaughanWelcomeActivity) {
        activity.finish();
      }
    }
  }

  private void setScreenNameLevels() {
    String level3 = "pop up no quiero pertenecer a myvaughan";
    GTMManager gtmManager = GTMManager.getInstance();
    gtmManager.putScreenNameValue("level3", level3);
  }

  /**
   * Category and action are fixed; only the label carries the user's choice.
   */
  private void pushMigrationEvent(boolean confirm) {
    String category = "myvaughan";
    String action = "migrar a myvaughan";
    String label = confirm ? GTMEventsConstants.GLOBAL_OK :
            GTMEventsConstants.GLOBAL_KO;
    GTMManager.pushEvent(getActivity(), category, action, label);
  }
}
