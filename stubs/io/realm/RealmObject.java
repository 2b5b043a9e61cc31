/*
 * Stand-in for io.realm.RealmObject of the Realm Java library (realm-android, the old 0.8x API),
 * which is not available here. Models extend it as plain classes; the in-memory Realm stand-in
 * stores the instances themselves. It declares no instance fields, so Gson sees only the model's.
 */
package io.realm;

public abstract class RealmObject {

    /**
     * Deletes this stored object from the Realm. Links to it from other stored objects are set to
     * null and it is taken out of the lists that hold it.
     */
    public void removeFromRealm() {
        Realm.remove(this);
    }
}
