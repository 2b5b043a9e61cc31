/*
 * Realm-stored record of analytics state: whether the location permission has been requested and
 * when data was last sent. Its primary key starts at DB_ID, so instances made by either
 * constructor share the same key unless setId changes it.
 */
package es.quadaren.vaughanradio.models.analytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class AnalyticsInfo extends RealmObject {

    public static final int DB_ID = 1;

    @PrimaryKey
    private int id = DB_ID;

    private boolean locationPermissionRequested = false;

    /**
     * Null until setLastTimeSent is called, because neither constructor sets it.
     */
    private Date lastTimeSent;

    public AnalyticsInfo() {}

    public AnalyticsInfo(boolean locationPermissionRequested) {
        this.locationPermissionRequested = locationPermissionRequested;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isLocationPermissionRequested() {
        return locationPermissionRequested;
    }

    public void setLocationPermissionRequested(boolean locationPermissionRequested) {
        this.locationPermissionRequested = locationPermissionRequested;
    }

    public Date getLastTimeSent() {
        return lastTimeSent;
    }

    public void setLastTimeSent(Date lastTimeSent) {
        this.lastTimeSent = lastTimeSent;
    }
}
