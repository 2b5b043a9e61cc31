/*
 * Stateless marker type; receivers react to its class alone.
 */
package es.quadaren.vaughanradio.events.questions;

public class ShowActiveQuestionModalEvent {

    public ShowActiveQuestionModalEvent(){
        //Empty
    }

}
