/*
 * Builds a fixed modal from the sign-up title and button resources and an email-sent icon. Its
 * button only dismisses it, and it records its own screen-name level.
 */
package es.quadaren.vaughanradio.ui.fragments.dialogs;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.gtm.GTMManager;

public class UserSignedUpModalFragment extends BaseSimpleModalFragment {

    public static UserSignedUpModalFragment newInstance() {

        return new UserSignedUpModalFragment();
    }

    public UserSignedUpModalFragment() {
        // The message slot takes R.string.empty, so only the title, button and icon carry content.
        super(R.string.dialog_user_sign_up_title, R.string.empty, R.string.dialog_user_sign_up_button,
            R.drawable.ic_email_sent);
    }

    @Override
    public void onModalButtonClicked() {
        dismiss();
    }

    @Override
    void setScreenNameLevels() {
        GTMManager.getInstance().putScreenNameValue("level2", "email enviado");
        GTMManager.getInstance().putScreenNameValue("level3", "");
    }

    @Override
    public String getModalTag() {
        return "QUESTION_MODAL";
    }
}
