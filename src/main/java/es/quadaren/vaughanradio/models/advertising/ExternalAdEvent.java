package es.quadaren.vaughanradio.models.advertising;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Interstitial ad rule for one app event ("OPEN_APP", "CHANGE_SECTION", "OPEN_QUESTION"), looked up
 * by name. periodicity counts steps for step-based events and minutes for time-based ones.
 * lastStep and lastShown are local counters that never come from the server, so a fetch must carry
 * them over from the stored row.
 */
public class ExternalAdEvent extends RealmObject {

    @PrimaryKey
    @SerializedName("name")
    private String name;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("periodicity")
    private int periodicity;

    private long lastStep;

    /**
     * Milliseconds since the epoch; 0 until an ad is shown or the counters are reset.
     */
    private long lastShown;

    public ExternalAdEvent() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getPeriodicity() {
        return periodicity;
    }

    public void setPeriodicity(int periodicity) {
        this.periodicity = periodicity;
    }

    public long getLastStep() {
        return lastStep;
    }

    public void setLastStep(long lastStep) {
        this.lastStep = lastStep;
    }

    public long getLastShown() {
        return lastShown;
    }

    public void setLastShown(long lastShown) {
        this.lastShown = lastShown;
    }
}
