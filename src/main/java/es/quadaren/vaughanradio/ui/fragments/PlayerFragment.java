/*
 * Runs a player screen that drives a bound StreamingService, either for the live radio stream or
 * for a selected podcast audio. It mirrors the service's PlayerStatus, the program name and the
 * broadcaster into a data-binding layout. onResume starts and binds the service, and the
 * ServiceConnection copies the service's status into the binding. onPause stops the service only
 * when it is idle; otherwise onDestroy releases the binding and the service keeps playing. The
 * play button, the progress bar and EventBus events (active between onStart and onStop) update the
 * stream fields that are later handed to togglePlayerStatus or playOrPauseStreaming.
 */
package es.quadaren.vaughanradio.ui.fragments;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.TagConstraint;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.databinding.FragmentPlayerBinding;
import es.quadaren.vaughanradio.databinding.PlayerStatus;
import es.quadaren.vaughanradio.events.VolumeChangeEvent;
import es.quadaren.vaughanradio.events.advertising.VaughanAdDismissEvent;
import es.quadaren.vaughanradio.events.programs.BroadcasterAvatarEvent;
import es.quadaren.vaughanradio.events.programs.CurrentProgramChangeEvent;
import es.quadaren.vaughanradio.events.programs.FetchBroadcasterAvatarEvent;
import es.quadaren.vaughanradio.events.programs.PodcastAudioSelectedEvent;
import es.quadaren.vaughanradio.gtm.GTMEventsConstants;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.programs.FetchBroadcasterAvatarJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.advertising.VaughanAdSlot;
import es.quadaren.vaughanradio.models.programs.BroadcastTag;
import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.programs.PodcastAudio;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.services.StreamingService;
import es.quadaren.vaughanradio.ui.fragments.dialogs.VaughanAdFragment;
import es.quadaren.vaughanradio.utils.AdvertisingUtils;
import es.quadaren.vaughanradio.utils.AnalyticsUtils;
import es.quadaren.vaughanradio.utils.FragmentUtils;

