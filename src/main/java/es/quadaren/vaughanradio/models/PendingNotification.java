package es.quadaren.vaughanradio.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Local only. Every instance starts with id DB_ID, so a new one replaces the stored one and at most
 * one notification is pending. The type is a Constants.NOTIFICATION_TYPES value.
 */
public class PendingNotification extends RealmObject {
    public static final int DB_ID = 1;

    @PrimaryKey
    private int id = DB_ID;
    private int type;

    public PendingNotification() {
    }

    public PendingNotification(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
