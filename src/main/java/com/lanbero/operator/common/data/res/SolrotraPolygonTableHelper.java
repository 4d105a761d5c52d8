/*
 * Stores SolrotraPolygon records in one SQLite table reached through ResDBManager, converting
 * geometry and style to JSON text when writing them. getITableHelper gives the create and upgrade
 * statements to whatever sets up the database. query, queryByWhereSql and queryById all build a
 * "select *" statement and hand the cursor to getListByCursor, which reads fields by fixed
 * position. insert and insertAll share the placeholder statement from getSQLInsert. Each public
 * data method calls closeDatabase on ResDBManager once it has finished using the database.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 多边形
 */

public class SolrotraPolygonTableHelper {
    /**
     * Table name used by every statement in this class, including the free-form filter of
     * queryByWhereSql.
     */
    private static final String TABLE_NAME = "solrotra_polygon2";

    private static final int OLD_TABLE_CREATE_DB_VERSON = 6;
    /**
     * Version threshold read by getSQLUpgrade: an upgrade that starts below 11 gets this table's
     * create statement.
     */
    private static final int CREATE_DB_VERSON = 11;


    /**
     * Column names; the order of the columns in getSQLCreateTable is the order "select *" returns,
     * and the INDEX_ constants depend on it.
     */
    private static final String Column_MainKey = "uid";
    private static final String Column_OrgId = "org_id";
    private static final String Column_OrgName = "org_name";
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Type = "type";
    private static final String Column_Status = "status";
    private static final String Column_Action = "action";
    private static final String Column_BufferDistance = "buffer_distance";
    private static final String Column_CreateBy = "create_by";
    private static final String Column_CreateTime = "create_time";
    private static final String Column_Description = "description";
    private static final String Column_Geometry = "geometry";
    private static final String Column_TypeName = "type_name";
    private static final String Column_Style = "style";
    private static final String Column_TypeDescription = "type_description";

