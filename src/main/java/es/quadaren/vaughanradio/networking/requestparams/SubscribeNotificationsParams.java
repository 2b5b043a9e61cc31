/*
 * Body for push subscription, sending the device id under the key user together with the push
 * token, the program id and a fixed type.
 */
package es.quadaren.vaughanradio.networking.requestparams;

import com.google.gson.annotations.SerializedName;

public class SubscribeNotificationsParams {

    @SerializedName("user")
    private String deviceId;
    private String token;
    private String programId;

    private static final String NOTIFICATIONS_TYPE = "android";
    private String type;

    public SubscribeNotificationsParams(String deviceId, String token, String programId) {
        this.deviceId = deviceId;
        this.token = token;
        this.programId = programId;
        // Gson skips static fields by default, so the constant has to be copied into this field to
        // be sent.
        this.type = NOTIFICATIONS_TYPE;
    }
}
