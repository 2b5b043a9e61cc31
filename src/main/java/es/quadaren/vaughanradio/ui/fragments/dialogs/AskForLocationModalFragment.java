/*
 * Explains why location access is wanted before the runtime permission prompt, and shows a close
 * button as well. Pressing the main button saves AnalyticsInfo(true), then, on API 23 or newer,
 * asks for coarse and fine location; older versions get no runtime request. Either way the modal
 * then dismisses itself.
 */
package es.quadaren.vaughanradio.ui.fragments.dialogs;

import android.Manifest;
import android.os.Build;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.AnalyticsData;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.models.analytics.AnalyticsInfo;
import es.quadaren.vaughanradio.utils.AnalyticsUtils;

public class AskForLocationModalFragment extends BaseSimpleModalFragment {

  private static final String TAG = AskForLocationModalFragment.class.getCanonicalName();

  public static AskForLocationModalFragment newInstance() {
    return new AskForLocationModalFragment();
  }

  public AskForLocationModalFragment() {
    // The final true shows the close button, which only dismisses the modal without saving
    // analytics info or requesting permissions.
    super(R.string.dialog_ask_for_location_title, R.string.dialog_ask_for_location_message, R.string.global_understood, R.drawable.ic_asking_for_location, true);
  }

  @Override
  public void onModalButtonClicked() {
    AnalyticsData.saveAnalyticsInfo(new AnalyticsInfo(true));
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Requested through the activity, so the activity receives this request code in its
      // permission result callback.
      getActivity().requestPermissions(new String[]{
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION
      }, AnalyticsUtils.REQUEST_CODE_PERMISSION_LOCATION);
    }
    dismiss();
  }

  @Override
  public String getModalTag() {
    return TAG;
  }

  @Override
  void setScreenNameLevels() {
    GTMManager gtmManager = GTMManager.getInstance();
    gtmManager.putScreenNameValue("level2", "pop up explicación de permiso de ubicación");
    gtmManager.putScreenNameValue("level3", "");
  }
}
