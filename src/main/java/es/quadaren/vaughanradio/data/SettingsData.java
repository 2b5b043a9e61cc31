/*
 * Stores and reads app-wide settings, streaming info and push-notification preferences in the
 * default Realm through static methods. Each read opens the default instance and refreshes it so
 * commits made elsewhere are visible. It then copies the first matching object out with
 * copyFromRealm and closes the instance, so callers get detached objects that stay usable after
 * close. Notification writes first read a detached GcmData through getCurrentGcmData, edit that
 * copy inside executeTransaction, then write it back with copyToRealmOrUpdate. Per-program
 * notification state is a list of disabled program ids on that GcmData record.
 */
package es.quadaren.vaughanradio.data;

import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.settings.GcmData;
import es.quadaren.vaughanradio.models.settings.Settings;
import es.quadaren.vaughanradio.models.settings.Streaming;
import es.quadaren.vaughanradio.models.settings.VaughanAdsSettings;
import es.quadaren.vaughanradio.models.twitter.PromotedTweet;
import es.quadaren.vaughanradio.utils.DBUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class SettingsData {

    /**
     * Returned by getPositionInDisabledPrograms when an id is absent; real list positions start at
     * 0, so -1 can never be mistaken for a match.
     */
    private static final int INVALID_POSITION_DISABLED_PROGRAMS = -1;

    // region - SETTINGS
    public static void saveSettings(final Settings settings) {
        if (settings == null) return;

        Realm realm = Realm.getDefaultInstance();
        // refresh brings this instance up to date with commits made on other threads before the
        // transaction runs.
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Clearing the table before inserting keeps at most one Settings row, which
                // getSettings relies on when it takes findFirst.
                realm.clear(Settings.class);
                realm.clear(PromotedTweet.class); // Clear old promoted tweet
                realm.copyToRealmOrUpdate(settings);
            }
        });

        realm.close();
    }

    public static Settings getSettings() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        Settings settings = realm.where(Settings.class).findFirst();
        // copyFromRealm detaches the result so it can still be returned after the instance is
        // closed below; an empty table gives null.
        if (settings != null) settings = realm.copyFromRealm(settings);

        realm.close();

        return settings;
    }

    public static RealmList<RealmString> getBlacklist() {
        Settings settings = SettingsData.getSettings();
        // Null when no settings are stored; otherwise the list belongs to a detached copy, so
        // edits to it are not saved.
        return settings != null ? settings.getBlacklist() : null;
    }

    public static VaughanAdsSettings getVaughanAdsSettings() {
        Settings settings = SettingsData.getSettings();
        return settings != null ? settings.getAdsSettings() : null;
    }
    // endregion

    // region - STREAMING
    public static void saveStreamingInfo(Streaming streaming) {
        // Unlike saveSettings, no table is cleared first; getStreamingInfo returns whichever row
        // findFirst yields.
        DBUtils.copyToRealmOrUpdate(streaming);
    }

    public static Streaming getStreamingInfo() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        Streaming streaming = realm.where(Streaming.class).findFirst();
        if (streaming != null) streaming = realm.copyFromRealm(streaming);

        realm.close();

        return streaming;
    }
    // endregion

    private static int getPositionInDisabledPrograms(RealmList<RealmString> disabledPrograms,
                                                    String programSelected) {
        // Linear search by value that returns the index of the first match, or -1 when either
        // argument is null or nothing matches; for example, list ["a", "b"] with "b" gives 1 and
        // with "c" gives -1.
        if (disabledPrograms != null && programSelected != null) {
            for (int pos = 0; pos < disabledPrograms.size(); pos++) {
                if (disabledPrograms.get(pos).getVal().equals(programSelected)) {
                    return pos;
                }
            }
        }

        return INVALID_POSITION_DISABLED_PROGRAMS;
    }

    // region - NOTIFICATIONS
    public static void enableNotifications(final String programSelected, final String token) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        // Read as a detached copy before the transaction, so the edits below change only that copy
        // until copyToRealmOrUpdate writes it back.
        final GcmData gcmData = SettingsData.getCurrentGcmData();
        // Needed only in the branch below where no disabled list exists yet.
        final List<Program> allPrograms = ProgramsData.getAllPrograms();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                GcmData data;
                // With no stored record, a new one is built from the token; otherwise the existing
                // record keeps its disabled list and only the token changes.
                if (gcmData == null) data = new GcmData(token);
                else {
                    gcmData.setToken(token);
                    data = gcmData;
                }

                data.setActive(true);

                // A null program means enable everything: dropping the list makes every program
                // count as enabled.
                if (programSelected == null) {
                    data.setDisabledPrograms(null);
                } else {
                    RealmList<RealmString> disabledPrograms = data.getDisabledPrograms();
                    // With an existing non-empty list, enabling one program only removes its id if
                    // present and leaves the rest disabled.
                    if (disabledPrograms != null && disabledPrograms.size() > 0) {
                        int posDisabled = getPositionInDisabledPrograms(disabledPrograms, programSelected);
                        if (posDisabled != INVALID_POSITION_DISABLED_PROGRAMS) {
                            disabledPrograms.remove(posDisabled);
                        }
                    } else {
                        // With no list or an empty one, every program except the selected one
                        // becomes disabled, so only that program notifies; programs A, B, C with
                        // selection B give [A, C]. A null program list leaves it empty.
                        disabledPrograms = new RealmList<>();
                        if (allPrograms != null) {
                            for (Program program : allPrograms) {
                                if (!program.getId().equals(programSelected)) {
                                    disabledPrograms.add(new RealmString(program.getId()));
                                }
                            }
                        }
                    }
                    data.setDisabledPrograms(disabledPrograms);
                }

                realm.copyToRealmOrUpdate(data);
            }
        });

        realm.close();
    }

    /**
     * Turns notifications off globally when programSelected is null, otherwise adds that id to the
     * disabled list; the transaction writes nothing when no GcmData is stored.
     */
    public static void disableNotifications(final String programSelected) {

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        final GcmData gcmData = SettingsData.getCurrentGcmData();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (gcmData == null) return;
                else {
                    if (programSelected == null) {
                        // A global disable wipes the token and the per-program list as well as the
                        // active flag, so a later enableNotifications starts from an empty list.
                        gcmData.setToken(null);
                        gcmData.setActive(false);
                        gcmData.setDisabledPrograms(null);

                    } else {
                        RealmList<RealmString> disabledPrograms = gcmData.getDisabledPrograms();
                        if (disabledPrograms == null) {
                            // The new list is attached to the copy so that the addition below is
                            // saved with it.
                            disabledPrograms = new RealmList<>();
                            gcmData.setDisabledPrograms(disabledPrograms);
                        }
                        int posDisabled = getPositionInDisabledPrograms(disabledPrograms, programSelected);
                        // Added only when absent, so repeated calls never store duplicate ids.
                        if (posDisabled == INVALID_POSITION_DISABLED_PROGRAMS)
                            disabledPrograms.add(new RealmString(programSelected));
                    }
                }

                realm.copyToRealmOrUpdate(gcmData);
            }
        });

        realm.close();
    }

    /**
     * Same detached-read pattern as getSettings; null when no record exists, a case the enable,
     * disable and query methods all check.
     */
    public static GcmData getCurrentGcmData() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        GcmData gcmData = realm.where(GcmData.class).findFirst();
        if (gcmData != null) gcmData = realm.copyFromRealm(gcmData);

        realm.close();

        return gcmData;
    }

    /**
     * True only when a record exists, is active and has a null or empty disabled list.
     */
    public static boolean areNotificationsEnabledForAllPrograms() {
        GcmData gcmData = SettingsData.getCurrentGcmData();
        boolean enabled = false;

        if (gcmData != null && gcmData.isActive()) {
            RealmList<RealmString> disabledPrograms = gcmData.getDisabledPrograms();
            enabled = disabledPrograms == null || disabledPrograms.size() == 0;
        }
        return enabled;
    }

    /**
     * An active record enables every program whose id is not in the disabled list; a missing or
     * inactive record reports false. A null programId never matches, so it reports true whenever
     * the record is active.
     */
    public static boolean areNotificationsEnabledForProgram(String programId) {
        GcmData gcmData = SettingsData.getCurrentGcmData();
        boolean enabled = false;

        if (gcmData != null && gcmData.isActive()) {
            RealmList<RealmString> disabledPrograms = gcmData.getDisabledPrograms();
            enabled = true;

            if (disabledPrograms != null) {
                for (RealmString disabledProgram : disabledPrograms) {
                    if (disabledProgram.getVal().equals(programId)) {
                        enabled = false;
                        break;
                    }
                }
            }
        }
        return enabled;
    }
    // endregion
}
