/*
 * Drives the question-on-air flow against a BackendStore fake server: answering from the radio
 * screen's question icon, the new-question push (type "0") and its modal, the question-closed push
 * (type "1") with its right or wrong validation modal, the review screen, and the jump to today's
 * ranking for the question's programme. Each test logs in and puts a question on air before
 * opening MainActivity, and most also subscribe to pushes. Results are read back from the server's
 * stored users and answers, or from fragments and started intents.
 */
package es.quadaren.vaughanradio.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStore;
import es.quadaren.vaughanradio.OnAirTestCase;
import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.ui.activities.MainActivity;
import es.quadaren.vaughanradio.ui.activities.QuestionActivity;
import es.quadaren.vaughanradio.ui.fragments.RankingsFragment;
import es.quadaren.vaughanradio.ui.fragments.dialogs.NewQuestionModalFragment;
import es.quadaren.vaughanradio.ui.fragments.dialogs.QuestionValidationModalFragment;

/** The question on air, its push, its validation and today's ranking for it. */
public class OnAirQuestionTest extends OnAirTestCase {

    /**
     * Finds the test user's id by email, then that user's answer to the question. It returns null
     * when there is no such answer, and if several users matched the email the last one wins.
     */
    private static BackendStore.Answer recordedAnswer(String questionId) {
        String userId = null;
        for (BackendStore.User user : server.getUsers()) {
            if (EMAIL.equals(user.email)) userId = user.id;
        }
        for (BackendStore.Answer answer : server.getAnswers()) {
            if (answer.question.equals(questionId) && answer.user.equals(userId)) return answer;
        }
        return null;
    }

    /**
     * New-question and validation modals share the tag "QUESTION_MODAL", so callers check the
     * fragment's class to tell them apart.
     */
    private static Fragment modal(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("QUESTION_MODAL");
    }

    private static void tapModalButton(Fragment modal) {
        modal.getView().findViewById(R.id.modal_button).performClick();
        // Jobs are drained after the tap so the caller sees whatever the button's background work
        // started or changed.
        waitForJobs();
    }

    /** Taps the radio screen's question icon and answers the question it opens. */
    private static ActivityController<QuestionActivity> answerFromTheRadioScreen(
            MainActivity main, BackendStore.Question question, String text) {
        // The icon must be visible for the click to open the question screen; follow then gives
        // the started QuestionActivity.
        main.findViewById(R.id.question_icon).performClick();
        ActivityController<QuestionActivity> screen = follow(main, QuestionActivity.class);
        answer(screen.get(), question, text);
        return screen;
    }

    /** The question icon of the radio screen opens the question; the answer is sent. */
    @Test
    public void answerSentFromTheRadioScreenIsRecordedAsRight() {
        login();
        BackendStore.Question question = questionOnAir();
        MainActivity main = openMain().get();
        View questionIcon = main.findViewById(R.id.question_icon);
        assertEquals(View.VISIBLE, questionIcon.getVisibility());

        questionIcon.performClick();
        QuestionActivity screen = follow(main, QuestionActivity.class).get();
        // Gap and free-text answers go out lower-cased; options as they are.
        answer(screen, question, question.type == 1 ? question.answer : question.answer.toUpperCase());

        // The server stores the question's own answer text and marks it correct; the screen
        // finishes and the radio screen hides its icon, as there is nothing left to answer.
        BackendStore.Answer recorded = recordedAnswer(question.id);
        assertEquals(question.answer, recorded.answer);
        assertTrue(recorded.correct);
        assertTrue(screen.isFinishing());
        assertEquals(View.GONE, questionIcon.getVisibility());
    }

    /** A new-question push shows the modal, whose button opens the question on air. */
    @Test
    public void newQuestionPushOpensTheQuestionFromItsModal() {
        login();
        subscribeToPushes();
        BackendStore.Question question = questionOnAir();
        MainActivity main = openMain().get();
        // Clears the intents recorded at startup, so the next started activity read below is the
        // one from the modal button.
        shadowOf(main).clearNextStartedActivities();

        push("type", "0");
        Fragment modal = modal(main);
        assertTrue(modal instanceof NewQuestionModalFragment);
        tapModalButton(modal);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(question.id, next.getStringExtra(QuestionActivity.QUESTION_ID_KEY));
        // Either state counts as dismissed, since the removal may still be pending when this runs.
        assertTrue(modal.isRemoving() || !modal.isAdded());
    }

