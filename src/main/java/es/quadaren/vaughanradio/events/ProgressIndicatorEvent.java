/*
 * Carries one in-progress flag, set at construction and read through isInProgress.
 */
package es.quadaren.vaughanradio.events;

public class ProgressIndicatorEvent {

    private boolean inProgress;

    public ProgressIndicatorEvent(boolean inProgress){
        this.inProgress = inProgress;
    }

    public boolean isInProgress() {
        return inProgress;
    }
}
