/*
 * Pushes the settings binding's state into its views. A pending-change bit set records what
 * changed, and executeBindings later updates only the views those bits touch. setInProgress and
 * invalidateAll mark bits and request a rebind. executeBindings takes and clears the bits under
 * the object's lock, then shows the ProgressBar while inProgress is true and hides it otherwise,
 * and sets the TextView's default font.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.quadaren.vaughanradio.R;

/**
 * Dirty bits: 0x1 is inProgress and 0x2 is a full invalidation, which also sets the font.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and the list have ids but no expressions, so they are found by id into
        // slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.settings_recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into five slots: 0 to 2 hold the root, text and progress
        // views, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with every view dirty, so the first pass sets both the font and the bar's
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough: both masks in executeBindings include it, so every view
                // is redone.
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
        if (20 == variableId) {
            // Unboxes the Boolean, so a null variable throws NullPointerException.
            setInProgress((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInProgress(boolean InProgress) {
        this.mInProgress = InProgress;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so the font is still set on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // Only schedules executeBindings; several set calls made before it runs are applied in one
        // pass.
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
            // Taking and clearing the bits under the lock means a set made during this pass marks
            // a new bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean inProgress = mInProgress;
        int inProgressViewVISIBLEViewGONE = 0;

        // True when inProgress changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (inProgress) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                    // read inProgress ? View.VISIBLE : View.GONE
                inProgressViewVISIBLEViewGONE = ((inProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The font is set only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.font_default));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setInProgress(true) leaves bits 0x1; 0x1 & 0x3 is nonzero, so the bar
            // becomes VISIBLE, while 0x1 & 0x2 is zero, so the font is skipped. With false the bar
            // is GONE and takes no space.
            this.mboundView2.setVisibility(inProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inProgress
        flag 1 (0x2L): null
    flag mapping end*/
}
