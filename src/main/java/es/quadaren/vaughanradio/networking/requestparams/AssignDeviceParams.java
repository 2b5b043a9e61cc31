/*
 * Wraps the device id as the single JSON field unique_device_id, the body that assignDevice posts
 * when a user is linked to a device.
 */
package es.quadaren.vaughanradio.networking.requestparams;

import com.google.gson.annotations.SerializedName;

public class AssignDeviceParams {

    @SerializedName("unique_device_id")
    private String uniqueDeviceId;

    public AssignDeviceParams(String uniqueDeviceId) {
        this.uniqueDeviceId = uniqueDeviceId;
    }
}
