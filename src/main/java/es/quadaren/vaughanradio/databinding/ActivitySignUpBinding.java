/*
 * Exposes the views of the activity_sign_up layout and one bindable boolean, mCompleteInfo. The
 * views include name, email, password, repeated password, birthday and postal code inputs with
 * their TextInputLayout wrappers, two social sign-in rows, two GpdrCheckbox consents and the
 * sign-up button. Static inflate and bind methods pass R.layout.activity_sign_up to
 * ViewDataBinding, which builds the concrete binding and feeds the found views to the protected
 * constructor. setCompleteInfo is abstract. ActivitySignUpBindingImpl implements it and uses the
 * flag to switch the title and to show or hide the social sign-in rows.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.ui.views.GpdrCheckbox;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView icFb;

  @NonNull
  public final ImageView icGoogle;

  @NonNull
  public final TextInputEditText signUpBirthday;

  @NonNull
  public final TextInputLayout signUpBirthdayLayout;

  @NonNull
  public final TextInputEditText signUpEmail;

  @NonNull
  public final TextInputLayout signUpEmailLayout;

  @NonNull
  public final RelativeLayout signUpFbButton;

  @NonNull
  public final TextInputEditText signUpFirstName;

  @NonNull
  public final TextInputLayout signUpFirstNameLayout;

  @NonNull
  public final NestedScrollView signUpForm;

  @NonNull
  public final RelativeLayout signUpGoogleButton;

  @NonNull
  public final TextInputEditText signUpLastName;

  @NonNull
  public final TextInputLayout signUpLastNameLayout;

  @NonNull
  public final TextInputEditText signUpPassword;

  @NonNull
  public final TextInputLayout signUpPasswordLayout;

  @NonNull
  public final TextInputEditText signUpPasswordRepeated;

  @NonNull
  public final TextInputLayout signUpPasswordRepeatedLayout;

  @NonNull
  public final TextInputEditText signUpPostalCode;

  @NonNull
  public final TextInputLayout signUpPostalCodeLayout;

  @NonNull
  public final GpdrCheckbox signUpSocialGdpr;

  @NonNull
  public final GpdrCheckbox signUpVaughanGdpr;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by the layout's expressions and false by default. A fresh binding therefore shows
   * sign_up_title and the social rows until setCompleteInfo(true) runs.
   */
  @Bindable
  protected boolean mCompleteInfo;

  /**
   * The seven TextInputEditText and seven TextInputLayout arguments share types, so their order
   * must match the parameter list exactly. Otherwise the fields end up pointing at the wrong
   * inputs.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button buttonSignUp, CoordinatorLayout coordinatorLayout,
      ImageView icFb, ImageView icGoogle, TextInputEditText signUpBirthday,
      TextInputLayout signUpBirthdayLayout, TextInputEditText signUpEmail,
      TextInputLayout signUpEmailLayout, RelativeLayout signUpFbButton,
      TextInputEditText signUpFirstName, TextInputLayout signUpFirstNameLayout,
      NestedScrollView signUpForm, RelativeLayout signUpGoogleButton,
      TextInputEditText signUpLastName, TextInputLayout signUpLastNameLayout,
      TextInputEditText signUpPassword, TextInputLayout signUpPasswordLayout,
      TextInputEditText signUpPasswordRepeated, TextInputLayout signUpPasswordRepeatedLayout,
      TextInputEditText signUpPostalCode, TextInputLayout signUpPostalCodeLayout,
      GpdrCheckbox signUpSocialGdpr, GpdrCheckbox signUpVaughanGdpr, Toolbar toolbar) {
    // ActivitySignUpBindingImpl passes 0 here because it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonSignUp = buttonSignUp;
    this.coordinatorLayout = coordinatorLayout;
    this.icFb = icFb;
    this.icGoogle = icGoogle;
    this.signUpBirthday = signUpBirthday;
    this.signUpBirthdayLayout = signUpBirthdayLayout;
    this.signUpEmail = signUpEmail;
    this.signUpEmailLayout = signUpEmailLayout;
    this.signUpFbButton = signUpFbButton;
    this.signUpFirstName = signUpFirstName;
    this.signUpFirstNameLayout = signUpFirstNameLayout;
    this.signUpForm = signUpForm;
    this.signUpGoogleButton = signUpGoogleButton;
    this.signUpLastName = signUpLastName;
    this.signUpLastNameLayout = signUpLastNameLayout;
    this.signUpPassword = signUpPassword;
    this.signUpPasswordLayout = signUpPasswordLayout;
    this.signUpPasswordRepeated = signUpPasswordRepeated;
    this.signUpPasswordRepeatedLayout = signUpPasswordRepeatedLayout;
    this.signUpPostalCode = signUpPostalCode;
    this.signUpPostalCodeLayout = signUpPostalCodeLayout;
    this.signUpSocialGdpr = signUpSocialGdpr;
    this.signUpVaughanGdpr = signUpVaughanGdpr;
    this.toolbar = toolbar;
  }

  /**
   * ActivitySignUpBindingImpl implements this: it stores the flag, marks it dirty, notifies
   * property id 8 and requests a rebind.
   */
  public abstract void setCompleteInfo(boolean completeInfo);

  /**
   * Returns the last value passed to setCompleteInfo, or false if it was never called.
   */
  public boolean getCompleteInfo() {
    return mCompleteInfo;
  }

  /**
   * Uses the default component. root supplies layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component. Every inflate path ends in inflateInternal
   * with R.layout.activity_sign_up.
   */
  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_sign_up, using the default component.
   */
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id being activity_sign_up, so the binding found for it is of
    // this type.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
