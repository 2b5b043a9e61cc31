package es.quadaren.vaughanradio.models.settings;

import es.quadaren.vaughanradio.models.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Local only: the push subscription of this device. Every instance starts with id DB_ID, so a
 * single row is kept. A null or empty disabled list means every program is enabled.
 */
public class GcmData extends RealmObject {
    public static final int DB_ID = 1;

    @PrimaryKey
    private int id = DB_ID;
    private String token;
    private boolean active;
    private RealmList<RealmString> disabledPrograms;

    public GcmData() {
    }

    public GcmData(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public RealmList<RealmString> getDisabledPrograms() {
        return disabledPrograms;
    }

    public void setDisabledPrograms(RealmList<RealmString> disabledPrograms) {
        this.disabledPrograms = disabledPrograms;
    }
}
