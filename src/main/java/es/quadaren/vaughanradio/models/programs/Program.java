/*
 * Realm model of a scheduled program, filled by Gson from JSON through @SerializedName keys such
 * as "starting_time" and "podcasts_rss". Next to the regular schedule it holds a delayed one
 * (times and days from the "delayed_" keys), a podcast RSS address, a linked Broadcaster and two
 * flags for current and favourite. As in CurrentProgram, the hashtag getter adds a leading "#" and
 * keeps the result.
 */
package es.quadaren.vaughanradio.models.programs;

import com.google.gson.annotations.SerializedName;

import es.quadaren.vaughanradio.models.RealmInteger;
import es.quadaren.vaughanradio.models.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Program extends RealmObject {

    @SerializedName("_id")
    @PrimaryKey
    private String id;

    private String name;

    private RealmList<RealmString> description;

    @SerializedName("days_of_week")
    private RealmList<RealmInteger> daysOfWeek;

    @SerializedName("starting_time")
    private String startingTime;

    @SerializedName("finishing_time")
    private String finishingTime;

    /**
     * The delayed schedule is stored apart from the regular one; no method here picks between
     * them, so callers decide which to use.
     */
    @SerializedName("delayed_starting_time")
    private String startingTimeDelayed;

    @SerializedName("delayed_finishing_time")
    private String finishingTimeDelayed;

    @SerializedName("delayed_days_of_week")
    private RealmList<RealmInteger> daysOfWeekDelayed;

    /**
     * Podcast feed address kept as a raw string; nothing here fetches or checks it.
     */
    @SerializedName("podcasts_rss")
    private String podcastRss;

    private String hashtag;

    private boolean isCurrent = false;

    private boolean isFavourite = false;

    /**
     * Kept as the raw JSON string, not as a Date.
     */
    @SerializedName("updated_at")
    private String updatedAt;

    private Broadcaster broadcaster;

    public Program() {
    }

    /**
     * Sets only id and name; all lists, times and the broadcaster stay null and both flags stay
     * false.
     */
    public Program(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Leaves the delayed schedule, podcastRss and isFavourite at their defaults, null or false.
     */
    public Program(String id, String name, RealmList<RealmString> description,
                   RealmList<RealmInteger> daysOfWeek, String startingTime,
                   String finishingTime, String hashtag, String updatedAt, boolean isCurrent,
                   Broadcaster broadcaster) {

        this.id = id;
        this.name = name;
        this.description = description;
        this.daysOfWeek = daysOfWeek;
        this.startingTime = startingTime;
        this.finishingTime = finishingTime;
        this.hashtag = hashtag;
        this.updatedAt = updatedAt;
        this.isCurrent = isCurrent;
        this.broadcaster = broadcaster;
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

    public RealmList<RealmInteger> getDaysOfWeekDelayed() {
        return daysOfWeekDelayed;
    }

    public void setDaysOfWeekDelayed(RealmList<RealmInteger> daysOfWeekDelayed) {
        this.daysOfWeekDelayed = daysOfWeekDelayed;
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
        // Adds "#" when the stored hashtag is non-empty and lacks it, and saves that back, so
        // "news" turns into "#news" now and on later reads; null and "" pass through.
        if (this.hashtag != null && this.hashtag.length() > 0 && !this.hashtag.startsWith("#")) {
            this.hashtag = "#".concat(this.hashtag);
        }
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    /**
     * The setter names drop the "is" of the boolean fields: setCurrent writes isCurrent, and
     * setFavourite writes isFavourite.
     */
    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public String getStartingTimeDelayed() {
        return startingTimeDelayed;
    }

    public void setStartingTimeDelayed(String startingTimeDelayed) {
        this.startingTimeDelayed = startingTimeDelayed;
    }

    public String getFinishingTimeDelayed() {
        return finishingTimeDelayed;
    }

    public void setFinishingTimeDelayed(String finishingTimeDelayed) {
        this.finishingTimeDelayed = finishingTimeDelayed;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public String getPodcastRss() {
        return podcastRss;
    }

    public void setPodcastRss(String podcastRss) {
        this.podcastRss = podcastRss;
    }
}
