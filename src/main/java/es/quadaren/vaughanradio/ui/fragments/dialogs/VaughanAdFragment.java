/*
 * Shows an ad slot's cached image in a full-screen, transparent dialog that starts non-cancelable.
 * If a cached audio file exists, it plays the audio with ExoPlayer. Every automatic or user-driven
 * close goes through a sticky VaughanAdDismissEvent, which the subscriber removes before
 * dismissing on the UI thread. That event is posted 15 s after opening when there is no audio,
 * when the audio ends, 15 s after a playback error, and on any tap. After 5 s the close button
 * appears and the dialog becomes cancelable. onDismiss cancels the pending runnables, stops the
 * timer and the player, unregisters, and posts a non-sticky VaughanAdDismissEvent for other
 * subscribers.
 */
package es.quadaren.vaughanradio.ui.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.AdvertisingData;
import es.quadaren.vaughanradio.databinding.FragmentVaughanAdBinding;
import es.quadaren.vaughanradio.events.advertising.VaughanAdDismissEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.models.advertising.VaughanAdSlot;
import es.quadaren.vaughanradio.utils.CachedFilesUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Methods that process and display a Vaughan Ad
 */
public class VaughanAdFragment extends DialogFragment
    implements View.OnClickListener, Player.EventListener, AudioManager.OnAudioFocusChangeListener {

  /**
   * Timeout of 15 s for ads without audio and for the fallback after a playback error.
   */
  private static final int TIME_TO_HIDE_ADD_IN_MS = 15000;
  /**
   * Delay of 5 s before the close button is shown and cancelling is allowed.
   */
  private static final int TIME_TO_SHOW_CLOSE_BUTTON_IN_MS = 5000;
  private static final String TAG = VaughanAdFragment.class.getCanonicalName();
  /**
   * Every delayed runnable in this class goes through this handler, so onDismiss can cancel them
   * all with one removeCallbacksAndMessages(null) call.
   */
  private Handler mHandler = new Handler();
  private FragmentVaughanAdBinding mBinding;
  private VaughanAdSlot mVaughanAdSlot;
  /**
   * Becomes true only once initAudio reaches player creation. handleStop uses it to skip audio
   * teardown for image-only ads.
   */
  private boolean mWithAudio = false;
  private SimpleExoPlayer mExoPlayer;
  private AudioManager mAudioManager = null;
  /**
   * Set to true on STATE_READY and cleared in handleStop. handlePlay rebuilds the player while it
   * is false.
   */
  private boolean mIsPrepared = false;
  /**
   * One meter instance is shared by the track selector and the data source factory.
   */
  private DefaultBandwidthMeter mBandwidthMeter;
  private static final String KEY_VAUGHAN_AD_ID = "KEY_VAUGHAN_AD_ID";

  public static VaughanAdFragment newInstance(String vaughanAdSlotId) {
    VaughanAdFragment fragment = new VaughanAdFragment();
    Bundle args = new Bundle();
    args.putString(KEY_VAUGHAN_AD_ID, vaughanAdSlotId);
    fragment.setArguments(args);
    // Back presses and outside touches are ignored until the 5 s runnable calls
    // setCancelable(true).
    fragment.setCancelable(false);
    return fragment;
  }

  /**
   * Lifecycle methods
   */
  @Override
  public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {

    // Data binding
    mBinding = DataBindingUtil.inflate(pInflater, R.layout.fragment_vaughan_ad, pContainer, false);

    // Set listeners
    View root = mBinding.getRoot();
    // A tap anywhere on the root opens the ad link. The close button has its own branch in
    // onClick.
    root.setOnClickListener(this);
    mBinding.adClose.setOnClickListener(this);

    // The slot is looked up by the id saved in newInstance. Later code reads its id for cached
    // files and its link for the tap intent.
    mVaughanAdSlot = AdvertisingData.getVaughanAdSlotById(getArguments().getString(KEY_VAUGHAN_AD_ID));

    return root;
  }

  @Override
  public void onActivityCreated(Bundle pSavedInstanceState) {
    super.onActivityCreated(pSavedInstanceState);

    // Full screen dialogs with transparent background
    Dialog dialog = getDialog();
    // getDialog() returns null when the fragment is not shown as a dialog, so the window setup is
    // skipped in that case.
    if (dialog != null) {
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    Activity activity = getActivity();
    File adImageCachedFile = CachedFilesUtils.getVaughanAdSlotImage(activity, mVaughanAdSlot.getId());
    if (adImageCachedFile.exists()) {
      // NO_CACHE skips Picasso's memory-cache lookup, so the file's current contents are decoded
      // from disk.
      Picasso.with(activity)
          .load(adImageCachedFile)
          .memoryPolicy(MemoryPolicy.NO_CACHE)
          .into(mBinding.adImage);
    }

    File adAudioCachedFile = CachedFilesUtils.getVaughanAdSlotAudio(activity, mVaughanAdSlot.getId());
    // Load audio if needed
    if (adAudioCachedFile.exists()) {
      // With audio, the timer and the automatic dismissal are driven by onPlayerStateChanged
      // instead of a fixed delay.
      initAudio();
    } else {
      // Without audio, the countdown shows 15000 ms and a dismiss event is posted after the same
      // delay.
      mBinding.adTimer.setMillisInFuture(TIME_TO_HIDE_ADD_IN_MS);
      mBinding.adTimer.start();
      mHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          EventBus.getDefault().postSticky(new VaughanAdDismissEvent());
        }
      }, TIME_TO_HIDE_ADD_IN_MS);
    }

    // Show close button after the defined time
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Goes through runOnUiThread before changing the view and the cancelable flag.
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
              mBinding.adClose.setVisibility(View.VISIBLE);
              setCancelable(true);
          }
        });
      }
    }, TIME_TO_SHOW_CLOSE_BUTTON_IN_MS);
  }

  @Override
  public void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);

    // The analytics screen name is pushed on every start, including a return from the opened link.
    setScreenNameLevels();
    GTMManager.pushScreenNameEvents(getActivity());
  }

  @Override
  public void onStop() {
    super.onStop();
    // Guarded because onDismiss may already have unregistered this fragment.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle pSavedInstanceState) {
    Dialog dialog = super.onCreateDialog(pSavedInstanceState);
    // A window feature has to be requested before content is set, so it is done here, right after
    // the base class creates the dialog.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Remove timer callbacks
    mHandler.removeCallbacksAndMessages(null);

    // The countdown and audio are torn down first: handleStop abandons focus and releases the
    // player.
    mBinding.adTimer.stop();
    handleStop();

    EventBus.getDefault().unregister(this);
    // This fragment unregisters first, so this non-sticky post reaches only other subscribers, not
    // its own dismiss handler.
    EventBus.getDefault().post(new VaughanAdDismissEvent());

    super.onDismiss(dialog);
  }

  /**
   * Listener methods
   */
  @Override
  public void onClick(View view) {
    // Both branches post the sticky dismiss event. Only a tap outside the close button also opens
    // the link.
    if (view.getId() == mBinding.adClose.getId()) {
      // Just dismiss
      EventBus.getDefault().postSticky(new VaughanAdDismissEvent());
    } else {
      // Dismiss and open link
      EventBus.getDefault().postSticky(new VaughanAdDismissEvent());

      // The slot's link is parsed and opened with an ACTION_VIEW intent.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mVaughanAdSlot.getLink()));
      startActivity(intent);
    }
  }

  /**
   * Audio methods
   */
  private void initAudio() {

    // Returns when the fragment is detached and has no activity to build the player with.
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }

    File adAudioCachedFile = CachedFilesUtils.getVaughanAdSlotAudio(activity, mVaughanAdSlot.getId());

    // Check if audio file exists
    if (!adAudioCachedFile.exists()) {
      // No audio file means nothing is set up and mWithAudio stays false.
      return;
    }

    // Set before the player is built, so handleStop later abandons focus and releases it.
    mWithAudio = true;
    mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

    // Init exo player
    mBandwidthMeter = new DefaultBandwidthMeter();
    // Registers this fragment for player callbacks. STATE_READY in onPlayerStateChanged then
    // starts playback.
    mExoPlayer = ExoPlayerFactory.newSimpleInstance(activity, new DefaultTrackSelector(mBandwidthMeter));
    mExoPlayer.addListener(this);

    // The local file URI is read through a DefaultDataSourceFactory into an ExtractorMediaSource.
    // prepare() starts loading, and readiness is reported back through onPlayerStateChanged.
    String userAgent = Util.getUserAgent(activity, getString(R.string.app_name));
    DefaultDataSourceFactory dataSourceFactory =
        new DefaultDataSourceFactory(activity, userAgent, mBandwidthMeter);
    // This is the MediaSource representing the media to be played.
    ExtractorMediaSource audioSource = new ExtractorMediaSource(Uri.fromFile(adAudioCachedFile),
        dataSourceFactory, new DefaultExtractorsFactory(), null, null);

    // Prepare the player with the source.
    mExoPlayer.prepare(audioSource);
  }

  private void handlePlay() {

    // A missing, unprepared or not-ready player is released and rebuilt. The new one goes through
    // STATE_READY again before it plays.
    if (!mIsPrepared || mExoPlayer == null || mExoPlayer.getPlaybackState() != Player.STATE_READY) {
      // Audio needs to be initiated again
      if (mExoPlayer != null) {
        mExoPlayer.removeListener(this);
        mExoPlayer.release();
        mExoPlayer = null;
      }
      initAudio();
      return;
    }
    if (mExoPlayer != null) {
      // Restores full volume after ducking had set it to 0.1.
      mExoPlayer.setVolume(1f);
    }
  }

  private void handleStop() {
    // Image-only ads have no focus or player to release.
    if (!mWithAudio) {
      return;
    }

    mAudioManager.abandonAudioFocus(this);

    // Cleared so that a later handlePlay rebuilds the player instead of reusing it.
    mIsPrepared = false;

    if (mExoPlayer == null) {
      return;
    }

    mExoPlayer.removeListener(this);

    // stop() is called only in the READY state, but the player is released in every state.
    if (mExoPlayer.getPlaybackState() == Player.STATE_READY) {
      mExoPlayer.stop();
    }

    mExoPlayer.release();
    mExoPlayer = null;
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    switch (focusChange) {
      // Regaining focus resumes at full volume, or rebuilds the player if it is not ready.
      case AudioManager.AUDIOFOCUS_GAIN:
        handlePlay();
        break;
      // Other focus changes fall through without any action.
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
        // Lower the volume while ducking.
        if (mExoPlayer != null && mExoPlayer.getPlaybackState() == Player.STATE_READY) {
          mExoPlayer.setVolume(0.1f);
        }
        break;
      }
    }
  }

  /**
   * ExoPlayer eventListener methods
   */
  @Override
  public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

  }

  @Override
  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

  }

  @Override
  public void onLoadingChanged(boolean isLoading) {

  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    // Callbacks that arrive with no current player are ignored.
    if (mExoPlayer == null) {
      return;
    }

    // Check if the play is ready
    if (playbackState == Player.STATE_READY) {

      // Request audio focus
      mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

      // Prepare to play and start timer
      mExoPlayer.setPlayWhenReady(true);
      // Marks the player as usable by handlePlay.
      mIsPrepared = true;
      // The countdown matches the clip, so a 30 s clip sets it to 30000 ms.
      mBinding.adTimer.setMillisInFuture(mExoPlayer.getDuration());
      mBinding.adTimer.start();

    } else if (playbackState == Player.STATE_ENDED) {
      // The end of the audio closes the ad through the same sticky event path as a tap.
      EventBus.getDefault().postSticky(new VaughanAdDismissEvent());
    }
  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {

  }

  @Override
  public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

  }

  @Override
  public void onPlayerError(ExoPlaybackException error) {
    // The image stays on screen and the ad closes 15 s after the error.
    Log.e(TAG, error.toString());

    // Implement fallback mechanism to show the image during 15'
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        EventBus.getDefault().postSticky(new VaughanAdDismissEvent());
      }
    }, TIME_TO_HIDE_ADD_IN_MS);
  }

  @Override
  public void onPositionDiscontinuity(int reason) {

  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

  }

  @Override
  public void onSeekProcessed() {

  }

  /**
   * Subscription methods
   */
  @Subscribe(sticky = true)
  public void onVaughanAdDismissEvent(VaughanAdDismissEvent pEvent) {
    // Remove event
    EventBus.getDefault().removeStickyEvent(VaughanAdDismissEvent.class);

    // Close dialog
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The subscriber runs on the posting thread, which may be a handler, a player callback or
        // a click, so dismiss is routed to the UI thread. Dismissing triggers onDismiss, which
        // tears everything down.
        dismiss();
      }
    });
  }

  /**
   * Utils methods
   */
  private void setScreenNameLevels() {
    // Screen-name levels for the ad, pushed by onStart. level3 is overwritten with an empty
    // string.
    GTMManager.getInstance().putScreenNameValue("level2", "publicidad de vaughan");
    GTMManager.getInstance().putScreenNameValue("level3", "");
  }
}
