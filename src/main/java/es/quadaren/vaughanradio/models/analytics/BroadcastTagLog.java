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

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RealmList<RealmString> getTags() {
        return tags;
    }

    public void setTags(RealmList<RealmString> tags) {
        this.tags = tags;
    }
}
