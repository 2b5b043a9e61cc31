package es.quadaren.vaughanradio.models.settings;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The radio stream. Every instance starts with id STREAMING_DB_ID (the JSON carries no id), so a
 * single row is kept.
 */
public class Streaming extends RealmObject {
    public static final int STREAMING_DB_ID = 1;

    @PrimaryKey
    private int id = STREAMING_DB_ID;

    @SerializedName("url")
    private String url;

    public Streaming() {
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
