/*
 * Marker type with no state; only its class carries meaning.
 */
package es.quadaren.vaughanradio.events.advertising;

public class ShowPromotionsEvent {
    public ShowPromotionsEvent() {
        //Empty
    }
}
