package es.quadaren.vaughanradio.data;

import android.support.annotation.Nullable;

import es.quadaren.vaughanradio.models.advertising.ExternalAdEvent;
import es.quadaren.vaughanradio.models.advertising.VaughanAdSlot;
import es.quadaren.vaughanradio.utils.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Static helpers over the default Realm for the interstitial ad events and the house ad slots.
 * Each call opens its own instance and closes it before returning, so results are detached copies.
 */
public class AdvertisingData {

    // region - EXTERNAL ADS EVENTS
    @Nullable
    public static ExternalAdEvent getExternalAdEventByName(String name) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        ExternalAdEvent externalAdEvent = realm.where(ExternalAdEvent.class).equalTo("name", name).findFirst();
        if (externalAdEvent != null) {
            externalAdEvent = realm.copyFromRealm(externalAdEvent);
        }

        realm.close();
        return externalAdEvent;
    }

    public static void saveExternalAdEvent(final ExternalAdEvent externalAdEvent) {
        DBUtils.copyToRealmOrUpdate(externalAdEvent);
    }

    /**
     * Stores the fetched events. lastStep and lastShown never come from the server, so each event
     * keeps the counters of the stored event with the same name. Stored events missing from the
     * array are kept.
     */
    public static void saveExternalAdEvents(final ExternalAdEvent[] externalAdEvents) {
        if (externalAdEvents == null || externalAdEvents.length == 0) return;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (ExternalAdEvent externalAdEvent : externalAdEvents) {
                    ExternalAdEvent storedEvent = realm.where(ExternalAdEvent.class)
                            .equalTo("name", externalAdEvent.getName())
                            .findFirst();
                    if (storedEvent != null) {
                        externalAdEvent.setLastStep(storedEvent.getLastStep());
                        externalAdEvent.setLastShown(storedEvent.getLastShown());
                    }
                    realm.copyToRealmOrUpdate(externalAdEvent);
                }
            }
        });

        realm.close();
    }

    /**
     * Called after an interstitial was shown: every event starts counting again, steps from 0 and
     * time from now.
     */
    public static void resetLastLogsOfExternalAdsEvents() {
        final long now = System.currentTimeMillis();

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (ExternalAdEvent externalAdEvent : realm.where(ExternalAdEvent.class).findAll()) {
                    externalAdEvent.setLastStep(0);
                    externalAdEvent.setLastShown(now);
                }
            }
        });

        realm.close();
    }
    // endregion

    // region - VAUGHAN ADS SLOTS
    @Nullable
    public static VaughanAdSlot getVaughanAdSlotById(String id) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        VaughanAdSlot vaughanAdSlot = realm.where(VaughanAdSlot.class).equalTo("id", id).findFirst();
        if (vaughanAdSlot != null) {
            vaughanAdSlot = realm.copyFromRealm(vaughanAdSlot);
        }

        realm.close();
        return vaughanAdSlot;
    }

    /**
     * The slot shown longest ago (never shown counts as 0), so the slots take turns. Null when no
     * slot is stored.
     */
    @Nullable
    public static VaughanAdSlot getVaughanAdSlotToShow() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        VaughanAdSlot vaughanAdSlot = null;
        RealmResults<VaughanAdSlot> vaughanAdSlots = realm.where(VaughanAdSlot.class)
                .findAllSorted("lastShown", Sort.ASCENDING);
        if (vaughanAdSlots != null && vaughanAdSlots.size() > 0) {
            vaughanAdSlot = realm.copyFromRealm(vaughanAdSlots.first());
        }

        realm.close();
        return vaughanAdSlot;
    }

    /**
     * Milliseconds since the epoch of the latest slot shown; 0 when none was shown yet.
     */
    public static long lastTimeVaughanAdWasShown() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        long lastShown = 0;
        RealmResults<VaughanAdSlot> vaughanAdSlots = realm.where(VaughanAdSlot.class)
                .findAllSorted("lastShown", Sort.DESCENDING);
        if (vaughanAdSlots != null && vaughanAdSlots.size() > 0) {
            lastShown = vaughanAdSlots.first().getLastShown();
        }

        realm.close();
        return lastShown;
    }

    public static void saveVaughanAdSlot(final VaughanAdSlot vaughanAdSlot) {
        DBUtils.copyToRealmOrUpdate(vaughanAdSlot);
    }

    /**
     * Stores the fetched slots. lastShown never comes from the server, so each slot keeps the
     * value of the stored slot with the same id. Stored slots missing from the array are kept.
     */
    public static void saveVaughanAdSlots(final VaughanAdSlot[] vaughanAdSlots) {
        if (vaughanAdSlots == null || vaughanAdSlots.length == 0) return;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (VaughanAdSlot vaughanAdSlot : vaughanAdSlots) {
                    VaughanAdSlot storedSlot = realm.where(VaughanAdSlot.class)
                            .equalTo("id", vaughanAdSlot.getId())
                            .findFirst();
                    if (storedSlot != null) {
                        vaughanAdSlot.setLastShown(storedSlot.getLastShown());
                    }
                    realm.copyToRealmOrUpdate(vaughanAdSlot);
                }
            }
        });

        realm.close();
    }
    // endregion
}
