/*
 * Binds the program details screen to a ProgramDetailsStatus and an in-progress flag. Setters and
 * observed property changes set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots those bits, computes only the values whose masks are dirty, and pushes them into the
 * header, description, toolbar and progress views. It also forwards the selected program to the
 * included item_program binding and flushes that binding in the same pass. Bits: 0x1 is the status
 * object, 0x2 the included binding, 0x4 inProgress, 0x8 and 0x10 status property changes, and 0x20
 * a full refresh.
 */
package es.quadaren.vaughanradio.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import es.quadaren.vaughanradio.R;

public class ActivityProgramDetailsBindingImpl extends ActivityProgramDetailsBinding {

    /**
     * Describes the one included layout: slot 1 (the collapsing toolbar) hosts item_program, whose
     * binding lands in slot 7 of the 10-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to their slots, so mapBindings can find
     * the app bar (slot 8) and toolbar (slot 9).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_program"},
            new int[] {7},
            new int[] {es.quadaren.vaughanradio.R.layout.item_program});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(es.quadaren.vaughanradio.R.id.appbar, 8);
        sViewsWithIds.put(es.quadaren.vaughanradio.R.id.toolbar, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView6;

    public ActivityProgramDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-entry array indexed by slot,
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProgramDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields: index 0 is the ProgramDetailsStatus and
        // index 1 is the included ItemProgramBinding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (es.quadaren.vaughanradio.databinding.ItemProgramBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Tags left on bound views by the layout were only needed to locate them during
        // mapBindings, so they are cleared here.
        this.broadcasterDescription.setTag(null);
        this.broadcasterDescriptionHeader.setTag(null);
        this.collapsingToolbar.setTag(null);
        // Registers the included binding as a child so that lifecycle and pending-binding checks
        // reach it.
        setContainedBinding(this.itemProgram);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.programDescription.setTag(null);
        this.programDescriptionHeader.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view shows status-derived values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with just the full-refresh bit 0x20, whose mask test in
                // executeBindings triggers every block including the one-time constant values.
                mDirtyFlags = 0x20L;
        }
        itemProgram.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included item_program binding still counts, so callers
        // waiting for a settled layout also wait for it.
        if (itemProgram.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            // Variable id 20 is shared with the podcasts binding for the same inProgress property.
            setInProgress((boolean) variable);
        }
        else if (37 == variableId) {
            setProgramDetailsStatus((ProgramDetailsStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInProgress(boolean inProgress) {
        this.mInProgress = inProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setProgramDetailsStatus(@Nullable ProgramDetailsStatus programDetailsStatus) {
        // Moves the property-change listener at local field 0 onto the new status object, so its
        // later notifications reach onChangeProgramDetailsStatus.
        updateRegistration(0, programDetailsStatus);
        this.mProgramDetailsStatus = programDetailsStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemProgram.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true from either handler tells the base class that a rebind is needed.
                return onChangeProgramDetailsStatus((ProgramDetailsStatus) object, fieldId);
            case 1 :
                return onChangeItemProgram((es.quadaren.vaughanradio.databinding.ItemProgramBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgramDetailsStatus(ProgramDetailsStatus programDetailsStatus, int fieldId) {
        // Field id 0 means every property may have changed, so the whole status bit 0x1 is set,
        // which satisfies both the 0x31 and 0x29 masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProgram(es.quadaren.vaughanradio.databinding.ItemProgramBinding itemProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that a setter racing with this pass marks a
            // fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read into locals once so that every view in this pass sees the same state
        // even if a setter runs concurrently.
        boolean inProgress = mInProgress;
        java.lang.String programDescriptionHeaderFont = null;
        android.graphics.drawable.Drawable broadcasterDescriptionHeaderBackground = null;
        int programDescriptionVisibility = 0;
        java.lang.String broadcasterDescriptionHeaderFont = null;
        int broadcasterDescriptionVisibility = 0;
        android.graphics.drawable.Drawable programDescriptionHeaderBackground = null;
        java.lang.String programName = null;
        es.quadaren.vaughanradio.models.programs.Program selectedProgram = null;
        ProgramDetailsStatus programDetailsStatus = mProgramDetailsStatus;

        int inProgressViewVISIBLEViewGONE = 0;

        // 0x24 is inProgress (0x4) or a full refresh (0x20); for example, after
        // setInProgress(true) the progress bar gets View.VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
                if (inProgress) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read inProgress ? View.VISIBLE : View.GONE
                inProgressViewVISIBLEViewGONE = inProgress ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x39L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                    int selectedSectionId = 0;
                    // With a null status selectedSectionId stays 0, which matches neither header
                    // id, so both descriptions become GONE and both headers take the unselected
                    // background.
                    if (programDetailsStatus != null) {
                        // read programDetailsStatus.selectedSectionId
                        selectedSectionId = programDetailsStatus.getSelectedSectionId();
                    }


                    // Example: if the selected id is broadcaster_description_header, the
                    // broadcaster description is VISIBLE with the selected background and
                    // semi-bold font, and the program description is GONE.
                    boolean broadcasterSectionSelected = selectedSectionId == R.id.broadcaster_description_header;
                    boolean broadcasterSectionNotSelected = selectedSectionId != R.id.broadcaster_description_header;
                    boolean programSectionSelected = selectedSectionId == R.id.program_description_header;
                    if((dirtyFlags & 0x31L) != 0) {
                        if(broadcasterSectionSelected) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(broadcasterSectionNotSelected) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(programSectionSelected) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // Drawables and strings are resolved through each header's own context and
                    // resources, so theme and locale follow that view.
                    Context broadcasterContext = this.broadcasterDescriptionHeader.getContext();
                    broadcasterDescriptionHeaderBackground = broadcasterSectionSelected ? AppCompatResources.getDrawable(broadcasterContext, R.drawable.bg_program_details_selected) : AppCompatResources.getDrawable(broadcasterContext, R.drawable.bg_program_details_unselected);
                    broadcasterDescriptionVisibility = broadcasterSectionSelected ? View.VISIBLE : View.GONE;
                    Resources broadcasterResources = this.broadcasterDescriptionHeader.getResources();
                    broadcasterDescriptionHeaderFont = broadcasterSectionSelected ? broadcasterResources.getString(R.string.font_semi_bold) : broadcasterResources.getString(R.string.font_default);
                    Resources programResources = this.programDescriptionHeader.getResources();
                    programDescriptionHeaderFont = broadcasterSectionNotSelected ? programResources.getString(R.string.font_semi_bold) : programResources.getString(R.string.font_default);
                    programDescriptionVisibility = programSectionSelected ? View.VISIBLE : View.GONE;
                    programDescriptionHeaderBackground = programSectionSelected ? AppCompatResources.getDrawable(this.programDescriptionHeader.getContext(), R.drawable.bg_program_details_selected) : AppCompatResources.getDrawable(this.programDescriptionHeader.getContext(), R.drawable.bg_program_details_unselected);
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    // Runs for mask 0x29; a null status or null program leaves programName null,
                    // which then clears the toolbar title.
                    if (programDetailsStatus != null) {
                        // read programDetailsStatus.program
                        selectedProgram = programDetailsStatus.getProgram();
                    }

                        // read programDetailsStatus.program != null ? programDetailsStatus.program.name : null
                        programName = (selectedProgram != null) ? selectedProgram.getName() : null;
                }
        }

        // Visibility, background and font for both sections are applied together so that the
        // headers and their descriptions never show a mixed state.
        if ((dirtyFlags & 0x31L) != 0) {
            this.broadcasterDescription.setVisibility(broadcasterDescriptionVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.broadcasterDescriptionHeader, broadcasterDescriptionHeaderBackground);
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.broadcasterDescriptionHeader, broadcasterDescriptionHeaderFont);
            this.programDescription.setVisibility(programDescriptionVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.programDescriptionHeader, programDescriptionHeaderBackground);
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.programDescriptionHeader, programDescriptionHeaderFont);
        }
        // These values depend on no variable, so they are applied only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.collapsingToolbar, this.collapsingToolbar.getResources().getString(R.string.font_default));
            this.itemProgram.setToday(false);
            this.itemProgram.setShowAllInfo(true);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.collapsingToolbar.setTitle(programName);
            // Setting the program marks the included binding dirty; the executeBindingsOn call
            // below then binds it in this same pass.
            this.itemProgram.setProgram(selectedProgram);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView6.setVisibility(inProgressViewVISIBLEViewGONE);
        }
        // Flushes the included item_program binding after its variables have been set above.
        executeBindingsOn(itemProgram);
    }
    /**
     * The all-ones start is overwritten by invalidateAll in the constructor, which leaves just
     * 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
