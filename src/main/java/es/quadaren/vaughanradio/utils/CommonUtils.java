/*
 * Static helpers shared across the app: device and Play Services checks, classification of request
 * failures, access to the stored user's JWT, MD5 hashing to lowercase hex, and empty-field
 * validation for text inputs. They also build broadcaster image sizes and photo URLs and launch
 * the store listing or the in-app web view. The image adapters and avatar events combine
 * getBroadcasterImageSizeByHeight and getPhotoUrl into request URLs. The user comes from UserData
 * and the base URL from RetroFitManager.
 */
package es.quadaren.vaughanradio.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.ui.activities.WebViewActivity;
import es.quadaren.vaughanradio.utils.Constants.BROADCASTER_IMAGE_SIZE_MAPPING;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class CommonUtils {

    private static final String TAG = CommonUtils.class.getCanonicalName();

    private static int PLAY_SERVICES_RESOLUTION_REQUEST = 1112;

    private static final String APPLICATION_ID_PRODUCTION = "YOUR_APPLICATION_ID";
    private static final String URL_GOOGLE_PLAY_SCHEMA_MARKET = "market://details?id=%s";
    private static final String URL_GOOGLE_PLAY_SCHEMA_BROWSER = "https://play" +
            ".google.com/store/apps/details?id=%s";

    public static String getDeviceId(Context context) {
        // ANDROID_ID is read straight from the system secure settings.
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. For other statuses it shows Google's
     * resolution dialog when the error is user-resolvable and an activity is given, but it still
     * returns false, so the caller has to check again after the user acts; the dialog's result
     * arrives with PLAY_SERVICES_RESOLUTION_REQUEST as the request code.
     */
    public static boolean isGooglePlayServicesAvailable(Context context, Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status) && activity != null) {
                googleApiAvailability.getErrorDialog(activity, status,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

    public static boolean isAuthError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }

        if (!(throwable instanceof ErrorRequestException)) {
            return false;
        }

        ErrorRequestException ex = (ErrorRequestException) throwable;
        // Only an ErrorRequestException carrying a response whose raw HTTP code is 401 counts as
        // an auth error; every other exception or status, including 403, gives false.
        return ex.getResponse() != null && ex
                .getResponse()
                .raw()
                .code() == 401;
    }

    public static boolean isNoConnectionError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }

        // The type checks cover refused connections, timeouts and failed host lookups; a wrapped
        // cause is not inspected, so the throwable itself must be one of these types.
        return throwable instanceof ConnectException || throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException;
    }

    public static String generateRandomString() {
        return UUID.randomUUID().toString();
    }

    public static String getCurrentJwtToken() {
        User user = UserData.getUser();
        // With no stored user an empty string is returned instead of null.
        if (user == null) return "";

        return user.getJwtToken();
    }

    /**
     * Writes each byte as two lowercase hex digits, high nibble first; the do-while runs twice,
     * and the second pass uses the low nibble. Byte 0xA3 becomes a3, and a 16-byte MD5 digest
     * becomes 32 characters.
     */
    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte b : data) {
            // The byte widens to a sign-extended int, so the mask after the shift is what keeps a
            // negative byte such as 0xA3 to the digit a instead of a large value.
            int halfbyte = (b >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) :
                        (char) ('a' + (halfbyte - 10)));
                halfbyte = b & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    public static String MD5(String text) {
        try {
            MessageDigest md;
            md = MessageDigest.getInstance("MD5");
            md.update(text.getBytes("utf-8"));
            byte[] md5hash = md.digest();
            return convertToHex(md5hash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // If MD5 or UTF-8 is unavailable, the input comes back unhashed; a null text throws
        // NullPointerException from getBytes, which is not caught.
        return text;
    }

    public static boolean validTextInputEditText(TextInputEditText editText, TextInputLayout
            textInputLayout) {
        boolean isValid = true;

        // The text is trimmed before the check, so whitespace-only input counts as empty and shows
        // the fill-this-field error.
        String text = editText
                .getText()
                .toString()
                .trim();

        if (text.length() == 0) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(editText.getContext().getString
                    (R.string.error_fill_this_field));

            isValid = false;
        } else {
            // Apply UI corrections
            ViewUtils.resetTextInputLayout(textInputLayout);
        }

        return isValid;
    }

    /**
     * Picks the smallest bucket whose height covers the view's current pixel height: 200 gives
     * normal, 300 gives large, 500 gives large2. A height of zero or less, as before layout, also
     * gives large2, and ORIGINAL is never returned. The enum name is lowercased for use in the
     * image path.
     */
    public static String getBroadcasterImageSizeByHeight(View anchor) {
        if (anchor == null) return null;

        float height = anchor.getHeight();
        if (height <= 0) {
            return BROADCASTER_IMAGE_SIZE_MAPPING.LARGE2
                    .toString()
                    .toLowerCase();
        } else if (height <= BROADCASTER_IMAGE_SIZE_MAPPING.SMALL.getValue()) {
            return BROADCASTER_IMAGE_SIZE_MAPPING.SMALL
                    .toString()
                    .toLowerCase();
        } else if (height <= BROADCASTER_IMAGE_SIZE_MAPPING.NORMAL.getValue()) {
            return BROADCASTER_IMAGE_SIZE_MAPPING.NORMAL
                    .toString()
                    .toLowerCase();
        } else if (height <= BROADCASTER_IMAGE_SIZE_MAPPING.LARGE.getValue()) {
            return BROADCASTER_IMAGE_SIZE_MAPPING.LARGE
                    .toString()
                    .toLowerCase();
        } else {
            return BROADCASTER_IMAGE_SIZE_MAPPING.LARGE2
                    .toString()
                    .toLowerCase();
        }
    }

    public static String getPhotoUrl(String filePath) {
        // For example, path 42/normal.png gives the base URL followed by
        // getPhoto?url=42/normal.png; the path is inserted without URL encoding.
        return String.format("%s%s?url=%s", RetroFitManager.getBaseUrl(), "getPhoto", filePath);
    }

    public static void openAppInPlayStore(Activity activity) {
        try {
            // The market: scheme is tried first so an installed store app opens; if no activity
            // handles it, the same listing opens over https. A device with neither still throws
            // ActivityNotFoundException from the second call.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format
                    (URL_GOOGLE_PLAY_SCHEMA_MARKET, APPLICATION_ID_PRODUCTION))));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format
                    (URL_GOOGLE_PLAY_SCHEMA_BROWSER, APPLICATION_ID_PRODUCTION))));
        }
    }

    public static void openSupportWebPage(Context context, String url, int stringResTitle) {
        // WebViewActivity receives the page through the KEY_URL and KEY_TITLE extras, with the
        // title resolved to text here.
        Intent openWebViewActivity = new Intent(context, WebViewActivity.class);
        openWebViewActivity.putExtra("KEY_URL", url);
        openWebViewActivity.putExtra("KEY_TITLE", context.getString(stringResTitle));

        context.startActivity(openWebViewActivity);
    }
}
