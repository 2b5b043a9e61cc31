/*
 * Hosts a seven-page tabbed pager with one ScheduleDayFragment per day and starts the background
 * fetches whose results those pages display. onActivityCreated builds the pager through initView.
 * It then queues jobs for the current program and all programs, plus favourites when a stored user
 * has an id. While started, it queues the favourites fetch again after a favourite is sent, after
 * a user change that leaves someone authenticated, and after a sticky login-success event. It also
 * provides the analytics screen-name levels.
 */
package es.quadaren.vaughanradio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.FragmentScheduleBinding;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.programs.FavouriteProgramSentEvent;
import es.quadaren.vaughanradio.events.users.LoginResultOkEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.programs.FetchAllProgramsJob;
import es.quadaren.vaughanradio.jobs.programs.FetchCurrentProgramJob;
import es.quadaren.vaughanradio.jobs.programs.FetchFavouriteProgramsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.adapters.ScheduleFragmentPagerAdapter;
import es.quadaren.vaughanradio.utils.ProgramUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleFragment extends BaseScreenNameFragment {

    /**
     * Both the page count and the number of day names read from the string array.
     */
    private static final int NUMBER_OF_DAYS_IN_A_WEEK = 7;

    private static final String TAG = ScheduleFragment.class.getName();

    private FragmentScheduleBinding mBinding;

    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

        // All jobs queued here carry this fragment's TAG.
        VaughanJobManager.getInstance().addJobInBackground(new FetchCurrentProgramJob(TAG));

        VaughanJobManager.getInstance().addJobInBackground(new FetchAllProgramsJob(TAG));
        User user = UserData.getUser();
        // Favourites are only fetched for a stored user with an id; signed-out users get the plain
        // schedule.
        if (user != null && user.getId() != null) {
            VaughanJobManager.getInstance().addJobInBackground(new FetchFavouriteProgramsJob(TAG));
        }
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

    private void initView() {
        MainActivity activity = (MainActivity) getActivity();
        // When the fragment is not attached to an activity, no toolbar, pager adapter or tabs are
        // set up.
        if(activity == null) {
            return;
        }

        activity.setToolbar(mBinding.toolbar);

        String dayNames[] = getResources().getStringArray(R.array.global_names_of_days);

        ScheduleFragmentPagerAdapter adapter = new ScheduleFragmentPagerAdapter(getChildFragmentManager());

        for (int i = 0; i < NUMBER_OF_DAYS_IN_A_WEEK; i++) {
            // Page i holds day i + 1 (1 to 7), titled dayNames[i]; the string array needs at least
            // seven entries, or an ArrayIndexOutOfBoundsException is thrown.
            adapter.addFragment(ScheduleDayFragment.newInstance(i + 1), dayNames[i]);
        }
        mBinding.viewpager.setAdapter(adapter);
        // Tabs mirror the pager's pages and titles. The page shown first is getCurrentProgramDay()
        // - 1, which matches the mDay - 1 index that ScheduleDayFragment compares with
        // getCurrentItem().
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);

        // Set the current day's tab as selected
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_WEEK);
        day = (day + 5) % NUMBER_OF_DAYS_IN_A_WEEK;
        // Asign current day position within the current week
        mBinding.viewpager.setCurrentItem(ProgramUtils.getCurrentProgramDay() - 1);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onNoConnectionEvent(NoConnectionEvent event) {
        EventBus.getDefault().post(new MessageEvent(getString(R.string.error_no_connection)));
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onFavouritesProgramSentEvent(FavouriteProgramSentEvent event) {
        // After a favourite is sent, the list is fetched again so the day pages receive fresh
        // favourites through FavouriteProgramsFetchedEvent.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VaughanJobManager.getInstance().addJobInBackground(new FetchFavouriteProgramsJob(TAG));
            }
        });
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onUserChangeEvent(UserChangeEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A user change that leaves nobody authenticated queues nothing.
                if (UserData.isUserAuthenticated()) {
                    VaughanJobManager.getInstance().addJobInBackground(new FetchFavouriteProgramsJob(TAG));
                }

            }
        });
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true)
    public void onLoginResultOkEvent(final LoginResultOkEvent event) {
        // Being sticky, a login result posted before this fragment registered is still delivered
        // on register; the event is removed by class after the fetch is queued, so it is not
        // delivered again.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VaughanJobManager.getInstance().addJobInBackground(new FetchFavouriteProgramsJob(TAG));

                EventBus.getDefault().removeStickyEvent(LoginResultOkEvent.class);
            }
        });
    }

    @Override
    void setScreenNameLevels() {
        GTMManager instance = GTMManager.getInstance();
        instance.putScreenNameValue("level1", "programacion");
        instance.putScreenNameValue("level2", "");
        instance.putScreenNameValue("level3", "");
    }
}
