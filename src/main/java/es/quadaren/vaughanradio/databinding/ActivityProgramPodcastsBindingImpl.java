/*
 * Binds the program podcasts screen to five variables: the selected podcast audio, its program
 * name, the screen's program name, an in-progress flag and a with-data flag. Each setter stores
 * its value, sets one bit in mDirtyFlags (0x1 audio, 0x2 inProgress, 0x4 withData, 0x8 podcast
 * program name, 0x10 program name), notifies the property and requests a rebind. executeBindings
 * snapshots and clears the bits and recomputes only the values whose masks are dirty, with 0x20
 * standing for a full refresh. Nothing is observed, so change arrives only through the setters.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProgramPodcastsBindingImpl extends ActivityProgramPodcastsBinding  {

    /**
     * No included layouts; every slot in the 11-entry bindings array is a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Toolbar, player and audio list have ids but no expressions, so they are located through
        // this map at slots 8, 9 and 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(es.quadaren.vaughanradio.R.id.toolbar, 8);
        sViewsWithIds.put(es.quadaren.vaughanradio.R.id.player, 9);
        sViewsWithIds.put(es.quadaren.vaughanradio.R.id.podcast_audios_container, 10);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    public ActivityProgramPodcastsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityProgramPodcastsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        // The tags used to locate bound views in mapBindings are cleared once the views are in
        // their fields.
        this.noPodcastsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask below, so a full refresh recomputes every value
                // and applies the fixed fonts.
                mDirtyFlags = 0x20L;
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
        // Ids 34, 20, 63, 35 and 38 match the notifyPropertyChanged ids used by the corresponding
        // setters.
        if (34 == variableId) {
            setPodcastAudio((es.quadaren.vaughanradio.models.programs.PodcastAudio) variable);
        }
        else if (20 == variableId) {
            setInProgress((boolean) variable);
        }
        else if (63 == variableId) {
            setWithData((boolean) variable);
        }
        else if (35 == variableId) {
            setPodcastProgramName((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setProgramName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPodcastAudio(@Nullable es.quadaren.vaughanradio.models.programs.PodcastAudio podcastAudio) {
        this.mPodcastAudio = podcastAudio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setInProgress(boolean inProgress) {
        this.mInProgress = inProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setWithData(boolean withData) {
        this.mWithData = withData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setPodcastProgramName(@Nullable java.lang.String podcastProgramName) {
        this.mPodcastProgramName = podcastProgramName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setProgramName(@Nullable java.lang.String programName) {
        this.mProgramName = programName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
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
            // Snapshot and clear under the lock so that a setter called during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.quadaren.vaughanradio.models.programs.PodcastAudio podcastAudio = mPodcastAudio;
        boolean inProgress = mInProgress;
        java.lang.String durationNullPodcastAudioGetDuration = null;
        boolean withData = mWithData;
        java.lang.String podcastProgramName = mPodcastProgramName;
        int inProgressViewVISIBLEViewGONE = 0;
        java.lang.String podcastAudioTitle = null;
        int withDataContainerViewGONEInt8Int0 = 0;
        java.lang.String programName = mProgramName;
        int withDataReportViewVISIBLEInt0Int8 = 0;

            // 0x29 covers audio (0x1), podcast program name (0x8) and full refresh; the title
            // helper needs both inputs, so a change to either recomputes it.
            if ((dirtyFlags & 0x29L) != 0) {
                    // The duration is read only when the audio itself changed (0x21) and is not
                    // null; a change to the podcast program name alone leaves the duration text
                    // untouched.
                    if ((dirtyFlags & 0x21L) != 0 && podcastAudio != null) {
                        // read podcastAudio.duration
                        durationNullPodcastAudioGetDuration = podcastAudio.getDuration();
                    }
                    podcastAudioTitle = es.quadaren.vaughanradio.utils.ProgramUtils.getPodcastAudioTitle(podcastAudio, podcastProgramName);
            }
            // 0x22 is inProgress or a full refresh; for example, inProgress false gives View.GONE
            // for the progress bar.
            if ((dirtyFlags & 0x22L) != 0) {
                    if (inProgress) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                    // read inProgress ? View.VISIBLE : View.GONE
                    inProgressViewVISIBLEViewGONE = inProgress ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x24L) != 0) {


                    if((dirtyFlags & 0x24L) != 0) {
                        if(withData) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read withData ? 0 : 8
                        withDataContainerViewGONEInt8Int0 = (withData) ? 0 : 8;
                        // read withData ? 8 : 0
                        withDataReportViewVISIBLEInt0Int8 = (withData) ? 8 : 0;
            }
        // Fonts depend on no variable, so they are applied only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView1, mboundView1.getResources().getString(es.quadaren.vaughanradio.R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView6, mboundView6.getResources().getString(es.quadaren.vaughanradio.R.string.font_semi_bold));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView7, mboundView7.getResources().getString(es.quadaren.vaughanradio.R.string.font_semi_bold));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.noPodcastsView, noPodcastsView.getResources().getString(es.quadaren.vaughanradio.R.string.font_semi_bold));
        }
        // 0x30 is programName (0x10) or a full refresh.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, programName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Both containers are set in the same block, so exactly one of them is visible after
            // any withData change.
            this.mboundView2.setVisibility(withDataReportViewVISIBLEInt0Int8);
            this.mboundView5.setVisibility(withDataContainerViewGONEInt8Int0);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView4.setVisibility(inProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, podcastAudioTitle);
        }
        // When podcastAudio is null, the duration passed here is null.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, durationNullPodcastAudioGetDuration);
        }
    }
    /**
     * The all-ones start is overwritten by invalidateAll in the constructor, which leaves just
     * 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
