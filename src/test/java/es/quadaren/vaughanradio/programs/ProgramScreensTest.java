/*
 * UI tests for favourites, the weekly schedule, a programme's details screen and its podcast
 * player. They run against the backend store, with a programme on air. The helpers find the
 * backend user by EMAIL, read which drawable resource an icon was created from, and fetch a
 * fragment's recycler view. The remaining helpers come from the base class. The checks cover the
 * backend user's favourites, the star drawables, the pager and tab views, and the streaming
 * service's player status.
 */
package es.quadaren.vaughanradio.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStore;
import es.quadaren.vaughanradio.OnAirTestCase;
import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.utils.ProgramUtils;
import es.quadaren.vaughanradio.services.StreamingService;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.ProgramDetailsActivity;
import es.quadaren.vaughanradio.ui.activities.ProgramPodcastsActivity;

/** Favourites, the weekly schedule, a programme's details and its podcasts. */
public class ProgramScreensTest extends OnAirTestCase {

    /**
     * Fails the test if no backend user has the base class's EMAIL, because the assertions that
     * follow read that user's favourites list.
     */
    private static BackendStore.User ana() {
        for (BackendStore.User user : server.getUsers()) {
            if (EMAIL.equals(user.email)) return user;
        }
        throw new AssertionError("no user " + EMAIL);
    }

    /**
     * Compares stars by the resource id their drawable was created from, such as the filled or the
     * plain star.
     */
    private static int starOf(View icon) {
        return shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    private static RecyclerView listOf(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerview);
    }

    /** The star of the radio screen marks and unmarks the programme on air. */
    @Test
    public void starOnTheRadioScreenTogglesTheFavouriteOnTheServer() {
        login();
        MainActivity main = openMain().get();
        String onAir = ProgramsData.getCurrentProgram().getId();
        View star = main.findViewById(R.id.favourite_icon);

        // The first tap must add the programme on air to the server favourites and show the filled
        // star. A second tap must undo both.
        star.performClick();
        waitForJobs();
        assertTrue(ana().favorites.contains(onAir));
        assertEquals(R.drawable.ic_star_h, starOf(star));

        star.performClick();
        waitForJobs();
        assertFalse(ana().favorites.contains(onAir));
        assertEquals(R.drawable.ic_star_home, starOf(star));
    }

    /** The favourites section lists them; a row opens its details, its star removes it. */
    @Test
    public void favouritesSectionListsOpensAndRemovesFavourites() {
        login();
        // The favourite is added directly in the backend store before the screen opens, so the
        // section loads exactly one row from the server.
        ana().favorites.add("pr-aula");
        MainActivity main = openMain().get();
        Fragment favourites = openSection(main, R.id.section_favourites);
        RecyclerView list = listOf(favourites);
        assertEquals(1, list.getAdapter().getItemCount());

        tapRow(list, 0, R.id.program_item);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ProgramDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("pr-aula", details.getStringExtra(ProgramDetailsActivity.PROGRAM_DETAILS_ID));

        // The row's own star removes the favourite on the server, and the adapter must then hold
        // no rows.
        tapRow(list, 0, R.id.favourite_icon);
        assertFalse(ana().favorites.contains("pr-aula"));
        assertEquals(0, listOf(favourites).getAdapter().getItemCount());
    }

