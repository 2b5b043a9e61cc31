/*
 * Checks how ProgramsData and RankingUsersData store and return server data: the programme list is
 * read in name order and filtered to those with podcasts, a save replaces the whole programme list
 * and flags the current one, only one favourites list is kept, and a saved ranking replaces the
 * old one and is ordered by score and then id. Fixtures are single-quoted JSON parsed by the app's
 * Gson instance, so they are deserialised the same way as server replies.
 */
package es.quadaren.vaughanradio.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import es.quadaren.vaughanradio.OnAirTestCase;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.RankingUsersData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.programs.FavouriteProgramsList;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.users.RankingUser;
import es.quadaren.vaughanradio.utils.GsonUtils;

/** The stored programmes and ranking as the screens read them: upserts, order and filters. */
public class StoredProgramsTest extends OnAirTestCase {

    private static <T> T json(Class<T> type, String json) {
        // Every single quote becomes a double quote, so fixtures can be written inline without
        // escaping, and no fixture value may contain an apostrophe.
        return GsonUtils.getGsonInstance().fromJson(json.replace('\'', '"'), type);
    }

    /**
     * Keeps the list order, so assertions can compare stored order as plain id strings.
     */
    private static List<String> ids(List<Program> programs) {
        List<String> ids = new ArrayList<>();
        for (Program program : programs) ids.add(program.getId());
        return ids;
    }

    @Test
    public void programsAreReadByNameAndOnlyThoseWithAFeedHavePodcasts() {
        // The main screen is opened first, and the assertions below expect exactly eight
        // programmes to be stored by then.
        openMain();
        List<String> names = new ArrayList<>();
        for (Program program : ProgramsData.getAllPrograms()) names.add(program.getName());
        List<String> sorted = new ArrayList<>(names);
        // A null comparator sorts the names in natural String order, so equality with the stored
        // order shows that getAllPrograms returns names ascending.
        sorted.sort(null);
        assertEquals(8, names.size());
        assertEquals(sorted, names);
        // Of the eight programmes, only these three come back as having podcasts, in this order.
        assertEquals(List.of("pr-despierta", "pr-negocios", "pr-manana"), ids(ProgramsData.getAllProgramsWithPodcasts()));
    }

    @Test
    public void savingProgramsReplacesThemAndFlagsTheOneOnAir() {
        ProgramsData.savePrograms(json(Program[].class, "[{'_id':'pr-a','name':'A'},{'_id':'pr-b','name':'B'}]"));
        ProgramsData.setCurrentProgram(json(CurrentProgram.class, "{'_id':'pr-c','name':'C'}"));
        // This save leaves out pr-a and renames pr-b to B2, and pr-c was made current before it
        // was in the list; the checks show a full replacement, not a merge.
        ProgramsData.savePrograms(json(Program[].class, "[{'_id':'pr-b','name':'B2'},{'_id':'pr-c','name':'C'}]"));

        List<Program> stored = ProgramsData.getAllPrograms();
        assertEquals(List.of("pr-b", "pr-c"), ids(stored));
        assertEquals("B2", stored.get(0).getName());
        // pr-b is stored but not current, while pr-c, saved after setCurrentProgram, still carries
        // the current flag.
        assertFalse(stored.get(0).isCurrent());
        assertTrue(stored.get(1).isCurrent());
    }

    @Test
    public void onlyTheLastFavouritesListIsKept() {
        ProgramsData.saveFavouritePrograms(json(FavouriteProgramsList.class, "{'_id':'u-1','favorites':['pr-a','pr-b']}"));
        // Both lists belong to u-1, and the second holds only pr-c, so after it a single id
        // remains and the first list's ids are not merged in.
        ProgramsData.saveFavouritePrograms(json(FavouriteProgramsList.class, "{'_id':'u-1','favorites':['pr-c']}"));
        FavouriteProgramsList favourites = ProgramsData.getFavouritePrograms();
        assertEquals(1, favourites.getFavouritesIds().size());
        // Each favourite id is a wrapper object whose getVal returns the programme id.
        assertEquals("pr-c", favourites.getFavouritesIds().get(0).getVal());
    }

    @Test
    public void rankingIsReplacedSortedByScoreThenIdAndMarksTheSignedInUser() {
        login();
        String me = UserData.getUser().getId();
        // u-old is only in this first save, so its absence from the result shows that a save
        // replaces the ranking.
        RankingUsersData.saveRankingUsers(json(RankingUser[].class, "[{'_id':'u-old','score':99}]"));
        RankingUsersData.saveRankingUsers(json(RankingUser[].class,
                "[{'_id':'u-x','score':10},{'_id':'" + me + "','score':30},{'_id':'u-a','score':10}]"));

        List<RankingUser> ranking = RankingUsersData.getRankingUsers();
        List<String> order = new ArrayList<>();
        // Adding "*" to the signed-in user's id puts the isMe flag into the same list as the
        // order.
        for (RankingUser user : ranking) order.add(user.getId() + (user.isMe() ? "*" : ""));
        // The signed-in user with 30 comes first; u-x and u-a tie at 10 and are ordered by id, so
        // u-a comes before u-x even though it was saved after it.
        assertEquals(List.of(me + "*", "u-a", "u-x"), order);
    }
}
