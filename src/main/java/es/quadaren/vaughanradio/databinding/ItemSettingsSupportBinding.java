/*
 * Typed handle for the item_settings_support layout. It exposes the layout's chevron image and its
 * RelativeLayout container as final fields, and offers static inflate and bind entry points. Each
 * inflate overload either uses the default binding component from DataBindingUtil or takes one
 * explicitly, and ends in inflateInternal with R.layout.item_settings_support. bind wraps a view
 * that was already inflated. The concrete subclass supplies the views through the protected
 * constructor.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public abstract class ItemSettingsSupportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView personalAreaChevronRight;

  @NonNull
  public final RelativeLayout supportContainer;

  /**
   * Receives views that the subclass has already located; _localFieldCount tells the base class
   * how many observable fields it will track.
   */
  protected ItemSettingsSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView personalAreaChevronRight, RelativeLayout supportContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalAreaChevronRight = personalAreaChevronRight;
    this.supportContainer = supportContainer;
  }

  /**
   * With attachToRoot true, the root view is added to the given parent during inflation.
   */
  @NonNull
  public static ItemSettingsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsSupportBinding>inflateInternal(inflater, R.layout.item_settings_support, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added anywhere and
    // the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ItemSettingsSupportBinding>inflateInternal(inflater, R.layout.item_settings_support, null, false, component);
  }

  public static ItemSettingsSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the base lookup to item_settings_support; the cast only narrows the
    // returned type.
    return (ItemSettingsSupportBinding)bind(component, view, R.layout.item_settings_support);
  }
}
