/*
 * Stores SolrotraOfflinePolygon records in a SQLite table and loads them back. An ITableHelper
 * builds the create and upgrade SQL. insert and insertAll bind 16 fields into a parameterised
 * insert, query reads every row, and delete empties the table. Rows are read by fixed column
 * position, so the create statement, the INDEX_ constants, the insert column list and both bind
 * arrays must keep one shared order. Geometry and style are written as JSON text and handed back
 * to the setters as strings.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraOfflinePolygon;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for the solrotra_offline_polygon2 table. Each call gets the shared ResDBManager
 * and closes the database before returning.
 */
public class SolrotraOfflinePolygonTableHelper {
    private static final String TABLE_NAME = "solrotra_offline_polygon2";
    /**
     * uid is the integer primary key. The insert never lists it, so SQLite assigns it, and the
     * reader never reads it.
     */
    private static final String Column_MainKey = "uid";//主键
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
    private static final String Column_IsTile = "is_tile";
    /**
     * These are zero-based positions matching the create statement's column order. Changing that
     * order without updating these values makes getListByCursor fill the wrong fields.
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
    private static final int INDEX_IS_TILE = 16;
    /**
     * Stored versions below 11 receive this table's create statement during upgrade. From 11 on,
     * the upgrade adds nothing for this table.
     */
    private static final int CREATE_DB_VERSON = 11;
    private static final int OLD_TABLE_CREATE_DB_VERSON = 6;

