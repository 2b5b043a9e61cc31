/*
 * Holds the observable state of one question screen for Android data binding: the question, the
 * answer text, the validation, progress, today and image flags, and a free-text length limit.
 * Layouts read this state through the @Bindable getters. The setters for the question, answer,
 * progress, image flag and length call notifyPropertyChanged with a fixed numeric id, so bound
 * expressions re-read that value. The validation and today setters only store their value.
 */
package es.quadaren.vaughanradio.databinding;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.questions.Question;

public class QuestionStatus extends BaseObservable {

    private Question mQuestion;
    private String mAnswer;
    private boolean mValidationMode;
    private boolean mValidationOk;
    private boolean mInProgress;
    private boolean mIsToday;
    private boolean mIsWithImage;
    private int mMaxFreeTextLength;

    @Bindable
    public Question getQuestion() {
        return mQuestion;
    }

    public void setQuestion(Question question) {
        this.mQuestion = question;
        // Assigns before notifying, so observers that call the getter already see the new value.
        notifyPropertyChanged(42);
    }

    @Bindable
    public String getAnswer() {
        return mAnswer;
    }

    public void setAnswer(String answer) {
        this.mAnswer = answer;
        notifyPropertyChanged(3);
    }

    @Bindable
    public boolean isValidationMode() {
        return mValidationMode;
    }

    /**
     * The Boolean argument is unboxed here, so null throws NullPointerException, and no change
     * notification is sent.
     */
    public void setValidationMode(Boolean validationMode) {
        this.mValidationMode = validationMode;
    }

    @Bindable
    public boolean isValidationOk() {
        return mValidationOk;
    }

    public void setValidationOk(Boolean validationOk) {
        this.mValidationOk = validationOk;
    }

    public int getRadioButtonBackground(){
        return mValidationMode ?
                R.drawable.bg_answer_ok_button : R.drawable.bg_question_option_button;
    }

    @Bindable
    public boolean isInProgress() {
        return mInProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.mInProgress = inProgress;
        notifyPropertyChanged(20);
    }

    @Bindable
    public boolean isToday() {
        return mIsToday;
    }

    public void setToday(boolean today) {
        this.mIsToday = today;
    }

    @Bindable
    public boolean isIsWithImage() {
        return mIsWithImage;
    }

    public void setIsWithImage(boolean isWithImage) {
        this.mIsWithImage = isWithImage;
        notifyPropertyChanged(21);
    }

    @Bindable
    public int getMaxFreeTextLength() {
        return mMaxFreeTextLength;
    }

    public void setMaxFreeTextLength(int maxQuestionFreeTextLength) {
        this.mMaxFreeTextLength = maxQuestionFreeTextLength;
        notifyPropertyChanged(26);
    }
}
