/*
 * Describes one ranking entry, read from JSON by Gson and stored in Realm. It holds the user id,
 * rank position and score, plus the names and ids the user has from MyVaughan, the custom profile
 * fields, Twitter and Facebook. The me flag sits beside these so that one entry can be marked as
 * the current user.
 */
package es.quadaren.vaughanradio.models.users;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Ranking position for the user
 */
public class RankingUser extends RealmObject {
	/**
	 * Server "_id"; because it is the primary key, two entries with the same id cannot both exist
	 * in Realm.
	 */
	@SerializedName("_id")
	@PrimaryKey
	private String id;
	private int position;
	@SerializedName("myvaughan_name")
	private String myVaughanName;
	@SerializedName("myvaughan_surname")
	private String myVaughanSurname;
	/**
	 * firstName and lastName come from custom_first_name and custom_last_name, which are separate
	 * from the MyVaughan name pair above.
	 */
	@SerializedName("custom_first_name")
	private String firstName;
	@SerializedName("custom_last_name")
	private String lastName;
	@SerializedName("profile_image_url")
	private String twitterImageUrl;
    @SerializedName("screenname")
	private String twitterUsername;
	@SerializedName("facebook_id")
	private String facebookId;
	/**
	 * facebookName is read from the plain "name" key.
	 */
	@SerializedName("name")
	private String facebookName;
	private int score;
	private boolean me = false;

    public RankingUser() {
    }

	/**
	 * Parameter order differs from field order: twitterUsername comes before twitterImageUrl,
	 * facebookName before facebookId, and position and score come last. Positional String and int
	 * arguments are therefore easy to swap; me is left false.
	 */
	public RankingUser(String id,
					   String myVaughanName,
					   String myVaughanSurname,
					   String firstName,
					   String lastName,
					   String twitterUsername,
					   String twitterImageUrl,
					   String facebookName,
					   String facebookId,
					   int position,
					   int score) {
		this.id = id;
		this.position = position;
		this.myVaughanName = myVaughanName;
		this.myVaughanSurname = myVaughanSurname;
		this.firstName = firstName;
		this.lastName = lastName;
		this.twitterImageUrl = twitterImageUrl;
		this.twitterUsername = twitterUsername;
		this.facebookId = facebookId;
		this.facebookName = facebookName;
		this.score = score;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getMyVaughanName() {
		return myVaughanName;
	}

	public void setMyVaughanName(String myVaughanName) {
		this.myVaughanName = myVaughanName;
	}

	public String getMyVaughanSurname() {
		return myVaughanSurname;
	}

	public void setMyVaughanSurname(String myVaughanSurname) {
		this.myVaughanSurname = myVaughanSurname;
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

	public String getFacebookName() {
		return facebookName;
	}

	public void setFacebookName(String facebookName) {
		this.facebookName = facebookName;
	}

	public String getTwitterUsername() {
		return twitterUsername;
	}

	public void setTwitterUsername(String twitterUsername) {
		this.twitterUsername = twitterUsername;
	}

	public String getTwitterImageUrl() {
		return twitterImageUrl;
	}

	public void setTwitterImageUrl(String twitterImageUrl) {
		this.twitterImageUrl = twitterImageUrl;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isMe() {
		return me;
	}

	public void setMe(boolean me) {
		this.me = me;
	}
}
