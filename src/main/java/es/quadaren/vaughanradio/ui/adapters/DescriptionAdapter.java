/*
 * Shows a RealmList of RealmString values as a RecyclerView list, one item_description row per
 * element. Each view holder binds its inflated row once when it is created, and onBindViewHolder
 * pushes the element at the requested position into that binding.
 */
package es.quadaren.vaughanradio.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.ItemDescriptionBinding;
import es.quadaren.vaughanradio.models.RealmString;

import io.realm.RealmList;

public class DescriptionAdapter extends RecyclerView.Adapter<DescriptionAdapter.DescriptionViewHolder> {
    /**
     * Held by reference, so getItemCount and each bind read whatever the list holds at that
     * moment.
     */
    private RealmList<RealmString> mDescriptions;

    public DescriptionAdapter(RealmList<RealmString> descriptions) {
        mDescriptions = descriptions;
    }

    @Override
    public DescriptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_description, viewGroup, false);
        return new DescriptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DescriptionViewHolder holder, int position) {
        RealmString description = mDescriptions.get(position);
        holder.getBinding().setDescription(description);
        // Applies the new value at once rather than on the next frame, so a recycled row does not
        // briefly show the text of the element it held before.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDescriptions.size();
    }

    public class DescriptionViewHolder extends RecyclerView.ViewHolder {
        private ItemDescriptionBinding mBinding;

        public DescriptionViewHolder(View v) {
            super(v);
            // The binding is created once per holder and reused on every rebind.
            mBinding = DataBindingUtil.bind(v);
        }

        public ItemDescriptionBinding getBinding(){
            return mBinding;
        }
    }
}
