/*
 * Lists feedback questions and opens QuestionActivity for the tapped one. On each resume it first
 * shows whatever QuestionsData holds locally, then queues a FetchFeedbackQuestionsJob with
 * progress on. When a FetchFeedbackQuestionsEvent arrives, the UI thread clears progress and, on
 * success, re-reads the local data. The adapter is created once in onActivityCreated and gets each
 * new list through setQuestionsWithModel followed by notifyDataSetChanged. EventBus events are
 * received only between onStart and onStop.
 */
package es.quadaren.vaughanradio.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.databinding.FragmentFeedbackBinding;
import es.quadaren.vaughanradio.events.ConnectionReturnedEvent;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.questions.FetchFeedbackQuestionsEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.questions.FetchFeedbackQuestionsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.questions.QuestionWithModel;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.QuestionActivity;
import es.quadaren.vaughanradio.ui.adapters.FeedbackAdapter;
import es.quadaren.vaughanradio.ui.decorators.VerticalSpaceItemDecoration;
import es.quadaren.vaughanradio.ui.listeners.OnRecyclerViewItemListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment for the feedback questions.
 */
public class FeedbackFragment extends BaseScreenNameFragment implements OnRecyclerViewItemListener {

    private FragmentFeedbackBinding mBinding;

    private FeedbackAdapter mAdapter;
    /**
     * The same list the adapter holds, so adapter positions index it in onItemClick; it may be
     * null, which showData treats as no data.
     */
    private List<QuestionWithModel> mQuestionsWithModel;

    /**
     * Instantiate a new instance for this fragment
     *
     * @return A new FeedbackFragment instance.
     */
    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.setToolbar(mBinding.toolbar);
        }
        // The fragment is the adapter's listener, so row clicks come back to onItemClick.
        mAdapter = new FeedbackAdapter(this);
        // Tells the RecyclerView that adapter changes never alter its own size.
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setAdapter(mAdapter);
        // Spaces rows apart by the global item separator height in pixels.
        mBinding.recyclerview.addItemDecoration(new VerticalSpaceItemDecoration
                (getResources().getDimensionPixelSize(R.dimen
                                .global_item_separator_height
                )));
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored questions are shown before the fetch so the list is filled at once while the job
        // runs.
        showData();
        fetchData();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // Ignores -1 (NO_POSITION) and positions outside the current list.
        if (position >= 0 && position < mQuestionsWithModel.size()) {
            QuestionWithModel question = mQuestionsWithModel.get(position);
            Intent intent = new Intent(getActivity(), QuestionActivity.class);
            // Passes just the question id; QuestionActivity finds the question from it.
            intent.putExtra("QUESTION_ID_KEY", question.getQuestion().getId());
            startActivity(intent);
        }
    }

    /**
     * Fetches the data from the server.
     */
    private void fetchData() {
        VaughanJobManager.getInstance().addJobInBackground(new
                FetchFeedbackQuestionsJob());
        mBinding.setInProgress(true);
    }

    /**
     * Show the stored feedback questions.
     */
    private void showData() {
        mQuestionsWithModel = QuestionsData.getFeedbackQuestionsWithModel();
        // A null or empty list gives false, which shows the empty screen.
        mBinding.setWithData(mQuestionsWithModel != null && mQuestionsWithModel.size() > 0 ? true
                : false);
        mAdapter.setQuestionsWithModel(mQuestionsWithModel);
        // Full refresh, because the whole list may have changed.
        mAdapter.notifyDataSetChanged();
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
    }

    @Subscribe
    public void onFetchFeedbackQuestionsEvent(final FetchFeedbackQuestionsEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress is cleared on failure too; the list then keeps what was shown before.
                mBinding.setInProgress(false);
                if (event.isSuccessful()) {
                    showData();
                }
            }
        });
    }

    @Override
    void setScreenNameLevels() {
        GTMManager instance = GTMManager.getInstance();
        // Only the first screen-name level is named; levels two and three are cleared.
        instance.putScreenNameValue("level1", "preguntas de feedback");
        instance.putScreenNameValue("level2", "");
        instance.putScreenNameValue("level3", "");
    }
}
