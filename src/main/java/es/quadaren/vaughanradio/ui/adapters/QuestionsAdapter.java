/*
 * Lists questions with their program and answer as item_question rows, grouped by day: a row shows
 * its date text only when it differs from the row directly above. The list starts empty and is
 * replaced by setQuestionsWithModel. A tap anywhere on a row passes the row's adapter position to
 * the listener given at construction.
 */
package es.quadaren.vaughanradio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.ItemQuestionBinding;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.models.questions.QuestionWithModel;
import es.quadaren.vaughanradio.ui.listeners.OnRecyclerViewItemListener;
import es.quadaren.vaughanradio.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.QuestionViewHolder> {
    private List<QuestionWithModel> mQuestionsWithModel = new ArrayList<>();
    private OnRecyclerViewItemListener mItemClickListener;

    public QuestionsAdapter(OnRecyclerViewItemListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false);
        return new QuestionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        ItemQuestionBinding binding = holder.getBinding();

        QuestionWithModel questionWithModel = mQuestionsWithModel.get(position);

        if (questionWithModel == null)
            return;

        Question question = questionWithModel.getQuestion();
        Context context = binding.getRoot().getContext();

        // The date is formatted with the device locale's short format, so grouping happens at
        // whatever precision that format shows.
        String dateText = DateUtils.getLocaleShortFormat(context, question.getTimestamp());

        // The first row always shows its date. Later rows compare their formatted date with the
        // previous row's: questions at 10:00 and 15:00 on the same day format the same, so the
        // second gets an empty string. Only adjacent rows are compared, so same-day questions
        // share one date only when they sit next to each other in the list.
        if (position > 0) {
            String previousDateText = DateUtils.getLocaleShortFormat(context, mQuestionsWithModel.get(position - 1).getQuestion().getTimestamp());
            if (previousDateText.equals(dateText)) {
                dateText = "";
            }
        }

        binding.setQuestion(question);
        binding.setQuestionDateText(dateText);
        binding.setProgram(questionWithModel.getProgram());
        binding.setAnswer(questionWithModel.getAnswer());
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mQuestionsWithModel.size();
    }

    public void setQuestionsWithModel(List<QuestionWithModel> questionsWithModel) {
        mQuestionsWithModel = questionsWithModel;
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private ItemQuestionBinding mBinding;

        public QuestionViewHolder(View v) {
            super(v);
            mBinding = DataBindingUtil.bind(v);
            // The whole row is clickable, not one child view.
            v.setOnClickListener(this);
        }

        public ItemQuestionBinding getBinding() {
            return mBinding;
        }

        @Override
        public void onClick(View v) {
            // The first argument is always null; the listener gets the row view, the adapter
            // position (-1 while a layout change is pending) and the view's id.
            mItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }
}
