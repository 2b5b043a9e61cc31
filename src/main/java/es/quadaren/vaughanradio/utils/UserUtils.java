/*
 * Holds user helpers: logging out by clearing stored user data and data tied to the user, then
 * announcing the change on EventBus; building display names and avatar URLs from whichever
 * identity fields are present; opening password-recovery and support web pages while pushing
 * screen names to GTMManager; and filling ranking-row views. logout calls clearInfoLinkedToUser,
 * and setUserAvatar calls getUserAvatarPath, which reads the current AuthData from UserData.
 */
package es.quadaren.vaughanradio.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.data.RequestTimestampData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.events.programs.FetchCurrentProgramEvent;
import es.quadaren.vaughanradio.events.users.LoginFailedEvent;
import es.quadaren.vaughanradio.events.users.LoginResultOkEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.models.users.AuthData;
import es.quadaren.vaughanradio.models.users.RankingUser;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.ui.transformations.CircleTransform;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserUtils {

    private static final String TAG = UserUtils.class.getName();

    /**
     * The %s receives the user's Facebook id in getUserAvatarPath.
     */
    private static final String FACEBOOK_PROFILE_PICTURE_URL = "https://graph.facebook.com/v2.5/%s/picture?type=large";
    private static final String SUPPORT_TICKET_KEY_NAME = "name";
    private static final String SUPPORT_TICKET_KEY_SURNAME = "surname";
    private static final String SUPPORT_TICKET_KEY_EMAIL = "email";

    /**
     * Local data is cleared before GTMManager.setUserData() and before any event is posted, so
     * subscribers to UserChangeEvent and FetchCurrentProgramEvent run against the cleared state.
     */
    public static void logout(boolean clearViewData) {
        // Clear local data
        UserData.clearUserInfo(clearViewData);
        clearInfoLinkedToUser();

        // Set GTM user data
        GTMManager.setUserData();

        // Remove login result sticky events if present
        EventBus.getDefault().removeStickyEvent(LoginResultOkEvent.class);
        // Sticky events are delivered to subscribers that register later, so leaving these in
        // place would hand a stale login result to screens opened after logout.
        EventBus.getDefault().removeStickyEvent(LoginFailedEvent.class);

        // Fire logout
        EventBus.getDefault().post(new UserChangeEvent());
        EventBus.getDefault().post(new FetchCurrentProgramEvent());
    }

    /**
     * Removes favourite programs, answers, feedback questions and authenticated request
     * timestamps; logout calls it after UserData.clearUserInfo.
     */
    public static void clearInfoLinkedToUser() {
        ProgramsData.deleteFavouritePrograms();
        QuestionsData.clearAnswerData();
        QuestionsData.clearFeedbackQuestions();
        RequestTimestampData.clearAuthenticatedRequestTimestamps();
    }

    /**
     * Picks the first name source present: MyVaughan name (plus surname if set), then first name
     * (plus last name if set), then Facebook name, else Twitter username. Example: MyVaughan name
     * null, first "Ana", last null gives "Ana". Returns null for a null user or when every field
     * is null.
     */
    public static String getUserName(User user) {
        if (user == null) return null;

        String userName;

        if (user.getMyVaughanName() != null) {
            userName = user.getMyVaughanSurname() != null ?
                    user.getMyVaughanName() + " " + user.getMyVaughanSurname() : user.getMyVaughanName();
        } else if (user.getFirstName() != null) {
            userName = user.getLastName() != null ? user.getFirstName() + " " + user.getLastName() :
                    user.getFirstName();
        } else {
            userName = user.getFacebookName() == null ? user.getTwitterUsername() : user.getFacebookName();
        }
        return userName;
    }

    /**
     * The source is chosen by the type of the current login, not by which fields the user has. It
     * returns null when there is no AuthData, when the user is null, or for any auth type other
     * than the two cases.
     */
    public static String getUserAvatarPath(User user) {
        AuthData authData = UserData.getCurrentAuthData();
        if (authData == null || user == null) return null;

        switch (authData.getType()) {
            case Constants.AUTH_TYPE_TWITTER:
                return user.getTwitterImageUrl();
            case Constants.AUTH_TYPE_FACEBOOK:
                return String.format(FACEBOOK_PROFILE_PICTURE_URL, user.getFacebookId());
        }

        return null;
    }

    /**
     * title is passed straight to CommonUtils.openSupportWebPage along with the fixed recovery
     * URL.
     */
    public static void openForgotPassword(Context context, int title) {
        CommonUtils.openSupportWebPage(context, "https://platform.provider.example/accounts/auth/password/recover", title);
        GTMManager.getInstance()
                .putScreenNameValue("level3", "olvide mi contraseña");
        GTMManager.pushScreenNameEvents(context);
    }

    /**
     * Only non-empty values become query parameters. For example, an empty surname gives a URL
     * carrying service_type, name and email only.
     */
    public static void openSupportTicket(Context context, String name, String surname, String email) {
        Uri.Builder uri = Uri.parse("https://platform.provider.example/support?service_type=8").buildUpon();

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put(SUPPORT_TICKET_KEY_NAME, name);
        params.put(SUPPORT_TICKET_KEY_SURNAME, surname);
        params.put(SUPPORT_TICKET_KEY_EMAIL, email);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                uri.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        CommonUtils.openSupportWebPage(context, uri.toString(), R.string.support_ticket_title);
        GTMManager gtmManager = GTMManager.getInstance();
        gtmManager.putScreenNameValue("level2", "Ayuda y soporte");
        // level3 is set to an empty string so a value left by an earlier screen, such as the
        // password page, is not reported with this one.
        gtmManager.putScreenNameValue("level3", "");
        GTMManager.pushScreenNameEvents(context);
    }

    /**
     * A null user leaves the image unchanged, while a null avatar URL shows the default drawable.
     */
    public static void setUserAvatar(ImageView imageView, User user) {
        if (user == null) return;

        Context context = imageView.getContext();
        String url = UserUtils.getUserAvatarPath(user);

        if (url == null) {
            Log.i(TAG, "setUserAvatar: url null, setting default avatar");
            imageView.setImageResource(R.drawable.ic_default_avatar);
            return;
        }

        // Is there connection?
        boolean isConnected = NetworkUtils.isConnected(context);

        // Load avatar
        Picasso picasso = Picasso.with(imageView.getContext());
        RequestCreator load = picasso
                .load(url)
                .transform(new CircleTransform())
                .noFade();

        // Online, the cached copy is invalidated so a changed avatar is fetched again. Offline,
        // NetworkPolicy.OFFLINE makes Picasso load only from its cache.
        if (isConnected) {
            picasso.invalidate(url);
        } else {
            load = load.networkPolicy(NetworkPolicy.OFFLINE);
        }
        load.into(imageView);
    }

    /**
     * Uses the same name priority as getUserName but for a RankingUser. user must not be null, and
     * the text may be set to null if every name field is null.
     */
    public static void setUsernameText(TextView textView, RankingUser user) {
        String userName;
        if (user.getMyVaughanName() != null) {
            userName = user.getMyVaughanSurname() != null ?
                    user.getMyVaughanName() + " " + user.getMyVaughanSurname() : user.getMyVaughanName();
        } else {
            if (user.getFirstName() != null) {
                userName = user.getLastName() != null ? user.getFirstName() + " " + user.getLastName() :
                        user.getFirstName();
            } else {
                userName = user.getFacebookName() == null ? user.getTwitterUsername() : user.getFacebookName();
            }
        }
        textView.setText(userName);
    }

    /**
     * The current user's row gets the accent colour. Other rows alternate by position: 3 uses
     * rankings_even_rows and 4 uses rankings_odd_rows.
     */
    public static void setRankingUserBackground(RelativeLayout row, RankingUser user, int position) {
        row.setBackgroundColor(ContextCompat.getColor(row.getContext(),
                user.isMe() ? R.color.colorAccent :
                        position % 2 == 1 ? R.color.rankings_even_rows : R.color.rankings_odd_rows));
    }

    /**
     * Example: score 120 gives "120 " followed by the rankings_score_abb string.
     */
    public static void setScoreText(TextView textView, RankingUser user) {
        textView.setText(String.format("%s %s", String.valueOf(user.getScore()),
                textView.getResources().getString(R.string.rankings_score_abb)));
    }

    public static void setPositionText(TextView textView, RankingUser user) {
        textView.setText(String.valueOf(user.getPosition()));
    }
}
