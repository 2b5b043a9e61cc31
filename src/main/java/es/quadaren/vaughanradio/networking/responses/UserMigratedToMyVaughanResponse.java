/*
 * Holds a single flag reporting whether the user has been migrated.
 */
package es.quadaren.vaughanradio.networking.responses;

public class UserMigratedToMyVaughanResponse {

    private boolean migrated;

    public boolean isMigrated() {
        return migrated;
    }
}
