/*
 * Marker type with no state; only its class carries meaning.
 */
package es.quadaren.vaughanradio.events.programs;

public class AllProgramsFetchedEvent {
    public AllProgramsFetchedEvent() {
        //Empty
    }
}
