/*
 * A Realm-stored podcast episode that Gson fills from one entry of a feed's "audios" array, each
 * field read from the JSON key named in its annotation. Only duration can be changed after
 * parsing; the title, file URL and tags keep the feed's values.
 */
package es.quadaren.vaughanradio.models.programs;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One podcast episode. file is the URL the player opens; duration is shown as it comes
 * ("hh:mm:ss").
 */
public class PodcastAudio extends RealmObject {

    @SerializedName("title")
    private String title;

    @SerializedName("file")
    private String file;

    @SerializedName("duration")
    private String duration;

    /**
     * Kept as a RealmList, so each tag is stored as a linked BroadcastTag row. The field stays
     * null when the JSON has no "tags" key.
     */
    @SerializedName("tags")
    private RealmList<BroadcastTag> tags;

    public PodcastAudio() {
    }

    public String getTitle() {
        return title;
    }

    public String getFile() {
        return file;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * The only setter. On a Realm-managed instance it has to run inside a write transaction.
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public RealmList<BroadcastTag> getTags() {
        return tags;
    }
}
