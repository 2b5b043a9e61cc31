/*
 * Shows a user ranking filtered by program and by time period, and only for an authenticated user.
 * onActivityCreated reads the program id and today flag from the arguments and queues
 * FetchAllProgramsJob. It then fills the program dropdown, draws the stored ranking users and
 * queues FetchRankingJob with the selected program and time filter. Any change of time switch or
 * dropdown selection fetches again. Results come back over the default EventBus, registered from
 * onStart to onStop: RankingFetchedEvent redraws from RankingUsersData and AllProgramsFetchedEvent
 * rebuilds the dropdown. fetchData sets the progress flag; showData, ProgressIndicatorEvent and a
 * lost connection clear it.
 */
package es.quadaren.vaughanradio.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.RankingUsersData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.FragmentRankingsBinding;
import es.quadaren.vaughanradio.events.ConnectionReturnedEvent;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.programs.AllProgramsFetchedEvent;
import es.quadaren.vaughanradio.events.users.LoginResultOkEvent;
import es.quadaren.vaughanradio.events.users.RankingFetchedEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.programs.FetchAllProgramsJob;
import es.quadaren.vaughanradio.jobs.users.FetchRankingJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.users.RankingUser;
import es.quadaren.vaughanradio.ui.activities.AuthActivity;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.adapters.RankingProgramAdapter;
import es.quadaren.vaughanradio.ui.adapters.RankingUsersAdapter;
import es.quadaren.vaughanradio.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RankingsFragment extends BaseScreenNameFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Index where the global entry, which has a null program id, is inserted into the dropdown; it
     * is also the default selection.
     */
    private static final int GLOBAL_RANKING_POSITION = 0;

    /**
     * Passed as the tag argument to both background jobs.
     */
    private static final String TAG = RankingsFragment.class.getName();

    private static final String PROGRAM_ID_KEY = "PROGRAM_ID_KEY";
    private static final String TODAY_RANKING_KEY = "TODAY_RANKING_KEY";

    private FragmentRankingsBinding mBinding;

    private List<RankingUser> mRankingUsers;
    private RankingUsersAdapter mRankingUsersAdapter;

    /**
     * Program to preselect in the dropdown, read from the arguments; null leaves the global entry
     * selected.
     */
    private String mSelectedProgramId = null;

    /**
     * Either argument may be null. Its key is then left out, and onActivityCreated falls back to
     * no program and the weekly switch.
     */
    public static RankingsFragment newInstance(String programId, Boolean todayRanking) {
        RankingsFragment fragment = new RankingsFragment();
        Bundle args = new Bundle();
        if (programId != null) {
            args.putString(PROGRAM_ID_KEY, programId);
        }
        if (todayRanking != null) {
            args.putBoolean(TODAY_RANKING_KEY, todayRanking);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rankings, container, false);
        // The three time switches and the auth button share onClick, which treats any id other
        // than the auth button as a time switch.
        mBinding.rankingGlobalSwitch.setOnClickListener(this);
        mBinding.rankingWeeklySwitch.setOnClickListener(this);
        mBinding.rankingTodaySwitch.setOnClickListener(this);
        mBinding.programDropdown.setOnItemSelectedListener(this);
        mBinding.forbiddenView.buttonAuth.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MainActivity activity = (MainActivity) getActivity();

        if (activity != null) {
            activity.setToolbar(mBinding.toolbar);
        }

        // Must be read before showPrograms, which uses it to choose the entry to preselect.
        mSelectedProgramId = getArguments().getString(PROGRAM_ID_KEY);

        boolean showTodayRanking = getArguments().getBoolean(TODAY_RANKING_KEY, false);

        // The binding's selected value holds the view id of the active time switch, which
        // getTimeFilter maps to a filter string.
        mBinding.setSelected(showTodayRanking ? R.id.ranking_today_switch : R.id.ranking_weekly_switch);

        VaughanJobManager jobManager = VaughanJobManager.getInstance();
        // The dropdown is filled now from the stored ProgramsData and rebuilt when
        // AllProgramsFetchedEvent arrives.
        jobManager.addJobInBackground(new FetchAllProgramsJob(TAG));

        // showPrograms runs before fetchData so the dropdown already has a selected item, whose id
        // becomes the program filter.
        showPrograms();
        showData();
        fetchData();
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    private void showPrograms() {
        boolean ok = UserData.isUserAuthenticated();

        if (!ok) {
            mBinding.setAuthData(false);
            return;
        }
        mBinding.setAuthData(true);

        // Copied into a new ArrayList, so inserting the global entry changes only this copy, not
        // the list ProgramsData returned.
        List<Program> allPrograms = new ArrayList<>(ProgramsData.getAllPrograms());
        // The global entry has a null id, which fetchData passes on as the program filter.
        allPrograms.add(GLOBAL_RANKING_POSITION, new Program(null, getString(R.string.rankings_global)));

        RankingProgramAdapter adapter = new RankingProgramAdapter(getActivity(), allPrograms);
        mBinding.programDropdown.setAdapter(adapter);

        int positionToSelect = GLOBAL_RANKING_POSITION;
        if (mSelectedProgramId != null) {
            // Linear search by id. With entries [global, A, B] and B's id stored, positionToSelect
            // becomes 2; an id with no match leaves the global entry at 0.
            for (int i = 0; i < allPrograms.size(); i++) {
                Program program = allPrograms.get(i);
                if (program != null && program.getId() != null && program.getId().equals(mSelectedProgramId)) {
                    positionToSelect = i;
                    break;
                }
            }
        }

        // Changing the selection can fire onItemSelected, which starts another fetch.
        mBinding.programDropdown.setSelection(positionToSelect, true);
    }

    private void fetchData() {
        boolean ok = UserData.isUserAuthenticated();

        if (!ok) {
            mBinding.setAuthData(false);
            return;
        }

        // Progress stays on until showData, a ProgressIndicatorEvent or a lost connection clears
        // it.
        mBinding.setInProgress(true);
        mBinding.setAuthData(true);

        // An empty dropdown and the global entry both give a null program id.
        String programId = mBinding.programDropdown.getSelectedItem() != null ? ((Program) mBinding.programDropdown.getSelectedItem()).getId() : null;
        VaughanJobManager jobManager = VaughanJobManager.getInstance();
        jobManager.addJobInBackground(new FetchRankingJob(TAG, programId, getTimeFilter()));
    }

    private void showData() {
        // Real data
        mRankingUsers = RankingUsersData.getRankingUsers();
        // An empty list shows the no-data state.
        if (mRankingUsers.size() > 0) {
            mBinding.setWithData(true);
        } else {
            mBinding.setWithData(false);
        }

        // A new adapter is built on every redraw instead of updating the previous one.
        mRankingUsersAdapter = new RankingUsersAdapter(mRankingUsers);
        mBinding.recyclerview.setAdapter(mRankingUsersAdapter);

        // Clears the progress flag that fetchData set.
        mBinding.setInProgress(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_auth) {
            Intent intent = new Intent(getActivity(), AuthActivity.class);
            getActivity().startActivityForResult(intent, AuthActivity.AUTH_ACTIVITY_REQUEST_CODE);
        } else {
            // Stores the tapped switch's id as the selection, so the fetch that follows uses its
            // time filter.
            mBinding.setSelected(v.getId());
            fetchData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On a successful login result, sets the auth flag and fetches the ranking again; the
        // dropdown is not rebuilt here.
        if (requestCode == AuthActivity.AUTH_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mBinding.setAuthData(true);
            fetchData();
        }
    }

    /*
     * -----------------------------------------------------------------------------------
     * 							AdapterView.OnItemSelectedListener
     * -----------------------------------------------------------------------------------
     *
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each selection fetches the ranking for the program at the new position.
        fetchData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Maps the selected switch id to a time filter. Weekly and today give fixed strings; global
     * and any other id fall back to the global constant.
     */
    private String getTimeFilter() {
        switch (mBinding.getSelected()) {
            case R.id.ranking_weekly_switch:
                return "weekly";
            case R.id.ranking_today_switch:
                return "daily";
            case R.id.ranking_global_switch:
                return Constants.RANKING_FILTER_TIME_GLOBAL;
            default:
                return Constants.RANKING_FILTER_TIME_GLOBAL;
        }
    }

    /*
     *********************************************************
     ****************** EVENTBUS LISTENER ********************
     *********************************************************
     */

    @Subscribe
    public void onConnectionReturnedEvent(ConnectionReturnedEvent event) {
        fetchData();
    }

    @Subscribe
    public void onNoConnectionEvent(NoConnectionEvent event) {
        EventBus.getDefault().post(new MessageEvent(getString(R.string.error_no_connection)));
        // Besides posting the message, clears the progress flag that fetchData set.
        mBinding.setInProgress(false);
    }

    @Subscribe
    public void onRankingFetchedEvent(RankingFetchedEvent event) {
        // Delivery may be on the job's thread, so the redraw is moved to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showData();
            }
        });
    }

    @Subscribe
    public void onAllProgramsFetchedEvent(AllProgramsFetchedEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPrograms();
            }
        });
    }

    /**
     * Sticky, so a login posted while the fragment was unregistered still arrives when it
     * registers; removing the sticky event keeps it from being delivered again on the next
     * registration.
     */
    @Subscribe(sticky = true)
    public void onLoginResultOkEvent(LoginResultOkEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set at once for the UI; showPrograms and fetchData then recheck UserData
                // themselves.
                mBinding.setAuthData(true);
                EventBus.getDefault().removeStickyEvent(LoginResultOkEvent.class);
                showPrograms();
                fetchData();
            }
        });
    }

    @Subscribe
    public void onUserChangeEvent(UserChangeEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the auth flag is refreshed; the dropdown and list stay as they were.
                mBinding.setAuthData(UserData.isUserAuthenticated());
            }
        });
    }

    @Subscribe
    public void onProgressIndicatorEvent(final ProgressIndicatorEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any poster of ProgressIndicatorEvent on the default bus sets this screen's
                // progress flag directly.
                mBinding.setInProgress(event.isInProgress());
            }
        });
    }

    @Override
    void setScreenNameLevels() {
        GTMManager gtmManager = GTMManager.getInstance();
        // Screen-name levels for analytics; only level1 carries a value.
        gtmManager.putScreenNameValue("level1", "rankings");
        gtmManager.putScreenNameValue("level2", "");
        gtmManager.putScreenNameValue("level3", "");
    }
}
