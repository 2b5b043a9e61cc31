/*
 * Holds a user id and program id for the favourite add and delete requests; without
 * SerializedName, Gson takes the JSON keys from the field names unless a naming policy says
 * otherwise.
 */
package es.quadaren.vaughanradio.networking.requestparams;

public class FavouriteParams {


    private String userId;
    private String programId;

    public FavouriteParams(String userId, String programId) {
        this.userId = userId;
        this.programId = programId;
    }

    public String getUserId() {
        return userId;
    }

    public String getProgramId() {
        return programId;
    }
}
