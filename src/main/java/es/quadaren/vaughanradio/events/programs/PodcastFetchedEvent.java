/*
 * Marker type with no state; only its class carries meaning.
 */
package es.quadaren.vaughanradio.events.programs;

public class PodcastFetchedEvent {
    public PodcastFetchedEvent() {
        //Empty
    }
}
