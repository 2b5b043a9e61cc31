/*
 * Declares the public view fields of the cancel sign-up layout, a cancel button and a confirm
 * button, along with the static factories that create its binding. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_my_vaughan_cancel_sign_up. Each bind overload casts the
 * binding looked up for an already inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public abstract class FragmentMyVaughanCancelSignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Stores the two buttons already located by the subclass in the final fields and passes the
   * local field count through unchanged.
   */
  protected FragmentMyVaughanCancelSignUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static FragmentMyVaughanCancelSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyVaughanCancelSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyVaughanCancelSignUpBinding>inflateInternal(inflater, R.layout.fragment_my_vaughan_cancel_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyVaughanCancelSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyVaughanCancelSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyVaughanCancelSignUpBinding>inflateInternal(inflater, R.layout.fragment_my_vaughan_cancel_sign_up, null, false, component);
  }

  public static FragmentMyVaughanCancelSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyVaughanCancelSignUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view rather than inflating a new one.
    return (FragmentMyVaughanCancelSignUpBinding)bind(component, view, R.layout.fragment_my_vaughan_cancel_sign_up);
  }
}
