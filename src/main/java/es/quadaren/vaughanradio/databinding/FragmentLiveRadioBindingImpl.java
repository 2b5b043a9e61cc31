/*
 * Binds an in-progress flag and two observable status objects to the views of the live radio
 * screen. Setters and observable change callbacks record which inputs changed as bits in a dirty
 * mask guarded by this object's monitor, then ask for a rebind. executeBindings later takes and
 * clears that mask, derives visibilities, backgrounds, fonts and icon resources only for the
 * affected inputs, and writes them to the views. Bit 0x400 makes every derivation run, and the
 * constructor sets it so the first pass fills all views. Program status properties drive the
 * question, answer, favourite, notification and program info views, while the details status picks
 * which description section is shown.
 */
package es.quadaren.vaughanradio.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.utils.AppDataBindingUtils;

public class FragmentLiveRadioBindingImpl extends FragmentLiveRadioBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three views found by id to binding slots 14, 15 and 16, which the private
     * constructor passes to the superclass with the other slots; a new id here needs a matching
     * slot and constructor argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 14);
        sViewsWithIds.put(R.id.player, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Views bound here but not exposed by the superclass are held as private fields, each cast
     * from its slot in the bindings array; this one's visibility follows the program's
     * last-question flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Progress bar from slot 13, shown only while inProgress is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView13;

    /**
     * mapBindings walks the root's hierarchy into a 17-element array, slots 0 to 16, using
     * sViewsWithIds for the id-based slots.
     */
    public FragmentLiveRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLiveRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching local ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            );
        // Tags are cleared once each view has been placed in its slot, so the layout's binding
        // tags do not stay on the views.
        this.answerKoIcon.setTag(null);
        this.answerOkIcon.setTag(null);
        this.broadcasterDescription.setTag(null);
        this.broadcasterDescriptionHeader.setTag(null);
        this.favouriteIcon.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.ProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.notificationIcon.setTag(null);
        this.programDescription.setTag(null);
        this.programDescriptionHeader.setTag(null);
        this.questionIcon.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x400, since that bit alone passes every mask test in
     * executeBindings and makes any other pending bit redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is pending; the read uses the same lock as the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not use,
     * so callers can tell the value was ignored. For id 20 the value is unboxed to boolean, so
     * null there throws NullPointerException; a wrong type for 37 or 39 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setInProgress((boolean) variable);
        }
        else if (37 == variableId) {
            setProgramDetailsStatus((ProgramDetailsStatus) variable);
        }
        else if (39 == variableId) {
            setProgramStatus((CurrentProgramStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * inProgress is a plain boolean, so unlike the other setters nothing is registered for change
     * callbacks; only bit 0x4 is marked.
     */
    public void setInProgress(boolean InProgress) {
        this.mInProgress = InProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setProgramDetailsStatus(@Nullable ProgramDetailsStatus ProgramDetailsStatus) {
        // updateRegistration points the listener for local field 0 at the new object, so its later
        // property changes arrive through onFieldChange with local id 0.
        updateRegistration(0, ProgramDetailsStatus);
        this.mProgramDetailsStatus = ProgramDetailsStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setProgramStatus(@Nullable CurrentProgramStatus ProgramStatus) {
        // Same pattern on local field 1; bit 0x2 is part of every mask that reads programStatus,
        // so a new object recomputes all views that depend on it.
        updateRegistration(1, ProgramStatus);
        this.mProgramStatus = ProgramStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class the change maps to a dirty bit and a rebind is needed;
     * unknown local ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgramDetailsStatus((ProgramDetailsStatus) object, fieldId);
            case 1 :
                return onChangeProgramStatus((CurrentProgramStatus) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change of the whole object and marks 0x1; field 51 marks only 0x8,
     * which still triggers the section views because mask 0x409 includes it. Other ids change
     * nothing.
     */
    private boolean onChangeProgramDetailsStatus(ProgramDetailsStatus ProgramDetailsStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each recognised field id sets one bit so only dependent views recompute; for example field
     * 14 sets 0x20, which passes only masks 0x7f2 and 0x422 and so refreshes just the favourite
     * icon.
     */
    private boolean onChangeProgramStatus(CurrentProgramStatus ProgramStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter running during this pass
        // sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so the whole pass works on one consistent set even
        // if a setter swaps them meanwhile.
        boolean inProgress = mInProgress;
        ProgramDetailsStatus programDetailsStatus = mProgramDetailsStatus;
        CurrentProgramStatus programStatus = mProgramStatus;
        boolean notInProgress = false;
        int progressVisibility = 0;
        CurrentProgram program = null;
        Drawable broadcasterHeaderBackground = null;
        Drawable programHeaderBackground = null;
        String broadcasterHeaderFont = null;
        String programHeaderFont = null;
        int broadcasterDescriptionVisibility = 0;
        int programDescriptionVisibility = 0;
        boolean notActiveQuestion = false;
        int questionIconVisibility = 0;
        int favouriteIconResource = 0;
        int notificationIconResource = 0;
        int programInfoVisibility = 0;
        boolean lastQuestionAnswered = false;
        boolean lastQuestionOk = false;
        boolean lastQuestionKo = false;
        int answerOkVisibility = 0;
        int answerKoVisibility = 0;

        // Bits above 0x400 set in this method record the branch taken on the local copy only and
        // never reach mDirtyFlags.
        if ((dirtyFlags & 0x404L) != 0) {
            // Example: inProgress true gives a VISIBLE progress bar and makes the favourite and
            // notification icons non-clickable; false hides the bar and lets both be clicked.
            if(inProgress) {
                    dirtyFlags |= 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000L;
            }
                    // read !inProgress
                    notInProgress = !inProgress;
                    // read inProgress ? View.VISIBLE : View.GONE
                    progressVisibility = inProgress ? View.VISIBLE : View.GONE;
        }
        // A null details status gives section id 0, which matches neither header, so both
        // descriptions are GONE, both headers get the unselected background, the broadcaster
        // header uses the default font and the program header semi-bold.
        if ((dirtyFlags & 0x409L) != 0) {
                    // read programDetailsStatus.selectedSectionId
                    int selectedSectionId = (programDetailsStatus != null) ? programDetailsStatus.getSelectedSectionId() : 0;
                    boolean broadcasterSelected = selectedSectionId == R.id.broadcaster_description_header;
                    boolean broadcasterNotSelected = selectedSectionId != R.id.broadcaster_description_header;
                    boolean programSelected = selectedSectionId == R.id.program_description_header;
            if(broadcasterSelected) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
            }
            // These repeated 0x409 tests always pass, because the outer test passed and bits are
            // only ever added.
            if((dirtyFlags & 0x409L) != 0) {
                if(broadcasterNotSelected) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x409L) != 0) {
                if(programSelected) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000L;
                }
            }
                    // Example: with the broadcaster header selected, its description is VISIBLE
                    // and its header semi-bold on the selected background, while the program
                    // header gets the default font, the unselected background and a GONE
                    // description.
                    Context broadcasterHeaderContext = this.broadcasterDescriptionHeader.getContext();
                    broadcasterHeaderBackground = broadcasterSelected
                            ? AppCompatResources.getDrawable(broadcasterHeaderContext, R.drawable.bg_program_details_selected)
                            : AppCompatResources.getDrawable(broadcasterHeaderContext, R.drawable.bg_program_details_unselected);
                    broadcasterDescriptionVisibility = broadcasterSelected ? View.VISIBLE : View.GONE;
                    Resources broadcasterHeaderResources = this.broadcasterDescriptionHeader.getResources();
                    broadcasterHeaderFont = broadcasterSelected
                            ? broadcasterHeaderResources.getString(R.string.font_semi_bold)
                            : broadcasterHeaderResources.getString(R.string.font_default);
                    // the program header stays semi-bold unless the broadcaster section is selected
                    programHeaderFont = broadcasterNotSelected
                            ? this.programDescriptionHeader.getResources().getString(R.string.font_semi_bold)
                            : this.programDescriptionHeader.getResources().getString(R.string.font_default);
                    programDescriptionVisibility = programSelected ? View.VISIBLE : View.GONE;
                    programHeaderBackground = programSelected
                            ? AppCompatResources.getDrawable(this.programDescriptionHeader.getContext(), R.drawable.bg_program_details_selected)
                            : AppCompatResources.getDrawable(this.programDescriptionHeader.getContext(), R.drawable.bg_program_details_unselected);
        }
        // 0x7f2 is bit 0x2, every programStatus property bit and 0x400, so any status change
        // enters; each inner mask narrows to the properties one view uses.
        if ((dirtyFlags & 0x7f2L) != 0) {
            // 0x782 covers the activeQuestion and answer-state bits; a null status reads as no
            // active question.
            if ((dirtyFlags & 0x782L) != 0) {
                    // read programStatus.activeQuestion
                    boolean activeQuestion = (programStatus != null) ? programStatus.isActiveQuestion() : false;
                if((dirtyFlags & 0x482L) != 0) {
                    if(activeQuestion) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                    // The 0x1000000 bit set when there is no active question is what later allows
                    // lastQuestionAnswered to be read.
                    notActiveQuestion = !activeQuestion;
                if((dirtyFlags & 0x782L) != 0) {
                    if(notActiveQuestion) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read programStatus.activeQuestion ? View.VISIBLE : View.GONE
                    questionIconVisibility = ((dirtyFlags & 0x482L) != 0 && !activeQuestion) ? View.GONE : View.VISIBLE;
            }
            // A null status reads as not favourite, giving ic_star_home.
            if ((dirtyFlags & 0x422L) != 0) {
                    // read programStatus.favourite
                    boolean favourite = (programStatus != null) ? programStatus.isFavourite() : false;
                if(favourite) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                    // read programStatus.favourite ? @drawable/ic_star_h : @drawable/ic_star_home
                    favouriteIconResource = favourite ? R.drawable.ic_star_h : R.drawable.ic_star_home;
            }
            // A null status reads as notifications off, giving ic_home_push_off.
            if ((dirtyFlags & 0x442L) != 0) {
                    // read programStatus.notificationsEnabled
                    boolean notificationsEnabled = (programStatus != null) ? programStatus.isNotificationsEnabled() : false;
                if(notificationsEnabled) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                    // read programStatus.notificationsEnabled ? @drawable/ic_home_push_on : @drawable/ic_home_push_off
                    notificationIconResource = notificationsEnabled ? R.drawable.ic_home_push_on : R.drawable.ic_home_push_off;
            }
            // The program info container is hidden only when a program exists and reports its last
            // question; a null status or program leaves it VISIBLE.
            if ((dirtyFlags & 0x412L) != 0) {
                    // read programStatus.program
                    if (programStatus != null) {
                        program = programStatus.getProgram();
                    }
                    // read programStatus.program.lastQuestion
                    boolean lastQuestion = (program != null) ? program.isLastQuestion() : false;
                if(lastQuestion) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
                    // read programStatus.program.lastQuestion ? View.GONE : View.VISIBLE
                    programInfoVisibility = lastQuestion ? View.GONE : View.VISIBLE;
            }
        }
        // The answered flag is read only when the status is non-null and the no-active-question
        // bit was set; otherwise it stays false.
        if ((dirtyFlags & 0x1000000L) != 0 && programStatus != null) {
                    // read programStatus.lastQuestionAnswered
                    lastQuestionAnswered = programStatus.isLastQuestionAnswered();
        }
        // Combines into "no active question and last question answered"; when no question bits are
        // dirty it is false and unused.
        if ((dirtyFlags & 0x782L) != 0) {
                    // read !programStatus.activeQuestion && programStatus.lastQuestionAnswered
                    if (!notActiveQuestion) {
                        lastQuestionAnswered = false;
                    }
            if(lastQuestionAnswered) {
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x10000000000L;
            }
            else {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x8000000000L;
            }
        }
        else {
                    lastQuestionAnswered = false;
        }
        // 0x10040000000 is the pair of bits set when the question was answered, so the OK flag is
        // read only for an answered question and KO is its negation.
        if ((dirtyFlags & 0x10040000000L) != 0) {
                    // read programStatus.lastQuestionOk
                    lastQuestionOk = (programStatus != null) ? programStatus.isLastQuestionOk() : false;
            if((dirtyFlags & 0x10000000000L) != 0) {
                    lastQuestionKo = !lastQuestionOk;
            }
        }
        // Example: no active question, answered, OK false gives the OK icon GONE and the KO icon
        // VISIBLE; an active or unanswered question hides both.
        if ((dirtyFlags & 0x782L) != 0) {
                    if (!lastQuestionAnswered) {
                        lastQuestionOk = false;
                        lastQuestionKo = false;
                    }
            if(lastQuestionOk) {
                    dirtyFlags |= 0x4000000000L;
            }
            else {
                    dirtyFlags |= 0x2000000000L;
            }
            if((dirtyFlags & 0x782L) != 0) {
                if(lastQuestionKo) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                    answerOkVisibility = lastQuestionOk ? View.VISIBLE : View.GONE;
                    answerKoVisibility = lastQuestionKo ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x782L) != 0) {
            // Each view is written only when a mask covering its inputs is dirty, so unchanged
            // views are not touched.
            this.answerKoIcon.setVisibility(answerKoVisibility);
            this.answerOkIcon.setVisibility(answerOkVisibility);
        }
        // Both sections are written together because one selected id decides the state of both
        // headers and descriptions.
        if ((dirtyFlags & 0x409L) != 0) {
            this.broadcasterDescription.setVisibility(broadcasterDescriptionVisibility);
            ViewBindingAdapter.setBackground(this.broadcasterDescriptionHeader, broadcasterHeaderBackground);
            AppDataBindingUtils.setFont(this.broadcasterDescriptionHeader, broadcasterHeaderFont);
            this.programDescription.setVisibility(programDescriptionVisibility);
            ViewBindingAdapter.setBackground(this.programDescriptionHeader, programHeaderBackground);
            AppDataBindingUtils.setFont(this.programDescriptionHeader, programHeaderFont);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            // Passes the chosen drawable resource id to the shared adapter rather than a loaded
            // drawable.
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setSrcCompat(this.favouriteIcon, favouriteIconResource);
        }
        // The progress bar and the clickability of both icons share the inProgress bit, so they
        // always change together.
        if ((dirtyFlags & 0x404L) != 0) {
            this.favouriteIcon.setClickable(notInProgress);
            this.mboundView13.setVisibility(progressVisibility);
            this.notificationIcon.setClickable(notInProgress);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            // Written whenever program data or its owner changes.
            this.mboundView1.setVisibility(programInfoVisibility);
        }
        // These two fonts depend on no variable, so only a full rebind with 0x400 sets them.
        if ((dirtyFlags & 0x400L) != 0) {
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.font_semi_bold));
        }
        if ((dirtyFlags & 0x442L) != 0) {
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setSrcCompat(this.notificationIcon, notificationIconResource);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            // Uses the same 0x482 mask as the value computed above, so only real changes to the
            // active question reach this icon.
            this.questionIcon.setVisibility(questionIconVisibility);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x400
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: programDetailsStatus
        0x2L: programStatus
        0x4L: inProgress
        0x8L: programDetailsStatus.selectedSectionId
        0x10L: programStatus.program
        0x20L: programStatus.favourite
        0x40L: programStatus.notificationsEnabled
        0x80L: programStatus.activeQuestion
        0x100L, 0x200L: programStatus answer state
        0x400L: full rebind
    flag mapping end*/
}
