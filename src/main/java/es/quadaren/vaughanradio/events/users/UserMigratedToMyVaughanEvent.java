/*
 * Carries a single boolean flag fixed at construction and exposed read-only through isMigrated.
 */
package es.quadaren.vaughanradio.events.users;

public class UserMigratedToMyVaughanEvent {

    private boolean migrated;

    public UserMigratedToMyVaughanEvent(boolean migrated) {
        this.migrated = migrated;
    }

    public boolean isMigrated() {
        return migrated;
    }

}
