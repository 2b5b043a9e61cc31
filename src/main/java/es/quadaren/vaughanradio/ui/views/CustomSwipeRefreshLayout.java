/*
 * Swipe-refresh layout that holds back setRefreshing calls made before its first measure pass and
 * applies the last such value once measuring has happened. After that first pass, every call goes
 * straight to the base class.
 */
package es.quadaren.vaughanradio.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private boolean mMeasured = false;
    private boolean mPreMeasureRefreshing = false;

    public CustomSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!mMeasured) {
            mMeasured = true;
            // Runs only once, after super.onMeasure, so the base class already has a size when the
            // stored state is applied.
            setRefreshing(mPreMeasureRefreshing);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (mMeasured) {
            super.setRefreshing(refreshing);
        } else {
            // Only the latest value is kept; earlier calls made before measuring are overwritten.
            mPreMeasureRefreshing = refreshing;
        }
    }
}
