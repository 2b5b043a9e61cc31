/*
 * Stand-in for io.realm.Sort of the Realm Java library (realm-android, the old 0.8x API), which is
 * not available here.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
