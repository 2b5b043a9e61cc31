/*
 * Shows the signed-in user's favourite programs, or an auth prompt when nobody is signed in.
 * onResume checks UserData and, if authenticated, fetchData queues background jobs for all
 * programs and for the favourite ids. Results arrive as EventBus events received between onStart
 * and onStop, and showData rebuilds the list from ProgramsData on the UI thread. Tapping a
 * favourite icon queues a delete job, and a later FavouriteProgramSentEvent queues a fresh
 * favourites fetch; tapping a row opens program details, and the auth button starts AuthActivity.
 * Progress is set on by every fetch and cleared by showData or a ProgressIndicatorEvent.
 */
package es.quadaren.vaughanradio.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.FragmentFavouritesBinding;
import es.quadaren.vaughanradio.events.ConnectionReturnedEvent;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.programs.FavouriteProgramSentEvent;
import es.quadaren.vaughanradio.events.programs.FavouriteProgramsFetchedEvent;
import es.quadaren.vaughanradio.events.users.LoginResultOkEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.gtm.GTMUtils;
import es.quadaren.vaughanradio.jobs.programs.DeleteFavouriteProgramJob;
import es.quadaren.vaughanradio.jobs.programs.FetchAllProgramsJob;
import es.quadaren.vaughanradio.jobs.programs.FetchFavouriteProgramsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.models.programs.FavouriteProgramsList;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.ui.activities.AuthActivity;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.ProgramDetailsActivity;
import es.quadaren.vaughanradio.ui.adapters.ProgramAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment to show the favourite programs of the listener.
 * <p>
 * An empty screen is shown when there are no favourite programs. The favourites fetching is done
 * invoking the server.
 */
public class FavouritesFragment extends BaseScreenNameFragment implements View.OnClickListener {

    /**
     * Tag given to every job this fragment queues.
     */
    private final static String TAG = ScheduleFragment.class.getCanonicalName();
    /**
     * Built by showData in the order of the stored favourite ids and handed to the adapter, so an
     * adapter position indexes it directly in onClick.
     */
    private List<Program> mFavouritePrograms;
    private FragmentFavouritesBinding mBinding;
    private ProgramAdapter mProgramAdapter;

