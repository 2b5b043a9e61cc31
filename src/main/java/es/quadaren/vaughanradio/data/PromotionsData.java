/*
 * Caches promotions in Realm. updatePromotions writes incoming promotions by id, and getPromotions
 * reads back the ones not flagged deleted, as detached copies in ascending priority.
 */
package es.quadaren.vaughanradio.data;

import android.support.annotation.Nullable;

import es.quadaren.vaughanradio.models.promotions.Promotion;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class PromotionsData {

    @Nullable
    public static List<Promotion> getPromotions() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        RealmResults<Promotion> promotions = realm
                .where(Promotion.class)
                .equalTo("deleted", false)
                .findAllSorted("priority", Sort.ASCENDING);

        // An empty result gives null rather than an empty list, so callers have to check for null.
        if (promotions == null || promotions.size() == 0) {
            realm.close();
            return null;
        }

        List<Promotion> promotionList = realm.copyFromRealm(promotions);

        realm.close();
        return promotionList;
    }

    public static void updatePromotions(final Promotion[] promotions) {
        if (promotions == null || promotions.length == 0) return;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Each incoming promotion replaces any stored one with the same id: the old row is
                // deleted first and the new one is written fresh. Stored promotions that are
                // absent from the array are left untouched.
                for (Promotion promotion : promotions) {
                    Promotion existingPromotion = realm
                            .where(Promotion.class)
                            .equalTo("id", promotion.getId())
                            .findFirst();

                    if (existingPromotion != null) {
                        existingPromotion.removeFromRealm();
                    }

                    realm.copyToRealmOrUpdate(promotion);
                }
            }
        });

        realm.close();
    }

}
