/*
 * Remembers, per endpoint string, when a request was last made, stored as ISO-formatted text
 * produced by DateUtils. Each save upserts one RequestTimestamp. Entries saved as authenticated
 * can be wiped together by clearAuthenticatedRequestTimestamps while the others stay.
 */
package es.quadaren.vaughanradio.data;

import android.support.annotation.Nullable;

import es.quadaren.vaughanradio.models.RequestTimestamp;
import es.quadaren.vaughanradio.utils.DateUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;

public class RequestTimestampData {

    @Nullable
    public static final String getTimestampByEndpoint(String endpoint) {
        // Returns the stored text as it is, without parsing it. It gives null for a null endpoint
        // or for one never saved. The string is read before the instance closes.
        if (endpoint == null) return null;

        String result = null;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        RequestTimestamp requestTimestamp = realm
                .where(RequestTimestamp.class)
                .equalTo("endpoint", endpoint)
                .findFirst();

        if (requestTimestamp != null) {
            result = requestTimestamp.getTimestamp();
        }

        realm.close();
        return result;
    }

    /**
     * Same as the three-argument form with authenticated set to false, so these entries survive
     * clearAuthenticatedRequestTimestamps.
     */
    public static final void saveTimestamp(String endpoint, Date timestamp) {
        saveTimestamp(endpoint, timestamp, false);
    }

    public static final void saveTimestamp(final String endpoint, Date rawTimestamp, final boolean authenticated) {
        if (endpoint == null || rawTimestamp == null) return;

        final String timestamp = DateUtils.getIsoDateFormat().format(rawTimestamp);
        if (timestamp == null) return;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate replaces any stored row with the same primary key instead of
                // adding a second one.
                realm.copyToRealmOrUpdate(new RequestTimestamp(endpoint, timestamp, authenticated));
            }
        });

        realm.close();
    }

    public static void clearAuthenticatedRequestTimestamps() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<RequestTimestamp> requestTimestamps = realm.where(RequestTimestamp.class).equalTo("authenticated", true).findAll();

                if (requestTimestamps == null || requestTimestamps.size() <= 0) return;

                requestTimestamps.clear();
            }
        });

        realm.close();
    }

}
