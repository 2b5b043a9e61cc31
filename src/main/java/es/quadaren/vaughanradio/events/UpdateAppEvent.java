/*
 * Stateless marker type; only its class carries meaning to receivers.
 */
package es.quadaren.vaughanradio.events;

public class UpdateAppEvent {
    public UpdateAppEvent(){
        //Empty
    }
}
