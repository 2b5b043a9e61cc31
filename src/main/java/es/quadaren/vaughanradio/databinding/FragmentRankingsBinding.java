/*
 * Declares the typed view handles and the four bindable values of the rankings screen layout, plus
 * static factories that inflate R.layout.fragment_rankings or attach to a view already inflated
 * from it. The abstract setters are implemented in FragmentRankingsBindingImpl. There, each setter
 * stores its value in the protected field that the matching getter here returns, then schedules a
 * rebind. Every factory ends in the data binding library's inflateInternal or bind for this one
 * layout, and the result is cast to this type.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentRankingsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbarlayout;

  /**
   * This is the binding object of the included forbidden layout, not a View, so its own values
   * must be set through it. The subclass forwards authData to it on each bind pass.
   */
  @NonNull
  public final es.quadaren.vaughanradio.databinding.LayoutForbiddenBinding forbiddenView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView noRankingUsersView;

  @NonNull
  public final android.widget.Spinner programDropdown;

  @NonNull
  public final android.widget.TextView rankingGlobalSwitch;

  @NonNull
  public final android.widget.TextView rankingTodaySwitch;

  @NonNull
  public final android.widget.TextView rankingWeeklySwitch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final android.widget.FrameLayout switchRankingDaily;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Holds a view id that the subclass compares against the three ranking switch ids. Any other
   * value, including the default 0, leaves all three switches drawn unselected.
   */
  @Bindable
  protected int mSelected;

  /**
   * These flags are read only by the subclass's executeBindings. Writing them directly skips the
   * dirty bit and the rebind request, so changes should go through the setters.
   */
  @Bindable
  protected boolean mWithData;

  @Bindable
  protected boolean mAuthData;

  @Bindable
  protected boolean mInProgress;

  /**
   * Receives views that the subclass has already pulled from its mapped bindings array.
   * _localFieldCount is the number of observed objects, which is 1 in the subclass, for
   * forbiddenView.
   */
  protected FragmentRankingsBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbarlayout,
      es.quadaren.vaughanradio.databinding.LayoutForbiddenBinding forbiddenView,
      androidx.appcompat.widget.AppCompatTextView noRankingUsersView, android.widget.Spinner programDropdown,
      android.widget.TextView rankingGlobalSwitch, android.widget.TextView rankingTodaySwitch,
      android.widget.TextView rankingWeeklySwitch, androidx.recyclerview.widget.RecyclerView recyclerview,
      android.widget.FrameLayout switchRankingDaily, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.forbiddenView = forbiddenView;
    this.noRankingUsersView = noRankingUsersView;
    this.programDropdown = programDropdown;
    this.rankingGlobalSwitch = rankingGlobalSwitch;
    this.rankingTodaySwitch = rankingTodaySwitch;
    this.rankingWeeklySwitch = rankingWeeklySwitch;
    this.recyclerview = recyclerview;
    this.switchRankingDaily = switchRankingDaily;
    this.toolbar = toolbar;
  }

  public abstract void setSelected(int selected);

  public int getSelected() {
    return mSelected;
  }

  public abstract void setWithData(boolean withData);

  public boolean getWithData() {
    return mWithData;
  }

  public abstract void setAuthData(boolean authData);

  public boolean getAuthData() {
    return mAuthData;
  }

  public abstract void setInProgress(boolean inProgress);

  public boolean getInProgress() {
    return mInProgress;
  }

  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component so callers don't need to pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, when attachToRoot is false the root only supplies layout parameters
    // and the new view is not added to it.
    return androidx.databinding.ViewDataBinding.<FragmentRankingsBinding>inflateInternal(inflater, es.quadaren.vaughanradio.R.layout.fragment_rankings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root view gets no layout parameters
    // from a container.
    return androidx.databinding.ViewDataBinding.<FragmentRankingsBinding>inflateInternal(inflater, es.quadaren.vaughanradio.R.layout.fragment_rankings, null, false, component);
  }

  @NonNull
  public static FragmentRankingsBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankingsBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_rankings layout, because the library resolves the
    // binding from that layout id before the cast.
    return (FragmentRankingsBinding)bind(component, view, es.quadaren.vaughanradio.R.layout.fragment_rankings);
  }
}
