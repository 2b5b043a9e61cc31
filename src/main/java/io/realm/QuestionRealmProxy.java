/*
 * Backs the Question model with one row of the "class_Question" Realm table, so every property
 * read or write goes to a database column instead of a Java field. Static methods create or check
 * that table's 19-column schema and build a QuestionColumnInfo that maps each field name to its
 * column index. Other static methods turn JSON objects, JSON streams or unmanaged Question
 * instances into managed rows, and createDetachedCopy turns a managed row back into a plain
 * Question. Each accessor first calls realm.checkIfValid() and then uses the index held in
 * columnInfo, so that info must describe the table the row belongs to. Links to RealmString (the
 * options list) and to Answer (userAnswer) go through those classes' own proxy methods. A shared
 * cache map lets nested copies reuse objects already handled in the same call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.questions.Answer;
import es.quadaren.vaughanradio.models.questions.Question;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are managed objects: the inherited realm and row fields point at the database row, and
 * the overridden getters and setters replace the plain fields of Question with column reads and
 * writes on that row.
 */
public class QuestionRealmProxy extends Question implements RealmObjectProxy {

    /**
     * Field names in the same order as the columns added by initTable and the indices looked up by
     * QuestionColumnInfo. The list has 19 entries, which is the column count validateTable insists
     * on.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("type");
        fieldNames.add("answer");
        fieldNames.add("wording");
        fieldNames.add("options");
        fieldNames.add("beforeGap");
        fieldNames.add("afterGap");
        fieldNames.add("programId");
        fieldNames.add("archived");
        fieldNames.add("timestamp");
        fieldNames.add("active");
        fieldNames.add("value");
        fieldNames.add("userAnswer");
        fieldNames.add("imagePath");
        fieldNames.add("imageExtension");
        fieldNames.add("feedback");
        fieldNames.add("answered");
        fieldNames.add("open");
        fieldNames.add("inDeferredProgram");
        // Wrapping the list as unmodifiable lets getFieldNames hand out this one shared instance.
        // Any add or remove by a caller throws UnsupportedOperationException, so the list cannot
        // be altered.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this table, looked up once per schema and shared. Every accessor turns a
     * field name into a column number through this object rather than searching by name.
     */
    private QuestionColumnInfo columnInfo;
    /**
     * Lazily built wrapper around the options link list, so repeated getOptions calls on this
     * proxy return the same RealmList instance instead of building a new one each time.
     */
    private RealmList<RealmString> optionsRealmList;

