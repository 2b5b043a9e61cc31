/*
 * A Realm row for one promotion. Gson fills it from the keys in its annotations, and the primary
 * key keeps one row per "_id". The setters let code build or adjust a Promotion locally; image
 * path and extension are read back separately.
 */
package es.quadaren.vaughanradio.models.promotions;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A promotion of the news section, listed by ascending priority. A fetch may return it with
 * deleted true, which hides it.
 */
public class Promotion extends RealmObject {

    /**
     * Realm stores one row per id value, so a second object with the same id maps to that same
     * row.
     */
    @PrimaryKey
    @SerializedName("_id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("link")
    private String link;

    @SerializedName("image_path")
    private String imagePath;

    @SerializedName("image_extension")
    private String imageExtension;

    /**
     * A primitive int: when the JSON has no "priority" key it stays 0.
     */
    @SerializedName("priority")
    private int priority;

    /**
     * A primitive boolean with no getter here. It stays false when the key is missing.
     */
    @SerializedName("deleted")
    private boolean deleted;

    public Promotion() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageExtension() {
        return imageExtension;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
