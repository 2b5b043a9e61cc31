/*
 * Stores live questions, feedback questions and the user's answers in Realm. Non-feedback
 * questions are replaced wholesale by saveQuestionsWithAnswers and are kept only when their
 * program is already stored, so programs must be saved first. Feedback questions are merged one by
 * one by updateFeedbackQuestions. Answers are kept separately, keyed by questionId, and are pruned
 * once older than ten days whenever questions or answers are saved. Readers refresh the default
 * Realm, return detached copies, often pairing each question with its Program and Answer in a
 * QuestionWithModel, and close the instance.
 */
package es.quadaren.vaughanradio.data;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.questions.Answer;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.models.questions.QuestionWithModel;
import es.quadaren.vaughanradio.utils.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class QuestionsData {

    /**
     * Negative because it is added to the current date: calendar.add with -10 moves the cut-off
     * ten days into the past, and answers timestamped before it are deleted.
     */
    private static final int NUMBER_OF_DAYS_TO_DELETE_STORED_ANSWERS = -10;

    /**
     * Returns the newest active question, by descending timestamp, for the program on air. It
     * returns null when there is no current program or no such question. With ignoreAnswered set,
     * an answered newest question also gives null; older unanswered questions are not tried.
     */
    @Nullable
    public static Question getActiveQuestion(boolean ignoreAnswered) {
        CurrentProgram currentProgram = ProgramsData.getCurrentProgram();
        if (currentProgram == null) return null;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        RealmResults<Question> questions = realm
                .where(Question.class)
                .equalTo("active", true)
                .equalTo("programId", currentProgram.getId())
                .findAllSorted("timestamp", Sort.DESCENDING);

        if (questions == null || questions.size() == 0) {
            realm.close();
            return null;
        }

        Question rawQuestion = questions.first();
        Question resultQuestion = null;

        if (rawQuestion == null) {
            realm.close();
            return null;
        }

        if (ignoreAnswered) {
            Answer answer = realm
                    .where(Answer.class)
                    .equalTo("questionId", rawQuestion.getId())
                    .findFirst();

            if (answer == null) {
                resultQuestion = realm.copyFromRealm(rawQuestion);
            }
        } else {
            resultQuestion = realm.copyFromRealm(rawQuestion);
        }

        realm.close();

        return resultQuestion;
    }

    @Nullable
    public static Question getQuestion(String id) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        Question question = realm.where(Question.class).equalTo("id", id).findFirst();

        if (question != null) {
            question = realm.copyFromRealm(question);
        }

        realm.close();
        return question;
    }

    /**
     * The answer lookup runs on its own Realm instance before the transaction and decides which
     * branch below is taken. An id with no stored question does nothing.
     */
    public static void disableQuestionById(final String questionId) {
        if (questionId == null) return;

        final Answer answer = getAnswerByQuestion(questionId);

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Question question = realm.where(Question.class).equalTo("id", questionId).findFirst();
                if (question == null) return;

                // Answered questions are kept but disabled; unanswered ones are removed
                if (answer == null) {
                    question.removeFromRealm();
                } else {
                    question.setActive(false);
                    realm.copyToRealmOrUpdate(question);
                }
            }
        });

        realm.close();
    }

    /**
     * Lists every non-feedback question, newest first, each with its stored Program and its Answer
     * if there is one. When no such question is stored, the list comes back empty rather than
     * null.
     */
    @Nullable
    public static List<QuestionWithModel> getLatestQuestionsWithModel() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        List<Question> rawQuestionList = realm
                .copyFromRealm(realm
                        .where(Question.class)
                        .equalTo("feedback", false)
                        .findAllSorted("timestamp", Sort.DESCENDING));

        if (rawQuestionList == null) {
            realm.close();
            return null;
        }

        List<QuestionWithModel> result = new ArrayList<>();

        for (Question question : rawQuestionList) {
            // Both lookups use the ids of the detached question while the Realm is still open, and
            // any match is copied before the instance closes.
            Program program = realm.where(Program.class).equalTo("id", question.getProgramId()).findFirst();
            Answer answered = realm.where(Answer.class).equalTo("questionId", question.getId()).findFirst();

            // The program should be a saved program.
            // If it's not, don't show the question
            if (program == null) {
                continue;
            }

            program = realm.copyFromRealm(program);
            if (answered != null) {
                answered = realm.copyFromRealm(answered);
            }

            result.add(new QuestionWithModel(question, program, answered));
        }

        realm.close();

        return result;
    }

    public static void saveQuestionsWithAnswers(final Question[] questions) {
        if (questions == null) return;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        // The cut-off is taken in UTC, so a save at time T deletes answers stamped earlier than T
        // minus 240 hours.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.add(Calendar.DATE, NUMBER_OF_DAYS_TO_DELETE_STORED_ANSWERS);
        final Date someTimeAgo = calendar.getTime();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Remove all the previous saved non-feedback questions
                realm.where(Question.class).equalTo("feedback", false).findAll().clear();

                // Remove the answers older than 10 days
                realm.where(Answer.class).lessThan("timestamp", someTimeAgo).findAll().clear();

                // Because questions without a stored Program are skipped here, calling this before
                // the schedule has been saved stores no question at all.
                for (Question q : questions) {
                    // If question is from a program that has not been saved, do not show the question
                    if (q.getProgramId() == null || realm.where(Program.class).equalTo("id", q.getProgramId()).count() == 0) {
                        continue;
                    }

                    // Check if the question is answered, then save the answer into the database if
                    // it's not saved yet
                    if (q.getUserAnswer() != null) {
                        // An Answer that is already stored for the question takes precedence: the
                        // incoming user answer is taken off the question so that it is not written
                        // along with it.
                        long saved = realm
                                .where(Answer.class)
                                .equalTo("questionId", q.getUserAnswer().getQuestionId())
                                .count();

                        if (saved > 0) {
                            q.setUserAnswer(null);
                        }
                    }

                    realm.copyToRealmOrUpdate(q);
                }
            }
        });

        realm.close();
    }

    /**
     * Merges feedback questions one by one. Non-feedback items in the array are ignored, and
     * stored feedback questions missing from the array stay as they are.
     */
    public static void updateFeedbackQuestions(final Question[] questions) {
        if (questions == null || questions.length == 0) return;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Question question : questions) {
                    if (question.isFeedback()) {
                        Question existingQuestion = realm.where(Question.class).equalTo("id", question.getId()).findFirst();
                        // A feedback question is kept only while it is open and unanswered; for
                        // example, an open but answered question is deleted if stored and is not
                        // written again.
                        boolean shouldUseQuestion = !question.isAnswered() && question.isOpen();

                        // Remove the question if we shouldn't use it
                        if (existingQuestion != null && !shouldUseQuestion) {
                            existingQuestion.removeFromRealm();
                        }

                        if (shouldUseQuestion) {
                            realm.copyToRealmOrUpdate(question);
                        }
                    }
                }
            }
        });

        realm.close();
    }

    public static int getFeedbackQuestionsCount() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        RealmResults<Question> questions = realm.where(Question.class).equalTo("feedback", true).findAll();
        int count = questions != null ? questions.size() : 0;

        realm.close();
        return count;
    }

    /**
     * Unlike the non-feedback listing, every feedback question is returned, newest first. Its
     * Program is null when programId is empty or names no stored program, and an empty store gives
     * null.
     */
    @Nullable
    public static List<QuestionWithModel> getFeedbackQuestionsWithModel() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        RealmResults<Question> rawQuestionList = realm
                .where(Question.class)
                .equalTo("feedback", true)
                .findAllSorted("timestamp", Sort.DESCENDING);

        if (rawQuestionList == null || rawQuestionList.size() == 0) {
            realm.close();
            return null;
        }

        List<Question> questionList = realm.copyFromRealm(rawQuestionList);
        List<QuestionWithModel> result = new ArrayList<>();

        Program program;
        for (Question question : questionList) {
            program = null;
            if (!TextUtils.isEmpty(question.getProgramId())) {
                program = realm.where(Program.class).equalTo("id", question.getProgramId()).findFirst();

                if (program != null) {
                    program = realm.copyFromRealm(program);
                }
            }

            result.add(new QuestionWithModel(question, program));
        }

        realm.close();

        return result;
    }

    /**
     * Deletes every stored feedback question; the early return only skips the clear when there is
     * nothing to delete.
     */
    public static void clearFeedbackQuestions() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Question> feedbackQuestions = realm.where(Question.class).equalTo("feedback", true).findAll();

                if (feedbackQuestions == null || feedbackQuestions.size() <= 0) return;

                feedbackQuestions.clear();
            }
        });

        realm.close();
    }

    /**
     * Records the user's answer only when the question is stored, copying its isInDeferredProgram
     * flag into the new Answer. The ten-day prune runs first either way.
     */
    public static void storeAnswerData(final String questionId, final String answer) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.add(Calendar.DATE, NUMBER_OF_DAYS_TO_DELETE_STORED_ANSWERS);
        final Date someTimeAgo = calendar.getTime();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Remove the answers older than 10 days
                realm.where(Answer.class).lessThan("timestamp", someTimeAgo).findAll().clear();

                Question question = realm.where(Question.class).equalTo("id", questionId).findFirst();
                if (question != null) {
                    realm.copyToRealmOrUpdate(new Answer(questionId, answer, question.isInDeferredProgram()));
                }
            }
        });

        realm.close();
    }

    /**
     * Sets modalShown on the caller's own Answer object and writes it back, so the flag also
     * changes on the instance the caller holds.
     */
    public static void setAnswerShown(final Answer answer) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                answer.setModalShown(true);
                realm.copyToRealmOrUpdate(answer);
            }
        });

        realm.close();
    }

    /**
     * Removes every stored Answer, whatever its age.
     */
    public static void clearAnswerData() {
        DBUtils.clear(Answer.class);
    }

    /**
     * A null id gives null without opening Realm. Otherwise it returns a detached copy of the
     * first Answer for that question, or null.
     */
    @Nullable
    public static Answer getAnswerByQuestion(String questionId) {
        if (questionId == null) return null;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        Answer answer = realm.where(Answer.class).equalTo("questionId", questionId).findFirst();
        if (answer != null) {
            answer = realm.copyFromRealm(answer);
        }

        realm.close();
        return answer;
    }

}
