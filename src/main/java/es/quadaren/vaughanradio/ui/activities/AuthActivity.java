/*
 * Runs the sign-in screen, where email and password, Facebook and Google logins all end in one
 * background PostLoginJob. Each path first stores an AuthData holding the auth type, then builds
 * LoginParams with the device id and queues the job. The result reaches the screen only as
 * EventBus events: LoginAddedEvent shows progress, LoginFailedEvent shows an error, and a
 * UserChangeEvent with an authenticated user returns RESULT_OK and finishes. Facebook and Google
 * answers come back through onActivityResult. The fields mSnackbar and mSocialSignUp are shared by
 * all paths, and mSocialSignUp decides whether analytics report a sign-up or a log-in.
 */
package es.quadaren.vaughanradio.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.ActivityAuthBinding;
import es.quadaren.vaughanradio.events.users.LoginAddedEvent;
import es.quadaren.vaughanradio.events.users.LoginFailedEvent;
import es.quadaren.vaughanradio.events.users.LoginResultOkEvent;
import es.quadaren.vaughanradio.events.users.SocialSignUpEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.gtm.GTMEventsConstants;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.users.PostLoginJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.users.AuthData;
import es.quadaren.vaughanradio.networking.requestparams.LoginParams;
import es.quadaren.vaughanradio.ui.fragments.dialogs.AskForEmailModalFragment;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.FragmentUtils;
import es.quadaren.vaughanradio.utils.NetworkUtils;
import es.quadaren.vaughanradio.utils.UserUtils;
import es.quadaren.vaughanradio.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthActivity extends BaseActivity implements TextView.OnEditorActionListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Declared public, so code outside this class can use it as the request code when starting
     * this screen for a result; onUserChangeEvent sets RESULT_OK on success.
     */
    public static final int AUTH_ACTIVITY_REQUEST_CODE = 9874;

    private static final String TAG = AuthActivity.class.getCanonicalName();

    //Request Codes
    private static final int RC_SIGN_IN = 9001;
    /**
     * Request code for SignUpActivity; when it returns, the login fields are cleared whatever its
     * result code is.
     */
    private static final int SIGN_UP_ACTIVITY_RESULT = 1478;
    private static final int GOOGLE_SIGN_IN_REQUEST_CODE = 1859;

    //Facebook permissions
    private static final String FACEBOOK_PERM_PROFILE = "public_profile";
    private static final String FACEBOOK_PERM_EMAIL = "email";
    private static final String FACEBOOK_PERM_BIRTHDAY = "user_birthday";
    private static final String FACEBOOK_PERM_LOCATION = "user_location";
    private static final String FACEBOOK_GRAPH_FIELDS = "fields";

    /**
     * Read permissions asked for on each Facebook login; if the user denies email, onSuccess shows
     * an error instead of logging in.
     */
    private static final List<String> FACEBOOK_PERMISSIONS = Arrays.asList(
            FACEBOOK_PERM_PROFILE,
            FACEBOOK_PERM_EMAIL,
            FACEBOOK_PERM_BIRTHDAY,
            FACEBOOK_PERM_LOCATION
    );

    private ActivityAuthBinding mBinding;
    /**
     * Holds the indefinite "login in progress" snackbar so that showError, onCancel and
     * onUserChangeEvent can dismiss it; null while none is tracked.
     */
    private Snackbar mSnackbar;
    /**
     * True when the current attempt was started by a SocialSignUpEvent, which passes a null view;
     * each entry point resets it, and pushLoginEvent reads it to pick CATEGORY_SIGN_UP or
     * CATEGORY_LOG_IN.
     */
    private boolean mSocialSignUp =false;
    private GoogleSignInClient mSignInClient;
    private CallbackManager mFacebookCallbackManager;
    private FacebookCallback<LoginResult> mFacebookLoginResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_auth);
        // Revalidates the GDPR checkbox on every toggle, so its state follows the box at once
        // instead of waiting for the next social login click.
        mBinding.logInSocialGdpr.setOnCheckedChangeListener((buttonView, isChecked) -> mBinding.logInSocialGdpr.validate());
        initToolbar();
        // initFacebook must run here because onActivityResult uses mFacebookCallbackManager for
        // every result without a null check.
        initFacebook();
        initGoogleSignIn();
        initBasicAuth();
    }

    @Override
    public void onStart() {
        super.onStart();
        setScreenNameLevels();
        GTMManager.pushScreenNameEvents(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen whenever it returns to the foreground with a user already signed in,
        // so an authenticated user is not left on the login form.
        if (UserData.isUserAuthenticated()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded for every request code so the Facebook SDK can deliver its own result to
        // mFacebookLoginResult; other codes are handled by the switch below.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case RC_SIGN_IN:
                // The Task only decides success or failure here; handleGoogleSignInResponse parses
                // the same intent again to read the server auth code.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                if (task.isSuccessful()) {
                    task.getResult().getId();
                    handleGoogleSignInResponse(data);
                } else {
                    Exception e = task.getException();
                    Log.d("Error  GoogleSignIn", (e.getMessage() == null) ? "null" : e.getMessage() + e.getCause() + e.getLocalizedMessage());
                    Toast.makeText(this, R.string.login_error, Toast.LENGTH_SHORT).show();
                    clearLoginFields();
                }
                break;
            case GOOGLE_SIGN_IN_REQUEST_CODE:
                // GoogleSignIN Request
                break;
            case SIGN_UP_ACTIVITY_RESULT:
                // Any return from the sign-up screen empties both login fields.
                clearLoginFields();
                break;
        }

    }

    private void initToolbar() {
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initFacebook() {
        mFacebookCallbackManager = CallbackManager.Factory.create();

        mFacebookLoginResult = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // A null result or a null token counts as a failed login and only shows the
                // generic error.
                if (loginResult != null && loginResult.getAccessToken() != null) {
                    Set<String> deniedPermissions = loginResult.getRecentlyDeniedPermissions();
                    // Facebook can grant the login while the user denies email; that case gets its
                    // own message because the login parameters need an email.
                    if (deniedPermissions != null && deniedPermissions.contains("email")) {
                        showError(getString(R.string.login_error_declined_email));
                    } else {
                        AccessToken accessToken = loginResult.getAccessToken();

                        // The "me" Graph request asks only for the email field, set in the
                        // parameters below, and runs asynchronously; the login job starts from its
                        // callback.
                        GraphRequest request = GraphRequest.newMeRequest(
                            accessToken,
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    // When the profile gives no email, a modal asks the user for
                                    // one and receives the Facebook access token.
                                    if (!object.has("email")) {
                                        FragmentUtils.showModalFragment(getSupportFragmentManager(), AskForEmailModalFragment.newFacebookInstance(accessToken.getToken()));
                                    } else {
                                        try {
                                            String email = object.getString("email");
                                            // The auth type is stored before the job runs so that
                                            // pushLoginEvent(boolean) can turn it into an
                                            // analytics category when UserChangeEvent arrives.
                                            UserData.storeAuthData(new AuthData(Constants.AUTH_TYPE_FACEBOOK));
                                            runLoginJob(LoginParams.newFacebookInstance(accessToken.getToken(), email, CommonUtils.getDeviceId(AuthActivity.this)));
                                        } catch (JSONException e) {
                                            showError(getString(R.string.login_error));
                                        }
                                    }
                                }
                            });

                        Bundle parameters = new Bundle();
                        parameters.putString(FACEBOOK_GRAPH_FIELDS, FACEBOOK_PERM_EMAIL);
                        request.setParameters(parameters);
                        request.executeAsync();
                    }
                } else {
                    showError(getString(R.string.login_error));
                }
            }

            @Override
            public void onCancel() {
                // Replaces the progress snackbar shown by onClickFacebookLogin with a cancellation
                // notice and logs a failed Facebook attempt.
                if (mSnackbar != null) {
                    mSnackbar.dismiss();
                    mSnackbar = null;
                }
                Snackbar.make(mBinding.getRoot(), R.string.login_cancelled, Snackbar.LENGTH_LONG).show();
                pushLoginEvent(GTMEventsConstants.GLOBAL_FACEBOOK, false);
            }

            @Override
            public void onError(FacebookException e) {
                // Sent as a sticky failure event instead of calling showError, so
                // onLoginFailedEvent shows the message, dismisses the progress snackbar and
                // re-enables the basic login button.
                EventBus.getDefault().postSticky(new LoginFailedEvent(getString(R.string.login_error)));
                pushLoginEvent(GTMEventsConstants.GLOBAL_FACEBOOK, false);
            }
        };
        // Ties the callback to mFacebookCallbackManager, which only receives results through
        // onActivityResult.
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager, mFacebookLoginResult);
    }

    private void initGoogleSignIn() {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        mSignInClient = GoogleSignIn.getClient(this, signInOptions);
    }

    private void initBasicAuth() {
        mBinding.loginPassword.setOnEditorActionListener(this);
    }

    /**
     * On success the server auth code, not an ID token, goes to PostLoginJob together with the
     * device id.
     */
    private void handleGoogleSignInResponse(Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        Log.d(TAG, "handleGoogleSignInResponse:GET_AUTH_CODE:success:" + result.getStatus().isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            String authCode = acct.getServerAuthCode();
            UserData.storeAuthData(new AuthData(Constants.AUTH_TYPE_GOOGLE));
            runLoginJob(LoginParams.newGoogleSignInInstance(authCode, CommonUtils.getDeviceId(this)));
        } else {
            String errorMessage;
            // The message depends on connectivity: online gives the generic login error, offline
            // gives the no-connection text.
            if (NetworkUtils.isConnected(this)){
                errorMessage = getString(R.string.login_error);
            }else {
                errorMessage = getString(R.string.error_no_connection);
            }
            showError(errorMessage);
            pushLoginEvent(GTMEventsConstants.GLOBAL_GOOGLE, false);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.
        String errorMessage;
        if(NetworkUtils.isConnected(this)){
            errorMessage = getString(R.string.login_error);
        }else {
            errorMessage = getString(R.string.error_no_connection);
        }
        EventBus.getDefault().postSticky(new LoginFailedEvent(errorMessage));
    }

    public void onClickFacebookLogin(View view) {
        // Social logins are blocked until the GDPR checkbox validates; basic login does not check
        // it. A null view comes from a social sign-up, whose consent the sign-up screen checked.
        if (view != null && !mBinding.logInSocialGdpr.validate()) {
            return;
        }
        // Drops any failure left over from an earlier attempt, so the sticky event cannot show a
        // stale error during this one.
        EventBus.getDefault().removeStickyEvent(LoginFailedEvent.class);
        mSocialSignUp = view == null;
        if (!NetworkUtils.isConnected(this)) {
            Snackbar.make(mBinding.getRoot(), R.string.error_no_connection, Snackbar.LENGTH_LONG).show();
        } else {
            mSnackbar = Snackbar.make(mBinding.getRoot(), R.string.login_in_progress, Snackbar.LENGTH_INDEFINITE);
            mSnackbar.show();
            // Clears any current Facebook access token before asking again, so this login runs
            // with the permissions listed in FACEBOOK_PERMISSIONS.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, FACEBOOK_PERMISSIONS);
        }
    }

    public void onClickGoogleSignIn(View view) {
        if (view != null && !mBinding.logInSocialGdpr.validate()) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(LoginFailedEvent.class);
        mSocialSignUp = view == null;
        // A new client is built on each click and also asks for an ID token; there is no
        // connectivity check here, and a failure surfaces in onActivityResult.
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                        .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                        .requestEmail()
                        .build());
        // The answer comes back to onActivityResult under RC_SIGN_IN.
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void onClickBasicLogin(View view) {
        // Unlike the social paths, the stale failure is cleared and the keyboard hidden before the
        // fields are validated, so field errors appear even when offline.
        EventBus.getDefault().removeStickyEvent(LoginFailedEvent.class);
        mSocialSignUp = false;
        ViewUtils.hideKeyboard(view);
        if (!validLoginFields()) {
            return;
        }

        if (!NetworkUtils.isConnected(this)) {
            Snackbar.make(mBinding.getRoot(), R.string.error_no_connection, Snackbar.LENGTH_LONG).show();
        } else {
            // Both values are trimmed, so leading and trailing spaces in the password are removed
            // before they are sent.
            String email = mBinding.loginEmail.getText().toString().trim();
            String password = mBinding.loginPassword.getText().toString().trim();
            UserData.storeAuthData(new AuthData(Constants.AUTH_TYPE_BASIC));
            runLoginJob(LoginParams.newBasicAuthInstance(email, password, CommonUtils.getDeviceId(this)));
        }
    }

    public void onClickSignUp(View view) {
        Intent signUpIntent = new Intent(this, SignUpActivity.class);
        startActivityForResult(signUpIntent, SIGN_UP_ACTIVITY_RESULT);
    }

    public void onClickForgotPassword(View view) {
        ViewUtils.hideKeyboard(view);
        UserUtils.openForgotPassword(this, R.string.forgot_my_password_title);
    }

    private boolean validLoginFields() {
        // Both fields are checked in separate statements instead of one short-circuit expression,
        // so each layout shows its own error in a single pass.
        boolean isValidEmail = CommonUtils.validTextInputEditText(
            mBinding.loginEmail,
            mBinding.loginEmailLayout);

        boolean isValidPassword = CommonUtils.validTextInputEditText(
            mBinding.loginPassword,
            mBinding.loginPasswordLayout);

        return isValidEmail && isValidPassword;
    }

    private void runLoginJob(LoginParams loginParams) {
        // Queued in the background; the outcome does not come back here, and the screen reacts
        // only through the subscriber methods below.
        VaughanJobManager.getInstance().addJobInBackground(new PostLoginJob(loginParams));
    }

    private void clearLoginFields() {
        mBinding.loginEmail.setText("");
        mBinding.loginPassword.setText("");
    }

    private void showError(String errorMessage) {
        // Any progress snackbar is dismissed first so the error is not hidden behind the
        // indefinite one.
        if (mSnackbar != null) {
            mSnackbar.dismiss();
            mSnackbar = null;
        }
        Snackbar.make(mBinding.getRoot(), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //noinspection SimplifiableIfStatement
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (v.getId() == mBinding.loginPassword.getId()) {
                onClickBasicLogin(mBinding.loginBasicAuth);
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onUserChangeEvent(UserChangeEvent event) {
        if (mSnackbar != null) {
            mSnackbar.dismiss();
            mSnackbar = null;
        }
        if (UserData.isUserAuthenticated()) {
            setResult(RESULT_OK);
            EventBus.getDefault().postSticky(new LoginResultOkEvent());
            GTMManager.setUserData();
            pushLoginEvent(true);
            finish();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginFailedEvent(LoginFailedEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes the sticky event first so it is not delivered again, then shows the
                // message and re-enables the button that onLoginAddedEvent disabled.
                EventBus.getDefault().removeStickyEvent(LoginFailedEvent.class);
                showError(event.getMessage());
                mBinding.loginBasicAuth.setEnabled(true);
                pushLoginEvent(GTMEventsConstants.GLOBAL_VAUGHAN,false);
            }
        });
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onLoginAddedEvent(LoginAddedEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This indefinite snackbar stays until showError, onCancel or onUserChangeEvent
                // dismisses it; disabling the button keeps a second basic login from being queued
                // while one runs.
                mSnackbar = Snackbar.make(mBinding.getRoot(), R.string.login_in_progress, Snackbar.LENGTH_INDEFINITE);
                mSnackbar.show();
                mBinding.loginBasicAuth.setEnabled(false);
            }
        });
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSocialSignUpEvent(SocialSignUpEvent event) {
        // Removed at once so one sign-up request starts only one login.
        EventBus.getDefault().removeStickyEvent(event);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int socialNetworkId = event.getSocialNetworkId();
                // Matches the button id chosen on the sign-up screen, and any other id is ignored;
                // passing null skips the GDPR check and keeps mSocialSignUp true inside the click
                // handlers.
                if (socialNetworkId == R.id.sign_up_fb_button) {
                    mSocialSignUp = true;
                    onClickFacebookLogin(null);
                } else if (socialNetworkId == R.id.sign_up_google_button) {
                    mSocialSignUp = true;
                    onClickGoogleSignIn(null);
                }
            }
        });
    }


    //
    //region GOOGLE TAG MANAGER
    //

    private void setScreenNameLevels() {
        // Filled in onStart just before pushScreenNameEvents sends the screen name.
        GTMManager manager = GTMManager.getInstance();
        manager.putScreenNameValue("level2", "identificacion de usuario");
        manager.putScreenNameValue("level3", "");
    }

    /**
     * Maps the stored auth type to a category, for example AUTH_TYPE_GOOGLE gives GLOBAL_GOOGLE;
     * an unknown type gives an empty category, and with no stored AuthData nothing is sent.
     */
    private void pushLoginEvent(boolean success) {
        AuthData authData = UserData.getCurrentAuthData();
        if (authData == null) {
            return;
        }

        int authType = authData.getType();
        String category = "";
        if (authType == Constants.AUTH_TYPE_FACEBOOK) {
            category = GTMEventsConstants.GLOBAL_FACEBOOK;
        } else if (authType == Constants.AUTH_TYPE_BASIC) {
            category = GTMEventsConstants.GLOBAL_VAUGHAN;
        } else if (authType == Constants.AUTH_TYPE_GOOGLE) {
            category = GTMEventsConstants.GLOBAL_GOOGLE;
        }
        pushLoginEvent(category, success);
    }

    private void pushLoginEvent(String category, boolean success) {
        // Files the event under sign-up or log-in by mSocialSignUp, with the method category and
        // OK or KO; a cancelled Facebook login started from sign-up gives CATEGORY_SIGN_UP,
        // GLOBAL_FACEBOOK and GLOBAL_KO.
        GTMManager.pushEvent(this, mSocialSignUp ? GTMEventsConstants.CATEGORY_SIGN_UP : GTMEventsConstants.CATEGORY_LOG_IN, category,
                success ? GTMEventsConstants.GLOBAL_OK : GTMEventsConstants.GLOBAL_KO);
    }

    //
    //endregion
    //
}
