/*
 * Empty marker type with no fields; its class alone is the signal.
 */
package es.quadaren.vaughanradio.events.analytics;

public class GetUserLocationEvent {
    public GetUserLocationEvent() {
        //Empty
    }
}
