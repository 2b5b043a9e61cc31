/*
 * Shows the podcast audios of one radio program and lets the user pick one to play. onCreate reads
 * the program id from the intent, embeds the player fragment and calls fetchData. fetchData loads
 * the program from the local database, queues a background job that downloads its podcasts, and
 * turns on the progress indicator. showData runs on every resume and again when
 * PodcastFetchedEvent arrives; it reads the stored podcast, rebuilds the list adapter and selects
 * the first audio. Taps on list items reach onClick, which posts a PodcastAudioSelectedEvent. The
 * other event-bus handlers refetch when the connection returns, show messages in a snackbar and
 * toggle the progress indicator.
 */
package es.quadaren.vaughanradio.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.databinding.ActivityProgramPodcastsBinding;
import es.quadaren.vaughanradio.events.ConnectionReturnedEvent;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.NoConnectionEvent;
import es.quadaren.vaughanradio.events.ProgressIndicatorEvent;
import es.quadaren.vaughanradio.events.programs.PodcastAudioSelectedEvent;
import es.quadaren.vaughanradio.events.programs.PodcastFetchedEvent;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.programs.FetchProgramPodcastsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.programs.Podcast;
import es.quadaren.vaughanradio.models.programs.PodcastAudio;
import es.quadaren.vaughanradio.models.programs.PodcastProgram;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.ui.adapters.PodcastAudioAdapter;
import es.quadaren.vaughanradio.ui.decorators.VerticalSpaceItemDecoration;
import es.quadaren.vaughanradio.ui.fragments.PlayerFragment;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.FragmentUtils;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProgramPodcastsActivity extends BaseActivity
    implements View.OnClickListener  {

  private static final String TAG = ProgramPodcastsActivity.class.getName();

  /**
   * Intent extra that holds the program id; onCreate finishes the activity when it is absent.
   */
  public static final String PROGRAM_ID_KEY = "PROGRAM_ID_KEY";

  private ActivityProgramPodcastsBinding mBinding;

  private PodcastAudioAdapter mPodcastAudioAdapter;
  private Program mProgram;
  /**
   * Set by showData; selectPodcastAudio indexes into its audio list, so it must be non-null before
   * any selection is made.
   */
  private PodcastProgram mPodcastProgram;
  /**
   * Holds the snackbar currently on screen so that onMessageEvent can dismiss it before showing
   * the next one, which keeps at most one visible.
   */
  private Snackbar mSnackbar;
  private String mProgramId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_program_podcasts);

    mProgramId = getIntent().getStringExtra(ProgramPodcastsActivity.PROGRAM_ID_KEY);
    if (mProgramId == null) {
      finish();
      return;
    }

    // Our player
    PlayerFragment playerFragment = PlayerFragment.newInstance("", false);
    FragmentUtils.showFragment(this, playerFragment, R.id.player);

    // Initialize podcasts' container UI
    mBinding.podcastAudiosContainer.addItemDecoration(new VerticalSpaceItemDecoration(
        getResources().getDimensionPixelSize(R.dimen.podcast_separator_height))
    );

    // Init toolbar
    initToolbar();

    // Fetch the data and create views
    fetchData();
  }

  @Override
  public void onStart() {
    super.onStart();
    setScreenNameLevels();
    GTMManager.pushScreenNameEvents(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Shows whatever podcast data is already stored before the fetch finishes, and refreshes the
    // list each time the user comes back to this screen.
    showData();
  }

  private void initToolbar() {

    mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

    setSupportActionBar(mBinding.toolbar);
    // Finish activity
    mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  private void fetchData() {
    // The default Realm instance is opened before the ProgramsData lookup and closed right after
    // it.
    Realm realm = Realm.getDefaultInstance();
    // Get from DataBase program information
    mProgram = ProgramsData.getProgramById(mProgramId);
    realm.close();

    // If we haven't a program we cannot perform any action
    if (mProgram == null) {
      finish();
      return;
    } else {
      mBinding.setProgramName(mProgram.getName());
    }

    // Fetch program Podcasts from web service
    final FetchProgramPodcastsJob fetchProgramPodcastsJob =
        new FetchProgramPodcastsJob(CommonUtils.generateRandomString(), mProgramId);
    // The job gets a random string id; the progress indicator turned on below is turned off by
    // onPodcastFetchedEvent, onNoConnectionEvent or a ProgressIndicatorEvent.
    VaughanJobManager.getInstance().addJobInBackground(fetchProgramPodcastsJob);
    // Show the progress bar
    mBinding.setInProgress(true);
  }

  /**
   * Check for saved data and show it to the user.
   * Update the view after a fetch data action.
   */
  private void showData() {

    // Show podcasts lists
    Podcast podcast = ProgramsData.getPodcastByProgramId(mProgramId);
    mPodcastProgram = podcast != null ? podcast.getData() : null;

    // Set the activity with data
    mBinding.setWithData(mPodcastProgram != null && mPodcastProgram.getPodcastAudios().size() > 0);

    // Fill the podcast audios list
    if (mPodcastProgram != null) {

      mBinding.setPodcastProgramName(mPodcastProgram.getTitle());

      // The adapter is rebuilt on every call and receives this activity as its click listener;
      // onClick resolves the tapped view back to a list position.
      mPodcastAudioAdapter = new PodcastAudioAdapter(mPodcastProgram, this);
      mBinding.podcastAudiosContainer.setAdapter(mPodcastAudioAdapter);
      // Auto-selects the first audio with selectedByUserAction false, on every resume and after
      // every fetch.
      selectPodcastAudio(0, false);
    }
  }

  private void selectPodcastAudio(int adapterPosition, boolean selectedByUserAction) {

    // Rejects any position outside the list; with 3 audios, positions 0 to 2 pass, while 3 or -1
    // do nothing.
    if (adapterPosition >= 0
        && mPodcastProgram.getPodcastAudios() != null
        && mPodcastProgram.getPodcastAudios().size() != 0
        && adapterPosition < mPodcastProgram.getPodcastAudios().size()) {

      final PodcastAudio podcastAudio = mPodcastProgram.getPodcastAudios().get(adapterPosition);
      final PodcastAudioSelectedEvent podcastAudioSelectedEvent =
          new PodcastAudioSelectedEvent(podcastAudio, mProgramId, selectedByUserAction);
      EventBus.getDefault().post(podcastAudioSelectedEvent);

      // Set the data into view
      mBinding.setPodcastAudio(podcastAudio);
    }
  }

  @Override public void onClick(View v) {
    // getChildAdapterPosition returns -1 for a view that has no adapter position, which the bounds
    // check in selectPodcastAudio ignores.
    selectPodcastAudio(mBinding.podcastAudiosContainer.getChildAdapterPosition(v), true);
  }

  @Subscribe
  public void onPodcastFetchedEvent(PodcastFetchedEvent event) {
    // EventBus delivers to the posting thread by default, and the fetch job may post from a
    // background thread, so binding updates are moved to the UI thread.
    runOnUiThread(new Runnable() {
      @Override public void run() {
        // Notify the presenters to hide the progress bar.
        mBinding.setInProgress(false);
        showData();
      }
    });
  }

  @Subscribe
  public void onConnectionReturnedEvent(ConnectionReturnedEvent event){
    // Reads the program again and queues a new fetch job, which turns the progress indicator back
    // on.
    fetchData();
  }

  @Subscribe
  public void onNoConnectionEvent(NoConnectionEvent event) {

    // Turns the missing connection into a MessageEvent, which the onMessageEvent subscriber shows
    // as a snackbar.
    EventBus.getDefault().post(new MessageEvent(getString(R.string.error_no_connection)));
    mBinding.setInProgress(false);
  }

  @Subscribe
  public void onMessageEvent(final MessageEvent event) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        // Reset snackbar
        if (mSnackbar != null && mSnackbar.isShown()){
          mSnackbar.dismiss();
        }

        // Show the message if there is one
        if (!event.getMessage().equals("")) {
          mSnackbar = Snackbar.make(
              mBinding.getRoot(), event.getMessage(), event.getDuration());
          mSnackbar.show();
        }
      }
    });
  }

  @Subscribe
  public void onProgressIndicatorEvent(final ProgressIndicatorEvent event) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        mBinding.setInProgress(event.isInProgress());
      }
    });
  }

  private void setScreenNameLevels() {

    GTMManager manager = GTMManager.getInstance();
    // Fixed analytics screen name for this screen; onStart sets these values before pushing the
    // screen name events, so the pushed values are current.
    manager.putScreenNameValue("level2", "reproductor de podcasts");
    manager.putScreenNameValue("level3", "");
  }
}
