package es.quadaren.vaughanradio.databinding;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Observable web view state. title starts null, failed false and progress 0. Every setter notifies
 * its property id (56 title, 13 failed, 40 progress) without comparing values.
 */
public class WebViewStatus extends BaseObservable {

    private String mTitle;
    private boolean mFailed = false;
    private int mProgress = 0;

    public WebViewStatus() {
        super();
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyPropertyChanged(56);
    }

    @Bindable
    public boolean isFailed() {
        return mFailed;
    }

    public void setFailed(boolean failed) {
        this.mFailed = failed;
        notifyPropertyChanged(13);
    }

    @Bindable
    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        notifyPropertyChanged(40);
    }
}
