/*
 * Hosts the app's single main screen: a navigation drawer whose entries swap section fragments
 * into one content container, with live radio shown first and returned to by Back. On creation it
 * queues the startup background jobs, watches system settings to relay volume changes, and may
 * show an opening ad. On start and stop it binds and unbinds the streaming service, so Back can
 * send the app to the background while audio plays. Results from other screens and EventBus events
 * become snackbars, drawer-state updates, activity launches or more jobs. A single
 * NavigationDrawerStatus instance carries the selected section, login state and feedback count
 * that the drawer shows.
 */
package es.quadaren.vaughanradio.ui.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.material.snackbar.Snackbar;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.ActivityMainBinding;
import es.quadaren.vaughanradio.databinding.NavigationDrawerStatus;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.VolumeChangeEvent;
import es.quadaren.vaughanradio.events.advertising.ShowPromotionsEvent;
import es.quadaren.vaughanradio.events.analytics.GetUserLocationEvent;
import es.quadaren.vaughanradio.events.questions.FetchFeedbackQuestionsEvent;
import es.quadaren.vaughanradio.events.users.ShowAuthActivityEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.events.users.UserMigratedToMyVaughanEvent;
import es.quadaren.vaughanradio.jobs.advertising.FetchExternalAdsJobs;
import es.quadaren.vaughanradio.jobs.advertising.FetchVaughanAdsSlotsJobs;
import es.quadaren.vaughanradio.jobs.analytics.GetPostalCodeJob;
import es.quadaren.vaughanradio.jobs.analytics.SendAnalyticsLogsJob;
import es.quadaren.vaughanradio.jobs.programs.FetchAllProgramsJob;
import es.quadaren.vaughanradio.jobs.questions.FetchFeedbackQuestionsJob;
import es.quadaren.vaughanradio.jobs.settings.FetchSettingsJob;
import es.quadaren.vaughanradio.jobs.settings.FetchStreamingUrlJob;
import es.quadaren.vaughanradio.jobs.users.AssignDeviceJob;
import es.quadaren.vaughanradio.jobs.users.CheckUserSessionJob;
import es.quadaren.vaughanradio.jobs.users.IsUserMigratedToMyVaughanJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.users.AuthData;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.services.StreamingService;
import es.quadaren.vaughanradio.ui.fragments.BaseScreenNameFragment;
import es.quadaren.vaughanradio.ui.fragments.FavouritesFragment;
import es.quadaren.vaughanradio.ui.fragments.FeedbackFragment;
import es.quadaren.vaughanradio.ui.fragments.LiveRadioFragment;
import es.quadaren.vaughanradio.ui.fragments.PodcastsFragment;
import es.quadaren.vaughanradio.ui.fragments.PromotionsFragment;
import es.quadaren.vaughanradio.ui.fragments.QuestionsFragment;
import es.quadaren.vaughanradio.ui.fragments.RankingsFragment;
import es.quadaren.vaughanradio.ui.fragments.ScheduleFragment;
import es.quadaren.vaughanradio.ui.fragments.SettingsFragment;
import es.quadaren.vaughanradio.ui.fragments.dialogs.LogoutModalFragment;
import es.quadaren.vaughanradio.utils.AdvertisingUtils;
import es.quadaren.vaughanradio.utils.AnalyticsUtils;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.FragmentUtils;
import es.quadaren.vaughanradio.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Intent extra keys read in onNewIntent. SECTION_KEY holds a section view id; the two ranking
     * keys carry the program name and the show-today flag for the rankings section.
     */
    public static final String SECTION_KEY = "section";
    public static final String SECTION_RANKING_SHOW_TODAY = "SECTION_RANKING_SHOW_TODAY";
    public static final String SECTION_RANKING_PROGRAM = "SECTION_RANKING_PROGRAM";
    /**
     * Full class name, also passed to FetchAllProgramsJob as its argument.
     */
    private static final String TAG = MainActivity.class.getName();
    /**
     * Milliseconds to wait after returning from AuthActivity before the login snackbar is shown.
     */
    private static final int SNACKBAR_DELAY_AUTH_OK_MESSAGE = 300;
    private ActivityMainBinding mBinding;
    private SettingsContentObserver mSettingsContentObserver;
    /**
     * Last snackbar shown by showMessageByEvent, kept so that the next message can dismiss it
     * first.
     */
    private Snackbar mSnackbar = null;
    /**
     * One status object shared with the sidebar binding in initNavDrawer. It holds the selected
     * section id, the login state and the feedback question count; onBackPressed, setToolbar and
     * changeToSection all read the selected id from it.
     */
    private NavigationDrawerStatus mNavigationDrawerStatus = new NavigationDrawerStatus();
    private Toolbar mToolbar;
    /**
     * Set when the binding connects; onBackPressed only uses it while mStreamingServiceBound is
     * true.
     */
    private StreamingService mStreamingService;
    /**
     * These two flags stop onStart from binding twice and tell onStop whether an unbind is owed.
     * Binding is true from bindService until onServiceConnected, and bound is true after that.
     */
    private boolean mStreamingServiceBound = false;
    private boolean mStreamingServiceBinding = false;
    /**
     * Set by the moveTaskToBack override and cleared by onRestart, so the opening ad is checked
     * again only on a return from being sent to the background.
     */
    private boolean mHasMovedTaskToBack = false;

    /**
     * Shared by every drawer entry. The clicked view's id is used as the section id, so each
     * sidebar row root must carry the matching section id. This path passes true as
     * isInitialFromNotification, so a section change counts toward step-based ads; clicking the
     * section already selected only closes the drawer.
     */
    private View.OnClickListener mOnSectionClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            changeToSection(v.getId(), true);
            mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        //Si se ha migrado el usuario mostramos mensaje de bienvenida
        boolean isUserMigratedToMyVaughanJob = checkUserMigratedToMyVaughan();
        //Asigna el usuario en caso de haber iniciado sesión
        assignDeviceUser();
        AdvertisingUtils.createInterstitialAd(MainActivity.this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Shows live radio first, without forcing and without the step-based ad check.
        changeToSection(R.id.section_radio, false);
        initNavDrawer();

        // The Handler is created here on the main thread, so onChange runs there. Descendants are
        // included, so any change under system settings, such as a volume level, triggers a volume
        // refresh; it is unregistered in onDestroy.
        mSettingsContentObserver = new SettingsContentObserver(new Handler());
        getApplicationContext()
                .getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true, mSettingsContentObserver);

        // The time-based opening ad is only considered when Play Services is available and
        // checkUserMigratedToMyVaughan queued no migration check.
        if(CommonUtils.isGooglePlayServicesAvailable(this, this)){
            //Comprobamos si la publicidad externa se debe mostrar por time
            if (!isUserMigratedToMyVaughanJob)
                AdvertisingUtils.handleExternalAdByTime("OPEN_APP", this);
        }

        initialRequests();
        AnalyticsUtils.askForUserLocation(this);

    }

    //Se llama cuando se viene de background
    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart also runs when another screen of this app finishes, so the flag limits the ad
        // to returns after moveTaskToBack, for example after Back was pressed while playing.
        if (mHasMovedTaskToBack) {
            mHasMovedTaskToBack = false;
            AdvertisingUtils.handleExternalAdByTime("OPEN_APP", this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Bound through the application context, so onStop must unbind through that same context.
        if (!mStreamingServiceBound && !mStreamingServiceBinding) {
            mStreamingServiceBinding = true;
            Intent streamingIntent = new Intent(this, StreamingService.class);
            getApplicationContext().bindService(streamingIntent, mStreamingConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, because login state and feedback questions can change while
        // another screen is in front.
        mNavigationDrawerStatus.setLoggedIn(UserData.isUserAuthenticated());
        mNavigationDrawerStatus.setFeedbackQuestions(QuestionsData.getFeedbackQuestionsCount());
    }

    @Override
    public void onStop() {
        // Unbinds even while still binding, because bindService has already registered the
        // connection. Both flags are reset so the next onStart binds again.
        if (mStreamingServiceBound || mStreamingServiceBinding) {
            mStreamingServiceBound = false;
            mStreamingServiceBinding = false;
            getApplicationContext().unbindService(mStreamingConnection);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate; without it the observer would outlive this
        // activity and keep calling into it.
        getApplicationContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);

        JobManager jobManager = VaughanJobManager.getInstance();

        // Queues SendAnalyticsLogsJob in the background as the activity is destroyed.
        jobManager.addJobInBackground(new SendAnalyticsLogsJob());
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Marks the trip to the background for onRestart, whatever the caller, including
        // onBackPressed.
        mHasMovedTaskToBack = true;
        return super.moveTaskToBack(nonRoot);
    }

    @Override
    public void onBackPressed() {
        //Si se está reproduciendo, queremos poner la APP en segundo plano
        if (mStreamingServiceBound && mStreamingService != null && mStreamingService.getPlayerStatus().isPlaying())
            moveTaskToBack(true);
        else {
            // When not playing: close an open drawer first. Then return to radio from any other
            // section when the back stack is empty. Default Back behaviour runs only when radio is
            // already selected or a back stack entry exists.
            if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                mBinding.drawerLayout.closeDrawer(GravityCompat.START);
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 0 && mBinding.sidebar.getNavigationDrawerStatus().getSelectedId() != R.id.section_radio) {
                changeToSection(R.id.section_radio, false);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Bundle extras = getIntent().getExtras();
        // Without extras the section defaults to radio, so reaching the rankings branch means
        // extras is non-null. Sections other than rankings are ignored here.
        int section = extras != null ? extras.getInt(MainActivity.SECTION_KEY, R.id.section_radio) : R.id.section_radio;

        if (section == R.id.section_rankings) {
            String program = extras.getString(MainActivity.SECTION_RANKING_PROGRAM, null);
            boolean showToday = extras.getBoolean(MainActivity.SECTION_RANKING_SHOW_TODAY, false);

            // The flag travels as a string, so true becomes "true", and changeToSection parses it
            // back with Boolean.valueOf; a missing program stays null.
            changeToRankingSection(program, Boolean.toString(showToday));
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // Every key-up returns true, so the superclass never sees any of them, not even unlisted
        // keys.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                updatePlayerVolume();
                return true;
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded to the live radio fragment when it is present, before the auth
        // result is handled.
        Fragment fragment = FragmentUtils.findFragment(this, LiveRadioFragment.class);

        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        final boolean isLoggedIn = UserData.isUserAuthenticated();

        // The same request code starts AuthActivity in onShowAuthActivityEvent.
        if (requestCode == AuthActivity.AUTH_ACTIVITY_REQUEST_CODE) {
            // A successful result with no stored session, or any other result code, ends in
            // checkPendingNotifications. onShowAuthActivityEvent set
            // setShouldCheckPendingNotifications to false before launching, so this call takes
            // over that check.
            if (resultCode == Activity.RESULT_OK && isLoggedIn) {
                //Si se vuelve a esta Activity desde AuthActivity y el usuario se logueó; muestro mensaje
                mBinding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Snackbar.make(mBinding.getRoot(), R.string.login_successfully, Snackbar.LENGTH_LONG).show();
                    }
                }, SNACKBAR_DELAY_AUTH_OK_MESSAGE);
            } else {
                checkPendingNotifications();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == AnalyticsUtils.REQUEST_CODE_PERMISSION_LOCATION) {
            // Only the first grant result is checked. An empty array, as returned for a cancelled
            // request, posts nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Sticky: this runs while the activity is paused and unregistered, so the event is
                // delivered when it registers again on resume.
                EventBus.getDefault().postSticky(new GetUserLocationEvent());
            }
        }
    }

    /**
     * Returns true and queues IsUserMigratedToMyVaughanJob when a user and auth data are stored
     * and the welcome screen has not been shown yet; onCreate then skips the opening ad.
     * onUserMigratedToMyVaughanEvent checks the same condition again.
     */
    private boolean checkUserMigratedToMyVaughan() {
        boolean isUserMigratedToMyVaughanJob = false;
        AuthData userAuthData = UserData.getCurrentAuthData(false);
        boolean userLogged = UserData.getUser(false) != null && userAuthData != null
                && !userAuthData.isShownMyVaughanWelcome();
        if (userLogged) {
            VaughanJobManager.getInstance().addJobInBackground(new IsUserMigratedToMyVaughanJob());
            isUserMigratedToMyVaughanJob = true;
        }
        return isUserMigratedToMyVaughanJob;
    }

    private void assignDeviceUser() {
        AuthData authData = UserData.getCurrentAuthData();
        // Queues AssignDeviceJob only for a stored session whose device is not yet assigned; with
        // no auth data nothing happens.
        if (authData != null && !authData.isDeviceAssigned()) {
            VaughanJobManager.getInstance().addJobInBackground(new AssignDeviceJob());
        }
    }

    /**
     * Makes the given toolbar the action bar and hooks its navigation button to the drawer. The
     * plain menu icon is used on tablets or outside the radio section, so only a phone on radio
     * gets the blue one. Passing null clears mToolbar and changes nothing else.
     */
    public void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        boolean defaultIcon = isTablet || mNavigationDrawerStatus.getSelectedId() != R.id.section_radio;
        if (toolbar != null) {
            mToolbar = toolbar;
            setSupportActionBar(mToolbar);

            getSupportActionBar().setDisplayShowTitleEnabled(false);

            setUpNavDrawer(defaultIcon);
        }
    }

    private void initNavDrawer() {
        // Hands mNavigationDrawerStatus to the sidebar layout, so the drawer binds to the same
        // object this activity updates.
        mBinding.sidebar.setNavigationDrawerStatus(mNavigationDrawerStatus);

        mBinding.sidebar.sectionRadio.getRoot().setOnClickListener(mOnSectionClicked);
        mBinding.sidebar.sectionPromotions.getRoot().setOnClickListener(mOnSectionClicked);
        mBinding.sidebar.sectionFavourites.getRoot().setOnClickListener(mOnSectionClicked);
        mBinding.sidebar.sectionSchedule.getRoot().setOnClickListener(mOnSectionClicked);
        mBinding.sidebar.sectionPodcasts.getRoot().setOnClickListener(mOnSectionClicked);
        mBinding.sidebar.sectionQuestions.getRoot().setOnClickListener(mOnSectionClicked);
        mBinding.sidebar.sectionFeedback.getRoot().setOnClickListener(mOnSectionClicked);
        mBinding.sidebar.sectionRankings.getRoot().setOnClickListener(mOnSectionClicked);
        mBinding.sidebar.sectionSettings.getRoot().setOnClickListener(mOnSectionClicked);
    }

    private void setUpNavDrawer(boolean defaultIcon) {
        // Does nothing until setToolbar has stored a toolbar.
        if (mToolbar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            int menuIcon = R.drawable.ic_menu;
            if (!defaultIcon) {
                menuIcon = R.drawable.ic_menu_blue;
            }
            mToolbar.setNavigationIcon(menuIcon);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBinding.drawerLayout.openDrawer(GravityCompat.START);
                }
            });
        }
    }

    /**
     * Has the signature of a layout onClick handler. It only shows LogoutModalFragment as a modal
     * and does not log out by itself.
     */
    public void onClickLogout(View view) {
        FragmentManager fm = getSupportFragmentManager();
        LogoutModalFragment dialog = LogoutModalFragment.newInstance();
        FragmentUtils.showModalFragment(fm, dialog);
    }

    /**
     * Replaces the content with a new fragment for the section, unless that section is already
     * selected and forceChange is false. For example, a drawer click on podcasts while radio is
     * selected builds a PodcastsFragment, marks podcasts selected, shows it in main_content and,
     * because isInitialFromNotification is true on that path, runs the step-based ad check.
     */
    private void changeToSection(int section, boolean forceChange, boolean isInitialFromNotification, String... params) {
        // Si estaba seleccionado el mismo q se selecciona anteriormente. NO hace nada.
        if (!forceChange && mNavigationDrawerStatus.getSelectedId() == section) {
            return;
        }

        BaseScreenNameFragment fragment = null;

        switch (section) {
            case R.id.section_radio:
                fragment = LiveRadioFragment.newInstance();
                break;
            case R.id.section_promotions:
                fragment = PromotionsFragment.newInstance();
                break;
            case R.id.section_favourites:
                fragment = FavouritesFragment.newInstance();
                break;
            case R.id.section_schedule:
                fragment = ScheduleFragment.newInstance();
                break;
            case R.id.section_podcasts:
                fragment = PodcastsFragment.newInstance();
                break;
            case R.id.section_questions:
                fragment = QuestionsFragment.newInstance();
                break;
            case R.id.section_feedback:
                fragment = FeedbackFragment.newInstance();
                break;
            case R.id.section_rankings:
                // Rankings needs both params: ("news", "true") gives newInstance("news", true),
                // while fewer than two params gives (null, null).
                if (params != null && params.length >= 2) {
                    fragment = RankingsFragment.newInstance(params[0], Boolean.valueOf(params[1]));
                } else {
                    fragment = RankingsFragment.newInstance(null, null);
                }
                break;
            case R.id.section_settings:
                fragment = SettingsFragment.newInstance();
                break;
        }

        // An id with no matching case leaves fragment null. The selection is still recorded, but
        // the content is not replaced.
        mNavigationDrawerStatus.setSelectedId(section);

        if (fragment != null) {
            FragmentUtils.showFragment(this, fragment, R.id.main_content, false);
        }
        if (isInitialFromNotification) {
            AdvertisingUtils.handleExternalAdBySteps("CHANGE_SECTION", this);
        }
    }

    /**
     * Non-forcing overload; its boolean is isInitialFromNotification, not forceChange.
     */
    private void changeToSection(int section, boolean isInitialFromNotification, String... params) {
        changeToSection(section, false, isInitialFromNotification, params);
    }

    /**
     * Always forces the change, so new ranking parameters replace a rankings screen that is
     * already shown.
     */
    private void changeToRankingSection(String program, String showToday) {
        changeToSection(R.id.section_rankings, true, false, program, showToday);
    }

    private void initialRequests() {
        // All jobs go to the shared job manager in the background, and nothing here waits on their
        // results.
        JobManager jobManager = VaughanJobManager.getInstance();

        jobManager.addJobInBackground(new FetchStreamingUrlJob());
        jobManager.addJobInBackground(new CheckUserSessionJob());
        jobManager.addJobInBackground(new FetchAllProgramsJob(TAG));
        jobManager.addJobInBackground(new FetchSettingsJob());
        jobManager.addJobInBackground(new FetchExternalAdsJobs());
        // The ad slots job receives the rotation_enabled resource flag and the image name from
        // AdvertisingUtils.getVaughanAdImageName.
        jobManager.addJobInBackground(new FetchVaughanAdsSlotsJobs(getResources().getBoolean(R.bool.rotation_enabled), AdvertisingUtils.getVaughanAdImageName(this)));
        jobManager.addJobInBackground(new FetchFeedbackQuestionsJob());
    }

    public void updatePlayerVolume() {
        // Called on volume key-ups and on any system settings change seen by
        // SettingsContentObserver.
        EventBus.getDefault().post(new VolumeChangeEvent());
    }

    /**
     * Dismisses any snackbar still shown, then shows the new one. An empty message only clears the
     * current snackbar.
     */
    private void showMessageByEvent(MessageEvent event) {
        if (mSnackbar != null && mSnackbar.isShown()) {
            mSnackbar.dismiss();
        }

        if (!event.getMessage().equals("")) {
            mSnackbar = Snackbar.make(mBinding.getRoot(), event.getMessage(), event.getDuration());
            mSnackbar.show();
        }
    }

    private void showPromotionsNotification() {
        changeToSection(R.id.section_promotions, false);
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessageByEvent(event);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventSticky(final MessageEvent event) {
        // Removes this exact sticky instance first, so it is shown once and not delivered again on
        // the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessageByEvent(event);
            }
        });
    }

    @Subscribe
    public void onUserChangeEvent(UserChangeEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the session state again instead of using the contents of the event.
                mNavigationDrawerStatus.setLoggedIn(UserData.isUserAuthenticated());
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserMigratedToMyVaughanEvent(final UserMigratedToMyVaughanEvent event) {
        // Cleared before handling, so a later registration does not run the welcome flow again.
        EventBus.getDefault().removeStickyEvent(UserMigratedToMyVaughanEvent.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checks the condition from checkUserMigratedToMyVaughan again, so nothing happens
                // if the user logged out or the welcome was marked shown in the meantime.
                AuthData userAuthData = UserData.getCurrentAuthData(false);
                boolean userLogged = UserData.getUser(false) != null && userAuthData != null
                        && !userAuthData.isShownMyVaughanWelcome();
                if (userLogged) {
                    // Modes for MyVaughanWelcomeActivity: not migrated; migrated successfully
                    // with a Facebook login; migrated without password for any other type. All
                    // but the successful one log the user out before the screen starts.
                    if (!event.isMigrated()) {
                        UserUtils.logout(false);
                        Intent intentMyVaughanWelcomeActivity = new Intent(MainActivity.this, MyVaughanWelcomeActivity.class);
                        intentMyVaughanWelcomeActivity.putExtra(MyVaughanWelcomeActivity.KEY_MODE, MyVaughanWelcomeActivity.MODE_NOT_MIGRATED);
                        startActivity(intentMyVaughanWelcomeActivity);
                    } else {
                        if (userAuthData != null && !userAuthData.isShownMyVaughanWelcome()) {
                            Intent intentMyVaughanWelcomeActivity = new Intent(MainActivity.this, MyVaughanWelcomeActivity.class);
                            int myVaughanWelcomeMode = MyVaughanWelcomeActivity.MODE_MIGRATED_SUCCESSFULLY;
                            if (userAuthData.getType() != Constants.AUTH_TYPE_FACEBOOK) {
                                UserUtils.logout(false);
                                myVaughanWelcomeMode = MyVaughanWelcomeActivity.MODE_MIGRATED_WITHOUT_PASSWORD;
                            }
                            intentMyVaughanWelcomeActivity.putExtra(MyVaughanWelcomeActivity.KEY_MODE, myVaughanWelcomeMode);
                            startActivity(intentMyVaughanWelcomeActivity);
                        }
                    }
                }
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShowAuthActivityEvent(ShowAuthActivityEvent event) {
        // Removed by type before launching, so the auth screen is started once per event.
        EventBus.getDefault().removeStickyEvent(ShowAuthActivityEvent.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set to false before launching; onActivityResult calls checkPendingNotifications
                // itself when login did not succeed.
                setShouldCheckPendingNotifications(false);
                Intent intent = new Intent(MainActivity.this, AuthActivity.class);
                startActivityForResult(intent, AuthActivity.AUTH_ACTIVITY_REQUEST_CODE);
            }
        });
    }

    @Subscribe
    public void onFetchFeedbackQuestionsEvent(final FetchFeedbackQuestionsEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed fetch keeps the count the drawer already shows.
                if (event.isSuccessful())
                    mNavigationDrawerStatus.setFeedbackQuestions(QuestionsData.getFeedbackQuestionsCount());
            }
        });
    }

    /**
     * Logs the postal code of the last known position for analytics. Nothing is logged when no
     * provider knows a position yet.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetUserLocationEvent(GetUserLocationEvent event) {
        EventBus.getDefault().removeStickyEvent(GetUserLocationEvent.class);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Only enabled providers are asked, in the order returned, and the first with a known fix
        // wins.
        for (String provider : locationManager.getProviders(true)) {
            location = locationManager.getLastKnownLocation(provider);
            if (location != null) break;
        }
        if (location == null) return;

        // An anonymous user sends a null id together with the coordinates.
        User user = UserData.getUser();
        VaughanJobManager.getInstance().addJobInBackground(new GetPostalCodeJob(
                user != null ? user.getId() : null, location.getLatitude(), location.getLongitude()));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShowPromotionsEvent(ShowPromotionsEvent event) {
        // Opens promotions without forcing and without an ad check; if promotions is already
        // selected, nothing changes.
        EventBus.getDefault().removeStickyEvent(ShowPromotionsEvent.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPromotionsNotification();
            }
        });
    }

    /**
     * Non-static inner class, so onChange can call the activity's updatePlayerVolume.
     */
    public class SettingsContentObserver extends ContentObserver {

        public SettingsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            updatePlayerVolume();
        }
    }

    /**
     * Local binding: the cast expects StreamingService to return its StreamingServiceBinder from
     * onBind.
     */
    private ServiceConnection mStreamingConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            StreamingService.StreamingServiceBinder binder = (StreamingService.StreamingServiceBinder) service;

            mStreamingService = binder.getService();
            mStreamingServiceBound = true;
            mStreamingServiceBinding = false;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Binding stays true because the connection is still registered, so onStop still
            // unbinds. mStreamingService keeps its old reference, but onBackPressed ignores it
            // while bound is false.
            mStreamingServiceBound = false;
            mStreamingServiceBinding = true;
        }
    };
}
