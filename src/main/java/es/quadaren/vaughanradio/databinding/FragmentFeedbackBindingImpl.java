/*
 * Drives the feedback screen's views from two booleans, in-progress and with-data, and applies
 * fonts once. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the same lock and touches only the views
 * whose inputs changed. Bit 0x1 tracks in-progress, 0x2 tracks with-data, and 0x4 marks a full
 * rebind, which is the only time fonts are set.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import es.quadaren.vaughanradio.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 6 and 7, after the tagged
        // views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.TextView fontTextView;
    @NonNull
    private final androidx.core.widget.NestedScrollView contentScrollView;
    @NonNull
    private final android.widget.ProgressBar loadingProgressBar;

    public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold tagged views 0 to 5 plus the two id-only views, and the filled array
        // feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each tag is cleared once its view is captured, because the mapping step no longer needs
        // it.
        this.rootLayout.setTag(null);
        this.fontTextView = (android.widget.TextView) bindings[1];
        this.fontTextView.setTag(null);
        this.contentScrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.contentScrollView.setTag(null);
        this.loadingProgressBar = (android.widget.ProgressBar) bindings[5];
        this.loadingProgressBar.setTag(null);
        this.noFavouriteProgramsView.setTag(null);
        this.recyclerview.setTag(null);
        // The root is tagged with this binding so later lookups on the view find it, and
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only bit 0x4, which still covers both
                // variable groups because executeBindings tests the masks 0x5 and 0x6.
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
        // Ids 20 and 63 select the two variables, and any other id changes nothing and returns
        // false. The value is unboxed, so a null argument throws NullPointerException.
        if (20 == variableId) {
            setInProgress((boolean) variable);
        }
        else if (63 == variableId) {
            setWithData((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInProgress(boolean InProgress) {
        this.mInProgress = InProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setWithData(boolean WithData) {
        this.mWithData = WithData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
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
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean inProgress = mInProgress;
        int inProgressViewVISIBLEVIEWGONE = 0;
        boolean withData = mWithData;
        int dataNotNullViewGONEViewVISIBLE = 0;
        int dataNullViewVISIBLEViewGONE = 0;

        // Mask 0x5 matches an in-progress change or a full rebind. For example, dirtyFlags 0x4
        // still recomputes the progress bar's visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if (inProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                inProgressViewVISIBLEVIEWGONE = (inProgress) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if (withData) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // The two views always show opposite states: withData true makes the scroll view
                // GONE and the recycler VISIBLE, and false gives the reverse.
                dataNotNullViewGONEViewVISIBLE = (withData) ? View.GONE : View.VISIBLE;
                dataNullViewVISIBLEViewGONE = (withData) ? View.VISIBLE : View.GONE;
        }
        // Fonts depend on no variable, so they are applied only on a full rebind, meaning the
        // first pass after construction or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.fontTextView, this.fontTextView.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.noFavouriteProgramsView, this.noFavouriteProgramsView.getResources().getString(R.string.font_semi_bold));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.contentScrollView.setVisibility(dataNotNullViewGONEViewVISIBLE);
            this.recyclerview.setVisibility(dataNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.loadingProgressBar.setVisibility(inProgressViewVISIBLEVIEWGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
