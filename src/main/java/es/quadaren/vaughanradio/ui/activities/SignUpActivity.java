/*
 * Runs the account sign-up form: it validates the fields, then hands the entered data to a
 * PostSignUpJob on VaughanJobManager and waits for the outcome as EventBus events. onCreate binds
 * the layout, reads whether an existing user is completing their details, and wires the birthday
 * picker and the keyboard send action. onClickSignUp turns the locale-formatted birthday back into
 * a Date and disables the button until a result event arrives. A SignUpMessageEvent shows field
 * and general errors and re-enables the button, while a SignUpSuccessfulEvent finishes with
 * RESULT_OK. The Google and Facebook buttons skip the form and finish with a sticky
 * SocialSignUpEvent instead.
 */
package es.quadaren.vaughanradio.ui.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.ActivitySignUpBinding;
import es.quadaren.vaughanradio.events.users.LoginFailedEvent;
import es.quadaren.vaughanradio.events.users.SignUpMessageEvent;
import es.quadaren.vaughanradio.events.users.SignUpSuccessfulEvent;
import es.quadaren.vaughanradio.events.users.SocialSignUpEvent;
import es.quadaren.vaughanradio.gtm.GTMEventsConstants;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.users.PostSignUpJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.DateUtils;
import es.quadaren.vaughanradio.utils.NetworkUtils;
import es.quadaren.vaughanradio.utils.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignUpActivity extends BaseActivity implements TextView.OnEditorActionListener {

    public static final int REQUEST_CODE_SIGN_UP = 1478;

    private static final String TAG = SignUpActivity.class.getCanonicalName();

    /**
     * Keys looked up in the server's per-field error map in onSignUpMessageEvent; "name" errors
     * are shown only under the first-name field.
     */
    private static final String MY_VAUGHAN_KEY_NAME = "name";
    private static final String MY_VAUGHAN_KEY_EMAIL = "email";
    private static final String MY_VAUGHAN_KEY_PASSWORD = "password";

    public static final String KEY_COMPLETE_USER_INFO = "KEY_COMPLETE_USER_INFO";
    public static final String KEY_SOCIAL_NETWORK_ID = "KEY_SOCIAL_NETWORK_ID";

    private ActivitySignUpBinding mBinding;
    private DatePickerDialog mDatePickerDialog;
    private Snackbar mSnackbar;
    /**
     * Both values are set once in initView and passed unchanged to every PostSignUpJob this screen
     * creates.
     */
    private boolean mCompleteUserInfo = false;
    private String mUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the init methods run, because each of them reaches views
        // through mBinding.
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        this.initView();
        this.initToolbar();
        this.initBirthdayPicker();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The level value has to be stored before pushScreenNameEvents sends the screen events.
        this.setScreenNameLevels();
        GTMManager.pushScreenNameEvents(this);
    }

    //////////////////////////////////////////////////////////////////////// Init methods
    private void initView() {
        // Completion mode is kept only when a stored user with a non-empty id exists; otherwise
        // the screen falls back to a plain sign-up and mUserId stays empty.
        this.mCompleteUserInfo = this.getIntent().getBooleanExtra(KEY_COMPLETE_USER_INFO, false);
        if (this.mCompleteUserInfo) {
            User user = UserData.getUser(false);
            if (user != null && !TextUtils.isEmpty(user.getId())) {
                this.mUserId = user.getId();
            } else {
                this.mCompleteUserInfo = false;
            }
        }

        this.mBinding.setCompleteInfo(this.mCompleteUserInfo);

        // Pressing the keyboard send action in the postal code field submits the form through
        // onEditorAction.
        this.mBinding.signUpPostalCode.setOnEditorActionListener(this);

        // Re-validating on every toggle shows or clears the checkbox error at once instead of
        // waiting for the next submit.
        this.mBinding.signUpSocialGdpr.setOnCheckedChangeListener((compoundButton, b) -> this.mBinding.signUpSocialGdpr.validate());
        this.mBinding.signUpVaughanGdpr.setOnCheckedChangeListener((compoundButton, b) -> this.mBinding.signUpVaughanGdpr.validate());
    }

    private void initToolbar() {
        this.mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        this.setSupportActionBar(this.mBinding.toolbar);
        this.mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initBirthdayPicker() {
        this.mBinding.signUpBirthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewUtils.hideKeyboard(v);
                    SignUpActivity.this.showDatePicker();
                }
            }
        });
        this.mBinding.signUpBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.hideKeyboard(view);
                SignUpActivity.this.showDatePicker();
            }
        });
        // Prevent writing on birthday field
        this.mBinding.signUpBirthday.setKeyListener(null);
    }

    private void showDatePicker() {
        // The dialog always opens on today's date, not on a previously chosen birthday.
        Calendar mCalendar = Calendar.getInstance();
        // Focus and click both call this method, so the check stops a second dialog from opening
        // over one that is already showing.
        if (this.mDatePickerDialog == null || !this.mDatePickerDialog.isShowing()) {
            this.mDatePickerDialog = new DatePickerDialog(this,
                                                          this.mDatePickerListener,
                                                          mCalendar.get(Calendar.YEAR),
                                                          mCalendar.get(Calendar.MONTH),
                                                          mCalendar.get(Calendar.DAY_OF_MONTH));

            // Capping the picker at the current moment means no future birthday can be chosen.
            this.mDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            this.mDatePickerDialog.show();
        }
    }

    /**
     * Writes the chosen date in the default locale's LONG format; onClickSignUp parses with the
     * same format, so the two must stay identical.
     */
    DatePickerDialog.OnDateSetListener mDatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // The calendar starts at the current time of day and only the date fields are
            // replaced; month is zero-based as the picker gives it, so month 0 with day 5 means 5
            // January.
            Calendar myCalendar = Calendar.getInstance();

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);

            DateFormat mDateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
            SignUpActivity.this.mBinding.signUpBirthday.setText(mDateFormat.format(myCalendar.getTime()));

        }
    };

    /////////////////////////////////////////////////////////////////// SignUp methods

    private void finishSignUpWithSocialNetwork(int socialNetworkId) {
        // Posting sticky lets a subscriber that registers after this activity has finished still
        // receive the event; the id passed is the view id of the button that was tapped.
        EventBus.getDefault().postSticky(new SocialSignUpEvent(socialNetworkId));
        this.finish();
    }

    public void onClickSignUp(View signUpButton) {
        // Removing any sticky LoginFailedEvent first keeps a failure from an earlier attempt from
        // being delivered again.
        EventBus.getDefault().removeStickyEvent(LoginFailedEvent.class);
        ViewUtils.hideKeyboard(signUpButton);
        // Field validation runs before the connectivity check, so errors are marked even while
        // offline.
        if (!this.validSignUpFields()) return;
        if (!NetworkUtils.isConnected(this)) {
            Snackbar.make(this.mBinding.getRoot(), R.string.error_no_connection, Snackbar.LENGTH_LONG).show();
            return;
        }
        Date mBirthday = null;
        try {
            DateFormat mDateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
            // If the text no longer matches the current LONG format, for example after a locale
            // change, parsing fails and the picker is reopened so a fresh date can be chosen.
            mBirthday = mDateFormat.parse(this.mBinding.signUpBirthday.getText().toString().trim());
        } catch (ParseException pe) {
            Log.e(TAG, pe.toString());
            this.showDatePicker();
            return;
        }
        // The parsed date is formatted again with the pattern from DateUtils.getDateFormatDates(),
        // and that string is what the job sends.
        String mBirthdayUTC = DateUtils.getDateFormatDates().format(mBirthday);
        // The indefinite snackbar stays up until one of the result handlers dismisses it.
        this.mSnackbar = Snackbar.make(this.mBinding.getRoot(), R.string.sign_up_in_progress, Snackbar.LENGTH_INDEFINITE);
        this.mSnackbar.show();
        VaughanJobManager.getInstance().addJobInBackground(new PostSignUpJob(this.mCompleteUserInfo,
                                                                             this.mUserId,
                                                                             this.mBinding.signUpEmail.getText().toString().trim(),
                                                                             this.mBinding.signUpPassword.getText().toString().trim(),
                                                                             this.mBinding.signUpFirstName.getText().toString().trim(),
                                                                             this.mBinding.signUpLastName.getText().toString().trim(),
                                                                             mBirthdayUTC,
                                                                             this.mBinding.signUpPostalCode.getText().toString().trim()));
        // Disabling the button blocks duplicate submissions; only the error handler enables it
        // again, because success finishes the activity.
        this.mBinding.buttonSignUp.setEnabled(false);
    }

    public void onClickSignUpWithGoogle(View googleButton) {
        // Social sign-up checks only its own consent checkbox and none of the form fields.
        if (!this.mBinding.signUpSocialGdpr.validate()) return;
        this.finishSignUpWithSocialNetwork(googleButton.getId());
    }

    public void onClickSignUpWithFacebook(View facebookButton) {
        if (!this.mBinding.signUpSocialGdpr.validate()) return;
        this.finishSignUpWithSocialNetwork(facebookButton.getId());
    }

    /**
     * Every validator runs, with no early exit, so all invalid fields show their errors at once;
     * password equality is checked only after every field has passed.
     */
    private boolean validSignUpFields() {
        boolean isValid = true;

        boolean validGdpr = this.mBinding.signUpVaughanGdpr.validate();

        boolean validFirstName = CommonUtils.validTextInputEditText(this.mBinding.signUpFirstName,
                                                                    this.mBinding.signUpFirstNameLayout);
        boolean validLastName = CommonUtils.validTextInputEditText(this.mBinding.signUpLastName,
                                                                   this.mBinding.signUpLastNameLayout);
        boolean validEmail = CommonUtils.validTextInputEditText(this.mBinding.signUpEmail,
                                                                this.mBinding.signUpEmailLayout);
        boolean validPassword = CommonUtils.validTextInputEditText(this.mBinding.signUpPassword,
                                                                   this.mBinding.signUpPasswordLayout);
        boolean validPasswordRepeated = CommonUtils.validTextInputEditText(this.mBinding.signUpPasswordRepeated,
                                                                           this.mBinding.signUpPasswordRepeatedLayout);

        boolean validBirthday = CommonUtils.validTextInputEditText(this.mBinding.signUpBirthday,
                                                                   this.mBinding.signUpBirthdayLayout);
        boolean validPostalCode = CommonUtils.validTextInputEditText(this.mBinding.signUpPostalCode,
                                                                     this.mBinding.signUpPostalCodeLayout);

        if (!validGdpr || !validFirstName || !validLastName || !validEmail || !validPassword
            || !validPasswordRepeated || !validBirthday || !validPostalCode) {
            isValid = false;
        } else {
            String mPassword = this.mBinding.signUpPassword.getText().toString().trim();
            String mPasswordRepeated = this.mBinding.signUpPasswordRepeated.getText().toString().trim();
            // Both values are trimmed before comparing, so "abc " and "abc" count as matching.
            if (!mPassword.equals(mPasswordRepeated)) {
                this.mBinding.signUpPasswordRepeatedLayout.setErrorEnabled(true);
                this.mBinding.signUpPasswordRepeatedLayout.setError(this.getString(R.string.error_passwords_must_match));
                isValid = false;
            } else {
                // Clearing the error here removes a mismatch message left by an earlier failed
                // attempt.
                this.mBinding.signUpPasswordRepeatedLayout.setErrorEnabled(false);
                this.mBinding.signUpPasswordRepeatedLayout.setError(null);
            }
        }

        return isValid;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the send action is handled; returning false for other actions leaves them to the
        // system's default handling.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        // Submits through the same path as the button and passes the button as the view whose
        // keyboard gets hidden.
        if (textView.getId() == this.mBinding.signUpPostalCode.getId()) {
            this.onClickSignUp(this.mBinding.buttonSignUp);
            return true;
        }
        return false;
    }

    //////////////////////////////////////////////////////////////// Event methods
    @Subscribe
    public void onSignUpMessageEvent(SignUpMessageEvent signUpEvent) {
        // EventBus delivers on the posting thread by default, and the job may post from a
        // background thread, so all view changes are moved to the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (SignUpActivity.this.mSnackbar != null) {
                    SignUpActivity.this.mSnackbar.dismiss();
                    SignUpActivity.this.mSnackbar = null;
                }
                String errorMessage = signUpEvent.getMessage();
                // Each server error list is joined with newlines under its field, so ["too short",
                // "required"] for the password shows as two lines.
                if (signUpEvent.getMyVaughanErrors() != null) {
                    ArrayMap<String, ArrayList<String>> mErrors = signUpEvent.getMyVaughanErrors();
                    if (mErrors.containsKey(MY_VAUGHAN_KEY_NAME)) {
                        SignUpActivity.this.mBinding.signUpFirstNameLayout.setErrorEnabled(true);
                        SignUpActivity.this.mBinding.signUpFirstNameLayout.setError(TextUtils.join("\n", mErrors.get(MY_VAUGHAN_KEY_NAME)));
                    }
                    if (mErrors.containsKey(MY_VAUGHAN_KEY_PASSWORD)) {
                        SignUpActivity.this.mBinding.signUpPasswordLayout.setErrorEnabled(true);
                        SignUpActivity.this.mBinding.signUpPasswordLayout.setError(TextUtils.join("\n", mErrors.get(MY_VAUGHAN_KEY_PASSWORD)));
                    }
                    if (mErrors.containsKey(MY_VAUGHAN_KEY_EMAIL)) {
                        SignUpActivity.this.mBinding.signUpEmailLayout.setErrorEnabled(true);
                        SignUpActivity.this.mBinding.signUpEmailLayout.setError(TextUtils.join("\n", mErrors.get(MY_VAUGHAN_KEY_EMAIL)));
                    }
                }
                // With no message from the server, a generic sign-up error string is shown.
                if (errorMessage == null) {
                    errorMessage = SignUpActivity.this.getString(R.string.sign_up_error);
                }
                Snackbar.make(SignUpActivity.this.mBinding.getRoot(), errorMessage, Snackbar.LENGTH_LONG).show();
                // Tracks the failure with the trimmed email passed through CommonUtils.MD5 as the
                // label.
                GTMManager.pushEvent(SignUpActivity.this,
                                     GTMEventsConstants.CATEGORY_SIGN_UP,
                                     GTMEventsConstants.GLOBAL_KO,
                                     CommonUtils.MD5(SignUpActivity.this.mBinding.signUpEmail.getText().toString().trim()));
                // Re-enabling the button lets the user correct the form and try again.
                SignUpActivity.this.mBinding.buttonSignUp.setEnabled(true);
            }
        });
    }

    @Subscribe
    public void onSignUpSuccessful(SignUpSuccessfulEvent signUpSuccessful) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses the progress snackbar left by onClickSignUp, if it is still showing,
                // before reporting success.
                if (SignUpActivity.this.mSnackbar != null && SignUpActivity.this.mSnackbar.isShown()) {
                    SignUpActivity.this.mSnackbar.dismiss();
                }
                GTMManager.pushEvent(SignUpActivity.this,
                                     GTMEventsConstants.CATEGORY_SIGN_UP,
                                     GTMEventsConstants.GLOBAL_OK,
                                     CommonUtils.MD5(SignUpActivity.this.mBinding.signUpEmail.getText().toString().trim()));
                // The caller gets RESULT_OK only on this path; any other way of leaving the screen
                // sets no result here.
                SignUpActivity.this.setResult(Activity.RESULT_OK);
                SignUpActivity.this.finish();
            }
        });
    }

    /**
     * Sets the screen name levels related to this activity.
     */
    private void setScreenNameLevels() {
        GTMManager.getInstance().putScreenNameValue("level3", "registro de usuario");
    }
}
