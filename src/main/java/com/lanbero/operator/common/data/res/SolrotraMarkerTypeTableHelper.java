/*
 * Keeps marker types in their own SQLite table and maps rows to SolrotraMarkerType objects.
 * getITableHelper supplies the create and upgrade SQL. Each public method takes the database from
 * ResDBManager, runs its statement or transaction, then calls closeDatabase. Rows are read by
 * column position through getListByCursor, so the INDEX_ constants, the create-table order and the
 * insert column list have to match. Inserts omit uid, letting SQLite assign it.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 标记类型
 */

public class SolrotraMarkerTypeTableHelper {

    private static final String TABLE_NAME = "solrotra_marker_type";

    /**
     * uid is the integer primary key and so the rowid alias; inserts never set it and reads never
     * return it.
     */
    private static final String Column_MainKey = "uid";
    private static final String Column_OrId = "or_id";
    private static final String Column_OrgId = "org_id";
    private static final String Column_OrgName = "org_name";
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Description = "description";
    private static final String Column_Style = "style";

    private static final int CREATE_DB_VERSON = 6;

    /**
     * Positions in a "select *" row, in getSQLCreateTable order. Here id sits at 4, after the
     * organisation columns, unlike in the marker table.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_OR_ID = 1;
    private static final int INDEX_ORG_ID = 2;
    private static final int INDEX_ORG_NAME = 3;
    private static final int INDEX_ID = 4;
    private static final int INDEX_NAME = 5;
    private static final int INDEX_DESCRIPTION = 6;
    private static final int INDEX_STYLE = 7;

    /**
     * Returns a fresh ITableHelper whose upgrade produces SQL only when oldVersion is below 6.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sqlCreate = new StringBuilder();
                sqlCreate.append("create table ")
                        .append(TABLE_NAME)
                        .append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrId).append(" integer,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Style).append(" text")
                        .append(")");
                return sqlCreate.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Steps nowVersion up by one per call until it reaches newVersion. Any oldVersion
            // below 6 yields just the create statement, e.g. 3 to 8 gives [create table]. From 6
            // upward nothing is added: 6 to 8 runs with nowVersion 6, then 7, and returns an empty
            // list.
            private List<String> getSQLUpgrade(int oldVersion, int nowVersion, int newVersion, List<String> sqList) {
                if (sqList == null) {
                    sqList = new ArrayList<>();
                }
                if (oldVersion < 6) {
                    sqList.add(getSQLCreateTable());
                    // Jumping to newVersion ends the recursion right after the create statement.
                    nowVersion = newVersion;
                }
                if (++nowVersion >= newVersion) {
                    return sqList;
                }
                return getSQLUpgrade(oldVersion, nowVersion, newVersion, sqList);
            }
        };
    }

    /**
     * Returns all types, or an empty list if there are none, in whatever order SQLite yields.
     */
    public static List<SolrotraMarkerType> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sqlQuery = new StringBuilder();
        sqlQuery.append("select * from ")
                .append(TABLE_NAME);
        Cursor cursor = db.rawQuery(sqlQuery.toString(), null);
        List<SolrotraMarkerType> solrotraMarkerList = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return solrotraMarkerList;
    }

    /**
     * Reads each row by index into a new SolrotraMarkerType, skipping uid at 0, and closes the
     * cursor when done. Style comes back as the JSON text stored by insert.
     */
    private static List<SolrotraMarkerType> getListByCursor(Cursor cursor) {
        List<SolrotraMarkerType> markerList = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraMarkerType marker = new SolrotraMarkerType();
            marker.setOr_id(cursor.getInt(INDEX_OR_ID));
            marker.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            marker.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            marker.setId(cursor.getInt(INDEX_ID));
            marker.setName(cursor.getString(INDEX_NAME));
            marker.setDescription(cursor.getString(INDEX_DESCRIPTION));
            marker.setStyle(cursor.getString(INDEX_STYLE));
            markerList.add(marker);
        }
        cursor.close();
        return markerList;
    }

    /**
     * Seven columns, all but uid, with seven placeholders; insert and insertAll bind their arrays
     * in this order.
     */
    private static String getSQLInsert() {
        StringBuilder sqlInsert = new StringBuilder();
        sqlInsert.append("insert into ")
                .append(TABLE_NAME)
                .append(" (")
                .append(Column_OrId).append(",")
                .append(Column_OrgId).append(",")
                .append(Column_OrgName).append(",")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Description).append(",")
                .append(Column_Style)
                .append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?)");
        return sqlInsert.toString();
    }

    /**
     * Single insert without a transaction. getStyle must not be null, since toJSONString is called
     * on it. Rows with the same id are kept, so repeated inserts create duplicates.
     */
    public static void insert(SolrotraMarkerType marker) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL(getSQLInsert(), new Object[]{
                marker.getOr_id(),
                marker.getOrg_id(),
                marker.getOrg_name(),
                marker.getId(),
                marker.getName(),
                marker.getDescription(),
                marker.getStyle().toJSONString()
        });
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * One transaction covers the whole list. A throw on any row leaves setTransactionSuccessful
     * uncalled, so endTransaction rolls back every row of this call. The finally block releases
     * the database either way.
     */
    public static void insertAll(List<SolrotraMarkerType> markerList) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sqlInsert = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraMarkerType marker : markerList) {
            db.execSQL(sqlInsert, new Object[]{
                    marker.getOr_id(),
                    marker.getOrg_id(),
                    marker.getOrg_name(),
                    marker.getId(),
                    marker.getName(),
                    marker.getDescription(),
                    marker.getStyle().toJSONString()
            });
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Clears every type row; the table itself stays.
     */
    public static void delete() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Returns the first row with this id, or null when none exists; the int is spliced straight
     * into the SQL, which needs no quoting for a number.
     */
    public static SolrotraMarkerType queryById(int typeId){
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sqlQuery = new StringBuilder();
        sqlQuery.append("select * from ")
                .append(TABLE_NAME)
                .append(" where " + Column_Id + " = " + typeId );
        Cursor cursor = db.rawQuery(sqlQuery.toString(), null);
        List<SolrotraMarkerType> solrotraMarkerList = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        if(solrotraMarkerList.size() > 0){
            return solrotraMarkerList.get(0);
        }else{
            return null;
        }
    }
}
