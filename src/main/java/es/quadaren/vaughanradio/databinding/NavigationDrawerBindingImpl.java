/*
 * Binds the navigation drawer views to a NavigationDrawerStatus using a long of dirty bits.
 * Setters and change callbacks only set bits under the object lock and request a rebind.
 * executeBindings later snapshots and clears those bits, then updates only the views whose bits
 * are set: logout visibility from loggedIn, the feedback badge from feedbackQuestions, and the
 * status pushed into all nine section bindings. The fixed ids, names and icons of the sections are
 * written only when the invalidate-all bit is set. Each child binding is invalidated, queried,
 * given the lifecycle owner and executed along with this one.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NavigationDrawerBindingImpl extends NavigationDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve view slots in all. Index 1, the inner LinearLayout, holds the nine
        // item_nav_drawer includes at slots 3 to 11, and the constructor reads the sections from
        // those slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_nav_drawer", "item_nav_drawer", "item_nav_drawer", "item_nav_drawer", "item_nav_drawer", "item_nav_drawer", "item_nav_drawer", "item_nav_drawer", "item_nav_drawer"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {es.quadaren.vaughanradio.R.layout.item_nav_drawer, es.quadaren.vaughanradio.R.layout.item_nav_drawer, es.quadaren.vaughanradio.R.layout.item_nav_drawer,
                es.quadaren.vaughanradio.R.layout.item_nav_drawer, es.quadaren.vaughanradio.R.layout.item_nav_drawer, es.quadaren.vaughanradio.R.layout.item_nav_drawer,
                es.quadaren.vaughanradio.R.layout.item_nav_drawer, es.quadaren.vaughanradio.R.layout.item_nav_drawer, es.quadaren.vaughanradio.R.layout.item_nav_drawer});
        // No views are looked up by id, so mapBindings fills the slots only from tagged views and
        // includes.
        sViewsWithIds = null;
    }
    /**
     * Root NestedScrollView from slot 0; it is kept so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public NavigationDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 12-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count, matching ids 0 to 9 in onFieldChange. The slot order is
        // radio 3, promotions 4, favourites 5, schedule 6, podcasts 7, questions 8, feedback 9,
        // rankings 10 and settings 11, so swapping an argument here attaches the wrong row to a
        // field.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[2]
            , (es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) bindings[5]
            , (es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) bindings[9]
            , (es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) bindings[7]
            , (es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) bindings[4]
            , (es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) bindings[8]
            , (es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) bindings[3]
            , (es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) bindings[10]
            , (es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) bindings[6]
            , (es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) bindings[11]
            );
        // The binding tags are cleared once mapBindings has used them to locate these views.
        this.logout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes each section a child of this binding, so a rebind requested by a section is routed
        // through this one.
        setContainedBinding(this.sectionFavourites);
        setContainedBinding(this.sectionFeedback);
        setContainedBinding(this.sectionPodcasts);
        setContainedBinding(this.sectionPromotions);
        setContainedBinding(this.sectionQuestions);
        setContainedBinding(this.sectionRadio);
        setContainedBinding(this.sectionRankings);
        setContainedBinding(this.sectionSchedule);
        setContainedBinding(this.sectionSettings);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // At this point mDirtyFlags still holds its all-ones initial value; invalidateAll narrows
        // it to the invalidate-all bit, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this lock.
        synchronized(this) {
                // This is an assignment rather than an OR. 0x1000 alone already passes every mask
                // checked in executeBindings (0x1c10, 0x1810, 0x1410, 0x1010, 0x1000), so any
                // finer bits still pending add nothing.
                mDirtyFlags = 0x1000L;
        }
        // The children are invalidated too, because their own fields are not covered by this
        // binding's bits.
        sectionRadio.invalidateAll();
        sectionPromotions.invalidateAll();
        sectionFavourites.invalidateAll();
        sectionSchedule.invalidateAll();
        sectionPodcasts.invalidateAll();
        sectionQuestions.invalidateAll();
        sectionFeedback.invalidateAll();
        sectionRankings.invalidateAll();
        sectionSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's flags are checked first, under the lock. The nine child checks run
            // after the lock is released and stop at the first child that reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionRadio.hasPendingBindings()) {
            return true;
        }
        if (sectionPromotions.hasPendingBindings()) {
            return true;
        }
        if (sectionFavourites.hasPendingBindings()) {
            return true;
        }
        if (sectionSchedule.hasPendingBindings()) {
            return true;
        }
        if (sectionPodcasts.hasPendingBindings()) {
            return true;
        }
        if (sectionQuestions.hasPendingBindings()) {
            return true;
        }
        if (sectionFeedback.hasPendingBindings()) {
            return true;
        }
        if (sectionRankings.hasPendingBindings()) {
            return true;
        }
        if (sectionSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29: navigationDrawerStatus variable id
        if (29 == variableId) {
            setNavigationDrawerStatus((es.quadaren.vaughanradio.databinding.NavigationDrawerStatus) variable);
        }
        else {
            // Any id other than 29 returns false, telling a caller that sets variables by id that
            // this layout does not declare it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationDrawerStatus(@Nullable es.quadaren.vaughanradio.databinding.NavigationDrawerStatus NavigationDrawerStatus) {
        // Moves the listener for local field 4 from the previous status to this one, or just drops
        // it for null. Later setLoggedIn or setFeedbackQuestions calls on the new object then
        // reach onChangeNavigationDrawerStatus.
        updateRegistration(4, NavigationDrawerStatus);
        this.mNavigationDrawerStatus = NavigationDrawerStatus;
        synchronized(this) {
            // Bit 0x10 passes every mask in executeBindings except the 0x1000 check, so logout
            // visibility, the badge and each section's status are refreshed, but names and icons
            // are not.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that its status variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is given to this binding and to each of the nine sections.
        super.setLifecycleOwner(lifecycleOwner);
        sectionRadio.setLifecycleOwner(lifecycleOwner);
        sectionPromotions.setLifecycleOwner(lifecycleOwner);
        sectionFavourites.setLifecycleOwner(lifecycleOwner);
        sectionSchedule.setLifecycleOwner(lifecycleOwner);
        sectionPodcasts.setLifecycleOwner(lifecycleOwner);
        sectionQuestions.setLifecycleOwner(lifecycleOwner);
        sectionFeedback.setLifecycleOwner(lifecycleOwner);
        sectionRankings.setLifecycleOwner(lifecycleOwner);
        sectionSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id to set that field's dirty bit. An unknown id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSectionQuestions((es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) object, fieldId);
            case 1 :
                return onChangeSectionPromotions((es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) object, fieldId);
            case 2 :
                return onChangeSectionRankings((es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) object, fieldId);
            case 3 :
                return onChangeSectionSettings((es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) object, fieldId);
            case 4 :
                return onChangeNavigationDrawerStatus((es.quadaren.vaughanradio.databinding.NavigationDrawerStatus) object, fieldId);
            case 5 :
                return onChangeSectionRadio((es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) object, fieldId);
            case 6 :
                return onChangeSectionPodcasts((es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) object, fieldId);
            case 7 :
                return onChangeSectionSchedule((es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) object, fieldId);
            case 8 :
                return onChangeSectionFavourites((es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) object, fieldId);
            case 9 :
                return onChangeSectionFeedback((es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionQuestions(es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding SectionQuestions, int fieldId) {
        // A section counts a change only for fieldId 0; any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionPromotions(es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding SectionPromotions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionRankings(es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding SectionRankings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionSettings(es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding SectionSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationDrawerStatus(es.quadaren.vaughanradio.databinding.NavigationDrawerStatus NavigationDrawerStatus, int fieldId) {
        // fieldId 0 marks the whole status (0x10), while 15 and 25 mark only feedbackQuestions or
        // loggedIn, so a single property change refreshes only the views that depend on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 15: feedbackQuestions property id
        else if (fieldId == 15) {
            synchronized(this) {
                    // 0x400 passes only the 0x1c10 and 0x1410 masks, so only the feedback count is
                    // reread and set as the badge.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // 25: loggedIn property id
        else if (fieldId == 25) {
            synchronized(this) {
                    // Example: setLoggedIn(true) notifies id 25, which sets 0x800. In
                    // executeBindings, 0x800 matches 0x1c10 and 0x1810, so isLoggedIn is read and
                    // logout becomes VISIBLE. It fails 0x1410 and 0x1010, so the badge and the
                    // sections' status are left as they were.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionRadio(es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding SectionRadio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionPodcasts(es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding SectionPodcasts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionSchedule(es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding SectionSchedule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionFavourites(es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding SectionFavourites, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionFeedback(es.quadaren.vaughanradio.databinding.ItemNavDrawerBinding SectionFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so a bit set by a callback after
        // this point survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sectionFeedbackBadgeNavigationDrawerStatusInt0 = 0;
        int logoutVisibility = 0;
        // The status is read once into a local, so the whole pass works from one status object.
        es.quadaren.vaughanradio.databinding.NavigationDrawerStatus navigationDrawerStatus = mNavigationDrawerStatus;
        boolean navigationDrawerStatusLoggedIn = false;

        // 0x1c10 is the union of the bits that require reading the status: 0x10, 0x400, 0x800 and
        // the invalidate-all bit 0x1000.
        if ((dirtyFlags & 0x1c10L) != 0) {
            // This runs when the status, its loggedIn or everything is dirty. A null status counts
            // as logged out and gives GONE.
            if((dirtyFlags & 0x1810L) != 0) {
                // read navigationDrawerStatus.loggedIn
                navigationDrawerStatusLoggedIn = navigationDrawerStatus != null ? navigationDrawerStatus.isLoggedIn() : false;
                if(navigationDrawerStatusLoggedIn) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                logoutVisibility = ((navigationDrawerStatusLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a null status the badge value stays at its default of 0 rather than keeping an
            // old count.
            if ((dirtyFlags & 0x1410L) != 0) {
                if (navigationDrawerStatus != null) {
                    // read navigationDrawerStatus.feedbackQuestions
                    sectionFeedbackBadgeNavigationDrawerStatusInt0 = navigationDrawerStatus.getFeedbackQuestions();
                }
            }
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.logout.setVisibility(logoutVisibility);
        }
        // Only a new status object or invalidate-all pushes the status into the sections; a
        // loggedIn or feedbackQuestions change alone does not.
        if ((dirtyFlags & 0x1010L) != 0) {
            this.sectionFavourites.setNavigationDrawerStatus(navigationDrawerStatus);
            this.sectionFeedback.setNavigationDrawerStatus(navigationDrawerStatus);
            this.sectionPodcasts.setNavigationDrawerStatus(navigationDrawerStatus);
            this.sectionPromotions.setNavigationDrawerStatus(navigationDrawerStatus);
            this.sectionQuestions.setNavigationDrawerStatus(navigationDrawerStatus);
            this.sectionRadio.setNavigationDrawerStatus(navigationDrawerStatus);
            this.sectionRankings.setNavigationDrawerStatus(navigationDrawerStatus);
            this.sectionSchedule.setNavigationDrawerStatus(navigationDrawerStatus);
            this.sectionSettings.setNavigationDrawerStatus(navigationDrawerStatus);
        }
        // Fixed per-row data, written on the first pass and after each invalidateAll: item id, a
        // label resolved from the root view's resources, and the plain and highlighted icons.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.sectionFavourites.setItemId(es.quadaren.vaughanradio.R.id.section_favourites);
            this.sectionFavourites.setName(getRoot().getResources().getString(es.quadaren.vaughanradio.R.string.nav_drawer_section_favourites));
            this.sectionFavourites.setIconId(es.quadaren.vaughanradio.R.drawable.ic_star);
            this.sectionFavourites.setHighLightedIconId(es.quadaren.vaughanradio.R.drawable.ic_star_h);
            this.sectionFeedback.setItemId(es.quadaren.vaughanradio.R.id.section_feedback);
            this.sectionFeedback.setName(getRoot().getResources().getString(es.quadaren.vaughanradio.R.string.nav_drawer_section_feedback));
            this.sectionFeedback.setIconId(es.quadaren.vaughanradio.R.drawable.ic_feedback);
            this.sectionFeedback.setHighLightedIconId(es.quadaren.vaughanradio.R.drawable.ic_feedback_h);
            this.sectionPodcasts.setItemId(es.quadaren.vaughanradio.R.id.section_podcasts);
            this.sectionPodcasts.setName(getRoot().getResources().getString(es.quadaren.vaughanradio.R.string.nav_drawer_section_podcasts));
            this.sectionPodcasts.setIconId(es.quadaren.vaughanradio.R.drawable.ic_podcast);
            this.sectionPodcasts.setHighLightedIconId(es.quadaren.vaughanradio.R.drawable.ic_podcast_h);
            this.sectionPromotions.setItemId(es.quadaren.vaughanradio.R.id.section_promotions);
            this.sectionPromotions.setName(getRoot().getResources().getString(es.quadaren.vaughanradio.R.string.nav_drawer_section_promotions));
            this.sectionPromotions.setIconId(es.quadaren.vaughanradio.R.drawable.ic_news);
            this.sectionPromotions.setHighLightedIconId(es.quadaren.vaughanradio.R.drawable.ic_news_h);
            this.sectionQuestions.setItemId(es.quadaren.vaughanradio.R.id.section_questions);
            this.sectionQuestions.setName(getRoot().getResources().getString(es.quadaren.vaughanradio.R.string.nav_drawer_section_questions));
            this.sectionQuestions.setIconId(es.quadaren.vaughanradio.R.drawable.ic_questions);
            this.sectionQuestions.setHighLightedIconId(es.quadaren.vaughanradio.R.drawable.ic_questions_h);
            this.sectionRadio.setItemId(es.quadaren.vaughanradio.R.id.section_radio);
            this.sectionRadio.setName(getRoot().getResources().getString(es.quadaren.vaughanradio.R.string.nav_drawer_section_radio));
            this.sectionRadio.setIconId(es.quadaren.vaughanradio.R.drawable.ic_liveradio);
            this.sectionRadio.setHighLightedIconId(es.quadaren.vaughanradio.R.drawable.ic_liveradio_h);
            this.sectionRankings.setItemId(es.quadaren.vaughanradio.R.id.section_rankings);
            this.sectionRankings.setName(getRoot().getResources().getString(es.quadaren.vaughanradio.R.string.nav_drawer_section_rankings));
            this.sectionRankings.setIconId(es.quadaren.vaughanradio.R.drawable.ic_ranking);
            this.sectionRankings.setHighLightedIconId(es.quadaren.vaughanradio.R.drawable.ic_ranking_h);
            this.sectionSchedule.setItemId(es.quadaren.vaughanradio.R.id.section_schedule);
            this.sectionSchedule.setName(getRoot().getResources().getString(es.quadaren.vaughanradio.R.string.nav_drawer_section_schedule));
            this.sectionSchedule.setIconId(es.quadaren.vaughanradio.R.drawable.ic_schedule);
            this.sectionSchedule.setHighLightedIconId(es.quadaren.vaughanradio.R.drawable.ic_schedule_h);
            this.sectionSettings.setItemId(es.quadaren.vaughanradio.R.id.section_settings);
            this.sectionSettings.setName(getRoot().getResources().getString(es.quadaren.vaughanradio.R.string.nav_drawer_section_settings));
            this.sectionSettings.setIconId(es.quadaren.vaughanradio.R.drawable.ic_settings);
            this.sectionSettings.setHighLightedIconId(es.quadaren.vaughanradio.R.drawable.ic_settings_h);
        }
        // Feedback is the only section given a badge. The count is the value read above, or 0 when
        // the status is null.
        if ((dirtyFlags & 0x1410L) != 0) {
            this.sectionFeedback.setBadge(sectionFeedbackBadgeNavigationDrawerStatusInt0);
        }
        // Runs each section's pending bindings now, after this pass has pushed its values into
        // them.
        executeBindingsOn(sectionRadio);
        executeBindingsOn(sectionPromotions);
        executeBindingsOn(sectionFavourites);
        executeBindingsOn(sectionSchedule);
        executeBindingsOn(sectionPodcasts);
        executeBindingsOn(sectionQuestions);
        executeBindingsOn(sectionFeedback);
        executeBindingsOn(sectionRankings);
        executeBindingsOn(sectionSettings);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1000 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionQuestions
        flag 1 (0x2L): sectionPromotions
        flag 2 (0x4L): sectionRankings
        flag 3 (0x8L): sectionSettings
        flag 4 (0x10L): navigationDrawerStatus
        flag 5 (0x20L): sectionRadio
        flag 6 (0x40L): sectionPodcasts
        flag 7 (0x80L): sectionSchedule
        flag 8 (0x100L): sectionFavourites
        flag 9 (0x200L): sectionFeedback
        flag 10 (0x400L): navigationDrawerStatus.feedbackQuestions
        flag 11 (0x800L): navigationDrawerStatus.loggedIn
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): navigationDrawerStatus.loggedIn is false (logout GONE)
        flag 14 (0x4000L): navigationDrawerStatus.loggedIn is true (logout VISIBLE)
    flag mapping end*/
}
