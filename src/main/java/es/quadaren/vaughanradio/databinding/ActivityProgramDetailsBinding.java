/*
 * Base binding for the program details layout. It exposes the toolbar and app bar views, two
 * RecyclerViews with their header TextViews, and an included program item as an
 * ItemProgramBinding. It also holds two bindable values: a ProgramDetailsStatus object and an
 * in-progress flag. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with the activity_program_details layout id, falling
 * back to DataBindingUtil's default component. A subclass implements the setters to store values
 * and rebind, while the getters return the fields as stored.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityProgramDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView broadcasterDescription;

  @NonNull
  public final TextView broadcasterDescriptionHeader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This field is the nested binding of an included layout, not a view. Its views are reached
   * through it, for example with itemProgram.getRoot().
   */
  @NonNull
  public final ItemProgramBinding itemProgram;

  @NonNull
  public final RecyclerView programDescription;

  @NonNull
  public final TextView programDescriptionHeader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setProgramDetailsStatus runs, so a subclass's binding logic must handle null.
   */
  @Bindable
  protected ProgramDetailsStatus mProgramDetailsStatus;

  /**
   * A primitive boolean, so it reads false until setInProgress is called.
   */
  @Bindable
  protected boolean mInProgress;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The remaining
   * arguments are the views and the included binding mapped from the inflated layout, stored as
   * they are given.
   */
  protected ActivityProgramDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RecyclerView broadcasterDescription, TextView broadcasterDescriptionHeader,
      CollapsingToolbarLayout collapsingToolbar, ItemProgramBinding itemProgram,
      RecyclerView programDescription, TextView programDescriptionHeader, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.broadcasterDescription = broadcasterDescription;
    this.broadcasterDescriptionHeader = broadcasterDescriptionHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.itemProgram = itemProgram;
    this.programDescription = programDescription;
    this.programDescriptionHeader = programDescriptionHeader;
    this.toolbar = toolbar;
  }

  /**
   * The implementing subclass must record the change and request a rebind for the views to reflect
   * the new status.
   */
  public abstract void setProgramDetailsStatus(@Nullable ProgramDetailsStatus programDetailsStatus);

  @Nullable
  public ProgramDetailsStatus getProgramDetailsStatus() {
    return mProgramDetailsStatus;
  }

  /**
   * Same contract as the status setter: store the value, mark it dirty and request a rebind.
   */
  public abstract void setInProgress(boolean inProgress);

  public boolean getInProgress() {
    return mInProgress;
  }

  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater.inflate. The layout id selects which concrete
    // binding the library creates.
    return ViewDataBinding.<ActivityProgramDetailsBinding>inflateInternal(inflater, es.quadaren.vaughanradio.R.layout.activity_program_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false means no container layout params are applied.
    return ViewDataBinding.<ActivityProgramDetailsBinding>inflateInternal(inflater, es.quadaren.vaughanradio.R.layout.activity_program_details, null, false, component);
  }

  public static ActivityProgramDetailsBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityProgramDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding that the superclass looks up by layout id.
    return (ActivityProgramDetailsBinding)bind(component, view, es.quadaren.vaughanradio.R.layout.activity_program_details);
  }
}
