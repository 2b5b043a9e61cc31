/*
 * Gives typed access to the views of the fragment_feedback layout and two bindable flags, and
 * builds instances through static inflate and bind factories that pass the layout id to the data
 * binding base class. The four view fields are fixed at construction. The flag setters are
 * abstract, left to the layout's concrete binding, while the getters only return the protected
 * fields those setters write.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import es.quadaren.vaughanradio.R;

/**
 * Binding for fragment_feedback, with two bindable booleans, withData and inProgress, both false
 * until set.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  /**
   * The four view fields are final and are filled once, by the constructor, from views the
   * subclass found in the inflated layout.
   */
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final AppCompatTextView noFavouriteProgramsView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected boolean mWithData;

  @Bindable
  protected boolean mInProgress;

  /**
   * The parameter order must match the subclass call: app bar, empty-state text, list, toolbar.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayout, AppCompatTextView noFavouriteProgramsView,
      RecyclerView recyclerview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.noFavouriteProgramsView = noFavouriteProgramsView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  public abstract void setWithData(boolean withData);

  /**
   * Returns the protected field directly and reads no view, so it gives the last value handed to
   * the subclass setter.
   */
  public boolean getWithData() {
    return mWithData;
  }

  public abstract void setInProgress(boolean inProgress);

  public boolean getInProgress() {
    return mInProgress;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the component overloads are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater take layout parameters from the parent even when attachToRoot
    // is false; the type argument types the result as this binding.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated two-argument overload below but with the default component, so the
    // returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the root detached.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_feedback layout.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
