/*
 * Stand-in for io.realm.RealmQuery of the Realm Java library (realm-android, the old 0.8x API),
 * which is not available here. Conditions are checked against the stored objects' fields by
 * reflection when the query runs.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Field names are the models' Java field names. A dotted name such as "daysOfWeek.val" goes
 * through a link or a list: the condition holds when any object reached that way meets it.
 */
public class RealmQuery<E extends RealmObject> {

    private static final int EQUAL_TO = 0;
    private static final int NOT_EQUAL_TO = 1;
    private static final int IS_NOT_NULL = 2;
    private static final int LESS_THAN = 3;

    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(EQUAL_TO, fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        return add(EQUAL_TO, fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return add(EQUAL_TO, fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(NOT_EQUAL_TO, fieldName, value);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(IS_NOT_NULL, fieldName, null);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(LESS_THAN, fieldName, value);
    }

    /**
     * @return the first stored object that matches, in insertion order, or null
     */
    public E findFirst() {
        synchronized (Realm.LOCK) {
            for (RealmObject object : Realm.rows(clazz)) {
                if (matches(object)) return clazz.cast(object);
            }
            return null;
        }
    }

    public RealmResults<E> findAll() {
        synchronized (Realm.LOCK) {
            List<E> result = new ArrayList<>();
            for (RealmObject object : Realm.rows(clazz)) {
                if (matches(object)) result.add(clazz.cast(object));
            }
            return new RealmResults<>(result);
        }
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        RealmResults<E> result = findAll();
        result.sort(new String[]{fieldName}, new Sort[]{sortOrder});
        return result;
    }

    public long count() {
        synchronized (Realm.LOCK) {
            long count = 0;
            for (RealmObject object : Realm.rows(clazz)) {
                if (matches(object)) count++;
            }
            return count;
        }
    }

    private RealmQuery<E> add(int operator, String fieldName, Object value) {
        conditions.add(new Condition(operator, fieldName, value));
        return this;
    }

    private boolean matches(RealmObject object) {
        for (Condition condition : conditions) {
            boolean any = false;
            for (Object value : Realm.getPathValues(object, condition.fieldName)) {
                if (condition.test(value)) {
                    any = true;
                    break;
                }
            }
            if (!any) return false;
        }
        return true;
    }

    private static class Condition {
        final int operator;
        final String fieldName;
        final Object value;

        Condition(int operator, String fieldName, Object value) {
            this.operator = operator;
            this.fieldName = fieldName;
            this.value = value;
        }

        boolean test(Object fieldValue) {
            switch (operator) {
                case EQUAL_TO:
                    return Realm.sameValue(fieldValue, value);
                case NOT_EQUAL_TO:
                    return !Realm.sameValue(fieldValue, value);
                case IS_NOT_NULL:
                    return fieldValue != null;
                default:
                    return fieldValue != null && Realm.compareValues(fieldValue, value) < 0;
            }
        }
    }
}
