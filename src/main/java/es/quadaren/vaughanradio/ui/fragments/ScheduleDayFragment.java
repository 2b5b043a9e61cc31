/*
 * Shows one day's programs in a list, lets the user toggle a program's favourite mark or open its
 * details, and scrolls to the program marked current when the page is today's. onActivityCreated
 * reads the day argument and calls showData and then scrollToCurrentProgram, in that order,
 * because the scroll reads the mPrograms and mIsToday values that showData sets. Events arrive
 * only between onStart and onStop. A full program fetch rebuilds the adapter, favourite and user
 * events only refresh favourite marks on the existing adapter, and progress events switch the
 * binding's in-progress flag. Favourite changes are sent as background jobs tagged with TAG.
 */
package es.quadaren.vaughanradio.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.FragmentScheduleDayBinding;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.programs.AllProgramsFetchedEvent;
import es.quadaren.vaughanradio.events.programs.FavouriteProgramsFetchedEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.gtm.GTMUtils;
import es.quadaren.vaughanradio.jobs.programs.DeleteFavouriteProgramJob;
import es.quadaren.vaughanradio.jobs.programs.PostFavouriteProgramJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.models.programs.FavouriteProgramsList;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.ui.activities.AuthActivity;
import es.quadaren.vaughanradio.ui.activities.ProgramDetailsActivity;
import es.quadaren.vaughanradio.ui.adapters.ProgramAdapter;
import es.quadaren.vaughanradio.utils.ProgramUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleDayFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = ScheduleDayFragment.class.getName();
    
    private final static String DAY_KEY = "DAY_KEY";
    /**
     * Sentinel for "no current program found" in scrollToCurrentProgram, chosen because -1 can
     * never be a list index.
     */
    private static final int INVALID_POSITION = -1;

    private FragmentScheduleDayBinding mBinding;

    private ProgramAdapter mProgramAdapter;
    private List<Program> mPrograms;
    /**
     * 1-based day read from the arguments, compared with ProgramUtils.getCurrentProgramDay() and,
     * minus one, with the parent pager's current item.
     */
    private int mDay;
    /**
     * Set by showData; it decides whether scrollToCurrentProgram does anything and is passed to
     * the adapter.
     */
    private boolean mIsToday = false;

    /**
     * day is the 1-based day number, and ScheduleFragment passes 1 to 7. This page's pager
     * index is therefore day - 1.
     */
    public static ScheduleDayFragment newInstance(int day) {
        ScheduleDayFragment f = new ScheduleDayFragment();

        // Supply the day as an argument.
        Bundle args = new Bundle();
        args.putInt(DAY_KEY, day);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_day, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Relies on the instance having been built through newInstance, which is the only shown
        // code that stores DAY_KEY.
        mDay = getArguments().getInt(DAY_KEY);

        showData();
        scrollToCurrentProgram();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes any enter transition the host activity postponed, once this page is started.
        ActivityCompat.startPostponedEnterTransition(getActivity());
        // Registered here and unregistered in onStop, so the subscribers below only fire while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.favourite_icon) {
            if (UserData.isUserAuthenticated()) {
                mBinding.setInProgress(true);
                // The favourite icon sits two levels below the row view that the RecyclerView
                // owns, so getParent().getParent() climbs to that row to find its adapter
                // position; getChildAdapterPosition gives -1 when the row is not found, which the
                // range check rejects.
                int position = mBinding.recyclerview.getChildAdapterPosition((View) view.getParent().getParent());
                if (position >= 0 && position < mPrograms.size()) {
                    Program p = mPrograms.get(position);
                    // The choice uses the program's current state: a favourite gets a delete job
                    // and any other program gets a post job, both tagged with this fragment's TAG.
                    if (p.isFavourite()) {
                        VaughanJobManager.getInstance().addJobInBackground(new DeleteFavouriteProgramJob(TAG, p.getId()));
                    } else {
                        VaughanJobManager.getInstance().addJobInBackground(new PostFavouriteProgramJob(TAG, p.getId()));
                    }
                    Broadcaster broadcaster = p.getBroadcaster();
                    // p has not been changed locally yet, so !p.isFavourite() is the state the
                    // user is asking for, and that is the value reported to analytics.
                    GTMUtils.setFavouriteProgramEvent(getActivity(), !p.isFavourite(), p.getName(), broadcaster.getFirstName() + " " + broadcaster.getLastName());
                }
            } else {
                // Signed-out users are sent to sign in instead; the activity starts it so the
                // result comes back to the activity with AUTH_ACTIVITY_REQUEST_CODE.
                Intent i = new Intent(getActivity(), AuthActivity.class);
                getActivity().startActivityForResult(i, AuthActivity.AUTH_ACTIVITY_REQUEST_CODE);
            }
        } else if (view.getId() == R.id.program_item) {
            // For a row click the clicked view is the row itself, so no parent walk is needed.
            int position = mBinding.recyclerview.getChildAdapterPosition(view);

            if (position >= 0 && position < mPrograms.size()) {
                Program p = mPrograms.get(position);
                Intent i = new Intent(getActivity(), ProgramDetailsActivity.class);
                i.putExtra("PROGRAM_DETAILS_ID", p.getId());
                startActivity(i);
            }
        }
    }

    private void showData() {
        // Each call replaces the list and builds a new adapter, so a program fetch fully redraws
        // the page; withData is false for an empty day.
        mPrograms = ProgramsData.getAllProgramsAndDelayedByDay(mDay);

        mBinding.setWithData(mPrograms.size() > 0);

        mIsToday = ProgramUtils.getCurrentProgramDay() == mDay;

        mProgramAdapter = new ProgramAdapter(mPrograms, this, mIsToday);
        // Favourites are applied before the adapter is attached, and this call also clears the
        // in-progress flag.
        showFavourites();

        mBinding.recyclerview.setAdapter(mProgramAdapter);
    }

    /**
     * Needs mProgramAdapter to exist, so it is only valid after showData has run at least once.
     */
    private void showFavourites() {
        FavouriteProgramsList favs = ProgramsData.getFavouritePrograms();
        mProgramAdapter.setFavourites(favs);
        mProgramAdapter.notifyDataSetChanged();
        mBinding.setInProgress(false);
    }


    private void scrollToCurrentProgram() {
        if (!mIsToday) {
            return;
        }

        int position = INVALID_POSITION;
        // Finds the first program flagged as current; later matches are ignored.
        for (int i = 0; i < mPrograms.size(); i++) {
            if (mPrograms.get(i).isCurrent()) {
                position = i;
                break;
            }
        }

        if (position != INVALID_POSITION) {
            // Special case: today's current program is the last of two or more, and this page is
            // the one the parent ViewPager is showing (for mDay 3 that is item 2). Any other
            // current program is simply scrolled to.
            if (position == mPrograms.size() - 1 && mPrograms.size() > 1 && mBinding.getRoot() != null && mBinding.getRoot().getParent() != null && mBinding.getRoot().getParent() instanceof ViewPager && ((ViewPager) mBinding.getRoot().getParent()).getCurrentItem() == mDay - 1) {
                final int realPosition = position;

                // The last program is current: collapse the app bar so it becomes visible
                mBinding.recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Runs 300 ms later, after layout. The root's grandparent is cast to
                        // CoordinatorLayout to find the app bar, which is collapsed with animation
                        // so the last row is not hidden under it, and the list then scrolls to
                        // that row.
                        AppBarLayout appBarLayout = (AppBarLayout) ((CoordinatorLayout) mBinding.getRoot().getParent().getParent()).findViewById(R.id.appbarlayout);
                        if (appBarLayout != null) {
                            appBarLayout.setExpanded(false, true);
                        }

                        mBinding.recyclerview.scrollToPosition(realPosition);
                    }
                }, 300);

            } else {
                mBinding.recyclerview.scrollToPosition(position);
            }

        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onAllProgramsFetchedEvent(AllProgramsFetchedEvent event) {
        // Declared with the default thread mode, so it runs on the posting thread and hops to the
        // UI thread to rebuild the list and scroll again.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showData();
                scrollToCurrentProgram();
            }
        });
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFavouriteProgramsFetchedEvent(final FavouriteProgramsFetchedEvent event) {
        // The sticky event is removed on first delivery, so day pages that register later do not
        // receive it again.
        EventBus.getDefault().removeStickyEvent(event);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFavourites();
            }
        });
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onUserChangeEvent(UserChangeEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFavourites();
            }
        });
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onNoConnectionEvent(NoConnectionEvent event) {
        // Turns the connection failure into a user-visible message event and stops the progress
        // indicator started by a favourite toggle.
        EventBus.getDefault().post(new MessageEvent(getString(R.string.error_no_connection)));
        mBinding.setInProgress(false);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onProgressIndicatorEvent(final ProgressIndicatorEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag comes straight from the event, so any poster can show or hide this
                // page's progress state.
                mBinding.setInProgress(event.isInProgress());
            }
        });
    }
}
