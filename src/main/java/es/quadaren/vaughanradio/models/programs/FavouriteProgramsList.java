package es.quadaren.vaughanradio.models.programs;

import com.google.gson.annotations.SerializedName;

import es.quadaren.vaughanradio.models.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The user's favourite programs as a list of program ids. The id is the user's id.
 */
public class FavouriteProgramsList extends RealmObject {

    @PrimaryKey
    @SerializedName("_id")
    private String id;

    @SerializedName("favorites")
    private RealmList<RealmString> favouritesIds;

    public FavouriteProgramsList() {
    }

    public String getId() {
        return id;
    }

    public RealmList<RealmString> getFavouritesIds() {
        return favouritesIds;
    }
}
