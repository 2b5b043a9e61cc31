/*
 * Declares the binding for fragment_favourites, which holds the views its subclass fills, three
 * bindable booleans with getters, and static inflate and bind factories. All of these factories
 * pass this layout's id on to the data binding library. FragmentFavouritesBindingImpl implements
 * the abstract setters: each one marks its value dirty and schedules a rebind.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.quadaren.vaughanradio.R;

/**
 * Binding for fragment_favourites, with three bindable booleans, withData, authData and
 * inProgress, all false until set.
 */
public abstract class FragmentFavouritesBinding extends ViewDataBinding {
  /**
   * forbiddenView holds the binding of an included layout, not a View.
   */
  @NonNull
  public final LayoutForbiddenBinding forbiddenView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected boolean mWithData;

  @Bindable
  protected boolean mAuthData;

  @Bindable
  protected boolean mInProgress;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * FragmentFavouritesBindingImpl passes 1, for forbiddenView.
   */
  protected FragmentFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutForbiddenBinding forbiddenView, RecyclerView recyclerview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forbiddenView = forbiddenView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  public abstract void setWithData(boolean withData);

  /**
   * Returns the last value set; reading it does not trigger a rebind.
   */
  public boolean getWithData() {
    return mWithData;
  }

  public abstract void setAuthData(boolean authData);

  public boolean getAuthData() {
    return mAuthData;
  }

  public abstract void setInProgress(boolean inProgress);

  public boolean getInProgress() {
    return mInProgress;
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component to the deprecated
    // ones, which do the actual inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavouritesBinding>inflateInternal(inflater, R.layout.fragment_favourites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return ViewDataBinding.<FragmentFavouritesBinding>inflateInternal(inflater, R.layout.fragment_favourites, null, false, component);
  }

  /**
   * Meant for a view already inflated from fragment_favourites; the result is cast to this type.
   */
  public static FragmentFavouritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavouritesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFavouritesBinding)bind(component, view, R.layout.fragment_favourites);
  }
}
