/*
 * Declares the typed handles for the schedule screen layout (an app bar, a CustomTabLayout strip,
 * a toolbar and a ViewPager) and static factories that inflate R.layout.fragment_schedule or
 * attach to a view already inflated from it. The layout has no bindable values, so callers only
 * read the public view fields. The factories route through the library's inflateInternal and bind,
 * and cast the result to this type.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentScheduleBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbarlayout;

  @NonNull
  public final es.quadaren.vaughanradio.ui.views.CustomTabLayout tabs;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * Receives views already taken from the mapped bindings array. This layout passes 0 for
   * _localFieldCount because it observes nothing.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbarlayout,
      es.quadaren.vaughanradio.ui.views.CustomTabLayout tabs, androidx.appcompat.widget.Toolbar toolbar,
      androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return androidx.databinding.ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, es.quadaren.vaughanradio.R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view is not attached and gets no container layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, es.quadaren.vaughanradio.R.layout.fragment_schedule, null, false, component);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_schedule layout, or the binding found for it will
    // not match this cast.
    return (FragmentScheduleBinding)bind(component, view, es.quadaren.vaughanradio.R.layout.fragment_schedule);
  }
}
