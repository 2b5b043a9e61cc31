/*
 * Declares the binding for the activity_auth layout. Public final fields hold the login screen's
 * views: app bar, toolbar, social login buttons and icons, consent checkbox, email and password
 * inputs, and the basic-auth button. Static inflate and bind methods create a binding from a
 * LayoutInflater or from an existing View. Each factory ends in a ViewDataBinding call with
 * R.layout.activity_auth and a binding component, using the default component when none is passed.
 * The concrete subclass supplies the view references through the protected constructor.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.ui.views.GpdrCheckbox;

public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView icFb;

  @NonNull
  public final ImageView icGoogle;

  @NonNull
  public final GpdrCheckbox logInSocialGdpr;

  @NonNull
  public final Button loginBasicAuth;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputLayout loginEmailLayout;

  @NonNull
  public final RelativeLayout loginFbButton;

  @NonNull
  public final NestedScrollView loginForm;

  @NonNull
  public final RelativeLayout loginGoogleButton;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextInputLayout loginPasswordLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores views the subclass has already located; _localFieldCount is the number of observable
   * fields the subclass tracks and is passed straight to ViewDataBinding.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, ImageView icFb,
      ImageView icGoogle, GpdrCheckbox logInSocialGdpr, Button loginBasicAuth,
      TextInputEditText loginEmail, TextInputLayout loginEmailLayout, RelativeLayout loginFbButton,
      NestedScrollView loginForm, RelativeLayout loginGoogleButton, TextInputEditText loginPassword,
      TextInputLayout loginPasswordLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.icFb = icFb;
    this.icGoogle = icGoogle;
    this.logInSocialGdpr = logInSocialGdpr;
    this.loginBasicAuth = loginBasicAuth;
    this.loginEmail = loginEmail;
    this.loginEmailLayout = loginEmailLayout;
    this.loginFbButton = loginFbButton;
    this.loginForm = loginForm;
    this.loginGoogleButton = loginGoogleButton;
    this.loginPassword = loginPassword;
    this.loginPasswordLayout = loginPasswordLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for
    // R.layout.activity_auth.
    return (ActivityAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached anywhere and the
    // caller must add it, for example through setContentView(binding.getRoot()).
    return (ActivityAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_auth instead of inflating a new one.
    return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
  }
}
