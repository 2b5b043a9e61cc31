// Stand-in for Google Tag Manager's com.google.android.gms.tagmanager.TagManager (Play services):
// one DataLayer per process that keeps what is pushed; dispatch sends nothing.
package com.google.android.gms.tagmanager;

import android.content.Context;

/**
 * The entry point to Google Tag Manager.
 */
public class TagManager {

    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();

    private TagManager() { }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    /**
     * There is no server to dispatch the hits to; they stay in the DataLayer.
     */
    public void dispatch() {
    }
}
