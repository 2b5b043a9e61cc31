/*
 * Carries one success flag fixed at construction; with no setter, it stays constant for the
 * object's life.
 */
package es.quadaren.vaughanradio.events.questions;

public class LatestQuestionsFetchedEvent {

    private boolean successful;

    public LatestQuestionsFetchedEvent(boolean successful){
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
