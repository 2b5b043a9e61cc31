/*
 * Gives typed access to the navigation drawer layout: a logout row, nine section rows that are
 * each an included ItemNavDrawerBinding, and one bindable NavigationDrawerStatus. The static
 * inflate and bind methods create a concrete binding for R.layout.navigation_drawer through
 * ViewDataBinding. The subclass passes the views it has already resolved into the constructor and
 * implements the status setter, while the getter here reads the stored value back.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public abstract class NavigationDrawerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final ItemNavDrawerBinding sectionFavourites;

  @NonNull
  public final ItemNavDrawerBinding sectionFeedback;

  @NonNull
  public final ItemNavDrawerBinding sectionPodcasts;

  @NonNull
  public final ItemNavDrawerBinding sectionPromotions;

  @NonNull
  public final ItemNavDrawerBinding sectionQuestions;

  @NonNull
  public final ItemNavDrawerBinding sectionRadio;

  @NonNull
  public final ItemNavDrawerBinding sectionRankings;

  @NonNull
  public final ItemNavDrawerBinding sectionSchedule;

  @NonNull
  public final ItemNavDrawerBinding sectionSettings;

  /**
   * Holds the status last given to the subclass setter; it is null until one is set, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected NavigationDrawerStatus mNavigationDrawerStatus;

  /**
   * Only stores views the subclass has already looked up. Each field is final, so the view
   * references stay fixed for the life of this binding.
   */
  protected NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout logout, ItemNavDrawerBinding sectionFavourites,
      ItemNavDrawerBinding sectionFeedback, ItemNavDrawerBinding sectionPodcasts,
      ItemNavDrawerBinding sectionPromotions, ItemNavDrawerBinding sectionQuestions,
      ItemNavDrawerBinding sectionRadio, ItemNavDrawerBinding sectionRankings,
      ItemNavDrawerBinding sectionSchedule, ItemNavDrawerBinding sectionSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logout = logout;
    this.sectionFavourites = sectionFavourites;
    this.sectionFeedback = sectionFeedback;
    this.sectionPodcasts = sectionPodcasts;
    this.sectionPromotions = sectionPromotions;
    this.sectionQuestions = sectionQuestions;
    this.sectionRadio = sectionRadio;
    this.sectionRankings = sectionRankings;
    this.sectionSchedule = sectionSchedule;
    this.sectionSettings = sectionSettings;
  }

  /**
   * The implementation stores the value in mNavigationDrawerStatus, which is what the getter
   * returns, and schedules a rebind; null is accepted.
   */
  public abstract void setNavigationDrawerStatus(
      @Nullable NavigationDrawerStatus navigationDrawerStatus);

  @Nullable
  public NavigationDrawerStatus getNavigationDrawerStatus() {
    return mNavigationDrawerStatus;
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default binding component and delegates to the four-argument overload; with
    // attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.navigation_drawer and returns the binding created for it, passing the
    // component through unchanged.
    return ViewDataBinding.<NavigationDrawerBinding>inflateInternal(inflater, R.layout.navigation_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<NavigationDrawerBinding>inflateInternal(inflater, R.layout.navigation_drawer, null, false, component);
  }

  @NonNull
  public static NavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.navigation_drawer instead of inflating a new
    // one; the cast relies on that layout id producing this binding type.
    return (NavigationDrawerBinding)bind(component, view, R.layout.navigation_drawer);
  }
}
