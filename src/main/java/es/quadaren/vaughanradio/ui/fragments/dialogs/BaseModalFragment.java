/*
 * Base for modals that report a screen name: each onStart lets the subclass fill in its
 * screen-name levels, then pushes them to GTMManager.
 */
package es.quadaren.vaughanradio.ui.fragments.dialogs;

import androidx.fragment.app.DialogFragment;

import es.quadaren.vaughanradio.gtm.GTMManager;

public abstract class BaseModalFragment extends DialogFragment {

  @Override
  public void onStart() {
    super.onStart();
    setScreenNameLevels();
    GTMManager.pushScreenNameEvents(getActivity());
  }

  abstract void setScreenNameLevels();

  public abstract String getModalTag();
}
