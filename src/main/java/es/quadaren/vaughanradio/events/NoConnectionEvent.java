/*
 * Carries one flag fixed at construction; the no-argument constructor delegates with false, so
 * that is the default value.
 */
package es.quadaren.vaughanradio.events;

public class NoConnectionEvent {

    private boolean deviceWithoutConnection;

    public NoConnectionEvent(boolean deviceWithoutConnection){
        this.deviceWithoutConnection = deviceWithoutConnection;
    }

    public NoConnectionEvent() {
        this(false);
    }

    public boolean isDeviceWithoutConnection() {
        return deviceWithoutConnection;
    }
}
