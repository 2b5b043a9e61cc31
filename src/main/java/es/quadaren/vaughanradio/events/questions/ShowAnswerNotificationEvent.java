/*
 * Carries a question id set once in the constructor; null is accepted and returned as it is.
 */
package es.quadaren.vaughanradio.events.questions;

public class ShowAnswerNotificationEvent {

    private String questionId;

    public ShowAnswerNotificationEvent(String questionId){
        this.questionId = questionId;
    }

    public String getQuestionId() {
        return questionId;
    }
}
