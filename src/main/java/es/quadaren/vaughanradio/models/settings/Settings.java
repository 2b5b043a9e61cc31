/*
 * Keeps the app settings fetched from the server as one Realm row. Gson maps the JSON keys onto
 * the fields: the string blacklist, the update timestamp, the advertising settings and the
 * promoted tweets. Each new instance starts with id set to SETTINGS_DB_ID, so the primary key
 * allows at most one settings row unless setId changes the id.
 */
package es.quadaren.vaughanradio.models.settings;

import com.google.gson.annotations.SerializedName;

import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.twitter.PromotedTweet;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Settings extends RealmObject {
	public static final int SETTINGS_DB_ID = 1;

	/**
	 * Neither constructor touches this, so every instance they build shares the same primary key.
	 */
	@PrimaryKey
	private int id = SETTINGS_DB_ID;
	private RealmList<RealmString> blacklist = null;
	/**
	 * Timestamp comes from the "updated_at" JSON key and is kept as a raw string.
	 */
	@SerializedName("updated_at")
	private String timestamp = null;
	@SerializedName("advertising")
	private VaughanAdsSettings adsSettings;
	private RealmList<PromotedTweet> promotedTweets;

	public Settings() {
	}

	/**
	 * Leaves id at SETTINGS_DB_ID.
	 */
	public Settings(RealmList<RealmString> blacklist,
					VaughanAdsSettings adsSettings,
					RealmList<PromotedTweet> promotedTweets,
					String timestamp) {
		this.blacklist = blacklist;
		this.adsSettings = adsSettings;
		this.promotedTweets = promotedTweets;
		this.timestamp = timestamp;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public RealmList<RealmString> getBlacklist() {
		return blacklist;
	}

	public void setBlacklist(RealmList<RealmString> blacklist) {
		this.blacklist = blacklist;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public VaughanAdsSettings getAdsSettings() {
		return adsSettings;
	}

	public void setAdsSettings(VaughanAdsSettings adsSettings) {
		this.adsSettings = adsSettings;
	}

	public RealmList<PromotedTweet> getPromotedTweets() {
		return promotedTweets;
	}

	public void setPromotedTweets(RealmList<PromotedTweet> promotedTweets) {
		this.promotedTweets = promotedTweets;
	}
}
