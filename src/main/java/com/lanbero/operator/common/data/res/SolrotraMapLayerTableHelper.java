/*
 * Maps SolrotraMapLayer objects to and from rows of a local SQLite table. getITableHelper supplies
 * the create statement and the statements for a schema version change, and the static methods read
 * rows, write one or many, and clear the table. Column names and positional indexes are paired
 * constants, and each index must match the column's place in the create statement, because rows
 * are read with "select *" and fetched by position. Inserts leave uid out so SQLite fills it, and
 * data_param and style are stored as JSON text. Both query methods pass their cursor to one shared
 * mapper, which reads it fully and closes it before the database is released.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraMapLayer;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for the solrotra_map_layer table. Every data method opens the database through
 * ResDBManager and releases it with closeDatabase before returning.
 */
public class SolrotraMapLayerTableHelper {

    private static final String TABLE_NAME = "solrotra_map_layer";

    /**
     * Schema version at which this table first exists; an oldVersion below this value makes the
     * upgrade emit the full create statement instead of step changes.
     */
    private static final int CREATE_DB_VERSON = 6;

    /**
     * Declared as integer primary key, so it aliases SQLite's rowid: getSQLInsert leaves it out,
     * SQLite assigns a value for each new row, and getListByCursor does not copy it into the
     * model.
     */
    private static final String Column_MainKey = "uid";
    private static final int INDEX_UID = 0;

    private static final String Column_OrgId = "org_id";
    private static final int INDEX_ORG_ID = 1;

    private static final String Column_LayerId = "layer_id";
    private static final int INDEX_LAYER_ID = 2;

    private static final String Column_LayerName = "layer_name";
    private static final int INDEX_LAYER_NAME = 3;

    private static final String Column_LayerType = "layer_type";
    private static final int INDEX_LAYER_TYPE = 4;

    private static final String Column_GeometryType = "geometry_type";
    private static final int INDEX_GEOMETRY_TYPE = 5;

    private static final String Column_LayerDescription = "layer_description";
    private static final int INDEX_LAYER_DESCRIPTION = 6;

    private static final String Column_DataUrl = "data_url";
    private static final int INDEX_DATA_URL = 7;

    private static final String Column_DataApi = "data_api";
    private static final int INDEX_DATA_API = 8;

    private static final String Column_DataParam = "data_param";
    private static final int INDEX_DATA_PARAM = 9;

    private static final String Column_Style = "style";
    private static final int INDEX_STYLE = 10;

    private static final String Column_LayerIndex = "layer_index";
    private static final int INDEX_LAYER_INDEX = 11;

    private static final String Column_LayerGroupId = "layer_group_id";
    private static final int INDEX_LAYER_GROUP_ID = 12;

    private static final String Column_GroupName = "group_name";
    private static final int INDEX_GROUP_NAME = 13;

    private static final String Column_LegendOrder = "legend_order";
    private static final int INDEX_LEGEND_ORDER = 14;

    private static final String Column_LayerResId = "layer_res_id";
    private static final int INDEX_LAYER_RES_ID = 15;

    /**
     * Builds a new stateless helper on each call, so the statements it returns depend only on the
     * constants and the version arguments.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sb = new StringBuilder();
                // This column order fixes the positions that the INDEX_ constants and
                // getListByCursor rely on; inserting or reordering a column here means renumbering
                // every index after it.
                sb.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_LayerId).append(" integer,")
                        .append(Column_LayerName).append(" text,")
                        .append(Column_LayerType).append(" integer,")
                        .append(Column_GeometryType).append(" integer,")
                        .append(Column_LayerDescription).append(" text,")
                        .append(Column_DataUrl).append(" text,")
                        .append(Column_DataApi).append(" text,")
                        .append(Column_DataParam).append(" text,")
                        .append(Column_Style).append(" text,")
                        .append(Column_LayerIndex).append(" integer,")
                        .append(Column_LayerGroupId).append(" integer,")
                        .append(Column_GroupName).append(" text,")
                        .append(Column_LegendOrder).append(" integer,")
                        .append(Column_LayerResId).append(" integer")
                        .append(")");
                return sb.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                // Starts the walk with checkVersion equal to oldVersion and a fresh list.
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Moves checkVersion up one step per call and recurses while it is below newVersion,
            // collecting statements in sqlList. Below version 6 it emits only the create statement
            // and jumps checkVersion to newVersion, so the increment ends the walk; for example 3
            // to 8 yields one create statement. From 6 upward this table adds nothing: 6 to 8
            // visits 6 and 7, then stops at 8 with an empty list, and equal versions also return
            // an empty list.
            private List<String> getSQLUpgrade(int oldVersion, int checkVersion, int
                    newVersion, List<String> sqlList) {
                if (sqlList == null) {
                    sqlList = new ArrayList<>();
                }
                if (oldVersion < CREATE_DB_VERSON) {
                    sqlList.add(getSQLCreateTable());
                    // The create statement already holds every column defined here, so no later
                    // step may run on a freshly created table.
                    checkVersion = newVersion;
                }
                checkVersion++;
                if (checkVersion < newVersion) {
                    return getSQLUpgrade(oldVersion, checkVersion, newVersion, sqlList);
                }
                return sqlList;
            }
        };
    }

    /**
     * Returns one model per row in no declared order, or an empty list when the table is empty.
     */
    public static List<SolrotraMapLayer> query() {
        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();

        StringBuilder querySql = new StringBuilder();
        querySql.append("select * from ").append(TABLE_NAME);

        Cursor cursor = sqLiteDatabase.rawQuery(querySql.toString(), null);
        List<SolrotraMapLayer> resultList = getListByCursor(cursor);
        // Runs only after getListByCursor has read and closed the cursor, so the cursor is never
        // touched after the database is released.
        ResDBManager.getInstance().closeDatabase();

        return resultList;
    }

