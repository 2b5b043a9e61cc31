package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.PodcastAudio;

/**
 * Binding for R.layout.item_podcast_audio. It exposes the container and the image and holds the
 * programName and podcastAudio variables. The setters are abstract, so the subclass can mark the
 * change and schedule a rebind.
 */
public abstract class ItemPodcastAudioBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout podcastContainer;

  @NonNull
  public final AppCompatImageView podcastImage;

  /**
   * Starts as null until setProgramName is called. The getter returns the stored value as it is.
   */
  @Bindable
  protected String mProgramName;

  @Bindable
  protected PodcastAudio mPodcastAudio;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The two views come
   * from the inflated layout.
   */
  protected ItemPodcastAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout podcastContainer, AppCompatImageView podcastImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.podcastContainer = podcastContainer;
    this.podcastImage = podcastImage;
  }

  public abstract void setProgramName(@Nullable String programName);

  @Nullable
  public String getProgramName() {
    return mProgramName;
  }

  public abstract void setPodcastAudio(@Nullable PodcastAudio podcastAudio);

  @Nullable
  public PodcastAudio getPodcastAudio() {
    return mPodcastAudio;
  }

  /**
   * Delegates with the default DataBindingComponent, so adapters registered on it apply to this
   * layout.
   */
  @NonNull
  public static ItemPodcastAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent and is used by
   * the binding adapters only. Do not use it directly.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The view group that is used as a parent of the inflated View.
   * @param attachToRoot True if the inflated View should be attached to the {@param root}
   *                     layout.
   * @param component The DataBindingComponent to use for binding.
   * @return The inflated ViewDataBinding.
   * @deprecated Use
   * {@code DataBindingUtil.<ItemPodcastAudioBinding>inflate(inflater,
   * R.layout.item_podcast_audio, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static ItemPodcastAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPodcastAudioBinding>inflateInternal(inflater, R.layout.item_podcast_audio, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment. Layout params from the root element are not applied
   * until a parent adds the view.
   */
  @NonNull
  public static ItemPodcastAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent and is used by
   * the binding adapters only. Do not use it directly.
   * @deprecated Use
   * {@code DataBindingUtil.<ItemPodcastAudioBinding>inflate(inflater,
   * R.layout.item_podcast_audio, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static ItemPodcastAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPodcastAudioBinding>inflateInternal(inflater, R.layout.item_podcast_audio, null, false, component);
  }

  /**
   * The view must be the root of an item_podcast_audio layout, because the lookup and the cast are
   * keyed on R.layout.item_podcast_audio.
   */
  public static ItemPodcastAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent and is used by
   * the binding adapters only. Do not use it directly.
   * @deprecated Use {@code DataBindingUtil.<ItemPodcastAudioBinding>bind(view,
   * component)}
   */
  @Deprecated
  public static ItemPodcastAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPodcastAudioBinding)bind(component, view, R.layout.item_podcast_audio);
  }
}
