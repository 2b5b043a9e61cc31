/*
 * Declares the view handles and bindable promotion for a promotion list row, plus static factories
 * that inflate item_promotion or attach to an existing view of it. The concrete subclass
 * implements setPromotion, and getPromotion returns the last stored value, which is null until
 * set. Factories without a component argument pass the library's default component on to the
 * deprecated forms.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.promotions.Promotion;
import es.quadaren.vaughanradio.ui.views.CustomImageView;

public abstract class ItemPromotionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout programItem;

  @NonNull
  public final CustomImageView promotionImage;

  @NonNull
  public final LinearLayout promotionItem;

  @NonNull
  public final AppCompatTextView promotionTitle;

  @Bindable
  protected Promotion mPromotion;

  /**
   * Views arrive already located and cast by the subclass. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ItemPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout programItem, CustomImageView promotionImage, LinearLayout promotionItem,
      AppCompatTextView promotionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programItem = programItem;
    this.promotionImage = promotionImage;
    this.promotionItem = promotionItem;
    this.promotionTitle = promotionTitle;
  }

  public abstract void setPromotion(@Nullable Promotion promotion);

  @Nullable
  public Promotion getPromotion() {
    return mPromotion;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // parameters. The binding is returned either way.
    return ViewDataBinding.<ItemPromotionBinding>inflateInternal(inflater, R.layout.item_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemPromotionBinding>inflateInternal(inflater, R.layout.item_promotion, null, false, component);
  }

  public static ItemPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_promotion layout.
    return (ItemPromotionBinding)bind(component, view, R.layout.item_promotion);
  }
}
