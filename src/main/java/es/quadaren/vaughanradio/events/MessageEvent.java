/*
 * Pairs a message string with an integer duration, both fixed at construction; the one-argument
 * constructor sets the duration to 0, and neither value is checked.
 */
package es.quadaren.vaughanradio.events;

public class MessageEvent {

    private String mMessage;
    private int mDuration;

    public MessageEvent(String message){
        mMessage = message;
        mDuration = 0;
    }

    public MessageEvent(String message, int duration){
        mMessage = message;
        mDuration = duration;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getDuration() {
        return mDuration;
    }
}
