/*
 * Applies the description row's state to its single TextView. setDescription stores the value and
 * sets bit 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings takes and
 * clears the bits under the lock, sets the text when either bit is set, and sets the default font
 * only on 0x2.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.quadaren.vaughanradio.R;

/**
 * The root view itself is the single TextView, so the bindings array has one slot at index 0.
 */
public class ItemDescriptionBindingImpl extends ItemDescriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id slot, so mapBindings fills slot 0 from the root alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets both the text and the font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 10 is the id for description; the same number goes to notifyPropertyChanged.
        if (10 == variableId) {
            // A value of another type throws ClassCastException; null passes through.
            setDescription((es.quadaren.vaughanradio.models.RealmString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable es.quadaren.vaughanradio.models.RealmString Description) {
        this.mDescription = Description;
        synchronized(this) {
            // OR keeps a pending 0x2, so a set made before the first pass still gets the font
            // applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a set made during this pass mark a new bit and trigger
            // another pass.
            mDirtyFlags = 0;
        }
        es.quadaren.vaughanradio.models.RealmString description = mDescription;

        // A null description leaves the current text as it is (see AppDataBindingUtils.setText).
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a set before the first pass leaves 0x2 | 0x1 = 0x3, which applies text and
            // font; a later set leaves 0x1, so only the text is applied.
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setText(this.mboundView0, description);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView0, this.mboundView0.getResources().getString(R.string.font_default));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): description
        flag 1 (0x2L): null
    flag mapping end*/
}
