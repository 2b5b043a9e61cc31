package es.quadaren.vaughanradio.models;

import io.realm.RealmObject;

/**
 * One string inside a RealmList. GsonUtils turns a list of these into a plain JSON string array,
 * and queries reach the value through the field name "val".
 */
public class RealmString extends RealmObject {

    private String val;

    public RealmString() {
    }

    public RealmString(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }
}
