/*
 * Carries a program id, a group id and a tweet-refresh flag, all set at construction with no
 * validation and exposed read-only.
 */
package es.quadaren.vaughanradio.events.programs;

public class CurrentProgramChangeEvent {

    /**
     * The ID of the current program
     */
    private String mProgramId;
    /**
     * The ID of the current group
     */
    private String mGroupId;
    private boolean mRefreshingTweets;

    public CurrentProgramChangeEvent(String programId, String groupId){
        this.mProgramId = programId;
        this.mGroupId = groupId;
        // The two-argument constructor defaults the refresh flag to true, so callers must use the
        // three-argument form to turn it off.
        this.mRefreshingTweets = true;
    }

    public CurrentProgramChangeEvent(String programId, String groupId, boolean refreshingTweets){
        this.mProgramId = programId;
        this.mGroupId = groupId;
        this.mRefreshingTweets = refreshingTweets;
    }

    public String getProgramId() {
        return mProgramId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public boolean refreshingTweets() {
        return mRefreshingTweets;
    }
}
