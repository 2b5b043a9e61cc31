/*
 * Drives the player screen from four variables: an observable PlayerStatus, a program name, a
 * broadcaster and a streaming flag. Each setter, and each property change reported by the
 * registered PlayerStatus, ORs one bit into mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings then takes and clears those bits in one step and updates only the views
 * whose masks match: play or pause icon, names and avatar, visibility of the progress row, seek
 * bar and time texts. invalidateAll, run once by the constructor, sets the full-refresh bit that
 * every mask contains, so the first pass fills all views and the fonts.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.utils.AppDataBindingUtils;

/**
 * Bits of mDirtyFlags: 0x1 playerStatus replaced, 0x2 programName, 0x4 broadcaster, 0x8
 * radioStreaming, 0x10 playerStatus.playing, 0x20 playerStatus.currentPosition, 0x40
 * playerStatus.duration, 0x80 full refresh. Bits from 0x100 up are set only on the local copy in
 * executeBindings, to record which branch was taken.
 */
public class FragmentPlayerBindingImpl extends FragmentPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slots 0 to 8 are views carrying binding tags, found by mapBindings
        // along with the id slots below.
        sIncludes = null;
        // The volume row has ids but no expressions, so its views are found by id into slots 9
        // to 11. PlayerFragment wires them in code.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.speaker_less, 9);
        sViewsWithIds.put(R.id.player_volume, 10);
        sViewsWithIds.put(R.id.speaker_more, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * mapBindings walks the inflated tree once and returns the 12 views indexed by slot, which the
     * private constructor then casts into fields.
     */
    public FragmentPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the PlayerStatus, reported to onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
        // Clearing the binding tags that mapBindings used frees the views' tags; the root instead
        // gets a tag pointing back to this binding through setRootTag.
        this.broadcasterAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.playerButton.setTag(null);
        this.playerCurrentTime.setTag(null);
        this.playerProgressTime.setTag(null);
        this.playerRemainingTime.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just 0x80. Every mask tested in
                // executeBindings contains 0x80, so the next pass recomputes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for layout variables by id: 32 goes to setPlayerStatus, 38 to setProgramName,
     * 6 to setBroadcaster and 45 to setRadioStreaming. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setPlayerStatus((es.quadaren.vaughanradio.databinding.PlayerStatus) variable);
        }
        else if (38 == variableId) {
            setProgramName((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setBroadcaster((es.quadaren.vaughanradio.models.programs.Broadcaster) variable);
        }
        else if (45 == variableId) {
            setRadioStreaming((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerStatus(@Nullable es.quadaren.vaughanradio.databinding.PlayerStatus PlayerStatus) {
        // Registering at local field 0 moves the change listener from the previous status to this
        // one.
        updateRegistration(0, PlayerStatus);
        this.mPlayerStatus = PlayerStatus;
        synchronized(this) {
            // 0x1 is in the masks for the icon, the times, the seek bar max and the progress, so a
            // new status refreshes all of them in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
    public void setBroadcaster(@Nullable es.quadaren.vaughanradio.models.programs.Broadcaster Broadcaster) {
        this.mBroadcaster = Broadcaster;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setRadioStreaming(boolean RadioStreaming) {
        this.mRadioStreaming = RadioStreaming;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerStatus((es.quadaren.vaughanradio.databinding.PlayerStatus) object, fieldId);
        }
        return false;
    }
    /**
     * A true result marks the change as one this layout uses; field ids other than 0, 33, 9 and 11
     * return false and leave the flags unchanged.
     */
    private boolean onChangePlayerStatus(es.quadaren.vaughanradio.databinding.PlayerStatus PlayerStatus, int fieldId) {
        // Field id 0 means every property changed. 33 is playing, 9 currentPosition and 11
        // duration; the other properties of the status are not read by this layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass is computed from the
        // same values.
        es.quadaren.vaughanradio.databinding.PlayerStatus playerStatus = mPlayerStatus;
        java.lang.String programName = mProgramName;
        es.quadaren.vaughanradio.models.programs.Broadcaster broadcaster = mBroadcaster;
        boolean radioStreaming = mRadioStreaming;
        // These defaults stand for a null status: not playing, position 0 and duration 0, which
        // give the play icon, a seek bar max of 0 and a remaining time of 0.
        boolean playerStatusPlaying = false;
        int playerStatusCurrentPosition = 0;
        int playerStatusDuration = 0;
        int playerStatusCurrentPositionPlayerStatusDuration = 0;
        android.graphics.drawable.Drawable playerStatusPlayingPlayerButtonIcMediaPausePlayerButtonIcMediaPlay = null;
        java.lang.String broadcasterFullName = null;
        int radioStreamingViewGONEViewVISIBLE = 0;

        // 0xf1 joins the status bits (new status, playing, position, duration) with full refresh;
        // with none of them set the status is not read at all.
        if ((dirtyFlags & 0xf1L) != 0) {

            // Example: a change to playing alone sets 0x10, which matches 0x91 but not 0xe1, so
            // only the icon is recomputed and the time texts keep their values.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (playerStatus != null) {
                        // read playerStatus.playing
                        playerStatusPlaying = playerStatus.isPlaying();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(playerStatusPlaying) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read playerStatus.playing ? @android:drawable/ic_media_pause : @android:drawable/ic_media_play
                    playerStatusPlayingPlayerButtonIcMediaPausePlayerButtonIcMediaPlay = AppCompatResources.getDrawable(playerButton.getContext(), ((playerStatusPlaying) ? (android.R.drawable.ic_media_pause) : (android.R.drawable.ic_media_play)));
            }
            // Example: a position change sets 0x20 and matches 0xe1, so position and duration are
            // both read; position 30 with duration 120 gives 30 - 120 = -90 for the remaining
            // time.
            if ((dirtyFlags & 0xe1L) != 0) {

                    if (playerStatus != null) {
                        // read playerStatus.currentPosition
                        playerStatusCurrentPosition = playerStatus.getCurrentPosition();
                    }
                if ((dirtyFlags & 0xe1L) != 0) {

                        if (playerStatus != null) {
                            // read playerStatus.duration
                            playerStatusDuration = playerStatus.getDuration();
                        }

                        // read playerStatus.currentPosition - playerStatus.duration
                        playerStatusCurrentPositionPlayerStatusDuration = (playerStatusCurrentPosition) - (playerStatusDuration);
                }
            }
        }
        // A broadcaster with first name A and last name B yields "A B"; a null broadcaster leaves
        // the name null.
        if ((dirtyFlags & 0x84L) != 0) {

                if (broadcaster != null) {
                    // read broadcaster.firstName + " " + broadcaster.lastName
                    broadcasterFullName = ((broadcaster.getFirstName()) + (" ")) + (broadcaster.getLastName());
                }
        }
        // The progress row with the times and the seek bar is only for podcasts.
        if ((dirtyFlags & 0x88L) != 0) {

                if(radioStreaming) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read radioStreaming ? View.GONE : View.VISIBLE
                radioStreamingViewGONEViewVISIBLE = ((radioStreaming) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Only posts a FetchBroadcasterAvatarEvent; PlayerFragment sets the bitmap it gets back.
            AppDataBindingUtils.setBroadcasterAvatar(this.broadcasterAvatar, broadcaster);
            // Avatar and name share mask 0x84, so both change only with a new broadcaster or on a
            // full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, broadcasterFullName);
        }
        // The program name text changes only on bit 0x2 or a full refresh.
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, programName);
        }
        // Fonts are set only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            AppDataBindingUtils.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.font_semi_bold));
            AppDataBindingUtils.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.font_default));
            AppDataBindingUtils.setFont(this.playerCurrentTime, this.playerCurrentTime.getResources().getString(R.string.font_default));
            AppDataBindingUtils.setFont(this.playerRemainingTime, this.playerRemainingTime.getResources().getString(R.string.font_default));
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView5.setVisibility(radioStreamingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playerButton, playerStatusPlayingPlayerButtonIcMediaPausePlayerButtonIcMediaPlay);
        }
        // The max goes first, so that the progress set below is not clipped to an older max.
        if ((dirtyFlags & 0xc1L) != 0) {

            // Only a duration change, a new status or a full refresh (0xc1) touch the max;
            // position updates leave it as it is.
            this.playerProgressTime.setMax(playerStatusDuration);
        }
        // The same position feeds the current-time text and the seek bar progress under 0xa1:
        // position change, new status or full refresh.
        if ((dirtyFlags & 0xa1L) != 0) {

            AppDataBindingUtils.setLongToTime(this.playerCurrentTime, playerStatusCurrentPosition);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.playerProgressTime, playerStatusCurrentPosition);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            // Negative while the podcast runs, so it shows as "-hh:mm:ss" left.
            AppDataBindingUtils.setLongToTime(this.playerRemainingTime, playerStatusCurrentPositionPlayerStatusDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerStatus
        flag 1 (0x2L): programName
        flag 2 (0x4L): broadcaster
        flag 3 (0x8L): radioStreaming
        flag 4 (0x10L): playerStatus.playing
        flag 5 (0x20L): playerStatus.currentPosition
        flag 6 (0x40L): playerStatus.duration
        flag 7 (0x80L): null
    flag mapping end*/
}
