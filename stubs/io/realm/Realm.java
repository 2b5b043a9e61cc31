/*
 * Stand-in for io.realm.Realm of the Realm Java library (realm-android, the old 0.8x API), which
 * is not available here (only newer releases are served, and their engine is native code). This is
 * an in-memory object database: one store per process, shared by every thread and every instance.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Each model class is a table holding the stored instances of that class, in insertion order.
 * Objects returned by queries are the stored ones, so a setter called on them changes the stored
 * data; copyFromRealm gives detached copies. Every access holds one process-wide lock, and a
 * transaction holds it until it ends, so writes from other threads wait for it.
 */
public final class Realm {

    static final Object LOCK = new Object();

    private static final Map<Class<?>, List<RealmObject>> TABLES = new LinkedHashMap<>();
    private static final Set<RealmObject> STORED =
            Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
    private static final Map<Class<?>, Schema> SCHEMAS = new HashMap<>();
    private static final Collator COLLATOR = Collator.getInstance(Locale.ROOT);

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Nothing to do: every instance reads the same store, which is always current.
     */
    public void refresh() {
    }

    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            transaction.execute(this);
        }
    }

    /**
     * Stores a copy of the object, nested objects and lists included. A stored object of the same
     * class with the same {@link PrimaryKey} value is updated in place instead; a class without a
     * primary key always gets a new row. An object that is already stored is returned as it is.
     *
     * @return the stored object
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (LOCK) {
            @SuppressWarnings("unchecked")
            E stored = (E) store(object, new IdentityHashMap<RealmObject, RealmObject>());
            return stored;
        }
    }

    /**
     * @return a detached deep copy: changing it does not change the stored data
     */
    public <E extends RealmObject> E copyFromRealm(E object) {
        synchronized (LOCK) {
            @SuppressWarnings("unchecked")
            E copy = (E) detach(object, new IdentityHashMap<RealmObject, RealmObject>());
            return copy;
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        synchronized (LOCK) {
            Map<RealmObject, RealmObject> copies = new IdentityHashMap<>();
            List<E> result = new ArrayList<>();
            for (E object : objects) {
                @SuppressWarnings("unchecked")
                E copy = (E) detach(object, copies);
                result.add(copy);
            }
            return result;
        }
    }

    /**
     * Deletes every stored object of the class.
     */
    public void clear(Class<? extends RealmObject> clazz) {
        synchronized (LOCK) {
            delete(new ArrayList<>(rows(clazz)));
        }
    }

    // region - store internals (callers hold LOCK or take it here)
    static List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> table = TABLES.get(clazz);
        return table != null ? table : Collections.<RealmObject>emptyList();
    }

    static void remove(RealmObject object) {
        synchronized (LOCK) {
            if (!STORED.contains(object)) {
                throw new IllegalStateException("Object malformed: missing object in Realm.");
            }
            delete(Collections.singletonList(object));
        }
    }

    /**
     * Deletes the stored objects among those given, then drops every link and list entry that
     * pointed to them.
     */
    static void delete(Collection<? extends RealmObject> objects) {
        synchronized (LOCK) {
            Set<RealmObject> deleted = Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
            for (RealmObject object : objects) {
                if (STORED.remove(object)) deleted.add(object);
            }
            if (deleted.isEmpty()) return;

            for (List<RealmObject> table : TABLES.values()) {
                for (Iterator<RealmObject> it = table.iterator(); it.hasNext(); ) {
                    if (deleted.contains(it.next())) it.remove();
                }
            }

            for (List<RealmObject> table : TABLES.values()) {
                for (RealmObject row : table) {
                    for (Field field : schema(row.getClass()).fields) {
                        Object value = get(field, row);
                        if (value instanceof RealmObject && deleted.contains(value)) {
                            set(field, row, null);
                        } else if (value instanceof RealmList) {
                            for (Iterator<?> it = ((RealmList<?>) value).iterator(); it.hasNext(); ) {
                                if (deleted.contains(it.next())) it.remove();
                            }
                        }
                    }
                }
            }
        }
    }

    static <E extends RealmObject> void sort(List<E> objects, final String[] fieldNames, final Sort[] sortOrders) {
        synchronized (LOCK) {
            Collections.sort(objects, new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    for (int i = 0; i < fieldNames.length; i++) {
                        int result = compareValues(getValue(a, fieldNames[i]), getValue(b, fieldNames[i]));
                        if (result != 0) return sortOrders[i] == Sort.DESCENDING ? -result : result;
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * The values a field name reaches from the object: one value for a plain field; for a dotted
     * name, the last field of every object reached through the links and lists before it.
     */
    static List<Object> getPathValues(RealmObject object, String fieldName) {
        String[] names = fieldName.split("\\.");
        List<RealmObject> objects = Collections.singletonList(object);
        for (int i = 0; i < names.length - 1; i++) {
            List<RealmObject> linked = new ArrayList<>();
            for (RealmObject o : objects) {
                Object value = getValue(o, names[i]);
                if (value instanceof RealmObject) {
                    linked.add((RealmObject) value);
                } else if (value instanceof RealmList) {
                    for (RealmObject element : (RealmList<?>) value) {
                        if (element != null) linked.add(element);
                    }
                }
            }
            objects = linked;
        }

        List<Object> values = new ArrayList<>();
        for (RealmObject o : objects) {
            values.add(getValue(o, names[names.length - 1]));
        }
        return values;
    }

    static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compareValues(a, b) == 0;
        return a.equals(b);
    }

    /**
     * Null sorts first. Strings follow the root locale's collation, numbers their numeric value.
     */
    @SuppressWarnings("unchecked")
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof String && b instanceof String) return COLLATOR.compare(a, b);
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            long x = ((Number) a).longValue();
            long y = ((Number) b).longValue();
            return x < y ? -1 : (x == y ? 0 : 1);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static Object getValue(RealmObject object, String fieldName) {
        Field field = schema(object.getClass()).fieldsByName.get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException(String.format("Field '%s' does not exist in %s.",
                    fieldName, object.getClass().getSimpleName()));
        }
        return get(field, object);
    }

    private static RealmObject store(RealmObject object, Map<RealmObject, RealmObject> stored) {
        if (object == null) return null;
        if (STORED.contains(object)) return object;
        RealmObject target = stored.get(object);
        if (target != null) return target;

        Class<? extends RealmObject> clazz = object.getClass();
        Schema schema = schema(clazz);
        List<RealmObject> table = TABLES.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            TABLES.put(clazz, table);
        }

        if (schema.primaryKey != null) {
            Object key = get(schema.primaryKey, object);
            for (RealmObject row : table) {
                if (sameValue(get(schema.primaryKey, row), key)) {
                    target = row;
                    break;
                }
            }
        }
        if (target == null) {
            target = newInstance(clazz);
            table.add(target);
            STORED.add(target);
        }
        stored.put(object, target);

        for (Field field : schema.fields) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                value = store((RealmObject) value, stored);
            } else if (value instanceof RealmList) {
                RealmList<RealmObject> list = new RealmList<>();
                for (RealmObject element : (RealmList<?>) value) {
                    list.add(store(element, stored));
                }
                value = list;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            set(field, target, value);
        }
        return target;
    }

    private static RealmObject detach(RealmObject object, Map<RealmObject, RealmObject> copies) {
        if (object == null) return null;
        RealmObject copy = copies.get(object);
        if (copy != null) return copy;

        Class<? extends RealmObject> clazz = object.getClass();
        copy = newInstance(clazz);
        copies.put(object, copy);

        for (Field field : schema(clazz).fields) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                value = detach((RealmObject) value, copies);
            } else if (value instanceof RealmList) {
                RealmList<RealmObject> list = new RealmList<>();
                for (RealmObject element : (RealmList<?>) value) {
                    list.add(detach(element, copies));
                }
                value = list;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            set(field, copy, value);
        }
        return copy;
    }

    private static RealmObject newInstance(Class<? extends RealmObject> clazz) {
        try {
            Constructor<? extends RealmObject> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + " needs a constructor without arguments", e);
        }
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Schema schema(Class<?> clazz) {
        synchronized (LOCK) {
            Schema schema = SCHEMAS.get(clazz);
            if (schema == null) {
                schema = new Schema(clazz);
                SCHEMAS.put(clazz, schema);
            }
            return schema;
        }
    }

    /**
     * The persisted fields of a model class: every instance field of the class and of its
     * superclasses below RealmObject, private ones included.
     */
    private static final class Schema {
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> fieldsByName = new HashMap<>();
        Field primaryKey;

        Schema(Class<?> clazz) {
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                    field.setAccessible(true);
                    fields.add(field);
                    if (!fieldsByName.containsKey(field.getName())) fieldsByName.put(field.getName(), field);
                    if (primaryKey == null && field.isAnnotationPresent(PrimaryKey.class)) primaryKey = field;
                }
            }
        }
    }
    // endregion
}
