/*
 * Realm model of a question tied to a program, filled by Gson from JSON with @SerializedName
 * mapping keys such as "program_id", "before_gap" and "image_path". It carries the wording, a
 * RealmList of options, state flags (archived, active, feedback, answered, open, in deferred
 * program) and, when the JSON supplies "user_answer", the linked Answer. CurrentProgram refers to
 * it as its last active question, and QuestionWithModel pairs it with a Program and an Answer.
 */
package es.quadaren.vaughanradio.models.questions;

import com.google.gson.annotations.SerializedName;

import es.quadaren.vaughanradio.models.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Question extends RealmObject {

    @SerializedName("_id")
    @PrimaryKey
    private String id;

    /**
     * Kept as a plain int; this class gives the values no meaning.
     */
    private int type;

    /**
     * Separate from userAnswer: this string comes from the "answer" key, while the user's own
     * response lives in the linked Answer object.
     */
    private String answer;

    private String wording;

    private RealmList<RealmString> options;

    @SerializedName("before_gap")
    private String beforeGap;

    @SerializedName("after_gap")
    private String afterGap;

    @SerializedName("program_id")
    private String programId;

    private boolean archived;

    /**
     * Read from "updated_at" straight into a Date, so the JSON value must be in a format the Gson
     * instance can parse, or deserialization fails.
     */
    @SerializedName("updated_at")
    private Date timestamp;

    private boolean active;
    private int value;

    /**
     * Nested Answer from JSON; the Answer's primary key is its questionId, so Realm stores one
     * Answer per question id.
     */
    @SerializedName("user_answer")
    private Answer userAnswer;

    /**
     * Path and extension are stored as separate strings; nothing here joins them into a file name.
     */
    @SerializedName("image_path")
    private String imagePath;

    @SerializedName("image_extension")
    private String imageExtension;

    private boolean feedback;

    private boolean answered;

    private boolean open;

    /**
     * Same JSON key as the flag on Answer, but the two are stored separately and nothing here
     * keeps them in step.
     */
    @SerializedName("in_deferred_program")
    private boolean inDeferredProgram;

    public Question() {
    }

    /**
     * Sets every field except value and userAnswer, which stay 0 and null.
     */
    public Question(
            String id, int type, String answer, String wording, RealmList<RealmString> options,
            String beforeGap, String afterGap, String programId, boolean archived, Date timestamp,
            boolean active, String imagePath, String imageExtension, boolean feedback,
            boolean answered, boolean open, boolean inDeferredProgram
    ) {

        this.id = id;
        this.type = type;
        this.answer = answer;
        this.wording = wording;
        this.options = options;
        this.beforeGap = beforeGap;
        this.afterGap = afterGap;
        this.programId = programId;
        this.archived = archived;
        this.timestamp = timestamp;
        this.active = active;
        this.imagePath = imagePath;
        this.imageExtension = imageExtension;
        this.feedback = feedback;
        this.answered = answered;
        this.open = open;
        this.inDeferredProgram = inDeferredProgram;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getWording() {
        return wording;
    }

    public void setWording(String wording) {
        this.wording = wording;
    }

    public RealmList<RealmString> getOptions() {
        return options;
    }

    public void setOptions(RealmList<RealmString> options) {
        this.options = options;
    }

    public String getBeforeGap() {
        return beforeGap;
    }

    public void setBeforeGap(String beforeGap) {
        this.beforeGap = beforeGap;
    }

    public String getAfterGap() {
        return afterGap;
    }

    public void setAfterGap(String afterGap) {
        this.afterGap = afterGap;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public Answer getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(Answer userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageExtension() {
        return imageExtension;
    }

    public void setImageExtension(String imageExtension) {
        this.imageExtension = imageExtension;
    }

    public boolean isFeedback() {
        return feedback;
    }

    public void setFeedback(boolean feedback) {
        this.feedback = feedback;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isInDeferredProgram() {
        return inDeferredProgram;
    }

    public void setInDeferredProgram(boolean inDeferredProgram) {
        this.inDeferredProgram = inDeferredProgram;
    }
}
