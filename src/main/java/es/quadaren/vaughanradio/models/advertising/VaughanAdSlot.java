package es.quadaren.vaughanradio.models.advertising;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A house ad: an audio file and an image, each downloaded by DownloadAdMediaJob. lastShown is a
 * local counter that never comes from the server, so a fetch must carry it over from the stored
 * row.
 */
public class VaughanAdSlot extends RealmObject {

    @PrimaryKey
    @SerializedName("_id")
    private String id;

    @SerializedName("link")
    private String link;

    @SerializedName("audio_path")
    private String audioPath;

    @SerializedName("audio_extension")
    private String audioExtension;

    @SerializedName("image_path")
    private String imagePath;

    @SerializedName("phone_image_extension")
    private String phoneImageExtension;

    @SerializedName("tablet_image_extension")
    private String tabletImageExtension;

    /**
     * Milliseconds since the epoch; 0 until the slot is shown.
     */
    private long lastShown;

    public VaughanAdSlot() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getAudioExtension() {
        return audioExtension;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPhoneImageExtension() {
        return phoneImageExtension;
    }

    public String getTabletImageExtension() {
        return tabletImageExtension;
    }

    public long getLastShown() {
        return lastShown;
    }

    public void setLastShown(long lastShown) {
        this.lastShown = lastShown;
    }
}
