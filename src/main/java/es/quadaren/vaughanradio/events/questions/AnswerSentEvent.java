/*
 * Reports the succeeded flag and the feedback flag, both fixed at construction and read through
 * isSucceeded and isFeedback.
 */
package es.quadaren.vaughanradio.events.questions;

public class AnswerSentEvent {

    private boolean mSucceeded;
    private boolean mFeedback;

    public AnswerSentEvent(boolean succeeded, boolean feedback){
        mSucceeded = succeeded;
        mFeedback = feedback;
    }

    public boolean isSucceeded() {
        return mSucceeded;
    }

    public boolean isFeedback() {
        return mFeedback;
    }
}
