/*
 * Declares the view references and five bindable variables for the fragment_base_auth_list layout,
 * together with static inflate and bind entry points. Callers change the variables through
 * abstract setters that a subclass implements, while the getters only read the protected fields.
 * forbiddenView is itself a binding object, a LayoutForbiddenBinding, rather than a plain view.
 * The inflate and bind overloads that take no component forward to the deprecated ones with
 * DataBindingUtil's default component.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.quadaren.vaughanradio.R;

abstract public class FragmentBaseAuthListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutForbiddenBinding forbiddenView;

  @NonNull
  public final ProgressBar modalProgress;

  @NonNull
  public final AppCompatTextView noProgramsView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * These protected fields default to false and 0 until the matching setter is called.
   */
  @Bindable
  protected boolean mWithData;

  @Bindable
  protected boolean mAuthData;

  @Bindable
  protected int mTitleId;

  @Bindable
  protected int mNoDataTextId;

  @Bindable
  protected boolean mInProgress;

  /**
   * _localFieldCount comes from the subclass; this constructor stores the views and leaves the
   * five variables at their defaults.
   */
  protected FragmentBaseAuthListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutForbiddenBinding forbiddenView, ProgressBar modalProgress,
      AppCompatTextView noProgramsView, RecyclerView recyclerview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forbiddenView = forbiddenView;
    this.modalProgress = modalProgress;
    this.noProgramsView = noProgramsView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  /**
   * Each variable pairs an abstract setter with a concrete getter that reads the field directly,
   * so a getter returns only what the subclass setter has stored.
   */
  public abstract void setWithData(boolean withData);

  public boolean getWithData() {
    return mWithData;
  }

  public abstract void setAuthData(boolean authData);

  public boolean getAuthData() {
    return mAuthData;
  }

  public abstract void setTitleId(int titleId);

  public int getTitleId() {
    return mTitleId;
  }

  public abstract void setNoDataTextId(int noDataTextId);

  public int getNoDataTextId() {
    return mNoDataTextId;
  }

  public abstract void setInProgress(boolean inProgress);

  public boolean getInProgress() {
    return mInProgress;
  }

  @NonNull
  public static FragmentBaseAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent; the
    // default-component overloads delegate here or to the detached variant below.
    return ViewDataBinding.<FragmentBaseAuthListBinding>inflateInternal(inflater, R.layout.fragment_base_auth_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseAuthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view hierarchy is detached.
    return ViewDataBinding.<FragmentBaseAuthListBinding>inflateInternal(inflater, R.layout.fragment_base_auth_list, null, false, component);
  }

  public static FragmentBaseAuthListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseAuthListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of fragment_base_auth_list.
    return (FragmentBaseAuthListBinding)bind(component, view, R.layout.fragment_base_auth_list);
  }
}
