/*
 * Holds playback state for observers: broadcaster, position and duration, program name and
 * streaming title, whether a radio stream is active and its URI, and whether playback is running.
 * Each setter stores its value and then calls notifyPropertyChanged with an id of its own, so a
 * listener can refresh only the views bound to that property. The getters are @Bindable and return
 * the field as stored. Strings and the broadcaster start null, numbers 0 and flags false.
 */
package es.quadaren.vaughanradio.databinding;

import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import es.quadaren.vaughanradio.models.programs.Broadcaster;

public class PlayerStatus extends BaseObservable {

    private Broadcaster mBroadcaster;

    private int mCurrentPosition;
    private int mDuration;

    private String mProgramName;
    private String mStreamingTitle;

    private boolean mRadioStreaming = false;
    private Uri mStreamingUri = null;

    private boolean mIsPlaying = false;

    public PlayerStatus() {
        super();
    }

    @Bindable
    public boolean isPlaying() {
        return mIsPlaying;
    }

    public void setPlaying(boolean playing) {
        this.mIsPlaying = playing;
        notifyPropertyChanged(33);
    }

    @Bindable
    public boolean isRadioStreaming() {
        return mRadioStreaming;
    }

    public void setRadioStreaming(boolean radioStreaming) {
        this.mRadioStreaming = radioStreaming;
        notifyPropertyChanged(45);
    }

    @Bindable
    public String getProgramName() {
        return mProgramName;
    }

    public void setProgramName(String programName) {
        this.mProgramName = programName;
        notifyPropertyChanged(38);
    }

    @Bindable
    public Uri getStreamingUri() {
        return mStreamingUri;
    }

    public void setStreamingUri(Uri streamingUri) {
        this.mStreamingUri = streamingUri;
        notifyPropertyChanged(55);
    }

    @Bindable
    public String getStreamingTitle() {
        return mStreamingTitle;
    }

    public void setStreamingTitle(String streamingTitle) {
        this.mStreamingTitle = streamingTitle;
        notifyPropertyChanged(54);
    }

    @Bindable
    public Broadcaster getBroadcaster() {
        return mBroadcaster;
    }

    public void setBroadcaster(Broadcaster broadcaster) {
        this.mBroadcaster = broadcaster;
        notifyPropertyChanged(6);
    }

    @Bindable
    public int getDuration() {
        return mDuration;
    }

    /**
     * The long is narrowed with an int cast, which keeps the low 32 bits: values up to 2147483647
     * are kept exactly, while 2147483648 becomes -2147483648.
     */
    public void setDuration(long duration) {
        this.mDuration = (int) duration;
        notifyPropertyChanged(11);
    }

    @Bindable
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Same narrowing as setDuration: only values within int range survive the cast unchanged.
     */
    public void setCurrentPosition(long currentPosition) {
        this.mCurrentPosition = (int) currentPosition;
        notifyPropertyChanged(9);
    }
}
