/*
 * The feed-level part of a Podcast: Gson fills the title and the ordered episode list from "title"
 * and "audios", and Realm stores it as the Podcast's data.
 */
package es.quadaren.vaughanradio.models.programs;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Title and audios of a program's podcast feed.
 */
public class PodcastProgram extends RealmObject {

    @SerializedName("title")
    private String title;

    /**
     * Episodes keep the feed's order. The field stays null if the key is absent.
     */
    @SerializedName("audios")
    private RealmList<PodcastAudio> podcastAudios;

    public PodcastProgram() {
    }

    public String getTitle() {
        return title;
    }

    public RealmList<PodcastAudio> getPodcastAudios() {
        return podcastAudios;
    }
}
