/*
 * Base binding for the welcome layout. It exposes five views looked up by id and holds four
 * bindable values: a Spanned first block, second block text, button text and a fill-profile flag,
 * which a subclass pushes into its views. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with the activity_my_vaughan_welcome layout id. When no
 * component is given, DataBindingUtil's default component is used. Getters just return the fields,
 * while the abstract setters are where a subclass stores the value and schedules a rebind.
 */
package es.quadaren.vaughanradio.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityMyVaughanWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView myVaughanWelcomeImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held as Spanned rather than String, so styling spans in the text reach the view.
   */
  @Bindable
  protected Spanned mFirstBlockText;

  @Bindable
  protected String mSecondBlockText;

  @Bindable
  protected String mButtonText;

  /**
   * A primitive boolean, so it reads false until a setter runs.
   */
  @Bindable
  protected boolean mFillProfile;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass watches. The
   * view arguments are the instances the subclass found in the inflated layout.
   */
  protected ActivityMyVaughanWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, AppCompatImageView myVaughanWelcomeImage,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.myVaughanWelcomeImage = myVaughanWelcomeImage;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses implement each setter. They must store the value and mark it dirty, or the views
   * won't refresh.
   */
  public abstract void setFirstBlockText(@Nullable Spanned firstBlockText);

  @Nullable
  public Spanned getFirstBlockText() {
    return mFirstBlockText;
  }

  public abstract void setSecondBlockText(@Nullable String secondBlockText);

  @Nullable
  public String getSecondBlockText() {
    return mSecondBlockText;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setFillProfile(boolean fillProfile);

  public boolean getFillProfile() {
    return mFillProfile;
  }

  @NonNull
  public static ActivityMyVaughanWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that don't use a custom
    // DataBindingComponent can skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyVaughanWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater.inflate. The library builds the concrete binding
    // for this layout id and returns it typed as this class.
    return ViewDataBinding.<ActivityMyVaughanWelcomeBinding>inflateInternal(inflater, es.quadaren.vaughanradio.R.layout.activity_my_vaughan_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyVaughanWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere, and the caller must add
    // binding.getRoot() to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyVaughanWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityMyVaughanWelcomeBinding>inflateInternal(inflater, es.quadaren.vaughanradio.R.layout.activity_my_vaughan_welcome, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from this layout, for example by setContentView,
   * to get its binding without inflating again.
   */
  public static ActivityMyVaughanWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyVaughanWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns a plain ViewDataBinding looked up by
    // the layout id.
    return (ActivityMyVaughanWelcomeBinding)bind(component, view, es.quadaren.vaughanradio.R.layout.activity_my_vaughan_welcome);
  }
}
