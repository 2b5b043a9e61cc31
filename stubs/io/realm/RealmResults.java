/*
 * Stand-in for io.realm.RealmResults of the Realm Java library (realm-android, the old 0.8x API),
 * which is not available here. Holds the stored objects a query matched, in the order of the
 * query; it does not follow later changes to the Realm.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(Collection<E> objects) {
        super(objects);
    }

    /**
     * @throws ArrayIndexOutOfBoundsException when there are no results
     */
    public E first() {
        if (isEmpty()) throw new ArrayIndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    /**
     * Deletes every object in these results from the Realm, then empties the list.
     */
    @Override
    public void clear() {
        Realm.delete(this);
        super.clear();
    }

    /**
     * Sorts in place, ascending by the given field.
     */
    public void sort(String fieldName) {
        sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    /**
     * Sorts in place by the first field, ties by the next, each field in its own order.
     */
    public void sort(String[] fieldNames, Sort[] sortOrders) {
        Realm.sort(this, fieldNames, sortOrders);
    }
}
