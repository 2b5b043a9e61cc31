/*
 * Reports one success flag, fixed at construction and exposed through isSuccessful.
 */
package es.quadaren.vaughanradio.events.advertising;

public class FetchPromotionsEvent {

    private boolean successful;

    public FetchPromotionsEvent(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
