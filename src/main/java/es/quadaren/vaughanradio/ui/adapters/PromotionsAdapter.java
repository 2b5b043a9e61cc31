/*
 * Lists promotions as item_promotion rows. The list starts empty and is replaced as a whole by
 * setPromotions, and a tap on a row's promotionItem view is passed to the listener given at
 * construction, with the row's adapter position to identify the promotion.
 */
package es.quadaren.vaughanradio.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.ItemPromotionBinding;
import es.quadaren.vaughanradio.models.promotions.Promotion;
import es.quadaren.vaughanradio.ui.listeners.OnRecyclerViewItemListener;

import java.util.ArrayList;
import java.util.List;

public class PromotionsAdapter extends RecyclerView.Adapter<PromotionsAdapter.PromotionViewHolder> {
    /**
     * Empty until setPromotions is called, so the list first shows no rows.
     */
    private List<Promotion> mPromotions = new ArrayList<>();
    private OnRecyclerViewItemListener mItemClickListener;

    public PromotionsAdapter(OnRecyclerViewItemListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion, parent, false);
        return new PromotionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, int position) {
        ItemPromotionBinding binding = holder.getBinding();
        Promotion promotion = mPromotions.get(position);

        // A null entry is skipped and no binding values are set for that row.
        if (promotion == null)
            return;

        binding.setPromotion(promotion);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mPromotions.size();
    }

    public void setPromotions(List<Promotion> promotions) {
        // Keeps the given list by reference; later counts and binds read from it.
        mPromotions = promotions;
    }

    public class PromotionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ItemPromotionBinding mBinding;

        public PromotionViewHolder(View v) {
            super(v);
            mBinding = DataBindingUtil.bind(v);
            // Only the promotionItem view inside the row receives clicks.
            mBinding.promotionItem.setOnClickListener(this);
        }

        public ItemPromotionBinding getBinding(){
            return mBinding;
        }

        @Override
        public void onClick(View v) {
            // The first argument is always null; the listener gets the tapped view, the adapter
            // position (-1 while a layout change is pending) and the view's id.
            mItemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }
    }
}
