/*
 * Shows the live radio screen: it binds a CurrentProgramStatus to the layout, fills the program
 * and broadcaster descriptions, and drives the question, answer, favourite and notification icons.
 * Data arrives through EventBus: fetchData posts a FetchCurrentProgramEvent, this fragment handles
 * it by queuing background jobs, and the events those jobs lead to update the status object on the
 * UI thread. onStart fills the status from cached data, schedules a refresh for when the current
 * program ends and registers on the bus; onStop unregisters, blanks the GTM program values and
 * drops the pending refresh. Favourite and notification taps set an in-progress flag that the
 * matching result events clear.
 */
package es.quadaren.vaughanradio.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.TagConstraint;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.data.SettingsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.CurrentProgramStatus;
import es.quadaren.vaughanradio.databinding.FragmentLiveRadioBinding;
import es.quadaren.vaughanradio.databinding.ProgramDetailsStatus;
import es.quadaren.vaughanradio.events.ConnectionReturnedEvent;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.ProgressSwipeIndicatorEvent;
import es.quadaren.vaughanradio.events.programs.CurrentProgramChangeEvent;
import es.quadaren.vaughanradio.events.programs.FavouriteProgramSentEvent;
import es.quadaren.vaughanradio.events.programs.FavouriteProgramsFetchedEvent;
import es.quadaren.vaughanradio.events.programs.FetchCurrentProgramEvent;
import es.quadaren.vaughanradio.events.questions.ActiveQuestionChangeEvent;
import es.quadaren.vaughanradio.events.questions.AnswerSentEvent;
import es.quadaren.vaughanradio.events.settings.NotificationsDataChangeEvent;
import es.quadaren.vaughanradio.events.users.LoginResultOkEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.gtm.GTM;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.gtm.GTMUtils;
import es.quadaren.vaughanradio.interfaces.OnFinishAnimation;
import es.quadaren.vaughanradio.jobs.programs.DeleteFavouriteProgramJob;
import es.quadaren.vaughanradio.jobs.programs.FetchCurrentProgramJob;
import es.quadaren.vaughanradio.jobs.programs.FetchFavouriteProgramsJob;
import es.quadaren.vaughanradio.jobs.programs.PostFavouriteProgramJob;
import es.quadaren.vaughanradio.jobs.questions.FetchActiveQuestionJob;
import es.quadaren.vaughanradio.jobs.settings.FetchStreamingUrlJob;
import es.quadaren.vaughanradio.jobs.settings.SubscribeNotificationsJob;
import es.quadaren.vaughanradio.jobs.settings.UnSubscribeNotificationsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.programs.FavouriteProgramsList;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.questions.Answer;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.models.settings.Streaming;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.ui.activities.AuthActivity;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.QuestionActivity;
import es.quadaren.vaughanradio.ui.adapters.DescriptionAdapter;
import es.quadaren.vaughanradio.ui.fragments.dialogs.NotificationsModalFragment;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.FragmentUtils;
import es.quadaren.vaughanradio.utils.NetworkUtils;
import es.quadaren.vaughanradio.utils.ProgramUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * As a SwipeRefreshLayout listener, a pull-to-refresh goes through onRefresh and fetchData, the
 * same path the scheduled end-of-program refresh uses.
 */
