/*
 * Carries a broadcaster id and an avatar size, both as strings set once in the constructor and
 * returned unchanged by the getters.
 */
package es.quadaren.vaughanradio.events.programs;

public class FetchBroadcasterAvatarEvent {

    // FIELDS //////////////////////////////////////////////////////////////////////////////////////
    private String mBroadcasterId;
    /**
     * The size is kept as a String and passed through as given; nothing here checks its format or
     * that it is non-null.
     */
    private String mAvatarSize;

    // LIFECYCLE ///////////////////////////////////////////////////////////////////////////////////
    public FetchBroadcasterAvatarEvent(String broadcasterId, String avatarSize) {
        mBroadcasterId = broadcasterId;
        mAvatarSize = avatarSize;
    }

    // GETTERS /////////////////////////////////////////////////////////////////////////////////////
    public String getBroadcasterId() {
        return mBroadcasterId;
    }

    public String getAvatarSize() {
        return mAvatarSize;
    }
}
