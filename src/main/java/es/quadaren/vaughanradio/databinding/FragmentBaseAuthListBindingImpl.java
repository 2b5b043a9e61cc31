/*
 * Binds a list screen whose content depends on authData: two string resource ids become the title
 * and the empty-list text, and three booleans decide whether the list, its empty view and a
 * progress bar are visible. Each setter stores its value, sets one dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock and touches only the
 * views whose inputs changed. authData is also handed to the included forbidden layout, whose
 * binding runs at the end of every pass; changes reported by that binding come back through
 * onFieldChange.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.utils.AppDataBindingUtils;

/**
 * Bits of mDirtyFlags: 0x1 forbiddenView changed, 0x2 withData, 0x4 authData, 0x8 titleId, 0x10
 * noDataTextId, 0x20 inProgress, 0x40 full refresh. Bits from 0x80 up are set only on the local
 * copy in executeBindings, to record which branch was taken.
 */
public class FragmentBaseAuthListBindingImpl extends FragmentBaseAuthListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 8 binding slots. layout_forbidden is included under the root (slot 0),
        // and its binding lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_forbidden"},
            new int[] {6},
            new int[] {es.quadaren.vaughanradio.R.layout.layout_forbidden});
        // The toolbar has an id but no expression, so it is found by id into slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(es.quadaren.vaughanradio.R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView3;

    public FragmentBaseAuthListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 8 slots the private constructor
        // reads. The result has to exist before this(...) runs, so the work is split over two
        // constructors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBaseAuthListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, forbiddenView, reported to onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (es.quadaren.vaughanradio.databinding.LayoutForbiddenBinding) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Making this the containing binding sends the included binding's rebind requests to this
        // one, so both are executed in one pass.
        setContainedBinding(this.forbiddenView);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each view's tag marked it for mapBindings and is cleared once the view is in its field.
        // setRootTag then stores this binding on the root view so the binding can be found from
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.modalProgress.setTag(null);
        this.noProgramsView.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first pass set every view, fonts included, whatever the
        // variables hold. It also replaces the all-ones initial value of mDirtyFlags before any
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so its next pass also sets all of its
        // views.
        forbiddenView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has unapplied bits or if the included binding
            // has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (forbiddenView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are the generated ids for withData (63), authData (4), titleId (57),
        // noDataTextId (30) and inProgress (20), the same ids the setters pass to
        // notifyPropertyChanged. The value is cast and unboxed, so null for any of these ids
        // throws a NullPointerException, and a value of the wrong type throws a
        // ClassCastException.
        if (63 == variableId) {
            setWithData((Boolean) variable);
        }
        else if (4 == variableId) {
            setAuthData((Boolean) variable);
        }
        else if (57 == variableId) {
            setTitleId((Integer) variable);
        }
        else if (30 == variableId) {
            setNoDataTextId((Integer) variable);
        }
        else if (20 == variableId) {
            setInProgress((Boolean) variable);
        }
        else {
            // An unknown id returns false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithData(boolean WithData) {
        this.mWithData = WithData;
        synchronized(this) {
            // Bits only accumulate here, so several setter calls made before the rebind runs are
            // applied together in one executeBindings pass.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding as an Observable are told with the same id; requestRebind
        // separately schedules the view update.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setAuthData(boolean AuthData) {
        this.mAuthData = AuthData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTitleId(int TitleId) {
        this.mTitleId = TitleId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setNoDataTextId(int NoDataTextId) {
        this.mNoDataTextId = NoDataTextId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setInProgress(boolean InProgress) {
        this.mInProgress = InProgress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware observation inside it
        // follows this screen's owner.
        forbiddenView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included forbiddenView, the only observed field; any other local
        // field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeForbiddenView((es.quadaren.vaughanradio.databinding.LayoutForbiddenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForbiddenView(es.quadaren.vaughanradio.databinding.LayoutForbiddenBinding ForbiddenView, int fieldId) {
        // Field id 0 is the all-properties id. Only then is bit 0x1 set and true returned, and the
        // true return makes the base class schedule a rebind. Bit 0x1 is in none of
        // executeBindings' masks, so such a pass reruns only the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A value a setter changes in the meantime may
        // already be read here, and its bit is set again, so the next pass repeats the work.
        boolean withData = mWithData;
        boolean authData = mAuthData;
        int titleId = mTitleId;
        int noDataTextId = mNoDataTextId;
        boolean inProgress = mInProgress;
        boolean authDataWithData = false;
        boolean authDataNotWithData = false;
        int authDataWithDataViewVISIBLEViewGONE = 0;
        int authDataNotWithDataViewVISIBLEViewGONE = 0;
        int inProgressViewVISIBLEViewGONE = 0;

        // 0x46 means withData, authData or a full refresh. The list shows only with auth data and
        // items, the empty view only with auth data and no items; without auth data both are gone
        // and forbiddenView shows instead.
        if ((dirtyFlags & 0x46L) != 0) {
                // read authData && withData
                authDataWithData = (authData) ? (withData) : (false);
                // read authData && !withData
                authDataNotWithData = (authData) ? (!withData) : (false);
                if (authDataWithData) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if (authDataNotWithData) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // Example: authData true and withData false give the list GONE and the empty view
                // VISIBLE. authData false gives GONE for both, whatever withData holds.
                authDataWithDataViewVISIBLEViewGONE = ((authDataWithData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                authDataNotWithDataViewVISIBLEViewGONE = ((authDataNotWithData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x60 means inProgress changed or a full refresh is due.
        if ((dirtyFlags & 0x60L) != 0) {

                if (inProgress) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // read inProgress ? View.VISIBLE : View.GONE
                inProgressViewVISIBLEViewGONE = ((inProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The included binding hears of authData only when authData itself changes or on a full
        // refresh; a change to withData alone does not pass it on.
        if ((dirtyFlags & 0x44L) != 0) {

            this.forbiddenView.setAuthData(authData);
        }
        // Each text is reset only when its own id bit or the full-refresh bit is set: 0x48 for the
        // title and 0x50 for the empty-list text.
        if ((dirtyFlags & 0x48L) != 0) {

            // titleId is a string resource id; the fragments set it right after inflating.
            this.mboundView1.setText(titleId);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.noProgramsView.setText(noDataTextId);
        }
        // Fonts are set only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            // Font names are string resources read from each view's own resources: the default
            // font for the title and the semi-bold font for the empty text.
            AppDataBindingUtils.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.font_default));
            AppDataBindingUtils.setFont(this.noProgramsView, this.noProgramsView.getResources().getString(R.string.font_semi_bold));
        }
        if ((dirtyFlags & 0x46L) != 0) {

            this.mboundView3.setVisibility(authDataNotWithDataViewVISIBLEViewGONE);
            this.recyclerview.setVisibility(authDataWithDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.modalProgress.setVisibility(inProgressViewVISIBLEViewGONE);
        }
        // The included binding's pending work runs after this binding's work, so the authData
        // handed over above is applied within the same pass.
        executeBindingsOn(forbiddenView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forbiddenView
        flag 1 (0x2L): withData
        flag 2 (0x4L): authData
        flag 3 (0x8L): titleId
        flag 4 (0x10L): noDataTextId
        flag 5 (0x20L): inProgress
        flag 6 (0x40L): null
    flag mapping end*/
}
