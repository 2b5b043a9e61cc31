/*
 * Exposes the list view of one schedule page and creates bindings through static inflate and bind
 * factories keyed by R.layout.fragment_schedule_day. The flag setters are abstract, for the
 * layout's concrete binding to implement, and the getters return the protected fields those
 * setters write.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.quadaren.vaughanradio.R;

/**
 * Binding for fragment_schedule_day, one page of the schedule pager, with two bindable booleans,
 * withData and inProgress, both false until set.
 */
public abstract class FragmentScheduleDayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @Bindable
  protected boolean mWithData;

  @Bindable
  protected boolean mInProgress;

  /**
   * Only the list is a public field; the page's other views stay private to the concrete binding.
   */
  protected FragmentScheduleDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  public abstract void setWithData(boolean withData);

  public boolean getWithData() {
    return mWithData;
  }

  public abstract void setInProgress(boolean inProgress);

  public boolean getInProgress() {
    return mInProgress;
  }

  @NonNull
  public static FragmentScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; with attachToRoot true the page root is added to root
    // as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleDayBinding>inflateInternal(inflater, R.layout.fragment_schedule_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the page root comes back unattached and without parent
    // layout parameters, for the caller to place.
    return ViewDataBinding.<FragmentScheduleDayBinding>inflateInternal(inflater, R.layout.fragment_schedule_day, null, false, component);
  }

  public static FragmentScheduleDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a page root that is already inflated instead of inflating a new one; the cast assumes
    // the view came from fragment_schedule_day.
    return (FragmentScheduleDayBinding)bind(component, view, R.layout.fragment_schedule_day);
  }
}
