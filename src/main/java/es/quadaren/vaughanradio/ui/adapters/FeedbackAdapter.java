/*
 * Lists questions, each paired with its program, as clickable item_feedback rows. The list starts
 * empty and is replaced as a whole by setQuestionsWithModel. A tap on a row's feedbackItem view is
 * passed to the listener given at construction, together with the row's current adapter position,
 * so the listener looks the entry up in its own data.
 */
package es.quadaren.vaughanradio.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.ItemFeedbackBinding;
import es.quadaren.vaughanradio.models.questions.QuestionWithModel;
import es.quadaren.vaughanradio.ui.listeners.OnRecyclerViewItemListener;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 before any data is set.
     */
    private List<QuestionWithModel> mQuestionsWithModel = new ArrayList<>();
    private OnRecyclerViewItemListener mItemClickListener;

    public FeedbackAdapter(OnRecyclerViewItemListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        return new FeedbackViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, int position) {
        ItemFeedbackBinding binding = holder.getBinding();

        QuestionWithModel questionWithModel = mQuestionsWithModel.get(position);

        // A null entry is skipped and no binding values are set for that row.
        if (questionWithModel == null)
            return;

        binding.setQuestion(questionWithModel.getQuestion());
        binding.setProgram(questionWithModel.getProgram());
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mQuestionsWithModel.size();
    }

    public void setQuestionsWithModel(List<QuestionWithModel> questionsWithModel) {
        // Keeps the given list by reference; later counts and binds read from it.
        mQuestionsWithModel = questionsWithModel;
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{

        private ItemFeedbackBinding mBinding;

        public FeedbackViewHolder(View v) {
            super(v);
            mBinding = DataBindingUtil.bind(v);
            // Only the feedbackItem view inside the row gets this holder as its click handler.
            mBinding.feedbackItem.setOnClickListener(this);
        }

        public ItemFeedbackBinding getBinding(){
            return mBinding;
        }

        @Override
        public void onClick(View v) {
            // The first argument is always null; the listener gets the tapped view, the holder's
            // adapter position (RecyclerView.NO_POSITION, -1, while a layout change is pending)
            // and that view's id.
            mItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }
}
