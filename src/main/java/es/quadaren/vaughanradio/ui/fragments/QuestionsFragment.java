/*
 * Lists the latest questions with their answers for a signed-in user and opens QuestionActivity
 * for a question that qualifies. showData copies the authentication state into the binding's
 * authData flag, and fetchData queues FetchLatestQuestionsJob only while that flag is true, so
 * onResume must call showData before fetchData. Results arrive over the default EventBus,
 * registered from onStart to onStop. A LatestQuestionsFetchedEvent clears progress and redraws
 * from QuestionsData, a sticky LoginResultOkEvent marks the user signed in and reloads, and a
 * UserChangeEvent rechecks authentication. The forbidden view's auth button starts AuthActivity
 * for a result.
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
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.FragmentBaseAuthListBinding;
import es.quadaren.vaughanradio.events.ConnectionReturnedEvent;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.questions.LatestQuestionsFetchedEvent;
import es.quadaren.vaughanradio.events.users.LoginResultOkEvent;
import es.quadaren.vaughanradio.events.users.UserChangeEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.questions.FetchLatestQuestionsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.questions.Answer;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.models.questions.QuestionWithModel;
import es.quadaren.vaughanradio.ui.activities.AuthActivity;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.QuestionActivity;
import es.quadaren.vaughanradio.ui.adapters.QuestionsAdapter;
import es.quadaren.vaughanradio.ui.decorators.VerticalSpaceItemDecoration;
import es.quadaren.vaughanradio.ui.listeners.OnRecyclerViewItemListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionsFragment extends BaseScreenNameFragment implements View.OnClickListener, OnRecyclerViewItemListener {

    /**
     * Binding for a shared auth-aware list layout, which takes its title and empty-list text as
     * string resource ids.
     */
    private FragmentBaseAuthListBinding mBinding;

    /**
     * Rows last read from QuestionsData; onItemClick uses positions in this list, so it must match
     * what the adapter holds.
     */
    private List<QuestionWithModel> mQuestionsWithModel;
    private QuestionsAdapter mAdapter;

    public static QuestionsFragment newInstance() {
        return new QuestionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_auth_list, container, false);
        mBinding.setTitleId(R.string.nav_drawer_section_questions);
        mBinding.setNoDataTextId(R.string.question_no_items);
        // Taps on the forbidden view's auth button are handled in onClick.
        mBinding.forbiddenView.buttonAuth.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MainActivity activity = (MainActivity) getActivity();

        mAdapter = new QuestionsAdapter(this);

        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.recyclerview.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.global_item_separator_height)));

        // Additional customization
        if (activity != null) {
            activity.setToolbar(mBinding.toolbar);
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

        // showData runs checkUserAuth, which sets the authData flag that fetchData checks;
        // reversing these calls would test a stale flag.
        showData();
        fetchData();
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_auth) {
            Intent intent = new Intent(getActivity(), AuthActivity.class);
            // Started from the activity, not the fragment, so the result is delivered to the
            // activity's onActivityResult with this request code.
            getActivity().startActivityForResult(intent, AuthActivity.AUTH_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Bounds check against the rows handed to the adapter; out-of-range positions do nothing.
        if (position >= 0 && position < mQuestionsWithModel.size()) {

            QuestionWithModel questionWithModel = mQuestionsWithModel.get(position);
            Question question = questionWithModel.getQuestion();
            Answer answer = questionWithModel.getAnswer();

            // Opens only if the question is inactive, unanswered, or its deferred-program flag
            // differs from the answer's. For example, an active question answered with the same
            // deferred flag does nothing on tap, while an active unanswered one opens.
            if (!question.isActive() || answer == null || question.isInDeferredProgram() != answer.isInDeferredProgram()) {
                Intent intent = new Intent(getActivity(), QuestionActivity.class);

                intent.putExtra("QUESTION_ID_KEY", question.getId());
                // validationMode is true exactly when an answer exists for the question.
                intent.putExtra("validationMode", answer != null);

                startActivity(intent);
            }
        }
    }

    private void fetchData() {
        // While authData is false, no job is queued and the progress flag is left as it is.
        if (mBinding.getAuthData()) {
            VaughanJobManager jobManager = VaughanJobManager.getInstance();
            jobManager.addJobInBackground(new FetchLatestQuestionsJob());
            mBinding.setInProgress(true);
        }
    }

    private void showData() {
        checkUserAuth();

        // Real data
        mQuestionsWithModel = QuestionsData.getLatestQuestionsWithModel();
        // True only for a non-null, non-empty list; null and empty both show the no-data text.
        mBinding.setWithData(mQuestionsWithModel != null && mQuestionsWithModel.size() > 0);

        mAdapter.setQuestionsWithModel(mQuestionsWithModel);
        mAdapter.notifyDataSetChanged();
    }

    private void checkUserAuth() {
        mBinding.setAuthData(UserData.isUserAuthenticated());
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

    /**
     * Sticky, so a login posted while the fragment was unregistered is still delivered when
     * onStart registers it; removing the sticky event after handling stops it from being delivered
     * again on the next registration.
     */
    @Subscribe(sticky = true)
    public void onLoginResultOkEvent(LoginResultOkEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set at once for the UI; showData then rereads the real state from UserData
                // through checkUserAuth before fetchData checks it.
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
                // Only the auth flag is refreshed; the list and progress stay as they were until
                // the next showData.
                checkUserAuth();
            }
        });
    }

    @Subscribe
    public void onLatestQuestionsFetchedEvent(final LatestQuestionsFetchedEvent event) {
        // Delivery may be on the job's thread, so binding changes are moved to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.setInProgress(false);
                // On failure progress still clears, but the previously drawn questions remain.
                if (event.isSuccessful()) {
                    showData();
                }
            }
        });
    }

    @Override
    void setScreenNameLevels() {
        GTMManager gtmManager = GTMManager.getInstance();
        // Screen-name levels for analytics; only level1 carries a value.
        gtmManager.putScreenNameValue("level1", "historico de preguntas");
        gtmManager.putScreenNameValue("level2", "");
        gtmManager.putScreenNameValue("level3", "");
    }
}
