/*
 * Holds the ad switch and its periodicity, read from the vaughan_ads and vaughan_ads_periodicity
 * JSON keys and stored in Realm as the advertising part of Settings.
 */
package es.quadaren.vaughanradio.models.settings;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Has no primary key, so each copy written to Realm becomes its own row.
 */
public class VaughanAdsSettings extends RealmObject {
	@SerializedName("vaughan_ads")
	private boolean enabled;
	@SerializedName("vaughan_ads_periodicity")
	private int periodicity;

	public VaughanAdsSettings() {
	}

	public VaughanAdsSettings(boolean enabled, int periodicity) {
		this.enabled = enabled;
		this.periodicity = periodicity;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getPeriodicity() {
		return periodicity;
	}

	public void setPeriodicity(int periodicity) {
		this.periodicity = periodicity;
	}
}
