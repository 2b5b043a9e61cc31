/*
 * Lists the programs that have podcasts and opens ProgramPodcastsActivity for a tapped program.
 * Each resume queues a FetchAllProgramsJob and at once shows what ProgramsData already holds;
 * AllProgramsFetchedEvent then clears the progress flag and redraws. The layout also carries an
 * auth flag from UserData, and its forbidden view's button starts AuthActivity. A sticky
 * LoginResultOkEvent refreshes the list after login, and EventBus delivers events only between
 * onStart and onStop.
 */
package es.quadaren.vaughanradio.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.FragmentBaseAuthListBinding;
import es.quadaren.vaughanradio.events.ConnectionReturnedEvent;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.programs.AllProgramsFetchedEvent;
import es.quadaren.vaughanradio.events.users.LoginResultOkEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.programs.FetchAllProgramsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.ui.activities.AuthActivity;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.ProgramPodcastsActivity;
import es.quadaren.vaughanradio.ui.adapters.ProgramAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PodcastsFragment extends BaseScreenNameFragment implements View.OnClickListener {

    /**
     * Tag passed to FetchAllProgramsJob when the refresh is queued.
     */
    private static final String TAG = "es.quadaren.vaughanradio.ui.fragments.PodcastsFragment";

    private FragmentBaseAuthListBinding mBinding;
    private List<Program> mPrograms;
    private ProgramAdapter mProgramAdapter;

    public static PodcastsFragment newInstance() {
        return new PodcastsFragment();
    }

    /*
    LIFECYCLE
     */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_auth_list,
                container, false);
        mBinding.setTitleId(R.string.nav_drawer_section_podcasts);
        mBinding.setNoDataTextId(R.string.no_programs_yet);
        // Set authentication button's listener
        mBinding.forbiddenView.buttonAuth.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is handed to the host MainActivity; with no activity attached, nothing is
        // set.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setToolbar(mBinding.toolbar);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch is queued before showData, so cached programs appear immediately while the job
        // runs.
        fetchData();
        showData();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /*
    CALLBACKS
     */

    @Override
    public void onClick(View view) {
        // Handle forbidden view button's auth action
        if (view.getId() == R.id.button_auth) {
            Intent loginIntent = new Intent(getActivity(), AuthActivity.class);
            // Started from the activity, so the login result is delivered to the activity's
            // onActivityResult and not to this fragment.
            getActivity().startActivityForResult(loginIntent, AuthActivity.AUTH_ACTIVITY_REQUEST_CODE);
            return;
        }
        // Row clicks: the position is -1 when the view is no longer in the adapter, and it is
        // range-checked against mPrograms before use.
        int position = mBinding.recyclerview.getChildAdapterPosition(view);
        if (position < 0 || position >= mPrograms.size()) {
            return;
        }

        Program program = mPrograms.get(position);
        Intent programIntent = new Intent(getActivity(), ProgramPodcastsActivity.class);
        programIntent.putExtra("PROGRAM_ID_KEY", program.getId());
        startActivity(programIntent);
    }

    /*
    PRIVATE METHODS
     */

    private void fetchData() {
        // Fetch the data
        VaughanJobManager.getInstance().addJobInBackground(new FetchAllProgramsJob(TAG));

        // Progress stays on until onAllProgramsFetchedEvent clears it.
        mBinding.setInProgress(true);
    }

    private void showData() {
        checkUserAuth();
        // A new adapter is built on every call. withData is false for an empty list.
        mPrograms = ProgramsData.getAllProgramsWithPodcasts();
        mBinding.setWithData(mPrograms.size() > 0);
        mProgramAdapter = new ProgramAdapter(mPrograms, this, false, false);
        mBinding.recyclerview.setAdapter(mProgramAdapter);
    }

    private void checkUserAuth() {
        mBinding.setAuthData(UserData.isUserAuthenticated());
    }

    /*
    EVENTS
     */

    @Subscribe
    public void onAllProgramsFetchedEvent(final AllProgramsFetchedEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.setInProgress(false);
                showData();
            }
        });
    }

    @Subscribe
    public void onConnectionReturnedEvent(ConnectionReturnedEvent event) {
        fetchData();
    }

    @Subscribe
    public void onNoConnectionEvent(NoConnectionEvent event) {
        // Without a connection, only an error message event is posted, and the progress flag set
        // by fetchData is left unchanged.
        EventBus.getDefault().post(new MessageEvent(getString(R.string.error_no_connection)));
    }

    /**
     * Sticky, so a login finished while this fragment was stopped is delivered on registration in
     * onStart. Removing the sticky event stops it being handled again at the next registration.
     */
    @Subscribe(sticky = true)
    public void onLoginResultOkEvent(LoginResultOkEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Auth is set first so that showData, which rechecks UserData, starts from the
                // logged-in state before the refetch.
                mBinding.setAuthData(true);
                EventBus.getDefault().removeStickyEvent(LoginResultOkEvent.class);
                showData();
                fetchData();
            }
        });
    }

    @Subscribe
    public void onUserChangeEvent(UserChangeEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkUserAuth();
            }
        });
    }

    @Override
    void setScreenNameLevels() {
        // Screen name for GTMManager: "podcasts" at level1, with levels 2 and 3 cleared.
        GTMManager gtmManager = GTMManager.getInstance();
        gtmManager.putScreenNameValue("level1", "podcasts");
        gtmManager.putScreenNameValue("level2", "");
        gtmManager.putScreenNameValue("level3", "");
    }
}
