/*
 * Builds the JSON body for the user analytics upload: a list of location entries, a list of tag
 * lists and the device id, each under the snake_case key given by its SerializedName. Location
 * entries are flattened from PostalCodeLog models into the nested AnalyticsPostalCode, which
 * copies three string values, so the body carries plain strings rather than the model objects.
 */
package es.quadaren.vaughanradio.networking.requestparams;

import com.google.gson.annotations.SerializedName;

import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.analytics.PostalCodeLog;

import io.realm.RealmList;

import java.util.List;

public class AnalyticsLogsParams {

    @SerializedName("location_analytics")
    private List<AnalyticsPostalCode> postalCodesLogs;

    @SerializedName("tags_analytics")
    private List<RealmList<RealmString>> tagsLogs;

    @SerializedName("unique_device_id")
    private String uniqueDeviceId;

    public AnalyticsLogsParams(List<AnalyticsPostalCode> postalCodesLogs, List<RealmList<RealmString>> tagsLogs, String uniqueDeviceId) {
        this.postalCodesLogs = postalCodesLogs;
        this.tagsLogs = tagsLogs;
        this.uniqueDeviceId = uniqueDeviceId;
    }

    public static class AnalyticsPostalCode {
        private String timestamp;

        @SerializedName("postal_code")
        private String postalCode;

        @SerializedName("country_code")
        private String countryCode;

        /**
         * The values are read once here, so later changes to the log do not reach this entry.
         */
        public AnalyticsPostalCode(PostalCodeLog postalCodeLog) {
            this.timestamp = postalCodeLog.getTimestamp();
            this.postalCode = postalCodeLog.getPostalCode();
            this.countryCode = postalCodeLog.getCountryCode();
        }
    }
}
