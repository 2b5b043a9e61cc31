package es.quadaren.vaughanradio.data;

import android.support.annotation.Nullable;

import es.quadaren.vaughanradio.models.analytics.AnalyticsInfo;
import es.quadaren.vaughanradio.models.analytics.BroadcastTagLog;
import es.quadaren.vaughanradio.models.analytics.PostalCodeLog;
import es.quadaren.vaughanradio.utils.DBUtils;

import io.realm.Realm;

import java.util.List;

/**
 * Static helpers over the default Realm for the analytics state and the logs that
 * SendAnalyticsLogsJob sends. Each call opens its own instance and closes it before returning, so
 * results are detached copies.
 */
public class AnalyticsData {

    // region - ANALYTICS INFO
    @Nullable
    public static AnalyticsInfo getAnalyticsInfo() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        AnalyticsInfo analyticsInfo = realm.where(AnalyticsInfo.class).findFirst();
        if (analyticsInfo != null) {
            analyticsInfo = realm.copyFromRealm(analyticsInfo);
        }

        realm.close();
        return analyticsInfo;
    }

    /**
     * Clearing first keeps a single row, which is what the findFirst in getAnalyticsInfo relies
     * on.
     */
    public static void saveAnalyticsInfo(final AnalyticsInfo analyticsInfo) {
        if (analyticsInfo == null) return;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.clear(AnalyticsInfo.class);
                realm.copyToRealmOrUpdate(analyticsInfo);
            }
        });

        realm.close();
    }
    // endregion

    // region - POSTAL CODE LOGS
    /**
     * Logs saved for this user id; a null id gives the logs saved without a user.
     */
    public static List<PostalCodeLog> getPostalCodeLogs(String userId) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        List<PostalCodeLog> postalCodeLogs = realm.copyFromRealm(
                realm.where(PostalCodeLog.class).equalTo("userId", userId).findAll());

        realm.close();
        return postalCodeLogs;
    }

    public static void savePostalCodeLog(final PostalCodeLog postalCodeLog) {
        DBUtils.copyToRealmOrUpdate(postalCodeLog);
    }

    public static void clearPostalCodeLogs() {
        DBUtils.clear(PostalCodeLog.class);
    }
    // endregion

    // region - BROADCAST TAG LOGS
    /**
     * Logs saved for this user id; a null id gives the logs saved without a user.
     */
    public static List<BroadcastTagLog> getBroadcastTagLogs(String userId) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        List<BroadcastTagLog> broadcastTagLogs = realm.copyFromRealm(
                realm.where(BroadcastTagLog.class).equalTo("userId", userId).findAll());

        realm.close();
        return broadcastTagLogs;
    }

    public static void saveBroadcastTagLog(final BroadcastTagLog broadcastTagLog) {
        DBUtils.copyToRealmOrUpdate(broadcastTagLog);
    }

    public static void clearBroadcastTagLogs() {
        DBUtils.clear(BroadcastTagLog.class);
    }
    // endregion
}
