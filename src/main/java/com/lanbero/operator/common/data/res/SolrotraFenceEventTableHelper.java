/*
 * Persists fence event records in a local SQLite table through static methods that each take the
 * database from the ResDBManager singleton and hand it back with closeDatabase when done.
 * getITableHelper supplies the create statement and the list of upgrade statements for the table.
 * query reads every row back through getListByCursor, which maps columns by fixed position. insert
 * and insertAll write rows with the parameterized statement from getSQLInsert, and delete empties
 * the table. The INDEX_ constants must stay in the same order as the columns in the create
 * statement, because select * returns columns in table order.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraFenceEvent;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class SolrotraFenceEventTableHelper {
    private static final String TABLE_NAME = "solrotra_fence_event2";

    /**
     * uid is the integer primary key, so it aliases the SQLite rowid and gets a value assigned
     * whenever an insert leaves it out, as getSQLInsert does.
     */
    private static final String Column_MainKey = "uid";
    private static final String Column_Id = "id";
    private static final String Column_OrgId = "org_id";
    private static final String Column_AppId = "app_id";
    private static final String Column_UserId = "user_id";
    private static final String Column_Action = "action";
    private static final String Column_Realname = "realname";
    private static final String Column_Datetime = "datetime";
    private static final String Column_UserGeom = "user_geom";
    private static final String Column_FenceType = "fence_type";
    private static final String Column_FenceHisId = "fence_his_id";
    private static final String Column_FenceId = "fence_id";
    private static final String Column_FenceName = "fence_name";
    private static final String Column_FenceDescription = "fence_description";
    private static final String Column_FenceGeom = "fence_geom";

    /**
     * Zero-based positions of each column in a select * row, matching the order of the create
     * statement. Reordering or adding a column in getSQLCreateTable without shifting these makes
     * getListByCursor read the wrong fields. INDEX_UID is not read back into the object.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ID = 1;
    private static final int INDEX_ORG_ID = 2;
    private static final int INDEX_APP_ID = 3;
    private static final int INDEX_USER_ID = 4;
    private static final int INDEX_ACTION = 5;
    private static final int INDEX_REALNAME = 6;
    private static final int INDEX_DATETIME = 7;
    private static final int INDEX_USER_GEOM = 8;
    private static final int INDEX_FENCE_TYPE = 9;
    private static final int INDEX_FENCE_HIS_ID = 10;
    private static final int INDEX_FENCE_ID = 11;
    private static final int INDEX_FENCE_NAME = 12;
    private static final int INDEX_FENCE_DESCRIPTION = 13;
    private static final int INDEX_FENCE_GEOM = 14;

    private static final int OLD_TABLE_CREATE_DB_VERSON = 6;
    /**
     * Upgrades that start below this version receive the full create statement instead of
     * step-by-step changes.
     */
    private static final int CREATE_DB_VERSON = 11;

    public static ITableHelper getITableHelper() {
        // The anonymous helper only builds SQL strings for the table's schema; nothing in it runs
        // a statement against the database.
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sb = new StringBuilder();
                sb.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_AppId).append(" integer,")
                        .append(Column_UserId).append(" integer,")
                        .append(Column_Action).append(" integer,")
                        .append(Column_Realname).append(" text,")
                        .append(Column_Datetime).append(" integer,")
                        .append(Column_UserGeom).append(" text,")
                        .append(Column_FenceType).append(" integer,")
                        .append(Column_FenceHisId).append(" integer,")
                        .append(Column_FenceId).append(" integer,")
                        .append(Column_FenceName).append(" text,")
                        .append(Column_FenceDescription).append(" text,")
                        .append(Column_FenceGeom).append(" text")
                        .append(")");
                return sb.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                // Starts the recursion with the start and current versions both set to oldVersion
                // and no list yet; the private overload creates the list on its first call.
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Walks one version per call from oldVersion up to newVersion, appending to one shared
            // list. Below CREATE_DB_VERSON it appends the create statement and jumps oldVersion to
            // newVersion, so the increment ends the walk: old 9, new 12 adds the create, 12
            // becomes 13, 13 < 12 fails, and the list holds just that statement. From 11 up
            // nothing is added, so old 11, new 13 recurses once with 12 and returns an empty list.
            private List<String> getSQLUpgrade(int startVersion, int oldVersion, int newVersion, List<String> sqls) {
                if (sqls == null) {
                    sqls = new ArrayList<String>();
                }
                if (oldVersion < CREATE_DB_VERSON) {
                    sqls.add(getSQLCreateTable());
                    oldVersion = newVersion;
                }
                oldVersion++;
                if (oldVersion < newVersion) {
                    return getSQLUpgrade(startVersion, oldVersion, newVersion, sqls);
                } else {
                    return sqls;
                }
            }
        };
    }

    /**
     * Returns every stored event as new objects; the select has no ordering clause, so row order
     * is whatever SQLite yields, and an empty table gives an empty list.
     */
    public static List<SolrotraFenceEvent> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME);
        List<SolrotraFenceEvent> result = getListByCursor(db.rawQuery(sb.toString(), null));
        // Runs only after getListByCursor has drained and closed the cursor, so the database is
        // handed back with no cursor still open on it.
        ResDBManager.getInstance().closeDatabase();
        return result;
    }

    /**
     * Builds one SolrotraFenceEvent per row by fixed column position; the cursor is consumed and
     * closed here, so the caller must not use it afterwards.
     */
    private static List<SolrotraFenceEvent> getListByCursor(Cursor
                                                                   cursor) {
        List<SolrotraFenceEvent> objectList = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraFenceEvent object = new SolrotraFenceEvent();
            // Reading starts at INDEX_ID; the uid column is not copied into the object.
            object.setId(cursor.getInt(INDEX_ID));
            object.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            object.setApp_id(cursor.getInt(INDEX_APP_ID));
            object.setUser_id(cursor.getInt(INDEX_USER_ID));
            object.setAction(cursor.getInt(INDEX_ACTION));
            object.setRealname(cursor.getString(INDEX_REALNAME));
            // datetime is read with getLong so the full 64-bit integer stored in the column comes
            // back.
            object.setDatetime(cursor.getLong(INDEX_DATETIME));
            // Both geometry columns come back as the JSON text that insert wrote with
            // toJSONString.
            object.setUser_geom(cursor.getString(INDEX_USER_GEOM));
            object.setFence_type(cursor.getInt(INDEX_FENCE_TYPE));
            object.setFence_his_id(cursor.getInt(INDEX_FENCE_HIS_ID));
            object.setFence_id(cursor.getInt(INDEX_FENCE_ID));
            object.setFence_name(cursor.getString(INDEX_FENCE_NAME));
            object.setFence_description(cursor.getString(INDEX_FENCE_DESCRIPTION));
            object.setFence_geom(cursor.getString(INDEX_FENCE_GEOM));
            objectList.add(object);
        }
        cursor.close();
        return objectList;
    }

    /**
     * Lists fourteen columns and fourteen placeholders, leaving out uid; the argument arrays in
     * insert and insertAll must give values in exactly this column order.
     */
    private static String getSQLInsert() {
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_Id).append(",")
                .append(Column_OrgId).append(",")
                .append(Column_AppId).append(",")
                .append(Column_UserId).append(",")
                .append(Column_Action).append(",")
                .append(Column_Realname).append(",")
                .append(Column_Datetime).append(",")
                .append(Column_UserGeom).append(",")
                .append(Column_FenceType).append(",")
                .append(Column_FenceHisId).append(",")
                .append(Column_FenceId).append(",")
                .append(Column_FenceName).append(",")
                .append(Column_FenceDescription).append(",")
                .append(Column_FenceGeom)
                .append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    /**
     * Writes one event through bound arguments, so text such as realname needs no escaping.
     * user_geom and fence_geom are turned into JSON text first; a null geometry throws
     * NullPointerException before anything is written.
     */
    public static void insert(SolrotraFenceEvent object) {
        ResDBManager.getInstance().getWritableDatabase().execSQL(getSQLInsert(),
                new Object[]{
                        object.getId()
                        , object.getOrg_id()
                        , object.getApp_id()
                        , object.getUser_id()
                        , object.getAction()
                        , object.getRealname()
                        , object.getDatetime()
                        , object.getUser_geom().toJSONString()
                        , object.getFence_type()
                        , object.getFence_his_id()
                        , object.getFence_id()
                        , object.getFence_name()
                        , object.getFence_description()
                        , object.getFence_geom().toJSONString()
                });
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Writes all events in a single transaction: if any row throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the whole batch. The insert statement is built once
     * and reused for each row. An empty list commits nothing.
     */
    public static void insertAll(List<SolrotraFenceEvent> objects) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraFenceEvent object : objects) {
            db.execSQL(sql,
                    new Object[]{
                            object.getId()
                            , object.getOrg_id()
                            , object.getApp_id()
                            , object.getUser_id()
                            , object.getAction()
                            , object.getRealname()
                            , object.getDatetime()
                            , object.getUser_geom().toJSONString()
                            , object.getFence_type()
                            , object.getFence_his_id()
                            , object.getFence_id()
                            , object.getFence_name()
                            , object.getFence_description()
                            , object.getFence_geom().toJSONString()
                    });
        }
        db.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction is ended and the database handed back even when
            // an insert throws.
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Removes every row but keeps the table, so later inserts need no new create statement.
     */
    public static void delete() {
        ResDBManager.getInstance().getWritableDatabase().execSQL(
                "delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }
}
