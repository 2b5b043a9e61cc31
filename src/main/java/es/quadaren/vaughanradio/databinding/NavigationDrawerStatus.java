/*
 * Holds the drawer's observable state: a selected item id, a logged-in flag and a feedback
 * question count. Each setter stores its value and then notifies with that property's id, even
 * when the value is unchanged. NavigationDrawerBindingImpl reacts to id 25 by updating logout
 * visibility and to id 15 by refreshing the feedback badge.
 */
package es.quadaren.vaughanradio.databinding;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class NavigationDrawerStatus extends BaseObservable {

    private int mSelectedId = 0;

    private boolean mLoggedIn = false;

    private int mFeedbackQuestions = 0;

    public NavigationDrawerStatus() {
        super();
    }

    public NavigationDrawerStatus(int selectedId) {
        super();
        this.mSelectedId = selectedId;
    }

    public void setSelectedId(int selectedId) {
        mSelectedId = selectedId;
        notifyPropertyChanged(50);
    }

    @Bindable
    public int getSelectedId() {
        return mSelectedId;
    }

    @Bindable
    public boolean isLoggedIn() {
        return mLoggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.mLoggedIn = loggedIn;
        notifyPropertyChanged(25);
    }

    @Bindable
    public int getFeedbackQuestions() {
        return mFeedbackQuestions;
    }

    public void setFeedbackQuestions(int feedbackQuestions) {
        this.mFeedbackQuestions = feedbackQuestions;
        notifyPropertyChanged(15);
    }
}
