/*
 * Declares the typed binding for the ad layout: the close button, image and countdown view as
 * final fields, and static inflate and bind entry points that all resolve to fragment_vaughan_ad.
 * Overloads without a component pass DataBindingUtil's default one to the deprecated overloads,
 * which call ViewDataBinding.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.ui.views.CircularCountDownTimerView;

/**
 * Binding for fragment_vaughan_ad. It only exposes the ad's image, close button and countdown; the
 * layout has no variables.
 */
public abstract class FragmentVaughanAdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView adClose;

  @NonNull
  public final AppCompatImageView adImage;

  @NonNull
  public final CircularCountDownTimerView adTimer;

  /**
   * The views arrive already found by id, and the subclass passes them in the order close, image,
   * timer from its binding slots.
   */
  protected FragmentVaughanAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView adClose, AppCompatImageView adImage, CircularCountDownTimerView adTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adClose = adClose;
    this.adImage = adImage;
    this.adTimer = adTimer;
  }

  @NonNull
  public static FragmentVaughanAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaughanAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the view is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentVaughanAdBinding>inflateInternal(inflater, R.layout.fragment_vaughan_ad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVaughanAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaughanAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<FragmentVaughanAdBinding>inflateInternal(inflater, R.layout.fragment_vaughan_ad, null, false, component);
  }

  public static FragmentVaughanAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVaughanAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that is built, so the cast holds for views from
    // fragment_vaughan_ad.
    return (FragmentVaughanAdBinding)bind(component, view, R.layout.fragment_vaughan_ad);
  }
}
