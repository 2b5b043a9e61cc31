/*
 * Concrete binding for the ranking-program row, in which the root TextView is the only bound view.
 * setProgram stores the program, sets dirty bit 0x1, notifies its id and requests a rebind.
 * executeBindings then copies and clears the flags under lock and writes the program's name into
 * the view, or clears it when the program is null. Bit 0x2 marks a full invalidation, which is set
 * at construction and is the only trigger for applying the default font.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public class ItemRankingProgramBindingImpl extends ItemRankingProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRankingProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single binding slot, which is the root TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemRankingProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.rankingItemPosition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits. Because 0x2 is in both masks, the next pass rewrites both
            // the text and the font.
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
        // 36 matches the id that setProgram notifies. Any other id changes nothing and returns
        // false.
        if (36 == variableId) {
            setProgram((es.quadaren.vaughanradio.models.programs.Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgram(@Nullable es.quadaren.vaughanradio.models.programs.Program Program) {
        this.mProgram = Program;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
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
            // Copy and clear under the setter's lock, so a setProgram that runs during this pass
            // sets a fresh bit and is picked up by another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.quadaren.vaughanradio.models.programs.Program program = mProgram;
        java.lang.String programName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null program leaves programName null, so setText clears the view.
                if (program != null) {
                    // read program.getName()
                    programName = program.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingItemPosition, programName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The font depends on no variable, so only a full invalidation applies it.
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.rankingItemPosition, this.rankingItemPosition.getResources().getString(R.string.font_default));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): program
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
