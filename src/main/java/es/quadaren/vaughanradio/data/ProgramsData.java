/*
 * Local Realm-backed store for the radio's program schedule, the program on air, broadcasters,
 * podcasts and the favourites list. Every method opens the default Realm, works on it and closes
 * it before returning. Reads hand back detached copies made with copyFromRealm, so callers can
 * keep them after the instance is closed. Writes run inside executeTransaction, and most replace a
 * whole class of objects rather than merging into it. The stored current program sets the current
 * flag that savePrograms and getAllProgramsAndDelayedByDay put on schedule entries.
 */
package es.quadaren.vaughanradio.data;

import android.support.annotation.Nullable;

import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.programs.FavouriteProgramsList;
import es.quadaren.vaughanradio.models.programs.Podcast;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.twitter.CurrentTweets;
import es.quadaren.vaughanradio.utils.DBUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProgramsData {

    /**
     * Returns a detached copy of the first stored CurrentProgram, or null when none is stored.
     * Unlike the other readers, it does not refresh the instance first.
     */
    @Nullable
    public static CurrentProgram getCurrentProgram() {
        Realm realm = Realm.getDefaultInstance();

        CurrentProgram currentProgram = realm.where(CurrentProgram.class).findFirst();
        if (currentProgram != null) {
            currentProgram = realm.copyFromRealm(currentProgram);
        }

        realm.close();
        return currentProgram;
    }

    public static void savePrograms(final Program[] programs) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        // The current program is read through a second Realm instance before the transaction
        // starts, so the flag below compares against what was stored before this write.
        final CurrentProgram currentProgram = getCurrentProgram();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A null array leaves the stored schedule as it is. A non-null array, even an
                // empty one, first deletes every stored Program.
                if (programs == null) return;

                realm.clear(Program.class);

                for (Program program : programs) {
                    // Only entries whose id equals the current program's id are flagged. With no
                    // current program, every entry is stored as not current.
                    program.setCurrent(currentProgram != null && program.getId().equals(currentProgram.getId()));
                    realm.copyToRealmOrUpdate(program);
                }
            }
        });

        realm.close();
    }

    /**
     * Can only turn lastQuestion on and clear lastQuestionData; passing false leaves that field as
     * it was. The caller's object is changed in place and then written over the stored row with
     * the same primary key. A null program does nothing.
     */
    public static void updateQuestionInfo(final CurrentProgram program, final boolean isLastQuestion, final boolean clearLastQuestionData) {
        if (program == null) return;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (isLastQuestion) {
                    program.setLastQuestion(true);
                }

                if (clearLastQuestionData) {
                    program.setLastQuestionData(null);
                }

                realm.copyToRealmOrUpdate(program);
            }
        });

        realm.close();
    }

    /**
     * Copies every stored Program into a plain list, one element at a time, after asking Realm to
     * order them by name.
     */
    public static List<Program> getAllPrograms() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        RealmResults<Program> programs = realm.where(Program.class).findAll();
        programs.sort("name");

        List<Program> result = new ArrayList<>();

        for (Program p : programs) {
            result.add(realm.copyFromRealm(p));
        }

        realm.close();
        return result;
    }

    /**
     * Builds the schedule for one day value, matched against the val field of daysOfWeek and
     * daysOfWeekDelayed. A program listed in both yields two entries, one at its normal times and
     * one at its delayed times. The current flag needs both the id and the starting time to match,
     * so only the slot matching the current program's start is marked.
     */
    public static List<Program> getAllProgramsAndDelayedByDay(int day) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();
        List<Program> programs = new ArrayList<>();
        CurrentProgram currentProgram = getCurrentProgram();

        for (Program p : realm.where(Program.class).equalTo("daysOfWeek.val", day).findAll()) {
            Program program = realm.copyFromRealm(p);
            program.setCurrent(currentProgram != null && program.getId().equals(currentProgram.getId()) && program.getStartingTime().equals(currentProgram.getStartingTime()));
            programs.add(program);
        }

        for (Program p : realm.where(Program.class).equalTo("daysOfWeekDelayed.val", day).findAll()) {
            // Delayed days with no delayed starting time are skipped, since their entry would have
            // no time to show or sort by.
            if (p.getStartingTimeDelayed() == null) continue;

            Program program = realm.copyFromRealm(p);
            // The delayed times are copied onto the detached copy's normal time fields, so callers
            // and the sort below read one pair of fields for both kinds of entry.
            program.setStartingTime(program.getStartingTimeDelayed());
            program.setFinishingTime(program.getFinishingTimeDelayed());
            program.setCurrent(currentProgram != null && program.getId().equals(currentProgram.getId()) && program.getStartingTime().equals(currentProgram.getStartingTime()));
            programs.add(program);
        }

        realm.close();

        // Sort programs by starting time, since now they can be sorted by delayed programs
        Collections.sort(programs, new Comparator<Program>() {
            @Override
            public int compare(Program a, Program b) {
                return a.getStartingTime().compareTo(b.getStartingTime());
            }
        });

        return programs;
    }

    /**
     * Returns detached copies of the programs whose podcastRss is neither null nor empty.
     */
    public static List<Program> getAllProgramsWithPodcasts() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        RealmResults<Program> programs = realm.where(Program.class).notEqualTo("podcastRss", "").isNotNull("podcastRss").findAll();
        programs.sort("name");

        List<Program> result = new ArrayList<>();

        for (Program p : programs) {
            result.add(realm.copyFromRealm(p));
        }

        realm.close();
        return result;
    }

    @Nullable
    public static Program getProgramById(String id) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        Program program = realm.where(Program.class).equalTo("id", id).findFirst();
        if (program != null) {
            program = realm.copyFromRealm(program);
        }

        realm.close();
        return program;
    }

    /**
     * The old CurrentProgram rows are removed by a separate DBUtils call ahead of this
     * transaction, so the clear and the write happen as two steps.
     */
    public static void setCurrentProgram(final CurrentProgram program) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        DBUtils.clear(CurrentProgram.class);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(program);
            }
        });

        realm.close();
    }

    /**
     * Ends the on-air state by deleting the current tweets and the current program together in one
     * transaction.
     */
    public static void finishCurrentProgram() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.clear(CurrentTweets.class);
                realm.clear(CurrentProgram.class);
            }
        });

        realm.close();
    }

    @Nullable
    public static Broadcaster getBroadcasterById(String id) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        Broadcaster broadcaster = realm.where(Broadcaster.class).equalTo("id", id).findFirst();
        if (broadcaster != null) {
            broadcaster = realm.copyFromRealm(broadcaster);
        }

        realm.close();
        return broadcaster;
    }

    public static void savePodcasts(Podcast podcasts) {
        DBUtils.copyToRealmOrUpdate(podcasts);
    }

    @Nullable
    public static Podcast getPodcastByProgramId(String programId) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        // The podcast is looked up by its programId field, so only the first match for a program
        // is returned.
        Podcast podcast = realm.where(Podcast.class).equalTo("programId", programId).findFirst();
        if (podcast != null) {
            podcast = realm.copyFromRealm(podcast);
        }

        realm.close();
        return podcast;
    }

    /**
     * Keeps a single FavouriteProgramsList: any stored list is deleted in the same transaction
     * that writes the new one, which is why getFavouritePrograms can simply take the first row.
     */
    public static void saveFavouritePrograms(final FavouriteProgramsList favouritePrograms) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.clear(FavouriteProgramsList.class);
                realm.copyToRealmOrUpdate(favouritePrograms);
            }
        });

        realm.close();
    }

    @Nullable
    public static FavouriteProgramsList getFavouritePrograms() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        FavouriteProgramsList favouriteProgramsList = realm.where(FavouriteProgramsList.class).findFirst();
        if (favouriteProgramsList != null) {
            favouriteProgramsList = realm.copyFromRealm(favouriteProgramsList);
        }

        realm.close();
        return favouriteProgramsList;
    }

    public static void deleteFavouritePrograms() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.clear(FavouriteProgramsList.class);
            }
        });

        realm.close();
    }

}
