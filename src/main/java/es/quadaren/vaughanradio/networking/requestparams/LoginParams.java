/*
 * Builds the login request body for three sign-in methods, each through a static factory that sets
 * only the fields that method needs. The private constructor sets platform to the Android value
 * and stores the auth type, so every instance carries both. The factories then add the Facebook
 * access token, the Google access code, or the email and password, plus the device id in each
 * case.
 */
package es.quadaren.vaughanradio.networking.requestparams;

import com.google.gson.annotations.SerializedName;

import es.quadaren.vaughanradio.utils.Constants;

public class LoginParams {
    @SerializedName("auth_type")
    private int authType;
    private int platform;

    @SerializedName("unique_device_id")
    private String uniqueDeviceId;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("access_code")
    private String accessCode;

    private String token;

    private String email;
    private String password;

    private final int PLATFORM_ANDROID = 1;

    private LoginParams(int authType) {
        this.platform = PLATFORM_ANDROID;
        this.authType = authType;
    }

    public static LoginParams newFacebookInstance(String accessToken, String deviceId) {
        LoginParams loginParams = new LoginParams(Constants.AUTH_TYPE_FACEBOOK);
        loginParams.accessToken = accessToken;
        loginParams.uniqueDeviceId = deviceId;
        return loginParams;
    }

    /**
     * Adds an email alongside the Facebook token; the other Facebook factory leaves email null.
     */
    public static LoginParams newFacebookInstance(String accessToken, String email, String deviceId) {
        LoginParams loginParams = new LoginParams(Constants.AUTH_TYPE_FACEBOOK);
        loginParams.accessToken = accessToken;
        loginParams.email = email;
        loginParams.uniqueDeviceId = deviceId;
        return loginParams;
    }

    public static LoginParams newGoogleSignInInstance(String accessCode, String deviceId) {
        LoginParams loginParams = new LoginParams(Constants.AUTH_TYPE_GOOGLE);
        loginParams.accessCode = accessCode;
        loginParams.uniqueDeviceId = deviceId;
        return loginParams;
    }

    /**
     * The only factory that sets password, which goes into the body exactly as passed in.
     */
    public static LoginParams newBasicAuthInstance(String email, String password, String deviceId) {
        LoginParams loginParams = new LoginParams(Constants.AUTH_TYPE_BASIC);
        loginParams.email = email;
        loginParams.password = password;
        loginParams.uniqueDeviceId = deviceId;
        return loginParams;
    }
}
