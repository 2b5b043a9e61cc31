/*
 * Abstract binding for the ranking-user row. It holds four view references: the name, position and
 * score text views plus the container layout. It also holds three bindable values: a RankingUser,
 * an int row number and a showDots flag, whose setters are abstract. The getters return the stored
 * values, and the int and boolean read 0 and false until set. The static inflate and bind
 * factories resolve R.layout.item_ranking_user through ViewDataBinding, and the shorter overloads
 * use DataBindingUtil's default component.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.users.RankingUser;

public abstract class ItemRankingUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView rankingItemName;

  @NonNull
  public final TextView rankingItemPosition;

  @NonNull
  public final TextView rankingItemScore;

  @NonNull
  public final RelativeLayout rankingUserContainer;

  /**
   * Null until setRankingUser is called.
   */
  @Bindable
  protected RankingUser mRankingUser;

  /**
   * A primitive, so unlike the object variables it cannot be null. It reads 0 before setRowNumber
   * runs.
   */
  @Bindable
  protected int mRowNumber;

  @Bindable
  protected boolean mShowDots;

  /**
   * The views arrive already resolved from the inflated layout, and the constructor only stores
   * them.
   */
  protected ItemRankingUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rankingItemName, TextView rankingItemPosition, TextView rankingItemScore,
      RelativeLayout rankingUserContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingItemName = rankingItemName;
    this.rankingItemPosition = rankingItemPosition;
    this.rankingItemScore = rankingItemScore;
    this.rankingUserContainer = rankingUserContainer;
  }

  public abstract void setRankingUser(@Nullable RankingUser rankingUser);

  @Nullable
  public RankingUser getRankingUser() {
    return mRankingUser;
  }

  public abstract void setRowNumber(int rowNumber);

  public int getRowNumber() {
    return mRowNumber;
  }

  public abstract void setShowDots(boolean showDots);

  public boolean getShowDots() {
    return mShowDots;
  }

  @NonNull
  public static ItemRankingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<ItemRankingUserBinding>inflateInternal(inflater, R.layout.item_ranking_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is detached and gets no parent layout params.
    return ViewDataBinding.<ItemRankingUserBinding>inflateInternal(inflater, R.layout.item_ranking_user, null, false, component);
  }

  public static ItemRankingUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankingUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_ranking_user.
    return (ItemRankingUserBinding)bind(component, view, R.layout.item_ranking_user);
  }
}