    /**
     * Each call returns a new stateless helper that only builds SQL strings for the caller to run.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sql = new StringBuilder();
                // The column order set here is the layout that the INDEX_ constants and
                // getListByCursor assume.
                sql.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Type).append(" integer,")
                        .append(Column_Status).append(" integer,")
                        .append(Column_Action).append(" integer,")
                        .append(Column_BufferDistance).append(" integer,")
                        .append(Column_CreateBy).append(" integer,")
                        .append(Column_CreateTime).append(" integer,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Geometry).append(" text,")
                        .append(Column_TypeName).append(" text,")
                        .append(Column_Style).append(" text,")
                        .append(Column_TypeDescription).append(" text,")
                        .append(Column_IsTile).append(" integer")
                        .append(")");
                return sql.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int userVersion, int currentDBVerson) {
                // Seeds the recursion with currentVersion equal to userVersion and no list yet.
                return getSQLUpgrade(userVersion, userVersion, currentDBVerson, null);
            }

            // Steps currentVersion up by one per call until it reaches currentDBVerson. Because
            // userVersion stays fixed, the create check gives the same result on every call. When
            // true, it appends the create statement once and jumps currentVersion to the target,
            // ending the recursion on the next step. Example: userVersion 8 with currentDBVerson
            // 12 yields only the create statement. userVersion 11 with 12 steps 11→12 and yields
            // an empty list.
            private List<String> getSQLUpgrade(int userVersion, int currentVersion, int currentDBVerson, List<String> sqlList) {
                // Only the outermost call creates the list; deeper calls add to the same one.
                if (sqlList == null) {
                    sqlList = new ArrayList<>();
                }
                //数据库升级
                if (userVersion < CREATE_DB_VERSON) {
                    sqlList.add(getSQLCreateTable());
                    currentVersion = currentDBVerson;
                }
                currentVersion++;
                return currentVersion >= currentDBVerson ? sqlList : getSQLUpgrade(userVersion, currentVersion, currentDBVerson, sqlList);
            }
        };
    }

    /**
     * Returns all rows as a new list, empty for an empty table. Their order is SQLite's, since no
     * order clause is given.
     */
    public static List<SolrotraOfflinePolygon> query() {
        ResDBManager dbManager = ResDBManager.getInstance();
        SQLiteDatabase db = dbManager.getWritableDatabase();

        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME);

        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<SolrotraOfflinePolygon> list = getListByCursor(cursor);
        dbManager.closeDatabase();
        return list;
    }

    /**
     * Reads each row by position, so it is only correct for select * on this table. Position 0,
     * the uid, is skipped. The cursor is closed before returning and must not be reused by the
     * caller. An empty cursor gives an empty list.
     */
    private static List<SolrotraOfflinePolygon> getListByCursor(Cursor cursor) {
        List<SolrotraOfflinePolygon> tempList = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraOfflinePolygon polygon = new SolrotraOfflinePolygon();
            polygon.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            polygon.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            polygon.setId(cursor.getInt(INDEX_ID));
            polygon.setName(cursor.getString(INDEX_NAME));
            polygon.setType(cursor.getInt(INDEX_TYPE));
            polygon.setStatus(cursor.getInt(INDEX_STATUS));
            polygon.setAction(cursor.getInt(INDEX_ACTION));
            polygon.setBuffer_distance(cursor.getInt(INDEX_BUFFER_DISTANCE));
            polygon.setCreate_by(cursor.getInt(INDEX_CREATE_BY));
            // create_time is the only column read with getLong, so stored values beyond the int
            // range come back intact.
            polygon.setCreate_time(cursor.getLong(INDEX_CREATE_TIME));
            polygon.setDescription(cursor.getString(INDEX_DESCRIPTION));
            polygon.setGeometry(cursor.getString(INDEX_GEOMETRY));
            polygon.setType_name(cursor.getString(INDEX_TYPE_NAME));
            polygon.setStyle(cursor.getString(INDEX_STYLE));
            polygon.setType_description(cursor.getString(INDEX_TYPE_DESCRIPTION));
            polygon.setIs_tile(cursor.getInt(INDEX_IS_TILE));
            tempList.add(polygon);
        }
        cursor.close();
        return tempList;
    }


    /**
     * Names 16 columns, every one except uid, each with its own placeholder. Both bind arrays
     * below follow this exact order.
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
                .append(Column_TypeDescription).append(",")
                .append(Column_IsTile)
                .append(")").append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sql.toString();
    }

    public static void insert(SolrotraOfflinePolygon polygon) {
        ResDBManager dbManager = ResDBManager.getInstance();
        SQLiteDatabase db = dbManager.getWritableDatabase();
        // geometry and style are each turned into JSON text before binding. Both getters must
        // return objects, or the call throws before the row is written.
        db.execSQL(getSQLInsert(), new Object[]{
                polygon.getOrg_id(),
                polygon.getOrg_name(),
                polygon.getId(),
                polygon.getName(),
                polygon.getType(),
                polygon.getStatus(),
                polygon.getAction(),
                polygon.getBuffer_distance(),
                polygon.getCreate_by(),
                polygon.getCreate_time(),
                polygon.getDescription(),
                polygon.getGeometry().toJSONString(),
                polygon.getType_name(),
                polygon.getStyle().toJSONString(),
                polygon.getType_description(),
                polygon.getIs_tile()
        });
        dbManager.closeDatabase();
    }

    /**
     * Wraps all inserts in one transaction and reuses the statement text built once. A failure on
     * any row skips setTransactionSuccessful, so endTransaction rolls back every row inserted by
     * this call.
     */
    public static void insertAll(List<SolrotraOfflinePolygon> list) {
        ResDBManager dbManager = ResDBManager.getInstance();
        SQLiteDatabase db = dbManager.getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraOfflinePolygon polygon : list) {
            db.execSQL(sql, new Object[]{
                    polygon.getOrg_id(),
                    polygon.getOrg_name(),
                    polygon.getId(),
                    polygon.getName(),
                    polygon.getType(),
                    polygon.getStatus(),
                    polygon.getAction(),
                    polygon.getBuffer_distance(),
                    polygon.getCreate_by(),
                    polygon.getCreate_time(),
                    polygon.getDescription(),
                    polygon.getGeometry().toJSONString(),
                    polygon.getType_name(),
                    polygon.getStyle().toJSONString(),
                    polygon.getType_description(),
                    polygon.getIs_tile()
            });
        }
        // The commit is marked only after the last row, so a throw anywhere earlier discards the
        // whole batch.
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Closing in finally keeps the database release paired with the open even when a row
            // throws.
            dbManager.closeDatabase();
        }
    }

    /**
     * Deletes all rows while keeping the table, so later inserts need no re-creation.
     */
    public static void delete() {
        ResDBManager dbManager = ResDBManager.getInstance();
        SQLiteDatabase db = dbManager.getWritableDatabase();
        String sql = "delete from " + TABLE_NAME;
        db.execSQL(sql);
        dbManager.closeDatabase();
    }
}
