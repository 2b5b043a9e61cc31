/*
 * Declares the view handles and bindable state for a program list row, plus static factories that
 * inflate that row layout or attach to an existing one. A concrete subclass implements the three
 * setters. The getters return the last values stored in the protected fields, which stay null or
 * false until a setter runs. Every factory ends in the data binding library's inflateInternal or
 * bind with R.layout.item_program. The forms without a component argument pass the library's
 * default component on to the deprecated forms.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.Program;

public abstract class ItemProgramBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView broadcasterAvatar;

  @NonNull
  public final AppCompatImageView favouriteIcon;

  @NonNull
  public final RelativeLayout programContainer;

  @NonNull
  public final FrameLayout programItem;

  @NonNull
  public final LinearLayout programNameLayout;

  @NonNull
  public final AppCompatTextView programNameView;

  @NonNull
  public final AppCompatTextView programScheduleDays;

  @NonNull
  public final AppCompatTextView programScheduleTime;

  @Bindable
  protected Program mProgram;

  @Bindable
  protected boolean mToday;

  @Bindable
  protected boolean mShowAllInfo;

  /**
   * Receives views that the subclass has already located and cast. _localFieldCount is how many
   * observable fields the subclass watches; the implementation in ItemProgramBindingImpl passes 0.
   */
  protected ItemProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView broadcasterAvatar, AppCompatImageView favouriteIcon,
      RelativeLayout programContainer, FrameLayout programItem, LinearLayout programNameLayout,
      AppCompatTextView programNameView, AppCompatTextView programScheduleDays,
      AppCompatTextView programScheduleTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcasterAvatar = broadcasterAvatar;
    this.favouriteIcon = favouriteIcon;
    this.programContainer = programContainer;
    this.programItem = programItem;
    this.programNameLayout = programNameLayout;
    this.programNameView = programNameView;
    this.programScheduleDays = programScheduleDays;
    this.programScheduleTime = programScheduleTime;
  }

  /**
   * The implementation stores the program and schedules a rebind rather than touching the views
   * directly.
   */
  public abstract void setProgram(@Nullable Program program);

  @Nullable
  public Program getProgram() {
    return mProgram;
  }

  public abstract void setToday(boolean today);

  public boolean getToday() {
    return mToday;
  }

  public abstract void setShowAllInfo(boolean showAllInfo);

  public boolean getShowAllInfo() {
    return mShowAllInfo;
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgramBinding>inflateInternal(inflater, R.layout.item_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemProgramBinding>inflateInternal(inflater, R.layout.item_program, null, false, component);
  }

  public static ItemProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_program layout.
    return (ItemProgramBinding)bind(component, view, R.layout.item_program);
  }
}
