/*
 * Plays a live radio stream or on-demand audio from a bound Android service, driving an ExoPlayer
 * instance, a media session, a media notification and audio focus together. Clients bind through
 * StreamingServiceBinder and call togglePlayerStatus or playOrPauseStreaming, which update the
 * shared PlayerStatus and funnel into handlePlay or handleStop; media buttons, notification
 * actions, the noisy-audio receiver and focus changes reach the same two paths. handlePlay builds
 * a player through initMediaPlayer when none is prepared, and onPlayerStateChanged starts playback
 * once it turns READY. EventBus events about the current program, broadcaster avatars,
 * connectivity, login and ad dismissal feed the session metadata, from which the notification is
 * rebuilt.
 */
package es.quadaren.vaughanradio.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.session.MediaButtonReceiver;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.TagConstraint;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.PlayerStatus;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.advertising.VaughanAdDismissEvent;
import es.quadaren.vaughanradio.events.programs.BroadcasterAvatarEvent;
import es.quadaren.vaughanradio.events.programs.CurrentProgramChangeEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.jobs.CheckInternetConnectionJob;
import es.quadaren.vaughanradio.jobs.programs.FetchBroadcasterAvatarJob;
import es.quadaren.vaughanradio.jobs.programs.FetchCurrentProgramJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.ui.activities.NotificationActivity;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.NetworkUtils;
import es.quadaren.vaughanradio.utils.ProgramUtils;

import java.util.Locale;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The service registers itself both as the ExoPlayer listener in initMediaPlayer and as the audio
 * focus listener in onPlayerStateChanged, so player state and focus changes arrive through the
 * overrides below.
 */
public class StreamingService extends Service implements Player.EventListener, AudioManager.OnAudioFocusChangeListener {
    private static final String LOG_TAG = StreamingService.class.getName();

    /**
     * Interval of the position polling loop started on the first READY state; the loop only runs
     * for on-demand content, never for the radio stream.
     */
    private static final int CURRENT_POSITION_UPDATE_IN_MS = 300;

    /**
     * Used by initMediaPlayer whenever it is given a null Uri.
     */
    private static final Uri DEFAULT_STREAMING_URL = Uri.parse("https://stream.example:8051/radio.aacp");

    /**
     * Additional milliseconds to ensure there'll be a new current program after re-schedule it
     */
    private static final int ADDITIONAL_TIMEOUT_TO_SCHEDULED_JOB_IN_MS = 2000;

    /**
     * Binder given to clients for the Streaming Service
     */
    private IBinder mBinder = new StreamingServiceBinder();

    /**
     * Non-null only between initMediaPlayer and handleStop, which releases and nulls it, so every
     * use elsewhere checks for null first.
     */
    private SimpleExoPlayer mExoPlayer;

    private MediaSessionCompat mMediaSession = null;
    private MediaMetadataCompat.Builder mMetadataBuilder;

    /**
     * True from the first READY state of the current player until the next init or stop;
     * handlePlay rebuilds the player while it is false, and onPlayerStateChanged reads its old
     * value to detect the first READY.
     */
    private boolean mIsPrepared = false;
    /**
     * Set by handlePlay and cleared only by a full stop; it gates posting the notification and the
     * refresh work in onCurrentProgramChangeEvent.
     */
    private boolean mNotificationShown = false;
    /**
     * Copied from isVaughanAd in playOrPauseStreaming and cleared by onVaughanAdDismissEvent;
     * while set, READY does not start playback, the play/pause key is ignored and handlePlay
     * leaves the notification as it is.
     */
    private boolean mPlayingAd = false;

    private AudioManager mAudioManager = null;
    private NotificationCompat.Builder mNotificationBuilder = null;
    private Notification mCurrentNotification = null;

    /**
     * Main-looper handler carrying the position polling runnable; a full stop clears all its
     * callbacks, which ends the loop.
     */
    private Handler mHandler;
    /**
     * The single status object shared with clients through getPlayerStatus and mutated by every
     * play, pause and stop path.
     */
    private PlayerStatus mPlayerStatus;

