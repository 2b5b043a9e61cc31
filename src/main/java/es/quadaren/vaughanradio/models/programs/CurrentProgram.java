/*
 * Realm model of the program on air, filled by Gson from JSON with @SerializedName mapping keys
 * such as "days_of_week" and "last_active_question". Beside the schedule fields it links to a
 * Broadcaster, a list of BroadcastTag and, when the JSON includes it, the last active Question.
 * The hashtag getter adds a leading "#" and stores the result back into the field.
 */
package es.quadaren.vaughanradio.models.programs;

import com.google.gson.annotations.SerializedName;

import es.quadaren.vaughanradio.models.RealmInteger;
import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.questions.Question;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CurrentProgram extends RealmObject {

    @SerializedName("_id")
    @PrimaryKey
    private String id;

    private String name;

    private RealmList<RealmString> description;

    /**
     * Each weekday is wrapped in a RealmInteger inside a RealmList, and the values are stored as
     * given.
     */
    @SerializedName("days_of_week")
    private RealmList<RealmInteger> daysOfWeek;

    /**
     * Times are kept as raw strings; nothing here parses or compares them, so starting and
     * finishing times are not checked against each other.
     */
    @SerializedName("starting_time")
    private String startingTime;

    @SerializedName("finishing_time")
    private String finishingTime;

    private String hashtag;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Plain flag set by the constructor or setter, separate from lastQuestionData; nothing here
     * keeps the two in agreement, so it can be true while lastQuestionData is null.
     */
    private boolean lastQuestion = false;
    @SerializedName("last_active_question")
    private Question lastQuestionData; // en caso de que me venga informada

    private Broadcaster broadcaster;

    /**
     * Held as a RealmList of BroadcastTag and stays null when neither the constructor nor the JSON
     * supplies it.
     */
    private RealmList<BroadcastTag> tags;

    public CurrentProgram() {
    }

    /**
     * Sets every field except lastQuestionData, which stays null until its setter or the JSON
     * fills it.
     */
    public CurrentProgram(String id, String name, RealmList<RealmString> description,
                          RealmList<RealmInteger> daysOfWeek, String startingTime,
                          String finishingTime, String hashtag, String updatedAt,
                          boolean lastQuestion, Broadcaster broadcaster, RealmList<BroadcastTag> tags) {

        this.id = id;
        this.name = name;
        this.description = description;
        this.daysOfWeek = daysOfWeek;
        this.startingTime = startingTime;
        this.finishingTime = finishingTime;
        this.hashtag = hashtag;
        this.updatedAt = updatedAt;
        this.lastQuestion = lastQuestion;
        this.broadcaster = broadcaster;
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Broadcaster getBroadcaster() {
        return broadcaster;
    }

    public void setBroadcaster(Broadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<RealmString> getDescription() {
        return description;
    }

    public void setDescription(RealmList<RealmString> description) {
        this.description = description;
    }

    public String getStartingTime() {
        return startingTime;
    }

    public void setStartingTime(String startingTime) {
        this.startingTime = startingTime;
    }

    public RealmList<RealmInteger> getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(RealmList<RealmInteger> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public String getFinishingTime() {
        return finishingTime;
    }

    public void setFinishingTime(String finishingTime) {
        this.finishingTime = finishingTime;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getHashtag() {
        // Adds "#" when the hashtag is non-empty and lacks it, and writes it back, so "morning"
        // becomes "#morning" for this and later reads; null and "" return unchanged.
        if (this.hashtag != null && this.hashtag.length() > 0 && !this.hashtag.startsWith("#")) {
            this.hashtag = "#".concat(this.hashtag);
        }
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public boolean isLastQuestion() {
        return lastQuestion;
    }

    public void setLastQuestion(boolean lastQuestion) {
        this.lastQuestion = lastQuestion;
    }

    public Question getLastQuestionData() {
        return lastQuestionData;
    }

    public void setLastQuestionData(Question lastQuestionData) {
        this.lastQuestionData = lastQuestionData;
    }

    public RealmList<BroadcastTag> getTags() {
        return tags;
    }

    public void setTags(RealmList<BroadcastTag> tags) {
        this.tags = tags;
    }
}
