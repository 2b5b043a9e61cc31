/*
 * Lists programs as item_program rows, binding each with its Program plus two flags shared by
 * every row: whether the list is for today and whether full information is shown. One click
 * listener is attached to both the row root and its favourite icon, so it is called with whichever
 * of those two views was tapped. setFavourites rewrites the favourite flag on every program from a
 * list of stored id strings and then redraws the whole list. Each row's container gets a fixed
 * width, is centred, and shares one transition name.
 */
package es.quadaren.vaughanradio.ui.adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.ItemProgramBinding;
import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.programs.FavouriteProgramsList;
import es.quadaren.vaughanradio.models.programs.Program;

import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {
    private List<Program> mPrograms;
    private boolean mIsToday;
    private boolean mShowAllInformation;
    private View.OnClickListener mClickListener;

    public ProgramAdapter(List<Program> programs, View.OnClickListener clickListener, boolean isToday) {
        mPrograms = programs;
        mIsToday = isToday;
        mClickListener = clickListener;
        // The three-argument form always shows all information.
        mShowAllInformation = true;
    }

    public ProgramAdapter(List<Program> programs, View.OnClickListener clickListener, boolean isToday, boolean showAllInformation) {
        mPrograms = programs;
        mIsToday = isToday;
        mClickListener = clickListener;
        mShowAllInformation = showAllInformation;
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_program, viewGroup, false);
        return new ProgramViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        Program program = mPrograms.get(position);
        holder.getBinding().setProgram(program);
        holder.getBinding().setToday(mIsToday);
        holder.getBinding().setShowAllInfo(mShowAllInformation);
        holder.getBinding().executePendingBindings();
        holder.getBinding().getRoot().setOnClickListener(mClickListener);
        // The icon has its own listener, so a tap on it reaches the handler with the icon as the
        // view rather than the row root.
        holder.getBinding().favouriteIcon.setOnClickListener(mClickListener);
    }

    @Override
    public int getItemCount() {
        return mPrograms.size();
    }

    /**
     * Clears the flag on every program, then sets it when the program's id equals any stored
     * value. With ids "a" and "c" and programs a, b, c, only a and c end up favourite; with a null
     * or empty id list all end up not favourite. The flags are written on the Program objects
     * themselves, and notifyDataSetChanged then rebinds every row.
     */
    public void setFavourites(FavouriteProgramsList favouritesIds) {
        for (Program program : mPrograms){
            program.setFavourite(false);
            if (favouritesIds != null && favouritesIds.getFavouritesIds().size() > 0){
                for (RealmString favouriteId : favouritesIds.getFavouritesIds()){
                    if (program.getId().equals(favouriteId.getVal())) {
                        program.setFavourite(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder {
        private ItemProgramBinding mBinding;

        public ProgramViewHolder(View v) {
            super(v);
            // Every row gets the same transition name from resources, used for a shared-element
            // transition from the tapped row.
            v.setTransitionName(v.getContext().getString(R.string.transition_name_program));
            mBinding = DataBindingUtil.bind(v);
            // The container width is the container_width dimension truncated to whole pixels, its
            // height matches the parent, and the container is centred horizontally in its
            // FrameLayout.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) v.getResources().getDimension(R.dimen.container_width),
                    FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            mBinding.programContainer.setLayoutParams(layoutParams);
        }

        public ItemProgramBinding getBinding() {
            return mBinding;
        }
    }
}
