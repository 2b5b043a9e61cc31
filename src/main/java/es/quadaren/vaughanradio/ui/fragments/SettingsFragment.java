/*
 * Settings screen whose rows come from SettingsAdapter: a personal area, support, and notification
 * switches, including per-program ones. Row clicks arrive through OnRecyclerViewItemListener.
 * onActivityCreated builds the adapter, makes notifications editable only when Google Play
 * Services is reported available, and queues a user session check. onResume reloads the program
 * list that switch positions index into. A switch toggle shows progress, cancels queued subscribe
 * and then unsubscribe jobs, and only then queues the new job. Notification, user, connection and
 * progress events refresh the rows and the progress state.
 */
package es.quadaren.vaughanradio.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.TagConstraint;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.FragmentSettingsBinding;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.settings.NotificationsDataChangeEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.jobs.settings.SubscribeNotificationsJob;
import es.quadaren.vaughanradio.jobs.settings.UnSubscribeNotificationsJob;
import es.quadaren.vaughanradio.jobs.users.CheckUserSessionJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.ui.activities.AuthActivity;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.adapters.SettingsAdapter;
import es.quadaren.vaughanradio.ui.listeners.OnRecyclerViewItemListener;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.NetworkUtils;
import es.quadaren.vaughanradio.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsFragment extends BaseScreenNameFragment implements OnRecyclerViewItemListener  {

    private FragmentSettingsBinding mBinding;
    private SettingsAdapter mAdapter;
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    private List<Program> mPrograms;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MainActivity activity = (MainActivity) getActivity();

        mAdapter = new SettingsAdapter(this);
        // The switches are editable only when Play Services is reported available for this
        // activity.
        mAdapter.setEditableNotifications(CommonUtils.isGooglePlayServicesAvailable(activity, null));

        mBinding.settingsRecyclerView.setAdapter(mAdapter);

        if(activity != null) {
            activity.setToolbar(mBinding.toolbar);
        }

        // A session check job is queued each time the activity is created for this fragment.
        VaughanJobManager.getInstance().addJobInBackground(new CheckUserSessionJob());
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume and shared with the adapter, so onItemClick's position - 3
        // lookup indexes the same list the rows were drawn from.
        mPrograms = ProgramsData.getAllPrograms();
        mAdapter.setPrograms(mPrograms);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(view.getId() == R.id.personal_area) {
            // For a signed-in user a personal area click does nothing here.
            if(!UserData.isUserAuthenticated()){
                Intent i = new Intent(getActivity(), AuthActivity.class);
                getActivity().startActivityForResult(i, AuthActivity.AUTH_ACTIVITY_REQUEST_CODE);
            }
        } else if(view.getId() == R.id.support_container) {
            // Empty strings are sent to the support ticket when nobody is signed in or no user is
            // stored.
            String firstName = "";
            String lastName = "";
            String email = "";

            if (UserData.isUserAuthenticated()) {
                User user = UserData.getUser();
                if (user != null) {
                    firstName = user.getMyVaughanName();
                    lastName = user.getMyVaughanSurname();
                    email = user.getEmail();
                }
            }
            UserUtils.openSupportTicket(getActivity(), firstName, lastName, email);
        } else if(view.getId() == R.id.notifications_switch) {
            final boolean isChecked = ((SwitchCompat) view).isChecked();

            // Per-program notification rows start at adapter position 3
            final String programId;
            // The first three rows are not programs, so position 5 maps to mPrograms.get(2). Lower
            // positions send a null program id.
            if (position >= 3) {
                programId = mPrograms.get(position - 3).getId();
            } else {
                programId = null;
            }

            // The spinner stays on until a NotificationsDataChangeEvent, NoConnectionEvent or
            // ProgressIndicatorEvent clears it.
            mBinding.setInProgress(true);

            mAdapter.notifyDataSetChanged();

            // Queued subscribe jobs are cancelled first and unsubscribe jobs second, in nested
            // callbacks, so earlier toggles in either direction cannot run after this one.
            // TagConstraint.ANY matches any job carrying the given tag.
            VaughanJobManager.getInstance().cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
                @Override
                public void onCancelled(CancelResult cancelResult) {
                    VaughanJobManager.getInstance().cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
                        @Override
                        public void onCancelled(CancelResult cancelResult) {
                            // Connectivity is checked only after both cancels finish; when
                            // offline, the posted NoConnectionEvent comes back to this fragment's
                            // own handler.
                            if(!NetworkUtils.isConnected(getActivity())) {
                                EventBus.getDefault().post(new NoConnectionEvent());
                            } else {
                                // isChecked was captured at click time, so the job follows the
                                // switch state the user chose.
                                BaseJob job = isChecked ? new SubscribeNotificationsJob(programId) : new UnSubscribeNotificationsJob(programId);
                                VaughanJobManager.getInstance().addJobInBackground(job);
                            }
                        }
                    }, TagConstraint.ANY, UnSubscribeNotificationsJob.TAG);
                }
            }, TagConstraint.ANY, SubscribeNotificationsJob.TAG);

        }
    }
    @SuppressWarnings("unused")
    @Subscribe
    public void onUserChangeEvent(UserChangeEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Redraws the rows so sign-in dependent content follows the new user.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onNotificationsDataChangeEvent(NotificationsDataChangeEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sent when a notification job's result is stored; it ends the progress state
                // begun by the switch click.
                mBinding.setInProgress(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onNoConnectionEvent(NoConnectionEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the error, ends the progress state and redraws the rows.
                EventBus.getDefault().post(new MessageEvent(getString(R.string.error_no_connection)));
                mBinding.setInProgress(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onProgressIndicatorEvent(final ProgressIndicatorEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag comes straight from the event, so any poster can show or hide this
                // screen's progress state.
                mBinding.setInProgress(event.isInProgress());
            }
        });
    }

    @Override
    void setScreenNameLevels() {
        GTMManager instance = GTMManager.getInstance();
        instance.putScreenNameValue("level1", "settings");
        instance.putScreenNameValue("level2", "");
        instance.putScreenNameValue("level3", "");
    }
}
