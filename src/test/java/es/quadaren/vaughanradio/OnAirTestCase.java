package es.quadaren.vaughanradio;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Instant;

import backend.BackendStore;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.SettingsData;
import es.quadaren.vaughanradio.jobs.programs.FetchCurrentProgramJob;
import es.quadaren.vaughanradio.jobs.settings.SubscribeNotificationsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.services.AppFcmListenerService;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.QuestionActivity;

/**
 * Helpers for the screens around the programme on air: the main screen and its sections, the
 * question on air, pushes and the question screen.
 */
public abstract class OnAirTestCase extends RadioTestCase {

    /** Taps a drawer section of the main screen and returns the fragment it shows. */
    protected static Fragment openSection(MainActivity main, int sectionId) {
        main.findViewById(sectionId).performClick();
        waitForJobs();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /**
     * The server's open question of the programme on air. When that programme has none, its
     * newest question is opened, as the radio's editor would do.
     */
    protected static BackendStore.Question questionOnAir() {
        VaughanJobManager.getInstance().addJobInBackground(new FetchCurrentProgramJob("setup"));
        waitUntil(() -> ProgramsData.getCurrentProgram() != null);
        String programId = ProgramsData.getCurrentProgram().getId();
        BackendStore.Question newest = null;
        for (BackendStore.Question question : server.getQuestions()) {
            if (!programId.equals(question.programId)) continue;
            if (question.active) return question;
            newest = question;
        }
        assertNotNull(newest);
        newest.active = true;
        newest.updatedAt = Instant.now().toString();
        return newest;
    }

    /** The editor closes the question on the server. */
    protected static void closeOnServer(BackendStore.Question question) {
        question.active = false;
        question.updatedAt = Instant.now().toString();
    }

    /** The user turned on notifications for all programmes, which the pushes need. */
    protected static void subscribeToPushes() {
        VaughanJobManager.getInstance().addJobInBackground(new SubscribeNotificationsJob(null));
        waitUntil(() -> SettingsData.getCurrentGcmData() != null && SettingsData.getCurrentGcmData().isActive());
    }

    /** The system hands a data message to the app's messaging service. */
    protected static void push(String... keysAndValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("app");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        Robolectric.buildService(AppFcmListenerService.class).create().get().onMessageReceived(builder.build());
        waitForJobs();
    }

    /** Starts the activity another one started, as the system does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        waitForJobs();
        return controller;
    }

    /** Types or picks the answer on the question screen and sends it. */
    protected static void answer(QuestionActivity screen, BackendStore.Question question, String text) {
        if (question.type == 1) {
            int[] options = {R.id.question_option_1, R.id.question_option_2, R.id.question_option_3, R.id.question_option_4};
            screen.findViewById(options[question.options.indexOf(text)]).performClick();
        } else {
            ((EditText) screen.findViewById(R.id.answer_input)).setText(text);
        }
        screen.findViewById(R.id.send_answer_button).performClick();
        waitForJobs();
    }

    /** A wrong answer of the question's kind. */
    protected static String wrongAnswer(BackendStore.Question question) {
        if (question.type == 1) {
            return question.options.get(question.options.indexOf(question.answer) == 0 ? 1 : 0);
        }
        return "nothing";
    }

    /** Lays out a list and taps the view with the given id in its row at that position. */
    protected static void tapRow(RecyclerView list, int position, int viewId) {
        View row = laidOut(list).getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        View target = row.getId() == viewId ? row : row.findViewById(viewId);
        target.performClick();
        waitForJobs();
    }

    /** Lays a list out tall enough to hold all its rows. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }
}
