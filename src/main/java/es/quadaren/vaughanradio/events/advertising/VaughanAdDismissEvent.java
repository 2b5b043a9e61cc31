/*
 * Stateless marker type; receivers react to its class, not to any data.
 */
package es.quadaren.vaughanradio.events.advertising;

public class VaughanAdDismissEvent {
    public VaughanAdDismissEvent() {
        //Empty
    }
}
