/*
 * Holds a CurrentProgram and five boolean flags as observable state for layouts bound to it. Every
 * getter is marked bindable. Every setter stores its value and then calls notifyPropertyChanged
 * with that property's own id, so observers refresh only the expressions that depend on it.
 */
package es.quadaren.vaughanradio.databinding;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import es.quadaren.vaughanradio.models.programs.CurrentProgram;

public class CurrentProgramStatus extends BaseObservable {

    /**
     * Null until setProgram is called, so bound expressions must allow for a missing program.
     */
    private CurrentProgram mProgram;
    private boolean mActiveQuestion;
    private boolean mLastQuestionAnswered;
    private boolean mLastQuestionOk;
    private boolean mFavourite;
    private boolean mNotificationsEnabled;

    @Bindable
    public CurrentProgram getProgram() {
        return mProgram;
    }

    @Bindable
    public boolean isActiveQuestion() {
        return mActiveQuestion;
    }

    @Bindable
    public boolean isLastQuestionAnswered() {
        return mLastQuestionAnswered;
    }

    @Bindable
    public boolean isLastQuestionOk() {
        return mLastQuestionOk;
    }

    @Bindable
    public boolean isFavourite() {
        return mFavourite;
    }

    @Bindable
    public boolean isNotificationsEnabled() {
        return mNotificationsEnabled;
    }

    /**
     * The setters do not compare with the old value, so setting the same value again still
     * notifies observers and triggers a rebind.
     */
    public void setProgram(CurrentProgram program) {
        mProgram = program;
        notifyPropertyChanged(36);
    }

    public void setActiveQuestion(boolean activeQuestion) {
        mActiveQuestion = activeQuestion;
        notifyPropertyChanged(2);
    }

    public void setLastQuestionAnswered(boolean lastQuestionAnswered) {
        mLastQuestionAnswered = lastQuestionAnswered;
        notifyPropertyChanged(23);
    }

    public void setLastQuestionOk(boolean lastQuestionOk) {
        mLastQuestionOk = lastQuestionOk;
        notifyPropertyChanged(24);
    }

    public void setFavourite(boolean isFavourite) {
        mFavourite = isFavourite;
        notifyPropertyChanged(14);
    }

    public void setNotificationsEnabled(boolean areNotificationsEnabled) {
        mNotificationsEnabled = areNotificationsEnabled;
        notifyPropertyChanged(31);
    }

}
