/*
 * Declares the typed binding for a description list row: it holds the bound RealmString and
 * exposes inflate and bind entry points that all resolve to item_description. The setter is
 * abstract so the generated subclass can mark the text for rebinding. Overloads without a
 * component pass DataBindingUtil's default one.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.RealmString;

/**
 * Binds item_description, a single TextView, to one RealmString of a description list.
 */
public abstract class ItemDescriptionBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setDescription. It may be null.
   */
  @Bindable
  protected RealmString mDescription;

  /**
   * There are no view fields: the only view is the root TextView, which the subclass holds.
   */
  protected ItemDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mDescription and schedule a rebind; null is accepted.
   */
  public abstract void setDescription(@Nullable RealmString description);

  @Nullable
  public RealmString getDescription() {
    return mDescription;
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the row is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemDescriptionBinding>inflateInternal(inflater, R.layout.item_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDescriptionBinding>inflateInternal(inflater, R.layout.item_description, null, false, component);
  }

  public static ItemDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that is built, so the cast holds only for views from
    // item_description.
    return (ItemDescriptionBinding)bind(component, view, R.layout.item_description);
  }
}
