/*
 * Keeps SolrotraLine objects in the solrotra_line2 table of the resource database, reached through
 * ResDBManager. getITableHelper provides the create statement and upgrade statements. query and
 * queryByWhereSql both run a select * and map rows through getListByCursor, whose fixed column
 * indexes mirror the create statement. insert and insertAll bind fifteen values in one fixed
 * order, serialising geometry and style to JSON text, and delete empties the table. Every public
 * method obtains the writable database and closes it before returning.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helper for the solrotra_line2 table in the resource database. Each public operation opens
 * the shared database and closes it again before returning.
 */
public class SolrotraLineTableHelper {
    private final static String TABLE_NAME = "solrotra_line2";
    /**
     * old line table db version
     */
    private final static int OLD_TABLE_CREATE_DB_VERSON = 6;
    /**
     * solrotra_line2 table db version
     */
    private final static int CREATE_DB_VERSON = 11;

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
     * Zero-based positions in a select * row, which follow the create statement's column order.
     * Each index is the previous plus one, so inserting a column in the middle means inserting an
     * index here at the same place. uid at 0 is skipped when building items.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ORG_ID = INDEX_UID + 1;
    private static final int INDEX_ORG_NAME = INDEX_ORG_ID + 1;
    private static final int INDEX_ID = INDEX_ORG_NAME + 1;
    private static final int INDEX_NAME = INDEX_ID + 1;
    private static final int INDEX_TYPE = INDEX_NAME + 1;
    private static final int INDEX_STATUS = INDEX_TYPE + 1;
    private static final int INDEX_ACTION = INDEX_STATUS + 1;
    private static final int INDEX_BUFFER_DISTANCE = INDEX_ACTION + 1;
    private static final int INDEX_CREATE_BY = INDEX_BUFFER_DISTANCE + 1;
    private static final int INDEX_CREATE_TIME = INDEX_CREATE_BY + 1;
    private static final int INDEX_DESCRIPTION = INDEX_CREATE_TIME + 1;
    private static final int INDEX_GEOMETRY = INDEX_DESCRIPTION + 1;
    private static final int INDEX_TYPE_NAME = INDEX_GEOMETRY + 1;
    private static final int INDEX_STYLE = INDEX_TYPE_NAME + 1;
    private static final int INDEX_TYPE_DESCRIPTION = INDEX_STYLE + 1;

    /**
     * Returns a new anonymous helper on every call; it keeps no fields and only uses this class's
     * constants.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sql = new StringBuilder();
                sql.append("create table ").append(TABLE_NAME).append(" (")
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
                return sql.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int nowVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, nowVersion, null);
            }

            // oldVersion stays fixed through the recursion, so the first call decides the outcome
            // and later calls only advance start. For example, 11 to 13 gives start 12, then 13,
            // and an empty list. When oldVersion is already at or past nowVersion, the first
            // increment ends it at once.
            private List<String> getSQLUpgrade(int oldVersion, int start, int nowVersion, List<String> sqlList) {
                if (sqlList == null) {
                    sqlList = new ArrayList<>();
                }
                // Any database older than version 11 gets solrotra_line2 created. For example,
                // upgrading from 10 to 12 yields exactly one create statement.
                if (oldVersion < CREATE_DB_VERSON) {
                    sqlList.add(getSQLCreateTable());
                    start = nowVersion;
                }
                start++;
                if (start >= nowVersion) {
                    return sqlList;
                }
                return getSQLUpgrade(oldVersion, start, nowVersion, sqlList);
            }
        };
    }

    /**
     * The cursor is read to the end and closed in getListByCursor before closeDatabase is called.
     * No rows gives an empty list.
     */
    public static List<SolrotraLine> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME);
        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<SolrotraLine> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    private static List<SolrotraLine> getListByCursor(Cursor cursor) {
        List<SolrotraLine> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraLine item = new SolrotraLine();
            item.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            item.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            item.setId(cursor.getInt(INDEX_ID));
            item.setName(cursor.getString(INDEX_NAME));
            item.setType(cursor.getInt(INDEX_TYPE));
            item.setStatus(cursor.getInt(INDEX_STATUS));
            item.setAction(cursor.getInt(INDEX_ACTION));
            // buffer_distance is a real column read with getDouble, and create_time is read with
            // getLong so values beyond the int range are kept whole.
            item.setBuffer_distance(cursor.getDouble(INDEX_BUFFER_DISTANCE));
            item.setCreate_by(cursor.getInt(INDEX_CREATE_BY));
            item.setCreate_time(cursor.getLong(INDEX_CREATE_TIME));
            item.setDescription(cursor.getString(INDEX_DESCRIPTION));
            // geometry and style come back as the JSON text that insert stored, handed to their
            // setters as strings.
            item.setGeometry(cursor.getString(INDEX_GEOMETRY));
            item.setType_name(cursor.getString(INDEX_TYPE_NAME));
            item.setStyle(cursor.getString(INDEX_STYLE));
            item.setType_description(cursor.getString(INDEX_TYPE_DESCRIPTION));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /**
     * uid is not listed, so SQLite assigns it from the rowid. The fifteen placeholders bind by
     * position, so the arrays in insert and insertAll must list values in this same order.
     */
    private static String getSQLInsert() {
        StringBuilder sql = new StringBuilder();
        sql.append("insert into ").append(TABLE_NAME).append(" (")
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
                .append(Column_TypeDescription).append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sql.toString();
    }

    public static void insert(SolrotraLine item) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        // geometry and style are serialised with toJSONString before binding. A null geometry or
        // style throws at that call, before execSQL runs.
        db.execSQL(sql, new Object[]{
                item.getOrg_id(),
                item.getOrg_name(),
                item.getId(),
                item.getName(),
                item.getType(),
                item.getStatus(),
                item.getAction(),
                item.getBuffer_distance(),
                item.getCreate_by(),
                item.getCreate_time(),
                item.getDescription(),
                item.getGeometry().toJSONString(),
                item.getType_name(),
                item.getStyle().toJSONString(),
                item.getType_description()
        });
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * The list is written inside one transaction. Any exception, including one from toJSONString,
     * skips setTransactionSuccessful, so endTransaction rolls back every row of the batch. The
     * finally block closes the database either way. An empty list commits an empty transaction.
     */
    public static void insertAll(List<SolrotraLine> list) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraLine item : list) {
            db.execSQL(sql, new Object[]{
                    item.getOrg_id(),
                    item.getOrg_name(),
                    item.getId(),
                    item.getName(),
                    item.getType(),
                    item.getStatus(),
                    item.getAction(),
                    item.getBuffer_distance(),
                    item.getCreate_by(),
                    item.getCreate_time(),
                    item.getDescription(),
                    item.getGeometry().toJSONString(),
                    item.getType_name(),
                    item.getStyle().toJSONString(),
                    item.getType_description()
            });
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Clears all rows but leaves the table in place for later inserts.
     */
    public static void delete() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * whereSql is appended verbatim after one space, so it must carry its own keyword. For
     * example, "where type = 2" gives "select * from solrotra_line2 where type = 2". An empty
     * string returns every row.
     */
    public static List<SolrotraLine> queryByWhereSql(String whereSql) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME)
                .append(" ").append(whereSql);
        // No bind arguments are passed, so any values in whereSql must already be written into the
        // text.
        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<SolrotraLine> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }
}