import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayerFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String RADIO_STREAMING_KEY = "RADIO_STREAMING_KEY";
    private static final String STREAMING_URL_KEY = "STREAMING_URL_KEY";

    private FragmentPlayerBinding mBinding;
    /**
     * mServiceBound holds from onServiceConnected until an unbind or disconnect. mServiceBinding
     * marks a bind request still in flight, so onResume does not issue a second bindService before
     * the connection arrives.
     */
    private boolean mServiceBound = false;
    private boolean mServiceBinding = false;
    private StreamingService mService;
    private AudioManager mAudioManager;
    /**
     * Tags of the current program or selected podcast, handed to AnalyticsUtils when playback
     * starts.
     */
    private RealmList<BroadcastTag> mBroadcastTags;

    private Uri mStreamingUrl = null;
    private boolean mIsRadioStreaming = true;
    private String mStreamingName = null;
    private Broadcaster mBroadcaster = null;
    private String mProgramName = null;
    /**
     * Set only when a playing podcast is adopted from the service; it then becomes the progress
     * bar's max.
     */
    private int mDuration = 0;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            StreamingService.StreamingServiceBinder streamingServiceBinder =
                    (StreamingService.StreamingServiceBinder) binder;
            mService = streamingServiceBinder.getService();
            mServiceBound = true;
            mServiceBinding = false;
            // The status can be null when the service has nothing loaded; the binding then gets
            // null, and the method stops before touching the progress bar.
            PlayerStatus playerStatus = mService.getPlayerStatus();
            mBinding.setPlayerStatus(playerStatus);
            if (playerStatus == null) {
                return;
            }
            mBinding.playerProgressTime.setMax(mBinding.getPlayerStatus().getDuration());
            // The service's broadcaster, name and duration are adopted only when this fragment is
            // in podcast mode and the service is already playing a podcast, so reopening the
            // screen shows the playing episode. In every other case the status's position and
            // duration are set to 0, for example for a radio stream.
            if (!mIsRadioStreaming && !playerStatus.isRadioStreaming() && playerStatus.isPlaying()) {
                mBroadcaster = playerStatus.getBroadcaster();
                mProgramName = playerStatus.getProgramName();
                mDuration = playerStatus.getDuration();
                mBinding.playerProgressTime.setMax(mDuration);
            } else {
                playerStatus.setCurrentPosition(0L);
                playerStatus.setDuration(0L);
            }
            // Null fields leave the binding's current values, for example in radio mode before any
            // current program was found.
            if (mBroadcaster != null) {
                mBinding.setBroadcaster(mBroadcaster);
            }
            if (mProgramName != null) {
                mBinding.setProgramName(mProgramName);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing both flags lets the next onResume bind again.
            mServiceBound = false;
            mServiceBinding = false;
        }
    };

    /**
     * isRadioStreaming selects live-radio mode. A null streamingUrl behaves like a missing one,
     * because Bundle.getString returns the default for a null value.
     */
    public static PlayerFragment newInstance(String streamingUrl, boolean isRadioStreaming) {
        PlayerFragment playerFragment = new PlayerFragment();

        Bundle args = new Bundle();
        args.putBoolean(RADIO_STREAMING_KEY, isRadioStreaming);
        args.putString(STREAMING_URL_KEY, streamingUrl);
        playerFragment.setArguments(args);

        return playerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_player,
                container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView needs both the binding from onCreateView and the host activity, so it runs
        // here.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        // The volume may have changed while the fragment was paused.
        updateVolume();
        // startService comes before bindService so that the service outlives the binding and
        // playback can continue after unbinding. Both calls use the application context, which is
        // the same context onPause and onDestroy unbind from.
        if (!mServiceBound && !mServiceBinding && activity != null) {
            mServiceBinding = true;
            Context applicationContext = activity.getApplicationContext();
            Intent streamingIntent = new Intent(activity, StreamingService.class);
            applicationContext.startService(streamingIntent);
            applicationContext.bindService(streamingIntent, mConnection,
                    Context.BIND_AUTO_CREATE);
        }
        // Set program's data
        if (mIsRadioStreaming) {
            // Runs on every resume, so a program change missed while the fragment was stopped
            // still gets shown.
            setCurrentProgramData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        Activity activity = getActivity();
        // The service is unbound and stopped only when idle (no status, or not playing). While
        // audio plays, the binding stays until onDestroy.
        if (mServiceBound && (mService.getPlayerStatus() == null || !mService.getPlayerStatus().isPlaying())) {
            Context applicationContext = activity.getApplicationContext();
            applicationContext.unbindService(mConnection);
            applicationContext.stopService(new Intent(activity, StreamingService.class));
            mServiceBound = false;
            mServiceBinding = false;
        }
    }

    @Override
    public void onDestroy() {
        // A binding kept for ongoing playback is released here. The started service keeps playing.
        if (mServiceBound) {
            getActivity().getApplicationContext().unbindService(mConnection);
            mServiceBound = false;
            mServiceBinding = false;
        }
        super.onDestroy();
    }

    private void initView() {
        Bundle arguments = getArguments();
        // A missing URL falls back to the default stream (setting vaughanradio.stream.url), and a
        // missing flag means radio mode.
        mStreamingUrl = Uri.parse(arguments.getString(STREAMING_URL_KEY,
                System.getProperty("vaughanradio.stream.url", "https://stream.example:8051/live.aacp")));
        mIsRadioStreaming = arguments.getBoolean(RADIO_STREAMING_KEY, true);
        mBinding.setRadioStreaming(mIsRadioStreaming);
        Activity activity = getActivity();
        // Button clicks go to onPlayerButtonClicked, which checks binding and status before
        // acting.
        mBinding.playerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPlayerButtonClicked(view);
            }
        });
        //Volume
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The slider range equals the music stream's maximum index, so one slider step is one
        // volume step.
        mBinding.playerVolume.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mBinding.playerVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Skipping equal values keeps updateVolume's setProgress, which also fires this
                // listener, from writing the same volume back. The flag changes the volume without
                // a sound or vibration.
                if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != i) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            i, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //Progress time
        mBinding.playerProgressTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags (b is fromUser) seek. Progress set from code does not call
                // seekTo, and nothing happens while unbound.
                if (!mServiceBound || !b) {
                    return;
                }
                mService.seekTo(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void updateVolume() {
        mBinding.playerVolume.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Asks AdvertisingUtils for a pending ad slot and, if one exists, shows it as a
     * VaughanAdFragment dialog and returns true; callers forward this as needsVaughanAd. With a
     * null slot it returns false and shows no dialog.
     */
    private boolean showVaughanAd() {
        VaughanAdSlot vaughanAdSlot = AdvertisingUtils.handleVaughanAd();
        if (vaughanAdSlot == null) {
            return false;
        }

        VaughanAdFragment vaughanAdFragment = VaughanAdFragment.newInstance(vaughanAdSlot.getId());
        FragmentUtils.showDialogFragment(getActivity().getSupportFragmentManager(),
                vaughanAdFragment);

        return true;
    }

    /**
     * Clicks are ignored until the service is bound and has a player status.
     */
    public void onPlayerButtonClicked(View view) {
        if (!mServiceBound || mService.getPlayerStatus() == null || mBinding.getPlayerStatus() == null) {
            return;
        }
        boolean needsVaughanAd;
        // If it's playing, don't add a Vaughan ad
        if (mService.getPlayerStatus().isPlaying() && mStreamingUrl.equals(mBinding.getPlayerStatus().getStreamingUri())) {
            needsVaughanAd = false;
        } else {
            // Starting playback, or switching to another URL, is the point where an ad may appear
            // and where the program's or podcast's tags are tracked.
            needsVaughanAd = showVaughanAd();

            if (mIsRadioStreaming) {
                AnalyticsUtils.trackCurrentProgramTags(ProgramsData.getCurrentProgram());
            } else {
                AnalyticsUtils.trackBroadcastTags(mStreamingUrl.toString(), mBroadcastTags);
            }
        }
        // Ad is visible or not, play the selected streaming
        mService.togglePlayerStatus(mStreamingUrl, mIsRadioStreaming, mStreamingName,
                mBinding.getProgramName(), mBinding.getBroadcaster(), needsVaughanAd);
        // Send analytics event
        String broadcasterName = mBinding.getBroadcaster() != null ?
                String.format("%s %s", mBinding.getBroadcaster().getFirstName(),
                        mBinding.getBroadcaster().getLastName()) : "";
        // Play or pause is read from the binding's status after the toggle call.
        sendAnalyticsEvent(mBinding.getPlayerStatus().isPlaying(), mStreamingName,
                broadcasterName);
    }

    /**
     * Loads the current program from ProgramsData into the fields the play button uses; in radio
     * mode the streaming name and the program name are both the program's name. It returns early
     * in podcast mode or when no current program is known, which keeps the previous values. When
     * the service is already playing radio, the new program's tags are tracked at once, because no
     * button press will do it.
     */
    private void setCurrentProgramData() {
        if (!mIsRadioStreaming) {
            return;
        }
        CurrentProgram currentProgram = ProgramsData.getCurrentProgram();
        if (currentProgram == null) {
            return;
        }
        // Current program new data
        mStreamingName = currentProgram.getName();
        mProgramName = currentProgram.getName();
        mBroadcaster = currentProgram.getBroadcaster();
        mBroadcastTags = currentProgram.getTags();
        // Show it
        mBinding.setProgramName(mProgramName);
        mBinding.setBroadcaster(mBroadcaster);
        if (mServiceBound && mService.getPlayerStatus() != null &&
                mService.getPlayerStatus().isPlaying() && mService.getPlayerStatus().isRadioStreaming()) {
            AnalyticsUtils.trackCurrentProgramTags(currentProgram);
        }
    }

    /**
     * The label is "streamingName:broadcasterName", for example "News:A B"; a null streaming name
     * is formatted as "null".
     */
    private void sendAnalyticsEvent(boolean isPlaying, String streamingName, String broadcasterName) {
        GTMManager.pushEvent(getActivity(), GTMEventsConstants.CATEGORY_PLAYER,
                isPlaying ? GTMEventsConstants.ACTION_PLAYER_PLAY : GTMEventsConstants.ACTION_PLAYER_PAUSE,
                String.format("%s:%s", streamingName, broadcasterName));
    }

    /*
    EVENTS
     */

    @Subscribe
    public void onVolumeChangeEvent(VolumeChangeEvent volumeChangeEvent) {
        updateVolume();
    }

    @Subscribe
    public void onFetchBroadcasterAvatarEvent(final FetchBroadcasterAvatarEvent event) {
        // Cancels every FetchBroadcasterAvatarJob carrying the tag, then adds the new job from the
        // cancel callback, once the cancellation has finished. Only the latest requested avatar is
        // fetched.
        VaughanJobManager.getInstance().cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
            @Override
            public void onCancelled(CancelResult cancelResult) {
                VaughanJobManager.getInstance().addJobInBackground(
                        new FetchBroadcasterAvatarJob(event.getBroadcasterId(), event.getAvatarSize()));
            }
        }, TagConstraint.ANY, FetchBroadcasterAvatarJob.TAG);
    }

    @Subscribe
    public void onBroadcasterAvatarEvent(final BroadcasterAvatarEvent event) {
        // The event may arrive off the main thread, so the view update is posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.broadcasterAvatar.setImageBitmap(event.getBitmap());
            }
        });
    }

    @Subscribe
    public void onCurrentProgramChangeEvent(final CurrentProgramChangeEvent event) {
        // Events without a program id are ignored.
        if (event.getProgramId() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setCurrentProgramData();
                }
            });
        }
    }

    @Subscribe
    public void onPodcastAudioSelectedEvent(final PodcastAudioSelectedEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A selection that is not a start, made while a podcast with a known broadcaster
                // and name is playing, only resyncs the fields (URL included) to what the service
                // plays. A later button press then pauses that audio rather than treating the
                // selection as a new stream.
                if (!event.isStart() && mBinding.getPlayerStatus() != null &&
                        !mBinding.getPlayerStatus().isRadioStreaming() &&
                        mBinding.getPlayerStatus().isPlaying() &&
                        mBinding.getPlayerStatus().getBroadcaster() != null &&
                        mBinding.getPlayerStatus().getProgramName() != null) {
                    // Get audio data, to show it when the service is playing
                    mProgramName = mBinding.getPlayerStatus().getProgramName();
                    mBroadcaster = mBinding.getPlayerStatus().getBroadcaster();
                    mStreamingUrl = mBinding.getPlayerStatus().getStreamingUri();
                    mBinding.setBroadcaster(mBroadcaster);
                    mBinding.setProgramName(mProgramName);
                    return;
                }
                PodcastAudio podcastAudio = event.getPodcastAudio();
                // Otherwise the selected podcast becomes this fragment's stream. The URL comes
                // from the audio file and the title is the streaming name; the program name and
                // broadcaster are looked up in ProgramsData by the event's program id.
                mStreamingUrl = Uri.parse(podcastAudio.getFile());
                mStreamingName = podcastAudio.getTitle();
                mBroadcastTags = podcastAudio.getTags();
                Program program = ProgramsData.getProgramById(event.getProgramId());
                mProgramName = program.getName();
                mBroadcaster = program.getBroadcaster();
                // isStart plays the selection now. Without it, the selection only replaces the
                // shown name and broadcaster, and only when nothing is playing.
                if (event.isStart()) {
                    mBinding.setProgramName(mProgramName);
                    mBinding.setBroadcaster(mBroadcaster);
                    // Without a bound service and a status, the selection is only displayed.
                    if (!mServiceBound || mBinding.getPlayerStatus() == null) {
                        return;
                    }
                    // If it's playing the same audio, continue, only in other case start from 0
                    int seekTime;
                    // The same URL resumes from the stored position (a stored 5000 stays 5000); a
                    // different URL starts at 0.
                    if (mStreamingUrl.equals(mBinding.getPlayerStatus().getStreamingUri())) {
                        seekTime = mBinding.getPlayerStatus().getCurrentPosition();
                    } else {
                        seekTime = 0;
                    }
                    mBinding.getPlayerStatus().setCurrentPosition(seekTime);
                    // Start streaming (check Vaughan ads also)
                    boolean needsVaughanAd = showVaughanAd();
                    AnalyticsUtils.trackBroadcastTags(mStreamingUrl.toString(), mBroadcastTags);
                    // The first argument is fixed to true, unlike the button path, which calls
                    // togglePlayerStatus.
                    mService.playOrPauseStreaming(true, mStreamingUrl, mIsRadioStreaming,
                            mStreamingName, program.getName(), mBinding.getBroadcaster(), needsVaughanAd);
                    sendAnalyticsEvent(mBinding.getPlayerStatus().isPlaying(), mStreamingName,
                            mBinding.getBroadcaster() != null ?
                                    String.format("%s %s", mBinding.getBroadcaster().getFirstName(),
                                    mBinding.getBroadcaster().getLastName()) : "");
                } else if (mBinding.getPlayerStatus() != null && !mBinding.getPlayerStatus().isPlaying()) {
                    // The player is idle, so the newly selected podcast is shown; while audio
                    // plays, the display stays on the playing item.
                    mBinding.setProgramName(mProgramName);
                    mBinding.setBroadcaster(mBroadcaster);
                }
            }
        });
    }

    @Subscribe
    public void onVaughanAdDismissEvent(VaughanAdDismissEvent event) {
        // After the ad dialog closes, the service's status is set on the binding again, so the
        // layout reflects playback after the ad.
        if (mServiceBound) {
            mBinding.setPlayerStatus(mService.getPlayerStatus());
        }
    }
}
