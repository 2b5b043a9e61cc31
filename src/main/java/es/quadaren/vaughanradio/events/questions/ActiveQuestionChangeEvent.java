/*
 * Carries two flags, one for whether a question is active and one for whether it must be opened.
 */
package es.quadaren.vaughanradio.events.questions;

public class ActiveQuestionChangeEvent {

    private boolean activeQuestion;
    private boolean neededToOpenQuestion;

    public ActiveQuestionChangeEvent(boolean activeQuestion, boolean neededToOpenQuestion){
        this.activeQuestion = activeQuestion;
        this.neededToOpenQuestion = neededToOpenQuestion;
    }

    public ActiveQuestionChangeEvent(boolean activeQuestion){
        // Delegates with false, so the open flag stays off unless it is passed explicitly.
        this(activeQuestion, false);
    }

    public boolean isActiveQuestion() {
        return activeQuestion;
    }

    public boolean isNeededToOpenQuestion() {
        return neededToOpenQuestion;
    }
}