public class LiveRadioFragment extends BaseScreenNameFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Fully qualified class name, also passed to jobs and events as their group or origin id, for
     * example to FetchCurrentProgramJob, the favourite jobs and CurrentProgramChangeEvent.
     */
    private static final String TAG = LiveRadioFragment.class.getName();

    /**
     * Created in onCreateView; the listeners, helpers and most event handlers dereference it, so
     * they expect the view to exist when they run.
     */
    private FragmentLiveRadioBinding mBinding;
    /**
     * Created once in the constructor and kept for the fragment's life, so the program, question,
     * favourite and notification flags outlive the view; each new binding receives this same
     * instance in onCreateView.
     */
    private CurrentProgramStatus mCurrentProgramStatus;
    /**
     * Replaced with a fresh object on every showData call and null until the first one; the
     * section click listener reads it, so showData must have run before a header is clicked.
     */
    private ProgramDetailsStatus mProgramDetailsStatus;
    /**
     * Main-looper handler created in onActivityCreated; it holds at most one pending refresh,
     * because every path that posts or resets the refresh first removes all of its callbacks.
     */
    private Handler mHandler;
    /**
     * Set only by a tap on the notification icon and cleared by the next
     * NotificationsDataChangeEvent, so the confirmation modal appears only after such a tap; a
     * data change without a prior tap just updates the icon.
     */
    private boolean mIsNotificationsIconTapped = false;

    /**
     * Click listener for the img of the answer (the icon)
     */
    private final View.OnClickListener mValidationIconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shared by the ok and ko answer icons: it opens QuestionActivity in validation mode
            // for the last question of the cached current program. With no program or no last
            // question the tapped icon hides itself instead of launching anything.
            CurrentProgram currentProgram = ProgramsData.getCurrentProgram();
            if (currentProgram == null) {
                v.setVisibility(View.GONE);
                return;
            }

            Question question = currentProgram.getLastQuestionData();
            if (question == null) {
                v.setVisibility(View.GONE);
                return;
            }

            // The two extra keys are the same ones the question icon listener sends; only the
            // validationMode boolean differs between the two launches.
            Intent intent = new Intent(getActivity(), QuestionActivity.class);
            intent.putExtra("validationMode", true);
            intent.putExtra("QUESTION_ID_KEY", question.getId());
            startActivity(intent);
        }
    };

    /**
     * Click listener on the header/title to change from program description to broadcaster description
     */
    private final View.OnClickListener mChangeSectionsClickListener = new View.OnClickListener() {
        // Headers are told apart by view id: any tapped view other than the program header is
        // treated as the broadcaster header. The selection id is stored only in the crossfade's
        // end callback, so during the 300 ms fade the previous id is still reported.
        @Override
        public void onClick(final View v) {
            // Case previously selected section, nothing to do
            if (v.getId() == mProgramDetailsStatus.getSelectedSectionId()) {
                return;
            }

            // Change background color and description
            if (v.getId() != mBinding.programDescriptionHeader.getId()) {
                // Broadcaster header tapped: its header and description are faded in and the
                // program pair faded out.
                customCrossfade(mBinding.broadcasterDescriptionHeader, mBinding.broadcasterDescription, mBinding.programDescriptionHeader, mBinding.programDescription, new OnFinishAnimation() {
                    @Override
                    public void onFinish() {
                        mProgramDetailsStatus.setSelectedSectionId(v.getId());
                    }
                });
            } else {
                // Program header tapped: the reverse pairing. showData reaches this branch through
                // performClick, which is how the program description becomes the default section.
                customCrossfade(mBinding.programDescriptionHeader, mBinding.programDescription, mBinding.broadcasterDescriptionHeader, mBinding.broadcasterDescription, new OnFinishAnimation() {
                    @Override
                    public void onFinish() {
                        mProgramDetailsStatus.setSelectedSectionId(v.getId());
                    }
                });
            }

        }
    };

    /**
     * Runs three 300 ms animations together: the shown header's background goes from the
     * unselected to the selected colour, the hidden header's goes the other way, and the two
     * descriptions swap alpha. Only the fade-out of descriptionToHide has an end listener, so
     * onFinishAnimation fires once, after that view is set GONE. getActivity is cast to
     * MainActivity, so the fragment must be attached to one when this runs.
     */
    public void customCrossfade(final View headerToShow,
                                final View descriptionToShow,
                                final View headerToHide,
                                final View descriptionToHide,
                                final OnFinishAnimation onFinishAnimation) {

        MainActivity context = (MainActivity)getActivity();

        final int colorFrom = ContextCompat.getColor(context, R.color.program_details_box_unselected);
        final int colorTo = ContextCompat.getColor(context, R.color.program_details_box_selected);

        // ArgbEvaluator interpolates each colour channel separately, so the header passes through
        // blended shades; the animated value is a boxed Integer colour, hence the cast in the
        // update listener.
        final ValueAnimator colorAnimation1 = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation1.setDuration(300);
        colorAnimation1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                headerToShow.setBackgroundColor((Integer) animator.getAnimatedValue());
            }
        });
        colorAnimation1.start();

        final ValueAnimator colorAnimation2 = ValueAnimator.ofObject(new ArgbEvaluator(), colorTo, colorFrom);
        colorAnimation2.setDuration(300);
        colorAnimation2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                headerToHide.setBackgroundColor((Integer) animator.getAnimatedValue());
            }
        });
        colorAnimation2.start();

        // Prepare the View for the animation
        descriptionToShow.setAlpha(0f);
        // Alpha is zeroed before the view becomes visible so it does not show at full opacity for
        // a frame before fading in. The fade-in below sets its listener to null because a view's
        // property animator keeps its listener, and this view may still carry the hide listener
        // from an earlier crossfade.
        descriptionToShow.setVisibility(View.VISIBLE);

        // Start the animation
        descriptionToShow.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null);

        // Start the animation
        descriptionToHide.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The hidden description goes GONE only after its fade ends, so both
                        // descriptions overlap on screen during the transition.
                        descriptionToHide.setVisibility(View.GONE);
                        onFinishAnimation.onFinish();
                    }
                });
    }

    /**
     * Plain factory with no arguments; all state is read from the data classes from onStart on.
     */
    public static LiveRadioFragment newInstance() {
        return new LiveRadioFragment();
    }

    public LiveRadioFragment() {
        mCurrentProgramStatus = new CurrentProgramStatus();
    }

    /**
     * Inflates the data-bound layout, wires every icon listener and binds the shared status
     * object; no data is read here, that happens in onStart. It posts a
     * ProgressSwipeIndicatorEvent with true to start the loading indicator, which the
     * no-connection path later ends with false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Bind the fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_radio, container, false);

        //Set click listener
        if (mBinding.programDescriptionHeader != null) {
            // Both headers share one listener, which separates them by view id.
            mBinding.programDescriptionHeader.setOnClickListener(mChangeSectionsClickListener);
        }
        //Set click listener
        if (mBinding.broadcasterDescriptionHeader != null) {
            mBinding.broadcasterDescriptionHeader.setOnClickListener(mChangeSectionsClickListener);
        }

        //Start the loading indicator
        EventBus.getDefault().post(new ProgressSwipeIndicatorEvent(true));

        // Set click listeners
        mBinding.questionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true to getActiveQuestion, as setActiveQuestionStatus does when deciding
                // whether this icon is shown; a null result hides the icon instead of launching
                // the question screen.
                Question question = QuestionsData.getActiveQuestion(true);
                if (question == null) {
                    v.setVisibility(View.GONE);
                    return;
                }

                Intent intent = new Intent(getActivity(), QuestionActivity.class);
                intent.putExtra("validationMode", false);
                intent.putExtra("QUESTION_ID_KEY", question.getId());
                startActivity(intent);
            }
        });

        mBinding.answerOkIcon.setOnClickListener(mValidationIconClickListener);

        mBinding.answerKoIcon.setOnClickListener(mValidationIconClickListener);

        mBinding.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean result is ignored here; it only reports whether a favourite job was
                // queued.
                clickedFavouriteIcon();
            }
        });

        mBinding.notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the change starts so the NotificationsDataChangeEvent
                // that follows shows the confirmation modal.
                mIsNotificationsIconTapped = true;
                changeNotificationsForCurrentProgram();
            }
        });

        // Bind the data
        mBinding.setProgramStatus(mCurrentProgramStatus);

        return mBinding.getRoot();
    }

    /**
     * Rebuilds the details panel from the program held in mCurrentProgramStatus: a new
     * ProgramDetailsStatus resets the selected section, the full Program is looked up by id for
     * the details binding, and two DescriptionAdapters feed the program and broadcaster
     * descriptions. With no program it returns after replacing the field, without rebinding.
     * scheduleAutoRefresh calls it, so the panel is rebuilt on every program change.
     */
    private void showData() {
        //Reset program details
        mProgramDetailsStatus = new ProgramDetailsStatus();
        if (mCurrentProgramStatus.getProgram() == null) {
            return;
        }

        // Get the current program details
        Program program = ProgramsData.getProgramById(mCurrentProgramStatus.getProgram().getId());
        // The details come from ProgramsData by id, while the description texts below come from
        // the CurrentProgram object itself.
        mProgramDetailsStatus.setProgram(program);
        mBinding.setProgramDetailsStatus(mProgramDetailsStatus);

        // Description adapters
        DescriptionAdapter descriptionAdapter = new DescriptionAdapter(mCurrentProgramStatus.getProgram().getDescription());
        mBinding.programDescription.setAdapter(descriptionAdapter);
        // getBroadcaster is dereferenced directly, so a current program is expected to carry a
        // broadcaster. The performClick that follows goes through mChangeSectionsClickListener, so
        // the program section is selected with the same crossfade and recorded in the new details
        // status when the fade ends.
        DescriptionAdapter broadcasterDescriptionAdapter = new DescriptionAdapter(mCurrentProgramStatus.getProgram().getBroadcaster().getDescription());
        mBinding.broadcasterDescription.setAdapter(broadcasterDescriptionAdapter);

        // Selected default program description
        mBinding.programDescriptionHeader.performClick();
    }

    /**
     * Runs once the view exists, so the binding's toolbar can be handed to MainActivity. The
     * handler is created here, before onStart, which uses it in scheduleAutoRefresh. The player
     * receives the cached streaming URL, or null when none is cached, in which case
     * getStreamingUrl has just queued a job to fetch one.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set toolbar
        MainActivity mainActivity = (MainActivity)getActivity();
        if (mainActivity != null) {
            mainActivity.setToolbar(mBinding.toolbar);
        }

        // Handler to schedule auto refresh
        mHandler = new Handler(Looper.getMainLooper());

        // Fragment
        PlayerFragment playerFragment = PlayerFragment.newInstance(getStreamingUrl(), true);
        FragmentUtils.showFragment(mainActivity, playerFragment, R.id.player);

        // GTM
        Map<String, Object> plus = new HashMap<>();
        // This screen name is pushed once per activity creation, separately from the level values
        // set in setScreenNameLevels.
        plus.put("screenName", "radio en directo");
        GTM.pushScreen(getActivity(), plus);
    }

    /**
     * Order matters. The status is filled from cached data and the refresh scheduled first, so
     * cached content shows at once. The CurrentProgramChangeEvent posted before register reaches
     * only other subscribers, since this fragment is not yet registered. Registering before
     * fetchData lets this fragment receive its own FetchCurrentProgramEvent and the events that
     * follow from the queued jobs.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Notify the current program
        CurrentProgram currentProgram = ProgramsData.getCurrentProgram();
        if (currentProgram != null) {
            EventBus.getDefault().post(new CurrentProgramChangeEvent(currentProgram.getId(), TAG));
        }

        // A null program is stored as well, which makes scheduleAutoRefresh return without posting
        // anything.
        mCurrentProgramStatus.setProgram(currentProgram);
        setActiveQuestionStatus();
        setLastQuestionData();
        setNotificationsStatus();
        scheduleAutoRefresh();

        EventBus.getDefault().register(this);

        fetchData();
    }

    /**
     * Mirrors onStart: unregistering stops event delivery, the GTM program and broadcaster values
     * are blanked while this screen is stopped, and removing all handler callbacks drops the
     * pending end-of-program refresh.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        clearCurrentProgramAnalytics();
        mHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A swipe only posts FetchCurrentProgramEvent; the work happens in onFetchCurrentProgramEvent.
     */
    @Override
    public void onRefresh() {
        fetchData();
    }

    /**
     * Try to get the streaming url
     * @return the streaming url, or null if we don't have it yet
     */
    private String getStreamingUrl() {
        // Returns null when there is no streaming info or it has no URL; the queued fetch job does
        // not report back to this method, so the caller gets null this time and the URL only on a
        // later call.
        String streamingUrl = null;
        Streaming streamingInfo = SettingsData.getStreamingInfo();
        if (streamingInfo == null || streamingInfo.getUrl() == null) {
            Log.d(TAG, "We don't have streaming info, request it to server");
            VaughanJobManager.getInstance().addJobInBackground(new FetchStreamingUrlJob());
        } else {
            streamingUrl = streamingInfo.getUrl();
        }
        return streamingUrl;
    }

    /**
     * Posts instead of calling the handler directly, so the fetch runs in whichever subscribers
     * are registered; while this fragment is stopped the event reaches only others.
     */
    public void fetchData() {
        EventBus.getDefault().post(new FetchCurrentProgramEvent());
    }

    /**
     * Rebuilds the details with showData and posts one delayed fetchData for the moment
     * ProgramUtils reports the current program ends. Example: with 90000 ms left the refresh fires
     * 90 s later; a delay of 0 or less posts nothing, so no refresh happens until another event
     * calls this again. Removing all callbacks first keeps a single pending refresh.
     */
    private void scheduleAutoRefresh() {
        //Always ensure to remove current auto-refresh
        mHandler.removeCallbacksAndMessages(null);

        // With no program the details panel is left as it is and no refresh is scheduled.
        if (mCurrentProgramStatus.getProgram() == null) {
            return;
        }

        //Update data
        showData();

        //Compute delay to refresh data
        long delay = ProgramUtils.getTimeToFinishCurrentProgram();
        if (delay <= 0) {
            return;
        }

        //Schedule auto refresh when the current program finish
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchData();
            }
        }, delay);
    }

    /**
     * Any non-null active question sets the flag; there is no other condition.
     */
    private void setActiveQuestionStatus() {
        Question activeQuestion = QuestionsData.getActiveQuestion(true);
        mCurrentProgramStatus.setActiveQuestion(activeQuestion != null);
    }

    /**
     * Update last question data
     * @return true if all last questions conditions are met:<br/>
     *          - Condition 1: there is no active question (the last question has expired)<br/>
     *          - Condition 2: we have answered the last question<br/>
     *          - Condition 3: the question is in the moment it was broadcasted and the answer too, or the
     *                         question is in differed and the answer too<br/>
     *         or false if
     *         - There is no current program<br/>
     *         - There is no last question yet<br/>
     *         - Anyone of the conditions active question, answered or moment is met
     */
    private boolean setLastQuestionData() {
        // Check we have data
        CurrentProgram currentProgram = ProgramsData.getCurrentProgram();
        if (currentProgram == null || currentProgram.getLastQuestionData() == null) {
            // Both flags are reset so a result from earlier data does not stay on screen.
            mCurrentProgramStatus.setLastQuestionAnswered(false);
            mCurrentProgramStatus.setLastQuestionOk(false);
            return false;
        }

        // Local data
        Question lastQuestion = currentProgram.getLastQuestionData();
        // Read with false here, unlike the true used for the question icon; for condition 1 only
        // whether it is null matters.
        Question currentQuestion = QuestionsData.getActiveQuestion(false);
        Answer answer = QuestionsData.getAnswerByQuestion(lastQuestion.getId());

        // Conditions
        boolean inActiveQuestion = (currentQuestion == null); // Condition 1
        boolean answered = (answer != null); // Condition 2
        // With no answer this is true by definition, which keeps answer from being dereferenced;
        // the combined check still fails through answered.
        boolean inSameMoment = (!answered) || (lastQuestion.isInDeferredProgram() == answer.isInDeferredProgram()); // Condition 3

        // Check conditions
        if (inActiveQuestion && answered && inSameMoment) {
            // The ids are compared again, so the answered flag needs the stored answer's question
            // id to equal the last question's. Example: last question q1, a stored answer for q1,
            // no active question, both live or both deferred: answered becomes true, and ok
            // becomes true only if the stored answer equals the question's answer.
            boolean answeredLastQuestion = lastQuestion.getId().equals(answer.getQuestionId());
            mCurrentProgramStatus.setLastQuestionAnswered(answeredLastQuestion);
            // equals is called on the question's answer, so a question with a stored answer must
            // carry its own answer.
            mCurrentProgramStatus.setLastQuestionOk(lastQuestion.getAnswer().equals(answer.getAnswer()));
            return true;
        }

        // At least one condition is not met
        mCurrentProgramStatus.setLastQuestionAnswered(false);
        mCurrentProgramStatus.setLastQuestionOk(false);
        return false;
    }

    private void setNotificationsStatus() {
        // With no current program the notification flag keeps its previous value instead of being
        // reset.
        CurrentProgram currentProgram = ProgramsData.getCurrentProgram();
        if (currentProgram != null) {
            boolean enabledForProgram = SettingsData.areNotificationsEnabledForProgram(currentProgram.getId());
            mCurrentProgramStatus.setNotificationsEnabled(enabledForProgram);
        }
    }

    /**
     * Check if the user pressed the favourite icon and credentials are needed to proceed
     * @return true if the favourite operation was launched, false otherwise
     */
    private boolean clickedFavouriteIcon() {
        // Case user not sign in, user must sign in before change the favourite program
        if (!UserData.isUserAuthenticated()) {
            // Unauthenticated taps open the sign-in screen and queue nothing; the tap is not
            // replayed after sign-in, since onLoginResultOkEvent only consumes the sticky login
            // event.
            Intent intent = new Intent(getActivity(), AuthActivity.class);
            // Started from the activity, so the result for this request goes to the activity, not
            // to this fragment's onActivityResult.
            getActivity().startActivityForResult(intent, AuthActivity.AUTH_ACTIVITY_REQUEST_CODE);
            return false;
        }

        // Invalid case
        if (mCurrentProgramStatus == null || mCurrentProgramStatus.getProgram() == null || mCurrentProgramStatus.getProgram().getId() == null) {
            // mCurrentProgramStatus is never null after construction, so only the program and id
            // checks can fail here.
            return false;
        }

        // Show progress indicator
        mBinding.setInProgress(true);

        // Call endpoint to remove this program to favourite
        if (mCurrentProgramStatus.isFavourite()) {
            // The job is chosen from the local favourite flag; the flag itself changes only when
            // onFavouriteProgramsFetchedEvent recomputes it, after FavouriteProgramSentEvent
            // triggers a refetch.
            VaughanJobManager.getInstance().addJobInBackground(new DeleteFavouriteProgramJob(TAG, mCurrentProgramStatus.getProgram().getId()));
        } else {
            // Call endpoint to mark this program as favourite
            VaughanJobManager.getInstance().addJobInBackground(new PostFavouriteProgramJob(TAG, mCurrentProgramStatus.getProgram().getId()));
        }

        // GTM
        CurrentProgram currentProgram = mCurrentProgramStatus.getProgram();
        Broadcaster broadcaster = currentProgram.getBroadcaster();
        // The GTM event records the intended new state, the negation of the flag read before any
        // job result arrives; the broadcaster name is first and last name joined by a space.
        GTMUtils.setFavouriteProgramEvent(getActivity(), !mCurrentProgramStatus.isFavourite(),
                currentProgram.getName(), broadcaster.getFirstName() + " " + broadcaster.getLastName());

        return true;
    }

    /**
     * Check the connectivity and launch the change operation in background
     */
    private void changeNotificationsForCurrentProgram() {
        //Connectivity check
        FragmentActivity activity = getActivity();
        // Checks run in this order: attached activity, network, service availability, then program
        // data; each failure returns before the progress indicator is set.
        if (activity == null) {
            Log.d(TAG, "changeNotificationsForCurrentProgram: activity null");
            return;
        }
        if (!NetworkUtils.isConnected(activity)) {
            // This fragment also receives that event, so onNoConnectionEvent cancels the fetch
            // jobs and posts the no-connection message.
            EventBus.getDefault().post(new NoConnectionEvent());
            return;
        }

        //If notifications are not available ignore this click
        if (!CommonUtils.isGooglePlayServicesAvailable(activity, activity)) {
            Log.d(TAG, "changeNotificationsForCurrentProgram: play services not available");
            return;
        }

        //Check if we have data we can play with
        if (mCurrentProgramStatus == null ||
                mCurrentProgramStatus.getProgram() == null ||
                mCurrentProgramStatus.getProgram().getId() == null) {
            Log.d(TAG, "changeNotificationsForCurrentProgram: data is null");
            return;
        }

        String programId = mCurrentProgramStatus.getProgram().getId();
        // Toggles from the cached flag set by setNotificationsStatus or by the last data change
        // event; the NotificationsDataChangeEvent handler clears the progress indicator set below.
        if (mCurrentProgramStatus.isNotificationsEnabled()) {
            VaughanJobManager.getInstance().addJobInBackground(new UnSubscribeNotificationsJob(programId));
        } else {
            VaughanJobManager.getInstance().addJobInBackground(new SubscribeNotificationsJob(programId));
        }

        mBinding.setInProgress(true);
    }

    /**
     * Handles this fragment's own fetchData posts as well as any other poster of the event. Queued
     * jobs tagged AUTO_REFRESH_CURRENT_PROGRAM are cancelled first, then fresh current-program and
     * active-question jobs are queued under this fragment's TAG. The subscription declares no
     * thread mode, so this runs on the posting thread.
     */
    @Subscribe
    public void onFetchCurrentProgramEvent(FetchCurrentProgramEvent event) {
        EventBus.getDefault().post(new ProgressSwipeIndicatorEvent(true));

        VaughanJobManager.getInstance().cancelJobsInBackground(null, TagConstraint.ANY, "AUTO_REFRESH_CURRENT_PROGRAM");
        VaughanJobManager.getInstance().addJobInBackground(new FetchCurrentProgramJob(TAG));
        VaughanJobManager.getInstance().addJobInBackground(new FetchActiveQuestionJob(TAG));
    }

    @Subscribe
    public void onCurrentProgramChangeEvent(final CurrentProgramChangeEvent event) {
        // Switches to the UI thread because the event may be posted from another thread;
        // getActivity must be non-null when it arrives. The question, last-answer and notification
        // flags are recomputed every time, but the program and refresh are reset only when the
        // event carries a program id.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String programId = event.getProgramId();

                setActiveQuestionStatus();
                setLastQuestionData();
                setNotificationsStatus();

                if (programId != null) {
                    // Removed here and again inside scheduleAutoRefresh; the program is reread
                    // from ProgramsData because the event carries only its id.
                    mHandler.removeCallbacksAndMessages(null);
                    mCurrentProgramStatus.setProgram(ProgramsData.getCurrentProgram());
                    scheduleAutoRefresh();
                }

                //Refresh favourite ids
                User user = UserData.getUser();
                if (user != null && user.getId() != null) {
                    // The favourites fetch uses the event's group id; its result comes back as
                    // FavouriteProgramsFetchedEvent, which sets the favourite flag for the new
                    // program.
                    VaughanJobManager.getInstance().addJobInBackground(new FetchFavouriteProgramsJob(event.getGroupId()));
                }
            }
        });
    }

    @Subscribe
    public void onConnectionReturnedEvent(ConnectionReturnedEvent event) {
        // Relaunch fetch current program in case it was canceled because there was no connection
        fetchData();
    }

    /**
     * Stops the progress indicator at once, then cancels in two steps: first the jobs tagged
     * FetchCurrentProgramJob.TAG, and only when that cancel completes, a second call with no tags.
     * The messages are posted from the last callback on the UI thread, and only while the fragment
     * is attached, because the callbacks can arrive after onStop.
     */
    @Subscribe
    public void onNoConnectionEvent(NoConnectionEvent event) {
        // Stop the progress indicator
        mBinding.setInProgress(false);

        // Cancel fetch current program jobs and wait for it to finish
        final VaughanJobManager jobManager = VaughanJobManager.getInstance();
        jobManager.cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
            @Override
            public void onCancelled(CancelResult cancelResult) {
                // Cancel the remaining jobs and wait for it to finish
                VaughanJobManager.getInstance().cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
                    @Override
                    public void onCancelled(CancelResult cancelResult) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Ignore if the fragment is no longer attached
                                if (!isAdded()) return;

                                // Posts the error message and false for both indicators, ending
                                // the swipe indicator started in onCreateView or
                                // onFetchCurrentProgramEvent.
                                EventBus.getDefault().post(new MessageEvent(getString(R.string.error_no_connection)));
                                EventBus.getDefault().post(new ProgressSwipeIndicatorEvent(false));
                                EventBus.getDefault().post(new ProgressIndicatorEvent(false));
                            }
                        });
                    }
                }, TagConstraint.ANY);
            }
        },
        TagConstraint.ANY, FetchCurrentProgramJob.TAG);
    }

    /**
     * Takes the active flag from the event, then recomputes the last-question flags, because
     * condition 1 of setLastQuestionData needs there to be no active question.
     */
    @Subscribe
    public void onActiveQuestionChangeEvent(final ActiveQuestionChangeEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCurrentProgramStatus.setActiveQuestion(event.isActiveQuestion());
                // Answered data may have changed if there is no active question
                setLastQuestionData();
            }
        });
    }

    @Subscribe
    public void onAnswerSentEvent(final AnswerSentEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a successful, non-feedback answer clears the flags; they are set to false
                // rather than recomputed, so the ok and ko icons stay hidden until
                // setLastQuestionData runs again.
                if (event.isSucceeded() && !event.isFeedback()) {
                    // Remove active question and last answer, to mark as answered
                    mCurrentProgramStatus.setActiveQuestion(false);
                    mCurrentProgramStatus.setLastQuestionAnswered(false);
                    mCurrentProgramStatus.setLastQuestionOk(false);
                }
            }
        });
    }

    @Subscribe
    public void onFavouriteProgramsFetchedEvent(final FavouriteProgramsFetchedEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The id list is iterated directly, so ProgramsData must hold a favourites list
                // when this event arrives. Each stored string is compared with the current program
                // id and the loop stops at the first match; no program or no match leaves the flag
                // false. The progress indicator set by a favourite tap is cleared afterwards.
                FavouriteProgramsList favouriteProgramsList = ProgramsData.getFavouritePrograms();

                boolean isFavourite = false;
                CurrentProgram program = mCurrentProgramStatus.getProgram();
                if (program != null) {
                    for (RealmString favouriteId : favouriteProgramsList.getFavouritesIds()) {
                        if (program.getId().equals(favouriteId.getVal())) {
                            isFavourite = true;
                            break;
                        }
                    }
                }

                mCurrentProgramStatus.setFavourite(isFavourite);

                mBinding.setInProgress(false);
            }
        });
    }

    @Subscribe
    public void onNotificationsDataChangeEvent(final NotificationsDataChangeEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Without program data ignore this event
                if (mCurrentProgramStatus == null || mCurrentProgramStatus.getProgram() == null) {
                    return;
                }
                //Fill necessary data to show dialog to user
                CurrentProgram program = mCurrentProgramStatus.getProgram();
                // The enabled state is reread from SettingsData rather than taken from the event.
                boolean enabled = SettingsData.areNotificationsEnabledForProgram(program.getId());

                //If user touch the icon, show dialog to notify them
                if (mIsNotificationsIconTapped) {
                    mIsNotificationsIconTapped = false;
                    //Show modal to user
                    NotificationsModalFragment fragment = NotificationsModalFragment.newInstance(getActivity(), enabled, program.getName());
                    // The modal receives the new enabled value and the program name, and is shown
                    // through the fragment manager that hosts this fragment.
                    FragmentUtils.showModalFragment(getFragmentManager(), fragment);
                }

                //Preference notifications changes, update UI
                mCurrentProgramStatus.setNotificationsEnabled(enabled);
                mBinding.setInProgress(false);
            }
        });
    }

    @Subscribe
    public void onFavouritesProgramSetEvent(final FavouriteProgramSentEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Refetching with this fragment's TAG leads to onFavouriteProgramsFetchedEvent,
                // which recomputes the flag and clears the progress indicator.
                VaughanJobManager.getInstance().addJobInBackground(new FetchFavouriteProgramsJob(TAG));
            }
        });
    }

    @Subscribe
    public void onUserChangeEvent(UserChangeEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only signing out clears the flag here; after signing in, the flag is set by the
                // next favourites fetch.
                if (!UserData.isUserAuthenticated()) {
                    mCurrentProgramStatus.setFavourite(false);
                }
            }
        });
    }

    /**
     * Sticky subscription: a LoginResultOkEvent posted earlier is delivered as soon as this
     * fragment registers and is then removed, so it is not delivered again on a later registration
     * or to later subscribers.
     */
    @Subscribe(sticky = true)
    public void onLoginResultOkEvent(LoginResultOkEvent event) {
        //Consume the sticky login event
        EventBus.getDefault().removeStickyEvent(LoginResultOkEvent.class);
    }

    @Subscribe
    public void onProgressIndicatorEvent(final ProgressIndicatorEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Lets other components drive this screen's progress indicator; the no-connection
                // path posts one with false.
                mBinding.setInProgress(event.isInProgress());
            }
        });
    }

    @Subscribe
    public void onProgressSwipeIndicatorEvent(final ProgressSwipeIndicatorEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Update GTM current program
     */
    private void setCurrentProgramAnalytics() {
        // Writes the program name and the broadcaster's full name into GTMManager's screen-name
        // values; without a current program nothing is written, so the earlier values remain.
        CurrentProgram currentProgram = ProgramsData.getCurrentProgram();
        if (currentProgram != null) {
            GTMManager gtmManager = GTMManager.getInstance();
            gtmManager.putScreenNameValue("programa", currentProgram.getName());

            Broadcaster broadcaster = currentProgram.getBroadcaster();
            gtmManager.putScreenNameValue("locutor", broadcaster.getFirstName() + " " + broadcaster.getLastName());
        }
    }

    private void clearCurrentProgramAnalytics() {
        // Both keys are set to empty strings; onStop calls this so they stay blank while this
        // screen is not started.
        GTMManager gtmManager = GTMManager.getInstance();
        gtmManager.putScreenNameValue("programa", "");
        gtmManager.putScreenNameValue("locutor", "");
    }

    @Override
    void setScreenNameLevels() {
        // Sets level1 to this screen's name, blanks level2 and level3, then adds the current
        // program values; when this runs is decided by BaseScreenNameFragment.
        GTMManager gtmManager = GTMManager.getInstance();
        gtmManager.putScreenNameValue("level1", "radio en directo");
        gtmManager.putScreenNameValue("level2", "");
        gtmManager.putScreenNameValue("level3", "");
        setCurrentProgramAnalytics();
    }
}
