/*
 * Stores map markers for the resource database in one SQLite table and converts rows to and from
 * SolrotraMarker objects. getITableHelper supplies the statements that create the table or bring
 * it up to a newer version. Every other public method takes the shared database from ResDBManager,
 * runs its statement or transaction, then calls closeDatabase. Reads go through getListByCursor,
 * which maps columns by position, so the INDEX_ constants, the create-table column order and the
 * insert column list must stay aligned. Inserts leave uid out so SQLite assigns it.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class SolrotraMarkerTableHelper {

    private static final String TABLE_NAME = "solrotra_marker2";

    /**
     * uid is declared integer primary key, which makes it SQLite's rowid alias. No insert here
     * names it, so each new row gets the next rowid, and uid is never read back into a marker.
     */
    private static final String Column_MainKey = "uid";

    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Type = "type";
    private static final String Column_OrId = "or_id";
    private static final String Column_Style = "style";
    private static final String Column_OrgId = "org_id";
    private static final String Column_Status = "status";
    private static final String Column_Function = "function";
    private static final String Column_Geometry = "geometry";
    private static final String Column_OrgName = "org_name";
    private static final String Column_TypeName = "type_name";
    private static final String Column_IsDynamic = "is_dynamic";
    private static final String Column_Description = "description";
    private static final String Column_BufferDistance = "buffer_distance";
    private static final String Column_TypeDescription = "type_description";
    private static final String Column_Create_By = "create_by";
    private static final String Column_Update_By = "update_by";
    private static final String Column_Create_Time = "create_time";
    private static final String Column_Update_Time = "update_time";


    private static final int OLD_TABLE_CREATE_DB_VERSON = 6;
    private static final int CREATE_DB_VERSON = 11;

    /**
     * Zero-based positions of the columns in a "select *" result, following the order of
     * getSQLCreateTable. A column added to the table must take the next index here, or the reads
     * for it and for later columns shift by one.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ID = 1;
    private static final int INDEX_NAME = 2;
    private static final int INDEX_TYPE = 3;
    private static final int INDEX_OR_ID = 4;
    private static final int INDEX_STYLE = 5;
    private static final int INDEX_ORG_ID = 6;
    private static final int INDEX_STATUS = 7;
    private static final int INDEX_FUNCTION = 8;
    private static final int INDEX_GEOMETRY = 9;
    private static final int INDEX_ORG_NAME = 10;
    private static final int INDEX_TYPE_NAME = 11;
    private static final int INDEX_IS_DYNAMIC = 12;
    private static final int INDEX_DESCRIPTION = 13;
    private static final int INDEX_BUFFER_DISTANCE = 14;
    private static final int INDEX_TYPE_DESCRIPTION = 15;
    private static final int INDEX_CREATE_BY = 16;
    private static final int INDEX_UPDATE_BY = 17;
    private static final int INDEX_CREATE_TIME = 18;
    private static final int INDEX_UPDATE_TIME = 19;

    /**
     * Returns a new stateless ITableHelper on each call; its upgrade method yields the SQL to run,
     * in order, when moving from oldVersion to newVersion.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sqlCreate = new StringBuilder();
                // style and geometry are text columns because the insert methods store them as
                // JSON strings; buffer_distance is the only real column and is read back with
                // getDouble.
                sqlCreate.append("create table ")
                        .append(TABLE_NAME)
                        .append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Type).append(" integer,")
                        .append(Column_OrId).append(" integer,")
                        .append(Column_Style).append(" text,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_Status).append(" integer,")
                        .append(Column_Function).append(" integer,")
                        .append(Column_Geometry).append(" text,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_TypeName).append(" text,")
                        .append(Column_IsDynamic).append(" integer,")
                        .append(Column_Description).append(" text,")
                        .append(Column_BufferDistance).append(" real,")
                        .append(Column_TypeDescription).append(" text,")
                        .append(Column_Create_By).append(" integer,")
                        .append(Column_Update_By).append(" integer,")
                        .append(Column_Create_Time).append(" integer,")
                        .append(Column_Update_Time).append(" integer")
                        .append(")");
                return sqlCreate.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                // Starts the recursion with nowVersion equal to oldVersion and no list yet.
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Walks nowVersion upward by one per call, appending statements to sqList, until the
            // increment reaches newVersion. Any oldVersion below 11 emits only the full create
            // statement and ends, e.g. oldVersion 6 to newVersion 12 gives [create table]. From
            // oldVersion 11 to 13 the calls run with nowVersion 11, then 12, and return an empty
            // list.
            private List<String> getSQLUpgrade(int oldVersion, int nowVersion, int newVersion, List<String> sqList) {
                // The first call passes null, so the list is created once and shared by every
                // recursive call.
                if (sqList == null) {
                    sqList = new ArrayList<>();
                }
                if (oldVersion < 11) {
                    sqList.add(getSQLCreateTable());
                    // Setting nowVersion to newVersion makes the increment below exceed it, so the
                    // create statement is the whole upgrade.
                    nowVersion = newVersion;
                } else {
                    if (nowVersion == 9) {// 加入时间后，用户信息
                        sqList.add("alter table " + TABLE_NAME + " add column " + Column_Create_By + " integer");
                        sqList.add("alter table " + TABLE_NAME + " add column " + Column_Update_By + " integer");
                        sqList.add("alter table " + TABLE_NAME + " add column " + Column_Create_Time + " text");
                        sqList.add("alter table " + TABLE_NAME + " add column " + Column_Update_Time + " text");
                    }
                }
                // Pre-increment marks this version's step done, so the next call handles
                // nowVersion + 1. The greater-or-equal test also stops at once when oldVersion is
                // already at or above newVersion, e.g. 12 to 11 returns an empty list.
                if (++nowVersion >= newVersion) {
                    return sqList;
                }
                return getSQLUpgrade(oldVersion, nowVersion, newVersion, sqList);
            }
        };
    }

    /**
     * Returns the first row whose id equals the given id, or null when none matches; if several
     * rows share the id, whichever the cursor yields first is returned. The id is an int, so
     * splicing it into the SQL text needs no quoting.
     */
    public static SolrotraMarker queryById(int id) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sqlQuery = new StringBuilder();
        sqlQuery.append("select * from ")
                .append(TABLE_NAME)
                .append(" where " + Column_Id + " = " + id);
        Cursor cursor = db.rawQuery(sqlQuery.toString(), null);
        List<SolrotraMarker> solrotraMarkerList = getListByCursor(cursor);
        // The cursor has already been fully read and closed inside getListByCursor before the
        // database is released.
        ResDBManager.getInstance().closeDatabase();
        if (solrotraMarkerList.size() > 0) {
            return solrotraMarkerList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns every stored marker, or an empty list for an empty table; there is no ORDER BY, so
     * the order is whatever SQLite yields.
     */
    public static List<SolrotraMarker> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sqlQuery = new StringBuilder();
        sqlQuery.append("select * from ")
                .append(TABLE_NAME);
        Cursor cursor = db.rawQuery(sqlQuery.toString(), null);
        List<SolrotraMarker> solrotraMarkerList = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return solrotraMarkerList;
    }

    /**
     * Consumes the cursor from its starting position, building one SolrotraMarker per row, then
     * closes it, so callers must not use the cursor afterwards. Columns are read by index, so this
     * works only on "select *" from this table; uid at index 0 is skipped.
     */
    private static List<SolrotraMarker> getListByCursor(Cursor cursor) {
        List<SolrotraMarker> markerList = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraMarker marker = new SolrotraMarker();
            marker.setId(cursor.getInt(INDEX_ID));
            marker.setName(cursor.getString(INDEX_NAME));
            marker.setType(cursor.getInt(INDEX_TYPE));
            marker.setOr_id(cursor.getInt(INDEX_OR_ID));
            // Style and geometry come back as the stored JSON text and are passed on as strings.
            marker.setStyle(cursor.getString(INDEX_STYLE));
            marker.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            marker.setStatus(cursor.getInt(INDEX_STATUS));
            marker.setFunction(cursor.getInt(INDEX_FUNCTION));
            marker.setGeometry(cursor.getString(INDEX_GEOMETRY));
            marker.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            marker.setType_name(cursor.getString(INDEX_TYPE_NAME));
            marker.setIs_dynamic(cursor.getInt(INDEX_IS_DYNAMIC));
            marker.setDescription(cursor.getString(INDEX_DESCRIPTION));
            marker.setBuffer_distance(cursor.getDouble(INDEX_BUFFER_DISTANCE));
            marker.setType_description(cursor.getString(INDEX_TYPE_DESCRIPTION));
            marker.setCreate_by(cursor.getInt(INDEX_CREATE_BY));
            marker.setUpdate_by(cursor.getInt(INDEX_UPDATE_BY));
            // Timestamps are read as long, so values beyond the int range are kept whole.
            marker.setCreate_time(cursor.getLong(INDEX_CREATE_TIME));
            marker.setUpdate_time(cursor.getLong(INDEX_UPDATE_TIME));
            markerList.add(marker);
        }
        cursor.close();
        return markerList;
    }

    /**
     * Lists 19 columns, every column except uid, with 19 placeholders. The argument arrays in
     * insert, insertAll and updateOrInsert bind by position and must follow this same column
     * order.
     */
    private static String getSQLInsert() {
        StringBuilder sqlInsert = new StringBuilder();
        sqlInsert.append("insert into ")
                .append(TABLE_NAME)
                .append(" (")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Type).append(",")
                .append(Column_OrId).append(",")
                .append(Column_Style).append(",")
                .append(Column_OrgId).append(",")
                .append(Column_Status).append(",")
                .append(Column_Function).append(",")
                .append(Column_Geometry).append(",")
                .append(Column_OrgName).append(",")
                .append(Column_TypeName).append(",")
                .append(Column_IsDynamic).append(",")
                .append(Column_Description).append(",")
                .append(Column_BufferDistance).append(",")
                .append(Column_TypeDescription).append(",")
                .append(Column_Create_By).append(",")
                .append(Column_Update_By).append(",")
                .append(Column_Create_Time).append(",")
                .append(Column_Update_Time)
                .append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sqlInsert.toString();
    }

    /**
     * Adds one row outside any transaction. getStyle and getGeometry must not be null, since
     * toJSONString is called on them before the statement runs. The table has no unique constraint
     * on id, so a marker whose id already exists gets a second row.
     */
    public static void insert(SolrotraMarker marker) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL(getSQLInsert(), new Object[]{
                marker.getId(),
                marker.getName(),
                marker.getType(),
                marker.getOr_id(),
                marker.getStyle().toJSONString(),
                marker.getOrg_id(),
                marker.getStatus(),
                marker.getFunction(),
                marker.getGeometry().toJSONString(),
                marker.getOrg_name(),
                marker.getType_name(),
                marker.getIs_dynamic(),
                marker.getDescription(),
                marker.getBuffer_distance(),
                marker.getType_description(),
                marker.getCreate_by(),
                marker.getUpdate_by(),
                marker.getCreate_time(),
                marker.getUpdate_time()
        });
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Inserts all markers in one transaction, building the SQL text once. setTransactionSuccessful
     * is reached only after the last row, so if any row throws (for example on a null style),
     * endTransaction rolls back every row of this call. An empty list commits nothing, and the
     * finally block releases the database either way.
     */
    public static void insertAll(List<SolrotraMarker> markerList) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sqlInsert = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraMarker marker : markerList) {
            db.execSQL(sqlInsert, new Object[]{
                    marker.getId(),
                    marker.getName(),
                    marker.getType(),
                    marker.getOr_id(),
                    marker.getStyle().toJSONString(),
                    marker.getOrg_id(),
                    marker.getStatus(),
                    marker.getFunction(),
                    marker.getGeometry().toJSONString(),
                    marker.getOrg_name(),
                    marker.getType_name(),
                    marker.getIs_dynamic(),
                    marker.getDescription(),
                    marker.getBuffer_distance(),
                    marker.getType_description(),
                    marker.getCreate_by(),
                    marker.getUpdate_by(),
                    marker.getCreate_time(),
                    marker.getUpdate_time()
            });
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Removes every row but keeps the table.
     */
    public static void delete() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }


    /**
     * whereSql is placed after a space exactly as given, so the caller writes the keyword itself,
     * e.g. "where type = 2" gives "select * from solrotra_marker2 where type = 2". An empty string
     * returns all rows, and any text values must be quoted by the caller.
     */
    public static List<SolrotraMarker> queryByWhereSql(String whereSql) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sqlQuey = new StringBuilder();
        sqlQuey.append("select * from ")
                .append(TABLE_NAME)
                .append(" ")
                .append(whereSql);
        Cursor cursor = db.rawQuery(sqlQuey.toString(), null);
        List<SolrotraMarker> solrotraMarkerList = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return solrotraMarkerList;
    }

    /**
     * Replaces by id: deletes every row with this marker's id, then inserts the marker, both in
     * one transaction, so a failed insert restores the deleted rows. On success exactly one row
     * has this id, with a newly assigned uid.
     */
    public static void updateOrInsert(SolrotraMarker marker) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
        // The id is bound as a string. Because the id column has integer affinity, SQLite converts
        // the bound text before comparing, so "42" matches 42.
        db.delete(TABLE_NAME, Column_Id + " = ?", new String[]{marker.getId() + ""});
        db.execSQL(getSQLInsert(), new Object[]{
                marker.getId(),
                marker.getName(),
                marker.getType(),
                marker.getOr_id(),
                marker.getStyle().toJSONString(),
                marker.getOrg_id(),
                marker.getStatus(),
                marker.getFunction(),
                marker.getGeometry().toJSONString(),
                marker.getOrg_name(),
                marker.getType_name(),
                marker.getIs_dynamic(),
                marker.getDescription(),
                marker.getBuffer_distance(),
                marker.getType_description(),
                marker.getCreate_by(),
                marker.getUpdate_by(),
                marker.getCreate_time(),
                marker.getUpdate_time()
        });
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Deletes every row whose id equals markerId, binding it as text with the same conversion as
     * in updateOrInsert; no match leaves the table unchanged.
     */
    public static void deleteByMarkerId(int markerId) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.delete(TABLE_NAME, Column_Id + " = ?", new String[]{markerId + ""});
        ResDBManager.getInstance().closeDatabase();
    }
}
