/*
 * Fills one program row in notification settings from three inputs. The program supplies the name
 * and broadcaster texts, editableNotifications decides whether the switch can be tapped, and
 * active is the switch state, forced off while editing is not allowed, which also picks the text
 * colour. Setters set one bit each in mDirtyFlags and request a rebind. executeBindings takes the
 * bits and reruns only the updates whose masks match, with bit 3 (set by invalidateAll) matching
 * all of them, and uses a local bit 0x80 so the broadcaster is read only for a non-null program.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.utils.AppDataBindingUtils;

public class ItemSettingsNotificationsProgramBindingImpl extends ItemSettingsNotificationsProgramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemSettingsNotificationsProgramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, kept here; 1 the switch, 2 the broadcaster view and 3 the
        // program name view go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingsNotificationsProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (SwitchCompat) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.broadcaster.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationsSwitch.setTag(null);
        this.programNameView.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so every view is filled once before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because masks 0xb, 0xc, 0x9 and 0x8 tested in
                // executeBindings all include it.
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
        // variable ids: 12 editableNotifications, 1 active, 36 program
        boolean variableSet = true;
        if (12 == variableId) {
            setEditableNotifications((boolean) variable);
        }
        else if (1 == variableId) {
            setActive((boolean) variable);
        }
        else if (36 == variableId) {
            setProgram((Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditableNotifications(boolean EditableNotifications) {
        this.mEditableNotifications = EditableNotifications;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setProgram(Program Program) {
        this.mProgram = Program;
        synchronized(this) {
            // Bit 2 reaches only the text updates (mask 0xc); the colours and the switch do not
            // depend on the program.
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
            // Copying and zeroing in one locked step keeps a bit set by a concurrent setter for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editableNotifications = mEditableNotifications;
        boolean active = mActive;
        Program program = mProgram;
        boolean programNotNull = false;
        String programName = null;
        String broadcasterText = null;
        String broadcasterFullName = null;
        String broadcasterFirstName = null;
        String broadcasterLastName = null;
        Broadcaster programBroadcaster = null;
        int broadcasterTextColor = 0;
        int programNameViewTextColor = 0;

        if ((dirtyFlags & 0xbL) != 0) {
                if((dirtyFlags & 0xbL) != 0) {
                    if(editableNotifications) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Runs when the program changed or on a full refresh. A null program leaves programName
        // null and does not set 0x80, so the broadcaster block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read program != null
                    programNotNull = (program) != (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(programNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if (program != null) {
                    // read program.name
                    programName = program.getName();
                }
        }
        // Entered only when this pass saw a non-null program. The broadcaster's first and last
        // names are joined with one space; for example, first "A" and last "B" give "A B".
        if ((dirtyFlags & 0x80L) != 0) {
                if (program != null) {
                    // read program.broadcaster
                    programBroadcaster = program.getBroadcaster();
                }


                if (programBroadcaster != null) {
                    // read program.broadcaster.firstName
                    broadcasterFirstName = programBroadcaster.getFirstName();
                    // read program.broadcaster.lastName
                    broadcasterLastName = programBroadcaster.getLastName();
                }


                // read ((program.broadcaster.firstName) + (" ")) + (program.broadcaster.lastName)
                broadcasterFullName = (broadcasterFirstName) + (" ") + (broadcasterLastName);
        }
        // Active only counts while editing is allowed, and both text colours follow it. With
        // editable false and active true, the switch is unchecked and both texts use
        // settings_notifications_disabled.
        if ((dirtyFlags & 0xbL) != 0) {

                    // read !editableNotifications ? false : active
                    active = ((!editableNotifications) ? (false) : (active));
                if((dirtyFlags & 0xbL) != 0) {
                    if(active) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read active ? @color/colorPrimary : @color/settings_notifications_disabled
                    broadcasterTextColor = ((active) ? (getColorFromResource(broadcaster, R.color.colorPrimary)) : (getColorFromResource(broadcaster, R.color.settings_notifications_disabled)));
                    // read active ? @color/colorPrimary : @color/settings_notifications_disabled
                    programNameViewTextColor = ((active) ? (getColorFromResource(programNameView, R.color.colorPrimary)) : (getColorFromResource(programNameView, R.color.settings_notifications_disabled)));
        }
        else {
                    // Reached when neither boolean changed and no full refresh is pending; the
                    // switch update below also requires 0xb, so this value is not applied.
                    active = false;
        }
        // A null program gives an empty broadcaster text.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read program != null ? program.broadcaster.firstName + " " + program.broadcaster.lastName : ""
                    broadcasterText = ((programNotNull) ? (broadcasterFullName) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Fonts depend on no variable and are set only on a full refresh.
            AppDataBindingUtils.setFont(this.broadcaster, this.broadcaster.getResources().getString(R.string.font_default));
            AppDataBindingUtils.setFont(this.programNameView, this.programNameView.getResources().getString(R.string.font_default));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.broadcaster.setTextColor(broadcasterTextColor);
            CompoundButtonBindingAdapter.setChecked(this.notificationsSwitch, active);
            this.programNameView.setTextColor(programNameViewTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.broadcaster, broadcasterText);
            TextViewBindingAdapter.setText(this.programNameView, programName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Clickability follows editableNotifications alone, so it is reapplied only for bit 0
            // or a full refresh, not when only active or program change.
            this.notificationsSwitch.setClickable(editableNotifications);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editableNotifications
        flag 1 (0x2L): active
        flag 2 (0x4L): program
        flag 3 (0x8L): null
    flag mapping end*/
}
