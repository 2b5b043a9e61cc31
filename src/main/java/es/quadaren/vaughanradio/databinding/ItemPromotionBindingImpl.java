/*
 * Binds one promotion into a row. setPromotion stores it, sets dirty bit 0x1 and schedules a
 * rebind, and executeBindings then pushes the image and title into the views. The title falls back
 * to the app name string when no promotion is set. The default font is applied only on a full
 * invalidation. Dirty bits are read and cleared under the instance lock before any field is read.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public class ItemPromotionBindingImpl extends ItemPromotionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The promotion_item layout is located only by id, at slot 3, and is never updated here.
        sViewsWithIds.put(R.id.promotion_item, 3);
    }

    public ItemPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: the root frame at 0, the image at 1, the title at 2 and the
        // id-mapped item layout at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (es.quadaren.vaughanradio.ui.views.CustomImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.programItem.setTag(null);
        this.promotionImage.setTag(null);
        this.promotionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone refreshes everything, because every mask in executeBindings
                // (0x3 and 0x2) includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the id that setPromotion notifies. Any other id returns false, and a value that is
        // not a Promotion throws ClassCastException.
        if (41 == variableId) {
            setPromotion((es.quadaren.vaughanradio.models.promotions.Promotion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromotion(@Nullable es.quadaren.vaughanradio.models.promotions.Promotion Promotion) {
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told at once, while the view update waits for the scheduled rebind, so
        // repeated calls before it runs are handled in one pass.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setPromotion call made during
            // this pass schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.quadaren.vaughanradio.models.promotions.Promotion promotion = mPromotion;
        boolean androidxDatabindingViewDataBindingSafeUnboxPromotionNull = false;
        java.lang.String promotionTitleStringValue = null;
        java.lang.String promotionGetTitle = null;

        // 0x3 means the promotion changed or a full bind is due. A non-null promotion marks 0x8
        // and a null one marks 0x4. A non-null promotion with a null title still yields null here,
        // not the app name.
        if ((dirtyFlags & 0x3L) != 0) {



                if (promotion != null) {
                    // read promotion.title
                    promotionGetTitle = promotion.getTitle();
                }


                // read promotion != null
                androidxDatabindingViewDataBindingSafeUnboxPromotionNull = (promotion != null);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPromotionNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read promotion != null ? promotion.title : R.string.app_name
                promotionTitleStringValue = (androidxDatabindingViewDataBindingSafeUnboxPromotionNull) ? (promotionGetTitle) : (promotionTitle.getResources().getString(R.string.app_name));
        }
        // setPromotionImage receives the promotion even when it is null. The title goes through
        // TextView.setText directly, so a null title clears the text.
        if ((dirtyFlags & 0x3L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setPromotionImage(this.promotionImage, promotion);
            this.promotionTitle.setText(promotionTitleStringValue);
        }
        // The font depends on no input, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.promotionTitle, promotionTitle.getResources().getString(R.string.font_default));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promotion
        flag 1 (0x2L): initial binding
        flag 2 (0x4L): promotion == null
        flag 3 (0x8L): promotion != null
    flag mapping end*/
}
