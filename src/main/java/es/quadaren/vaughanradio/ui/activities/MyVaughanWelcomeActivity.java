/*
 * Shows a welcome screen after an account migration; its text and its accept action depend on a
 * mode read from the launching intent. onCreate reads the mode and binds the texts. onStart stores
 * screen-name levels in GTMManager before pushing them. The accept button does one of four things:
 * it finishes with a sticky ShowAuthActivityEvent, queues a PostLoginJob, opens password recovery,
 * or opens SignUpActivity for a result that onActivityResult handles. Back presses and touches
 * that no view handles are swallowed.
 */
package es.quadaren.vaughanradio.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.facebook.AccessToken;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.ActivityMyVaughanWelcomeBinding;
import es.quadaren.vaughanradio.events.users.ShowAuthActivityEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.users.PostLoginJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.users.AuthData;
import es.quadaren.vaughanradio.networking.requestparams.LoginParams;
import es.quadaren.vaughanradio.ui.fragments.dialogs.MyVaughanCancelSignUpFragment;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.FragmentUtils;
import es.quadaren.vaughanradio.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class MyVaughanWelcomeActivity extends BaseActivity {
    /**
     * Intent extra holding one of the three MODE_ values below.
     */
    public static final String KEY_MODE = "KEY_MODE";

    public static final int MODE_MIGRATED_SUCCESSFULLY = 1;
    public static final int MODE_MIGRATED_WITHOUT_PASSWORD = 2;
    public static final int MODE_NOT_MIGRATED = 3;

    private ActivityMyVaughanWelcomeBinding mBinding;
    /**
     * Set once in onCreate; the texts, the accept branch and the GTMManager labels all read it.
     */
    private int mMode;
    private boolean mNeedToShowLogIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_vaughan_welcome);
        setSupportActionBar(mBinding.toolbar);

        // A missing extra falls back to MODE_MIGRATED_SUCCESSFULLY.
        mMode = getIntent().getIntExtra(KEY_MODE, MODE_MIGRATED_SUCCESSFULLY);
        showData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setScreenNameLevels();
        GTMManager.pushScreenNameEvents(this);
    }

    /**
     * Left empty so the back button never closes this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Returning true consumes touches that reach the activity, which are the ones no view handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same request code opens SignUpActivity. Only a successful sign-up
        // closes this screen; on any other result it stays open.
        if (requestCode == SignUpActivity.REQUEST_CODE_SIGN_UP && resultCode == RESULT_OK) {
            EventBus.getDefault().postSticky(new ShowAuthActivityEvent());
            MyVaughanWelcomeActivity.this.finish();
        }

    }

    private void showData() {
        Spanned firstBlock;
        // From API 24 the overload that takes flags is used; the one-argument form is deprecated
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            firstBlock = Html.fromHtml(getString(R.string.my_vaughan_welcome_intro), Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            firstBlock = Html.fromHtml(getString(R.string.my_vaughan_welcome_intro));
        }

        String secondBlockText;
        String buttonText;

        // Any mode other than 1 or 2 gets the fill-profile texts, but setFillProfile below is true
        // only for exactly MODE_NOT_MIGRATED (3).
        if (mMode == MODE_MIGRATED_SUCCESSFULLY) {
            secondBlockText = getString(R.string.my_vaughan_welcome_mode_successfully_text);
            buttonText = getString(R.string.my_vaughan_welcome_mode_successfully_button);

        } else if (mMode == MODE_MIGRATED_WITHOUT_PASSWORD) {
            secondBlockText = getString(R.string.my_vaughan_welcome_mode_password_text);
            buttonText = getString(R.string.my_vaughan_welcome_mode_password_button);

        } else {
            secondBlockText = getString(R.string.my_vaughan_welcome_mode_fill_text);
            buttonText = getString(R.string.my_vaughan_welcome_mode_fill_button);

        }

        mBinding.setFirstBlockText(firstBlock);
        mBinding.setSecondBlockText(secondBlockText);
        mBinding.setButtonText(buttonText);

        mBinding.setFillProfile(mMode == MODE_NOT_MIGRATED);

    }

    public void onClickAccept(View view) {
        if (mMode == MODE_MIGRATED_SUCCESSFULLY) {
            // With a Facebook login, a live token is reused to log in again in the background, and
            // an expired or absent token logs out and asks for the auth screen. In both cases the
            // welcome is marked as shown.
            AuthData authData = UserData.getCurrentAuthData(false);
            if (authData != null && authData.getType() == Constants.AUTH_TYPE_FACEBOOK) {
                AccessToken token = AccessToken.getCurrentAccessToken();
                if (token != null && !token.isExpired()) {
                    LoginParams params = LoginParams.newFacebookInstance(token.getToken(), CommonUtils.getDeviceId(MyVaughanWelcomeActivity.this));
                    VaughanJobManager.getInstance().addJobInBackground(new PostLoginJob(params));

                } else {
                    UserUtils.logout(false);
                    EventBus.getDefault().postSticky(new ShowAuthActivityEvent());
                }
                UserData.setShownMyVaughanWelcome(true);
                MyVaughanWelcomeActivity.this.finish();
            } else {
                // With no stored auth data or a non-Facebook type, the auth screen is requested
                // and the welcome is not marked as shown.
                EventBus.getDefault().postSticky(new ShowAuthActivityEvent());
                MyVaughanWelcomeActivity.this.finish();
            }
        } else if (mMode == MODE_MIGRATED_WITHOUT_PASSWORD) {
            // The flag is set before the recovery screen opens and this screen finishes.
            UserData.setShownMyVaughanWelcome(true);
            UserUtils.openForgotPassword(this, R.string.my_vaughan_welcome_mode_password_button);
            EventBus.getDefault().postSticky(new ShowAuthActivityEvent());
            MyVaughanWelcomeActivity.this.finish();
        } else {
            // This activity stays open; onActivityResult closes it only after a successful
            // sign-up.
            Intent intent = new Intent(MyVaughanWelcomeActivity.this, SignUpActivity.class);
            intent.putExtra("KEY_COMPLETE_USER_INFO", true);
            MyVaughanWelcomeActivity.this.startActivityForResult(intent, SignUpActivity.REQUEST_CODE_SIGN_UP);
        }

    }

    public void onClickCancel(View view) {
        FragmentUtils.showDialogFragment(getSupportFragmentManager(), MyVaughanCancelSignUpFragment.newInstance());
    }

    private void setScreenNameLevels() {
        // Modes 2 and 3 get their own labels, and mode 1 or any unknown value gets the migrated
        // label. Example: mMode 3 selects the middle string.
        String level2 = mMode == MODE_MIGRATED_WITHOUT_PASSWORD ?
                "bienvenido a myvaughan: restaurar contrase\u00f1a"
                : mMode == MODE_NOT_MIGRATED ?
                "bienvenido a myvaughan: necesita restaurar rellenar el perfil"
                : "bienvenido a myvaughan: migrado";


        GTMManager gtmManager = GTMManager.getInstance();
        gtmManager.putScreenNameValue("level2", level2);
        // level3 is set to empty rather than left holding whatever value it had before.
        gtmManager.putScreenNameValue("level3", "");
    }
}
