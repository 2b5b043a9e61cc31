package es.quadaren.vaughanradio.models.programs;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The podcast feed of one program, stored under the program's id.
 */
public class Podcast extends RealmObject {

    @PrimaryKey
    @SerializedName("program_id")
    private String programId;

    @SerializedName("data")
    private PodcastProgram data;

    public Podcast() {
    }

    public PodcastProgram getData() {
        return data;
    }
}
