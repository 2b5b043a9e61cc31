/*
 * Realm model of a broadcaster that Gson fills from JSON, with @SerializedName mapping snake_case
 * keys such as "first_name" onto the fields and "_id" onto the primary key. The description is
 * held as a RealmList of RealmString rather than a single string. The Twitter getter makes the
 * handle start with "@" and writes that back into the field.
 */
package es.quadaren.vaughanradio.models.programs;

import com.google.gson.annotations.SerializedName;

import es.quadaren.vaughanradio.models.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Broadcaster extends RealmObject {

    @SerializedName("_id")
    @PrimaryKey
    private String id;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    private RealmList<RealmString> description;

    @SerializedName("twitter_username")
    private String twitterUsername;

    @SerializedName("avatar_path")
    private String avatarPath;

    @SerializedName("avatar_original")
    private String avatarOriginal;

    /**
     * Kept as the raw string from JSON; no date parsing happens here.
     */
    @SerializedName("updated_at")
    private String updatedAt;

    public Broadcaster() {
    }

    /**
     * Leaves avatarPath and avatarOriginal null; only their setters or JSON fill them.
     */
    public Broadcaster(String id, String firstName, String lastName,
                       RealmList<RealmString> description,
                       String twitterUsername, String updatedAt) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.description = description;
        this.twitterUsername = twitterUsername;
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public RealmList<RealmString> getDescription() {
        return description;
    }

    public void setDescription(RealmList<RealmString> description) {
        this.description = description;
    }

    public String getTwitterUsername() {
        if (this.twitterUsername != null && this.twitterUsername.length() > 0 &&
                !this.twitterUsername.startsWith("@")) {
            this.twitterUsername = "@".concat(this.twitterUsername);
        }
        return twitterUsername;
    }

    public void setTwitterUsername(String twitterUsername) {
        this.twitterUsername = twitterUsername;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getAvatarOriginal() {
        return avatarOriginal;
    }

    public void setAvatarOriginal(String avatarOriginal) {
        this.avatarOriginal = avatarOriginal;
    }
}
