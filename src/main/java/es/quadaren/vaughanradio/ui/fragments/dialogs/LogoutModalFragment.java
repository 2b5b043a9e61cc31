/*
 * Confirms logout with a message, a logout button and an empty title. Pressing the button queues a
 * background job that sends analytics logs, logs the user out and dismisses the modal.
 */
package es.quadaren.vaughanradio.ui.fragments.dialogs;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.analytics.SendAnalyticsLogsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.utils.UserUtils;

public class LogoutModalFragment extends BaseSimpleModalFragment {

  public LogoutModalFragment() {
    super(R.string.empty,
            R.string.logout_modal_message,
            R.string.logout,
            R.drawable.ic_logout_modal);
  }

  public static LogoutModalFragment newInstance() {
    return new LogoutModalFragment();
  }

  @Override
  public void onModalButtonClicked() {
    // The log-sending job is queued before UserUtils.logout runs.
    VaughanJobManager.getInstance().addJobInBackground(new SendAnalyticsLogsJob(true));
    UserUtils.logout(true);
    dismiss();
  }

  @Override
  void setScreenNameLevels() {
    GTMManager gtmManager = GTMManager.getInstance();
    gtmManager.putScreenNameValue("level2", "desconectar");
    gtmManager.putScreenNameValue("level3", "");
  }

  @Override
  public String getModalTag() {
    // This tag is the same one the email prompt modal returns.
    return "USER_MODAL";
  }
}
