/*
 * Pairs a general message with a map from string keys to lists of error strings, both stored as
 * given and returned by reference.
 */
package es.quadaren.vaughanradio.events.users;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public class SignUpMessageEvent {


    private ArrayMap<String,ArrayList<String>> mMyVaughanErrors;

    public String mMessage;

    public SignUpMessageEvent(ArrayMap<String,ArrayList<String>> myVaughanErrors, String message) {

        mMessage = message;
        mMyVaughanErrors = myVaughanErrors;
    }

    /**
     * Returns the same map instance the constructor received, so a caller that changes it changes
     * it for every holder.
     */
    public ArrayMap<String, ArrayList<String>> getMyVaughanErrors() {
        return mMyVaughanErrors;
    }

    public String getMessage() {
        return mMessage;
    }
}
