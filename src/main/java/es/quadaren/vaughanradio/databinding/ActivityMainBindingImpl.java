/*
 * Binds the main activity layout, which has a DrawerLayout root, a NavigationView, a FrameLayout
 * and an included navigation drawer layout whose own binding, sidebar, is driven along with this
 * one. The constructor fills a 4-slot view array with mapBindings, passes it to the superclass and
 * then calls invalidateAll, which marks this binding dirty and invalidates the sidebar too. This
 * binding keeps no variables of its own. Its only state is mDirtyFlags: bit 0x1 is set when the
 * sidebar reports a change, and bit 0x2 is set by a full invalidation.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count passed to mapBindings. setIncludes says that slot 1,
        // the NavigationView, holds an included navigation_drawer layout whose binding goes into
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_drawer"},
            new int[] {2},
            new int[] {es.quadaren.vaughanradio.R.layout.navigation_drawer});
        sViewsWithIds = new android.util.SparseIntArray();
        // main_content has an id but no expression, so it is registered here to be placed in slot
        // 3.
        sViewsWithIds.put(es.quadaren.vaughanradio.R.id.main_content, 3);
    }
    @NonNull
    private final com.google.android.material.navigation.NavigationView mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the sidebar binding is the one observed field, and
        // onFieldChange knows it as id 0.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (es.quadaren.vaughanradio.databinding.NavigationDrawerBinding) bindings[2]
            );
        // Clearing tags removes the marker that let mapBindings find the view.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (com.google.android.material.navigation.NavigationView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as part of this one.
        setContainedBinding(this.sidebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. A full invalidation leaves only bit 0x2 set, and the
                // sidebar is invalidated right after.
                mDirtyFlags = 0x2L;
        }
        sidebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one has dirty bits.
        if (sidebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        sidebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSidebar((es.quadaren.vaughanradio.databinding.NavigationDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSidebar(es.quadaren.vaughanradio.databinding.NavigationDrawerBinding Sidebar, int fieldId) {
        // Only fieldId 0 marks the sidebar dirty. Any other id returns false and changes nothing.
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
        synchronized(this) {
            // No views here depend on variables, so binding consists only of clearing the flags
            // and running the sidebar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sidebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sidebar
        flag 1 (0x2L): null
    flag mapping end*/
}
