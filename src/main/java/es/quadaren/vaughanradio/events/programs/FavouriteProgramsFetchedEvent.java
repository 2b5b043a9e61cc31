/*
 * Marker type with no fields; its class alone carries the meaning.
 */
package es.quadaren.vaughanradio.events.programs;

public class FavouriteProgramsFetchedEvent {

    public FavouriteProgramsFetchedEvent(){
        //Empty
    }

}
