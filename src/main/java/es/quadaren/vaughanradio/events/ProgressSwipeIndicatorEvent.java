/*
 * Wraps one in-progress flag, set once and exposed read-only through isInProgress.
 */
package es.quadaren.vaughanradio.events;

public class ProgressSwipeIndicatorEvent {

    private boolean inProgress;

    public ProgressSwipeIndicatorEvent(boolean inProgress){
        this.inProgress = inProgress;
    }

    public boolean isInProgress() {
        return inProgress;
    }
}
