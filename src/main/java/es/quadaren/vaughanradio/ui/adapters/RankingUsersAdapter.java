/*
 * Lists ranking users as item_ranking_user rows, each with a 1-based row number. A row shows dots
 * when the next user's ranking position does not follow directly after its own, which marks a gap
 * in the ranking. Each row's container gets a fixed width and is centred.
 */
package es.quadaren.vaughanradio.ui.adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.ItemRankingUserBinding;
import es.quadaren.vaughanradio.models.users.RankingUser;

import java.util.List;

public class RankingUsersAdapter extends RecyclerView.Adapter<RankingUsersAdapter.RankingUsersViewHolder> {
    private List<RankingUser> mRankingUsers;

    public RankingUsersAdapter(List<RankingUser> rankingUsers) {
        mRankingUsers = rankingUsers;
    }

    @Override
    public RankingUsersViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ranking_user, viewGroup, false);
        return new RankingUsersViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RankingUsersViewHolder holder, int position) {
        ItemRankingUserBinding binding = holder.getBinding();
        RankingUser rankingUser = mRankingUsers.get(position);
        // Serves both as the 1-based row number and as the index of the following entry.
        int nextPosition = position + 1;

        // For ranks 1, 2, 3, 17: the rank-3 row sees 17 > 4 and shows dots, while the rank-1 row
        // sees 2, which is not > 2, and hides them. The last row never shows dots.
        if (nextPosition < mRankingUsers.size()) {
            binding.setShowDots(mRankingUsers.get(nextPosition).getPosition() > (rankingUser.getPosition() + 1));
        } else {
            binding.setShowDots(false);
        }

        // The row number comes from list order, not from getPosition, so the fourth row shows 4
        // even when its user's rank is 17.
        binding.setRowNumber(nextPosition);
        binding.setRankingUser(rankingUser);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mRankingUsers.size();
    }

    public class RankingUsersViewHolder extends RecyclerView.ViewHolder {
        private ItemRankingUserBinding mBinding;

        public RankingUsersViewHolder(View v) {
            super(v);
            mBinding = DataBindingUtil.bind(v);
            // The width is container_width truncated to whole pixels and the height matches the
            // parent; the container is centred in its LinearLayout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((int) v.getResources().getDimension(R.dimen.container_width)),
                    LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            mBinding.rankingUserContainer.setLayoutParams(layoutParams);
        }

        public ItemRankingUserBinding getBinding() {
            return mBinding;
        }
    }
}
