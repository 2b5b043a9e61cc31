/*
 * Declares the binding for one program row in notification settings. It exposes the broadcaster
 * and program name text views and the switch, stores three bindable inputs (two booleans and a
 * Program), and provides static inflate and bind factories. All the factories resolve against
 * R.layout.item_settings_notifications_program. The setters are left to the concrete subclass,
 * which flags the change and schedules a rebind.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.Program;

public abstract class ItemSettingsNotificationsProgramBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView broadcaster;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  @NonNull
  public final AppCompatTextView programNameView;

  @Bindable
  protected boolean mEditableNotifications;

  @Bindable
  protected boolean mActive;

  /**
   * Stored as a reference; getProgram returns whatever the last setProgram call passed, including
   * null.
   */
  @Bindable
  protected Program mProgram;

  protected ItemSettingsNotificationsProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView broadcaster, SwitchCompat notificationsSwitch,
      AppCompatTextView programNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcaster = broadcaster;
    this.notificationsSwitch = notificationsSwitch;
    this.programNameView = programNameView;
  }

  public abstract void setEditableNotifications(boolean editableNotifications);

  public boolean getEditableNotifications() {
    return mEditableNotifications;
  }

  public abstract void setActive(boolean active);

  public boolean getActive() {
    return mActive;
  }

  public abstract void setProgram(Program program);

  public Program getProgram() {
    return mProgram;
  }

  @NonNull
  public static ItemSettingsNotificationsProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsNotificationsProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies the
    // layout parameters.
    return ViewDataBinding.<ItemSettingsNotificationsProgramBinding>inflateInternal(inflater, R.layout.item_settings_notifications_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsNotificationsProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsNotificationsProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false inflate the row on its own.
    return ViewDataBinding.<ItemSettingsNotificationsProgramBinding>inflateInternal(inflater, R.layout.item_settings_notifications_program, null, false, component);
  }

  @NonNull
  public static ItemSettingsNotificationsProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsNotificationsProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout and casts it to
    // this type.
    return (ItemSettingsNotificationsProgramBinding)bind(component, view, R.layout.item_settings_notifications_program);
  }
}
