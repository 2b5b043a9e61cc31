/*
 * Carries one question id string, fixed at construction and returned unchanged by getQuestionId.
 */
package es.quadaren.vaughanradio.events.questions;

public class QuestionUnavailableEvent {

    private String questionId;

    public QuestionUnavailableEvent(String questionId){
        this.questionId = questionId;
    }

    public String getQuestionId() {
        return questionId;
    }
}
