/*
 * Stand-in for io.realm.RealmList of the Realm Java library (realm-android, the old 0.8x API),
 * which is not available here. A plain list; the in-memory Realm stand-in copies its elements when
 * the owning object is stored or detached.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
