/*
 * Body for push unsubscription; like the subscribe body it sends the device id under the key user,
 * but with only the program id beside it.
 */
package es.quadaren.vaughanradio.networking.requestparams;

import com.google.gson.annotations.SerializedName;

public class UnSubscribeNotificationsParams {

    @SerializedName("user")
    private String deviceId;
    private String programId;

    public UnSubscribeNotificationsParams(String deviceId, String programId) {
        this.deviceId = deviceId;
        this.programId = programId;
    }
}
