/*
 * Lists the audios of one podcast program as item_podcast_audio rows, binding each with its audio
 * and the program's title. The constructor reads the title and audio list from the program once,
 * falling back to an empty title and an empty RealmList when the program is null, in which case
 * the list shows no rows. Every row's root view gets the same click listener, which receives only
 * the tapped view.
 */
package es.quadaren.vaughanradio.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.ItemPodcastAudioBinding;
import es.quadaren.vaughanradio.models.programs.PodcastAudio;
import es.quadaren.vaughanradio.models.programs.PodcastProgram;

import io.realm.RealmList;

public class PodcastAudioAdapter extends RecyclerView.Adapter<PodcastAudioAdapter.PodcastAudioViewHolder> {
    private RealmList<PodcastAudio> mPodcastAudios;
    private View.OnClickListener mOnClickListener;
    /**
     * The same title is bound to every row.
     */
    private String mProgramName;

    public PodcastAudioAdapter(PodcastProgram program, View.OnClickListener onClickListener) {
        mProgramName = program != null ? program.getTitle() : "";
        // A null program yields an empty RealmList, so getItemCount returns 0 instead of
        // dereferencing null.
        mPodcastAudios = program != null ? program.getPodcastAudios() : new RealmList<PodcastAudio>();
        mOnClickListener = onClickListener;
    }

    @Override
    public PodcastAudioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_podcast_audio, viewGroup, false);
        return new PodcastAudioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PodcastAudioViewHolder holder, int position) {
        PodcastAudio podcastAudio = mPodcastAudios.get(position);
        holder.getBinding().setPodcastAudio(podcastAudio);
        holder.getBinding().setProgramName(mProgramName);
        holder.getBinding().executePendingBindings();
        // Set again on each bind, so a recycled root always ends up with this adapter's listener.
        holder.getBinding().getRoot().setOnClickListener(mOnClickListener);
    }

    @Override
    public int getItemCount() {
        return mPodcastAudios.size();
    }

    public class PodcastAudioViewHolder extends RecyclerView.ViewHolder {
        private ItemPodcastAudioBinding mBinding;

        public PodcastAudioViewHolder(View v) {
            super(v);
            mBinding = DataBindingUtil.bind(v);
            // getDimension returns pixels as a float and the cast truncates, e.g. 360.75 becomes
            // 360; the container gets that fixed width and a height that wraps its content.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((int) v.getResources().getDimension(R.dimen.container_width)),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // Set once per holder, so the width and centring persist across every rebind.
            mBinding.podcastContainer.setLayoutParams(layoutParams);
        }

        public ItemPodcastAudioBinding getBinding() {
            return mBinding;
        }
    }
}
