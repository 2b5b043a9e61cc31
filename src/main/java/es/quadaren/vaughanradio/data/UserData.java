package es.quadaren.vaughanradio.data;

import es.quadaren.vaughanradio.models.users.AuthData;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.utils.DBUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

public class UserData {

    // region - AUTH DATA
    public static void storeAuthData(final AuthData authData) {
        if (authData == null) return;

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Clearing first keeps at most one AuthData row, including any soft-deleted one
                // left behind by clearUserInfo(false).
                realm.clear(AuthData.class);
                realm.copyToRealmOrUpdate(authData);
            }
        });

        realm.close();
    }

    /**
     * Get current auth data. First non deleted
     *
     * @return auth data if not deleted found
     */
    public static AuthData getCurrentAuthData() {
        return getCurrentAuthData(true);
    }

    /**
     * Get current auth data. First non deleted
     *
     * @param searchNonDeletedOnly - Filter search to non deleted entries only
     * @return auth data if not deleted found
     */
    public static AuthData getCurrentAuthData(boolean searchNonDeletedOnly) {

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        AuthData authData;
        RealmQuery<AuthData> query = realm.where(AuthData.class);
        // When false, a soft-deleted entry can be returned.
        if (searchNonDeletedOnly) query = query.equalTo("deleted", false);

        authData = query.findFirst();

        if (authData != null)
            authData = realm.copyFromRealm(authData);

        realm.close();

        return authData;
    }

    /**
     * Store flag "shownMyVaughanWelcome" in DB for current user
     *
     * @param shown - Value to store
     */
    public static void setShownMyVaughanWelcome(final boolean shown) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // This query has no "deleted" filter, unlike setDeviceAssigned, so the flag is
                // written to the first row even when that row is soft-deleted. The object is
                // managed inside the transaction, so the setter alone persists.
                AuthData authData = realm.where(AuthData.class).findFirst();

                if (authData != null) {
                    authData.setShownMyVaughanWelcome(shown);
                }
            }
        });

        realm.close();
    }

    public static void setDeviceAssigned(final boolean assigned) {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only a non-deleted row is updated; if there is none, the flag is silently not
                // stored.
                AuthData authData = realm.where(AuthData.class).equalTo("deleted", false).findFirst();

                if (authData != null) {
                    authData.setDeviceAssigned(assigned);
                }
            }
        });

        realm.close();
    }
    // endregion

    public static boolean isUserAuthenticated() {
        // Both a non-deleted user and non-deleted auth data must exist. Either one alone is not
        // enough.
        return getUser() != null && getCurrentAuthData() != null;
    }

    // region - USER
    /**
     * Get current user. First non deleted
     *
     * @return user if not deleted found
     */
    public static User getUser() {
        return getUser(true);
    }

    /**
     * Get current user. First non deleted
     *
     * @param searchNonDeletedOnly - Filter search to non deleted entries only
     * @return user if not deleted found
     */
    public static User getUser(boolean searchNonDeletedOnly) {

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        User user;
        RealmQuery<User> query = realm.where(User.class);
        if (searchNonDeletedOnly) query = query.equalTo("deleted", false);

        user = query.findFirst();

        if (user != null)
            user = realm.copyFromRealm(user);

        realm.close();

        return user;
    }

    public static void saveUser(final User user) {

        // The clear and the copy are two separate calls, which keeps a single User row before
        // getUser() reads the first one.
        DBUtils.clear(User.class);
        DBUtils.copyToRealmOrUpdate(user);
    }
    // endregion

    // region - CLEAR USER INFO
    public static void clearUserInfo(final boolean hardDelete) {

        Realm realm = Realm.getDefaultInstance();
        realm.refresh();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // A hard delete removes the rows. A soft delete only flags the first row of each
                // type, so getUser(false) and getCurrentAuthData(false) can still read it.
                if (hardDelete) {
                    realm.clear(AuthData.class);
                    realm.clear(User.class);

                } else {
                    User user = realm.where(User.class).findFirst();
                    if (user != null) user.setDeleted(true);

                    AuthData authData = realm.where(AuthData.class).findFirst();
                    if (authData != null) authData.setDeleted(true);
                }
            }
        });

        realm.close();
    }
    // endregion
}
