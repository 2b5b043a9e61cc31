/*
 * Maps the Program model onto a database table named class_Program. Each getter and setter reads
 * or writes one column of the current row, using column indexes that are resolved once per schema.
 * initTable creates the table, its link targets and a primary key on id when the table is absent.
 * validateTable checks an existing table against the 15 expected columns and then builds the
 * ProgramColumnInfo that the constructor needs. Objects come in from JSON trees, JSON streams or
 * standalone copies (copyOrUpdate, copy, update) and go out as detached copies; linked values are
 * delegated to the Broadcaster, RealmString and RealmInteger proxies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import es.quadaren.vaughanradio.models.RealmInteger;
import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.models.programs.Program;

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

/**
 * Extends Program so it can stand in wherever a Program is expected, but every accessor goes to
 * the database row in the inherited row field instead of to Java fields. Both realm and row must
 * be assigned before any accessor runs, which is why createOrUpdateUsingJsonObject and
 * copyOrUpdate set them right after calling the constructor.
 */
public class ProgramRealmProxy extends Program
        implements RealmObjectProxy {

    /**
     * Holds the column index of each of the 15 Program fields, looked up by name in a given table,
     * so that accessors can address columns by index rather than by name. It is built in
     * validateTable once the table is known to exist, and every lookup passes the file path and
     * the class name "Program" to getValidColumnIndex.
     */
    static final class ProgramColumnInfo extends ColumnInfo
    {

        /**
         * These values come from the table's layout in the file, not from the order of declaration
         * here, so code must read columns through these fields rather than assume fixed positions.
         */
        public final long idIndex;
        public final long broadcasterIndex;
        public final long nameIndex;
        public final long descriptionIndex;
        public final long daysOfWeekIndex;
        public final long daysOfWeekDelayedIndex;
        public final long startingTimeIndex;
        public final long finishingTimeIndex;
        public final long startingTimeDelayedIndex;
        public final long finishingTimeDelayedIndex;
        public final long hashtagIndex;
        public final long updatedAtIndex;
        public final long isCurrentIndex;
        public final long isFavouriteIndex;
        public final long podcastRssIndex;

        ProgramColumnInfo(String path, Table table)
        {
            // The map holds the same name-to-index pairs as the final fields, keyed by field name,
            // and the capacity of 15 matches the column count; it is handed to the base class at
            // the end.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            // Each call resolves one named column in table and stores the result in a final field,
            // so every field is assigned exactly once in this constructor.
            this.idIndex = getValidColumnIndex(path, table, "Program", "id");
            indicesMap.put("id", this.idIndex);

            this.broadcasterIndex = getValidColumnIndex(path, table, "Program", "broadcaster");
            indicesMap.put("broadcaster", this.broadcasterIndex);

            this.nameIndex = getValidColumnIndex(path, table, "Program", "name");
            indicesMap.put("name", this.nameIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "Program", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.daysOfWeekIndex = getValidColumnIndex(path, table, "Program", "daysOfWeek");
            indicesMap.put("daysOfWeek", this.daysOfWeekIndex);

            this.daysOfWeekDelayedIndex = getValidColumnIndex(path, table, "Program", "daysOfWeekDelayed");
            indicesMap.put("daysOfWeekDelayed", this.daysOfWeekDelayedIndex);

            this.startingTimeIndex = getValidColumnIndex(path, table, "Program", "startingTime");
            indicesMap.put("startingTime", this.startingTimeIndex);

            this.finishingTimeIndex = getValidColumnIndex(path, table, "Program", "finishingTime");
            indicesMap.put("finishingTime", this.finishingTimeIndex);

            this.startingTimeDelayedIndex = getValidColumnIndex(path, table, "Program", "startingTimeDelayed");
            indicesMap.put("startingTimeDelayed", this.startingTimeDelayedIndex);

            this.finishingTimeDelayedIndex = getValidColumnIndex(path, table, "Program", "finishingTimeDelayed");
            indicesMap.put("finishingTimeDelayed", this.finishingTimeDelayedIndex);

            this.hashtagIndex = getValidColumnIndex(path, table, "Program", "hashtag");
            indicesMap.put("hashtag", this.hashtagIndex);

            this.updatedAtIndex = getValidColumnIndex(path, table, "Program", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);

            this.isCurrentIndex = getValidColumnIndex(path, table, "Program", "isCurrent");
            indicesMap.put("isCurrent", this.isCurrentIndex);

            this.isFavouriteIndex = getValidColumnIndex(path, table, "Program", "isFavourite");
            indicesMap.put("isFavourite", this.isFavouriteIndex);

            this.podcastRssIndex = getValidColumnIndex(path, table, "Program", "podcastRss");
            indicesMap.put("podcastRss", this.podcastRssIndex);

            // The map is registered only after all 15 indexes have been resolved, so it is
            // complete when set.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indexes shared by proxies of this schema; the constructor casts to ProgramColumnInfo,
     * so passing any other ColumnInfo subclass fails with ClassCastException.
     */
    private final ProgramColumnInfo columnInfo;
    /**
     * Each list getter creates its wrapper lazily and reuses it on later calls to this proxy. The
     * setters do not touch these fields; they clear and refill a LinkView fetched from the row.
     */
    private RealmList<RealmString> descriptionRealmList;
    private RealmList<RealmInteger> daysOfWeekRealmList;
    private RealmList<RealmInteger> daysOfWeekDelayedRealmList;
    /**
     * Names of the 15 persisted fields, in the same order in which initTable adds the columns; the
     * list is wrapped as unmodifiable, so the list returned by getFieldNames cannot be changed by
     * callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("broadcaster");
        fieldNames.add("name");
        fieldNames.add("description");
        fieldNames.add("daysOfWeek");
        fieldNames.add("daysOfWeekDelayed");
        fieldNames.add("startingTime");
        fieldNames.add("finishingTime");
        fieldNames.add("startingTimeDelayed");
        fieldNames.add("finishingTimeDelayed");
        fieldNames.add("hashtag");
        fieldNames.add("updatedAt");
        fieldNames.add("isCurrent");
        fieldNames.add("isFavourite");
        fieldNames.add("podcastRss");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private; the constructor stores only the column info and leaves realm and row unset,
     * so the caller has to assign both before calling an accessor.
     */
    ProgramRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ProgramColumnInfo) columnInfo;
    }

    /**
     * Every accessor in this class first calls realm.checkIfValid() on the owning Realm and only
     * then reads or writes the row.
     */
    @Override
    public String getId() {
        realm.checkIfValid();
        return row.getString(columnInfo.idIndex);
    }

    /**
     * id is the primary key and is created non-nullable in initTable, so null is rejected with
     * IllegalArgumentException before the row is touched.
     */
    @Override
    public void setId(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
        }
        row.setString(columnInfo.idIndex, value);
    }

    /**
     * A null link returns null. Otherwise the stored row index of the linked Broadcaster is passed
     * to realm.get, which returns a managed Broadcaster for that row.
     */
    @Override
    public Broadcaster getBroadcaster() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.broadcasterIndex)) {
            return null;
        }
        return realm.get(Broadcaster.class, row.getLink(columnInfo.broadcasterIndex));
    }

    /**
     * Only the row index of value is written, so value must be managed. Null clears the link
     * instead of being rejected.
     */
    @Override
    public void setBroadcaster(Broadcaster value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.broadcasterIndex);
            return;
        }
        // A non-null value must report itself valid before its row is used.
        if (!(value.isValid())) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Reference comparison with this.realm means that an object from another Realm instance is
        // rejected even if that instance points at the same file.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index in the link column; the column was created in initTable to
        // point at class_Broadcaster.
        row.setLink(columnInfo.broadcasterIndex, value.row.getIndex());
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return row.getString(columnInfo.nameIndex);
    }

    /**
     * name is a nullable column, so null is written as a database null with setNull instead of
     * being rejected; each nullable string setter below follows the same pattern.
     */
    @Override
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    /**
     * Returns a live list over the description link column. Adding to or clearing the returned
     * list changes the stored links of this row.
     */
    @Override
    public RealmList<RealmString> getDescription() {
        realm.checkIfValid();
        // use the cached value if available
        if (descriptionRealmList != null) {
            return descriptionRealmList;
        } else {
            // Reached only on the first call for this proxy; the wrapper is stored so that later
            // calls hand back the same RealmList instance.
            LinkView linkView = row.getLinkList(columnInfo.descriptionIndex);
            descriptionRealmList = new RealmList<RealmString>(RealmString.class, linkView, realm);
            return descriptionRealmList;
        }
    }

    /**
     * Replaces the whole list: the existing links are cleared first, so a null or empty value
     * leaves the list empty. If an element fails a check, the exception is thrown after the clear
     * and after the earlier elements have been linked, so the list keeps only those elements.
     */
    @Override
    public void setDescription(RealmList<RealmString> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.descriptionIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element has to be a valid managed object of this same Realm instance, because only
        // its row index in the RealmString table is appended.
        for (RealmObject linkedObject : value) {
            if (!(linkedObject.isValid())) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * A live list over the daysOfWeek link column, which points at RealmInteger rows.
     */
    @Override
    public RealmList<RealmInteger> getDaysOfWeek() {
        realm.checkIfValid();
        // use the cached value if available
        if (daysOfWeekRealmList != null) {
            return daysOfWeekRealmList;
        } else {
            // Built only on the first call; later calls return the instance stored in
            // daysOfWeekRealmList.
            LinkView linkView = row.getLinkList(columnInfo.daysOfWeekIndex);
            daysOfWeekRealmList = new RealmList<RealmInteger>(RealmInteger.class, linkView, realm);
            return daysOfWeekRealmList;
        }
    }

    /**
     * Same clear-then-relink rule as setDescription: null empties the list, and each element is
     * checked for validity and Realm identity before its row index is appended.
     */
    @Override
    public void setDaysOfWeek(RealmList<RealmInteger> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.daysOfWeekIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // For example, a value holding three valid RealmInteger objects of this Realm leaves
        // exactly three links in this order, whatever the list held before.
        for (RealmObject linkedObject : value) {
            if (!(linkedObject.isValid())) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Same lazy wrapper as getDaysOfWeek, over the separate daysOfWeekDelayed column, which also
     * links to RealmInteger rows.
     */
    @Override
    public RealmList<RealmInteger> getDaysOfWeekDelayed() {
        realm.checkIfValid();
        // use the cached value if available
        if (daysOfWeekDelayedRealmList != null) {
            return daysOfWeekDelayedRealmList;
        } else {
            // Cached in daysOfWeekDelayedRealmList, a field separate from daysOfWeekRealmList, so
            // the two lists never share a wrapper.
            LinkView linkView = row.getLinkList(columnInfo.daysOfWeekDelayedIndex);
            daysOfWeekDelayedRealmList = new RealmList<RealmInteger>(RealmInteger.class, linkView, realm);
            return daysOfWeekDelayedRealmList;
        }
    }

    /**
     * Clears the delayed list and relinks the elements of value; the checks match setDaysOfWeek,
     * and a failing element leaves only the elements before it linked.
     */
    @Override
    public void setDaysOfWeekDelayed(RealmList<RealmInteger> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.daysOfWeekDelayedIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!(linkedObject.isValid())) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Reads the stored text as is; no parsing or format check is done on any of the time strings.
     */
    @Override
    public String getStartingTime() {
        realm.checkIfValid();
        return row.getString(columnInfo.startingTimeIndex);
    }

    /**
     * Nullable column: null becomes setNull, and any other string is stored unchanged, with no
     * check of its format.
     */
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

    /**
     * Same nullable-string rule as setStartingTime, applied to the finishingTime column.
     */
    @Override
    public void setFinishingTime(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.finishingTimeIndex);
            return;
        }
        row.setString(columnInfo.finishingTimeIndex, value);
    }

    /**
     * Reads the startingTimeDelayed column, which is distinct from startingTime and is copied
     * separately in copy, update and createDetachedCopy.
     */
    @Override
    public String getStartingTimeDelayed() {
        realm.checkIfValid();
        return row.getString(columnInfo.startingTimeDelayedIndex);
    }

    /**
     * Null clears the column with setNull; other values are written verbatim.
     */
    @Override
    public void setStartingTimeDelayed(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.startingTimeDelayedIndex);
            return;
        }
        row.setString(columnInfo.startingTimeDelayedIndex, value);
    }

    @Override
    public String getFinishingTimeDelayed() {
        realm.checkIfValid();
        return row.getString(columnInfo.finishingTimeDelayedIndex);
    }

    /**
     * Nullable like the other time strings; the value is written without being compared with
     * startingTimeDelayed.
     */
    @Override
    public void setFinishingTimeDelayed(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.finishingTimeDelayedIndex);
            return;
        }
        row.setString(columnInfo.finishingTimeDelayedIndex, value);
    }

    @Override
    public String getHashtag() {
        realm.checkIfValid();
        return row.getString(columnInfo.hashtagIndex);
    }

    /**
     * hashtag is nullable; null clears it and any other string is stored as given.
     */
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

    /**
     * updatedAt is stored as a plain nullable string; nothing here parses or orders it.
     */
    @Override
    public void setUpdatedAt(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.updatedAtIndex);
            return;
        }
        row.setString(columnInfo.updatedAtIndex, value);
    }

    /**
     * Boolean columns are created non-nullable, so the primitive value is read directly with no
     * null case.
     */
    @Override
    public boolean isCurrent() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.isCurrentIndex);
    }

    /**
     * The parameter is primitive, so no null branch is needed; the JSON loaders throw on a null
     * isCurrent before they reach this setter.
     */
    @Override
    public void setCurrent(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isCurrentIndex, value);
    }

    /**
     * Reads the non-nullable isFavourite column.
     */
    @Override
    public boolean isFavourite() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.isFavouriteIndex);
    }

    /**
     * Like setCurrent, a primitive write with no null handling.
     */
    @Override
    public void setFavourite(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isFavouriteIndex, value);
    }

    @Override
    public String getPodcastRss() {
        realm.checkIfValid();
        return row.getString(columnInfo.podcastRssIndex);
    }

    /**
     * podcastRss is nullable; null clears it, and other strings are stored without any check of
     * their form.
     */
    @Override
    public void setPodcastRss(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.podcastRssIndex);
            return;
        }
        row.setString(columnInfo.podcastRssIndex, value);
    }

    /**
     * Creates class_Program with its 15 columns only when the table is absent; otherwise it
     * returns the existing table untouched, so a repeated call never alters the schema. Each link
     * column needs its target table first, so the Broadcaster, RealmString and RealmInteger tables
     * are created on demand just before the column that points at them.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Program")) {
            Table table = transaction.getTable("class_Program");
            // id is added first and as non-nullable; the primary key setup at the end of this
            // block depends on it.
            table.addColumn(RealmFieldType.STRING, "id", false);
            if (!transaction.hasTable("class_Broadcaster")) {
                io.realm.BroadcasterRealmProxy.initTable(transaction);
            }
            // OBJECT holds at most one link per row, here to a Broadcaster row.
            table.addColumnLink(RealmFieldType.OBJECT, "broadcaster", transaction.getTable("class_Broadcaster"));
            table.addColumn(RealmFieldType.STRING, "name", true);
            if (!transaction.hasTable("class_RealmString")) {
                io.realm.RealmStringRealmProxy.initTable(transaction);
            }
            // LIST columns hold an ordered sequence of links, here to RealmString rows, unlike the
            // single broadcaster link.
            table.addColumnLink(RealmFieldType.LIST, "description", transaction.getTable("class_RealmString"));
            if (!transaction.hasTable("class_RealmInteger")) {
                io.realm.RealmIntegerRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "daysOfWeek", transaction.getTable("class_RealmInteger"));
            if (!transaction.hasTable("class_RealmInteger")) {
                io.realm.RealmIntegerRealmProxy.initTable(transaction);
            }
            // The second RealmInteger list column reuses the same target table as daysOfWeek.
            table.addColumnLink(RealmFieldType.LIST, "daysOfWeekDelayed", transaction.getTable("class_RealmInteger"));
            // String fields other than id are added as nullable (third argument true);
            // validateTable later requires exactly this.
            table.addColumn(RealmFieldType.STRING, "startingTime", true);
            table.addColumn(RealmFieldType.STRING, "finishingTime", true);
            table.addColumn(RealmFieldType.STRING, "startingTimeDelayed", true);
            table.addColumn(RealmFieldType.STRING, "finishingTimeDelayed", true);
            table.addColumn(RealmFieldType.STRING, "hashtag", true);
            table.addColumn(RealmFieldType.STRING, "updatedAt", true);
            // Booleans are added non-nullable to match the primitive accessors and the checks in
            // validateTable.
            table.addColumn(RealmFieldType.BOOLEAN, "isCurrent", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isFavourite", false);
            table.addColumn(RealmFieldType.STRING, "podcastRss", true);
            // The search index on id is added before id becomes the primary key. validateTable
            // requires both, and the findFirstString lookups in createOrUpdateUsingJsonObject and
            // copyOrUpdate search this column.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Program");
    }

    /**
     * Checks an existing class_Program against the layout that initTable would create and returns
     * the resolved column indexes. The checks run in this order: table present, exactly 15
     * columns, then for each field its existence, type and nullability, plus the target schema for
     * link fields. Any mismatch throws RealmMigrationNeededException carrying the file path.
     */
    public static ProgramColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Program")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Program class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Program");
        // The count must be exact, so an extra column also fails: a table with 16 columns reports
        // "expected 15 but was 16".
        if (table.getColumnCount() != 15) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 15 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Once the count is known to be 15, columns 0 to 14 are read into a map keyed by name, so
        // each field can be checked wherever it sits.
        for (long i = 0; i < 15; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, so nullability and link targets can be tested by
        // resolved index.
        final ProgramColumnInfo columnInfo = new ProgramColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // id must be non-nullable, the reverse of the string fields below, because it is the
        // primary key.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key column is compared with the index of id, so a primary key on any other
        // column, or no primary key, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index that initTable adds on id has to be present as well.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("broadcaster")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'broadcaster' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("broadcaster") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Broadcaster' for field 'broadcaster'");
        }
        // The table the link column actually points at is compared by schema with
        // class_Broadcaster in this file.
        if (!transaction.hasTable("class_Broadcaster")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Broadcaster' for field 'broadcaster'");
        }
        Table table_1 = transaction.getTable("class_Broadcaster");
        if (!table.getLinkTarget(columnInfo.broadcasterIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'broadcaster': '" + table.getLinkTarget(columnInfo.broadcasterIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // Nullable string fields must be nullable in the file; a non-nullable name column counts
        // as a mismatch, and the same rule applies to each string field checked after it.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description'");
        }
        if (columnTypes.get("description") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmString' for field 'description'");
        }
        // The description list needs class_RealmString to exist and its link target to match that
        // table's schema.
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
        // daysOfWeek and daysOfWeekDelayed both link to class_RealmInteger, so that table's
        // presence and schema are checked once for each column.
        if (!transaction.hasTable("class_RealmInteger")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmInteger' for field 'daysOfWeek'");
        }
        Table table_3 = transaction.getTable("class_RealmInteger");
        if (!table.getLinkTarget(columnInfo.daysOfWeekIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'daysOfWeek': '" + table.getLinkTarget(columnInfo.daysOfWeekIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("daysOfWeekDelayed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'daysOfWeekDelayed'");
        }
        if (columnTypes.get("daysOfWeekDelayed") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmInteger' for field 'daysOfWeekDelayed'");
        }
        if (!transaction.hasTable("class_RealmInteger")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmInteger' for field 'daysOfWeekDelayed'");
        }
        Table table_4 = transaction.getTable("class_RealmInteger");
        if (!table.getLinkTarget(columnInfo.daysOfWeekDelayedIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'daysOfWeekDelayed': '" + table.getLinkTarget(columnInfo.daysOfWeekDelayedIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("startingTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'startingTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startingTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'startingTime' in existing Realm file.");
        }
        // Each of the time strings must accept nulls, matching the setNull branch in its setter.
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
        if (!columnTypes.containsKey("startingTimeDelayed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'startingTimeDelayed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startingTimeDelayed") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'startingTimeDelayed' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.startingTimeDelayedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'startingTimeDelayed' is required. Either set @Required to field 'startingTimeDelayed' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("finishingTimeDelayed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'finishingTimeDelayed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("finishingTimeDelayed") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'finishingTimeDelayed' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.finishingTimeDelayedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'finishingTimeDelayed' is required. Either set @Required to field 'finishingTimeDelayed' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("isCurrent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isCurrent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isCurrent") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isCurrent' in existing Realm file.");
        }
        // Booleans must be non-nullable in the file, matching the primitive accessors.
        if (table.isColumnNullable(columnInfo.isCurrentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isCurrent' does support null values in the existing Realm file. Use corresponding boxed type for field 'isCurrent' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isFavourite")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isFavourite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFavourite") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isFavourite' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isFavouriteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isFavourite' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFavourite' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("podcastRss")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'podcastRss' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("podcastRss") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'podcastRss' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.podcastRssIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'podcastRss' is required. Either set @Required to field 'podcastRss' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all 15 fields have passed; the returned indexes are the ones each
        // proxy of this schema uses.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; adding to or removing from it throws.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed Program from a JSONObject and writes straight into the Realm.
     * With update set and a non-null id that matches a row, that row is reused; otherwise a new
     * object is created. After that, only the keys present in the JSON are applied: absent keys
     * leave the field as it is, nulls clear nullable fields, and a null isCurrent or isFavourite
     * throws IllegalArgumentException.
     */
    public static Program createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Program obj = null;
        if (update) {
            Table table = realm.getTable(Program.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstString returns -1 when no row has this id, and obj then stays null so
                // that a new object is created below. For example, with update true and id "a"
                // already stored, that row is reused, while an id "b" that is not stored creates a
                // new row.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
                if (rowIndex != -1L) {
                    // The proxy is built by hand because the row comes from a lookup rather than
                    // from createObject, so realm and row are assigned right after construction.
                    obj = new ProgramRealmProxy(realm.schema.getColumnInfo(Program.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // When the JSON carries an id, its value is passed to createObject, so the new row is
            // keyed from the start.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = realm.createObject(Program.class, null);
                } else {
                    obj = realm.createObject(Program.class, json.getString("id"));
                }
            } else {
                obj = realm.createObject(Program.class);
            }
        }
        // id is written again even if the object was just created with it; for a reused row this
        // writes back the value the lookup matched.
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
                // The nested object is created or updated recursively with the same update flag
                // and then linked to this row.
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
                // The current links are cleared first, so the list ends up matching the array
                // exactly: a two-element array applied to a list of five leaves two links.
                obj.getDescription().clear();
                JSONArray array = json.getJSONArray("description");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; it is turned into a managed
                    // RealmString with the same update flag and appended in array order.
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getDescription().add(item);
                }
            }
        }
        if (json.has("daysOfWeek")) {
            if (json.isNull("daysOfWeek")) {
                obj.setDaysOfWeek(null);
            } else {
                // Same clear-then-append handling as description, with elements built by
                // RealmIntegerRealmProxy.
                obj.getDaysOfWeek().clear();
                JSONArray array = json.getJSONArray("daysOfWeek");
                for (int i = 0; i < array.length(); i++) {
                    RealmInteger item = RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getDaysOfWeek().add(item);
                }
            }
        }
        if (json.has("daysOfWeekDelayed")) {
            if (json.isNull("daysOfWeekDelayed")) {
                obj.setDaysOfWeekDelayed(null);
            } else {
                // The delayed list is rebuilt independently of daysOfWeek, so sending only one of
                // the two keys leaves the other list unchanged.
                obj.getDaysOfWeekDelayed().clear();
                JSONArray array = json.getJSONArray("daysOfWeekDelayed");
                for (int i = 0; i < array.length(); i++) {
                    RealmInteger item = RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getDaysOfWeekDelayed().add(item);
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
        if (json.has("startingTimeDelayed")) {
            if (json.isNull("startingTimeDelayed")) {
                obj.setStartingTimeDelayed(null);
            } else {
                obj.setStartingTimeDelayed(json.getString("startingTimeDelayed"));
            }
        }
        if (json.has("finishingTimeDelayed")) {
            if (json.isNull("finishingTimeDelayed")) {
                obj.setFinishingTimeDelayed(null);
            } else {
                obj.setFinishingTimeDelayed(json.getString("finishingTimeDelayed"));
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
        // Booleans are primitive in the model, so an explicit JSON null cannot be stored and
        // throws; only a missing key leaves the value as it is.
        if (json.has("isCurrent")) {
            if (json.isNull("isCurrent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isCurrent to null.");
            } else {
                obj.setCurrent(json.getBoolean("isCurrent"));
            }
        }
        if (json.has("isFavourite")) {
            if (json.isNull("isFavourite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isFavourite to null.");
            } else {
                obj.setFavourite(json.getBoolean("isFavourite"));
            }
        }
        if (json.has("podcastRss")) {
            if (json.isNull("podcastRss")) {
                obj.setPodcastRss(null);
            } else {
                obj.setPodcastRss(json.getString("podcastRss"));
            }
        }
        // The object is returned managed, and every change above has already been written to its
        // row.
        return obj;
    }

    /**
     * Reads one JSON object from the stream and always creates a new Program; there is no update
     * flag and no primary key lookup. Keys are applied in stream order, unknown keys are skipped,
     * and the reader ends just after the object's closing brace.
     */
    public static Program createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any key is read, so the row exists before its id is set
        // from the stream.
        Program obj = realm.createObject(Program.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token has to be consumed with skipValue; otherwise the reader would still
                // be on the value when the next nextName is called.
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
                    // The nested call consumes the whole broadcaster object, leaving the reader at
                    // the next name of this object.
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
                    // Elements are appended one by one as they are read; unlike the JSONObject
                    // path, no clear is done before appending.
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
                    // Each element is read as a full RealmInteger object by the nested call, which
                    // leaves the reader at the next array element or the closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInteger item = RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getDaysOfWeek().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("daysOfWeekDelayed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDaysOfWeekDelayed(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInteger item = RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getDaysOfWeekDelayed().add(item);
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
            } else if (name.equals("startingTimeDelayed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStartingTimeDelayed(null);
                } else {
                    obj.setStartingTimeDelayed(reader.nextString());
                }
            } else if (name.equals("finishingTimeDelayed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFinishingTimeDelayed(null);
                } else {
                    obj.setFinishingTimeDelayed(reader.nextString());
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
            } else if (name.equals("isCurrent")) {
                // The null is consumed before the exception is thrown, and the fields read before
                // it have already been written to the new object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isCurrent to null.");
                } else {
                    obj.setCurrent(reader.nextBoolean());
                }
            } else if (name.equals("isFavourite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isFavourite to null.");
                } else {
                    obj.setFavourite(reader.nextBoolean());
                }
            } else if (name.equals("podcastRss")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPodcastRss(null);
                } else {
                    obj.setPodcastRss(reader.nextString());
                }
            } else {
                // An unknown name has its value skipped, including whole nested objects or arrays,
                // so extra keys in the input do not stop parsing.
                reader.skipValue();
            }
        }
        // endObject requires that every name of this object has been consumed, which the loop
        // above guarantees.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a Program into this Realm. An object already managed by a Realm at the same path is
     * returned unchanged. Otherwise, with update on, a row with the same id is looked up and
     * overwritten through update, and failing that a new row is created through copy. The cache
     * maps each source object to its managed counterpart, so that repeated references are copied
     * once.
     */
    public static Program copyOrUpdate(Realm realm, Program object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The comparison is by file path, so an object from another Realm instance of the same
        // file also counts as already present.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Program realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Program.class);
            long pkColumnIndex = table.getPrimaryKey();
            // When updating, the source must have a primary key, and null is rejected before any
            // lookup.
            if (object.getId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            // If no row matches, the call falls back to a plain copy; update is still passed on so
            // that nested objects can be updated.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new ProgramRealmProxy(realm.schema.getColumnInfo(Program.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The object is added to the cache before update runs, so references back to this
                // source inside its links resolve to the found row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies every field into it. The cache entry
     * is added before the linked objects are copied, so a link that leads back to newObject reuses
     * this row instead of creating another.
     */
    public static Program copy(Realm realm, Program newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        Program realmObject = realm.createObject(Program.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        Broadcaster broadcasterObj = newObject.getBroadcaster();
        if (broadcasterObj != null) {
            // Objects already copied in this pass come from the cache; others go through
            // BroadcasterRealmProxy.copyOrUpdate with the same update flag.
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
        // A null source list skips the loop, leaving the new row's list as created; a non-null
        // list is appended element by element in source order.
        if (descriptionList != null) {
            RealmList<RealmString> descriptionRealmList = realmObject.getDescription();
            for (int i = 0; i < descriptionList.size(); i++) {
                // The cache lookup uses the source element as key, so an element that appears
                // twice, or one already copied through another field, maps to the same managed
                // row.
                RealmString item = (RealmString) cache.get(descriptionList.get(i));
                if (item != null) {
                    descriptionRealmList.add(item);
                } else {
                    descriptionRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, descriptionList.get(i), update, cache));
                }
            }
        }
        RealmList<RealmInteger> daysOfWeekList = newObject.getDaysOfWeek();
        if (daysOfWeekList != null) {
            RealmList<RealmInteger> daysOfWeekRealmList = realmObject.getDaysOfWeek();
            for (int i = 0; i < daysOfWeekList.size(); i++) {
                // Same cache-first resolution for daysOfWeek elements, with
                // RealmIntegerRealmProxy.copyOrUpdate for elements seen for the first time.
                RealmInteger item = (RealmInteger) cache.get(daysOfWeekList.get(i));
                if (item != null) {
                    daysOfWeekRealmList.add(item);
                } else {
                    daysOfWeekRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, daysOfWeekList.get(i), update, cache));
                }
            }
        }
        RealmList<RealmInteger> daysOfWeekDelayedList = newObject.getDaysOfWeekDelayed();
        if (daysOfWeekDelayedList != null) {
            RealmList<RealmInteger> daysOfWeekDelayedRealmList = realmObject.getDaysOfWeekDelayed();
            for (int i = 0; i < daysOfWeekDelayedList.size(); i++) {
                // The delayed list is resolved the same way, and both integer lists share the one
                // cache.
                RealmInteger item = (RealmInteger) cache.get(daysOfWeekDelayedList.get(i));
                if (item != null) {
                    daysOfWeekDelayedRealmList.add(item);
                } else {
                    daysOfWeekDelayedRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, daysOfWeekDelayedList.get(i), update, cache));
                }
            }
        }
        // Scalars are copied through the proxy setters, so nullable strings are written with
        // setNull when the source holds null.
        realmObject.setStartingTime(newObject.getStartingTime());
        realmObject.setFinishingTime(newObject.getFinishingTime());
        realmObject.setStartingTimeDelayed(newObject.getStartingTimeDelayed());
        realmObject.setFinishingTimeDelayed(newObject.getFinishingTimeDelayed());
        realmObject.setHashtag(newObject.getHashtag());
        realmObject.setUpdatedAt(newObject.getUpdatedAt());
        realmObject.setCurrent(newObject.isCurrent());
        realmObject.setFavourite(newObject.isFavourite());
        realmObject.setPodcastRss(newObject.getPodcastRss());
        return realmObject;
    }

    /**
     * Makes a standalone Program from a managed one, following links down to at most maxDepth
     * levels. It returns null for a null input or when currentDepth exceeds maxDepth. For example,
     * with maxDepth 0 the Program at depth 0 still gets all its scalar fields, but its three lists
     * are set to null because currentDepth equals maxDepth.
     */
    public static Program createDetachedCopy(Program realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Program standaloneObject;
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Program)cachedObject.object;
            } else {
                // The object was seen before at a greater depth: the same standalone object is
                // filled again from this shallower depth, so more of its links fit under maxDepth.
                // For example, an object first reached at depth 3 and now at depth 1 gets minDepth
                // 1 and has its fields copied again.
                standaloneObject = (Program)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new Program();
            // The object is added to the cache before any recursion, so a link that cycles back to
            // this Program returns the same standalone object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());

        // Deep copy of broadcaster
        standaloneObject.setBroadcaster(BroadcasterRealmProxy.createDetachedCopy(realmObject.getBroadcaster(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setName(realmObject.getName());

        // Deep copy of description
        if (currentDepth == maxDepth) {
            standaloneObject.setDescription(null);
        } else {
            RealmList<RealmString> managedDescriptionList = realmObject.getDescription();
            RealmList<RealmString> standaloneDescriptionList = new RealmList<RealmString>();
            standaloneObject.setDescription(standaloneDescriptionList);
            // Each element is copied at the next depth through the RealmString proxy, with the
            // same cache, and added in source order.
            int nextDepth = currentDepth + 1;
            int size = managedDescriptionList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedDescriptionList.get(i), nextDepth, maxDepth, cache);
                standaloneDescriptionList.add(item);
            }
        }

        // Deep copy of daysOfWeek
        if (currentDepth == maxDepth) {
            standaloneObject.setDaysOfWeek(null);
        } else {
            RealmList<RealmInteger> managedDaysOfWeekList = realmObject.getDaysOfWeek();
            RealmList<RealmInteger> standaloneDaysOfWeekList = new RealmList<RealmInteger>();
            standaloneObject.setDaysOfWeek(standaloneDaysOfWeekList);
            int nextDepth = currentDepth + 1;
            int size = managedDaysOfWeekList.size();
            for (int i = 0; i < size; i++) {
                // Integer elements are copied the same way one level deeper; the size is read once
                // before the loop.
                RealmInteger item = RealmIntegerRealmProxy.createDetachedCopy(managedDaysOfWeekList.get(i), nextDepth, maxDepth, cache);
                standaloneDaysOfWeekList.add(item);
            }
        }

        // Deep copy of daysOfWeekDelayed
        if (currentDepth == maxDepth) {
            standaloneObject.setDaysOfWeekDelayed(null);
        } else {
            RealmList<RealmInteger> managedDaysOfWeekDelayedList = realmObject.getDaysOfWeekDelayed();
            RealmList<RealmInteger> standaloneDaysOfWeekDelayedList = new RealmList<RealmInteger>();
            standaloneObject.setDaysOfWeekDelayed(standaloneDaysOfWeekDelayedList);
            int nextDepth = currentDepth + 1;
            int size = managedDaysOfWeekDelayedList.size();
            for (int i = 0; i < size; i++) {
                // The delayed list gets its own standalone RealmList, even when it holds the same
                // elements as daysOfWeek; the cache only shares the element objects.
                RealmInteger item = RealmIntegerRealmProxy.createDetachedCopy(managedDaysOfWeekDelayedList.get(i), nextDepth, maxDepth, cache);
                standaloneDaysOfWeekDelayedList.add(item);
            }
        }
        // Scalars are copied at any depth up to maxDepth, because only links and lists are subject
        // to the limit.
        standaloneObject.setStartingTime(realmObject.getStartingTime());
        standaloneObject.setFinishingTime(realmObject.getFinishingTime());
        standaloneObject.setStartingTimeDelayed(realmObject.getStartingTimeDelayed());
        standaloneObject.setFinishingTimeDelayed(realmObject.getFinishingTimeDelayed());
        standaloneObject.setHashtag(realmObject.getHashtag());
        standaloneObject.setUpdatedAt(realmObject.getUpdatedAt());
        standaloneObject.setCurrent(realmObject.isCurrent());
        standaloneObject.setFavourite(realmObject.isFavourite());
        standaloneObject.setPodcastRss(realmObject.getPodcastRss());
        return standaloneObject;
    }

    /**
     * Overwrites every field of the managed row realmObject with the values of newObject, except
     * id, which already matches because the row was found by it. Linked objects are resolved
     * through the cache or through copyOrUpdate with update forced to true, so nested rows with
     * matching keys are overwritten too.
     */
    static Program update(Realm realm, Program realmObject, Program newObject, Map<RealmObject, RealmObjectProxy> cache) {
        Broadcaster broadcasterObj = newObject.getBroadcaster();
        if (broadcasterObj != null) {
            Broadcaster cachebroadcaster = (Broadcaster) cache.get(broadcasterObj);
            if (cachebroadcaster != null) {
                realmObject.setBroadcaster(cachebroadcaster);
            } else {
                // Unlike copy, update is passed as true here whatever the caller originally asked
                // for.
                realmObject.setBroadcaster(BroadcasterRealmProxy.copyOrUpdate(realm, broadcasterObj, true, cache));
            }
        } else {
            realmObject.setBroadcaster(null);
        }
        realmObject.setName(newObject.getName());
        RealmList<RealmString> descriptionList = newObject.getDescription();
        RealmList<RealmString> descriptionRealmList = realmObject.getDescription();
        // Unlike copy, each list is always cleared first, so a null list on newObject leaves the
        // stored list empty rather than untouched.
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
        // The clear runs before any element is resolved, so elements from the old list that also
        // appear in newObject are linked again from the cache or copyOrUpdate.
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
        RealmList<RealmInteger> daysOfWeekDelayedList = newObject.getDaysOfWeekDelayed();
        RealmList<RealmInteger> daysOfWeekDelayedRealmList = realmObject.getDaysOfWeekDelayed();
        // Same clear-and-rebuild handling for the delayed list; for example, a source with two
        // elements replaces a stored list of four with those two.
        daysOfWeekDelayedRealmList.clear();
        if (daysOfWeekDelayedList != null) {
            for (int i = 0; i < daysOfWeekDelayedList.size(); i++) {
                RealmInteger item = (RealmInteger) cache.get(daysOfWeekDelayedList.get(i));
                if (item != null) {
                    daysOfWeekDelayedRealmList.add(item);
                } else {
                    daysOfWeekDelayedRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, daysOfWeekDelayedList.get(i), true, cache));
                }
            }
        }
        // Scalars are overwritten unconditionally, so a null string in newObject clears the stored
        // value.
        realmObject.setStartingTime(newObject.getStartingTime());
        realmObject.setFinishingTime(newObject.getFinishingTime());
        realmObject.setStartingTimeDelayed(newObject.getStartingTimeDelayed());
        realmObject.setFinishingTimeDelayed(newObject.getFinishingTimeDelayed());
        realmObject.setHashtag(newObject.getHashtag());
        realmObject.setUpdatedAt(newObject.getUpdatedAt());
        realmObject.setCurrent(newObject.isCurrent());
        realmObject.setFavourite(newObject.isFavourite());
        realmObject.setPodcastRss(newObject.getPodcastRss());
        return realmObject;
    }

    /**
     * Prints scalar values, but only the type name for the broadcaster link and the element count
     * for each list, for example {description:RealmList<RealmString>[2]}. An invalid object prints
     * "Invalid object" without touching the row.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Program = [");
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
        stringBuilder.append("{daysOfWeekDelayed:");
        stringBuilder.append("RealmList<RealmInteger>[").append(getDaysOfWeekDelayed().size()).append("]");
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
        stringBuilder.append("{startingTimeDelayed:");
        stringBuilder.append(getStartingTimeDelayed() != null ? getStartingTimeDelayed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finishingTimeDelayed:");
        stringBuilder.append(getFinishingTimeDelayed() != null ? getFinishingTimeDelayed() : "null");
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
        stringBuilder.append("{isCurrent:");
        stringBuilder.append(isCurrent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavourite:");
        stringBuilder.append(isFavourite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{podcastRss:");
        stringBuilder.append(getPodcastRss() != null ? getPodcastRss() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash comes from the Realm file path, the table name and the row index, not from field
     * values, so two proxies for the same row hash alike. It starts at 17 and folds in each part
     * with a multiplier of 31; the row index is reduced to an int by xoring its high and low
     * halves, so rowIndex 5 contributes 5.
     */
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

    /**
     * Consistent with hashCode: two objects are equal when both are ProgramRealmProxy instances
     * with the same path, table name and row index. Because getClass must match, a standalone
     * Program is never equal to a proxy, even if its fields are the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProgramRealmProxy aProgram = (ProgramRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aProgram.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aProgram.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched, since an index
        // means something only within one table of one file.
        if (row.getIndex() != aProgram.row.getIndex()) return false;

        return true;
    }

    /**
     * The table name used by initTable and validateTable for this class; the model name is
     * prefixed with class_, as in the other table names checked there.
     */
    public static String getTableName() {
        return "class_Program";
    }
}