    /**
     * BroadcastReceiver for Headphones unplugged or Bluetooth unplugged
     */
    private BroadcastReceiver mNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Pauses rather than stops, so the notification stays and playback can resume from it.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                handlePause();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        mPlayerStatus = new PlayerStatus();
        // Starting in radio mode lets setCurrentProgramData below fill in the current program's
        // title and broadcaster.
        mPlayerStatus.setRadioStreaming(true);
        mHandler = new Handler(getMainLooper());

        // Create a MediaSessionCompat
        ComponentName mediaButtonReceiver = new ComponentName(getPackageName(), MediaButtonReceiver.class.getName());

        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mediaButtonReceiver);

        mMetadataBuilder = new MediaMetadataCompat.Builder();

        // Media button broadcasts go to MediaButtonReceiver, which hands them to onStartCommand,
        // where handleIntent passes them on to mMediaSessionCallback.
        mMediaSession = new MediaSessionCompat(getApplication(), LOG_TAG,
                mediaButtonReceiver, PendingIntent.getBroadcast(this, 0, mediaButtonIntent,
                PendingIntent.FLAG_IMMUTABLE));

        // Enable callbacks from MediaButtons and TransportControls
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Set an initial PlaybackState with ACTION_PLAY and ACTION_PAUSE, so media buttons can start the player
        PlaybackStateCompat mPlaybackState = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE)
                .setState(PlaybackStateCompat.STATE_PLAYING, 1L, 1.0f)
                .build();
        mMediaSession.setPlaybackState(mPlaybackState);

        // Callback to MediaSessionCompat
        mMediaSession.setCallback(mMediaSessionCallback);

        // Intent to open the player if the user clicks the notification
        Intent activityIntent = new Intent(this, NotificationActivity.class);
        activityIntent.setAction(Intent.ACTION_MAIN);
        activityIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The request code separates this PendingIntent from others of the app;
        // FLAG_UPDATE_CURRENT refreshes an existing one with the same code instead of creating a
        // second one.
        PendingIntent pendingActivityIntent = PendingIntent.getActivity(this, 1247,
                activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mMediaSession.setSessionActivity(pendingActivityIntent);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Subscribing before setCurrentProgramData queues the avatar job means the service is
        // already registered when that job posts its BroadcasterAvatarEvent.
        EventBus.getDefault().register(this);

        setCurrentProgramData();
    }

    @Override
    public void onDestroy() {
        // A full stop releases the player, unregisters the noisy receiver, removes the
        // notification and cancels the refresh job before the service leaves the bus.
        handleStop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        // Routes media-key intents into the session callback; the default return value of Service
        // is kept for the restart mode.
        MediaButtonReceiver.handleIntent(mMediaSession, startIntent);
        return super.onStartCommand(startIntent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task ends playback and the service together.
        super.onTaskRemoved(rootIntent);
        handleStop();
        stopSelf();
    }

    /**
     * Acts only in radio mode with a known current program, copying its name and broadcaster into
     * the status. The avatar size name is lowercased for the job, so LARGE becomes "large", or
     * LARGE2 on tablets becomes "large2". The bitmap comes back later as a BroadcasterAvatarEvent.
     */
    private void setCurrentProgramData() {
        final CurrentProgram currentProgram = ProgramsData.getCurrentProgram();
        if (mPlayerStatus.isRadioStreaming() && currentProgram != null) {
            mPlayerStatus.setStreamingTitle(currentProgram.getName());
            mPlayerStatus.setBroadcaster(currentProgram.getBroadcaster());

            Constants.BROADCASTER_IMAGE_SIZE_MAPPING broadcasterImageSize =
                    getResources().getBoolean(R.bool.is_tablet) ?
                            Constants.BROADCASTER_IMAGE_SIZE_MAPPING.LARGE2 : Constants.BROADCASTER_IMAGE_SIZE_MAPPING.LARGE;

            // Get broadcaster image in a Bitmap in order to populate mMetadataBuilder
            VaughanJobManager.getInstance().addJobInBackground(new FetchBroadcasterAvatarJob(
                    mPlayerStatus.getBroadcaster().getId(),
                    broadcasterImageSize.toString().toLowerCase()
            ));
        }
    }

    /**
     * Always creates a new player, so callers release any previous one first, as handlePlay does
     * through handleStop when the Uri changes. The noisy receiver is registered here and
     * unregistered in handleStop only while a player exists, keeping the two paired one to one.
     */
    private void initMediaPlayer(Uri url) {
        mIsPrepared = false;
        if (url == null) {
            url = DEFAULT_STREAMING_URL;
        }

        // Marking the status as playing with this Uri lets later handlePlay calls compare a
        // requested Uri against it.
        mPlayerStatus.setPlaying(true);
        mPlayerStatus.setStreamingUri(url);

        mExoPlayer = ExoPlayerFactory.newSimpleInstance(
                this,
                new DefaultTrackSelector()
        );
        // The listener is attached before prepare so the READY transition reaches
        // onPlayerStateChanged.
        mExoPlayer.addListener(this);

        String userAgent = Util.getUserAgent(this, getString(R.string.app_name));
        OkHttpClient mOkHttpClient = new OkHttpClient();
        OkHttpDataSourceFactory mediaDataSourceFactory = new OkHttpDataSourceFactory(mOkHttpClient, userAgent);

        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(url);
        // Preparation is asynchronous; playback, focus and seeking happen in onPlayerStateChanged
        // once the player reports READY.
        mExoPlayer.prepare(mediaSource);
        mMediaSession.setActive(true);

        // Register BECOME_NOISY BroadcastReceiver
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(mNoisyReceiver, filter);

        updateMetadataTitle();
    }

    /**
     * When the status has no title, the builder keeps its previous values and is simply
     * republished. The artist is the broadcaster's first and last name joined by one space. The
     * method is synchronized with updateMetadataBitmap because both write the shared builder and
     * avatar events may arrive off the main thread.
     */
    private synchronized void updateMetadataTitle() {
        String streamingTitle = mPlayerStatus.getStreamingTitle();

        if (streamingTitle != null) {
            mMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, streamingTitle);

            Broadcaster broadcaster = mPlayerStatus.getBroadcaster();
            if (broadcaster != null) {
                mMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST,
                        broadcaster.getFirstName() + " " + broadcaster.getLastName()
                );
            }
        }
        mMediaSession.setMetadata(mMetadataBuilder.build());
    }

    /**
     * A null bitmap republishes the metadata without touching the existing album art.
     */
    private synchronized void updateMetadataBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            mMetadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap);
        }
        mMediaSession.setMetadata(mMetadataBuilder.build());
    }

    /**
     * Rebuilds the builder from the current session metadata, then posts only if the notification
     * is meant to be shown. startForeground is called only while playing, so a paused notification
     * is still posted under the same id but the service stays in the background.
     */
    private synchronized void updateNotification() {
        updateNotificationBuilderFromMediaSession();

        if (mNotificationShown) {
            mCurrentNotification = mNotificationBuilder.build();

            if (mPlayerStatus.isPlaying()) {
                startForeground(Constants.NOTIFICATION_ID_STREAMING, mCurrentNotification);
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(Constants.NOTIFICATION_ID_STREAMING, mCurrentNotification);
        }
    }

    private void handlePlay(final Uri uri, final boolean radioStreaming) {
        handlePlay(uri, radioStreaming, false);
    }

    /**
     * Without a network it posts an error and fully stops. Otherwise it queues a connection check
     * whose NoConnectionEvent may stop playback later. While the status says playing, it builds a
     * player if none is prepared, restarts it for a different Uri, or resumes one held during an
     * ad. It then marks the notification as shown and reschedules the program refresh.
     */
    private void handlePlay(final Uri uri, final boolean radioStreaming, boolean resumedAfterAd) {
        if (!NetworkUtils.isConnected(this)) {
            EventBus.getDefault().post(new MessageEvent(getString(R.string.error_no_connection)));
            handleStop();
            return;
        }

        VaughanJobManager.getInstance().addJobInBackground(new CheckInternetConnectionJob());

        if (mPlayerStatus.isPlaying()) {
            if (mExoPlayer == null || !mIsPrepared) {
                mPlayerStatus.setRadioStreaming(radioStreaming);
                initMediaPlayer(uri);
            } else {
                // Restores full volume after a duck to 0.1 in onAudioFocusChange.
                mExoPlayer.setVolume(1);
                if ((mPlayerStatus.getStreamingUri() != null && !mPlayerStatus.getStreamingUri().equals(uri))) {
                    // handleStop clears the playing flag and resets the position; initMediaPlayer
                    // sets the flag again for the new Uri.
                    handleStop();
                    mPlayerStatus.setRadioStreaming(radioStreaming);
                    initMediaPlayer(uri);
                } else if (resumedAfterAd) {
                    mExoPlayer.setPlayWhenReady(true);
                }
            }
        }

        // Put the service in the foreground, restore the notification
        mNotificationShown = true;

        // While an ad plays the notification is left unchanged.
        if (!mPlayingAd) {
            updateNotification();
        }

        scheduleAutoRefreshCurrentProgram();
    }

    /**
     * A pause releases the player like a stop but keeps the position and the notification, so
     * resuming re-prepares and seeks back on the first READY.
     */
    private void handlePause() {
        handleStop(false);
    }

    private void handleStop() {
        handleStop(true);
    }

    /**
     * The playing flag is cleared first so the pause branch's updateNotification shows the play
     * action. Player-related teardown only runs if a player exists; the full-stop cleanup further
     * down runs regardless.
     */
    private void handleStop(boolean fullStop) {
        mPlayerStatus.setPlaying(false);

        if (mExoPlayer != null) {
            // stop is issued only in READY state; release follows in every case.
            if (mExoPlayer.getPlaybackState() == Player.STATE_READY) {
                mExoPlayer.stop();
            }
            mExoPlayer.release();
            mExoPlayer = null;
            mIsPrepared = false;

            mAudioManager.abandonAudioFocus(this);
            mMediaSession.setActive(false);
            // Paired with the registration in initMediaPlayer, which happens only when a player is
            // created.
            unregisterReceiver(mNoisyReceiver);

            if (fullStop) {
                // Reset position
                mPlayerStatus.setCurrentPosition(0);
                // Stop be foreground (removing the notification)
                stopForeground(true);
            } else {
                // Take the service out of the foreground, retain the notification
                stopForeground(false);
                // Update the notification
                updateNotification();
            }
        }

        // Runs even without a player, so a stop after a pause still removes the notification the
        // pause kept, ends the position polling and cancels the pending refresh jobs.
        if (fullStop) {
            mNotificationShown = false;
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(Constants.NOTIFICATION_ID_STREAMING);
            mHandler.removeCallbacksAndMessages(null);

            VaughanJobManager.getInstance().cancelJobsInBackground(null, TagConstraint.ANY, "AUTO_REFRESH_CURRENT_PROGRAM");
        }
    }

    /**
     * Builds a broadcast to the app's own package carrying a key-down event. The key code doubles
     * as request code, so the stop and play/pause intents stay distinct instead of one replacing
     * the other, since extras alone do not tell PendingIntents apart.
     */
    private static PendingIntent getActionIntent(Context context, int mediaKeyEvent) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setPackage(context.getPackageName());
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, mediaKeyEvent));
        return PendingIntent.getBroadcast(context, mediaKeyEvent, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Creates a fresh builder on every call. Without session metadata it falls back to the app
     * name and the radio section label. Dismissing the notification sends a stop key, and the
     * single play or pause action is index 0, the one shown in compact view.
     */
    private void updateNotificationBuilderFromMediaSession() {
        MediaControllerCompat mediaController = mMediaSession.getController();
        MediaMetadataCompat mediaMetadata = mediaController.getMetadata();
        CharSequence contentTitle;
        CharSequence contentText;

        if (mediaMetadata == null || mediaMetadata.getDescription() == null) {
            contentTitle = getString(R.string.app_name);
            contentText = getString(R.string.nav_drawer_section_radio);
        } else {
            MediaDescriptionCompat description = mediaMetadata.getDescription();
            contentTitle = description.getTitle();
            contentText = description.getSubtitle();
        }

        mNotificationBuilder = new NotificationCompat.Builder(this, "player");
        mNotificationBuilder.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(mediaController.getSessionActivity())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDeleteIntent(getActionIntent(this, KeyEvent.KEYCODE_MEDIA_STOP));

        mNotificationBuilder.setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_large_notification))
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // MediaStyle is skipped on the devices excluded by isMediaStyleSupported, leaving a plain
        // notification with the same action.
        if (isMediaStyleSupported()) {
            mNotificationBuilder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowActionsInCompactView(new int[]{0})
                    .setMediaSession(mMediaSession.getSessionToken())
                    .setShowCancelButton(false)
                    .setCancelButtonIntent(getActionIntent(this, KeyEvent.KEYCODE_MEDIA_STOP)));
        }

        // Play or pause button action depending on what works on the media
        if (mPlayerStatus.isPlaying()) {
            // An ongoing notification cannot be swiped away while playing; once paused it can, and
            // swiping sends the stop key through the delete intent.
            mNotificationBuilder.setOngoing(true)
                    .addAction(new NotificationCompat.Action(
                            android.R.drawable.ic_media_pause,
                            getString(R.string.media_action_pause),
                            getActionIntent(this, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
        } else {
            mNotificationBuilder.setOngoing(false)
                    .addAction(new NotificationCompat.Action(
                            android.R.drawable.ic_media_play,
                            getString(R.string.media_action_play),
                            getActionIntent(this, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
        }
    }

    /**
     * Handles only the first key-down of a press, with repeat count 0, so key-up events and held
     * keys do not toggle playback more than once. Play/pause is ignored during an ad, and the
     * event is passed to the superclass after handling.
     */
    private final MediaSessionCompat.Callback mMediaSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            String action = mediaButtonEvent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                handlePause();
            } else if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
                KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (event == null) {
                    return super.onMediaButtonEvent(mediaButtonEvent);
                }

                final int keyCode = event.getKeyCode();
                final int keyAction = event.getAction();
                if ((event.getRepeatCount() == 0) && (keyAction == KeyEvent.ACTION_DOWN)) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: // 85
                            if (!mPlayingAd) {
                                // Passes the stored values back in, so the same content toggles;
                                // with an unchanged radio flag this flips the playing state, and
                                // isVaughanAd false clears the ad flag.
                                togglePlayerStatus(mPlayerStatus.getStreamingUri(), mPlayerStatus.isRadioStreaming(), mPlayerStatus.getStreamingTitle(), mPlayerStatus.getProgramName(), mPlayerStatus.getBroadcaster(), false);
                            }
                            break;
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            handleStop();
                            break;
                    }
                }
            }
            return super.onMediaButtonEvent(mediaButtonEvent);
        }
    };

    /**
     * Events after release are ignored. Focus is requested on every READY, but the saved position
     * is restored and polling started only on the first READY of each player. STATE_ENDED performs
     * a full stop, resetting the position to 0.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (mExoPlayer == null) return;

        if (playbackState == Player.STATE_READY) { // Preparing ended
            boolean firstReady = !mIsPrepared;
            mIsPrepared = true;
            mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (!mPlayingAd) {
                mExoPlayer.setPlayWhenReady(true);
            }
            mPlayerStatus.setPlaying(true);
            mPlayerStatus.setDuration(mExoPlayer.getDuration());
            if (firstReady) {
                // A pause releases the player but keeps the last polled position, so this resumes
                // on-demand content where it stopped; after a full stop the position is 0.
                mExoPlayer.seekTo(mPlayerStatus.getCurrentPosition());
                // The runnable reschedules itself every 300 ms and ends on its own once playback
                // stops or the content is the radio stream.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPlayerStatus.isPlaying() && !mPlayerStatus.isRadioStreaming()) {
                            mPlayerStatus.setCurrentPosition(mExoPlayer.getCurrentPosition());
                            mHandler.postDelayed(this, CURRENT_POSITION_UPDATE_IN_MS);
                        }
                    }
                }, 0);
            }
        } else if (playbackState == Player.STATE_ENDED) {
            handleStop();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e(LOG_TAG, error.toString());

        if (mPlayerStatus.isPlaying()) {
            boolean connected = NetworkUtils.isConnected(this);
            handleStop();
            final int messageId;

            if (!connected) {
                messageId = R.string.error_no_connection;
            } else {
                if (!mPlayerStatus.isRadioStreaming()) {
                    messageId = R.string.error_podcast;
                } else {
                    messageId = R.string.error_streaming;
                }
            }
            EventBus.getDefault().post(new MessageEvent(getString(messageId)));
        }
    }

    // Required methods to implement Player.EventListener
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) { }
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) { }
    @Override
    public void onLoadingChanged(boolean isLoading) { }
    @Override
    public void onRepeatModeChanged(int repeatMode) { }
    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) { }
    @Override
    public void onPositionDiscontinuity(int reason) { }
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { }
    @Override
    public void onSeekProcessed() { }

    /**
     * Ducking lowers volume only on a READY player. handlePlay restarts or restores volume only
     * while the status still says playing, and after a transient loss handlePause has already
     * cleared it. Permanent loss stops fully; transient loss pauses and keeps the notification.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mExoPlayer != null && mExoPlayer.getPlaybackState() == Player.STATE_READY) {
                    mExoPlayer.setVolume(0.1f);
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                handlePlay(mPlayerStatus.getStreamingUri(), mPlayerStatus.isRadioStreaming());
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                handleStop();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                handlePause();
                break;
        }
    }

    /**
     * Returns false only on API 21 or 22 when the lowercased manufacturer matches the name in the
     * check; on every other level or maker it is true.
     */
    private boolean isMediaStyleSupported() {
        // Note: Media style doesn't work with most of Huawei devices on Android 5.1.1 (API 22) and 5.0.1 (API 21)
        return (Build.VERSION.SDK_INT != 22 && Build.VERSION.SDK_INT != 21) || !Build.MANUFACTURER.toLowerCase(Locale.getDefault()).contains("huawei");
    }

    /**
     * Cancels any pending job with the refresh tag and adds the new one only in the cancel
     * callback, so a single refresh stays queued. With 600000 ms left in the program the job runs
     * after 602000 ms. A delay of zero or less schedules nothing and leaves existing jobs alone.
     */
    private void scheduleAutoRefreshCurrentProgram() {
        final long delayInMs = ProgramUtils.getTimeToFinishCurrentProgram();
        if (delayInMs > 0) {
            // Re-schedule the Job to ensure there'll be a current program find in a while
            VaughanJobManager.getInstance().cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
                @Override
                public void onCancelled(CancelResult cancelResult) {
                    VaughanJobManager.getInstance().addJobInBackground(new FetchCurrentProgramJob(
                            "AUTO_REFRESH_CURRENT_PROGRAM",
                            delayInMs + ADDITIONAL_TIMEOUT_TO_SCHEDULED_JOB_IN_MS
                    ));
                }
            }, TagConstraint.ANY, "AUTO_REFRESH_CURRENT_PROGRAM");
        }
    }

    /**
     * Get the Player Status
     *
     * @return class PlayerStatus
     */
    public PlayerStatus getPlayerStatus() {
        // Returns the same instance the service mutates, so clients see later changes through it.
        return mPlayerStatus;
    }

    /**
     * Change Player Status
     */
    public void togglePlayerStatus(Uri streamingUri, boolean isRadio, String programTitle, String programName, Broadcaster broadcaster, boolean isVaughanAd) {
        // The new playing state is !playing || modeChanged: playing radio and asking for radio
        // gives false and pauses; paused gives true; playing a podcast and asking for radio gives
        // true and switches content.
        mPlayerStatus.setPlaying(!mPlayerStatus.isPlaying() || (mPlayerStatus.isRadioStreaming() != isRadio));
        playOrPauseStreaming(mPlayerStatus.isPlaying(), streamingUri, isRadio, programTitle, programName, broadcaster, isVaughanAd);
    }

    /**
     * Pauses only when asked to stop and the radio mode is unchanged; a mode change always plays.
     * The ad flag is set before either branch so handlePlay and the READY handler see it.
     */
    public void playOrPauseStreaming(boolean isPlaying, Uri streamingUri, boolean isRadio, String programTitle, String programName, Broadcaster broadcaster, boolean isVaughanAd) {
        mPlayingAd = isVaughanAd;
        if (!isPlaying && mPlayerStatus.isRadioStreaming() == isRadio){
            handlePause();
        } else {
            mPlayerStatus.setStreamingTitle(programTitle);
            mPlayerStatus.setProgramName(programName);
            mPlayerStatus.setBroadcaster(broadcaster);
            mPlayerStatus.setPlaying(true);
            // handlePlay restarts the player if this Uri differs from the stored one; the status's
            // radio flag is updated only when it builds a player.
            handlePlay(streamingUri, isRadio);
        }
    }

    /**
     * Seeks only for on-demand content with a live player; ExoPlayer takes the position in
     * milliseconds.
     */
    public void seekTo(int progress) {
        if (mPlayerStatus.isPlaying() && !mPlayerStatus.isRadioStreaming() && mExoPlayer != null) {
            mExoPlayer.seekTo(progress);
        }
    }

    /**
     * Events without a program id are ignored. The work is posted to the main looper because the
     * event may be delivered on the job's thread. When the notification is shown, rescheduling
     * chains the refresh onto the next program.
     */
    @Subscribe
    public void onCurrentProgramChangeEvent(CurrentProgramChangeEvent event) {
        if (event.getProgramId() != null) {
            // set current program data and notification
            Handler mainHandler = new Handler(this.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    setCurrentProgramData();
                    if (mNotificationShown) {
                        updateMetadataTitle();
                        updateNotification();
                        scheduleAutoRefreshCurrentProgram();
                    }
                }
            });
        }
    }

    @Subscribe
    public void onBroadcasterAvatarEvent(BroadcasterAvatarEvent event) {
        // Matching the broadcaster id drops avatars fetched for a broadcaster who is no longer
        // current; the synchronized update tolerates delivery on the poster's thread.
        if (mPlayerStatus.getBroadcaster() != null && mPlayerStatus.getBroadcaster().getId().equals(event.getBroadcasterId())) {
            updateMetadataBitmap(event.getBitmap());
        }
    }

    // Delivered on the main thread, where the player is driven: a job thread must not stop it
    // while handlePlay is still creating it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoConnectionEvent(NoConnectionEvent event) {
        if (!event.isDeviceWithoutConnection()) {
            // We only want "no connection" events coming from the device
            Log.d(LOG_TAG, "We have a NoConnectionEvent but it could be from WS and radio could be still working");
            return;
        }

        // The message is posted only if something was playing, but the stop always runs.
        if (mPlayerStatus.isPlaying()) {
            EventBus.getDefault().post(new MessageEvent(getString(R.string.error_no_connection)));
        }
        handleStop();
    }

    @Subscribe
    public void onUserChangeEvent(UserChangeEvent event) {
        // If app user is logged out, we have to stop playing it
        if (mPlayerStatus.isPlaying() && !mPlayerStatus.isRadioStreaming() && !UserData.isUserAuthenticated()) {
            // Logging out stops on-demand content only; the radio stream keeps playing.
            handleStop();
        }
    }

    /**
     * Acts only while an ad is flagged. Forcing the playing state lets handlePlay resume: a
     * prepared player with the same Uri is started with setPlayWhenReady, since READY skipped that
     * during the ad, and otherwise a new player is built and starts on READY.
     */
    @Subscribe
    public void onVaughanAdDismissEvent(VaughanAdDismissEvent event) {
        // Continue with last playing content when ad or sponsored image dialog is closed
        if (mPlayingAd) {
            mPlayingAd = false;

            mPlayerStatus.setPlaying(true);
            handlePlay(mPlayerStatus.getStreamingUri(), mPlayerStatus.isRadioStreaming(), true);
        }
    }

    /**
     * A Binder that returns an instance of StreamingService so clients can call public methods to control the player or get the current PlayerStatus
     */
    public class StreamingServiceBinder extends Binder {
        /**
         * Returns the running service instance so bound clients call its public methods directly.
         */
        public StreamingService getService() {
            return StreamingService.this;
        }
    }
}
