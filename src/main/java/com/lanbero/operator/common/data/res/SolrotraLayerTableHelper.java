/*
 * Stores SolrotraLayer objects in one SQLite table of the resource database and reads them back,
 * through the database that ResDBManager hands out. getITableHelper gives the table's create
 * statement and, for an upgrade, a list holding that statement only when the stored version is
 * below CREATE_DB_VERSON. query turns every row into an item through getListByCursor, which relies
 * on the column positions fixed by the create statement. insert and insertAll share one
 * parameterised insert, in which data_param and style are stored as JSON text, and delete clears
 * all rows.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraLayer;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helper for the solrotra_layer table in the resource database. Each public operation opens
 * the shared database and closes it again before returning.
 */
public class SolrotraLayerTableHelper {
    private final static String TABLE_NAME = "solrotra_layer";
    /**
     * solrotra_layer table db version
     */
    private final static int CREATE_DB_VERSON = 6;

    private static final String Column_MainKey = "uid";
    private static final String Column_OrgId = "org_id";
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Description = "description";
    private static final String Column_GeometryType = "geometry_type";
    private static final String Column_DataUrl = "data_url";
    private static final String Column_DataApi = "data_api";
    private static final String Column_DataParam = "data_param";
    private static final String Column_Style = "style";
    private static final String Column_Type = "type";

    /**
     * Column positions in a select * row, matching the order of the create statement one for one.
     * Adding or moving a column there shifts every index after it. uid at 0 is not copied into the
     * items.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ORG_ID = INDEX_UID + 1;
    private static final int INDEX_ID = INDEX_ORG_ID + 1;
    private static final int INDEX_NAME = INDEX_ID + 1;
    private static final int INDEX_DESCRIPTION = INDEX_NAME + 1;
    private static final int INDEX_GEOMETRY_TYPE = INDEX_DESCRIPTION + 1;
    private static final int INDEX_DATA_URL = INDEX_GEOMETRY_TYPE + 1;
    private static final int INDEX_DATA_API = INDEX_DATA_URL + 1;
    private static final int INDEX_DATA_PARAM = INDEX_DATA_API + 1;
    private static final int INDEX_STYLE = INDEX_DATA_PARAM + 1;
    private static final int INDEX_TYPE = INDEX_STYLE + 1;

    /**
     * Each call builds a new stateless helper that reads only the static constants of this class.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sql = new StringBuilder();
                sql.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Description).append(" text,")
                        .append(Column_GeometryType).append(" integer,")
                        .append(Column_DataUrl).append(" text,")
                        .append(Column_DataApi).append(" text,")
                        .append(Column_DataParam).append(" text,")
                        .append(Column_Style).append(" text,")
                        .append(Column_Type).append(" integer")
                        .append(")");
                return sql.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int nowVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, nowVersion, null);
            }

            // oldVersion never changes across the recursion, so only the first call can add the
            // create statement. For example, 4 to 8 adds the create, sets start to 8, increments
            // to 9 and returns one statement. From 6 to 8, start becomes 7 and then 8, and the
            // list comes back empty.
            private List<String> getSQLUpgrade(int oldVersion, int start, int nowVersion, List<String> sqlList) {
                if (sqlList == null) {
                    sqlList = new ArrayList<>();
                }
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
     * Reading is done on the writable handle. The cursor is consumed and closed before
     * closeDatabase, so the items are complete by the time the database closes.
     */
    public static List<SolrotraLayer> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME);
        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<SolrotraLayer> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    private static List<SolrotraLayer> getListByCursor(Cursor cursor) {
        List<SolrotraLayer> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraLayer item = new SolrotraLayer();
            // data_param and style come back as the stored JSON text through their setters, not as
            // the objects that insert serialised.
            item.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            item.setId(cursor.getInt(INDEX_ID));
            item.setName(cursor.getString(INDEX_NAME));
            item.setDescription(cursor.getString(INDEX_DESCRIPTION));
            item.setGeometry_type(cursor.getInt(INDEX_GEOMETRY_TYPE));
            item.setData_url(cursor.getString(INDEX_DATA_URL));
            item.setData_api(cursor.getString(INDEX_DATA_API));
            item.setData_param(cursor.getString(INDEX_DATA_PARAM));
            item.setStyle(cursor.getString(INDEX_STYLE));
            item.setType(cursor.getInt(INDEX_TYPE));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /**
     * uid is omitted, so SQLite gives it the rowid. The ten placeholders bind by position, so the
     * value arrays in insert and insertAll must keep this exact column order.
     */
    private static String getSQLInsert() {
        StringBuilder sql = new StringBuilder();
        sql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_OrgId).append(",")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Description).append(",")
                .append(Column_GeometryType).append(",")
                .append(Column_DataUrl).append(",")
                .append(Column_DataApi).append(",")
                .append(Column_DataParam).append(",")
                .append(Column_Style).append(",")
                .append(Column_Type).append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?)");
        return sql.toString();
    }

    public static void insert(SolrotraLayer item) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        // data_param and style are turned into JSON text before binding. If either getter returns
        // null, the toJSONString call throws before anything is written.
        db.execSQL(sql, new Object[]{
                item.getOrg_id(),
                item.getId(),
                item.getName(),
                item.getDescription(),
                item.getGeometry_type(),
                item.getData_url(),
                item.getData_api(),
                item.getData_param().toJSONString(),
                item.getStyle().toJSONString(),
                item.getType()
        });
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * A single transaction covers the whole list. An exception from any item skips
     * setTransactionSuccessful, so endTransaction rolls back the items already inserted, and the
     * finally block still closes the database. An empty list inserts nothing.
     */
    public static void insertAll(List<SolrotraLayer> list) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraLayer item : list) {
            db.execSQL(sql, new Object[]{
                    item.getOrg_id(),
                    item.getId(),
                    item.getName(),
                    item.getDescription(),
                    item.getGeometry_type(),
                    item.getData_url(),
                    item.getData_api(),
                    item.getData_param().toJSONString(),
                    item.getStyle().toJSONString(),
                    item.getType()
            });
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Deletes all rows while keeping the table and its schema.
     */
    public static void delete() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }
}
