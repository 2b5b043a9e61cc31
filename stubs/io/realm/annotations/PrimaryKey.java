/*
 * Stand-in for io.realm.annotations.PrimaryKey of the Realm Java library (realm-android, the old
 * 0.8x API), which is not available here. The in-memory Realm stand-in reads it by reflection.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field that identifies a row: copyToRealmOrUpdate replaces the stored row whose field
 * holds the same value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
