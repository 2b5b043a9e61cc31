/*
 * No-field event whose arrival, not its contents, is what listeners use.
 */
package es.quadaren.vaughanradio.events.users;

public class UserChangeEvent {



    public UserChangeEvent() {
    }
}
