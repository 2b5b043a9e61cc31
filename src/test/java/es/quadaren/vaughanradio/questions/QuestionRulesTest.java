/*
 * Unit checks of QuestionsUtils and QuestionsData. An answer is right when it matches ignoring
 * case, and never when the question has no expected answer. Saving the history replaces programme
 * questions, keeps feedback questions, skips questions of unknown programmes and drops answers
 * more than ten days old. Feedback updates remove answered or closed entries and keep ones left
 * out of the update. The open question is the newest active one of the programme on air until it
 * is answered, and the history icon shows right or wrong only once the question is closed.
 */
package es.quadaren.vaughanradio.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.RadioTestCase;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.questions.Answer;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.models.questions.QuestionWithModel;
import es.quadaren.vaughanradio.utils.GsonUtils;
import es.quadaren.vaughanradio.utils.QuestionsUtils;

/** The question rules: right or wrong, the stored history, feedback updates, the open question. */
public class QuestionRulesTest extends RadioTestCase {

    /** JSON as the server sends it, written with single quotes. */
    static <T> T json(Class<T> type, String json) {
        return GsonUtils.getGsonInstance().fromJson(json.replace('\'', '"'), type);
    }

    private static String daysAgo(int days) {
        // The time is cut to milliseconds, so the ISO string has at most three fractional digits.
        return Instant.now().minus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString();
    }

    private static void storePrograms(String... ids) {
        // Builds a JSON array with one programme per id, each named after its id; a comma goes
        // before every entry except the first, which is detected by the builder holding only "[".
        StringBuilder programs = new StringBuilder("[");
        for (String id : ids) {
            programs.append(programs.length() > 1 ? "," : "").append("{'_id':'").append(id).append("','name':'").append(id).append("'}");
        }
        ProgramsData.savePrograms(json(Program[].class, programs + "]"));
    }

    @Test
    public void answerIsRightIgnoringCaseAndNeverWithoutAnExpectedAnswer() {
        Question question = json(Question.class, "{'_id':'q','answer':'Alarm Clock'}");
        assertTrue(QuestionsUtils.isUserAnswerOk(question, new Answer("q", "alarm clock", false)));
        // A prefix such as "alarm" is not accepted, so the whole answer must match.
        assertFalse(QuestionsUtils.isUserAnswerOk(question, new Answer("q", "alarm", false)));
        // With no answer field, even an answer that would match is not right.
        assertFalse(QuestionsUtils.isUserAnswerOk(json(Question.class, "{'_id':'q'}"), new Answer("q", "alarm", false)));
    }

    @Test
    public void historyReplacesProgrammeQuestionsKeepsFeedbackAndPurgesAnswersOlderThanTenDays() {
        storePrograms("pr-a");
        QuestionsData.updateFeedbackQuestions(json(Question[].class, "[{'_id':'fb','feedback':true,'open':true}]"));
        // q-old has an 11-day-old answer, q-new a 1-day-old one, and q-orphan points to a
        // programme that is not stored.
        QuestionsData.saveQuestionsWithAnswers(json(Question[].class, "["
                + "{'_id':'q-old','program_id':'pr-a','updated_at':'" + daysAgo(12) + "',"
                + " 'user_answer':{'question':'q-old','answer':'a','timestamp':'" + daysAgo(11) + "'}},"
                + "{'_id':'q-new','program_id':'pr-a','updated_at':'" + daysAgo(2) + "',"
                + " 'user_answer':{'question':'q-new','answer':'b','timestamp':'" + daysAgo(1) + "'}},"
                + "{'_id':'q-orphan','program_id':'pr-unknown'}]"));
        // After the first save the old answer is still present, and the orphan question is not
        // stored at all.
        assertNotNull(QuestionsData.getAnswerByQuestion("q-old"));
        assertNull(QuestionsData.getQuestion("q-orphan"));

        // The second save holds only q-new, without a user_answer, yet the history keeps its
        // earlier answer "b" while q-old and its answer are gone.
        QuestionsData.saveQuestionsWithAnswers(json(Question[].class, "[{'_id':'q-new','program_id':'pr-a','updated_at':'" + daysAgo(2) + "'}]"));
        List<QuestionWithModel> history = QuestionsData.getLatestQuestionsWithModel();
        assertEquals(1, history.size());
        assertEquals("b", history.get(0).getAnswer().getAnswer());
        assertNull(QuestionsData.getAnswerByQuestion("q-old"));
        // The feedback question saved before the history is still counted.
        assertEquals(1, QuestionsData.getFeedbackQuestionsCount());
    }

