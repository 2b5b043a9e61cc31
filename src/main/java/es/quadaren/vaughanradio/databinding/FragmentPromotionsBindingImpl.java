/*
 * Drives the promotions screen from two flags: withData switches between a scroll view and the
 * recycler view, and inProgress shows or hides a progress bar. Setters store the flag, set bit 0x1
 * (progress) or 0x2 (data) and request a rebind. executeBindings consumes the bits under the lock
 * and updates only the views whose mask matches. Bit 0x4, set by invalidateAll, falls inside both
 * masks and also applies the fonts.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.quadaren.vaughanradio.R;

public class FragmentPromotionsBindingImpl extends FragmentPromotionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are found by resource id instead of layout tag and placed in slots 6 and 7 of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public FragmentPromotionsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the root CoordinatorLayout, 1 a text view, 2 the scroll view, 3 the
        // empty-list text view, 4 the recycler view, 5 the progress bar, 6 the app bar and 7 the
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPromotionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Only tag-mapped views have their tag cleared; the app bar and toolbar, found by id, are
        // left alone.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.noFavouriteProgramsView.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // On the first pass both flags are false, so the scroll view shows, the recycler view and
        // progress bar are hidden, and fonts are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x4 already selects every update.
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
        // Id 20 is the one setInProgress passes to notifyPropertyChanged, and 63 matches
        // setWithData; any other id returns false.
        if (20 == variableId) {
            setInProgress((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setWithData((java.lang.Boolean) variable);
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
            // Only the bit is set under the lock. The field is read when executeBindings runs, so
            // the latest value wins.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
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
        // The flags are copied and cleared under the lock, so bits set during this pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean inProgress = mInProgress;
        boolean withData = mWithData;
        int scrollViewViewGoneViewVisible = 0;
        int progressBarViewGoneViewVisible = 0;
        int recyclerviewViewGoneViewVisible = 0;

        // Mask 0x6 means the data flag changed or a full refresh is due, and the scroll view and
        // recycler view always get opposite visibility. For example, setWithData(true) alone sets
        // 0x2: the scroll view becomes GONE and the recycler view VISIBLE, while the progress bar
        // and fonts are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {
                    if (withData) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read withData ? View.GONE : View.VISIBLE
                scrollViewViewGoneViewVisible = ((withData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read withData ? View.VISIBLE : View.GONE
                recyclerviewViewGoneViewVisible = ((withData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x5 means the progress flag changed or a full refresh is due. True shows the
        // progress bar and false hides it, regardless of withData.
        if ((dirtyFlags & 0x5L) != 0) {

                if (inProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                    // read inProgress ? View.VISIBLE : View.GONE
                progressBarViewGoneViewVisible = ((inProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Fonts depend on no flag: the default font for the text view, semi-bold for the
        // empty-list text view.
        if ((dirtyFlags & 0x4L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.textView, this.textView.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.noFavouriteProgramsView, this.noFavouriteProgramsView.getResources().getString(R.string.font_semi_bold));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.scrollView.setVisibility(scrollViewViewGoneViewVisible);
            this.recyclerview.setVisibility(recyclerviewViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.progressBar.setVisibility(progressBarViewGoneViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