    /**
     * Cursor positions mirroring the create statement, from uid at 0 to type_description at 15; a
     * column added or moved there needs these renumbered.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ORG_ID = 1;
    private static final int INDEX_ORG_NAME = 2;
    private static final int INDEX_ID = 3;
    private static final int INDEX_NAME = 4;
    private static final int INDEX_TYPE = 5;
    private static final int INDEX_STATUS = 6;
    private static final int INDEX_ACTION = 7;
    private static final int INDEX_BUFFER_DISTANCE = 8;
    private static final int INDEX_CREATE_BY = 9;
    private static final int INDEX_CREATE_TIME = 10;
    private static final int INDEX_DESCRIPTION = 11;
    private static final int INDEX_GEOMETRY = 12;
    private static final int INDEX_TYPE_NAME = 13;
    private static final int INDEX_STYLE = 14;
    private static final int INDEX_TYPE_DESCRIPTION = 15;


    /**
     * Returns a new ITableHelper on each call; it keeps no state of its own.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {

            // uid is declared integer primary key, so SQLite assigns it as the rowid on every
            // insert that omits it. buffer_distance is real, so it is read back with getDouble.
            @Override
            public String getSQLCreateTable() {
                StringBuilder builder = new StringBuilder();
                builder.append("create table ")
                        .append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Type).append(" integer,")
                        .append(Column_Status).append(" integer,")
                        .append(Column_Action).append(" integer,")
                        .append(Column_BufferDistance).append(" real,")
                        .append(Column_CreateBy).append(" integer,")
                        .append(Column_CreateTime).append(" integer,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Geometry).append(" text,")
                        .append(Column_TypeName).append(" text,")
                        .append(Column_Style).append(" text,")
                        .append(Column_TypeDescription).append(" text")
                        .append(")");
                return builder.toString();
            }

            // Seeds the recursive overload with current set to oldVersion.
            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                int current = oldVersion;
                return getSQLUpgrade(oldVersion, current, newVersion, null);
            }

            // Traced: oldVersion 6, newVersion 11 adds the create statement, jumps current to 11,
            // bumps it to 12 and returns one statement. oldVersion 11, newVersion 12 adds nothing:
            // current becomes 12, which already reaches newVersion, so the list comes back empty.
            private List<String> getSQLUpgrade(int oldVersion,
                                               int current,
                                               int newVersion,
                                               List<String> list) {
                if (list == null)
                    list = new ArrayList<>();

                // Setting current to newVersion after adding the create statement makes the check
                // below end the recursion right away, so the statement is never added twice.
                if (oldVersion < CREATE_DB_VERSON) {
                    list.add(getSQLCreateTable());
                    current = newVersion;
                }
                current++;

                if (current >= newVersion)
                    return list;

                return getSQLUpgrade(oldVersion, current, newVersion, list);
            }
        };
    }

    /**
     * Returns all rows in a new list, empty when the table has none.
     */
    public static List<SolrotraPolygon> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME);
        Cursor cursor = db.rawQuery(builder.toString(), null);
        List<SolrotraPolygon> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Builds one SolrotraPolygon per row by position and never reads the uid at index 0. Geometry
     * and style are handed to their setters as the stored JSON strings, the reverse of the
     * toJSONString calls in insert. The cursor is closed before this method returns.
     */
    private static List<SolrotraPolygon> getListByCursor(Cursor cursor) {
        List<SolrotraPolygon> list = new ArrayList<>();
        while (cursor.moveToNext()) {

            SolrotraPolygon solrotraPolygon = new SolrotraPolygon();
            solrotraPolygon.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            solrotraPolygon.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            solrotraPolygon.setId(cursor.getInt(INDEX_ID));
            solrotraPolygon.setName(cursor.getString(INDEX_NAME));
            solrotraPolygon.setType(cursor.getInt(INDEX_TYPE));
            solrotraPolygon.setStatus(cursor.getInt(INDEX_STATUS));
            solrotraPolygon.setAction(cursor.getInt(INDEX_ACTION));
            solrotraPolygon.setBuffer_distance(cursor.getDouble(INDEX_BUFFER_DISTANCE));
            solrotraPolygon.setCreate_by(cursor.getInt(INDEX_CREATE_BY));
            solrotraPolygon.setCreate_time(cursor.getLong(INDEX_CREATE_TIME));
            solrotraPolygon.setDescription(cursor.getString(INDEX_DESCRIPTION));
            solrotraPolygon.setGeometry(cursor.getString(INDEX_GEOMETRY));
            solrotraPolygon.setType_name(cursor.getString(INDEX_TYPE_NAME));
            solrotraPolygon.setStyle(cursor.getString(INDEX_STYLE));
            solrotraPolygon.setType_description(cursor.getString(INDEX_TYPE_DESCRIPTION));

            list.add(solrotraPolygon);
        }
        cursor.close();
        return list;
    }

    /**
     * Fifteen columns and fifteen placeholders, uid left out; the value arrays in insert and
     * insertAll must keep this order.
     */
    private static String getSQLInsert() {
        StringBuilder builder = new StringBuilder();
        builder.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_OrgId).append(",")
                .append(Column_OrgName).append(",")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Type).append(",")
                .append(Column_Status).append(",")
                .append(Column_Action).append(",")
                .append(Column_BufferDistance).append(",")
                .append(Column_CreateBy).append(",")
                .append(Column_CreateTime).append(",")
                .append(Column_Description).append(",")
                .append(Column_Geometry).append(",")
                .append(Column_TypeName).append(",")
                .append(Column_Style).append(",")
                .append(Column_TypeDescription)
                .append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return builder.toString();
    }

    /**
     * Writes one row outside any transaction. Geometry and style are turned into text with
     * toJSONString, so both must be set on the record, or the call throws before the statement
     * runs.
     */
    public static void insert(SolrotraPolygon solrotraPolygon) {
        ResDBManager.getInstance().getWritableDatabase().execSQL(
                getSQLInsert(),
                new Object[]{
                        solrotraPolygon.getOrg_id(),
                        solrotraPolygon.getOrg_name(),
                        solrotraPolygon.getId(),
                        solrotraPolygon.getName(),
                        solrotraPolygon.getType(),
                        solrotraPolygon.getStatus(),
                        solrotraPolygon.getAction(),
                        solrotraPolygon.getBuffer_distance(),
                        solrotraPolygon.getCreate_by(),
                        solrotraPolygon.getCreate_time(),
                        solrotraPolygon.getDescription(),
                        solrotraPolygon.getGeometry().toJSONString(),
                        solrotraPolygon.getType_name(),
                        solrotraPolygon.getStyle().toJSONString(),
                        solrotraPolygon.getType_description()
                });
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Runs every insert in one transaction with the SQL built once. An exception from any record,
     * including a null geometry or style, skips setTransactionSuccessful, so endTransaction rolls
     * back all rows of this call; the finally block then closes the database.
     */
    public static void insertAll(List<SolrotraPolygon> solrotraPolygonList) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraPolygon solrotraPolygon : solrotraPolygonList) {
            db.execSQL(
                    sql,
                    new Object[]{
                            solrotraPolygon.getOrg_id(),
                            solrotraPolygon.getOrg_name(),
                            solrotraPolygon.getId(),
                            solrotraPolygon.getName(),
                            solrotraPolygon.getType(),
                            solrotraPolygon.getStatus(),
                            solrotraPolygon.getAction(),
                            solrotraPolygon.getBuffer_distance(),
                            solrotraPolygon.getCreate_by(),
                            solrotraPolygon.getCreate_time(),
                            solrotraPolygon.getDescription(),
                            solrotraPolygon.getGeometry().toJSONString(),
                            solrotraPolygon.getType_name(),
                            solrotraPolygon.getStyle().toJSONString(),
                            solrotraPolygon.getType_description()
                    });
        }

        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Clears every row but keeps the table and its columns.
     */
    public static void delete() {
        ResDBManager.getInstance().getWritableDatabase().execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Appends whereSql after a single space, so the caller supplies the whole clause including the
     * keyword, e.g. "where org_id = 3"; an empty string returns every row.
     */
    public static List<SolrotraPolygon> queryByWhereSql(String whereSql) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME).append(" ").append(whereSql);
        Cursor cursor = db.rawQuery(builder.toString(), null);
        List<SolrotraPolygon> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Returns the first row the cursor yields whose id matches, or null when none match. id has no
     * uniqueness rule and the query has no ordering, so when several rows share an id, which one
     * comes back is left to SQLite.
     */
    public static SolrotraPolygon queryById(int id) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME).append(" where id = " + id);
        Cursor cursor = db.rawQuery(builder.toString(), null);
        List<SolrotraPolygon> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }
}
