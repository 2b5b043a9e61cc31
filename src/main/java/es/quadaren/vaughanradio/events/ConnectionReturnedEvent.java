/*
 * Marker type with no fields; receivers react to its class alone.
 */
package es.quadaren.vaughanradio.events;

public class ConnectionReturnedEvent {
    public ConnectionReturnedEvent(){
        //Empty
    }
}
