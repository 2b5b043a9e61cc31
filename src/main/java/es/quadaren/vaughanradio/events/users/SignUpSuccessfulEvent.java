/*
 * Empty event object with no data; its class is the entire content.
 */
package es.quadaren.vaughanradio.events.users;

public class SignUpSuccessfulEvent {



    public SignUpSuccessfulEvent() {
    }
}
