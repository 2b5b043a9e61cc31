/*
 * Renders a settings list made of three fixed rows (user, support, global notifications switch)
 * followed by one notification-switch row per program. getItemViewType maps positions 0–2 to their
 * own view types and every later position to the program type. onCreateViewHolder inflates the
 * layout for that type, and the holder wraps it in a data binding. onBindViewHolder casts that
 * binding according to the type and fills it from UserData, SettingsData and mPrograms. Row clicks
 * and user-made switch toggles all go to the one OnRecyclerViewItemListener with the adapter
 * position and view id. The setters only replace state and notify nothing, so rows already on
 * screen keep their old values until the caller notifies the adapter.
 */
package es.quadaren.vaughanradio.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.SettingsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.ItemSettingsNotificationsGlobalBinding;
import es.quadaren.vaughanradio.databinding.ItemSettingsNotificationsProgramBinding;
import es.quadaren.vaughanradio.databinding.ItemSettingsSupportBinding;
import es.quadaren.vaughanradio.databinding.ItemSettingsUserBinding;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.ui.listeners.OnRecyclerViewItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the user settings.
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ItemSettingsViewHolder> {

    /**
     * The first three values equal the positions of the fixed rows, which getItemViewType relies
     * on by returning the position itself as the type.
     */
    private static final int VIEW_TYPE_ITEM_USER = 0;
    private static final int VIEW_TYPE_ITEM_SUPPORT = 1;
    private static final int VIEW_TYPE_ITEM_NOTIFICATIONS_GLOBAL = 2;
    private static final int VIEW_TYPE_ITEM_NOTIFICATIONS_PROGRAM = 3;

    /**
     * Fixed number of items present in the list.
     */
    public static final int FIXED_ITEMS_SIZE = 3;

    /**
     * Shared by every row type; positions passed to it are adapter positions, so for program rows
     * they are offset by FIXED_ITEMS_SIZE from the index in mPrograms.
     */
    private OnRecyclerViewItemListener mClickListener;
    /**
     * Starts empty, so the list shows just the three fixed rows until setPrograms is called.
     */
    private List<Program> mPrograms = new ArrayList<>();
    /**
     * Applied to both kinds of notification row on every bind; defaults to true.
     */
    private boolean mEditableNotifications = true;

    /**
     * Constructor.
     *
     * @param listener The click listener to set for the list items.
     */
    public SettingsAdapter(OnRecyclerViewItemListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public ItemSettingsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Get current layout type and inflate it.
        int layoutId;
        // The default branch covers VIEW_TYPE_ITEM_NOTIFICATIONS_PROGRAM, the only type returned
        // for positions past the fixed rows.
        switch (viewType) {
            case VIEW_TYPE_ITEM_USER:
                layoutId = R.layout.item_settings_user;
                break;
            case VIEW_TYPE_ITEM_SUPPORT:
                layoutId = R.layout.item_settings_support;
                break;
            case VIEW_TYPE_ITEM_NOTIFICATIONS_GLOBAL:
                layoutId = R.layout.item_settings_notifications_global;
                break;
            default:
                layoutId = R.layout.item_settings_notifications_program;
        }

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup,
                false);
        return new ItemSettingsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemSettingsViewHolder
            holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ITEM_USER) {
            ItemSettingsUserBinding binding = (ItemSettingsUserBinding) holder.getBinding();
            // When nobody is signed in, the layout receives a null user.
            binding.setUser(UserData.isUserAuthenticated() ? UserData.getUser() : null);
            binding.personalArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it stays correct after rows move; it is -1 (NO_POSITION) if the holder has
                    // been removed.
                    mClickListener.onItemClick(null, view, holder.getAdapterPosition(),
                            view.getId());
                }
            });
            binding.executePendingBindings();
        } else if (viewType == VIEW_TYPE_ITEM_SUPPORT) {
            ItemSettingsSupportBinding binding =
                    (ItemSettingsSupportBinding) holder.getBinding();
            binding.supportContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onItemClick(null, view, holder.getAdapterPosition(),
                            view.getId());
                }
            });
            binding.executePendingBindings();
        } else if (viewType == VIEW_TYPE_ITEM_NOTIFICATIONS_GLOBAL) {
            ItemSettingsNotificationsGlobalBinding binding =
                    (ItemSettingsNotificationsGlobalBinding) holder.getBinding();
            binding.setActive(SettingsData.areNotificationsEnabledForAllPrograms());
            binding.setEditableNotifications(mEditableNotifications);
            // executePendingBindings runs after this listener is attached, so applying the bound
            // checked state can fire onCheckedChanged; the isPressed check drops those
            // programmatic changes and forwards only toggles made by touch.
            binding.notificationsSwitch.setOnCheckedChangeListener(new CompoundButton
                    .OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (compoundButton.isPressed()) {
                        mClickListener.onItemClick(null, compoundButton,
                                holder.getAdapterPosition(), compoundButton.getId());
                    }
                }
            });
            binding.executePendingBindings();
        } else {
            ItemSettingsNotificationsProgramBinding binding =
                    (ItemSettingsNotificationsProgramBinding) holder.getBinding();
            // Program rows sit after the fixed rows, e.g. position 5 reads mPrograms index 2.
            Program program = mPrograms.get(position - FIXED_ITEMS_SIZE);
            boolean activeNotification =
                    SettingsData.areNotificationsEnabledForProgram(program.getId());
            binding.setProgram(program);
            binding.setActive(activeNotification);
            binding.setEditableNotifications(mEditableNotifications);
            binding.notificationsSwitch.setOnCheckedChangeListener(new CompoundButton
                    .OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (compoundButton.isPressed()) {
                        mClickListener.onItemClick(null, compoundButton,
                                holder.getAdapterPosition(), compoundButton.getId());
                    }
                }
            });
            binding.executePendingBindings();
        }

    }

    @Override
    public int getItemCount() {
        // For example, 4 programs give 7 rows.
        return mPrograms.size() + FIXED_ITEMS_SIZE;
    }

    /**
     * Sets whether the notifications are currently editable.
     *
     * @param editableNotifications The new editable state.
     */
    public void setEditableNotifications(boolean editableNotifications) {
        this.mEditableNotifications = editableNotifications;
    }

    /**
     * Sets the programs to show.
     *
     * @param programs The new programs for the adapter.
     */
    public void setPrograms(List<Program> programs) {
        // Keeps the reference it is given.
        this.mPrograms = programs;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 gives type 1 (support); position 7 gives type 3 (program).
        return position >= FIXED_ITEMS_SIZE ? VIEW_TYPE_ITEM_NOTIFICATIONS_PROGRAM : position;
    }

    public class ItemSettingsViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public ItemSettingsViewHolder(View view) {
            super(view);
            // The binding's concrete class depends on which layout was inflated; onBindViewHolder
            // casts it to the class matching the row's type.
            mBinding = DataBindingUtil.bind(view);
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }
    }
}
