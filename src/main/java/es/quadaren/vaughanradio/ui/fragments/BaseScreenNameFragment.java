package es.quadaren.vaughanradio.ui.fragments;

import es.quadaren.vaughanradio.gtm.GTMManager;

/**
 * Base fragment in order to set GTM screen name variables.
 */
public abstract class BaseScreenNameFragment extends BaseFragment {

    @Override
    public void onStart() {
        super.onStart();

        // Levels are set before the push, so the pushed events carry this fragment's screen names.
        setScreenNameLevels();

        GTMManager.pushScreenNameEvents(getActivity());
    }

    /**
     * Sets the GTM screen name levels for the fragment.
     */
    abstract void setScreenNameLevels();
}
