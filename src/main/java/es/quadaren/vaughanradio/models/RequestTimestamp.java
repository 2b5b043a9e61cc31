package es.quadaren.vaughanradio.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Local only: the server time of the last answer of one endpoint, kept as the ISO string sent back
 * as ?timestamp= next time. One row per endpoint.
 */
public class RequestTimestamp extends RealmObject {

    @PrimaryKey
    private String endpoint;
    private String timestamp;
    /**
     * True for endpoints whose data belongs to the logged-in user; those rows are dropped on
     * logout.
     */
    private boolean authenticated;

    public RequestTimestamp() {
    }

    public RequestTimestamp(String endpoint, String timestamp, boolean authenticated) {
        this.endpoint = endpoint;
        this.timestamp = timestamp;
        this.authenticated = authenticated;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
