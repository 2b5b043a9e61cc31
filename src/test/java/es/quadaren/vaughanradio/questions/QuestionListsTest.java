/*
 * Checks three lists fed by the fake server: the question history, where tapping an answered
 * question opens QuestionActivity in validation mode; the feedback questions, where a free-text
 * answer is stored exactly as typed and the question leaves the list; and the rankings, which are
 * empty until the global switch is tapped and then follow the programme chosen in the dropdown.
 * Rows are found by their text, not by fixed positions, by searching the laid-out children of each
 * RecyclerView.
 */
package es.quadaren.vaughanradio.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Instant;

import backend.BackendStore;
import es.quadaren.vaughanradio.OnAirTestCase;
import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.QuestionActivity;

/** The question history, the feedback questions and the rankings. */
public class QuestionListsTest extends OnAirTestCase {

    private static RecyclerView listOf(Fragment fragment) {
        // laidOut is applied before the list is returned, because rowWithText and getChildAt only
        // see children that are already attached.
        return laidOut((RecyclerView) fragment.getView().findViewById(R.id.recyclerview));
    }

    /** The position of the row whose text view with that id starts with the text. */
    private static int rowWithText(RecyclerView list, int viewId, String text) {
        // Searches only the children currently attached, so a row off screen is not found and the
        // method throws; it returns the adapter position, not the child index.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(viewId)).getText().toString().startsWith(text)) {
                return list.getChildAdapterPosition(row);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Throws instead of returning null, so a fixture with a wrong email fails with a named
     * message.
     */
    private static String userId(String email) {
        for (BackendStore.User user : server.getUsers()) {
            if (email.equals(user.email)) return user.id;
        }
        throw new AssertionError("no user " + email);
    }

    /** The history lists the questions; an answered one opens for review. */
    @Test
    public void historyOpensAnAnsweredQuestionForReview() {
        BackendStore.Answer given = new BackendStore.Answer();
        given.user = userId(EMAIL);
        given.question = "q-despierta-1";
        given.answer = "have";
        given.correct = true;
        given.timestamp = Instant.now().toString();
        // The answer goes straight into the server store before login, so the history fetched
        // after login already holds it as answered and correct.
        server.getAnswers().add(given);
        login();
        MainActivity main = openMain().get();
        RecyclerView list = listOf(openSection(main, R.id.section_questions));

        // The row is looked up through the layout manager by its adapter position and clicked,
        // which opens the review after jobs drain.
        list.getLayoutManager().findViewByPosition(rowWithText(list, R.id.question_wording, "I usually _____ breakfast")).performClick();
        waitForJobs();
        Intent review = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("q-despierta-1", review.getStringExtra(QuestionActivity.QUESTION_ID_KEY));
        assertTrue(review.getBooleanExtra(QuestionActivity.VALIDATION_MODE_KEY, false));
    }

    /** A feedback question answered in free text reaches the server as written. */
    @Test
    public void feedbackAnswerIsRecordedAndLeavesTheList() {
        login();
        MainActivity main = openMain().get();
        Fragment feedback = openSection(main, R.id.section_feedback);
        RecyclerView list = listOf(feedback);
        assertEquals(2, list.getAdapter().getItemCount());

        tapRow(list, rowWithText(list, R.id.question_wording, "¿Qué programa"), R.id.feedback_item);
        QuestionActivity screen = follow(main, QuestionActivity.class).get();
        BackendStore.Question question = null;
        for (BackendStore.Question q : server.getQuestions()) {
            if (q.id.equals("fb-sugerencias")) question = q;
        }
        answer(screen, question, "Más entrevistas en inglés");

        // The newest answer is taken to be the last one in the server's list.
        BackendStore.Answer recorded = server.getAnswers().get(server.getAnswers().size() - 1);
        assertEquals("fb-sugerencias", recorded.question);
        assertEquals("Más entrevistas en inglés", recorded.answer);
        assertTrue(screen.isFinishing());
        // Leaving for the radio section and reopening feedback rebuilds the list; one row of the
        // original two shows the answered question has gone.
        openSection(main, R.id.section_radio);
        assertEquals(1, listOf(openSection(main, R.id.section_feedback)).getAdapter().getItemCount());
    }

    /** The global ranking, then one programme's, as the server scores recorded answers. */
    @Test
    public void rankingsFollowTheSwitchAndTheProgrammeChosen() {
        login();
        MainActivity main = openMain().get();
        Fragment rankings = openSection(main, R.id.section_rankings);
        // Before the global switch is tapped, the rankings list has no rows.
        assertEquals(0, listOf(rankings).getAdapter().getItemCount());

        main.findViewById(R.id.ranking_global_switch).performClick();
        waitForJobs();
        RecyclerView list = listOf(rankings);
        assertEquals(2, list.getAdapter().getItemCount());
        // Non-digits are stripped from the score text, so only the number is compared, whatever
        // label the row adds to it.
        assertEquals("50", ((TextView) list.getChildAt(0).findViewById(R.id.ranking_item_score)).getText().toString().replaceAll("\\D", ""));

        Spinner programs = main.findViewById(R.id.program_dropdown);
        for (int i = 0; i < programs.getCount(); i++) {
            // The programme is selected by id rather than index, because its place in the dropdown
            // depends on the stored programme order.
            if ("pr-aula".equals(((Program) programs.getItemAtPosition(i)).getId())) programs.setSelection(i);
        }
        waitForJobs();
        list = listOf(rankings);
        assertEquals(1, list.getAdapter().getItemCount());
        // The pr-aula ranking has one row, scored 10, instead of the global top score of 50.
        assertEquals("10", ((TextView) list.getChildAt(0).findViewById(R.id.ranking_item_score)).getText().toString().replaceAll("\\D", ""));
    }
}
