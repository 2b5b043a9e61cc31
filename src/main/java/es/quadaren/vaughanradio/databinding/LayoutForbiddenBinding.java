/*
 * Typed handle for layout_forbidden. It exposes the layout's auth button, image, and title and
 * body text views, and holds a boolean authData flag. The concrete subclass implements setAuthData
 * to store the flag and schedule a rebind, and getAuthData reads the stored value. The static
 * inflate overloads create the layout with either the default binding component or an explicit
 * one, ending in inflateInternal for R.layout.layout_forbidden. bind wraps a view that was already
 * inflated.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public abstract class LayoutForbiddenBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAuth;

  @NonNull
  public final AppCompatImageView forbiddenImage;

  @NonNull
  public final AppCompatTextView forbiddenSectionBodyView;

  @NonNull
  public final AppCompatTextView forbiddenSectionTitleView;

  /**
   * A primitive, so it reads false until setAuthData runs, and the subclass then shows the layout.
   */
  @Bindable
  protected boolean mAuthData;

  /**
   * Receives views located by the subclass; the parameter order must match the subclass's super
   * call.
   */
  protected LayoutForbiddenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAuth, AppCompatImageView forbiddenImage,
      AppCompatTextView forbiddenSectionBodyView,
      AppCompatTextView forbiddenSectionTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAuth = buttonAuth;
    this.forbiddenImage = forbiddenImage;
    this.forbiddenSectionBodyView = forbiddenSectionBodyView;
    this.forbiddenSectionTitleView = forbiddenSectionTitleView;
  }

  /**
   * Implementations store the value in mAuthData and request a rebind.
   */
  public abstract void setAuthData(boolean authData);

  public boolean getAuthData() {
    return mAuthData;
  }

  @NonNull
  public static LayoutForbiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutForbiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the same layout id; attachToRoot true adds the root to the
    // given parent.
    return ViewDataBinding.<LayoutForbiddenBinding>inflateInternal(inflater, R.layout.layout_forbidden, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutForbiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutForbiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<LayoutForbiddenBinding>inflateInternal(inflater, R.layout.layout_forbidden, null, false, component);
  }

  public static LayoutForbiddenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutForbiddenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the base lookup to layout_forbidden; the cast narrows the result.
    return (LayoutForbiddenBinding)bind(component, view, R.layout.layout_forbidden);
  }
}
