/*
 * Implements the schedule page bindings for withData and inProgress, with no observed objects.
 * Each setter stores its value, ORs one dirty bit under the object lock and requests a rebind.
 * executeBindings takes and clears the bits, then sets the visibility of the list, the empty text
 * and the progress bar, plus the font on a full refresh. The constructor calls invalidateAll, so
 * the first pass runs every block.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.quadaren.vaughanradio.R;

/**
 * Dirty bits: 0x1 is withData, 0x2 is inProgress and 0x4 is a full invalidation, which also sets
 * the font.
 */
public class FragmentScheduleDayBindingImpl extends FragmentScheduleDayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: all four slots are found through binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentScheduleDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since no observable object is registered; the list in slot 1 goes
        // to the base class field.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // With both flags still false, the first pass hides the list and the progress bar and
        // shows the empty text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which is in both the 0x5 and 0x6 masks, so every
                // visibility is recomputed along with the font.
                mDirtyFlags = 0x4L;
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
        if (63 == variableId) {
            setWithData((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setInProgress((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithData(boolean WithData) {
        this.mWithData = WithData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setInProgress(boolean InProgress) {
        this.mInProgress = InProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step, so a setter running on another thread
        // during the pass leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each flag is read once, so all views in this pass agree on its value.
        boolean withData = mWithData;
        boolean inProgress = mInProgress;
        int withDataViewVISIBLEViewGONE = 0;
        int withDataViewGONEViewVISIBLE = 0;
        int inProgressViewVISIBLEViewGONE = 0;

        // withData switches between the list and the empty text, so exactly one of them is
        // VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                if (withData) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                    // read withData ? View.VISIBLE : View.GONE
                withDataViewVISIBLEViewGONE = ((withData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read withData ? View.GONE : View.VISIBLE
                withDataViewGONEViewVISIBLE = ((withData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // inProgress is handled apart from withData, so the progress bar can show over either the
        // list or the empty text.
        if ((dirtyFlags & 0x6L) != 0) {

                if (inProgress) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                    // read inProgress ? View.VISIBLE : View.GONE
                inProgressViewVISIBLEViewGONE = ((inProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The font is set only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.font_semi_bold));
        }
        // Example: setWithData(true) sets 0x1; this block hides the text and shows the list, and
        // the progress bar stays as it was because 0x1 does not match 0x6.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(withDataViewGONEViewVISIBLE);
            this.recyclerview.setVisibility(withDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setVisibility(inProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withData
        flag 1 (0x2L): inProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