    /** The schedule opens on today's page, where only the programme on air shows the dot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tab strip is drawn for real
    public void scheduleOpensOnTodayWithTheProgrammeOnAirFlagged() {
        MainActivity main = openMain().get();
        Fragment schedule = openSection(main, R.id.section_schedule);
        ViewPager pager = schedule.getView().findViewById(R.id.viewpager);
        // Programme days start at 1 while pager pages start at 0, so day 3 must be showing page 2.
        int today = ProgramUtils.getCurrentProgramDay();
        assertEquals(today - 1, pager.getCurrentItem());

        assertEquals(List.of(ProgramsData.getCurrentProgram().getName()), flaggedToday(pager));

        // The tab strip shows the seven day names readable on its own colour.
        TabLayout tabs = schedule.getView().findViewById(R.id.tabs);
        String[] days = main.getResources().getStringArray(R.array.global_names_of_days);
        // What the strip paints behind the names (the view sets its bounds only when it draws).
        Bitmap strip = Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888);
        tabs.getBackground().setBounds(0, 0, tabs.getWidth(), tabs.getHeight());
        tabs.getBackground().draw(new Canvas(strip));
        int background = strip.getPixel(tabs.getWidth() / 2, tabs.getHeight() / 2);
        for (int i = 0; i < 7; i++) {
            // The strip's first child holds one view per tab, and each tab view's second child is
            // the TextView with the day name.
            TextView day = (TextView) ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(i)).getChildAt(1);
            assertEquals(days[i], day.getText().toString());
            // 4.5:1 is the minimum contrast WCAG sets for normal-size text. The day name is used
            // as the failure message.
            assertTrue(days[i], contrast(day.getCurrentTextColor(), background) >= 4.5);
        }

        // Back to the radio and to the schedule again: today's page shows in the new pager.
        openSection(main, R.id.section_radio);
        // Reopening the section builds a new pager, so today's page and its on-air dot are checked
        // again there.
        schedule = openSection(main, R.id.section_schedule);
        assertEquals(List.of(ProgramsData.getCurrentProgram().getName()),
                flaggedToday(schedule.getView().findViewById(R.id.viewpager)));
    }

    /** The names that carry the on-air dot on today's page among the pager's page views. */
    private static List<String> flaggedToday(ViewPager pager) {
        List<String> flagged = new ArrayList<>();
        for (int p = 0; p < pager.getChildCount(); p++) {
            Fragment page = FragmentManager.findFragment(pager.getChildAt(p));
            // Only pages the pager currently holds as children are read, and of those, only the
            // one whose DAY_KEY argument equals today's programme day.
            if (page.getArguments().getInt("DAY_KEY") != ProgramUtils.getCurrentProgramDay()) continue;
            RecyclerView list = laidOut(listOf(page));
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewGroup row = list.getChildAt(i).findViewById(R.id.program_container);
                // The on-air dot is the last child of each row's program_container. A row counts
                // as flagged only when that child is VISIBLE.
                if (row.getChildAt(row.getChildCount() - 1).getVisibility() == View.VISIBLE) {
                    flagged.add(((TextView) row.findViewById(R.id.program_name_view)).getText().toString());
                }
            }
        }
        return flagged;
    }

    /** WCAG contrast ratio of two opaque colours. */
    private static double contrast(int a, int b) {
        // Adds 0.05 to each relative luminance and divides the lighter value by the darker. Equal
        // colours give 1; black on white gives 1.05 / 0.05 = 21.
        double la = Color.luminance(a) + 0.05;
        double lb = Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    /** The details screen shows the programme and switches to the broadcaster's bio. */
    @Test
    public void detailsShowTheProgrammeAndTheBroadcasterBio() {
        openMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramDetailsActivity.class)
                .putExtra(ProgramDetailsActivity.PROGRAM_DETAILS_ID, "pr-cine");
        // The intent carries the programme id the screen loads. Idling the main looper runs its
        // posted work before any view is read.
        ProgramDetailsActivity details = Robolectric.buildActivity(ProgramDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Cine y series en versión original",
                ((TextView) details.findViewById(R.id.program_name_view)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.program_description).getVisibility());
        details.findViewById(R.id.broadcaster_description_header).performClick();
        // Two seconds of looper time lets any delayed or animated change settle before the two
        // visibilities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, details.findViewById(R.id.program_description).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.broadcaster_description).getVisibility());
    }

    /** The podcasts section opens a programme's episodes; a tap plays that episode. */
    @Test
    public void podcastEpisodeTappedIsStreamed() {
        login();
        MainActivity main = openMain().get();
        Fragment podcasts = openSection(main, R.id.section_podcasts);
        tapRow(listOf(podcasts), 0, R.id.program_item);
        // The podcast row must start ProgramPodcastsActivity, and follow launches that started
        // activity.
        ProgramPodcastsActivity episodes = follow(main, ProgramPodcastsActivity.class).get();
        RecyclerView audios = episodes.findViewById(R.id.podcast_audios_container);
        assertTrue(audios.getAdapter().getItemCount() > 1);

        tapRow(audios, 1, R.id.podcast_container);
        StreamingService service = boundService();
        // The expected stream is the file of the same episode, index 1, in the podcast stored for
        // the programme id in the episodes intent.
        String file = ProgramsData.getPodcastByProgramId(episodes.getIntent().getStringExtra(ProgramPodcastsActivity.PROGRAM_ID_KEY))
                .getData().getPodcastAudios().get(1).getFile();
        assertEquals(Uri.parse(file), service.getPlayerStatus().getStreamingUri());
        // Playing an episode must not leave the player marked as radio streaming.
        assertFalse(service.getPlayerStatus().isRadioStreaming());

        // The seek bar spans the episode, follows the position and seeks where it is dragged to.
        SeekBar bar = episodes.findViewById(R.id.player_progress_time);
        waitUntil(() -> service.getPlayerStatus().getDuration() > 0);
        // Once the service knows the duration, the looper is advanced so the bar's position
        // updates run before max and progress are compared with the player status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
        assertEquals(service.getPlayerStatus().getDuration(), bar.getMax());
        assertTrue(bar.getProgress() > 0);
        assertEquals(service.getPlayerStatus().getCurrentPosition(), bar.getProgress());
        float y = bar.getHeight() / 2f;
        // The touch point is three quarters of the way across the track inside the padding,
        // centred vertically. For example, width 1000 with 20 px padding on each side gives x = 20
        // + 960 * 3/4 = 740.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 3 / 4f;
        drag(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y);
        drag(bar, MotionEvent.ACTION_MOVE, x, y);
        drag(bar, MotionEvent.ACTION_UP, x, y);
        int dragged = bar.getProgress();
        // The dragged progress may differ from three quarters of max by at most max/50, which is 2
        // percent of the episode.
        assertEquals(bar.getMax() * 3 / 4, dragged, bar.getMax() / 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(320));
        // Playback keeps moving, so the service position only has to be within 350 ms of the
        // dragged value. After that, the bar must match the service exactly.
        assertEquals(dragged, service.getPlayerStatus().getCurrentPosition(), 350);
        assertEquals(service.getPlayerStatus().getCurrentPosition(), bar.getProgress());
    }

    private static void drag(View view, int action, float x, float y) {
        // Each event uses the current uptime with a down time of 0. The event is recycled after
        // dispatch, and the looper is idled so the seek bar handles it before the next event
        // arrives.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
