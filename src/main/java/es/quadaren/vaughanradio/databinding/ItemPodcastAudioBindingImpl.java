/*
 * Binds one podcast audio entry and a program name into a row layout. Each setter stores its
 * value, sets its dirty bit and schedules a rebind. executeBindings later reads those bits and
 * refreshes only the text views whose inputs changed. The first text view shows a formatted title
 * built from both values, and the second shows the audio's duration. Both text views get a
 * semi-bold font once after each full invalidation. Dirty bits are guarded by the instance lock
 * while the values are written outside it, so executeBindings snapshots and clears the bits before
 * it reads any field.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public class ItemPodcastAudioBindingImpl extends ItemPodcastAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image is located only by its id, at slot 3 of the array, and executeBindings never
        // updates it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.podcast_image, 3);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemPodcastAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-slot array: the root container at 0, the two
        // text views at 1 and 2, and the id-mapped image at 3. The private constructor then casts
        // each slot into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPodcastAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // Drops the tags that these bound views were located by during mapping.
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.podcastContainer.setTag(null);
        // setRootTag lets this binding be found again from its root view, and invalidateAll then
        // queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so only the initial-binding bit is left
                // set. Because 0x4 is part of every mask in executeBindings (0x7, 0x5 and 0x4), a
                // full invalidation still refreshes every view from the current fields.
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
        boolean variableSet = true;
        // The ids match the ones each setter notifies: 34 for the audio and 38 for the name. Any
        // other id returns false, so the caller knows the variable does not belong to this layout.
        // A value of the wrong type throws ClassCastException.
        if (34 == variableId) {
            setPodcastAudio((es.quadaren.vaughanradio.models.programs.PodcastAudio) variable);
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
    public void setPodcastAudio(@Nullable es.quadaren.vaughanradio.models.programs.PodcastAudio PodcastAudio) {
        this.mPodcastAudio = PodcastAudio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, while the view update waits for the scheduled
        // rebind. Bits set by several setter calls before that rebind runs are handled in a single
        // pass.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setProgramName(@Nullable java.lang.String ProgramName) {
        this.mProgramName = ProgramName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so there
        // is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter racing with this pass sets
            // its bit on the fresh word and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.quadaren.vaughanradio.models.programs.PodcastAudio podcastAudio = mPodcastAudio;
        java.lang.String programName = mProgramName;
        java.lang.String podcastAudioDuration = null;
        java.lang.String podcastAudioTitle = null;
        java.lang.String stringFormatPodcastAudioName = null;

        // The title depends on both values, so it is rebuilt whenever either changes or on a full
        // invalidation. For example, calling only setProgramName gives 0x2, which passes 0x7 but
        // fails 0x5, so the duration is neither reread nor reset.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x5L) != 0) {

                        // A null audio leaves the duration null, which then clears the second text
                        // view.
                        if (podcastAudio != null) {
                            // read podcastAudio.duration
                            podcastAudioDuration = podcastAudio.getDuration();
                        }
                }


                // read es.quadaren.vaughanradio.utils.ProgramUtils.getPodcastAudioTitle(podcastAudio, programName)
                podcastAudioTitle = es.quadaren.vaughanradio.utils.ProgramUtils.getPodcastAudioTitle(podcastAudio, programName);


                // read String.format(R.string.podcast_audio_name, podcastAudioTitle)
                stringFormatPodcastAudioName = java.lang.String.format(mboundView1.getResources().getString(R.string.podcast_audio_name), podcastAudioTitle);
        }
        // The fonts depend on no variable, so they are applied only when the initial-binding bit
        // is set.
        if ((dirtyFlags & 0x4L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView1, mboundView1.getResources().getString(R.string.font_semi_bold));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView2, mboundView2.getResources().getString(R.string.font_semi_bold));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringFormatPodcastAudioName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, podcastAudioDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): podcastAudio
        flag 1 (0x2L): programName
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
