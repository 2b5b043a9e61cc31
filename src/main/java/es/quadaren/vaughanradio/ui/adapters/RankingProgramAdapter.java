/*
 * Supplies programs as item_ranking_program views to a spinner, using each list position as the
 * item id. getView rebinds a recycled convertView when one is given, otherwise it inflates a new
 * row through the activity's layout inflater; in both cases the program at the position is bound
 * immediately.
 */
package es.quadaren.vaughanradio.ui.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingUtil;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.ItemRankingProgramBinding;
import es.quadaren.vaughanradio.models.programs.Program;

import java.util.List;

public class RankingProgramAdapter extends BaseAdapter implements SpinnerAdapter {
    private Activity mActivity;
    private List<Program> mData;

    public RankingProgramAdapter(Activity activity, List<Program> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list order changes.
        return position;
    }

    /**
     * BaseAdapter's getDropDownView delegates here, so the dropdown rows use this same layout.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemRankingProgramBinding binding;

        if (convertView != null) {
            binding = DataBindingUtil.bind(convertView);
        } else {
            binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.item_ranking_program, parent, false);
        }

        binding.setProgram(mData.get(position));
        binding.executePendingBindings();

        return binding.getRoot();
    }
}
