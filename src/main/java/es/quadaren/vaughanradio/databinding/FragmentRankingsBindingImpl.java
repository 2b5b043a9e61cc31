/*
 * Keeps the rankings screen in step with four values (a selected switch id, progress, auth state
 * and data presence) and with the included forbidden-view binding. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * snapshots and clears those bits, then updates only the views whose inputs changed. Bit 0x20
 * means a full refresh: invalidateAll sets it and the constructor calls invalidateAll, so the
 * first pass applies every value. authData is also pushed into forbiddenView, whose own pending
 * bindings run at the end of each pass.
 */
package es.quadaren.vaughanradio.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.utils.AppDataBindingUtils;

public class FragmentRankingsBindingImpl extends FragmentRankingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 11 of the 14-slot bindings array receives the binding of the included
        // layout_forbidden rather than a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_forbidden"},
            new int[] {11},
            new int[] {es.quadaren.vaughanradio.R.layout.layout_forbidden});
        // Views that have an id but no expression: appbarlayout goes to slot 12 and toolbar to
        // slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(es.quadaren.vaughanradio.R.id.appbarlayout, 12);
        sViewsWithIds.put(es.quadaren.vaughanradio.R.id.toolbar, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The ProgressBar in slot 10 is shown only while inProgress is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    /**
     * The scroll container in slot 8 takes its visibility from withData, after authData has been
     * taken into account.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView8;

    /**
     * mapBindings walks the root view and fills a 14-element array. The private constructor then
     * reads that array by slot number.
     */
    public FragmentRankingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 reserves observer slot 0 for forbiddenView, which onFieldChange
     * matches on.
     */
    private FragmentRankingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (es.quadaren.vaughanradio.databinding.LayoutForbiddenBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        // Registers the included binding as local field 0, so its property changes reach
        // onFieldChange.
        setContainedBinding(this.forbiddenView);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each bound view. The same step follows
        // for every other bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (androidx.core.widget.NestedScrollView) bindings[8];
        this.mboundView8.setTag(null);
        this.noRankingUsersView.setTag(null);
        this.programDropdown.setTag(null);
        this.rankingGlobalSwitch.setTag(null);
        this.rankingTodaySwitch.setTag(null);
        this.rankingWeeklySwitch.setTag(null);
        this.recyclerview.setTag(null);
        this.switchRankingDaily.setTag(null);
        // Links the root view back to this binding, so the library can look the binding up from
        // that view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pass writes every view instead
        // of waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 is enough without OR-ing in the setter bits, because every update
                // block in executeBindings tests a mask that contains 0x20.
                mDirtyFlags = 0x20L;
        }
        // Also refreshes the included layout, because its state is not covered by this binding's
        // flags.
        forbiddenView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flags or the included binding still need a
        // pass.
        if (forbiddenView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the library ids to setters: 49 is selected, 20 is inProgress, 4 is authData and 63
        // is withData. These match the ids the setters pass to notifyPropertyChanged. A null value
        // for any of these ids fails when it is unboxed. Unknown ids change nothing and return
        // false.
        if (49 == variableId) {
            setSelected((Integer) variable);
        }
        else if (20 == variableId) {
            setInProgress((Boolean) variable);
        }
        else if (4 == variableId) {
            setAuthData((Boolean) variable);
        }
        else if (63 == variableId) {
            setWithData((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelected(int Selected) {
        // The field is written before the dirty bit is set. Bits 0x2, 0x4, 0x8 and 0x10 belong to
        // selected, inProgress, authData and withData respectively.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners first, then asks for a rebind, which runs executeBindings later
        // rather than right away.
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setInProgress(boolean InProgress) {
        this.mInProgress = InProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setAuthData(boolean AuthData) {
        this.mAuthData = AuthData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setWithData(boolean WithData) {
        this.mWithData = WithData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so it follows the same lifecycle as
        // this binding.
        forbiddenView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, forbiddenView, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeForbiddenView((es.quadaren.vaughanradio.databinding.LayoutForbiddenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForbiddenView(es.quadaren.vaughanradio.databinding.LayoutForbiddenBinding ForbiddenView, int fieldId) {
        // fieldId 0 is the id the library uses for a change of all properties. It sets bit 0x1,
        // which no mask in executeBindings tests, so the bit only keeps hasPendingBindings true
        // until the next pass clears the flags.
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
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock. A setter called during this pass therefore
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read once, outside the lock, so every view in this pass uses the same
        // snapshot.
        int selected = mSelected;
        boolean inProgress = mInProgress;
        boolean authData = mAuthData;
        boolean withData = mWithData;
        String rankingGlobalSwitchSelectedRankingGlobalSwitchRankingGlobalSwitchStrstringfont_semi_boldRankingGlobalSwitchStrstringfont_default = null;
        int rankingWeeklySwitchSelectedRankingWeeklySwitchColorTextColorWithBgColorColorPrimary = 0;
        Drawable rankingWeeklySwitchSelectedBgBgRankingSwitchMiddleSelectedBgBgRankingSwitchMiddle = null;
        String rankingTodaySwitchSelectedRankingTodaySwitchStrstringfont_semi_boldRankingTodaySwitchStrstringfont_default = null;
        int rankingGlobalSwitchSelectedColorRankingGlobalSwitchColorTextColorWithBgColorColorPrimary = 0;
        int rankingTodaySwitchSelectedRankingTodaySwitchColorTextColorWithBgColorColorPrimary = 0;
        int inProgressViewVisibleView0 = 0;
        Drawable rankingTodaySwitchSelectedRankingTodaySwitchGetDrawableRankingTodaySwitchContextDrawableBgBgRankingSwitchRightSelectedRankingTodaySwitchGetDrawableRankingTodaySwitchContextDrawableBgBgRankingSwitchRight = null;
        Drawable rankingGlobalSwitchSelectedBgBgRankingSwitchLeftSelectedBgBgRankingSwitchLeftRankingGlobalSwitchGetDrawableRankingGlobalSwitchContextDrawableBgBgRankingSwitchLeft = null;
        String rankingWeeklySwitchSelectedRankingWeeklySwitchStrstringfont_semi_boldRankingWeeklySwitchStrstringfont_default = null;
        int authDataViewGONEViewVISIBLE = 0;
        int authDataViewVISIBLEViewGONE = 0;
        boolean notAuthData = false;
        int withDataViewGONEViewVISIBLE = 0;

        // Runs when selected changed or on a full refresh. For example, if selected equals
        // R.id.ranking_today_switch, the today switch gets the right_selected background, the
        // semi-bold font and text_color_with_bg. The global and weekly switches get their plain
        // left and middle backgrounds, the default font and colorPrimary.
        if ((dirtyFlags & 0x22L) != 0) {
            boolean rankingGlobalSwitchSelected = (selected) == (R.id.ranking_global_switch);
            boolean rankingTodaySwitchSelected = (selected) == (R.id.ranking_today_switch);
            boolean rankingWeeklySwitchSelected = (selected) == (R.id.ranking_weekly_switch);
            // The extra bits OR-ed here and in the later blocks change only the local dirtyFlags
            // copy. The view updates below test only the low masks.
            if(rankingGlobalSwitchSelected) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000000L;
            }
            if(rankingTodaySwitchSelected) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x4000000L;
            }
            if(rankingWeeklySwitchSelected) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
            }

            // read ranking_global_switch.selected ? @color/text_color_with_bg : @color/colorPrimary
            rankingGlobalSwitchSelectedColorRankingGlobalSwitchColorTextColorWithBgColorColorPrimary = ((rankingGlobalSwitchSelected) ? (getColorFromResource(rankingGlobalSwitch, R.color.text_color_with_bg)) : (getColorFromResource(rankingGlobalSwitch, R.color.colorPrimary)));
            // read ranking_global_switch.selected ? @string/font_semi_bold : @string/font_default
            rankingGlobalSwitchSelectedRankingGlobalSwitchRankingGlobalSwitchStrstringfont_semi_boldRankingGlobalSwitchStrstringfont_default = ((rankingGlobalSwitchSelected) ? (rankingGlobalSwitch.getResources().getString(R.string.font_semi_bold)) : (rankingGlobalSwitch.getResources().getString(R.string.font_default)));
            // read ranking_global_switch.selected ? @drawable/bg_ranking_switch_left_selected : @drawable/bg_ranking_switch_left
            rankingGlobalSwitchSelectedBgBgRankingSwitchLeftSelectedBgBgRankingSwitchLeftRankingGlobalSwitchGetDrawableRankingGlobalSwitchContextDrawableBgBgRankingSwitchLeft = AppCompatResources.getDrawable(rankingGlobalSwitch.getContext(), ((rankingGlobalSwitchSelected) ? (R.drawable.bg_ranking_switch_left_selected) : (R.drawable.bg_ranking_switch_left)));
            // read ranking_today_switch.selected ? @string/font_semi_bold : @string/font_default
            rankingTodaySwitchSelectedRankingTodaySwitchStrstringfont_semi_boldRankingTodaySwitchStrstringfont_default = ((rankingTodaySwitchSelected) ? (rankingTodaySwitch.getResources().getString(R.string.font_semi_bold)) : (rankingTodaySwitch.getResources().getString(R.string.font_default)));
            // read ranking_today_switch.selected ? @color/text_color_with_bg : @color/colorPrimary
            rankingTodaySwitchSelectedRankingTodaySwitchColorTextColorWithBgColorColorPrimary = ((rankingTodaySwitchSelected) ? (getColorFromResource(rankingTodaySwitch, R.color.text_color_with_bg)) : (getColorFromResource(rankingTodaySwitch, R.color.colorPrimary)));
            // read ranking_today_switch.selected ? @drawable/bg_ranking_switch_right_selected : @drawable/bg_ranking_switch_right
            rankingTodaySwitchSelectedRankingTodaySwitchGetDrawableRankingTodaySwitchContextDrawableBgBgRankingSwitchRightSelectedRankingTodaySwitchGetDrawableRankingTodaySwitchContextDrawableBgBgRankingSwitchRight = ((rankingTodaySwitchSelected) ? (AppCompatResources.getDrawable(rankingTodaySwitch.getContext(), R.drawable.bg_ranking_switch_right_selected)) : (AppCompatResources.getDrawable(rankingTodaySwitch.getContext(), R.drawable.bg_ranking_switch_right)));
            // read ranking_weekly_switch.selected ? @string/font_semi_bold : @string/font_default
            rankingWeeklySwitchSelectedRankingWeeklySwitchStrstringfont_semi_boldRankingWeeklySwitchStrstringfont_default = rankingWeeklySwitch.getResources().getString((rankingWeeklySwitchSelected) ? (R.string.font_semi_bold) : (R.string.font_default));
            // read ranking_weekly_switch.selected ? @drawable/bg_ranking_switch_middle_selected : @drawable/bg_ranking_switch_middle
            rankingWeeklySwitchSelectedBgBgRankingSwitchMiddleSelectedBgBgRankingSwitchMiddle = AppCompatResources.getDrawable(rankingWeeklySwitch.getContext(), ((rankingWeeklySwitchSelected) ? (R.drawable.bg_ranking_switch_middle_selected) : (R.drawable.bg_ranking_switch_middle)));
            // read ranking_weekly_switch.selected ? @color/text_color_with_bg : @color/colorPrimary
            rankingWeeklySwitchSelectedRankingWeeklySwitchColorTextColorWithBgColorColorPrimary = ((rankingWeeklySwitchSelected) ? (getColorFromResource(rankingWeeklySwitch, R.color.text_color_with_bg)) : (getColorFromResource(rankingWeeklySwitch, R.color.colorPrimary)));
        }
        // In Android, 0 is View.VISIBLE and 8 is View.GONE. The progress bar is visible exactly
        // while inProgress is true.
        if((dirtyFlags & 0x24L) != 0) {
            if(inProgress) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            // read inProgress ? View.VISIBLE : View.GONE
            inProgressViewVisibleView0 = ((inProgress) ? (0) : (8));
        }
        // Mask 0x38 covers authData, withData or a full refresh. The nested 0x28 checks limit the
        // auth-driven visibilities to passes where authData itself changed or everything is
        // refreshed.
        if((dirtyFlags & 0x38L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                if(authData) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            // notAuthData is computed whenever either value changes, because the withData rule
            // below depends on it.
            notAuthData = !authData;
            if(notAuthData) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            // With authData true, the dropdown, the list and the switch row are visible and the
            // text view in slot 1 is gone. With authData false, the reverse holds.
            if((dirtyFlags & 0x28L) != 0) {
                // read authData ? View.VISIBLE : View.GONE
                authDataViewVISIBLEViewGONE = ((authData) ? (0) : (8));
                // read authData ? View.GONE : View.VISIBLE
                authDataViewGONEViewVISIBLE = ((authData) ? (8) : (0));
            }
        }
        if((dirtyFlags & 0x38L) != 0) {
            // without auth data the empty view stays hidden, as it does with data
            if(notAuthData) {
                    // Only the local copy is overridden, so mWithData and getWithData keep the
                    // stored value. For example, authData true with withData false gives 0 and
                    // shows slot 8, while authData false with withData false gives 8 and hides it.
                    withData = true;
            }
            if(withData) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
            // read withData ? View.GONE : View.VISIBLE
            withDataViewGONEViewVISIBLE = ((withData) ? (8) : (0));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The included binding gets authData before executeBindingsOn runs at the end of this
            // pass, so its pass sees the new value.
            this.forbiddenView.setAuthData(authData);
            this.mboundView1.setVisibility(authDataViewGONEViewVISIBLE);
            this.programDropdown.setVisibility(authDataViewVISIBLEViewGONE);
            this.recyclerview.setVisibility(authDataViewVISIBLEViewGONE);
            this.switchRankingDaily.setVisibility(authDataViewVISIBLEViewGONE);
        }
        // These two fonts are fixed values, so they are applied only on a full refresh (bit 0x20
        // on its own).
        if ((dirtyFlags & 0x20L) != 0) {
            AppDataBindingUtils.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.font_default));
            AppDataBindingUtils.setFont(this.noRankingUsersView, this.noRankingUsersView.getResources().getString(R.string.font_semi_bold));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView10.setVisibility(inProgressViewVisibleView0);
        }
        // Uses the same 0x38 mask as the block that computed the value, so the scroll container is
        // never set from the default 0.
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView8.setVisibility(withDataViewGONEViewVISIBLE);
        }
        // All three switches are restyled together, because changing selected can deselect one
        // switch and select another.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapter.setBackground(this.rankingGlobalSwitch, rankingGlobalSwitchSelectedBgBgRankingSwitchLeftSelectedBgBgRankingSwitchLeftRankingGlobalSwitchGetDrawableRankingGlobalSwitchContextDrawableBgBgRankingSwitchLeft);
            AppDataBindingUtils.setFont(this.rankingGlobalSwitch, rankingGlobalSwitchSelectedRankingGlobalSwitchRankingGlobalSwitchStrstringfont_semi_boldRankingGlobalSwitchStrstringfont_default);
            this.rankingGlobalSwitch.setTextColor(rankingGlobalSwitchSelectedColorRankingGlobalSwitchColorTextColorWithBgColorColorPrimary);
            ViewBindingAdapter.setBackground(this.rankingTodaySwitch, rankingTodaySwitchSelectedRankingTodaySwitchGetDrawableRankingTodaySwitchContextDrawableBgBgRankingSwitchRightSelectedRankingTodaySwitchGetDrawableRankingTodaySwitchContextDrawableBgBgRankingSwitchRight);
            AppDataBindingUtils.setFont(this.rankingTodaySwitch, rankingTodaySwitchSelectedRankingTodaySwitchStrstringfont_semi_boldRankingTodaySwitchStrstringfont_default);
            this.rankingTodaySwitch.setTextColor(rankingTodaySwitchSelectedRankingTodaySwitchColorTextColorWithBgColorColorPrimary);
            ViewBindingAdapter.setBackground(this.rankingWeeklySwitch, rankingWeeklySwitchSelectedBgBgRankingSwitchMiddleSelectedBgBgRankingSwitchMiddle);
            AppDataBindingUtils.setFont(this.rankingWeeklySwitch, rankingWeeklySwitchSelectedRankingWeeklySwitchStrstringfont_semi_boldRankingWeeklySwitchStrstringfont_default);
            this.rankingWeeklySwitch.setTextColor(rankingWeeklySwitchSelectedRankingWeeklySwitchColorTextColorWithBgColorColorPrimary);
        }
        // Runs the included binding's pending updates on every pass, after this binding's own
        // views are set.
        executeBindingsOn(forbiddenView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
