/*
 * Stateless event type; an instance holds nothing and serves only as a signal.
 */
package es.quadaren.vaughanradio.events.users;

public class ShowAuthActivityEvent {



    public ShowAuthActivityEvent() {
    }
}
