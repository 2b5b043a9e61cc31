package es.quadaren.vaughanradio.models.programs;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A tag of a broadcast or podcast audio, logged for analytics when it is played.
 */
public class BroadcastTag extends RealmObject {

    @SerializedName("name")
    private String name;

    public BroadcastTag() {
    }

    public String getName() {
        return name;
    }
}
