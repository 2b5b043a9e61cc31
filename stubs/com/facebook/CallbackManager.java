// Stand-in for the Facebook SDK's com.facebook.CallbackManager. The stand-in LoginManager answers
// its registered callback directly, so no activity result is Facebook's to handle.
package com.facebook;

import android.content.Intent;

/**
 * Manages the callbacks into the Facebook SDK from an Activity's or Fragment's onActivityResult().
 */
public interface CallbackManager {

    /**
     * @return true if the result was handled; the stand-in has none to handle.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * The factory class for the CallbackManager.
     */
    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
