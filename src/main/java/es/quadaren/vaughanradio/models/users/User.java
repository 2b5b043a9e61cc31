/*
 * Stores a user's profile and auth tokens, read by Gson from JSON and kept in Realm under the
 * server "_id". It combines the MyVaughan and custom name fields, the Facebook and Twitter
 * identities, email, birthday and postal code, a refresh token and a JWT, plus a local deleted
 * flag. Only getTwitterUsername adds logic, adjusting the handle as it is read.
 */
package es.quadaren.vaughanradio.models.users;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Basic User model
 */
public class User extends RealmObject {
	public static final String SIGN_UP_ID = "SIGN_UP_ID";

	@SerializedName("_id")
    @PrimaryKey
    private String id;

    private String email;
	/**
	 * facebookName is read from the plain "name" key, as in RankingUser.
	 */
	@SerializedName("name")
	private String facebookName;
	@SerializedName("myvaughan_name")
	private String myVaughanName;
	@SerializedName("myvaughan_surname")
	private String myVaughanSurname;
	@SerializedName("custom_first_name")
	private String firstName;
	@SerializedName("custom_last_name")
	private String lastName;
    @SerializedName("facebook_id")
	private String facebookId;
    @SerializedName("screenname")
	private String twitterUsername;
	@SerializedName("profile_image_url")
	private String twitterImageUrl;
    /**
     * Birthday is kept as the raw string, with no date parsing.
     */
    private String birthday;
	@SerializedName("custom_postal_code")
	private String postalCode;

    /**
     * refreshToken comes from myvaughan_refresh_token and jwtToken from jwt; both are plain
     * strings stored in the same row as the profile.
     */
    @SerializedName("myvaughan_refresh_token")
    private String refreshToken;
	@SerializedName("jwt")
	private String jwtToken;

	private boolean deleted = false;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFacebookName() {
		return facebookName;
	}

	public void setFacebookName(String facebookName) {
		this.facebookName = facebookName;
	}

	public String getJwtToken() {
		return jwtToken;
	}

	public void setJwtToken(String jwtToken) {
		this.jwtToken = jwtToken;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	public String getTwitterUsername() {
		if (this.twitterUsername == null || this.twitterUsername.length() <= 0)
			return this.twitterUsername;

		if (!this.twitterUsername.startsWith("@"))
			return "@" + this.twitterUsername;

		return this.twitterUsername;
	}

	/**
	 * Stores the value as given; the @ prefix is only added on read, so the stored field may lack
	 * it.
	 */
	public void setTwitterUsername(String twitterUsername) {
		this.twitterUsername = twitterUsername;
	}

	public String getTwitterImageUrl() {
		return twitterImageUrl;
	}

	public void setTwitterImageUrl(String twitterImageUrl) {
		this.twitterImageUrl = twitterImageUrl;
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

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}
}
