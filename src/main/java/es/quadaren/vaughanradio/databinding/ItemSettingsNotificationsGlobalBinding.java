/*
 * Declares the binding for the global notifications settings row: it holds the notifications area
 * and switch views, keeps the two bindable booleans that the concrete subclass applies, and offers
 * static factories. Every inflate overload ends in inflateInternal with
 * R.layout.item_settings_notifications_global. Both bind overloads end in ViewDataBinding.bind
 * with that same layout id.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public abstract class ItemSettingsNotificationsGlobalBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout notificationsArea;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  @Bindable
  protected boolean mEditableNotifications;

  @Bindable
  protected boolean mActive;

  protected ItemSettingsNotificationsGlobalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout notificationsArea, SwitchCompat notificationsSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsArea = notificationsArea;
    this.notificationsSwitch = notificationsSwitch;
  }

  /**
   * Abstract so the subclass can also flag the change and schedule a rebind, not just store the
   * value.
   */
  public abstract void setEditableNotifications(boolean editableNotifications);

  public boolean getEditableNotifications() {
    return mEditableNotifications;
  }

  public abstract void setActive(boolean active);

  public boolean getActive() {
    return mActive;
  }

  @NonNull
  public static ItemSettingsNotificationsGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsNotificationsGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsNotificationsGlobalBinding>inflateInternal(inflater, R.layout.item_settings_notifications_global, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsNotificationsGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsNotificationsGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is returned unattached.
    return ViewDataBinding.<ItemSettingsNotificationsGlobalBinding>inflateInternal(inflater, R.layout.item_settings_notifications_global, null, false, component);
  }

  @NonNull
  public static ItemSettingsNotificationsGlobalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsNotificationsGlobalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_settings_notifications_global.
    return (ItemSettingsNotificationsGlobalBinding)bind(component, view, R.layout.item_settings_notifications_global);
  }
}