    /**
     * A wrong answer, then the question-closed push shows the "incorrect" modal,
     * which opens the review; its ranking button opens today's ranking of that programme.
     */
    @Test
    public void closedQuestionPushShowsTheWrongAnswerAndLeadsToTodaysRanking() {
        login();
        subscribeToPushes();
        BackendStore.Question question = questionOnAir();
        ActivityController<MainActivity> mainController = openMain();
        MainActivity main = mainController.get();
        answerFromTheRadioScreen(main, question, wrongAnswer(question));

        // The question is closed on the server before the push, and the push carries its id so the
        // app can check the stored answer against it.
        closeOnServer(question);
        push("type", "1", "question_id", question.id);
        Fragment modal = modal(main);
        assertTrue(modal instanceof QuestionValidationModalFragment);
        // The "ko" title string is the wrong-answer variant of the validation modal.
        assertEquals(main.getString(R.string.dialog_question_answered_title_ko),
                ((TextView) modal.getView().findViewById(R.id.modal_title)).getText().toString());

        tapModalButton(modal);
        QuestionActivity review = follow(main, QuestionActivity.class).get();
        // The review is opened in validation mode, and only that mode shows a visible ranking
        // button here.
        assertTrue(review.getIntent().getBooleanExtra(QuestionActivity.VALIDATION_MODE_KEY, false));
        assertEquals(View.VISIBLE, review.findViewById(R.id.ranking_button).getVisibility());

        review.findViewById(R.id.ranking_button).performClick();
        Intent toRanking = shadowOf(review).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toRanking.getComponent().getClassName());
        // The ranking intent is delivered to the running MainActivity through newIntent, then its
        // fetch jobs are drained.
        mainController.newIntent(toRanking);
        waitForJobs();

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertTrue(shown instanceof RankingsFragment);
        Program selected = (Program) ((Spinner) main.findViewById(R.id.program_dropdown)).getSelectedItem();
        assertEquals(question.programId, selected.getId());
        // The today switch is drawn in the highlighted colour, which shows today's ranking is
        // selected for the question's programme, and it holds a single row.
        assertEquals(ContextCompat.getColor(main, R.color.text_color_with_bg),
                ((TextView) main.findViewById(R.id.ranking_today_switch)).getCurrentTextColor());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /** Right answer: the "correct" modal, shown only once for the same answer. */
    @Test
    public void validationModalSaysRightAndIsShownOnlyOnce() {
        login();
        subscribeToPushes();
        BackendStore.Question question = questionOnAir();
        MainActivity main = openMain().get();
        answerFromTheRadioScreen(main, question, question.answer);

        closeOnServer(question);
        push("type", "1", "question_id", question.id);
        Fragment modal = modal(main);
        assertEquals(main.getString(R.string.dialog_question_answered_title_ok),
                ((TextView) modal.getView().findViewById(R.id.modal_title)).getText().toString());
        // Closing the modal with its close button and draining jobs leaves no modal under the tag.
        modal.getView().findViewById(R.id.modal_close).performClick();
        waitForJobs();
        assertNull(modal(main));

        // The same push for the same answer shows nothing the second time, so the app remembers
        // that this validation has been shown.
        push("type", "1", "question_id", question.id);
        assertNull(modal(main));
    }

    /** The validation push while the radio screen is paused: the modal shows once it is back. */
    @Test
    public void validationPushWhileAwayShowsTheModalOnReturn() {
        login();
        subscribeToPushes();
        BackendStore.Question question = questionOnAir();
        ActivityController<MainActivity> mainController = openMain();
        MainActivity main = mainController.get();
        // The question screen is taken through pause, stop and destroy, so only MainActivity is
        // left when the push arrives.
        answerFromTheRadioScreen(main, question, question.answer).pause().stop().destroy();

        closeOnServer(question);
        mainController.pause();
        push("type", "1", "question_id", question.id);
        // While the main screen is paused the push adds no modal at once.
        assertNull(modal(main));
        mainController.resume().postResume();
        waitForJobs();
        // After resume, postResume and the drained jobs, the held-back validation modal appears.
        assertTrue(modal(main) instanceof QuestionValidationModalFragment);
    }

    /** A question screen started without extras, or without a question id, just closes. */
    @Test
    public void questionScreenWithoutAQuestionIdCloses() {
        Intent withoutId = new Intent().putExtra(QuestionActivity.VALIDATION_MODE_KEY, true);
        for (Intent open : new Intent[]{new Intent(), withoutId}) {
            // Both a bare intent and one with only the validation flag leave the activity
            // finishing right after setup.
            assertTrue(Robolectric.buildActivity(QuestionActivity.class, open).setup().get().isFinishing());
        }
    }
}
