/*
 * Common fragment base with only an empty public no-argument constructor.
 */
package es.quadaren.vaughanradio.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base fragment.
 */
public class BaseFragment extends Fragment {
    public BaseFragment() {

    }
}