    /**
     * Instantiate a new instance for this fragment
     *
     * @return A new FavouritesFragment instance.
     */
    public static FavouritesFragment newInstance() {
        return new FavouritesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourites, container, false);
        // forbiddenView is the prompt shown to signed-out users; its button is handled by the
        // button_auth branch of onClick.
        mBinding.forbiddenView.buttonAuth.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Null when the fragment is not attached, hence the check.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.setToolbar(mBinding.toolbar);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the fragment is stopped are missed, except sticky ones such as
        // LoginResultOkEvent, which EventBus delivers on registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment returns to the foreground, so signed-in users get a fresh
        // fetch on every resume.
        if (!UserData.isUserAuthenticated()) {
            mBinding.setAuthData(false);
        } else {
            mBinding.setAuthData(true);
            fetchData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Get the favourite programs list data.
     */
    private void fetchData() {
        mBinding.setInProgress(true);
        // Both jobs are queued because showData resolves each favourite id against the stored
        // programs.
        VaughanJobManager.getInstance().addJobInBackground(new FetchAllProgramsJob(TAG));
        VaughanJobManager.getInstance().addJobInBackground(new FetchFavouriteProgramsJob(TAG));
    }

    /**
     * Show the favourite programs data from the local storage.
     */
    private void showData() {
        FavouriteProgramsList favouriteProgramsList = ProgramsData.getFavouritePrograms();
        mFavouritePrograms = new ArrayList<>();
        for (RealmString realmString : favouriteProgramsList.getFavouritesIds()) {
            // Ids with no stored program are skipped, so the list can be shorter than the id list.
            Program program = ProgramsData.getProgramById(realmString.getVal());
            if (program != null) {
                // Marked so that the isFavourite check in onClick lets a delete go through for
                // every listed program.
                program.setFavourite(true);
                mFavouritePrograms.add(program);
            }
        }
        // false switches the layout to the empty screen.
        mBinding.setWithData(mFavouritePrograms.size() > 0 ? true : false);
        // A new adapter is created on each call instead of notifying the existing one.
        mProgramAdapter = new ProgramAdapter(mFavouritePrograms, this, false);
        mBinding.recyclerview.setAdapter(mProgramAdapter);
        mBinding.setInProgress(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.favourite_icon:
                // Get the index of the program from its position in the list.
                View rootView = (View) view.getParent().getParent();
                int itemIndex = mBinding.recyclerview.getChildAdapterPosition(rootView);
                // Rejects -1 (NO_POSITION) and positions beyond a list that has since been
                // rebuilt.
                if (itemIndex >= 0 && itemIndex < mFavouritePrograms.size()) {
                    mBinding.setInProgress(true);
                    Program program = mFavouritePrograms.get(itemIndex);
                    // If the program is currently favourite, remove from the user's list.
                    if (program.isFavourite()) {
                        VaughanJobManager.getInstance().addJobInBackground(new DeleteFavouriteProgramJob
                                (TAG,
                                        program.getId()));
                        Broadcaster broadcaster = program.getBroadcaster();
                        // Reports a removal (false) with the program name and the broadcaster's
                        // name as "first last".
                        GTMUtils.setFavouriteProgramEvent(getActivity(), false,
                                program.getName(), broadcaster.getFirstName() + " " + broadcaster.getLastName());
                    }
                }
                break;
            case R.id.program_item:
                // Get the index of the program from its position in the list.
                int index = mBinding.recyclerview.getChildAdapterPosition(view);
                if (index >= 0 && index < mFavouritePrograms.size()) {
                    Program program = mFavouritePrograms.get(index);
                    // Start the descriptions of the program.
                    Intent intent = new Intent(getActivity(), ProgramDetailsActivity.class);
                    // The program id is the only data passed; the details screen looks the program
                    // up from it.
                    intent.putExtra("PROGRAM_DETAILS_ID", program.getId());
                    startActivity(intent);
                }
                break;
            case R.id.button_auth:
                Intent intent = new Intent(getActivity(), AuthActivity.class);
                // Started through the activity, so the result is delivered to the activity's
                // onActivityResult rather than this fragment's.
                getActivity().startActivityForResult(intent, AuthActivity.AUTH_ACTIVITY_REQUEST_CODE);
                break;
        }
    }

    @Subscribe
    public void onConnectionReturnedEvent(ConnectionReturnedEvent event) {
        // The user now has connection, so we can fetch the data from the server.
        fetchData();
    }

    @Subscribe
    public void onNoConnectionEvent(NoConnectionEvent event) {
        // The activity needs to show a message for the user when there is no connection.
        EventBus.getDefault().post(new MessageEvent(getString(R.string.error_no_connection)));
        // The indicator stays on until a later fetch ends in showData or a ProgressIndicatorEvent.
        mBinding.setInProgress(true);
    }

    @Subscribe
    public void onFavouritesProgramsFetchedEvent(final FavouriteProgramsFetchedEvent event) {
        // EventBus delivers a plain @Subscribe on the posting thread, which may be a job thread,
        // so view work is moved to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The data from the server has been fetched, show it.
                showData();
            }
        });
    }

    /**
     * Sticky so a login finished while this fragment was stopped, for example while AuthActivity
     * was in front, is still seen on the next onStart; removing it afterwards stops it being
     * delivered again.
     */
    @Subscribe(sticky = true)
    public void onLoginResultOkEvent(LoginResultOkEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.setAuthData(true);
                EventBus.getDefault().removeStickyEvent(LoginResultOkEvent
                        .class);
                fetchData();
            }
        });
    }

    @Subscribe
    public void onFavouritesProgramSentEvent(FavouriteProgramSentEvent favouriteProgramSentEvent) {
    // Only the favourite ids are refetched; the stored programs are reused by showData.
    getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
            // A favourite program has been sent, fetch the favourite programs to update the
            // adapter.
            VaughanJobManager.getInstance().addJobInBackground(new FetchFavouriteProgramsJob
                    (TAG));

        }
    });
}

    @Subscribe
    public void onUserChangeEvent(UserChangeEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Check if the user is now authenticated in the app.
                boolean isLogged = UserData.isUserAuthenticated();
                // Only switches between the list and the auth prompt; no fetch is started here.
                mBinding.setAuthData(isLogged);
            }
        });
    }

    @Subscribe
    public void onProgressIndicatorEvent(final ProgressIndicatorEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Show or hide the progress indicator as the event requests.
                mBinding.setInProgress(event.isInProgress());
            }
        });
    }

    /**
     * Called from the base class's onStart before the screen-name events are pushed; only the
     * first level is named.
     */
    @Override
    void setScreenNameLevels() {
        GTMManager instance = GTMManager.getInstance();
        instance.putScreenNameValue("level1", "programas favoritos");
        instance.putScreenNameValue("level2", "");
        instance.putScreenNameValue("level3", "");
    }
}
