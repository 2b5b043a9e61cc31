/*
 * Concrete binding for the welcome screen. It writes the four bindable values, plus fixed fonts,
 * into six private TextViews and Buttons and the collapsing toolbar. Each setter stores its value,
 * ORs its own bit into mDirtyFlags, notifies property observers and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock and updates only the views
 * whose input bits are set. Bit 0x10 stands for a full invalidation and is part of every mask, so
 * every view refreshes after invalidateAll. The fonts are applied only in that case. setVariable
 * routes numeric ids to the same setters.
 */
package es.quadaren.vaughanradio.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyVaughanWelcomeBindingImpl extends ActivityMyVaughanWelcomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions. They take slots 8 to 10, after the eight
        // slots 0 to 7 that hold the root and the tagged views.
        sViewsWithIds.put(es.quadaren.vaughanradio.R.id.appbar, 8);
        sViewsWithIds.put(es.quadaren.vaughanradio.R.id.my_vaughan_welcome_image, 9);
        sViewsWithIds.put(es.quadaren.vaughanradio.R.id.toolbar, 10);
    }
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;

    public ActivityMyVaughanWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: 0 is the CoordinatorLayout root, 1 the collapsing toolbar, 2 to
        // 5 the TextViews, 6 and 7 the Buttons, and 8 to 10 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyVaughanWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set. That is enough because every mask in executeBindings includes
                // 0x10; for example, 0x18 for the first block matches on 0x10 alone.
                mDirtyFlags = 0x10L;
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
        // Ids map as follows: 7 is button text, 48 second block text, 16 fill profile and 17 first
        // block text. For id 16, casting to boolean unboxes the value, so a null there throws
        // NullPointerException. A value of the wrong type throws ClassCastException.
        if (7 == variableId) {
            setButtonText((String) variable);
        }
        else if (48 == variableId) {
            setSecondBlockText((String) variable);
        }
        else if (16 == variableId) {
            setFillProfile((boolean) variable);
        }
        else if (17 == variableId) {
            setFirstBlockText((android.text.Spanned) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the value was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonText(@Nullable String BuffetButtonText) {
        this.mButtonText = BuffetButtonText;
        synchronized(this) {
            // OR rather than assignment keeps earlier changes that executeBindings has not yet
            // consumed.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding's property. requestRebind then
        // schedules executeBindings, so several setters called in a row can share one pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSecondBlockText(@Nullable String BuffetSecondBlockText) {
        this.mSecondBlockText = BuffetSecondBlockText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setFillProfile(boolean fillProfile) {
        this.mFillProfile = fillProfile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setFirstBlockText(@Nullable Spanned BuffetFirstBlockText) {
        this.mFirstBlockText = BuffetFirstBlockText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs after this point sets a
        // fresh bit and triggers another pass, so its change isn't lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot, so this pass uses the latest values even for
        // bits set after the lock was released.
        java.lang.String buttonText = mButtonText;
        java.lang.String secondBlockText = mSecondBlockText;
        boolean fillProfile = mFillProfile;
        android.text.Spanned firstBlockText = mFirstBlockText;
        int fillProfileViewGONEViewVISIBLE = 0;
        int fillProfileViewVISIBLEViewGONE = 0;

        // 0x14 covers the fill-profile bit 0x4 and the full-invalidation bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {

                if (fillProfile) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                // If fillProfile is true, mboundView5 is GONE and mboundView7 is VISIBLE. If it is
                // false, the two swap. Exactly one of the two views shows.
                fillProfileViewGONEViewVISIBLE = ((fillProfile) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                fillProfileViewVISIBLEViewGONE = ((fillProfile) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Each font name is read from a string resource and applied through
            // AppDataBindingUtils.setFont. This only happens when bit 0x10 is set, which means the
            // first bind or an invalidateAll.
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.collapsingToolbar, collapsingToolbar.getResources().getString(es.quadaren.vaughanradio.R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView2, mboundView2.getResources().getString(es.quadaren.vaughanradio.R.string.font_semi_bold));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView3, mboundView3.getResources().getString(es.quadaren.vaughanradio.R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView4, mboundView4.getResources().getString(es.quadaren.vaughanradio.R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView5, mboundView5.getResources().getString(es.quadaren.vaughanradio.R.string.font_semi_bold));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView6, mboundView6.getResources().getString(es.quadaren.vaughanradio.R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView7, mboundView7.getResources().getString(es.quadaren.vaughanradio.R.string.font_default));
        }
        // Suppose only setFirstBlockText ran, so the flags are 0x8. Then 0x8 & 0x18 is not 0 and
        // mboundView3 updates, while 0x8 & 0x12 is 0 and mboundView4 is left alone.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, firstBlockText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, secondBlockText);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both visibilities are set together from the values computed above, keeping the two
            // views mutually exclusive.
            this.mboundView5.setVisibility(fillProfileViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(fillProfileViewVISIBLEViewGONE);
        }
        // 0x11 covers the button-text bit 0x1 and the full-invalidation bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, buttonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonText
        flag 1 (0x2L): secondBlockText
        flag 2 (0x4L): fillProfile
        flag 3 (0x8L): firstBlockText
        flag 4 (0x10L): null
        flag 5 (0x20L): !fillProfile
        flag 6 (0x40L): fillProfile
        flag 7 (0x80L): !fillProfile
        flag 8 (0x100L): fillProfile
    flag mapping end*/
}
