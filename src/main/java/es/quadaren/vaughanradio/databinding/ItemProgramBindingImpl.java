/*
 * Keeps one program row in sync with three inputs: a program, a today flag and a show-all-info
 * flag. Each setter stores its value, sets its dirty bit and schedules a rebind, and
 * executeBindings refreshes only the views whose inputs changed. The program supplies the name,
 * favourite icon, broadcaster name and avatar, schedule days and times. showAllInfo toggles the
 * visibility of the favourite icon and both schedule views. A marker view appears only when today
 * is set and the program reports itself current. Inside executeBindings the local flag word is
 * widened with extra bits that record which branch each condition took, so only the fields a
 * branch needs are read.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public class ItemProgramBindingImpl extends ItemProgramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views need only an id lookup, at slots 8 and 9 of the ten-slot array, and
        // executeBindings never touches them.
        sViewsWithIds.put(R.id.program_container, 8);
        sViewsWithIds.put(R.id.program_name_layout, 9);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.view.View mboundView7;

    public ItemProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots: the root frame at 0, the bound views at 1 to 7, and the
        // id-mapped container and name layout at 8 and 9. The private constructor casts each slot
        // into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Drops the tags that the bound views were located by during mapping.
        this.broadcasterAvatar.setTag(null);
        this.favouriteIcon.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.programItem.setTag(null);
        this.programNameView.setTag(null);
        this.programScheduleDays.setTag(null);
        this.programScheduleTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet everything refreshes, because 0x8 is contained in the masks
                // 0x9, 0xc and 0xe. It therefore triggers every computation and, through the
                // derived bits, every view update.
                mDirtyFlags = 0x8L;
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
        // The ids match those each setter notifies. Both flag ids unbox the Object, so they need a
        // non-null Boolean: a null throws NullPointerException and any other type throws
        // ClassCastException. Unknown ids return false.
        if (52 == variableId) {
            setShowAllInfo((boolean) variable);
        }
        else if (58 == variableId) {
            setToday((boolean) variable);
        }
        else if (36 == variableId) {
            setProgram((es.quadaren.vaughanradio.models.programs.Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowAllInfo(boolean ShowAllInfo) {
        this.mShowAllInfo = ShowAllInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, while the view update waits for the scheduled
        // rebind. Bits set by several setters before that rebind runs are handled in a single
        // pass.
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setToday(boolean Today) {
        this.mToday = Today;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setProgram(@Nullable es.quadaren.vaughanradio.models.programs.Program Program) {
        this.mProgram = Program;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // The snapshot and clear happen under the lock, so a setter that runs during this pass
            // sets its bit on the fresh word and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when a branch is skipped. For example,
        // programCurrent stays false unless today is true and the program is non-null.
        int androidxDatabindingViewDataBindingSafeUnboxShowAllInfo = 0;
        boolean showAllInfo = mShowAllInfo;
        boolean today = mToday;
        es.quadaren.vaughanradio.models.programs.Program program = mProgram;
        boolean androidxDatabindingViewDataBindingSafeUnboxProgramNull = false;
        boolean todayProgramCurrent = false;
        int mboundView7Visibility = 0;
        es.quadaren.vaughanradio.models.programs.Broadcaster programBroadcaster = null;
        java.lang.String programBroadcasterLastName = null;
        java.lang.String programBroadcasterFirstName = null;
        java.lang.String programBroadcasterFullName = null;
        java.lang.String programBroadcasterAvatarPath = null;
        java.lang.String programBroadcasterUpdatedAt = null;
        java.lang.String programFinishingTime = null;
        java.lang.String programStartingTime = null;
        java.lang.String programScheduleTimeText = null;
        java.lang.String programName = null;
        boolean programFavourite = false;
        int programFavouriteDrawable = 0;
        boolean programCurrent = false;

        // 0x9 means showAllInfo changed or a full bind is due. The flag's value is recorded as
        // 0x20 for true or 0x10 for false, and is then mapped to VISIBLE or GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(showAllInfo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ShowAllInfo) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowAllInfo = (androidx.databinding.ViewDataBinding.safeUnbox(showAllInfo)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // 0xe means today, the program or a full bind changed. Today true marks 0x20000, which
        // later gates the read of program.current. Today false marks 0x10000 and leaves
        // programCurrent false without touching the program.
        if ((dirtyFlags & 0xeL) != 0) {
            if((dirtyFlags & 0xeL) != 0) {
                if(today) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // 0xc means the program changed or a full bind is due. With a null program the name stays
        // null and favourite stays false, so the icon falls back to ic_star_home.
        if ((dirtyFlags & 0xcL) != 0) {



                if (program != null) {
                    // read program.name
                    programName = program.getName();
                    // read program.favourite
                    programFavourite = program.isFavourite();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(programFavourite) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read program != null
                androidxDatabindingViewDataBindingSafeUnboxProgramNull = (program != null);
            // Program presence selects one of two bit sets. A non-null program adds 0x200 (avatar
            // path), 0x800 (schedule times), 0x2000 (broadcaster names) and 0x8000 (updatedAt),
            // and the block below uses these to decide what to read. A null program adds 0x100,
            // 0x400, 0x1000 and 0x4000 instead, so those reads are skipped and the fallbacks under
            // 0xc apply.
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxProgramNull) {
                        dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                }
            }


                // read program.favourite ? @drawable/ic_star_h : @drawable/ic_star_home
                programFavouriteDrawable = (programFavourite) ? (R.drawable.ic_star_h) : (R.drawable.ic_star_home);
        }
        // 0x2aa00 is the union of 0x20000 (today true) and the four non-null-program bits, so this
        // block runs only when something must be read from the program.
        if ((dirtyFlags & 0x2aa00L) != 0) {



                // The schedule text joins the start and finish times with one space; for example,
                // "10:00" and "11:00" give "10:00 11:00".
                if ((dirtyFlags & 0x800L) != 0) {

                        if (program != null) {
                            // read program.finishingTime
                            programFinishingTime = program.getFinishingTime();
                            // read program.startingTime
                            programStartingTime = program.getStartingTime();
                        }


                        // read program.startingTime + " " + program.finishingTime
                        programScheduleTimeText = programStartingTime + " " + programFinishingTime;
                }
                // This is reached only with today true. The current flag is reread even when only
                // today changed, because the marker depends on both values.
                if ((dirtyFlags & 0x20000L) != 0) {

                        if (program != null) {
                            // read program.current
                            programCurrent = program.isCurrent();
                        }
                }
            // 0xa200 is the union of the avatar, name and updatedAt bits, which are always set
            // together for a non-null program. The broadcaster is therefore fetched once and
            // shared by the three reads below.
            if((dirtyFlags & 0xa200L) != 0) {



                    if (program != null) {
                        // read program.broadcaster
                        programBroadcaster = program.getBroadcaster();
                    }

                    if ((dirtyFlags & 0x2000L) != 0) {

                            if (programBroadcaster != null) {
                                // read program.broadcaster.lastName
                                programBroadcasterLastName = programBroadcaster.getLastName();
                                // read program.broadcaster.firstName
                                programBroadcasterFirstName = programBroadcaster.getFirstName();
                            }


                            // read program.broadcaster.firstName + " " + program.broadcaster.lastName
                            programBroadcasterFullName = programBroadcasterFirstName + " " + programBroadcasterLastName;
                    }
                    if ((dirtyFlags & 0x200L) != 0) {

                            if (programBroadcaster != null) {
                                // read program.broadcaster.avatarPath
                                programBroadcasterAvatarPath = programBroadcaster.getAvatarPath();
                            }
                    }
                    if ((dirtyFlags & 0x8000L) != 0) {

                            if (programBroadcaster != null) {
                                // read program.broadcaster.updatedAt
                                programBroadcasterUpdatedAt = programBroadcaster.getUpdatedAt();
                            }
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // without a program the texts are cleared and no avatar is shown
                programBroadcasterAvatarPath = (androidxDatabindingViewDataBindingSafeUnboxProgramNull) ? (programBroadcasterAvatarPath) : (null);
                programScheduleTimeText = (androidxDatabindingViewDataBindingSafeUnboxProgramNull) ? (programScheduleTimeText) : ("");
                programBroadcasterFullName = (androidxDatabindingViewDataBindingSafeUnboxProgramNull) ? (programBroadcasterFullName) : ("");
                programBroadcasterUpdatedAt = (androidxDatabindingViewDataBindingSafeUnboxProgramNull) ? (programBroadcasterUpdatedAt) : (null);
        }
        // If today is false, the result is false without consulting programCurrent. For example,
        // today true with a current program gives VISIBLE, and every other combination gives GONE.
        if ((dirtyFlags & 0xeL) != 0) {

                // read today && program.current
                todayProgramCurrent = (today) ? (programCurrent) : (false);
            if((dirtyFlags & 0xeL) != 0) {
                if(todayProgramCurrent) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read today && program.current ? View.VISIBLE : View.GONE
                mboundView7Visibility = (todayProgramCurrent) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Runs on a program change or a full bind. setBroadcasterScheduleDays receives the whole
        // program, which may be null.
        if ((dirtyFlags & 0xcL) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setBroadcasterAvatar(this.broadcasterAvatar, programBroadcasterAvatarPath, programBroadcasterUpdatedAt);
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setSrcCompat(this.favouriteIcon, programFavouriteDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, programBroadcasterFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programNameView, programName);
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setBroadcasterScheduleDays(this.programScheduleDays, program);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programScheduleTime, programScheduleTimeText);
        }
        // showAllInfo drives the same visibility for all three views, while the broadcaster name,
        // program name and avatar keep their visibility whatever the flag is.
        if ((dirtyFlags & 0x9L) != 0) {

            this.favouriteIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowAllInfo);
            this.programScheduleDays.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowAllInfo);
            this.programScheduleTime.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowAllInfo);
        }
        // The fonts depend on no input, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView2, mboundView2.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.programNameView, programNameView.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.programScheduleDays, programScheduleDays.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.programScheduleTime, programScheduleTime.getResources().getString(R.string.font_default));
        }
        // Covers today-only changes as well as program changes, since the marker depends on both.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView7.setVisibility(mboundView7Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showAllInfo
        flag 1 (0x2L): today
        flag 2 (0x4L): program
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
