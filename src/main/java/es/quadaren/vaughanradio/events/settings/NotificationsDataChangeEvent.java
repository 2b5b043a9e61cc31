/*
 * Field-less event object; its type is the only information it carries, and it is built with no
 * arguments.
 */
package es.quadaren.vaughanradio.events.settings;

public class NotificationsDataChangeEvent {



    public NotificationsDataChangeEvent() {
    }
}
