/*
 * Keeps a web-view screen's layout in step with one observable WebViewStatus, which drives the
 * toolbar title, a progress bar, and either a content scroll view or an error scroll view.
 * Replacing the status or changing one of its observed properties ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later swaps the flags out under the lock and updates only the
 * views whose bits are set. Bit 0x1 marks the whole status replaced, 0x2 the title, 0x4 the failed
 * state, 0x8 the progress, and 0x10 a full invalidation that also applies the fonts.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.quadaren.vaughanradio.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expressions to their slots in the bindings
        // array; slots 7 and 8 are the toolbar and WebView that the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.webView, 8);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView3;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView4;
    /**
     * Starts at -1 so every bit is pending until the constructor's invalidateAll narrows it to
     * 0x10; any nonzero value means bindings are waiting to run.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into a 9-slot array, indexed 0 to 8, which the private
        // constructor casts into typed fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the WebViewStatus registered in
        // setWebViewStatus. Array indices must match the layout's order, e.g. slot 2 is the
        // progress bar and slot 8 the WebView.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags left on bound views, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.core.widget.NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.toolbarTitle.setTag(null);
        this.webViewErrorButton.setTag(null);
        this.webViewErrorText.setTag(null);
        setRootTag(root);
        // Queues the first full bind so fonts and status-driven views get their first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone satisfies every mask tested against the
                // incoming flags in executeBindings, since each of those masks includes that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change recorded since the last executeBindings has not yet been
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id this binding uses for its webViewStatus variable, the same id passed to
        // notifyPropertyChanged below; any other id returns false.
        if (62 == variableId) {
            setWebViewStatus((es.quadaren.vaughanradio.databinding.WebViewStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebViewStatus(@Nullable es.quadaren.vaughanradio.databinding.WebViewStatus WebViewStatus) {
        // Registers the new status in slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, WebViewStatus);
        this.mWebViewStatus = WebViewStatus;
        synchronized(this) {
            // Bit 0x1 is part of every derived mask (0x1d, 0x15, 0x19, 0x13), so replacing the
            // status recomputes every status-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other slot id yields false.
                return onChangeWebViewStatus((es.quadaren.vaughanradio.databinding.WebViewStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebViewStatus(es.quadaren.vaughanradio.databinding.WebViewStatus WebViewStatus, int fieldId) {
        // fieldId 0 comes from a change to every property and sets the same bit as replacing the
        // object; the other ids each set one narrower bit (56 title, 13 failed state, 40 progress)
        // so only the dependent views are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unrecognised property ids return false, so the change does not request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags under the lock lets changes made during this pass
            // set fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String webViewStatusTitle = null;
        int webViewStatusProgress = 0;
        boolean webViewStatusFailed = false;
        es.quadaren.vaughanradio.databinding.WebViewStatus webViewStatus = mWebViewStatus;
        boolean webViewStatusNotFailed = false;
        boolean webViewStatusLoading = false;
        boolean progressBarShown = false;
        int contentVisibility = 0;
        int errorVisibility = 0;
        int progressBarVisibility = 0;

        // 0x1f covers bits 0x1 to 0x10, so any incoming change reads the status here; a null
        // status leaves failed false, progress 0 and title null.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x1dL) != 0) {
                    // read webViewStatus.failed
                    webViewStatusFailed = (webViewStatus != null) ? webViewStatus.isFailed() : false;
                if((dirtyFlags & 0x15L) != 0) {
                    if(webViewStatusFailed) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x15L) != 0) {
                        // a failed load hides the content and shows the error view
                        contentVisibility = (webViewStatusFailed) ? 8 : 0;
                        // 8 and 0 are View.GONE and View.VISIBLE, so exactly one scroll view
                        // shows; for example, failed true gives content 8 and error 0.
                        errorVisibility = (webViewStatusFailed) ? 0 : 8;
                }
                webViewStatusNotFailed = !webViewStatusFailed;
                // Local bit 0x40 is set only when the page has not failed, and it triggers the
                // progress read and loading check below.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(webViewStatusNotFailed) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
                if ((dirtyFlags & 0x19L) != 0) {

                        // read webViewStatus.progress
                        if (webViewStatus != null) {
                            webViewStatusProgress = webViewStatus.getProgress();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        // read webViewStatus.title
                        if (webViewStatus != null) {
                            webViewStatusTitle = webViewStatus.getTitle();
                        }
                }
        }

        // Progress is read again here because the 0x19 read above may have been skipped, e.g. when
        // only the failed bit 0x4 changed; a value of 100 or more counts as loaded.
        if ((dirtyFlags & 0x40L) != 0) {

                // read webViewStatus.progress
                if (webViewStatus != null) {
                    webViewStatusProgress = webViewStatus.getProgress();
                }

                webViewStatusLoading = webViewStatusProgress < 100;
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                // the progress bar is shown only while a page that has not failed is still loading
                progressBarShown = (webViewStatusNotFailed) ? webViewStatusLoading : false;
                if((dirtyFlags & 0x1dL) != 0) {
                    if(progressBarShown) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // With failed false and progress 40, loading is true and the visibility is 0;
                // progress 100 or a failure gives 8.
                progressBarVisibility = (progressBarShown) ? 0 : 8;
        }
        // Each view write is guarded by the mask of bits it depends on, so a title-only change
        // (0x2) updates nothing but toolbarTitle.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView3.setVisibility(contentVisibility);
            this.mboundView4.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setProgress(webViewStatusProgress);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, webViewStatusTitle);
        }
        // The fonts depend on no variable, so they are set only on a full invalidation (0x10),
        // such as the one in the constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.toolbarTitle, this.toolbarTitle.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.webViewErrorButton, this.webViewErrorButton.getResources().getString(R.string.font_bold));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.webViewErrorText, this.webViewErrorText.getResources().getString(R.string.font_semi_bold));
        }
    }
}
