/*
 * Holds a single in-progress flag that is fixed at construction and has no setter.
 */
package es.quadaren.vaughanradio.events;

public class ProgressQuestionIndicatorEvent {

    private boolean inProgress;

    public ProgressQuestionIndicatorEvent(boolean inProgress){
        this.inProgress = inProgress;
    }

    public boolean isInProgress() {
        return inProgress;
    }
}
