package es.quadaren.vaughanradio.users;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;

import java.time.Duration;

import backend.BackendStore;
import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.RadioTestCase;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.jobs.users.PostLoginJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.users.AuthData;
import es.quadaren.vaughanradio.networking.requestparams.LoginParams;

/**
 * Helpers of the sign-in, sign-up and session tests: typing, tapping by label, the GDPR box and
 * the server's users.
 */
public abstract class UserFlowTestCase extends RadioTestCase {
    @After
    public void clearSignInProperties() {
        System.clearProperty("stub.facebook.email");
        System.clearProperty("stub.facebook.login");
        System.clearProperty("stub.google.email");
    }

    /** Logs in through the app's login job, with the auth type the screen that sends them stores. */
    protected static void loginWith(int authType, LoginParams params) {
        UserData.storeAuthData(new AuthData(authType));
        VaughanJobManager.getInstance().addJobInBackground(new PostLoginJob(params));
        waitUntil(() -> UserData.getUser() != null);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root whose text is the given string resource. */
    protected static View withText(View root, int text) {
        String wanted = root.getResources().getString(text);
        if (root instanceof TextView && wanted.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static View withText(Activity activity, int text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** Ticks the box of the GDPR view with the given id. */
    protected static void acceptGdpr(Activity activity, int gdprId) {
        ((CheckBox) activity.findViewById(gdprId).findViewById(R.id.gdpr_checkbox)).setChecked(true);
    }

    protected static Fragment modal(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The text of the snackbar shown in the activity, or null. */
    protected static String snackbarText(Activity activity) {
        // A snackbar replacing another waits for the old one's exit animation, which needs the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    protected static BackendStore.User serverUser(String email) {
        for (BackendStore.User user : server.getUsers()) {
            if (email.equals(user.email)) return user;
        }
        return null;
    }
}
