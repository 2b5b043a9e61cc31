/*
 * Stateless marker type; only its class carries meaning to receivers.
 */
package es.quadaren.vaughanradio.events.programs;

public class FetchCurrentProgramEvent {
    public FetchCurrentProgramEvent(){
        //Empty
    }
}
