/*
 * Empty event class with no state; creating an instance is all a sender does, and the type alone
 * is the message.
 */
package es.quadaren.vaughanradio.events.users;

public class LoginAddedEvent {



    public LoginAddedEvent() {
    }
}
