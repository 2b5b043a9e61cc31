/*
 * The registration request body. The constructor sets all seven fields in one call, and Gson
 * writes each one under its snake_case key, so postalCode becomes "postal_code". There are no
 * getters; the values are only read by serialization.
 */
package es.quadaren.vaughanradio.networking.requestparams;

import com.google.gson.annotations.SerializedName;

/**
 * Body for users/register. birthday is yyyy-MM-dd. Null values are left out of the JSON.
 */
public class SignUpParams {

    @SerializedName("name")
    private String name;

    @SerializedName("surname")
    private String surname;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("postal_code")
    private String postalCode;

    @SerializedName("unique_device_id")
    private String uniqueDeviceId;

    /**
     * All seven parameters are Strings. If two are swapped, such as email and password, it still
     * compiles, so callers must keep this order: name, surname, email, password, birthday, postal
     * code, device id.
     */
    public SignUpParams(String name, String surname, String email, String password,
                        String birthday, String postalCode, String uniqueDeviceId) {
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.password = password;
        this.birthday = birthday;
        this.postalCode = postalCode;
        this.uniqueDeviceId = uniqueDeviceId;
    }
}
