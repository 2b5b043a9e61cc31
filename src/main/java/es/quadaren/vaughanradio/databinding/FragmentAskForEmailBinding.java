/*
 * Declares the typed view references for the fragment_ask_for_email layout and the static entry
 * points that inflate that layout or bind an existing view to it. The overloads without a
 * component argument forward to the deprecated ones, passing DataBindingUtil's default component.
 * Those in turn hand off to ViewDataBinding and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.quadaren.vaughanradio.R;

public abstract class FragmentAskForEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText askForEmail;

  @NonNull
  public final Button modalButton;

  @NonNull
  public final AppCompatImageView modalClose;

  @NonNull
  public final AppCompatTextView modalMessage;

  @NonNull
  public final TextInputLayout validateUserCodeLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * are stored once in final fields.
   */
  protected FragmentAskForEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText askForEmail, Button modalButton, AppCompatImageView modalClose,
      AppCompatTextView modalMessage, TextInputLayout validateUserCodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askForEmail = askForEmail;
    this.modalButton = modalButton;
    this.modalClose = modalClose;
    this.modalMessage = modalMessage;
    this.validateUserCodeLayout = validateUserCodeLayout;
  }

  @NonNull
  public static FragmentAskForEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAskForEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<FragmentAskForEmailBinding>inflateInternal(inflater, R.layout.fragment_ask_for_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAskForEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAskForEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view comes back detached for the caller to attach.
    return ViewDataBinding.<FragmentAskForEmailBinding>inflateInternal(inflater, R.layout.fragment_ask_for_email, null, false, component);
  }

  public static FragmentAskForEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAskForEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout; the layout id lets the binding
    // library pick the matching binding class.
    return (FragmentAskForEmailBinding)bind(component, view, R.layout.fragment_ask_for_email);
  }
}
