/*
 * Pairs a broadcaster id with a Bitmap, both fixed at construction. The bitmap reference is stored
 * as passed, so holders share that object.
 */
package es.quadaren.vaughanradio.events.programs;

import android.graphics.Bitmap;

public class BroadcasterAvatarEvent {

    private String mBroadcasterId;
    private Bitmap mBitmap;

    public BroadcasterAvatarEvent(String broadcasterId, Bitmap bitmap) {
        mBroadcasterId = broadcasterId;
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public String getBroadcasterId() {
        return mBroadcasterId;
    }
}
