package es.quadaren.vaughanradio.ui.fragments.dialogs;

import android.content.Context;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.ModalData;

/**
 * Dialog displayed when the user presses the push notifications button
 * It shows a message depending on the push notifications status
 */
public class NotificationsModalFragment extends BaseSimpleModalFragment {

    /**
     * Only the title and icon depend on isPushEnabled; the message is shown as passed. The
     * ModalData is set directly on the instance rather than stored in the arguments Bundle.
     */
    public static NotificationsModalFragment newInstance(Context context, boolean isPushEnabled, String pushInfoMessage) {

        // Get the corresponding title and image depending on the push notification status
        String pushTextTitle;
        int pushDrawableId;

        if (isPushEnabled) {
            pushTextTitle = context.getString(R.string.notification_info_enabled_title);
            pushDrawableId = R.drawable.ic_modal_push_on;
        } else {
            pushTextTitle = context.getString(R.string.notification_info_disabled_title);
            pushDrawableId = R.drawable.ic_modal_push_off;
        }

        // Generate the dialog fragment
        NotificationsModalFragment fragment = new NotificationsModalFragment();
        ModalData modalData = new ModalData(pushTextTitle, pushInfoMessage, context.getString(R.string.global_understood),
            pushDrawableId);
        fragment.setModalData(modalData);
        return fragment;
    }

    /**
     * Methods
     */
    @Override
    public void onModalButtonClicked() {
        // Only dismisses: no analytics event is sent, and setScreenNameLevels writes no levels.
        dismiss();
    }

    @Override
    void setScreenNameLevels() {
        // Default Empty levels
    }

    @Override
    public String getModalTag() {
        return "USER_MODAL";
    }
}
