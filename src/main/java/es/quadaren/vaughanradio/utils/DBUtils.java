/*
 * Wraps Realm writes so callers never handle instances: each method opens the default Realm,
 * refreshes it to the latest version, runs one synchronous transaction and closes the instance
 * again.
 */
package es.quadaren.vaughanradio.utils;

import io.realm.Realm;
import io.realm.RealmObject;

public class DBUtils {
    
    public static final String TAG = DBUtils.class.getCanonicalName();

    /**
     * Inserts or overwrites by primary key, which the model class needs for copyToRealmOrUpdate; a
     * null object is ignored and the passed object itself stays unmanaged.
     */
    public static <E extends RealmObject> void copyToRealmOrUpdate(final E object) {
        if (object == null) return;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(object);
            }
        });

        realm.close();
    }

    public static void clear(final Class<? extends RealmObject>... clazzes) {
        if (clazzes == null || clazzes.length == 0) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Class<? extends RealmObject> clazz : clazzes) {
                    // All classes are emptied inside one transaction, so if clearing one throws,
                    // the transaction is cancelled and none are cleared.
                    realm.clear(clazz);
                }
            }
        });
        realm.close();
    }
}
