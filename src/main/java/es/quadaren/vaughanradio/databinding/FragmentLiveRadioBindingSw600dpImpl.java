/*
 * Keeps a layout's views in step with three variables: an in-progress flag and two observable
 * status objects, one holding which program-details section is selected and one holding the
 * current program's state. Setters and change callbacks only set bits in mDirtyFlags under a lock
 * and request a rebind. executeBindings later takes and clears those bits, recomputes just the
 * values whose bit groups are set, and writes them to the views. The two status objects hold
 * observable slots 0 and 1, whose property changes reach onFieldChange and mark the matching bits.
 * Bit 0x400, set by invalidateAll, belongs to every group, so the pass it triggers fills every
 * view.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;

public class FragmentLiveRadioBindingSw600dpImpl extends FragmentLiveRadioBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound values; mapBindings stores the toolbar at slot 15 and the
     * player at slot 16, after slots 0 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.player, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Progress bar at slot 14, visible only while inProgress is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView14;
    /**
     * Container at slot 2, whose visibility follows the current program's lastQuestion flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 17-element array, slots 0 to 16, which the private
     * constructor then reads by index.
     */
    public FragmentLiveRadioBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type; a slot holding a view of another type throws
     * ClassCastException here.
     */
    private FragmentLiveRadioBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, 0 and 1. This layout has no view for the
        // mainContent position, so a null FrameLayout is passed for it.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            );
        // Clearing each bound view's tag removes the layout tag that mapBindings used to find it.
        this.answerKoIcon.setTag(null);
        this.answerOkIcon.setTag(null);
        this.broadcasterDescription.setTag(null);
        this.broadcasterDescriptionHeader.setTag(null);
        this.favouriteIcon.setTag(null);
        // Slot 0 is the root CoordinatorLayout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.notificationIcon.setTag(null);
        this.programDescription.setTag(null);
        this.programDescriptionHeader.setTag(null);
        this.questionIcon.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with a full-pass request, so the first
        // executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x400 alone; because every mask tested in executeBindings
     * includes 0x400, the next pass recomputes and writes every bound value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass clears mDirtyFlags, and true again after any setter or
     * observed change sets a bit.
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
     * Routes a variable id to its typed setter and reports whether this layout uses that id; ids
     * other than 20, 37 and 39 change nothing and return false. A value of the wrong type throws
     * ClassCastException, and null for id 20 throws NullPointerException when it is unboxed to
     * boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setInProgress((Boolean) variable);
        }
        else if (37 == variableId) {
            setProgramDetailsStatus((es.quadaren.vaughanradio.databinding.ProgramDetailsStatus) variable);
        }
        else if (39 == variableId) {
            setProgramStatus((es.quadaren.vaughanradio.databinding.CurrentProgramStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The flag is a plain boolean, so there is no observable slot to register; bit 0x4 alone marks
     * it, and it drives the progress bar and whether the favourite and notification icons accept
     * clicks.
     */
    @Override
    public void setInProgress(boolean InProgress) {
        this.mInProgress = InProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setProgramDetailsStatus(@Nullable es.quadaren.vaughanradio.databinding.ProgramDetailsStatus ProgramDetailsStatus) {
        // Moves the slot-0 listener from the previous object to this one, so later property
        // changes of the new object reach onFieldChange with localFieldId 0; passing null just
        // drops the old listener.
        updateRegistration(0, ProgramDetailsStatus);
        this.mProgramDetailsStatus = ProgramDetailsStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the variable changed, then schedules a pass
        // instead of binding at once.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setProgramStatus(@Nullable es.quadaren.vaughanradio.databinding.CurrentProgramStatus ProgramStatus) {
        // Same registration for slot 1; bit 0x2 makes every program-status value recompute on the
        // next pass, since each of its masks (0x412, 0x422, 0x442, 0x482, 0x782) includes 0x2.
        updateRegistration(1, ProgramStatus);
        this.mProgramStatus = ProgramStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Dispatches a property change by slot; returning true tells ViewDataBinding a bit was set,
     * which leads it to request a rebind, while false for unknown slots or properties leaves the
     * views alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgramDetailsStatus((es.quadaren.vaughanradio.databinding.ProgramDetailsStatus) object, fieldId);
            case 1 :
                return onChangeProgramStatus((es.quadaren.vaughanradio.databinding.CurrentProgramStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgramDetailsStatus(es.quadaren.vaughanradio.databinding.ProgramDetailsStatus ProgramDetailsStatus, int fieldId) {
        // fieldId 0 stands for a change to the whole object and marks the same bit as the setter;
        // fieldId 51 marks 0x8, which is part of the 0x409 mask that recomputes both section
        // headers and descriptions.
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
    // each observed property of the program status marks its own dirty bit
    private boolean onChangeProgramStatus(es.quadaren.vaughanradio.databinding.CurrentProgramStatus ProgramStatus, int fieldId) {
        // Whole-object change: marks the same bit as setProgramStatus, which is in every
        // program-status mask.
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

    /**
     * Bits 0x1 to 0x400 come from setters, observed changes and invalidateAll; higher bits are set
     * only on the local copy during this pass, recording which branch a condition took so that
     * some later reads run only when they are needed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock the setters use, so a change arriving
        // during this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so every step of this pass uses the same values.
        boolean inProgress = mInProgress;
        es.quadaren.vaughanradio.databinding.ProgramDetailsStatus programDetailsStatus = mProgramDetailsStatus;
        es.quadaren.vaughanradio.databinding.CurrentProgramStatus programStatus = mProgramStatus;
        boolean inProgressInverse = false;
        int inProgressViewVISIBLEViewGONE = 0;
        int programDetailsStatusSelectedSectionId = 0;
        boolean programDetailsStatusSelectedSectionIdBroadcasterDescriptionHeader = false;
        boolean programDetailsStatusSelectedSectionIdInverseBroadcasterDescriptionHeader = false;
        boolean programDetailsStatusSelectedSectionIdProgramDescriptionHeader = false;
        android.graphics.drawable.Drawable broadcasterDescriptionHeaderBackground = null;
        java.lang.String broadcasterDescriptionHeaderFont = null;
        int broadcasterDescriptionVisibility = 0;
        android.graphics.drawable.Drawable programDescriptionHeaderBackground = null;
        java.lang.String programDescriptionHeaderFont = null;
        int programDescriptionVisibility = 0;
        boolean programStatusActiveQuestion = false;
        boolean programStatusActiveQuestionInverse = false;
        int questionIconVisibility = 0;
        boolean programStatusFavourite = false;
        int favouriteIconSrc = 0;
        boolean programStatusNotificationsEnabled = false;
        int notificationIconSrc = 0;
        CurrentProgram programStatusProgram = null;
        boolean programStatusProgramLastQuestion = false;
        int mboundView2Visibility = 0;
        boolean programStatusLastQuestionAnswered = false;
        boolean programStatusLastQuestionAnsweredAndNoActiveQuestion = false;
        boolean programStatusLastQuestionOk = false;
        boolean programStatusLastQuestionOkInverse = false;
        boolean answerOk = false;
        boolean answerKo = false;
        int answerOkIconVisibility = 0;
        int answerKoIconVisibility = 0;

        // inProgress true makes the progress bar visible and both icons unclickable; false hides
        // the bar and makes the icons clickable.
        if ((dirtyFlags & 0x404L) != 0) {
            if ((dirtyFlags & 0x404L) != 0) {
                if (inProgress) {
                        dirtyFlags |= 0x1000000000L;
                } else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            // read !inProgress
            inProgressInverse = ((inProgress) ? (false) : (true));
            // read inProgress ? android.view.View.VISIBLE : android.view.View.GONE
            inProgressViewVISIBLEViewGONE = ((inProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // With no details status the id stays 0, which is never a resource id, so both headers
            // get the unselected background and both descriptions are gone.
            if (programDetailsStatus != null) {
                // read programDetailsStatus.selectedSectionId
                programDetailsStatusSelectedSectionId = programDetailsStatus.getSelectedSectionId();
            }
                // read (programDetailsStatus.selectedSectionId) == (R.id.broadcaster_description_header)
                programDetailsStatusSelectedSectionIdBroadcasterDescriptionHeader = (programDetailsStatusSelectedSectionId) == (R.id.broadcaster_description_header);
                // read !(programDetailsStatus.selectedSectionId == R.id.broadcaster_description_header)
                programDetailsStatusSelectedSectionIdInverseBroadcasterDescriptionHeader = ((programDetailsStatusSelectedSectionId == R.id.broadcaster_description_header) ? (false) : (true));
                // read (programDetailsStatus.selectedSectionId) == (R.id.program_description_header)
                programDetailsStatusSelectedSectionIdProgramDescriptionHeader = (programDetailsStatusSelectedSectionId) == (R.id.program_description_header);
            if ((dirtyFlags & 0x409L) != 0) {
                if(programDetailsStatusSelectedSectionIdBroadcasterDescriptionHeader) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if(programDetailsStatusSelectedSectionIdInverseBroadcasterDescriptionHeader) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if(programDetailsStatusSelectedSectionIdProgramDescriptionHeader) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000L;
                }
            }
                // read (programDetailsStatus.selectedSectionId == R.id.broadcaster_description_header) ? @drawable/bg_program_details_selected : @drawable/bg_program_details_unselected
                broadcasterDescriptionHeaderBackground = ((programDetailsStatusSelectedSectionIdBroadcasterDescriptionHeader) ? (AppCompatResources.getDrawable(broadcasterDescriptionHeader.getContext(), R.drawable.bg_program_details_selected)) : (AppCompatResources.getDrawable(broadcasterDescriptionHeader.getContext(), R.drawable.bg_program_details_unselected)));
                // read (programDetailsStatus.selectedSectionId == R.id.broadcaster_description_header) ? android.view.View.VISIBLE : android.view.View.GONE
                broadcasterDescriptionVisibility = ((programDetailsStatusSelectedSectionIdBroadcasterDescriptionHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (programDetailsStatus.selectedSectionId == R.id.broadcaster_description_header) ? @string/font_semi_bold : @string/font_default
                broadcasterDescriptionHeaderFont = ((programDetailsStatusSelectedSectionIdBroadcasterDescriptionHeader) ? (broadcasterDescriptionHeader.getResources().getString(R.string.font_semi_bold)) : (broadcasterDescriptionHeader.getResources().getString(R.string.font_default)));
                // read !(programDetailsStatus.selectedSectionId == R.id.broadcaster_description_header) ? @string/font_semi_bold : @string/font_default
                programDescriptionHeaderFont = ((programDetailsStatusSelectedSectionIdInverseBroadcasterDescriptionHeader) ? (programDescriptionHeader.getResources().getString(R.string.font_semi_bold)) : (programDescriptionHeader.getResources().getString(R.string.font_default)));
                // read (programDetailsStatus.selectedSectionId == R.id.program_description_header) ? android.view.View.VISIBLE : android.view.View.GONE
                programDescriptionVisibility = ((programDetailsStatusSelectedSectionIdProgramDescriptionHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (programDetailsStatus.selectedSectionId == R.id.program_description_header) ? @drawable/bg_program_details_selected : @drawable/bg_program_details_unselected
                programDescriptionHeaderBackground = ((programDetailsStatusSelectedSectionIdProgramDescriptionHeader) ? (AppCompatResources.getDrawable(programDescriptionHeader.getContext(), R.drawable.bg_program_details_selected)) : (AppCompatResources.getDrawable(programDescriptionHeader.getContext(), R.drawable.bg_program_details_unselected)));
        }
        // 0x7f2 is the union of all program-status masks, so this block is skipped when only
        // inProgress or the details status changed.
        if ((dirtyFlags & 0x7f2L) != 0) {
            // activeQuestion feeds both the question icon (0x482) and the answer icons (0x782);
            // with a null status it stays false.
            if ((dirtyFlags & 0x782L) != 0) {
                if (programStatus != null) {
                    // read programStatus.activeQuestion
                    programStatusActiveQuestion = programStatus.isActiveQuestion();
                }
                if ((dirtyFlags & 0x482L) != 0) {
                    if(programStatusActiveQuestion) {
                            dirtyFlags |= 0x40000000000L;
                    } else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                // read !(programStatus.activeQuestion)
                programStatusActiveQuestionInverse = ((programStatusActiveQuestion) ? (false) : (true));
                // Bit 0x1000000 is set only when no question is active, and it gates the read of
                // lastQuestionAnswered below.
                if ((dirtyFlags & 0x782L) != 0) {
                    if(programStatusActiveQuestionInverse) {
                            dirtyFlags |= 0x1000000L;
                    } else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x482L) != 0) {
                    // read (programStatus.activeQuestion) ? android.view.View.VISIBLE : android.view.View.GONE
                    questionIconVisibility = ((programStatusActiveQuestion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // favourite true picks ic_star_h; false, including a null status, picks ic_star_home.
            if ((dirtyFlags & 0x422L) != 0) {
                if (programStatus != null) {
                    // read programStatus.favourite
                    programStatusFavourite = programStatus.isFavourite();
                }
                if((dirtyFlags & 0x422L) != 0) {
                    if(programStatusFavourite) {
                            dirtyFlags |= 0x400000L;
                    } else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read programStatus.favourite ? @drawable/ic_star_h : @drawable/ic_star_home
                favouriteIconSrc = ((programStatusFavourite) ? (R.drawable.ic_star_h) : (R.drawable.ic_star_home));
            }
            // notificationsEnabled true picks ic_home_push_on; false, including a null status,
            // picks ic_home_push_off.
            if ((dirtyFlags & 0x442L) != 0) {
                if (programStatus != null) {
                    // read programStatus.notificationsEnabled
                    programStatusNotificationsEnabled = programStatus.isNotificationsEnabled();
                }
                if((dirtyFlags & 0x442L) != 0) {
                    if(programStatusNotificationsEnabled) {
                            dirtyFlags |= 0x100000L;
                    } else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read programStatus.notificationsEnabled ? @drawable/ic_home_push_on : @drawable/ic_home_push_off
                notificationIconSrc = ((programStatusNotificationsEnabled) ? (R.drawable.ic_home_push_on) : (R.drawable.ic_home_push_off));
            }
            // A null status or null program leaves lastQuestion false, so the slot-2 container
            // stays visible; it is hidden only when the program reports lastQuestion true.
            if ((dirtyFlags & 0x412L) != 0) {
                if (programStatus != null) {
                    // read programStatus.program
                    programStatusProgram = programStatus.getProgram();
                }
                if (programStatusProgram != null) {
                    // read programStatus.program.lastQuestion
                    programStatusProgramLastQuestion = programStatusProgram.isLastQuestion();
                }
                if ((dirtyFlags & 0x412L) != 0) {
                    if(programStatusProgramLastQuestion) {
                            dirtyFlags |= 0x400000000L;
                    } else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // read programStatus.program.lastQuestion ? android.view.View.GONE : android.view.View.VISIBLE
                mboundView2Visibility = ((programStatusProgramLastQuestion) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // lastQuestionAnswered is read only when no question is active; otherwise it stays false,
        // which is all the AND below needs.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (programStatus != null) {
                // read programStatus.lastQuestionAnswered
                programStatusLastQuestionAnswered = programStatus.isLastQuestionAnswered();
            }
        }
        // The combined flag is recomputed under 0x782 even when the read above was skipped,
        // relying on the false defaults.
        if ((dirtyFlags & 0x782L) != 0) {
            // read !(programStatus.activeQuestion) && programStatus.lastQuestionAnswered
            programStatusLastQuestionAnsweredAndNoActiveQuestion = ((programStatusActiveQuestionInverse) ? (programStatusLastQuestionAnswered) : (false));
            if((dirtyFlags & 0x782L) != 0) {
                // Answered with no active question sets 0x40000000 and 0x10000000000 together,
                // which enables the lastQuestionOk read and its inverse below.
                if(programStatusLastQuestionAnsweredAndNoActiveQuestion) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x10000000000L;
                } else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x10040000000L) != 0) {
            if (programStatus != null) {
                // read programStatus.lastQuestionOk
                programStatusLastQuestionOk = programStatus.isLastQuestionOk();
            }
            // Only the answered case needs the inverse; otherwise it stays false, so answerKo is
            // false.
            if ((dirtyFlags & 0x10000000000L) != 0) {
                // read !(programStatus.lastQuestionOk)
                programStatusLastQuestionOkInverse = ((programStatusLastQuestionOk) ? (false) : (true));
            }
        }
        // Example: activeQuestion false, lastQuestionAnswered true and lastQuestionOk false give
        // answered true, answerOk false and answerKo true, so only the KO icon is visible; with an
        // active question both icons are gone whatever the other flags hold.
        if ((dirtyFlags & 0x782L) != 0) {
            // read answered & programStatus.lastQuestionOk
            answerOk = ((programStatusLastQuestionAnsweredAndNoActiveQuestion) ? (programStatusLastQuestionOk) : (false));
            // read answered & !(programStatus.lastQuestionOk)
            answerKo = ((programStatusLastQuestionAnsweredAndNoActiveQuestion) ? (programStatusLastQuestionOkInverse) : (false));
            if((dirtyFlags & 0x782L) != 0) {
                if(answerOk) {
                        dirtyFlags |= 0x4000000000L;
                } else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags & 0x782L) != 0) {
                if(answerKo) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            answerOkIconVisibility = ((answerOk) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            answerKoIconVisibility = ((answerKo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only for groups whose bits are set, so a change such as a favourite
        // toggle leaves the other views untouched.
        if ((dirtyFlags & 0x782L) != 0) {
            this.answerKoIcon.setVisibility(answerKoIconVisibility);
            this.answerOkIcon.setVisibility(answerOkIconVisibility);
        }
        // Header backgrounds go through the library's background adapter, and setFont receives the
        // resource string chosen above for each header.
        if ((dirtyFlags & 0x409L) != 0) {
            this.broadcasterDescription.setVisibility(broadcasterDescriptionVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.broadcasterDescriptionHeader, broadcasterDescriptionHeaderBackground);
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.broadcasterDescriptionHeader,broadcasterDescriptionHeaderFont);
            this.programDescription.setVisibility(programDescriptionVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.programDescriptionHeader, programDescriptionHeaderBackground);
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.programDescriptionHeader,programDescriptionHeaderFont);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setSrcCompat(this.favouriteIcon, favouriteIconSrc);
        }
        // Both icons share one clickable flag, the inverse of inProgress.
        if ((dirtyFlags & 0x404L) != 0) {
            this.favouriteIcon.setClickable((inProgressInverse));
            this.mboundView14.setVisibility(inProgressViewVISIBLEViewGONE);
            this.notificationIcon.setClickable((inProgressInverse));
        }
        // These three fonts never change, so they are set only on a full pass marked by 0x400: the
        // first one after construction or one after a later invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.font_semi_bold));
        }
        if ((dirtyFlags & 0x412L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setSrcCompat(this.notificationIcon, notificationIconSrc);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            this.questionIcon.setVisibility(questionIconVisibility);
        }
    }
}
