/*
 * Shows one program, found by the id in the launching intent, with a collapsing toolbar, two
 * description sections that crossfade, and a favourite toggle. The toggle queues a post or delete
 * job. Its result comes back as a FavouriteProgramSentEvent, which updates the shown program and
 * queues a fetch of the favourites list. The FavouriteProgramsFetchedEvent from that fetch leads
 * to checkFavourite, which marks the program and clears the progress indicator. A sticky
 * LoginResultOkEvent also starts that fetch. The app bar offset listener decides whether the
 * toolbar or the program item is on top.
 */
package es.quadaren.vaughanradio.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.ActivityProgramDetailsBinding;
import es.quadaren.vaughanradio.databinding.ProgramDetailsStatus;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.programs.FavouriteProgramSentEvent;
import es.quadaren.vaughanradio.events.programs.FavouriteProgramsFetchedEvent;
import es.quadaren.vaughanradio.events.users.LoginResultOkEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.gtm.GTMUtils;
import es.quadaren.vaughanradio.interfaces.OnFinishAnimation;
import es.quadaren.vaughanradio.jobs.programs.DeleteFavouriteProgramJob;
import es.quadaren.vaughanradio.jobs.programs.FetchFavouriteProgramsJob;
import es.quadaren.vaughanradio.jobs.programs.PostFavouriteProgramJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.models.programs.FavouriteProgramsList;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.ui.adapters.DescriptionAdapter;
import es.quadaren.vaughanradio.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProgramDetailsActivity extends BaseActivity implements View.OnClickListener {
    //extras
    public static final String PROGRAM_DETAILS_ID = "PROGRAM_DETAILS_ID";
    /**
     * Passed to the favourite jobs as their tag.
     */
    private static final String TAG = ProgramDetailsActivity.class.getCanonicalName();

    /**
     * Bound to the layout; holds the program and the id of the selected description header.
     */
    private ProgramDetailsStatus mProgramDetailsStatus;
    private ActivityProgramDetailsBinding mBinding;
    /**
     * Height of the icon plus its top margin, measured after the first layout; 0 until then.
     */
    private int mFavIconHeightToTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_program_details);

        //set click listeners to the headers
        mBinding.programDescriptionHeader.setOnClickListener(this);
        mBinding.broadcasterDescriptionHeader.setOnClickListener(this);

        //set the click listener for the favourite icon
        mBinding.itemProgram.favouriteIcon.setOnClickListener(this);
        // Posted so it runs after the icon has been measured; reading the height directly in
        // onCreate would give 0.
        mBinding.itemProgram.favouriteIcon.post(new Runnable() {
            @Override
            public void run() {
                mFavIconHeightToTop = mBinding.itemProgram.favouriteIcon.getMeasuredHeight()
                        + ((RelativeLayout.LayoutParams) mBinding.itemProgram.favouriteIcon.getLayoutParams()).topMargin;
            }
        });

        initToolbar();
        showData();
    }

    @Override
    public void onStart() {
        super.onStart();
        setScreenNameLevels();
        GTMManager.pushScreenNameEvents(this);
    }

    @Override
    public void onBackPressed() {
        // Posted sticky before closing, so a subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(new FavouriteProgramsFetchedEvent());
        super.onBackPressed();
    }

    private void initToolbar() {
        //toolbar
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(mBinding.toolbar);

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramDetailsActivity.this.onBackPressed();
            }
        });

        // Without the navigation icon view the offset listener is never added, so neither the
        // arrow toggling nor the reordering below happens.
        final View navigationIcon = ViewUtils.getToolbarNavigationIcon(mBinding.toolbar);
        if (navigationIcon != null) {
            //collapsing toolbar
            mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                    //shows or hides the back arrow depending on whether or not the
                    //appbar is collapsed
                    if ((mBinding.collapsingToolbar.getHeight() + verticalOffset)
                            < (2 * ViewCompat.getMinimumHeight(mBinding.collapsingToolbar))) {
                        ViewUtils.showOrHideView(navigationIcon, true, new OnFinishAnimation() {
                            @Override
                            public void onFinish() {
                                // The title appearance and typeface change only after the arrow
                                // animation ends.
                                Typeface fontTypeface = ViewUtils.getTypefaceByName(
                                        ProgramDetailsActivity.this,
                                        getString(R.string.font_default));

                                mBinding.collapsingToolbar.setCollapsedTitleTextAppearance(
                                        R.style.AppTheme_CollapsingToolbar_Collapsed);
                                mBinding.collapsingToolbar.setCollapsedTitleTypeface(fontTypeface);

                                mBinding.collapsingToolbar.setExpandedTitleTextAppearance(
                                        R.style.AppTheme_CollapsingToolbar_Collapsed);
                                mBinding.collapsingToolbar.setExpandedTitleTypeface(fontTypeface);
                            }
                        });
                    } else {
                        ViewUtils.showOrHideView(navigationIcon, false, new OnFinishAnimation() {
                            @Override
                            public void onFinish() {
                                mBinding.collapsingToolbar.setCollapsedTitleTextAppearance(
                                        R.style.AppTheme_CollapsingToolbar_Expanded);
                                mBinding.collapsingToolbar.setExpandedTitleTextAppearance(
                                        R.style.AppTheme_CollapsingToolbar_Expanded);
                            }
                        });
                    }

                    // The app bar reports its offset on every layout, and bringToFront() asks
                    // for a new layout, so only a view not already in front is brought up.
                    View front = mBinding.collapsingToolbar.getChildAt(mBinding.collapsingToolbar.getChildCount() - 1);
                    //brings up the back arrow when collapsed
                    if ((mBinding.collapsingToolbar.getHeight() + verticalOffset)
                            < (2 * ViewCompat.getMinimumHeight(mBinding.collapsingToolbar))) {
                        if (front != mBinding.toolbar) mBinding.toolbar.bringToFront();
                    }
                    //brings up the favourite icon when not collapsed
                    else if ((verticalOffset == 0 || Math.abs(verticalOffset) <= Math.abs(mFavIconHeightToTop))
                            && front != mBinding.itemProgram.getRoot()) {
                        mBinding.itemProgram.getRoot().bringToFront();
                    }
                }
            });
        }

        //sets the favourite element on top when scrolled to top
        mBinding.itemProgram.getRoot().bringToFront();
    }

    private void showData() {
        mProgramDetailsStatus = new ProgramDetailsStatus();

        String programId = getIntent().getStringExtra(PROGRAM_DETAILS_ID);
        Program program = ProgramsData.getProgramById(programId);
        // An unknown id closes the screen before anything is bound, so checkFavourite never runs.
        if (program == null) {
            finish();
            return;
        }

        mProgramDetailsStatus.setProgram(program);
        mBinding.setProgramDetailsStatus(mProgramDetailsStatus);

        //creation of the adapters for the description
        DescriptionAdapter programDescriptionAdapter =
                new DescriptionAdapter(program.getDescription());

        DescriptionAdapter broadcasterDescriptionAdapter =
                new DescriptionAdapter(program.getBroadcaster().getDescription());

        mBinding.programDescription.setAdapter(programDescriptionAdapter);
        mBinding.broadcasterDescription.setAdapter(broadcasterDescriptionAdapter);

        //programDescriptionHeader clicked event emulation
        mBinding.programDescriptionHeader.performClick();

        checkFavourite();
    }

    /**
     * Marks the program as favourite if its id is in the stored list, stopping at the first match
     * (ids a and b with program b match on the second). It only ever sets true, so a null or empty
     * list leaves the flag unchanged. The status is then rebound so the layout redraws.
     */
    private void checkFavourite() {
        Program program = mProgramDetailsStatus.getProgram();
        FavouriteProgramsList favouriteProgramsList = ProgramsData.getFavouritePrograms();
        if (favouriteProgramsList != null && favouriteProgramsList.getFavouritesIds().size() > 0) {
            for (RealmString favouriteId : favouriteProgramsList.getFavouritesIds()) {
                if (program.getId().equals(favouriteId.getVal())) {
                    program.setFavourite(true);
                    break;
                }
            }
        }

        mProgramDetailsStatus.setProgram(program);
        mBinding.setProgramDetailsStatus(mProgramDetailsStatus);
        mBinding.setInProgress(false);
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == mBinding.itemProgram.favouriteIcon.getId()) {
            if (!UserData.isUserAuthenticated()) {
                // Unauthenticated users are sent to sign in instead, and no job is queued.
                startActivityForResult(new Intent(this, AuthActivity.class), AuthActivity.AUTH_ACTIVITY_REQUEST_CODE);
            } else {
                // Progress stays on until one of the event handlers below clears it.
                mBinding.setInProgress(true);
                Program program = mProgramDetailsStatus.getProgram();
                // The flag is not changed here but only when FavouriteProgramSentEvent arrives, so
                // the current value decides between delete and post.
                if (program.isFavourite()) {
                    VaughanJobManager.getInstance().addJobInBackground(
                            new DeleteFavouriteProgramJob(TAG, program.getId()));
                } else {
                    VaughanJobManager.getInstance().addJobInBackground(
                            new PostFavouriteProgramJob(TAG, program.getId()));
                }

                Broadcaster broadcaster = program.getBroadcaster();
                // !isFavourite() is the state being requested, because the flag still holds the
                // old value.
                GTMUtils.setFavouriteProgramEvent(this, !program.isFavourite(), program.getName(),
                        broadcaster.getFirstName() + " " + broadcaster.getLastName());
            }
            // Returns so an icon click never reaches the section logic.
            return;
        }

        //returns to avoid doing animations when the current selected section
        //is pressed
        if (view.getId() == mProgramDetailsStatus.getSelectedSectionId()) {
            return;
        }

        //decides which crossfade to do depending on the id of the pressed header
        //section
        if (view.getId() == mBinding.programDescriptionHeader.getId()) {
            customCrossfade(mBinding.programDescriptionHeader, mBinding.programDescription,
                    mBinding.broadcasterDescriptionHeader, mBinding.broadcasterDescription,
                    new OnFinishAnimation() {
                        @Override
                        public void onFinish() {
                            // The selected id is stored only when the fade-out ends.
                            mProgramDetailsStatus.setSelectedSectionId(view.getId());
                        }
                    });
        } else {
            // Any other view id, in practice the broadcaster header, shows the broadcaster
            // section.
            customCrossfade(mBinding.broadcasterDescriptionHeader, mBinding.broadcasterDescription,
                    mBinding.programDescriptionHeader, mBinding.programDescription,
                    new OnFinishAnimation() {
                        @Override
                        public void onFinish() {
                            mProgramDetailsStatus.setSelectedSectionId(view.getId());
                        }
                    });
        }
    }

    /**
     * Crossfades two header/content pairs over 300 ms. The header backgrounds animate between the
     * selected and unselected colours, the content being shown fades in from 0, and the other
     * content fades out, becomes GONE, then calls onFinishAnimation.
     */
    public void customCrossfade(final View headerToShow, final View contentToShow,
                                final View headerToHide, final View toHide, final OnFinishAnimation onFinishAnimation) {
        final int backgroundUnselectedColor = ContextCompat.getColor(this,
                R.color.program_details_box_unselected);

        final int backgroundSelectedColor = ContextCompat.getColor(this,
                R.color.program_details_box_selected);


        final ValueAnimator colorAnimationIn =
                ValueAnimator.ofObject(new ArgbEvaluator(), backgroundUnselectedColor, backgroundSelectedColor);
        colorAnimationIn.setDuration(300);
        colorAnimationIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                headerToShow.setBackgroundColor((int) animator.getAnimatedValue());
            }
        });
        colorAnimationIn.start();


        final ValueAnimator colorAnimationOut =
                ValueAnimator.ofObject(new ArgbEvaluator(), backgroundSelectedColor, backgroundUnselectedColor);
        colorAnimationOut.setDuration(300);
        colorAnimationOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                headerToHide.setBackgroundColor((int) animator.getAnimatedValue());
            }
        });
        colorAnimationOut.start();


        // Alpha is reset to 0 before the view becomes visible so it does not flash at full
        // opacity.
        contentToShow.setAlpha(0f);
        contentToShow.setVisibility(View.VISIBLE);
        // setListener(null) removes an end listener this view's animator may still hold from an
        // earlier crossfade that hid it; that listener would otherwise set it GONE when this fade
        // ends.
        contentToShow.animate().alpha(1f)
                .setDuration(300)
                .setListener(null);

        toHide.animate().alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Made GONE only after the fade, so the content stops taking space at the
                        // end.
                        toHide.setVisibility(View.GONE);
                        onFinishAnimation.onFinish();
                    }
                });
    }

    /* EVENT BUS */
    @Subscribe
    public void onNoConnectionEvent(NoConnectionEvent event) {
        // Shown as a snackbar through onMessageEvent below.
        EventBus.getDefault().post(new MessageEvent(
                getString(R.string.error_no_connection)));
        mBinding.setInProgress(false);
    }

    @Subscribe
    public void onFavouritesProgramSetEvent(final FavouriteProgramSentEvent event) {
        // Moved to the UI thread because the shown program and the binding are touched.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Program program = mProgramDetailsStatus.getProgram();
                // A result for another program only triggers the refetch.
                if (program != null && program.getId().equals(event.getProgramId())) {
                    program.setFavourite(event.isFavourite());
                    mProgramDetailsStatus.setProgram(program);
                }
                // The refetch ends in a FavouriteProgramsFetchedEvent, which runs checkFavourite.
                VaughanJobManager.getInstance().addJobInBackground(
                        new FetchFavouriteProgramsJob(TAG));
            }
        });
    }

    /**
     * Sticky, so a login that finished while this activity was not subscribed is still delivered.
     * It is removed after use so a later registration does not receive it again.
     */
    @Subscribe(sticky = true)
    public void onLoginResultOkEvent(final LoginResultOkEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VaughanJobManager.getInstance().addJobInBackground(
                        new FetchFavouriteProgramsJob(TAG));

                EventBus.getDefault().removeStickyEvent(LoginResultOkEvent.class);
            }
        });
    }

    /**
     * Sticky, so it also runs on registration if a fetched event is already stored.
     */
    @Subscribe(sticky = true)
    public void onFavouriteProgramsFetchedEvent(FavouriteProgramsFetchedEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkFavourite();
            }
        });
    }

    /**
     * Kept so each new message can dismiss the previous snackbar.
     */
    Snackbar mSnackbar = null;

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (mSnackbar != null && mSnackbar.isShown()) {
            mSnackbar.dismiss();
        }
        // An empty message only dismisses the current snackbar.
        if (!event.getMessage().equals("")) {
            mSnackbar = Snackbar.make(mBinding.getRoot(), event.getMessage(),
                    event.getDuration());
            mSnackbar.show();
        }
    }

    @Subscribe
    public void onProgressIndicatorEvent(final ProgressIndicatorEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.setInProgress(event.isInProgress());
            }
        });
    }

    /**
     * Sets a fixed level2 label and an empty level3. It runs in onStart before
     * pushScreenNameEvents so the values are in place when they are pushed.
     */
    private void setScreenNameLevels() {
        GTMManager gtmManager = GTMManager.getInstance();
        gtmManager.putScreenNameValue("level2",
                "detalle programa");
        gtmManager.putScreenNameValue("level3", "");
    }
}