    @Test
    public void feedbackUpdateKeepsOnlyOpenUnansweredOnesAndLeavesAbsentOnes() {
        QuestionsData.updateFeedbackQuestions(json(Question[].class, "["
                + "{'_id':'fb-1','feedback':true,'open':true},{'_id':'fb-2','feedback':true,'open':true},"
                + "{'_id':'fb-3','feedback':true,'open':true},{'_id':'q','open':true}]"));
        // q has no feedback flag, so the feedback update stores only the three feedback entries.
        assertEquals(3, QuestionsData.getFeedbackQuestionsCount());
        assertNull(QuestionsData.getQuestion("q"));

        // fb-1, now answered, and fb-2, now closed, are removed; fb-3 is left out of this update
        // and stays, leaving one.
        QuestionsData.updateFeedbackQuestions(json(Question[].class, "["
                + "{'_id':'fb-1','feedback':true,'open':true,'answered':true},{'_id':'fb-2','feedback':true,'open':false}]"));
        assertEquals(1, QuestionsData.getFeedbackQuestionsCount());
        assertNotNull(QuestionsData.getQuestion("fb-3"));
    }

    @Test
    public void openQuestionIsTheNewestOfTheProgrammeOnAirUntilAnswered() {
        storePrograms("pr-a", "pr-b");
        // pr-a is on air, so q-b of pr-b is passed over even though it is the newest.
        ProgramsData.setCurrentProgram(json(CurrentProgram.class, "{'_id':'pr-a','starting_time':'10:00','finishing_time':'13:00'}"));
        QuestionsData.saveQuestionsWithAnswers(json(Question[].class, "["
                + "{'_id':'q-1','program_id':'pr-a','active':true,'updated_at':'" + daysAgo(2) + "'},"
                + "{'_id':'q-2','program_id':'pr-a','active':true,'updated_at':'" + daysAgo(1) + "'},"
                + "{'_id':'q-b','program_id':'pr-b','active':true,'updated_at':'" + daysAgo(0) + "'}]"));
        // Of pr-a's active questions, q-2 (1 day old) is newer than q-1 (2 days old).
        assertEquals("q-2", QuestionsData.getActiveQuestion(true).getId());

        QuestionsData.storeAnswerData("q-2", "x");
        // Once q-2 is answered, passing true excludes it and no question is returned, while false
        // still returns it.
        assertNull(QuestionsData.getActiveQuestion(true));
        assertEquals("q-2", QuestionsData.getActiveQuestion(false).getId());

        // Closing: the answered question stays, closed; the unanswered one goes.
        QuestionsData.disableQuestionById("q-2");
        QuestionsData.disableQuestionById("q-1");
        assertFalse(QuestionsData.getQuestion("q-2").isActive());
        assertNull(QuestionsData.getQuestion("q-1"));
    }

    @Test
    public void historyIconTellsRightOrWrongOnlyOnceTheQuestionIsClosed() {
        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        Question open = json(Question.class, "{'_id':'q','answer':'sack','active':true}");
        Question closed = json(Question.class, "{'_id':'q','answer':'sack','active':false}");
        Answer right = new Answer("q", "sack", false);
        Answer wrong = new Answer("q", "bed", false);

        // Open with no answer, open with an answer, then closed and right or wrong: the icon shows
        // a result only in the two closed cases.
        assertEquals(R.drawable.ic_question_open, iconFor(icon, open, null));
        assertEquals(R.drawable.ic_question_answered, iconFor(icon, open, right));
        assertEquals(R.drawable.ic_question_correct, iconFor(icon, closed, right));
        assertEquals(R.drawable.ic_question_wrong, iconFor(icon, closed, wrong));
    }

    private static int iconFor(ImageView icon, Question question, Answer answer) {
        // Robolectric records which resource the drawable was created from, so the result can be
        // compared with R.drawable ids.
        QuestionsUtils.setQuestionImage(icon, question, answer);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
