/*
 * Abstract binding for the fragment_modal_base layout: it holds references to six views and two
 * bindable variables, modal data and an in-progress flag, whose setters a concrete subclass
 * implements. The static inflate and bind factories create or attach an instance through the
 * data-binding library, using the default binding component unless one is given.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public abstract class FragmentModalBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button modalButton;

  @NonNull
  public final AppCompatImageView modalClose;

  @NonNull
  public final AppCompatImageView modalImage;

  @NonNull
  public final AppCompatTextView modalMessage;

  @NonNull
  public final ProgressBar modalProgress;

  @NonNull
  public final AppCompatTextView modalTitle;

  /**
   * Returned by getModalData; a subclass's setModalData stores the value here.
   */
  @Bindable
  protected ModalData mModalData;

  @Bindable
  protected boolean mInProgress;

  /**
   * Takes the views the subclass has already found and the number of observable slots it uses, and
   * keeps the views for direct access.
   */
  protected FragmentModalBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button modalButton, AppCompatImageView modalClose, AppCompatImageView modalImage,
      AppCompatTextView modalMessage, ProgressBar modalProgress, AppCompatTextView modalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modalButton = modalButton;
    this.modalClose = modalClose;
    this.modalImage = modalImage;
    this.modalMessage = modalMessage;
    this.modalProgress = modalProgress;
    this.modalTitle = modalTitle;
  }

  public abstract void setModalData(@Nullable ModalData modalData);

  @Nullable
  public ModalData getModalData() {
    return mModalData;
  }

  public abstract void setInProgress(boolean inProgress);

  public boolean getInProgress() {
    return mInProgress;
  }

  @NonNull
  public static FragmentModalBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads that take one explicitly are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModalBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentModalBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modal_base, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentModalBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root view gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModalBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentModalBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modal_base, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentModalBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModalBaseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view, looked up through the layout id
    // R.layout.fragment_modal_base.
    return (FragmentModalBaseBinding)bind(bindingComponent, view, R.layout.fragment_modal_base);
  }
}
