/*
 * Argument-less event with no payload, so any data must be fetched elsewhere by whoever handles
 * it.
 */
package es.quadaren.vaughanradio.events.users;

public class RankingFetchedEvent {



    public RankingFetchedEvent() {
    }
}
