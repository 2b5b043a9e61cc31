/*
 * Declares the view fields and bindable state of the player layout: broadcaster avatar, play
 * button, current and remaining time labels, a progress seek bar, a volume seek bar and two
 * speaker icons. Four values live in protected @Bindable fields: player status, program name,
 * broadcaster and a radio-streaming flag. Their setters are abstract, so a concrete subclass
 * decides how a value reaches the views, while the getters here just return the stored field.
 * Static inflate and bind methods tie the binding to R.layout.fragment_player, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.Broadcaster;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView broadcasterAvatar;

  @NonNull
  public final AppCompatImageView playerButton;

  @NonNull
  public final TextView playerCurrentTime;

  @NonNull
  public final AppCompatSeekBar playerProgressTime;

  @NonNull
  public final TextView playerRemainingTime;

  @NonNull
  public final AppCompatSeekBar playerVolume;

  @NonNull
  public final ImageView speakerLess;

  @NonNull
  public final ImageView speakerMore;

  @Bindable
  protected PlayerStatus mPlayerStatus;

  @Bindable
  protected String mProgramName;

  @Bindable
  protected Broadcaster mBroadcaster;

  @Bindable
  protected boolean mRadioStreaming;

  /**
   * Stores the eight views in parameter order. Several share a type, such as the two seek bars and
   * the two time labels, so swapped arguments would still compile but bind the wrong widget.
   */
  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView broadcasterAvatar, AppCompatImageView playerButton, TextView playerCurrentTime,
      AppCompatSeekBar playerProgressTime, TextView playerRemainingTime,
      AppCompatSeekBar playerVolume, ImageView speakerLess, ImageView speakerMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcasterAvatar = broadcasterAvatar;
    this.playerButton = playerButton;
    this.playerCurrentTime = playerCurrentTime;
    this.playerProgressTime = playerProgressTime;
    this.playerRemainingTime = playerRemainingTime;
    this.playerVolume = playerVolume;
    this.speakerLess = speakerLess;
    this.speakerMore = speakerMore;
  }

  public abstract void setPlayerStatus(@Nullable PlayerStatus playerStatus);

  @Nullable
  public PlayerStatus getPlayerStatus() {
    return mPlayerStatus;
  }

  public abstract void setProgramName(@Nullable String programName);

  @Nullable
  public String getProgramName() {
    return mProgramName;
  }

  public abstract void setBroadcaster(@Nullable Broadcaster broadcaster);

  @Nullable
  public Broadcaster getBroadcaster() {
    return mBroadcaster;
  }

  public abstract void setRadioStreaming(boolean radioStreaming);

  /**
   * Named get rather than is, and returns false until setRadioStreaming is called.
   */
  public boolean getRadioStreaming() {
    return mRadioStreaming;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is not attached; the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  public static FragmentPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of fragment_player instead of inflating one.
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}
