/*
 * Shows the page at the URL passed in the intent inside a WebView with a back-arrow toolbar, and
 * exits at once if no URL was given. A shared WebViewStatus bound to the layout holds the title,
 * load progress and failed flag. The web and chrome clients update it as the page loads, fails or
 * reports a title, and loadUrl resets it before each attempt. The retry button calls loadUrl again
 * for the same URL.
 */
package es.quadaren.vaughanradio.ui.activities;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.ActivityWebViewBinding;
import es.quadaren.vaughanradio.databinding.WebViewStatus;
import es.quadaren.vaughanradio.utils.NetworkUtils;

public class WebViewActivity extends BaseActivity {

    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_URL = "KEY_URL";

    private ActivityWebViewBinding mBinding;

    private String mUrl;

    /**
     * One status object is updated by the web clients and by loadUrl, and the layout reads it
     * through data binding.
     */
    private WebViewStatus mWebViewStatus = new WebViewStatus();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mUrl = this.getIntent().getStringExtra(KEY_URL);

        // The check runs before setContentView, so nothing is inflated when there is nothing to
        // load.
        if (this.mUrl == null) {
            // Error: If there is not URL to load, then exit the Activity
            this.finish();
            return;
        }

        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        // The title extra may be absent; onProgressChanged then fills it from the page's own
        // title.
        this.mWebViewStatus.setTitle(this.getIntent().getStringExtra(KEY_TITLE));
        this.mBinding.setWebViewStatus(this.mWebViewStatus);

        this.initToolbar();
        this.initWebView();

        // Load the URL
        this.loadUrl();
    }

    /////////////////////////////////////////////////////////////////////////////////// Init methods

    private void initToolbar() {
        this.mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        this.setSupportActionBar(this.mBinding.toolbar);
        this.mBinding.toolbar.setNavigationOnClickListener(view -> this.onBackPressed());
    }

    private void initWebView() {
        this.mBinding.webView.getSettings().setJavaScriptEnabled(true);
        this.mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Never load pages with an invalid certificate
                handler.cancel();
            }

            // Pre-API-23 callback; the overload below covers newer versions. Both mark the status
            // failed, the newer one only for the page itself, not for one of its resources.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On older versions any reported error marks the page as failed.
                mWebViewStatus.setFailed(true);
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    mWebViewStatus.setFailed(true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page starts scrolled to the top.
                view.scrollTo(0, 0);
            }
        });
        this.mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress goes into the status object on each callback; the first non-empty page
                // title is used only while no title is set.
                mWebViewStatus.setProgress(newProgress);
                // Set webView title when it is finally presented by webView if it is not set previously
                if (TextUtils.isEmpty(mWebViewStatus.getTitle()) && !TextUtils.isEmpty(view.getTitle())) {
                    mWebViewStatus.setTitle(view.getTitle());
                }
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////// Events

    private void loadUrl() {
        // Offline, the page is marked failed and no request is made, so the layout can offer the
        // retry button.
        if (!NetworkUtils.isConnected(this)) {
            this.mWebViewStatus.setFailed(true);
            Snackbar.make(this.mBinding.getRoot(), R.string.error_no_connection, Snackbar.LENGTH_LONG).show();
            return;
        }
        // Progress and the failed flag are reset before loading so that a retry clears the
        // previous error state.
        this.mWebViewStatus.setProgress(0);
        this.mWebViewStatus.setFailed(false);
        this.mBinding.webView.loadUrl(this.mUrl);
    }

    /**
     * Retries with the same URL from the intent and goes through the connectivity check again.
     */
    public void onClickRetryLoading(View retryButton) {
        this.loadUrl();
    }
}
