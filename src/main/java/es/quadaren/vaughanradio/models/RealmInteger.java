package es.quadaren.vaughanradio.models;

import io.realm.RealmObject;

/**
 * One int inside a RealmList. GsonUtils turns a list of these into a plain JSON int array, and
 * queries such as "daysOfWeek.val" reach the value through the field name "val".
 */
public class RealmInteger extends RealmObject {

    private int val;

    public RealmInteger() {
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