    public static List<SolrotraMapLayer> queryByLayerGroupId(int layerGroupId) {
        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();

        // layerGroupId is an int, so concatenation yields a bare numeric literal; for example 4
        // gives "select * from solrotra_map_layer where layer_group_id = 4". Rows whose group id
        // is null never match.
        Cursor cursor = sqLiteDatabase.rawQuery("select *" +
                " from " + TABLE_NAME +
                " where " + Column_LayerGroupId + " = " + layerGroupId, null);

        List<SolrotraMapLayer> resultList = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();

        return resultList;
    }

    /**
     * Reads every remaining row by column position into a new model and closes the cursor itself,
     * so callers must not use the cursor afterwards; an empty cursor gives an empty list. The uid
     * at position 0 is not copied.
     */
    private static List<SolrotraMapLayer> getListByCursor(Cursor cursor) {
        List<SolrotraMapLayer> resultList = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraMapLayer m = new SolrotraMapLayer();
            m.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            m.setLayer_id(cursor.getInt(INDEX_LAYER_ID));
            m.setLayer_name(cursor.getString(INDEX_LAYER_NAME));
            m.setLayer_type(cursor.getInt(INDEX_LAYER_TYPE));
            m.setGeometry_type(cursor.getInt(INDEX_GEOMETRY_TYPE));
            m.setLayer_description(cursor.getString(INDEX_LAYER_DESCRIPTION));
            m.setData_url(cursor.getString(INDEX_DATA_URL));
            m.setData_api(cursor.getString(INDEX_DATA_API));
            // data_param and style come back as the raw text that the insert methods wrote with
            // toJSONString.
            m.setData_param(cursor.getString(INDEX_DATA_PARAM));
            m.setStyle(cursor.getString(INDEX_STYLE));
            m.setLayer_index(cursor.getInt(INDEX_LAYER_INDEX));
            m.setLayer_group_id(cursor.getInt(INDEX_LAYER_GROUP_ID));
            m.setGroup_name(cursor.getString(INDEX_GROUP_NAME));
            m.setLegend_order(cursor.getInt(INDEX_LEGEND_ORDER));
            m.setLayer_res_id(cursor.getInt(INDEX_LAYER_RES_ID));

            resultList.add(m);
        }
        cursor.close();
        return resultList;
    }

    /**
     * Lists the fifteen columns after uid in the same order as the bind arrays in insert and
     * insertAll, with one placeholder per column; adding a column means changing all three
     * together.
     */
    private static String getSQLInsert() {
        StringBuilder insertSql = new StringBuilder();
        insertSql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_OrgId).append(",")
                .append(Column_LayerId).append(",")
                .append(Column_LayerName).append(",")
                .append(Column_LayerType).append(",")
                .append(Column_GeometryType).append(",")
                .append(Column_LayerDescription).append(",")
                .append(Column_DataUrl).append(",")
                .append(Column_DataApi).append(",")
                .append(Column_DataParam).append(",")
                .append(Column_Style).append(",")
                .append(Column_LayerIndex).append(",")
                .append(Column_LayerGroupId).append(",")
                .append(Column_GroupName).append(",")
                .append(Column_LegendOrder).append(",")
                .append(Column_LayerResId)
                .append(")").append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return insertSql.toString();
    }

    public static void insert(SolrotraMapLayer m) {
        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();

        // Bind values follow getSQLInsert's column order. data_param and style are turned into
        // JSON text with toJSONString, so a null in either throws NullPointerException before the
        // row is written.
        sqLiteDatabase.execSQL(getSQLInsert(),
                new Object[]{
                        m.getOrg_id(),
                        m.getLayer_id(),
                        m.getLayer_name(),
                        m.getLayer_type(),
                        m.getGeometry_type(),
                        m.getLayer_description(),
                        m.getData_url(),
                        m.getData_api(),
                        m.getData_param().toJSONString(),
                        m.getStyle().toJSONString(),
                        m.getLayer_index(),
                        m.getLayer_group_id(),
                        m.getGroup_name(),
                        m.getLegend_order(),
                        m.getLayer_res_id()
                });
        ResDBManager.getInstance().closeDatabase();
    }

    public static void insertAll(List<SolrotraMapLayer> list) {
        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        // All rows are written in one transaction with the statement built once. If any row
        // throws, for example on a null data_param, the finally block ends the transaction without
        // setTransactionSuccessful, which rolls back every row written so far.
        sqLiteDatabase.beginTransaction();
        try {
            for (SolrotraMapLayer m : list) {
                sqLiteDatabase.execSQL(sql, new Object[]{
                        m.getOrg_id(),
                        m.getLayer_id(),
                        m.getLayer_name(),
                        m.getLayer_type(),
                        m.getGeometry_type(),
                        m.getLayer_description(),
                        m.getData_url(),
                        m.getData_api(),
                        m.getData_param().toJSONString(),
                        m.getStyle().toJSONString(),
                        m.getLayer_index(),
                        m.getLayer_group_id(),
                        m.getGroup_name(),
                        m.getLegend_order(),
                        m.getLayer_res_id()
                });
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
            // Runs after endTransaction, so the database is released only after the transaction
            // has been committed or rolled back.
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Removes every row but keeps the table, so later inserts need no create step.
     */
    public static void delete() {
        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }
}
