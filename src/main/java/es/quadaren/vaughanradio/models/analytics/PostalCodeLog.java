package es.quadaren.vaughanradio.models.analytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Local only: where the user was at one moment. The ISO timestamp is the key, so each reported
 * position keeps its own log.
 */
public class PostalCodeLog extends RealmObject {

    @PrimaryKey
    private String timestamp;
    /**
     * Null when no user was stored at the time.
     */
    private String userId;
    private String postalCode;
    private String countryCode;

    public PostalCodeLog() {
    }

    public PostalCodeLog(String timestamp, String userId, String postalCode, String countryCode) {
        this.timestamp = timestamp;
        this.userId = userId;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
