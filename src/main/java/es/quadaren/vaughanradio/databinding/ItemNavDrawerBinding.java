package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

/**
 * Binding for R.layout.item_nav_drawer. A row counts as selected when the selected id of
 * navigationDrawerStatus equals mItemId. Selection switches the icon, the name font and the name
 * colour.
 */
public abstract class ItemNavDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView sidebarItemBadge;

  @NonNull
  public final AppCompatTextView sidebarItemName;

  /**
   * Defaults to 0. A null status also reads as a selected id of 0, so while the status is null an
   * item with id 0 renders as selected.
   */
  @Bindable
  protected int mItemId;

  @Bindable
  protected NavigationDrawerStatus mNavigationDrawerStatus;

  @Bindable
  protected String mName;

  /**
   * The badge view is visible only when this value is greater than 0. For example, 0 and negative
   * values hide it.
   */
  @Bindable
  protected int mBadge;

  /**
   * Used as the icon while the row is selected. mIconId is used otherwise.
   */
  @Bindable
  protected int mHighLightedIconId;

  @Bindable
  protected int mIconId;

  /**
   * Only the badge and the name are exposed. The root and the icon image are held by the subclass.
   */
  protected ItemNavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView sidebarItemBadge, AppCompatTextView sidebarItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sidebarItemBadge = sidebarItemBadge;
    this.sidebarItemName = sidebarItemName;
  }

  public abstract void setItemId(int itemId);

  public int getItemId() {
    return mItemId;
  }

  public abstract void setNavigationDrawerStatus(@Nullable NavigationDrawerStatus navigationDrawerStatus);

  @Nullable
  public NavigationDrawerStatus getNavigationDrawerStatus() {
    return mNavigationDrawerStatus;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setBadge(int badge);

  public int getBadge() {
    return mBadge;
  }

  public abstract void setHighLightedIconId(int highLightedIconId);

  public int getHighLightedIconId() {
    return mHighLightedIconId;
  }

  public abstract void setIconId(int iconId);

  public int getIconId() {
    return mIconId;
  }

  @NonNull
  public static ItemNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent and is used by
   * the binding adapters only. Do not use it directly.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The view group that is used as a parent of the inflated View.
   * @param attachToRoot True if the inflated View should be attached to the {@param root}
   *                     layout.
   * @param component The DataBindingComponent to use for binding.
   * @return The inflated ViewDataBinding.
   * @deprecated Use
   * {@code DataBindingUtil.<ItemNavDrawerBinding>inflate(inflater, R.layout.item_nav_drawer,
   * root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static ItemNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNavDrawerBinding>inflateInternal(inflater, R.layout.item_nav_drawer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching to one, using the default component.
   */
  @NonNull
  public static ItemNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent and is used by
   * the binding adapters only. Do not use it directly.
   * @deprecated Use
   * {@code DataBindingUtil.<ItemNavDrawerBinding>inflate(inflater, R.layout.item_nav_drawer,
   * null, false, component)}
   */
  @NonNull
  @Deprecated
  public static ItemNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNavDrawerBinding>inflateInternal(inflater, R.layout.item_nav_drawer, null, false, component);
  }

  /**
   * The view must be the root of an item_nav_drawer layout.
   */
  public static ItemNavDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent and is used by
   * the binding adapters only. Do not use it directly.
   * @deprecated Use {@code DataBindingUtil.<ItemNavDrawerBinding>bind(view,
   * component)}
   */
  @Deprecated
  public static ItemNavDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNavDrawerBinding)bind(component, view, R.layout.item_nav_drawer);
  }
}
