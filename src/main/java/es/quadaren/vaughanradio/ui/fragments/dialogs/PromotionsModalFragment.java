/*
 * Shows a modal announcing new promotions, with a caller-supplied title, message and button text
 * and a fixed promotion icon. The content is serialized into the fragment arguments. Tapping the
 * button logs an analytics event, posts a sticky ShowPromotionsEvent and dismisses the modal.
 */
package es.quadaren.vaughanradio.ui.fragments.dialogs;

import android.os.Bundle;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.ModalData;
import es.quadaren.vaughanradio.events.advertising.ShowPromotionsEvent;
import es.quadaren.vaughanradio.gtm.GTMEventsConstants;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.utils.GsonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog displayed when there are new promotins/survey to launch event.
 */
public class PromotionsModalFragment extends BaseSimpleModalFragment {

    public static PromotionsModalFragment newInstance(String pushTextTitle, String pushTextMessage, String buttonText) {
        PromotionsModalFragment fragment = new PromotionsModalFragment();
        Bundle args = new Bundle();
        ModalData modalData = new ModalData(pushTextTitle, pushTextMessage, buttonText, R.drawable.ic_new_promotion);
        // A Bundle cannot hold a ModalData directly, so it is stored as a Gson JSON string.
        // Fragment arguments are kept by the fragment manager when the fragment is recreated.
        args.putString("MODAL_DATA_KEY", GsonUtils.getGsonInstance().toJson(modalData));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Methods
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onModalButtonClicked() {
        sendAnalyticsEvent();
        // Display the new the web with the corresponding promotions
        EventBus.getDefault().postSticky(new ShowPromotionsEvent());
        // The event is sticky, so a subscriber that registers after this modal is gone still
        // receives it.
        dismiss();
    }

    @Override
    public void closeModal() {
        super.closeModal();
    }

    @Override
    void setScreenNameLevels() {
        GTMManager.getInstance().putScreenNameValue("level2", "pop up hay nuevas novedades");
        GTMManager.getInstance().putScreenNameValue("level3", "");
    }

    private void sendAnalyticsEvent() {
        // Logs under the promotions category, with the same label used for the screen name.
        GTMManager.pushEvent(getActivity(), GTMEventsConstants.CATEGORY_PROMOTIONS, GTMEventsConstants.ACTION_SEE_PROMOTIONS,
            "pop up hay nuevas novedades");
    }

    @Override
    public String getModalTag() {
        // This is the only modal in this package that uses this tag.
        return "PROMOTION_MODAL";
    }
}
