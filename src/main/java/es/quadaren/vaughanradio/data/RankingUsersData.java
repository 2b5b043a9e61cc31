/*
 * Holds the leaderboard in Realm. saveRankingUsers replaces all stored ranking entries and flags
 * the signed-in user's own row, and getRankingUsers reads them back as detached copies.
 */
package es.quadaren.vaughanradio.data;

import android.support.annotation.NonNull;

import es.quadaren.vaughanradio.models.users.RankingUser;
import es.quadaren.vaughanradio.models.users.User;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RankingUsersData {

    public static void saveRankingUsers(final RankingUser[] rankingUserList) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.clear(RankingUser.class);

                // The first stored User is taken as the signed-in one; when there is none, no
                // entry gets the me flag.
                User user = realm.where(User.class).findFirst();

                for (RankingUser rankingUser : rankingUserList) {
                    if (user != null && user.getId().equals(rankingUser.getId())) {
                        rankingUser.setMe(true);
                    }
                    realm.copyToRealmOrUpdate(rankingUser);
                }
            }
        });

        realm.close();
    }

    @NonNull
    public static List<RankingUser> getRankingUsers() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        RealmResults<RankingUser> rankingUsers = realm.where(RankingUser.class).findAll();
        // Highest score comes first, and equal scores are ordered by ascending id so that ties
        // keep a stable order.
        rankingUsers.sort(new String[]{"score", "id"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING});

        List<RankingUser> result = new ArrayList<>();
        if (rankingUsers != null) {
            result = realm.copyFromRealm(rankingUsers);
        }

        realm.close();
        return result;
    }

}
