package es.quadaren.vaughanradio.models.analytics;

import es.quadaren.vaughanradio.models.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Local only: the tag names of one broadcast the user listened to. The event name (the program's
 * ISO start time, or the podcast URL) is the key, so listening to the same broadcast again keeps a
 * single log.
 */
public class BroadcastTagLog extends RealmObject {

    @PrimaryKey
    private String eventName;
    /**
     * Null when no user was stored at the time.
     */
    private String userId;
    private RealmList<RealmString> tags;

    public BroadcastTagLog() {
    }

    public BroadcastTagLog(String eventName, String userId, RealmList<RealmString> tags) {
        this.eventName = eventName;
        this.userId = userId;
        this.tags = tags;
    }

    public RealmList<RealmString> getTags() {
        return tags;
    }
}
