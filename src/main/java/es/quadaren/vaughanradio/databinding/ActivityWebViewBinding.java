/*
 * Exposes the views of the activity_web_view layout and one bindable WebViewStatus. The views are
 * a WebView with its progress bar, a toolbar with its title, and an error text with a button. The
 * static inflate and bind methods pass R.layout.activity_web_view to ViewDataBinding, which
 * creates the concrete binding and supplies the views to the protected constructor. Setting the
 * status is abstract and left to that concrete binding. getWebViewStatus reads the stored field,
 * which is null until set.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Button webViewErrorButton;

  @NonNull
  public final AppCompatTextView webViewErrorText;

  @Bindable
  protected WebViewStatus mWebViewStatus;

  /**
   * Stores each supplied view as given. Callers must follow the parameter order, since the fields
   * are filled by position.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, Toolbar toolbar, TextView toolbarTitle, WebView webView,
      Button webViewErrorButton, AppCompatTextView webViewErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
    this.webViewErrorButton = webViewErrorButton;
    this.webViewErrorText = webViewErrorText;
  }

  public abstract void setWebViewStatus(@Nullable WebViewStatus webViewStatus);

  @Nullable
  public WebViewStatus getWebViewStatus() {
    return mWebViewStatus;
  }

  /**
   * Uses the default component. root supplies layout parameters and is the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is detached.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_web_view, using the default component.
   */
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
