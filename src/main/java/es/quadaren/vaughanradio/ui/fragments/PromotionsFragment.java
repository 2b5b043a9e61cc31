/*
 * Shows the promotions held in PromotionsData as a list and opens a promotion's link when its row
 * is tapped. The list is set up once the activity exists. On each resume the stored promotions are
 * drawn at once, then a background FetchPromotionsJob is queued to refresh them. The fragment is
 * registered on the default EventBus only from onStart to onStop. In that window a
 * FetchPromotionsEvent clears the progress flag and, if successful, redraws from PromotionsData,
 * and a returned connection queues another fetch.
 */
package es.quadaren.vaughanradio.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.PromotionsData;
import es.quadaren.vaughanradio.databinding.FragmentPromotionsBinding;
import es.quadaren.vaughanradio.events.ConnectionReturnedEvent;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.advertising.FetchPromotionsEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.promotions.FetchPromotionsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.promotions.Promotion;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.adapters.PromotionsAdapter;
import es.quadaren.vaughanradio.ui.decorators.VerticalSpaceItemDecoration;
import es.quadaren.vaughanradio.ui.listeners.OnRecyclerViewItemListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PromotionsFragment extends BaseScreenNameFragment implements OnRecyclerViewItemListener {

    /**
     * Set in onCreateView and read by every later method, so none of them may run before the view
     * is inflated.
     */
    private FragmentPromotionsBinding mBinding;

    /**
     * The list last read by showData and handed to the adapter; onItemClick indexes into this same
     * list so a tapped position matches the row shown.
     */
    private List<Promotion> mPromotions;
    private PromotionsAdapter mAdapter;

    public static PromotionsFragment newInstance() {
        return new PromotionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotions, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MainActivity activity = (MainActivity) getActivity();

        // Additional customization
        if (activity != null) {
            activity.setToolbar(mBinding.toolbar);
        }

        // The fragment passes itself as the item listener, so row taps arrive in onItemClick.
        mAdapter = new PromotionsAdapter(this);

        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.recyclerview.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.global_item_separator_height)));
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stored data is drawn first so the screen is filled before the network job answers;
        // fetchData then turns the progress flag on until onFetchPromotionsEvent clears it.
        showData();
        fetchData();
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Bounds check against the list given to the adapter: with 3 promotions, positions 0 to 2
        // open a link and any other position is ignored.
        if (position >= 0 && position < mPromotions.size()) {

            Promotion promotion = mPromotions.get(position);

            // ACTION_VIEW with the link as data lets the system choose an app to open it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(promotion.getLink()));
            startActivity(intent);
        }
    }

    private void fetchData() {
        // fetch data from job
        VaughanJobManager jobManager = VaughanJobManager.getInstance();
        // The job runs in the background and reports back as a FetchPromotionsEvent, not as a
        // return value.
        jobManager.addJobInBackground(new FetchPromotionsJob());
        mBinding.setInProgress(true);
    }

    private void showData() {
        // Real data
        mPromotions = PromotionsData.getPromotions();
        // True only for a non-null, non-empty list, so null and empty both show the no-data state.
        mBinding.setWithData(mPromotions != null && mPromotions.size() > 0);

        mAdapter.setPromotions(mPromotions);
        mAdapter.notifyDataSetChanged();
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
    }

    @Subscribe
    public void onFetchPromotionsEvent(final FetchPromotionsEvent event) {
        // A subscriber with no thread mode runs on the posting thread, which may be a background
        // thread, so binding changes are moved to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.setInProgress(false);
                // On failure progress still clears, but the list keeps what was drawn before.
                if (event.isSuccessful()) {
                    showData();
                }
            }
        });
    }

    @Override
    void setScreenNameLevels() {
        GTMManager gtmManager = GTMManager.getInstance();
        // Screen-name levels for analytics; only level1 carries a value and the two lower levels
        // are set empty.
        gtmManager.putScreenNameValue("level1", "what's new");
        gtmManager.putScreenNameValue("level2", "");
        gtmManager.putScreenNameValue("level3", "");
    }
}
