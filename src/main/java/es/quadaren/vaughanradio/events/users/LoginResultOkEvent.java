/*
 * Carries no fields; receivers react only to the event type, and the constructor takes no
 * arguments.
 */
package es.quadaren.vaughanradio.events.users;

public class LoginResultOkEvent {



    public LoginResultOkEvent() {
    }
}