    /**
     * Package-private, and it sets only the column info. Callers must assign realm and row
     * afterwards, as createOrUpdateUsingJsonObject and copyOrUpdate do, before any accessor is
     * used. A ColumnInfo of another class fails the cast with ClassCastException.
     */
    QuestionRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (QuestionColumnInfo) columnInfo;
    }

    /**
     * @return The names of the fields in this class.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @Override
    @SuppressWarnings("cast")
    public String getId() {
        // checkIfValid throws when this Realm instance can no longer be used, so a stale proxy
        // fails here before touching the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.idIndex);
    }

    public void setId(String value) {
        realm.checkIfValid();
        // id is the primary key and its column is created non-nullable, so null is rejected with
        // IllegalArgumentException before the row is touched.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
        }
        row.setString(columnInfo.idIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getType() {
        realm.checkIfValid();
        // The INTEGER column holds a long; the cast keeps only the low 32 bits, so a stored value
        // outside the int range would come back wrapped.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    public void setType(int value) {
        realm.checkIfValid();
        // Widening int to long never loses information, so any int written here reads back
        // unchanged through getType.
        row.setLong(columnInfo.typeIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getAnswer() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.answerIndex);
    }

    public void setAnswer(String value) {
        realm.checkIfValid();
        if (value == null) {
            // Nullable string columns store a real null through setNull; getAnswer then returns
            // null for that cell.
            row.setNull(columnInfo.answerIndex);
            return;
        }
        row.setString(columnInfo.answerIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getWording() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.wordingIndex);
    }

    public void setWording(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.wordingIndex);
            return;
        }
        row.setString(columnInfo.wordingIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmString> getOptions() {
        // Validity is checked on every call, even when the cached list below is returned without
        // touching the row.
        realm.checkIfValid();
        // use the cached value if available
        if (optionsRealmList != null) {
            return optionsRealmList;
        } else {
            // The LinkView is the row's list of links into the RealmString table; the RealmList
            // wraps it together with this Realm so that elements are read as managed RealmString
            // objects.
            LinkView linkView = row.getLinkList(columnInfo.optionsIndex);
            optionsRealmList = new RealmList<RealmString>(RealmString.class, linkView, realm);
            return optionsRealmList;
        }
    }

    public void setOptions(RealmList<es.quadaren.vaughanradio.models.RealmString> value) {
        realm.checkIfValid();
        // The existing links are cleared before anything else, so the new list replaces the old
        // one entirely. A null value therefore leaves an empty list, not a null one; for example,
        // three existing options plus setOptions(null) gives zero links.
        LinkView links = row.getLinkList(columnInfo.optionsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be a valid managed object from this same Realm instance, because only
        // its row index is stored. An unmanaged RealmString has no row to point at.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != this.realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Stores the target's row index in the RealmString table; the RealmString data itself
            // is not copied.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getBeforeGap() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.beforeGapIndex);
    }

    public void setBeforeGap(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.beforeGapIndex);
            return;
        }
        row.setString(columnInfo.beforeGapIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getAfterGap() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.afterGapIndex);
    }

    public void setAfterGap(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.afterGapIndex);
            return;
        }
        row.setString(columnInfo.afterGapIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getProgramId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.programIdIndex);
    }

    public void setProgramId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.programIdIndex);
            return;
        }
        row.setString(columnInfo.programIdIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isArchived() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.archivedIndex);
    }

    public void setArchived(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.archivedIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date getTimestamp() {
        realm.checkIfValid();
        // A null date cell is reported as null instead of being read through getDate.
        if (row.isNull(columnInfo.timestampIndex)) {
            return null;
        } else {
            return (java.util.Date) row.getDate(columnInfo.timestampIndex);
        }
    }

    public void setTimestamp(java.util.Date value) {
        realm.checkIfValid();
        // A null Date clears the cell with setNull, which the nullable DATE column created in
        // initTable allows.
        if (value == null) {
            row.setNull(columnInfo.timestampIndex);
            return;
        }
        row.setDate(columnInfo.timestampIndex, (java.util.Date) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isActive() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.activeIndex);
    }

    public void setActive(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.activeIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getValue() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.valueIndex);
    }

    public void setValue(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.valueIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public es.quadaren.vaughanradio.models.questions.Answer getUserAnswer() {
        realm.checkIfValid();
        // An empty link column yields null. Otherwise realm.get builds an Answer proxy for the
        // linked row index in the Answer table.
        if (row.isNullLink(columnInfo.userAnswerIndex)) {
            return null;
        }
        return realm.get(Answer.class, row.getLink(columnInfo.userAnswerIndex));
    }

    public void setUserAnswer(es.quadaren.vaughanradio.models.questions.Answer value) {
        realm.checkIfValid();
        if (value == null) {
            // Only the link is cleared; the Answer row it pointed at stays in its own table.
            row.nullifyLink(columnInfo.userAnswerIndex);
            return;
        }
        // A link can only point at a valid managed row of the same Realm, so unmanaged or deleted
        // Answer objects and objects from another Realm instance are rejected before any write.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the Answer's row index as the link target.
        row.setLink(columnInfo.userAnswerIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public String getImagePath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imagePathIndex);
    }

    public void setImagePath(String value) {
        realm.checkIfValid();
        // Same nullable-string pattern as answer: null becomes a database null, anything else is
        // stored as is, including the empty string.
        if (value == null) {
            row.setNull(columnInfo.imagePathIndex);
            return;
        }
        row.setString(columnInfo.imagePathIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getImageExtension() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imageExtensionIndex);
    }

    public void setImageExtension(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imageExtensionIndex);
            return;
        }
        row.setString(columnInfo.imageExtensionIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isFeedback() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.feedbackIndex);
    }

    public void setFeedback(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.feedbackIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isAnswered() {
        realm.checkIfValid();
        // Boolean columns are non-nullable, so a row always holds true or false here.
        return (boolean) row.getBoolean(columnInfo.answeredIndex);
    }

    public void setAnswered(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.answeredIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isOpen() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.openIndex);
    }

    public void setOpen(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.openIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isInDeferredProgram() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.inDeferredProgramIndex);
    }

    public void setInDeferredProgram(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.inDeferredProgramIndex, (boolean) value);
    }

    /**
     * Creates the Question table with all 19 columns only when it does not exist yet. An existing
     * table is returned untouched and is not checked here; validateTable does the checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Question")) {
            Table table = transaction.getTable("class_Question");
            // The third argument is the nullable flag: false for id and for every primitive (int,
            // boolean) field, true for the String fields and the Date field. Column order matches
            // FIELD_NAMES.
            table.addColumn(RealmFieldType.STRING, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.STRING, "answer", true);
            table.addColumn(RealmFieldType.STRING, "wording", true);
            // A link column needs its target table to exist first, so the RealmString table is
            // created on demand before options is added.
            if (!transaction.hasTable("class_RealmString")) {
                RealmStringRealmProxy.initTable(transaction);
            }
            // LIST makes options a one-to-many link into the RealmString table.
            table.addColumnLink(RealmFieldType.LIST, "options", transaction.getTable("class_RealmString"));
            table.addColumn(RealmFieldType.STRING, "beforeGap", true);
            table.addColumn(RealmFieldType.STRING, "afterGap", true);
            table.addColumn(RealmFieldType.STRING, "programId", true);
            table.addColumn(RealmFieldType.BOOLEAN, "archived", false);
            table.addColumn(RealmFieldType.DATE, "timestamp", true);
            table.addColumn(RealmFieldType.BOOLEAN, "active", false);
            table.addColumn(RealmFieldType.INTEGER, "value", false);
            // Same ordering rule for the single Answer link: the Answer table must exist before
            // the link column that points at it is added.
            if (!transaction.hasTable("class_Answer")) {
                AnswerRealmProxy.initTable(transaction);
            }
            // OBJECT makes userAnswer a single, nullable link to one Answer row.
            table.addColumnLink(RealmFieldType.OBJECT, "userAnswer", transaction.getTable("class_Answer"));
            table.addColumn(RealmFieldType.STRING, "imagePath", true);
            table.addColumn(RealmFieldType.STRING, "imageExtension", true);
            table.addColumn(RealmFieldType.BOOLEAN, "feedback", false);
            table.addColumn(RealmFieldType.BOOLEAN, "answered", false);
            table.addColumn(RealmFieldType.BOOLEAN, "open", false);
            table.addColumn(RealmFieldType.BOOLEAN, "inDeferredProgram", false);
            // The search index and the primary key are both set on id; validateTable rejects a
            // table that lacks either one.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is handed back as found, even if its columns differ from the ones
        // listed above.
        return transaction.getTable("class_Question");
    }

    /**
     * Checks an existing file's Question table against the expected schema and throws
     * RealmMigrationNeededException, carrying the file path, at the first mismatch found. On
     * success it returns the column indices used by every proxy.
     */
    public static QuestionColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Question")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Question class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Question");
        // The count must be exactly 19, so a table with any extra column fails here even if all
        // expected columns are present.
        if (table.getColumnCount() != 19) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 19 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of the 19 columns so that each field below can be checked by
        // name, whatever position its column has.
        for (long i = 0; i < 19; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability, primary-key and link checks
        // below read column indices from it.
        final QuestionColumnInfo columnInfo = new QuestionColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // id must be non-nullable, since it is the primary key.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key must be exactly the id column; a table keyed on another column, or on
        // none, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on id is required as well, matching what initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("answer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'answer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("answer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'answer' in existing Realm file.");
        }
        // Nullable String fields need nullable columns: a column created non-nullable is rejected
        // even though its name and type match.
        if (!table.isColumnNullable(columnInfo.answerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'answer' is required. Either set @Required to field 'answer' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("wording")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wording' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wording") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'wording' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.wordingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'wording' is required. Either set @Required to field 'wording' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // options is checked as a link list: the column must be of type LIST, the RealmString
        // table must exist, and the link target must share that table's schema.
        if (!columnTypes.containsKey("options")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'options'");
        }
        if (columnTypes.get("options") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmString' for field 'options'");
        }
        if (!transaction.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmString' for field 'options'");
        }
        Table table_4 = transaction.getTable("class_RealmString");
        // hasSameSchema compares the column's actual link target with the RealmString table, so a
        // list linking to any other table fails.
        if (!table.getLinkTarget(columnInfo.optionsIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'options': '" + table.getLinkTarget(columnInfo.optionsIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("beforeGap")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'beforeGap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("beforeGap") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'beforeGap' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.beforeGapIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'beforeGap' is required. Either set @Required to field 'beforeGap' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("afterGap")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'afterGap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("afterGap") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'afterGap' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.afterGapIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'afterGap' is required. Either set @Required to field 'afterGap' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("programId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'programId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("programId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'programId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.programIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'programId' is required. Either set @Required to field 'programId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Every boolean field follows the primitive rule: BOOLEAN type and a non-nullable column.
        if (!columnTypes.containsKey("archived")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'archived' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("archived") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'archived' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.archivedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'archived' does support null values in the existing Realm file. Use corresponding boxed type for field 'archived' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // timestamp must be a DATE column and must allow null, matching the null handling in
        // getTimestamp and setTimestamp.
        if (columnTypes.get("timestamp") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'timestamp' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.timestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timestamp' is required. Either set @Required to field 'timestamp' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("active")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("active") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'active' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.activeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'active' does support null values in the existing Realm file. Use corresponding boxed type for field 'active' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("value")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("value") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'value' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'value' does support null values in the existing Realm file. Use corresponding boxed type for field 'value' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // userAnswer must be an OBJECT link whose target has the same schema as the Answer table,
        // checked the same way as options.
        if (!columnTypes.containsKey("userAnswer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userAnswer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userAnswer") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Answer' for field 'userAnswer'");
        }
        if (!transaction.hasTable("class_Answer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Answer' for field 'userAnswer'");
        }
        Table table_7 = transaction.getTable("class_Answer");
        if (!table.getLinkTarget(columnInfo.userAnswerIndex).hasSameSchema(table_7)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'userAnswer': '" + table.getLinkTarget(columnInfo.userAnswerIndex).getName() + "' expected - was '" + table_7.getName() + "'");
        }
        if (!columnTypes.containsKey("imagePath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imagePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imagePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imagePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imagePathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imagePath' is required. Either set @Required to field 'imagePath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("imageExtension")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageExtension' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageExtension") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imageExtension' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageExtensionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imageExtension' is required. Either set @Required to field 'imageExtension' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("feedback")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'feedback' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("feedback") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'feedback' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.feedbackIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'feedback' does support null values in the existing Realm file. Use corresponding boxed type for field 'feedback' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("answered")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'answered' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("answered") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'answered' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.answeredIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'answered' does support null values in the existing Realm file. Use corresponding boxed type for field 'answered' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("open")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'open' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("open") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'open' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.openIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'open' does support null values in the existing Realm file. Use corresponding boxed type for field 'open' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // Reaching this line means all 19 fields matched by name, type, nullability and link
        // target.
        return columnInfo;
    }

    /**
     * The "class_" prefix joined to the model name is the table name used by initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_Question";
    }

    /**
     * With update true and a non-null JSON id, it first looks for an existing row with that
     * primary key and wraps it. Otherwise it creates a new row. Keys that are absent from the JSON
     * leave the current values alone; keys that are present overwrite them. A JSON null for a
     * primitive field throws IllegalArgumentException.
     */
    public static Question createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Question obj = null;
        if (update) {
            Table table = realm.getTable(Question.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null id cannot be looked up, so that case falls through to creation below.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
                // findFirstString returns -1 when no row has this id; obj then stays null and a
                // new row is created.
                if (rowIndex != -1L) {
                    // realm and row are assigned right after construction, because every accessor
                    // on the new proxy dereferences both.
                    obj = new QuestionRealmProxy(realm.schema.getColumnInfo(Question.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or no existing row was found.
        if (obj == null) {
            // When "id" is present its value is given to createObject as the primary key; a JSON
            // without an "id" key creates the row with no key value.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = realm.createObject(Question.class, null);
                } else {
                    obj = realm.createObject(Question.class, json.getString("id"));
                }
            } else {
                obj = realm.createObject(Question.class);
            }
        }
        if (json.has("id")) {
            // A JSON null id reaches setId(null), which throws IllegalArgumentException.
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                // This writes the same key the row was found or created with, so the row's
                // identity stays the same.
                obj.setId((String) json.getString("id"));
            }
        }
        // Primitive fields accept no JSON null. getInt also throws JSONException when the value
        // cannot be read as a number.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType((int) json.getInt("type"));
            }
        }
        if (json.has("answer")) {
            if (json.isNull("answer")) {
                obj.setAnswer(null);
            } else {
                obj.setAnswer((String) json.getString("answer"));
            }
        }
        if (json.has("wording")) {
            if (json.isNull("wording")) {
                obj.setWording(null);
            } else {
                obj.setWording((String) json.getString("wording"));
            }
        }
        // A JSON null clears the list through setOptions(null). An array clears the list and then
        // appends one RealmString per element, built or updated through RealmStringRealmProxy with
        // the same update flag. For example, three stored options plus a two-element array leaves
        // two links.
        if (json.has("options")) {
            if (json.isNull("options")) {
                obj.setOptions(null);
            } else {
                // getOptions returns the cached wrapper, so the clear and the later adds all work
                // on the same link list.
                obj.getOptions().clear();
                JSONArray array = json.getJSONArray("options");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getOptions().add(item);
                }
            }
        }
        if (json.has("beforeGap")) {
            if (json.isNull("beforeGap")) {
                obj.setBeforeGap(null);
            } else {
                obj.setBeforeGap((String) json.getString("beforeGap"));
            }
        }
        if (json.has("afterGap")) {
            if (json.isNull("afterGap")) {
                obj.setAfterGap(null);
            } else {
                obj.setAfterGap((String) json.getString("afterGap"));
            }
        }
        if (json.has("programId")) {
            if (json.isNull("programId")) {
                obj.setProgramId(null);
            } else {
                obj.setProgramId((String) json.getString("programId"));
            }
        }
        if (json.has("archived")) {
            if (json.isNull("archived")) {
                throw new IllegalArgumentException("Trying to set non-nullable field archived to null.");
            } else {
                obj.setArchived((boolean) json.getBoolean("archived"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.setTimestamp(null);
            } else {
                // A JSON string is parsed as a date by JsonUtils.stringToDate. Any other value is
                // read as epoch milliseconds, so 1000 becomes new Date(1000).
                Object timestamp = json.get("timestamp");
                if (timestamp instanceof String) {
                    obj.setTimestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setTimestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field active to null.");
            } else {
                obj.setActive((boolean) json.getBoolean("active"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field value to null.");
            } else {
                obj.setValue((int) json.getInt("value"));
            }
        }
        // A nested object is created or updated through AnswerRealmProxy with the same update flag
        // and then linked; a JSON null only clears the link.
        if (json.has("userAnswer")) {
            if (json.isNull("userAnswer")) {
                obj.setUserAnswer(null);
            } else {
                Answer userAnswerObj = AnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userAnswer"), update);
                obj.setUserAnswer(userAnswerObj);
            }
        }
        if (json.has("imagePath")) {
            if (json.isNull("imagePath")) {
                obj.setImagePath(null);
            } else {
                obj.setImagePath((String) json.getString("imagePath"));
            }
        }
        if (json.has("imageExtension")) {
            if (json.isNull("imageExtension")) {
                obj.setImageExtension(null);
            } else {
                obj.setImageExtension((String) json.getString("imageExtension"));
            }
        }
        if (json.has("feedback")) {
            if (json.isNull("feedback")) {
                throw new IllegalArgumentException("Trying to set non-nullable field feedback to null.");
            } else {
                obj.setFeedback((boolean) json.getBoolean("feedback"));
            }
        }
        if (json.has("answered")) {
            if (json.isNull("answered")) {
                throw new IllegalArgumentException("Trying to set non-nullable field answered to null.");
            } else {
                obj.setAnswered((boolean) json.getBoolean("answered"));
            }
        }
        if (json.has("open")) {
            if (json.isNull("open")) {
                throw new IllegalArgumentException("Trying to set non-nullable field open to null.");
            } else {
                obj.setOpen((boolean) json.getBoolean("open"));
            }
        }
        if (json.has("inDeferredProgram")) {
            if (json.isNull("inDeferredProgram")) {
                throw new IllegalArgumentException("Trying to set non-nullable field inDeferredProgram to null.");
            } else {
                obj.setInDeferredProgram((boolean) json.getBoolean("inDeferredProgram"));
            }
        }
        // The returned object is managed; it is either the row found by id or the row created
        // above.
        return obj;
    }

    /**
     * Always creates a new row and never looks up an existing one. Fields are set in the order the
     * stream presents them, and unknown keys are skipped. The reader must be positioned at the
     * start of a JSON object, which this method consumes up to its end.
     */
    public static Question createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created with no primary key value, because the stream has not been read yet;
        // id is only set when the "id" key is reached.
        Question obj = realm.createObject(Question.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before the setter runs, so the reader stays at
                // the next name whenever the setter does not throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed first and then rejected, since an int field cannot hold
                    // null.
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType((int) reader.nextInt());
                }
            } else if (name.equals("answer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAnswer(null);
                } else {
                    obj.setAnswer((String) reader.nextString());
                }
            } else if (name.equals("wording")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWording(null);
                } else {
                    obj.setWording((String) reader.nextString());
                }
            } else if (name.equals("options")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOptions(null);
                } else {
                    // Each array element is read as a whole object by RealmStringRealmProxy and
                    // appended to the new row's list.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getOptions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("beforeGap")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBeforeGap(null);
                } else {
                    obj.setBeforeGap((String) reader.nextString());
                }
            } else if (name.equals("afterGap")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAfterGap(null);
                } else {
                    obj.setAfterGap((String) reader.nextString());
                }
            } else if (name.equals("programId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProgramId(null);
                } else {
                    obj.setProgramId((String) reader.nextString());
                }
            } else if (name.equals("archived")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field archived to null.");
                } else {
                    obj.setArchived((boolean) reader.nextBoolean());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTimestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setTimestamp(new Date(timestamp));
                    }
                } else {
                    // Any non-null, non-number token is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    obj.setTimestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field active to null.");
                } else {
                    obj.setActive((boolean) reader.nextBoolean());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field value to null.");
                } else {
                    obj.setValue((int) reader.nextInt());
                }
            } else if (name.equals("userAnswer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUserAnswer(null);
                } else {
                    // The nested reader call consumes the whole Answer object before the link is
                    // set.
                    Answer userAnswerObj = AnswerRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUserAnswer(userAnswerObj);
                }
            } else if (name.equals("imagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImagePath(null);
                } else {
                    obj.setImagePath((String) reader.nextString());
                }
            } else if (name.equals("imageExtension")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImageExtension(null);
                } else {
                    obj.setImageExtension((String) reader.nextString());
                }
            } else if (name.equals("feedback")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field feedback to null.");
                } else {
                    obj.setFeedback((boolean) reader.nextBoolean());
                }
            } else if (name.equals("answered")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field answered to null.");
                } else {
                    obj.setAnswered((boolean) reader.nextBoolean());
                }
            } else if (name.equals("open")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field open to null.");
                } else {
                    obj.setOpen((boolean) reader.nextBoolean());
                }
            } else if (name.equals("inDeferredProgram")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field inDeferredProgram to null.");
                } else {
                    obj.setInDeferredProgram((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognized keys are skipped whole, including nested objects or arrays, so that
                // the stream stays aligned.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so that the caller's reader resumes after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by a Realm at the same file path.
     * Otherwise it either updates the row with the same id or copies the object into a new row.
     * cache maps each source object to its managed counterpart for the whole call.
     */
    public static Question copyOrUpdate(Realm realm, Question object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object managed by a Realm with a different path is treated like an unmanaged one and
        // copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        QuestionRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(Question.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Update mode needs the primary key for the lookup, so a null id throws before the
            // search.
            if (object.getId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new QuestionRealmProxy(realm.schema.getColumnInfo(Question.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The found row is put in the cache before its fields are updated, so a link that
                // leads back to this object reuses this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // When no row has this id, the call becomes a plain copy and update is false from
                // here on, so nested links are also copied with update false.
                update = false;
            }
        }
        // update still true means a row was found above and realmObject is set; otherwise copy
        // builds a new row.
        return (update) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row whose primary key is the source's id and copies every field. Links are
     * resolved through the cache or copied recursively, with the update flag passed on.
     */
    public static Question copy(Realm realm, Question newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        Question realmObject = realm.createObject(Question.class, newObject.getId());
        // Registering the new row before copying links means that a cycle leading back to
        // newObject finds this row and does not create another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The row was already created with this id, so this call stores the same key again.
        realmObject.setId(newObject.getId());
        realmObject.setType(newObject.getType());
        realmObject.setAnswer(newObject.getAnswer());
        realmObject.setWording(newObject.getWording());
        RealmList<es.quadaren.vaughanradio.models.RealmString> optionsList = newObject.getOptions();
        // A null source list leaves the new row's option list empty.
        if (optionsList != null) {
            RealmList<es.quadaren.vaughanradio.models.RealmString> optionsRealmList = realmObject.getOptions();
            for (int i = 0; i < optionsList.size(); i++) {
                // Options already copied earlier in this call are reused, so a RealmString shared
                // by several lists ends up as one row.
                RealmString cacheoptions = (RealmString) cache.get(optionsList.get(i));
                if (cacheoptions != null) {
                    optionsRealmList.add(cacheoptions);
                } else {
                    // Uncached options are copied or updated through their own proxy, which also
                    // adds them to the cache.
                    optionsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, optionsList.get(i), update, cache));
                }
            }
        }
        realmObject.setBeforeGap(newObject.getBeforeGap());
        realmObject.setAfterGap(newObject.getAfterGap());
        realmObject.setProgramId(newObject.getProgramId());
        realmObject.setArchived(newObject.isArchived());
        realmObject.setTimestamp(newObject.getTimestamp());
        realmObject.setActive(newObject.isActive());
        realmObject.setValue(newObject.getValue());
        // userAnswer follows the same rule: reuse the cached copy if there is one, otherwise copy
        // through AnswerRealmProxy. A null source clears the link.
        Answer userAnswerObj = newObject.getUserAnswer();
        if (userAnswerObj != null) {
            Answer cacheuserAnswer = (Answer) cache.get(userAnswerObj);
            if (cacheuserAnswer != null) {
                realmObject.setUserAnswer(cacheuserAnswer);
            } else {
                realmObject.setUserAnswer(AnswerRealmProxy.copyOrUpdate(realm, userAnswerObj, update, cache));
            }
        } else {
            realmObject.setUserAnswer(null);
        }
        realmObject.setImagePath(newObject.getImagePath());
        realmObject.setImageExtension(newObject.getImageExtension());
        realmObject.setFeedback(newObject.isFeedback());
        realmObject.setAnswered(newObject.isAnswered());
        realmObject.setOpen(newObject.isOpen());
        realmObject.setInDeferredProgram(newObject.isInDeferredProgram());
        return realmObject;
    }

    /**
     * Builds an unmanaged Question from a managed one, following links only down to maxDepth.
     * Beyond that depth it returns null. The cache holds each object with the shallowest depth it
     * was copied at, so that shared objects are copied once.
     */
    public static Question createDetachedCopy(Question realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Question unmanagedObject;
        CacheData<RealmObject> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // An object already copied at this depth or a shallower one is returned as is. Reached
            // at a shallower depth, it is copied again into the same instance with more levels of
            // links. For example, first met at depth 2 with maxDepth 2, then at depth 1: minDepth
            // becomes 1 and options gets filled.
            if (currentDepth >= cachedObject.minDepth) {
                return (Question) cachedObject.object;
            }
            unmanagedObject = (Question) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new copy is cached before its links are followed, so a cycle back to this
            // Question returns this instance.
            unmanagedObject = new Question();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        }
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setAnswer(realmObject.getAnswer());
        unmanagedObject.setWording(realmObject.getWording());
        // At maxDepth, options is set to null rather than an empty list. userAnswer at that depth
        // also comes back null, because depth maxDepth+1 fails the first check.
        if (currentDepth == maxDepth) {
            unmanagedObject.setOptions(null);
        } else {
            RealmList<RealmString> managedoptionsList = realmObject.getOptions();
            RealmList<RealmString> unmanagedoptionsList = new RealmList<RealmString>();
            unmanagedObject.setOptions(unmanagedoptionsList);
            // List elements are one level deeper than this object, so with maxDepth 1 and
            // currentDepth 0 each RealmString is copied at depth 1 with no further links.
            int nextDepth = currentDepth + 1;
            int size = managedoptionsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedoptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedoptionsList.add(item);
            }
        }
        unmanagedObject.setBeforeGap(realmObject.getBeforeGap());
        unmanagedObject.setAfterGap(realmObject.getAfterGap());
        unmanagedObject.setProgramId(realmObject.getProgramId());
        unmanagedObject.setArchived(realmObject.isArchived());
        unmanagedObject.setTimestamp(realmObject.getTimestamp());
        unmanagedObject.setActive(realmObject.isActive());
        unmanagedObject.setValue(realmObject.getValue());

        // Deep copy of userAnswer
        unmanagedObject.setUserAnswer(AnswerRealmProxy.createDetachedCopy(realmObject.getUserAnswer(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setImagePath(realmObject.getImagePath());
        unmanagedObject.setImageExtension(realmObject.getImageExtension());
        unmanagedObject.setFeedback(realmObject.isFeedback());
        unmanagedObject.setAnswered(realmObject.isAnswered());
        unmanagedObject.setOpen(realmObject.isOpen());
        unmanagedObject.setInDeferredProgram(realmObject.isInDeferredProgram());
        return unmanagedObject;
    }

    /**
     * Overwrites every field except id of an existing managed row with the values of newObject, so
     * the primary key never changes. Links are rebuilt through the cache or through copyOrUpdate
     * with update true.
     */
    static Question update(Realm realm, Question realmObject, Question newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setType(newObject.getType());
        realmObject.setAnswer(newObject.getAnswer());
        realmObject.setWording(newObject.getWording());
        RealmList<RealmString> optionsList = newObject.getOptions();
        RealmList<RealmString> optionsRealmList = realmObject.getOptions();
        // The list is cleared before the null check, so a null source list leaves the stored list
        // empty.
        optionsRealmList.clear();
        if (optionsList != null) {
            for (int i = 0; i < optionsList.size(); i++) {
                RealmString cacheoptions = (RealmString) cache.get(optionsList.get(i));
                if (cacheoptions != null) {
                    optionsRealmList.add(cacheoptions);
                } else {
                    // Uncached options are created or updated by primary key through
                    // RealmStringRealmProxy, since update is always true here.
                    optionsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, optionsList.get(i), true, cache));
                }
            }
        }
        realmObject.setBeforeGap(newObject.getBeforeGap());
        realmObject.setAfterGap(newObject.getAfterGap());
        realmObject.setProgramId(newObject.getProgramId());
        realmObject.setArchived(newObject.isArchived());
        realmObject.setTimestamp(newObject.getTimestamp());
        realmObject.setActive(newObject.isActive());
        realmObject.setValue(newObject.getValue());
        Answer userAnswerObj = newObject.getUserAnswer();
        if (userAnswerObj != null) {
            Answer cacheuserAnswer = (Answer) cache.get(userAnswerObj);
            if (cacheuserAnswer != null) {
                realmObject.setUserAnswer(cacheuserAnswer);
            } else {
                realmObject.setUserAnswer(AnswerRealmProxy.copyOrUpdate(realm, userAnswerObj, true, cache));
            }
        } else {
            // A null userAnswer removes the link; the Answer row itself is not deleted.
            realmObject.setUserAnswer(null);
        }
        realmObject.setImagePath(newObject.getImagePath());
        realmObject.setImageExtension(newObject.getImageExtension());
        realmObject.setFeedback(newObject.isFeedback());
        realmObject.setAnswered(newObject.isAnswered());
        realmObject.setOpen(newObject.isOpen());
        realmObject.setInDeferredProgram(newObject.isInDeferredProgram());
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed row. Otherwise it lists each field in
     * column order. options shows only its size, for example "RealmList<RealmString>[3]", and
     * userAnswer shows the text "Answer" or "null" instead of its contents.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Question = [");
        stringBuilder.append("{").append("id").append(":");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("type").append(":");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("answer").append(":");
        stringBuilder.append(getAnswer() != null ? getAnswer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("wording").append(":");
        stringBuilder.append(getWording() != null ? getWording() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("options").append(":");
        // Only the element count is printed; elements are not read.
        stringBuilder.append("RealmList<RealmString>[").append(getOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("beforeGap").append(":");
        stringBuilder.append(getBeforeGap() != null ? getBeforeGap() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("afterGap").append(":");
        stringBuilder.append(getAfterGap() != null ? getAfterGap() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("programId").append(":");
        stringBuilder.append(getProgramId() != null ? getProgramId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("archived").append(":");
        stringBuilder.append(isArchived());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("timestamp").append(":");
        stringBuilder.append(getTimestamp() != null ? getTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("active").append(":");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("value").append(":");
        stringBuilder.append(getValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("userAnswer").append(":");
        // Prints only whether a link exists, so the linked Answer's fields are not read.
        stringBuilder.append(getUserAnswer() != null ? "Answer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("imagePath").append(":");
        stringBuilder.append(getImagePath() != null ? getImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("imageExtension").append(":");
        stringBuilder.append(getImageExtension() != null ? getImageExtension() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("feedback").append(":");
        stringBuilder.append(isFeedback());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("answered").append(":");
        stringBuilder.append(isAnswered());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("open").append(":");
        stringBuilder.append(isOpen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("inDeferredProgram").append(":");
        stringBuilder.append(isInDeferredProgram());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity — Realm file path, table name and row index — and not its field
     * values, so it agrees with equals. Starting from 17, each part is folded in as 31*result plus
     * its hash.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for example,
        // index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, even if they are different instances with identical fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means that an unmanaged Question never equals a proxy, even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        QuestionRealmProxy aQuestion = (QuestionRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aQuestion.realm.getPath();
        // Null-safe comparison: equal when both paths are null, or when both are non-null and
        // equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aQuestion.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With file and table already matching, the row index alone decides equality.
        if (row.getIndex() != aQuestion.row.getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index of each of the 19 fields for one table. Proxies read these indices
     * instead of searching by name, and the map passed to the ColumnInfo base gives name-based
     * access to the same numbers.
     */
    static final class QuestionColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long typeIndex;
        public final long answerIndex;
        public final long wordingIndex;
        public final long optionsIndex;
        public final long beforeGapIndex;
        public final long afterGapIndex;
        public final long programIdIndex;
        public final long archivedIndex;
        public final long timestampIndex;
        public final long activeIndex;
        public final long valueIndex;
        public final long userAnswerIndex;
        public final long imagePathIndex;
        public final long imageExtensionIndex;
        public final long feedbackIndex;
        public final long answeredIndex;
        public final long openIndex;
        public final long inDeferredProgramIndex;

        QuestionColumnInfo(String path, Table table) {
            // Sized for the 19 fields so that all of them fit.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(19);
            // getValidColumnIndex is called with the file path, the table and the model name
            // "Question" for each of the 19 fields, and its result is kept both in a final field
            // and in indicesMap.
            this.idIndex = getValidColumnIndex(path, table, "Question", "id");
            indicesMap.put("id", this.idIndex);
            this.typeIndex = getValidColumnIndex(path, table, "Question", "type");
            indicesMap.put("type", this.typeIndex);
            this.answerIndex = getValidColumnIndex(path, table, "Question", "answer");
            indicesMap.put("answer", this.answerIndex);
            this.wordingIndex = getValidColumnIndex(path, table, "Question", "wording");
            indicesMap.put("wording", this.wordingIndex);
            this.optionsIndex = getValidColumnIndex(path, table, "Question", "options");
            indicesMap.put("options", this.optionsIndex);
            this.beforeGapIndex = getValidColumnIndex(path, table, "Question", "beforeGap");
            indicesMap.put("beforeGap", this.beforeGapIndex);
            this.afterGapIndex = getValidColumnIndex(path, table, "Question", "afterGap");
            indicesMap.put("afterGap", this.afterGapIndex);
            this.programIdIndex = getValidColumnIndex(path, table, "Question", "programId");
            indicesMap.put("programId", this.programIdIndex);
            this.archivedIndex = getValidColumnIndex(path, table, "Question", "archived");
            indicesMap.put("archived", this.archivedIndex);
            this.timestampIndex = getValidColumnIndex(path, table, "Question", "timestamp");
            indicesMap.put("timestamp", this.timestampIndex);
            this.activeIndex = getValidColumnIndex(path, table, "Question", "active");
            indicesMap.put("active", this.activeIndex);
            this.valueIndex = getValidColumnIndex(path, table, "Question", "value");
            indicesMap.put("value", this.valueIndex);
            this.userAnswerIndex = getValidColumnIndex(path, table, "Question", "userAnswer");
            indicesMap.put("userAnswer", this.userAnswerIndex);
            this.imagePathIndex = getValidColumnIndex(path, table, "Question", "imagePath");
            indicesMap.put("imagePath", this.imagePathIndex);
            this.imageExtensionIndex = getValidColumnIndex(path, table, "Question", "imageExtension");
            indicesMap.put("imageExtension", this.imageExtensionIndex);
            this.feedbackIndex = getValidColumnIndex(path, table, "Question", "feedback");
            indicesMap.put("feedback", this.feedbackIndex);
            this.answeredIndex = getValidColumnIndex(path, table, "Question", "answered");
            indicesMap.put("answered", this.answeredIndex);
            this.openIndex = getValidColumnIndex(path, table, "Question", "open");
            indicesMap.put("open", this.openIndex);
            this.inDeferredProgramIndex = getValidColumnIndex(path, table, "Question", "inDeferredProgram");
            indicesMap.put("inDeferredProgram", this.inDeferredProgramIndex);

            // The name-to-index map is handed to the ColumnInfo base after all 19 entries have
            // been added.
            setIndicesMap(indicesMap);
        }
    }
}
