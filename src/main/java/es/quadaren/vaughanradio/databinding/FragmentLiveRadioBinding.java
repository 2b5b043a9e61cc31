/*
 * Declares an abstract binding for the live-radio layout that exposes the layout's views as public
 * final fields and holds three bindable variables whose setters are left to subclasses. Instances
 * come from the static inflate and bind factories, which pass the layout id to the ViewDataBinding
 * helpers. The overloads without a component argument use DataBindingUtil's default component.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLiveRadioBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView answerKoIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView answerOkIcon;
    /**
     * This method is abstract, so subclasses decide how the value reaches mProgramStatus and the
     * views. The getter reads only the field, never a view.
     */
    @UiThread
    public abstract void setProgramStatus(@Nullable CurrentProgramStatus programStatus);

    @UiThread
    @Nullable
    public CurrentProgramStatus getProgramStatus() {
        return mProgramStatus;
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView broadcasterDescription;
    @NonNull
    public final android.widget.TextView broadcasterDescriptionHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView favouriteIcon;
    @UiThread
    public abstract void setProgramDetailsStatus(@Nullable ProgramDetailsStatus programDetailsStatus);

    @UiThread
    @Nullable
    public ProgramDetailsStatus getProgramDetailsStatus() {
        return mProgramDetailsStatus;
    }
    @NonNull
    public final android.widget.FrameLayout mainContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView notificationIcon;
    @NonNull
    public final android.widget.FrameLayout player;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView programDescription;
    @NonNull
    public final android.widget.TextView programDescriptionHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView questionIcon;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Bindable
    @Nullable
    protected CurrentProgramStatus mProgramStatus;
    @Bindable
    @Nullable
    protected ProgramDetailsStatus mProgramDetailsStatus;
    @Bindable
    protected boolean mInProgress;

    /**
     * The views arrive already resolved from the layout, in an order that must match this
     * parameter list, and _localFieldCount goes straight to ViewDataBinding.
     */
    protected FragmentLiveRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView answerKoIcon
        , androidx.appcompat.widget.AppCompatImageView answerOkIcon
        , androidx.recyclerview.widget.RecyclerView broadcasterDescription
        , android.widget.TextView broadcasterDescriptionHeader
        , androidx.appcompat.widget.AppCompatImageView favouriteIcon
        , android.widget.FrameLayout mainContent
        , androidx.appcompat.widget.AppCompatImageView notificationIcon
        , android.widget.FrameLayout player
        , androidx.recyclerview.widget.RecyclerView programDescription
        , android.widget.TextView programDescriptionHeader
        , androidx.appcompat.widget.AppCompatImageView questionIcon
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerKoIcon = answerKoIcon;
        this.answerOkIcon = answerOkIcon;
        this.broadcasterDescription = broadcasterDescription;
        this.broadcasterDescriptionHeader = broadcasterDescriptionHeader;
        this.favouriteIcon = favouriteIcon;
        this.mainContent = mainContent;
        this.notificationIcon = notificationIcon;
        this.player = player;
        this.programDescription = programDescription;
        this.programDescriptionHeader = programDescriptionHeader;
        this.questionIcon = questionIcon;
        this.toolbar = toolbar;
    }

    @UiThread
    public abstract void setInProgress(boolean InProgress);

    @UiThread
    public boolean getInProgress() {
        return mInProgress;
    }

    @NonNull
    public static FragmentLiveRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated overload lets the caller pick the binding component. The cast relies on the
     * layout yielding a binding of this type.
     */
    @NonNull
    @Deprecated
    public static FragmentLiveRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLiveRadioBinding)inflateInternal(inflater, es.quadaren.vaughanradio.R.layout.fragment_live_radio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLiveRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLiveRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentLiveRadioBinding)inflateInternal(inflater, es.quadaren.vaughanradio.R.layout.fragment_live_radio, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentLiveRadioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLiveRadioBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for the view, and the cast
        // assumes it is this one.
        return (FragmentLiveRadioBinding) bind(bindingComponent, view, es.quadaren.vaughanradio.R.layout.fragment_live_radio);
    }
}
