/*
 * Backs the Answer model with a row in a Realm table named "class_Answer": every getter and setter
 * first calls realm.checkIfValid() and then reads or writes the column whose index is held in
 * AnswerColumnInfo. Static helpers create that table with questionId as a string primary key, and
 * check that an existing table has the expected five columns, types, nullability and index. They
 * also build managed objects from a JSONObject, a JsonReader stream or a plain Answer, and turn a
 * managed object back into a plain one. copyOrUpdate chooses between update, which overwrites an
 * existing row found by key, and copy, which creates a new row. The constructor takes an already
 * built column-info object, such as the one validateTable returns, because every accessor reads
 * its indices.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import es.quadaren.vaughanradio.models.questions.Answer;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerRealmProxy extends es.quadaren.vaughanradio.models.questions.Answer
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the five Answer fields, looked up once by name so that the
     * accessors below index the row directly.
     */
    static final class AnswerColumnInfo extends ColumnInfo {

        public final long questionIdIndex;
        public final long answerIndex;
        public final long modalShownIndex;
        public final long timestampIndex;
        public final long inDeferredProgramIndex;

        /**
         * Each index comes from getValidColumnIndex, called with the file path, the class name
         * "Answer" and the field name. The same values also go into a name-to-index map passed to
         * setIndicesMap, so an index can be found by field name as well.
         */
        AnswerColumnInfo(String path, Table table) {
            // Initial capacity 5 matches the five fields stored below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.questionIdIndex = getValidColumnIndex(path, table, "Answer", "questionId");
            indicesMap.put("questionId", this.questionIdIndex);
            this.answerIndex = getValidColumnIndex(path, table, "Answer", "answer");
            indicesMap.put("answer", this.answerIndex);
            this.modalShownIndex = getValidColumnIndex(path, table, "Answer", "modalShown");
            indicesMap.put("modalShown", this.modalShownIndex);
            this.timestampIndex = getValidColumnIndex(path, table, "Answer", "timestamp");
            indicesMap.put("timestamp", this.timestampIndex);
            this.inDeferredProgramIndex = getValidColumnIndex(path, table, "Answer", "inDeferredProgram");
            indicesMap.put("inDeferredProgram", this.inDeferredProgramIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the ColumnInfo given to the constructor; passing any other ColumnInfo subclass
     * fails there with ClassCastException.
     */
    private final AnswerColumnInfo columnInfo;
    /**
     * Field names in the same order initTable adds the columns. The list is wrapped as
     * unmodifiable once in the static block, so callers of getFieldNames share it but cannot
     * change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("questionId");
        fieldNames.add("answer");
        fieldNames.add("modalShown");
        fieldNames.add("timestamp");
        fieldNames.add("inDeferredProgram");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    AnswerRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AnswerColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getQuestionId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.questionIdIndex);
    }

    @Override
    public void setQuestionId(String value) {
        // questionId is the primary key and initTable makes its column non-nullable, so null is
        // rejected here before it reaches the row.
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field questionId to null.");
        }
        row.setString(columnInfo.questionIdIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getAnswer() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.answerIndex);
    }

    @Override
    public void setAnswer(String value) {
        realm.checkIfValid();
        // The answer column is nullable, so null is written as a null cell rather than through
        // setString.
        if (value == null) {
            row.setNull(columnInfo.answerIndex);
        } else {
            row.setString(columnInfo.answerIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isModalShown() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.modalShownIndex);
    }

    @Override
    public void setModalShown(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.modalShownIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date getTimestamp() {
        realm.checkIfValid();
        // The timestamp column is nullable; checking isNull first makes a null cell come back as
        // null instead of being read as a date.
        if (row.isNull(columnInfo.timestampIndex)) return null;
        return (java.util.Date) row.getDate(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(java.util.Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.timestampIndex);
        } else {
            row.setDate(columnInfo.timestampIndex, (java.util.Date) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isInDeferredProgram() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.inDeferredProgramIndex);
    }

    @Override
    public void setInDeferredProgram(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.inDeferredProgramIndex, (boolean) value);
    }

    /**
     * Creates and configures the table only when it does not exist yet. An existing table is
     * returned as is, without checking its columns; validateTable does that. On a new table the
     * add order fixes the column indices 0 to 4 in FIELD_NAMES order.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Answer")) {
            Table table = transaction.getTable("class_Answer");
            table.addColumn(RealmFieldType.STRING, "questionId", false);
            table.addColumn(RealmFieldType.STRING, "answer", true);
            table.addColumn(RealmFieldType.BOOLEAN, "modalShown", false);
            table.addColumn(RealmFieldType.DATE, "timestamp", true);
            table.addColumn(RealmFieldType.BOOLEAN, "inDeferredProgram", false);
            // The search index is added to questionId before it is made the primary key; the
            // column was added above as a non-nullable string.
            table.addSearchIndex(table.getColumnIndex("questionId"));
            table.setPrimaryKey("questionId");
            return table;
        }
        return transaction.getTable("class_Answer");
    }

    /**
     * Checks the table in this order: it exists, it has exactly 5 columns, and then each field is
     * present with the right type and nullability. For questionId it also checks the primary key
     * and search index. The first mismatch throws RealmMigrationNeededException carrying the file
     * path; if all checks pass, the resolved column indices are returned.
     */
    public static AnswerColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Answer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Answer class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Answer");
        // A table with an extra sixth column fails here even when all five expected fields are
        // correct.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps column name to type for indices 0 to 4; the count check above guarantees that
        // exactly these indices exist.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below read its indices.
        final AnswerColumnInfo columnInfo = new AnswerColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("questionId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'questionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("questionId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'questionId' in existing Realm file.");
        }
        // The key column must be non-nullable. Nullability checks follow the Java types: answer
        // and timestamp columns must be nullable, and the two boolean columns must not be.
        if (table.isColumnNullable(columnInfo.questionIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'questionId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'questionId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("questionId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'questionId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("questionId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'questionId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("answer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'answer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("answer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'answer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.answerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'answer' is required. Either set @Required to field 'answer' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("modalShown")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'modalShown' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modalShown") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'modalShown' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.modalShownIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'modalShown' does support null values in the existing Realm file. Use corresponding boxed type for field 'modalShown' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'timestamp' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.timestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timestamp' is required. Either set @Required to field 'timestamp' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("inDeferredProgram")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inDeferredProgram' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inDeferredProgram") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'inDeferredProgram' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.inDeferredProgramIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inDeferredProgram' does support null values in the existing Realm file. Use corresponding boxed type for field 'inDeferredProgram' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null questionId, it looks up the row with that key and wraps it
     * in a new proxy. Otherwise it creates a row, keyed by the JSON questionId when that key is
     * present. Then each field present in the JSON is written; fields absent from the JSON keep
     * their current values. Example: {"questionId":"q1","modalShown":true} with update true and an
     * existing q1 row wraps that row, writes "q1" again and sets modalShown to true, leaving
     * answer, timestamp and inDeferredProgram unchanged.
     */
    public static Answer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        es.quadaren.vaughanradio.models.questions.Answer obj = null;
        if (update) {
            Table table = realm.getTable(es.quadaren.vaughanradio.models.questions.Answer.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("questionId")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("questionId"));
                // findFirstString returns -1 when no row has this key; obj stays null and the
                // creation branch below runs.
                if (rowIndex != -1L) {
                    obj = new io.realm.AnswerRealmProxy(realm.schema.getColumnInfo(es.quadaren.vaughanradio.models.questions.Answer.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("questionId")) {
                if (json.isNull("questionId")) {
                    obj = realm.createObject(es.quadaren.vaughanradio.models.questions.Answer.class, null);
                } else {
                    obj = realm.createObject(es.quadaren.vaughanradio.models.questions.Answer.class, json.getString("questionId"));
                }
            } else {
                obj = realm.createObject(es.quadaren.vaughanradio.models.questions.Answer.class);
            }
        }
        // The key is written again even when the row was just created or found with it, so that
        // every JSON key is handled the same way.
        if (json.has("questionId")) {
            if (json.isNull("questionId")) {
                obj.setQuestionId(null);
            } else {
                obj.setQuestionId((String) json.getString("questionId"));
            }
        }
        if (json.has("answer")) {
            if (json.isNull("answer")) {
                obj.setAnswer(null);
            } else {
                obj.setAnswer((String) json.getString("answer"));
            }
        }
        // A JSON null for a primitive boolean throws. By this point the row already exists and
        // earlier fields have been written.
        if (json.has("modalShown")) {
            if (json.isNull("modalShown")) {
                throw new IllegalArgumentException("Trying to set non-nullable field modalShown to null.");
            } else {
                obj.setModalShown((boolean) json.getBoolean("modalShown"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.setTimestamp(null);
            } else {
                // A string timestamp is parsed with JsonUtils.stringToDate; any other value is
                // read with getLong as epoch milliseconds. For example, 1000 becomes a Date one
                // second after the epoch.
                Object timestamp = json.get("timestamp");
                if (timestamp instanceof String) {
                    obj.setTimestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setTimestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("inDeferredProgram")) {
            if (json.isNull("inDeferredProgram")) {
                throw new IllegalArgumentException("Trying to set non-nullable field inDeferredProgram to null.");
            } else {
                obj.setInDeferredProgram((boolean) json.getBoolean("inDeferredProgram"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object with createObject before reading anything, then applies the
     * fields in whatever order the stream has them. Unlike the JSONObject variant, it has no
     * update lookup.
     */
    public static Answer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        es.quadaren.vaughanradio.models.questions.Answer obj = realm.createObject(es.quadaren.vaughanradio.models.questions.Answer.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("questionId")) {
                // skipValue consumes the null token so the reader is positioned at the next name
                // before the setter runs.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setQuestionId(null);
                } else {
                    obj.setQuestionId((String) reader.nextString());
                }
            } else if (name.equals("answer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAnswer(null);
                } else {
                    obj.setAnswer((String) reader.nextString());
                }
            } else if (name.equals("modalShown")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is past this value
                    // when the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field modalShown to null.");
                } else {
                    obj.setModalShown((boolean) reader.nextBoolean());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTimestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only numbers greater than -1 are stored as epoch-millisecond dates. A value
                    // of -1 or lower is read and dropped, leaving timestamp as it was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setTimestamp(new Date(timestamp));
                    }
                } else {
                    obj.setTimestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("inDeferredProgram")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field inDeferredProgram to null.");
                } else {
                    obj.setInDeferredProgram((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped; skipValue consumes the whole value, including nested
                // objects or arrays, so the loop stays aligned on names.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm with the same path. With update
     * true, a null key throws, and the key is looked up. A hit wraps the found row, records it in
     * cache and calls update. A miss, or update false, calls copy, which creates a new row. cache
     * maps each source object to its managed proxy.
     */
    public static es.quadaren.vaughanradio.models.questions.Answer copyOrUpdate(Realm realm, es.quadaren.vaughanradio.models.questions.Answer object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Objects are matched only by file path, so an object managed by a Realm at another path
        // is copied like a plain one.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        es.quadaren.vaughanradio.models.questions.Answer realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(es.quadaren.vaughanradio.models.questions.Answer.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getQuestionId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getQuestionId());
            // No row with this key: the call falls back to copy, which is still given the original
            // update flag.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new io.realm.AnswerRealmProxy(realm.schema.getColumnInfo(es.quadaren.vaughanradio.models.questions.Answer.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's questionId and records it in cache before copying
     * fields, so the source maps to its managed proxy. It then writes all five fields, including
     * the key.
     */
    public static es.quadaren.vaughanradio.models.questions.Answer copy(Realm realm, es.quadaren.vaughanradio.models.questions.Answer newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        es.quadaren.vaughanradio.models.questions.Answer realmObject = realm.createObject(es.quadaren.vaughanradio.models.questions.Answer.class, newObject.getQuestionId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setQuestionId(newObject.getQuestionId());
        realmObject.setAnswer(newObject.getAnswer());
        realmObject.setModalShown(newObject.isModalShown());
        realmObject.setTimestamp(newObject.getTimestamp());
        realmObject.setInDeferredProgram(newObject.isInDeferredProgram());
        return realmObject;
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the input is null. cache maps each
     * managed object to the plain copy and the smallest depth it was filled at. If the object is
     * cached at that depth or shallower, the copy is returned as is; if it is reached again at a
     * shallower depth, the same copy is refilled and minDepth is lowered. Example: cached with
     * minDepth 2 and reached at depth 1, it is refilled and minDepth becomes 1; reached later at
     * depth 3, it is returned unchanged.
     */
    public static es.quadaren.vaughanradio.models.questions.Answer createDetachedCopy(es.quadaren.vaughanradio.models.questions.Answer realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = (CacheData) cache.get(realmObject);
        es.quadaren.vaughanradio.models.questions.Answer unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (es.quadaren.vaughanradio.models.questions.Answer)cachedObject.object;
            }
            unmanagedObject = (es.quadaren.vaughanradio.models.questions.Answer)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new es.quadaren.vaughanradio.models.questions.Answer();
            // A new plain copy is cached at the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        unmanagedObject.setQuestionId(realmObject.getQuestionId());
        unmanagedObject.setAnswer(realmObject.getAnswer());
        unmanagedObject.setModalShown(realmObject.isModalShown());
        unmanagedObject.setTimestamp(realmObject.getTimestamp());
        unmanagedObject.setInDeferredProgram(realmObject.isInDeferredProgram());
        return unmanagedObject;
    }

    /**
     * Copies the four non-key fields from newObject onto the existing row. questionId is not
     * written because the row was found by that same key; realm and cache are not read here.
     */
    static es.quadaren.vaughanradio.models.questions.Answer update(Realm realm, es.quadaren.vaughanradio.models.questions.Answer realmObject, es.quadaren.vaughanradio.models.questions.Answer newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setAnswer(newObject.getAnswer());
        realmObject.setModalShown(newObject.isModalShown());
        realmObject.setTimestamp(newObject.getTimestamp());
        realmObject.setInDeferredProgram(newObject.isInDeferredProgram());
        return realmObject;
    }

    /**
     * An invalid object prints "Invalid object". Otherwise fields print in column order with
     * nullable fields shown as "null", e.g. "Answer =
     * [{questionId:q1},{answer:null},{modalShown:false},{timestamp:null},{inDeferredProgram:true}]".
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Answer = [");
        stringBuilder.append("{questionId:");
        stringBuilder.append(getQuestionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answer:");
        stringBuilder.append(getAnswer() != null ? getAnswer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modalShown:");
        stringBuilder.append(isModalShown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp() != null ? getTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inDeferredProgram:");
        stringBuilder.append(isInDeferredProgram());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash depends on which row the proxy points to (Realm path, table name, row index), not
     * on field values, so two proxies on the same row hash the same.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, Realm path, table name and row index. A
     * plain Answer never equals a proxy because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnswerRealmProxy aAnswer = (AnswerRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aAnswer.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAnswer.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aAnswer.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name string used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_Answer";
    }
}
