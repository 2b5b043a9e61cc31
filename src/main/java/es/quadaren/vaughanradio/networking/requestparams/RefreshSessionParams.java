/*
 * Carries the refresh token and device id as the body of the session refresh call, whose reply is
 * read as a User.
 */
package es.quadaren.vaughanradio.networking.requestparams;

import com.google.gson.annotations.SerializedName;

public class RefreshSessionParams {

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("unique_device_id")
    private String uniqueDeviceId;

    public RefreshSessionParams(String refreshToken, String uniqueDeviceId) {
        this.refreshToken = refreshToken;
        this.uniqueDeviceId = uniqueDeviceId;
    }
}
