/*
 * Wraps fragment transactions for activities that extend BaseActivity. Each added fragment is
 * tagged with its class's canonical name, which lets findFragment look it up again by class. The
 * transition variant sets exit and enter transitions on the outgoing and incoming fragments before
 * the replace. The modal helpers dismiss any dialog already shown under the same tag before
 * showing the new one, so a second call replaces the dialog rather than stacking another on top.
 */
package es.quadaren.vaughanradio.utils;

import android.app.Activity;
import android.transition.TransitionInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import es.quadaren.vaughanradio.ui.activities.BaseActivity;
import es.quadaren.vaughanradio.ui.fragments.dialogs.BaseModalFragment;

public class FragmentUtils {

    public static void showFragment(final Activity activity, final Fragment fragment, final int layout, boolean addToBackStack) {
        // The cast throws ClassCastException unless the activity is a BaseActivity.
        BaseActivity baseActivity = (BaseActivity) activity;
        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragments the container holds. The tag ties one class to one
        // lookup key, so two instances of the same class share a tag.
        transaction.replace(layout, fragment, fragment.getClass().getCanonicalName());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit is asynchronous, so findFragment may not see the fragment until the transaction
        // has run.
        transaction.commit();
    }

    public static void showFragment(Activity activity, Fragment fragment, int layout) {
        showFragment(activity, fragment, layout, false);
    }

    public static void showFragmentWithTransition(Activity activity, Fragment oldFragment, Fragment newFragment, int layout, boolean addToBackStack, View sharedElement, int sharedElementTransition, int exitTransition) {
        TransitionInflater transitionInflater = TransitionInflater.from(activity);
        // One transition resource drives the shared element both leaving the old fragment and
        // entering the new one, and exitTransition is reused as the new fragment's enter
        // transition.
        oldFragment.setSharedElementReturnTransition(transitionInflater.inflateTransition(sharedElementTransition));
        oldFragment.setExitTransition(transitionInflater.inflateTransition(exitTransition));

        // Colocamos la transicion de entrada del nuevo fragmento
        newFragment.setSharedElementEnterTransition(transitionInflater.inflateTransition(sharedElementTransition));
        newFragment.setEnterTransition(transitionInflater.inflateTransition(exitTransition));

        BaseActivity baseActivity = (BaseActivity) activity;
        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(layout, newFragment, newFragment.getClass().getCanonicalName());

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Le decimos cual es el elemento que se va a animar con el sharedElementTransition
        transaction.addSharedElement(sharedElement, sharedElement.getTransitionName());
        transaction.commit();
    }

    public static Fragment findFragment(Activity activity, Class<? extends Fragment> fragmentClass) {
        BaseActivity baseActivity = (BaseActivity) activity;
        String tag = fragmentClass.getCanonicalName();
        return baseActivity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static void showModalFragment(FragmentManager fragmentManager, final BaseModalFragment modal) {
        // Looks up by the modal's own tag rather than by class and then casts, so any fragment
        // held under that tag must be a BaseModalFragment.
        BaseModalFragment oldModal = (BaseModalFragment) fragmentManager.findFragmentByTag(modal.getModalTag());
        if (oldModal != null) {
            oldModal.dismiss();
        }
        modal.show(fragmentManager, modal.getModalTag());
    }

    public static void showDialogFragment(FragmentManager fragmentManager, final DialogFragment dialogFragment) {
        String modalTag = dialogFragment.getClass().getCanonicalName();
        DialogFragment oldModal = (DialogFragment) fragmentManager.findFragmentByTag(modalTag);
        if (oldModal != null) {
            oldModal.dismiss();
        }
        dialogFragment.show(fragmentManager, modalTag);
    }
}
