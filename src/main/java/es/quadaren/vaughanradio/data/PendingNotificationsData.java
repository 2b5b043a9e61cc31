package es.quadaren.vaughanradio.data;

import android.support.annotation.Nullable;

import es.quadaren.vaughanradio.models.PendingNotification;

import io.realm.Realm;

/**
 * Static helpers over the default Realm for the single pending notification, shown by
 * BaseActivity on the next resume.
 */
public class PendingNotificationsData {

    @Nullable
    public static PendingNotification getPendingNotification() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        PendingNotification pendingNotification = realm.where(PendingNotification.class).findFirst();
        if (pendingNotification != null) {
            pendingNotification = realm.copyFromRealm(pendingNotification);
        }

        realm.close();
        return pendingNotification;
    }

    /**
     * Replaces any notification still pending, so only the latest one is shown.
     *
     * @param type a Constants.NOTIFICATION_TYPES value
     */
    public static void savePendingNotification(final int type) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.clear(PendingNotification.class);
                realm.copyToRealmOrUpdate(new PendingNotification(type));
            }
        });

        realm.close();
    }

    public static void clearPendingNotification() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.clear(PendingNotification.class);
            }
        });

        realm.close();
    }
}
