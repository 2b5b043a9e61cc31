/*
 * Realm model of the user's answer to a question, keyed by the question's id (JSON key
 * "question"), so Realm holds at most one stored answer per question id. Answers built with the
 * three-argument constructor start with the modal not yet shown and are stamped with the current
 * UTC time.
 */
package es.quadaren.vaughanradio.models.questions;

import com.google.gson.annotations.SerializedName;

import es.quadaren.vaughanradio.utils.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Answer extends RealmObject {

    @SerializedName("question")
    @PrimaryKey
    private String questionId; // Relación con Question

    private String answer;

    // Si ya se ha mostrado el Modal
    private boolean modalShown;

    private Date timestamp;

    @SerializedName("in_deferred_program")
    private boolean inDeferredProgram;

    /**
     * The no-arg path, which Gson and Realm call when they build instances, marks the modal as
     * already shown and leaves timestamp null.
     */
    public Answer() {
        this.modalShown = true;
        this.inDeferredProgram = false;
    }

    /**
     * Stamps timestamp from DateUtils.getUtcNow() at construction and sets modalShown to false, so
     * the modal counts as not yet shown.
     */
    public Answer(String questionId, String answer, boolean inDeferredProgram) {
        this.questionId = questionId;
        this.answer = answer;
        this.inDeferredProgram = inDeferredProgram;
        this.modalShown = false;
        this.timestamp = DateUtils.getUtcNow();
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isModalShown() {
        return modalShown;
    }

    public void setModalShown(boolean modalShown) {
        this.modalShown = modalShown;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isInDeferredProgram() {
        return inDeferredProgram;
    }

    public void setInDeferredProgram(boolean inDeferredProgram) {
        this.inDeferredProgram = inDeferredProgram;
    }
}
