package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.quadaren.vaughanradio.R;

/**
 * Base binding for activity_program_podcasts. It exposes the views that have ids and holds the
 * bindable variables, whose setters the subclass implements.
 */
public abstract class ActivityProgramPodcastsBinding extends ViewDataBinding {


    public final androidx.appcompat.widget.AppCompatTextView noPodcastsView;
    public final android.widget.FrameLayout player;
    public final RecyclerView podcastAudiosContainer;
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ActivityProgramPodcastsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView noPodcastsView
        , android.widget.FrameLayout player
        , RecyclerView podcastAudiosContainer
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noPodcastsView = noPodcastsView;
        this.player = player;
        this.podcastAudiosContainer = podcastAudiosContainer;
        this.toolbar = toolbar;
    }
    /**
     * Each setter stores the value, marks it dirty and requests a rebind. The views change on the
     * next binding pass, not at once.
     */
    public abstract void setWithData(boolean withData);
    public abstract void setProgramName(@Nullable String programName);
    public abstract void setPodcastProgramName(@Nullable String podcastProgramName);
    public abstract void setPodcastAudio(@Nullable es.quadaren.vaughanradio.models.programs.PodcastAudio podcastAudio);
    public abstract void setInProgress(boolean inProgress);

    /**
     * The getters return the last value set. Until then the booleans are false and the others
     * null.
     */
    public String getPodcastProgramName() {
        return mPodcastProgramName;
    }

    public es.quadaren.vaughanradio.models.programs.PodcastAudio getPodcastAudio() {
        return mPodcastAudio;
    }

    public boolean getInProgress() {
        return mInProgress;
    }

    public boolean getWithData() {
        return mWithData;
    }

    public String getProgramName() {
        return mProgramName;
    }
    @Bindable
    protected boolean mWithData;
    @Bindable
    @Nullable
    protected String mProgramName;
    @Bindable
    @Nullable
    protected String mPodcastProgramName;
    @Bindable
    @Nullable
    protected es.quadaren.vaughanradio.models.programs.PodcastAudio mPodcastAudio;
    @Bindable
    protected boolean mInProgress;


    /**
     * Inflates the layout without a parent, using the default binding component.
     * @param inflater The LayoutInflater to use.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ActivityProgramPodcastsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false, so the root view has no layout
        // params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent.
     * @param inflater The LayoutInflater to use.
     * @param bindingComponent The binding component to use.
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static ActivityProgramPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the layout resource must stay
        // activity_program_podcasts.
        return (ActivityProgramPodcastsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_program_podcasts, null, false, bindingComponent);
    }

    /**
     * Inflates the layout into the given parent, using the default binding component.
     * @param inflater The LayoutInflater to use.
     * @param parent The ViewGroup to use as the parent.
     * @param attachToParent Whether the view hierarchy should be attached to the parent.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ActivityProgramPodcastsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent.
     * @param inflater The LayoutInflater to use.
     * @param parent The ViewGroup to use as the parent.
     * @param attachToParent Whether the view hierarchy should be attached to the parent.
     * @param bindingComponent The binding component to use.
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static ActivityProgramPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
            return (ActivityProgramPodcastsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_program_podcasts, parent, attachToParent, bindingComponent);
    }


    /**
     * bind an instance of the binding data classes with the passed in view.
     *
     * @param view The view to bind to.
     * @return The binding for the view.
     */
    @NonNull
    public static ActivityProgramPodcastsBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated activity_program_podcasts layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind an instance of the binding data classes with the passed in view.
     *
     * @param view The view to bind to.
     * @param bindingComponent The binding component to use.
     * @return The binding for the view.
     */
    @Deprecated
    public static ActivityProgramPodcastsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityProgramPodcastsBinding)bind(bindingComponent, view, R.layout.activity_program_podcasts);
    }
}
