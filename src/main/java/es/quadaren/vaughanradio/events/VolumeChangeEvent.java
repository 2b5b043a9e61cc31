/*
 * Empty marker type with no fields; its class alone is the signal.
 */
package es.quadaren.vaughanradio.events;

public class VolumeChangeEvent {
    public VolumeChangeEvent(){
        //Empty
    }
}
