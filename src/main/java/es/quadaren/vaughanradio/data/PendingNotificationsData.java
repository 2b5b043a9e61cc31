package es.quadaren.vaughanradio.data;

import android.support.annotation.Nullable;

import es.quadaren.vaughanradio.models.PendingNotification;
import es.quadaren.vaughanradio.utils.DBUtils;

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
    public static void savePendingNotification(int type) {
        // Every PendingNotification has id DB_ID, so the new one takes the place of the old.
        DBUtils.copyToRealmOrUpdate(new PendingNotification(type));
    }

    public static void clearPendingNotification() {
        DBUtils.clear(PendingNotification.class);
    }
}
