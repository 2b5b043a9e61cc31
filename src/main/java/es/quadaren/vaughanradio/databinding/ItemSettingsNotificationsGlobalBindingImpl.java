/*
 * Applies two booleans to the global notifications row. editableNotifications controls whether the
 * switch can be tapped, and active is the switch state, forced off while editing is not allowed.
 * Setters record a bit in mDirtyFlags and request a rebind. executeBindings consumes the bits and
 * redoes only the updates whose masks match, with bit 2 (set by invalidateAll) matching every
 * mask.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.utils.AppDataBindingUtils;

public class ItemSettingsNotificationsGlobalBindingImpl extends ItemSettingsNotificationsGlobalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // notifications_area is reached by its id rather than a binding tag and lands at index 3
        // of the bindings array, which is why it gets no setTag(null) below.
        sViewsWithIds.put(R.id.notifications_area, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemSettingsNotificationsGlobalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout and 1 a text view, both kept here; 2 is the switch and
        // 3 the area, both passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingsNotificationsGlobalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (SwitchCompat) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.notificationsSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is a full refresh, because masks 0x7, 0x5 and 0x4 in executeBindings
                // all contain it.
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
        // variable ids: 12 editableNotifications, 1 active
        boolean variableSet = true;
        // Id 12 and id 1 are the only variables this layout accepts; any other id returns false.
        if (12 == variableId) {
            setEditableNotifications((boolean) variable);
        }
        else if (1 == variableId) {
            setActive((boolean) variable);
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
            // Bit 0 reaches the clickable update (mask 0x5) and the checked and colour update
            // (mask 0x7).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            // Bit 1 reaches only the checked and colour update, since clickability does not depend
            // on active.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Copy and reset under the lock, so a setter that runs during this pass leaves its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editableNotifications = mEditableNotifications;
        boolean active = mActive;
        int notificationsSwitchTextColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if((dirtyFlags & 0x7L) != 0) {
                    if(editableNotifications) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // Active only counts while editing is allowed. With editable false and active true, active
        // becomes false and the switch shows unchecked in settings_notifications_disabled; with
        // both true it shows checked in colorPrimary.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read !editableNotifications ? false : active
                    active = ((!editableNotifications) ? (false) : (active));
                if((dirtyFlags & 0x7L) != 0) {
                    if(active) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read active ? @color/colorPrimary : @color/settings_notifications_disabled
                notificationsSwitchTextColor = ((active) ? (getColorFromResource(notificationsSwitch, R.color.colorPrimary)) : (getColorFromResource(notificationsSwitch, R.color.settings_notifications_disabled)));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Fonts depend on neither variable, so they are set only on a full refresh.
            AppDataBindingUtils.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.font_default));
            AppDataBindingUtils.setFont(this.notificationsSwitch, this.notificationsSwitch.getResources().getString(R.string.font_default));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With editableNotifications false the switch ignores taps, while its checked state
            // still follows the computed value.
            this.notificationsSwitch.setClickable(editableNotifications);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notificationsSwitch, active);
            this.notificationsSwitch.setTextColor(notificationsSwitchTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editableNotifications
        flag 1 (0x2L): active
        flag 2 (0x4L): null
    flag mapping end*/
}
