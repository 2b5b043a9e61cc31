/*
 * Typed handle for the item_settings_user layout. It holds six views of the settings user row
 * (guest block, logged-in block, name, account text, avatar and chevron) plus the User bound to
 * them. setUser is left to the concrete subclass, which stores the value in mUser and schedules a
 * rebind; getUser reads it back. The static inflate overloads build the layout with either the
 * default binding component or an explicit one. bind attaches to a view already inflated from
 * item_settings_user.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.users.User;

public abstract class ItemSettingsUserBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout personalArea;

  @NonNull
  public final AppCompatTextView personalAreaAccountView;

  @NonNull
  public final AppCompatImageView personalAreaChevronRight;

  @NonNull
  public final RelativeLayout personalAreaLogged;

  @NonNull
  public final TextView personalAreaNameView;

  @NonNull
  public final AppCompatImageView userAvatar;

  /**
   * Written only through setUser; null means no user, which the subclass renders as the guest
   * state.
   */
  @Bindable
  protected User mUser;

  protected ItemSettingsUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout personalArea, AppCompatTextView personalAreaAccountView,
      AppCompatImageView personalAreaChevronRight, RelativeLayout personalAreaLogged,
      TextView personalAreaNameView, AppCompatImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalArea = personalArea;
    this.personalAreaAccountView = personalAreaAccountView;
    this.personalAreaChevronRight = personalAreaChevronRight;
    this.personalAreaLogged = personalAreaLogged;
    this.personalAreaNameView = personalAreaNameView;
    this.userAvatar = userAvatar;
  }

  /**
   * Implementations store the user in mUser and request a rebind so that the views update.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Returns the last value passed to setUser, or null if none was set.
    return mUser;
  }

  @NonNull
  public static ItemSettingsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths funnel into inflateInternal with the same layout id; with attachToRoot
    // true, the root is added to the given parent.
    return ViewDataBinding.<ItemSettingsUserBinding>inflateInternal(inflater, R.layout.item_settings_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached for the caller to place.
    return ViewDataBinding.<ItemSettingsUserBinding>inflateInternal(inflater, R.layout.item_settings_user, null, false, component);
  }

  public static ItemSettingsUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the base lookup to item_settings_user; the cast narrows the result.
    return (ItemSettingsUserBinding)bind(component, view, R.layout.item_settings_user);
  }
}
