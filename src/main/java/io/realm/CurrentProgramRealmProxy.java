/*
 * Maps the CurrentProgram model onto the Realm table "class_CurrentProgram": each getter and
 * setter reads or writes the proxy's current row through column indexes resolved once in
 * CurrentProgramColumnInfo. Static helpers create the table with initTable and check an existing
 * file against the expected twelve-column layout with validateTable. Further helpers build or
 * refresh managed objects from a JSONObject, a streamed JsonReader or a standalone CurrentProgram,
 * and createDetachedCopy goes the other way. Linked Broadcaster and Question objects and the list
 * element types are handed to their own proxy classes with the same realm and an identity cache.
 * Every accessor begins with realm.checkIfValid(), so a proxy needs realm and row assigned before
 * use; the factory methods assign both right after construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import es.quadaren.vaughanradio.models.RealmInteger;
import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.programs.BroadcastTag;
import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.questions.Question;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentProgramRealmProxy extends CurrentProgram
    implements RealmObjectProxy {

    /**
     * Holds one column index per model field, looked up by name in the given table when the
     * instance is built, so accessors can address columns by a plain long instead of by name. The
     * path, the class name "CurrentProgram" and the field name are all passed to
     * getValidColumnIndex for each lookup.
     */
    static final class CurrentProgramColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long broadcasterIndex;
        public final long nameIndex;
        public final long descriptionIndex;
        public final long daysOfWeekIndex;
        public final long startingTimeIndex;
        public final long finishingTimeIndex;
        public final long hashtagIndex;
        public final long updatedAtIndex;
        public final long lastQuestionIndex;
        public final long lastQuestionDataIndex;
        public final long tagsIndex;

        CurrentProgramColumnInfo(String path, Table table) {
            // The map is presized for the twelve fields; each index is stored both in its own
            // final field and under its field name in this map.
            Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.idIndex = getValidColumnIndex(path, table, "CurrentProgram", "id");
            indicesMap.put("id", this.idIndex);
            this.broadcasterIndex = getValidColumnIndex(path, table, "CurrentProgram", "broadcaster");
            indicesMap.put("broadcaster", this.broadcasterIndex);
            this.nameIndex = getValidColumnIndex(path, table, "CurrentProgram", "name");
            indicesMap.put("name", this.nameIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "CurrentProgram", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.daysOfWeekIndex = getValidColumnIndex(path, table, "CurrentProgram", "daysOfWeek");
            indicesMap.put("daysOfWeek", this.daysOfWeekIndex);
            this.startingTimeIndex = getValidColumnIndex(path, table, "CurrentProgram", "startingTime");
            indicesMap.put("startingTime", this.startingTimeIndex);
            this.finishingTimeIndex = getValidColumnIndex(path, table, "CurrentProgram", "finishingTime");
            indicesMap.put("finishingTime", this.finishingTimeIndex);
            this.hashtagIndex = getValidColumnIndex(path, table, "CurrentProgram", "hashtag");
            indicesMap.put("hashtag", this.hashtagIndex);
            this.updatedAtIndex = getValidColumnIndex(path, table, "CurrentProgram", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.lastQuestionIndex = getValidColumnIndex(path, table, "CurrentProgram", "lastQuestion");
            indicesMap.put("lastQuestion", this.lastQuestionIndex);
            this.lastQuestionDataIndex = getValidColumnIndex(path, table, "CurrentProgram", "lastQuestionData");
            indicesMap.put("lastQuestionData", this.lastQuestionDataIndex);
            this.tagsIndex = getValidColumnIndex(path, table, "CurrentProgram", "tags");
            indicesMap.put("tags", this.tagsIndex);

            // Hands the name-to-index map to the ColumnInfo base class once all twelve entries are
            // in place.
            setIndicesMap(indicesMap);
        }

    }
    /**
     * Set once in the constructor; the factory methods in this file pass in the instance returned
     * by realm.schema.getColumnInfo, so proxies built that way take their indexes from it.
     */
    private final CurrentProgramColumnInfo columnInfo;
    /**
     * Lazily built list wrappers: each is created by the first call to its getter and then
     * returned on every later call from the same proxy.
     */
    private RealmList<RealmString> descriptionRealmList;
    private RealmList<RealmInteger> daysOfWeekRealmList;
    private RealmList<BroadcastTag> tagsRealmList;
    /**
     * Field names in the same order as the columns that initTable adds; wrapped as unmodifiable so
     * callers of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("broadcaster");
        fieldNames.add("name");
        fieldNames.add("description");
        fieldNames.add("daysOfWeek");
        fieldNames.add("startingTime");
        fieldNames.add("finishingTime");
        fieldNames.add("hashtag");
        fieldNames.add("updatedAt");
        fieldNames.add("lastQuestion");
        fieldNames.add("lastQuestionData");
        fieldNames.add("tags");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only stores the column info; the inherited realm and row fields stay unset until the caller
     * assigns them, as createOrUpdateUsingJsonObject and copyOrUpdate do on the next lines after
     * construction.
     */
    CurrentProgramRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CurrentProgramColumnInfo) columnInfo;
    }

    @Override
    public String getId() {
        realm.checkIfValid();
        return row.getString(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
        }
        row.setString(columnInfo.idIndex, value);
    }

    @Override
    public Broadcaster getBroadcaster() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.broadcasterIndex)) {
            return null;
        }
        return realm.get(Broadcaster.class, row.getLink(columnInfo.broadcasterIndex));
    }

    @Override
    public void setBroadcaster(Broadcaster value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.broadcasterIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.broadcasterIndex, value.row.getIndex());
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @Override
    public RealmList<RealmString> getDescription() {
        realm.checkIfValid();
        // use the cached value if available
        if (descriptionRealmList != null) {
            return descriptionRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.descriptionIndex);
            descriptionRealmList = new RealmList<RealmString>(RealmString.class, linkView, realm);
            return descriptionRealmList;
        }
    }

    @Override
    public void setDescription(RealmList<RealmString> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.descriptionIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != this.realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmInteger> getDaysOfWeek() {
        realm.checkIfValid();
        // use the cached value if available
        if (daysOfWeekRealmList != null) {
            return daysOfWeekRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.daysOfWeekIndex);
            daysOfWeekRealmList = new RealmList<RealmInteger>(RealmInteger.class, linkView, realm);
            return daysOfWeekRealmList;
        }
    }

    @Override
    public void setDaysOfWeek(RealmList<RealmInteger> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.daysOfWeekIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != this.realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public String getStartingTime() {
        realm.checkIfValid();
        return row.getString(columnInfo.startingTimeIndex);
    }

    @Override
    public void setStartingTime(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.startingTimeIndex);
            return;
        }
        row.setString(columnInfo.startingTimeIndex, value);
    }

    @Override
    public String getFinishingTime() {
        realm.checkIfValid();
        return row.getString(columnInfo.finishingTimeIndex);
    }

    @Override
    public void setFinishingTime(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.finishingTimeIndex);
            return;
        }
        row.setString(columnInfo.finishingTimeIndex, value);
    }

    @Override
    public String getHashtag() {
        realm.checkIfValid();
        return row.getString(columnInfo.hashtagIndex);
    }

    @Override
    public void setHashtag(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.hashtagIndex);
            return;
        }
        row.setString(columnInfo.hashtagIndex, value);
    }

    @Override
    public String getUpdatedAt() {
        realm.checkIfValid();
        return row.getString(columnInfo.updatedAtIndex);
    }

    @Override
    public void setUpdatedAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.updatedAtIndex);
            return;
        }
        row.setString(columnInfo.updatedAtIndex, value);
    }

    @Override
    public boolean isLastQuestion() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.lastQuestionIndex);
    }

    @Override
    public void setLastQuestion(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.lastQuestionIndex, value);
    }

    @Override
    public Question getLastQuestionData() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.lastQuestionDataIndex)) {
            return null;
        }
        return realm.get(Question.class, row.getLink(columnInfo.lastQuestionDataIndex));
    }

    @Override
    public void setLastQuestionData(Question value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.lastQuestionDataIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.lastQuestionDataIndex, value.row.getIndex());
    }

    @Override
    public RealmList<BroadcastTag> getTags() {
        realm.checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.tagsIndex);
            tagsRealmList = new RealmList<BroadcastTag>(BroadcastTag.class, linkView, realm);
            return tagsRealmList;
        }
    }

    @Override
    public void setTags(RealmList<BroadcastTag> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.tagsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != this.realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates the table only when it is absent. Each target table is created through its own proxy
     * before the link column that points to it, because addColumnLink needs the target Table. The
     * addColumn calls follow the same order as FIELD_NAMES. The boolean argument is the nullable
     * flag: false for id and lastQuestion, true for the four time, name and hashtag strings.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CurrentProgram")) {
            Table table = transaction.getTable("class_CurrentProgram");
            table.addColumn(RealmFieldType.STRING, "id", false);
            if (!transaction.hasTable("class_Broadcaster")) {
                BroadcasterRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "broadcaster", transaction.getTable("class_Broadcaster"));
            table.addColumn(RealmFieldType.STRING, "name", true);
            if (!transaction.hasTable("class_RealmString")) {
                RealmStringRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "description", transaction.getTable("class_RealmString"));
            if (!transaction.hasTable("class_RealmInteger")) {
                RealmIntegerRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "daysOfWeek", transaction.getTable("class_RealmInteger"));
            table.addColumn(RealmFieldType.STRING, "startingTime", true);
            table.addColumn(RealmFieldType.STRING, "finishingTime", true);
            table.addColumn(RealmFieldType.STRING, "hashtag", true);
            table.addColumn(RealmFieldType.STRING, "updatedAt", true);
            table.addColumn(RealmFieldType.BOOLEAN, "lastQuestion", false);
            if (!transaction.hasTable("class_Question")) {
                QuestionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "lastQuestionData", transaction.getTable("class_Question"));
            if (!transaction.hasTable("class_BroadcastTag")) {
                BroadcastTagRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "tags", transaction.getTable("class_BroadcastTag"));
            // The search index and primary key on id are both required later by validateTable,
            // which fails if either is missing.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned as is with no check of its columns; checking an existing
        // layout is validateTable's job.
        return transaction.getTable("class_CurrentProgram");
    }

    /**
     * Checks an existing file against the expected layout and throws RealmMigrationNeededException
     * at the first mismatch. Order of checks: table present, exactly 12 columns, then each field's
     * presence, type, nullability and, for links, target schema. On success it returns the
     * resolved column info.
     */
    public static CurrentProgramColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CurrentProgram")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CurrentProgram class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CurrentProgram");
        // The count must match exactly, so an extra column fails here even if all twelve expected
        // fields are present.
        if (table.getColumnCount() != 12) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 12 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over columns 0 to 11; reading exactly twelve columns is sound
        // only because the count was checked just above.
        for (long i = 0; i < 12; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are resolved before the per-field checks, since the nullability and
        // link-target checks below address columns through this object.
        final CurrentProgramColumnInfo columnInfo = new CurrentProgramColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // id must not accept null, matching the false flag passed in initTable and the null check
        // in setId.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be the id column itself; any other or no primary key fails.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("broadcaster")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'broadcaster' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("broadcaster") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Broadcaster' for field 'broadcaster'");
        }
        if (!transaction.hasTable("class_Broadcaster")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Broadcaster' for field 'broadcaster'");
        }
        Table table_1 = transaction.getTable("class_Broadcaster");
        // The link column's actual target table must have the same schema as class_Broadcaster, so
        // a link pointing to a differently shaped table fails here.
        if (!table.getLinkTarget(columnInfo.broadcasterIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'broadcaster': '" + table.getLinkTarget(columnInfo.broadcasterIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // Unlike id, name must be nullable; a non-nullable name column in the file is a mismatch.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description'");
        }
        // List fields must be LIST columns whose target schema matches class_RealmString;
        // daysOfWeek and tags below follow the same three-step check.
        if (columnTypes.get("description") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmString' for field 'description'");
        }
        if (!transaction.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmString' for field 'description'");
        }
        Table table_2 = transaction.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.descriptionIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'description': '" + table.getLinkTarget(columnInfo.descriptionIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("daysOfWeek")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'daysOfWeek'");
        }
        if (columnTypes.get("daysOfWeek") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmInteger' for field 'daysOfWeek'");
        }
        if (!transaction.hasTable("class_RealmInteger")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmInteger' for field 'daysOfWeek'");
        }
        Table table_3 = transaction.getTable("class_RealmInteger");
        if (!table.getLinkTarget(columnInfo.daysOfWeekIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'daysOfWeek': '" + table.getLinkTarget(columnInfo.daysOfWeekIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("startingTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'startingTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startingTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'startingTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.startingTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'startingTime' is required. Either set @Required to field 'startingTime' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("finishingTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'finishingTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("finishingTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'finishingTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.finishingTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'finishingTime' is required. Either set @Required to field 'finishingTime' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("hashtag")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hashtag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hashtag") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'hashtag' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.hashtagIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hashtag' is required. Either set @Required to field 'hashtag' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("updatedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'updatedAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updatedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updatedAt' is required. Either set @Required to field 'updatedAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastQuestion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastQuestion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastQuestion") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'lastQuestion' in existing Realm file.");
        }
        // lastQuestion must be non-nullable because the model uses a primitive boolean, which
        // cannot hold null.
        if (table.isColumnNullable(columnInfo.lastQuestionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastQuestion' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastQuestion' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lastQuestionData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastQuestionData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastQuestionData") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Question' for field 'lastQuestionData'");
        }
        if (!transaction.hasTable("class_Question")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Question' for field 'lastQuestionData'");
        }
        Table table_4 = transaction.getTable("class_Question");
        // Same target-schema comparison as for broadcaster, here against class_Question.
        if (!table.getLinkTarget(columnInfo.lastQuestionDataIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'lastQuestionData': '" + table.getLinkTarget(columnInfo.lastQuestionDataIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("tags")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tags'");
        }
        if (columnTypes.get("tags") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'BroadcastTag' for field 'tags'");
        }
        if (!transaction.hasTable("class_BroadcastTag")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_BroadcastTag' for field 'tags'");
        }
        Table table_5 = transaction.getTable("class_BroadcastTag");
        if (!table.getLinkTarget(columnInfo.tagsIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'tags': '" + table.getLinkTarget(columnInfo.tagsIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        // Reaching this point means all twelve fields passed their checks.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a managed CurrentProgram from a JSONObject. With update true, an existing row whose id
     * matches the JSON id is reused; otherwise a new row is created. Only keys present in the JSON
     * are written, so on an update an absent key keeps its stored value, while an explicit null
     * clears it or throws for non-nullable fields. Nested objects and list items go through their
     * own proxies with the same update flag.
     */
    public static CurrentProgram createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CurrentProgram obj = null;
        if (update) {
            Table table = realm.getTable(CurrentProgram.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a missing key and for an explicit null, so in
            // either case no lookup is done and a new row is created below.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
                // findFirstString returns -1 when no row has this id; only a real hit gets a proxy
                // bound to that row.
                if (rowIndex != -1) {
                    obj = new CurrentProgramRealmProxy(realm.schema.getColumnInfo(CurrentProgram.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or no matching row was found; a present id is passed to
        // createObject as the primary key value.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = realm.createObject(CurrentProgram.class, null);
                } else {
                    obj = realm.createObject(CurrentProgram.class, json.getString("id"));
                }
            } else {
                obj = realm.createObject(CurrentProgram.class);
            }
        }
        // The id is written again even for a matched row, where it equals the stored key. A JSON
        // null id reaches setId(null) here, which throws IllegalArgumentException.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId(json.getString("id"));
            }
        }
        if (json.has("broadcaster")) {
            if (json.isNull("broadcaster")) {
                obj.setBroadcaster(null);
            } else {
                // The nested broadcaster object is built or updated recursively with the same
                // update flag, then linked; a JSON null clears the link instead.
                Broadcaster broadcasterObj = BroadcasterRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("broadcaster"), update);
                obj.setBroadcaster(broadcasterObj);
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription(null);
            } else {
                // The list is cleared and then rebuilt in JSON array order, so it is replaced
                // rather than merged. Each array entry must be a JSON object, because
                // getJSONObject throws JSONException for a bare value. For example, three entries
                // produce three RealmString objects linked in that order.
                obj.getDescription().clear();
                JSONArray array = json.getJSONArray("description");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getDescription().add(item);
                }
            }
        }
        if (json.has("daysOfWeek")) {
            if (json.isNull("daysOfWeek")) {
                obj.setDaysOfWeek(null);
            } else {
                // Same clear-and-rebuild rule as description, here using RealmInteger objects
                // built by their proxy.
                obj.getDaysOfWeek().clear();
                JSONArray array = json.getJSONArray("daysOfWeek");
                for (int i = 0; i < array.length(); i++) {
                    RealmInteger item = RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getDaysOfWeek().add(item);
                }
            }
        }
        if (json.has("startingTime")) {
            if (json.isNull("startingTime")) {
                obj.setStartingTime(null);
            } else {
                obj.setStartingTime(json.getString("startingTime"));
            }
        }
        if (json.has("finishingTime")) {
            if (json.isNull("finishingTime")) {
                obj.setFinishingTime(null);
            } else {
                obj.setFinishingTime(json.getString("finishingTime"));
            }
        }
        if (json.has("hashtag")) {
            if (json.isNull("hashtag")) {
                obj.setHashtag(null);
            } else {
                obj.setHashtag(json.getString("hashtag"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                obj.setUpdatedAt(null);
            } else {
                obj.setUpdatedAt(json.getString("updatedAt"));
            }
        }
        // A JSON null for lastQuestion throws, because the column cannot hold null. An absent key
        // simply leaves the current value.
        if (json.has("lastQuestion")) {
            if (json.isNull("lastQuestion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lastQuestion to null.");
            } else {
                obj.setLastQuestion(json.getBoolean("lastQuestion"));
            }
        }
        if (json.has("lastQuestionData")) {
            if (json.isNull("lastQuestionData")) {
                obj.setLastQuestionData(null);
            } else {
                // Same recursive build-then-link pattern as broadcaster, here for the Question
                // object.
                Question lastQuestionDataObj = QuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastQuestionData"), update);
                obj.setLastQuestionData(lastQuestionDataObj);
            }
        }
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                obj.setTags(null);
            } else {
                // Same clear-and-rebuild rule as description, with BroadcastTag objects.
                obj.getTags().clear();
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    BroadcastTag item = BroadcastTagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTags().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Always creates a new object, without a primary key lookup, and then fills it while reading
     * name/value pairs from the stream in whatever order they arrive. Keys that are not model
     * fields are skipped, so the reader stays aligned. Nothing is cleared first, because the
     * object is new.
     */
    public static CurrentProgram createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CurrentProgram obj = realm.createObject(CurrentProgram.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must be consumed with skipValue before moving on, or the reader
                // would still be positioned on the null token for the next nextName call.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId(reader.nextString());
                }
            } else if (name.equals("broadcaster")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBroadcaster(null);
                } else {
                    // The nested proxy consumes the whole nested JSON object from the same reader,
                    // leaving it positioned at the next name in this object.
                    Broadcaster broadcasterObj = BroadcasterRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setBroadcaster(broadcasterObj);
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName(reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescription(null);
                } else {
                    // Each element proxy reads one object per loop pass until hasNext is false,
                    // and endArray then consumes the closing bracket. Items are appended to the
                    // new object's list in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getDescription().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("daysOfWeek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDaysOfWeek(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInteger item = RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getDaysOfWeek().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("startingTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStartingTime(null);
                } else {
                    obj.setStartingTime(reader.nextString());
                }
            } else if (name.equals("finishingTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFinishingTime(null);
                } else {
                    obj.setFinishingTime(reader.nextString());
                }
            } else if (name.equals("hashtag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHashtag(null);
                } else {
                    obj.setHashtag(reader.nextString());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUpdatedAt(null);
                } else {
                    obj.setUpdatedAt(reader.nextString());
                }
            } else if (name.equals("lastQuestion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the object created at the
                    // top of this method remains in the realm with whatever fields were already
                    // read.
                    throw new IllegalArgumentException("Trying to set non-nullable field lastQuestion to null.");
                } else {
                    obj.setLastQuestion(reader.nextBoolean());
                }
            } else if (name.equals("lastQuestionData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLastQuestionData(null);
                } else {
                    Question lastQuestionDataObj = QuestionRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setLastQuestionData(lastQuestionDataObj);
                }
            } else if (name.equals("tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTags(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BroadcastTag item = BroadcastTagRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTags().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // from the next token.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the argument unchanged when it already belongs to a realm at the same path.
     * Otherwise, with update true, it looks up a row by id and overwrites it through update; if
     * update is false or no row matches, it creates a new row through copy. The cache maps each
     * standalone object to its managed counterpart and is shared across the nested calls.
     */
    public static CurrentProgram copyOrUpdate(Realm realm, CurrentProgram object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A standalone object has a null realm and always falls through to copying; comparing
        // paths rather than instances lets an object from another instance of the same file be
        // returned as is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CurrentProgram realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CurrentProgram.class);
            long pkColumnIndex = table.getPrimaryKey();
            // An update needs a key to search by, so a null id throws before any lookup.
            if (object.getId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex != -1) {
                realmObject = new CurrentProgramRealmProxy(realm.schema.getColumnInfo(CurrentProgram.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The match is cached before update runs, so nested objects that point back to
                // this one resolve to the same row instead of triggering another lookup.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row matched, so copy creates a new one; the original update flag still goes
                // to copy, so nested objects can still be matched and updated by their own keys.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the standalone object's id and copies every field into it. Linked
     * objects and list items found in the cache are reused; the rest are copied or updated through
     * their own proxies.
     */
    public static CurrentProgram copy(Realm realm, CurrentProgram newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        CurrentProgram realmObject = realm.createObject(CurrentProgram.class, newObject.getId());
        // Caching the new row before any nested copy means a cycle leading back to newObject finds
        // this row in the cache instead of creating a second one with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());

        // A null broadcaster clears the link; otherwise a cached managed counterpart is linked if
        // one exists, and only then is copyOrUpdate called.
        Broadcaster broadcasterObj = newObject.getBroadcaster();
        if (broadcasterObj != null) {
            Broadcaster cachebroadcaster = (Broadcaster) cache.get(broadcasterObj);
            if (cachebroadcaster != null) {
                realmObject.setBroadcaster(cachebroadcaster);
            } else {
                realmObject.setBroadcaster(BroadcasterRealmProxy.copyOrUpdate(realm, broadcasterObj, update, cache));
            }
        } else {
            realmObject.setBroadcaster(null);
        }
        realmObject.setName(newObject.getName());

        RealmList<RealmString> descriptionList = newObject.getDescription();
        // A null standalone list leaves the new row's list untouched. Otherwise items are appended
        // in order, each taken from the cache or copied, so the same standalone item listed twice
        // is copied only once.
        if (descriptionList != null) {
            RealmList<RealmString> descriptionRealmList = realmObject.getDescription();
            for (int i = 0; i < descriptionList.size(); i++) {
                RealmString item = (RealmString) cache.get(descriptionList.get(i));
                if (item != null) {
                    descriptionRealmList.add(item);
                } else {
                    descriptionRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, descriptionList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmInteger> daysOfWeekList = newObject.getDaysOfWeek();
        // Same append rule as description, for RealmInteger items.
        if (daysOfWeekList != null) {
            RealmList<RealmInteger> daysOfWeekRealmList = realmObject.getDaysOfWeek();
            for (int i = 0; i < daysOfWeekList.size(); i++) {
                RealmInteger item = (RealmInteger) cache.get(daysOfWeekList.get(i));
                if (item != null) {
                    daysOfWeekRealmList.add(item);
                } else {
                    daysOfWeekRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, daysOfWeekList.get(i), update, cache));
                }
            }
        }
        realmObject.setStartingTime(newObject.getStartingTime());
        realmObject.setFinishingTime(newObject.getFinishingTime());
        realmObject.setHashtag(newObject.getHashtag());
        realmObject.setUpdatedAt(newObject.getUpdatedAt());
        // Scalar fields are copied straight across; the string setters store null for missing
        // values, and lastQuestion is always a definite boolean.
        realmObject.setLastQuestion(newObject.isLastQuestion());

        Question lastQuestionDataObj = newObject.getLastQuestionData();
        // Same cache-first rule as broadcaster, applied to the Question link.
        if (lastQuestionDataObj != null) {
            Question cachelastQuestionData = (Question) cache.get(lastQuestionDataObj);
            if (cachelastQuestionData != null) {
                realmObject.setLastQuestionData(cachelastQuestionData);
            } else {
                realmObject.setLastQuestionData(QuestionRealmProxy.copyOrUpdate(realm, lastQuestionDataObj, update, cache));
            }
        } else {
            realmObject.setLastQuestionData(null);
        }

        RealmList<BroadcastTag> tagsList = newObject.getTags();
        // Same append rule as description, for BroadcastTag items.
        if (tagsList != null) {
            RealmList<BroadcastTag> tagsRealmList = realmObject.getTags();
            for (int i = 0; i < tagsList.size(); i++) {
                BroadcastTag item = (BroadcastTag) cache.get(tagsList.get(i));
                if (item != null) {
                    tagsRealmList.add(item);
                } else {
                    tagsRealmList.add(BroadcastTagRealmProxy.copyOrUpdate(realm, tagsList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds a standalone CurrentProgram from a managed one, following links and lists until
     * maxDepth is reached. With maxDepth 0, the top object gets its scalar fields, the nested
     * calls at depth 1 return null for broadcaster and lastQuestionData, and all three lists are
     * set to null because currentDepth equals maxDepth.
     */
    public static CurrentProgram createDetachedCopy(CurrentProgram realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        CurrentProgram standaloneObject;
        // Past maxDepth, and for a null link, the result is null, which is what ends the recursion
        // down every link chain.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // already copied at this depth or shallower
            if (currentDepth >= cachedObject.minDepth) {
                return (CurrentProgram) cachedObject.object;
            }
            // The earlier copy was made deeper, so it was cut off sooner. It is refilled in place
            // at this shallower depth to reach further. For example, with maxDepth 2, an object
            // first reached at depth 2 has null lists; reached again at depth 1, it gets its lists
            // filled.
            standaloneObject = (CurrentProgram) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new CurrentProgram();
            // The new standalone object is cached before its fields are filled, so a cycle back to
            // realmObject returns this same instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }

        standaloneObject.setId(realmObject.getId());
        // Called even when the link is null; the nested createDetachedCopy returns null for a null
        // object or one past maxDepth.
        standaloneObject.setBroadcaster(BroadcasterRealmProxy.createDetachedCopy(realmObject.getBroadcaster(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setName(realmObject.getName());

        // At the depth limit the list is set to null rather than to an empty list, which marks it
        // as not loaded as opposed to having no items.
        if (currentDepth == maxDepth) {
            standaloneObject.setDescription(null);
        } else {
            RealmList<RealmString> managedlistdescription = realmObject.getDescription();
            RealmList<RealmString> standalonelistdescription = new RealmList<RealmString>();
            // The new list is attached before it is filled; items are copied one level deeper, and
            // any item past maxDepth comes back as null.
            standaloneObject.setDescription(standalonelistdescription);
            int nextDepth = currentDepth + 1;
            int size = managedlistdescription.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedlistdescription.get(i), nextDepth, maxDepth, cache);
                standalonelistdescription.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            standaloneObject.setDaysOfWeek(null);
        } else {
            RealmList<RealmInteger> managedlistdaysOfWeek = realmObject.getDaysOfWeek();
            RealmList<RealmInteger> standalonelistdaysOfWeek = new RealmList<RealmInteger>();
            standaloneObject.setDaysOfWeek(standalonelistdaysOfWeek);
            int nextDepth = currentDepth + 1;
            int size = managedlistdaysOfWeek.size();
            for (int i = 0; i < size; i++) {
                RealmInteger item = RealmIntegerRealmProxy.createDetachedCopy(managedlistdaysOfWeek.get(i), nextDepth, maxDepth, cache);
                standalonelistdaysOfWeek.add(item);
            }
        }
        standaloneObject.setStartingTime(realmObject.getStartingTime());
        standaloneObject.setFinishingTime(realmObject.getFinishingTime());
        standaloneObject.setHashtag(realmObject.getHashtag());
        standaloneObject.setUpdatedAt(realmObject.getUpdatedAt());
        standaloneObject.setLastQuestion(realmObject.isLastQuestion());
        // Same depth and null handling as broadcaster, for the Question link.
        standaloneObject.setLastQuestionData(QuestionRealmProxy.createDetachedCopy(realmObject.getLastQuestionData(), currentDepth + 1, maxDepth, cache));

        // Same depth rule as description, for tags.
        if (currentDepth == maxDepth) {
            standaloneObject.setTags(null);
        } else {
            RealmList<BroadcastTag> managedlisttags = realmObject.getTags();
            RealmList<BroadcastTag> standalonelisttags = new RealmList<BroadcastTag>();
            standaloneObject.setTags(standalonelisttags);
            int nextDepth = currentDepth + 1;
            int size = managedlisttags.size();
            for (int i = 0; i < size; i++) {
                BroadcastTag item = BroadcastTagRealmProxy.createDetachedCopy(managedlisttags.get(i), nextDepth, maxDepth, cache);
                standalonelisttags.add(item);
            }
        }
        return standaloneObject;
    }

    /**
     * Overwrites every field of the matched row from newObject except id, which already equals the
     * lookup key. Nested objects use copyOrUpdate with update forced to true. Unlike copy, each
     * list is cleared before refilling, so a null list in newObject leaves the stored list empty.
     */
    static CurrentProgram update(Realm realm, CurrentProgram realmObject, CurrentProgram newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Same cache-first linking as in copy; a null broadcaster clears the stored link.
        Broadcaster broadcasterObj = newObject.getBroadcaster();
        if (broadcasterObj != null) {
            Broadcaster cachebroadcaster = (Broadcaster) cache.get(broadcasterObj);
            if (cachebroadcaster != null) {
                realmObject.setBroadcaster(cachebroadcaster);
            } else {
                realmObject.setBroadcaster(BroadcasterRealmProxy.copyOrUpdate(realm, broadcasterObj, true, cache));
            }
        } else {
            realmObject.setBroadcaster(null);
        }
        realmObject.setName(newObject.getName());
        RealmList<RealmString> descriptionList = newObject.getDescription();
        RealmList<RealmString> descriptionRealmList = realmObject.getDescription();
        // Cleared even when descriptionList is null, so old items are dropped in every case; items
        // are then re-added in order, from the cache or through copyOrUpdate.
        descriptionRealmList.clear();
        if (descriptionList != null) {
            for (int i = 0; i < descriptionList.size(); i++) {
                RealmString item = (RealmString) cache.get(descriptionList.get(i));
                if (item != null) {
                    descriptionRealmList.add(item);
                } else {
                    descriptionRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, descriptionList.get(i), true, cache));
                }
            }
        }
        RealmList<RealmInteger> daysOfWeekList = newObject.getDaysOfWeek();
        RealmList<RealmInteger> daysOfWeekRealmList = realmObject.getDaysOfWeek();
        // Same clear-then-refill rule as description, for daysOfWeek.
        daysOfWeekRealmList.clear();
        if (daysOfWeekList != null) {
            for (int i = 0; i < daysOfWeekList.size(); i++) {
                RealmInteger item = (RealmInteger) cache.get(daysOfWeekList.get(i));
                if (item != null) {
                    daysOfWeekRealmList.add(item);
                } else {
                    daysOfWeekRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, daysOfWeekList.get(i), true, cache));
                }
            }
        }
        realmObject.setStartingTime(newObject.getStartingTime());
        realmObject.setFinishingTime(newObject.getFinishingTime());
        realmObject.setHashtag(newObject.getHashtag());
        realmObject.setUpdatedAt(newObject.getUpdatedAt());
        // Scalars are written unconditionally, so null strings in newObject clear the stored
        // values.
        realmObject.setLastQuestion(newObject.isLastQuestion());

        Question lastQuestionDataObj = newObject.getLastQuestionData();
        // Same cache-first rule as broadcaster, applied to the Question link.
        if (lastQuestionDataObj != null) {
            Question cachelastQuestionData = (Question) cache.get(lastQuestionDataObj);
            if (cachelastQuestionData != null) {
                realmObject.setLastQuestionData(cachelastQuestionData);
            } else {
                realmObject.setLastQuestionData(QuestionRealmProxy.copyOrUpdate(realm, lastQuestionDataObj, true, cache));
            }
        } else {
            realmObject.setLastQuestionData(null);
        }
        RealmList<BroadcastTag> tagsList = newObject.getTags();
        RealmList<BroadcastTag> tagsRealmList = realmObject.getTags();
        // Same clear-then-refill rule as description, for tags.
        tagsRealmList.clear();
        if (tagsList != null) {
            for (int i = 0; i < tagsList.size(); i++) {
                BroadcastTag item = (BroadcastTag) cache.get(tagsList.get(i));
                if (item != null) {
                    tagsRealmList.add(item);
                } else {
                    tagsRealmList.add(BroadcastTagRealmProxy.copyOrUpdate(realm, tagsList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CurrentProgram = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{broadcaster:");
        stringBuilder.append(getBroadcaster() != null ? "Broadcaster" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append("RealmList<RealmString>[").append(getDescription().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{daysOfWeek:");
        stringBuilder.append("RealmList<RealmInteger>[").append(getDaysOfWeek().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startingTime:");
        stringBuilder.append(getStartingTime() != null ? getStartingTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finishingTime:");
        stringBuilder.append(getFinishingTime() != null ? getFinishingTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hashtag:");
        stringBuilder.append(getHashtag() != null ? getHashtag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(getUpdatedAt() != null ? getUpdatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastQuestion:");
        stringBuilder.append(isLastQuestion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastQuestionData:");
        stringBuilder.append(getLastQuestionData() != null ? "Question" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<BroadcastTag>[").append(getTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CurrentProgramRealmProxy aCurrentProgram = (CurrentProgramRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCurrentProgram.realm.getPath();
        // The paths are compared null-safely: equal when both are null or when they are equal
        // strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCurrentProgram.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCurrentProgram.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_CurrentProgram";
    }

}
