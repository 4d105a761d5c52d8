/*
 * Maps SolrotraMap objects to and from rows of a local SQLite table. getITableHelper gives the
 * create statement and the statements for a schema version change, and the static methods read all
 * rows or rows by id, insert one or many, and clear the table. Column names and positional indexes
 * are paired constants, and each index follows the create statement's column order, because rows
 * are read with "select *" and fetched by position. uid is left to SQLite on insert, and options
 * is stored as JSON text.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for the solrotra_map table. Each call opens the database through ResDBManager and
 * releases it with closeDatabase.
 */
public class SolrotraMapTableHelper {

    private static final String TABLE_NAME = "solrotra_map";

    /**
     * Version at which this table first exists; an older database gets the full create statement
     * instead of step changes.
     */
    private static final int CREATE_DB_VERSON = 6;

    /**
     * An integer primary key aliases SQLite's rowid, so inserts omit it, SQLite assigns it, and
     * the mapper does not read it.
     */
    private static final String Column_MainKey = "uid";
    private static final int INDEX_UID = 0;

    private static final String Column_OrgId = "org_id";
    private static final int INDEX_ORG_ID = 1;

    private static final String Column_OrgName = "org_name";
    private static final int INDEX_ORG_NAME = 2;

    private static final String Column_OrgStatus = "org_status";
    private static final int INDEX_ORG_STATUS = 3;

    private static final String Column_Id = "id";
    private static final int INDEX_ID = 4;

    private static final String Column_Name = "name";
    private static final int INDEX_NAME = 5;

    private static final String Column_Description = "description";
    private static final int INDEX_DESCRIPTION = 6;

    private static final String Column_Picture = "picture";
    private static final int INDEX_PICTURE = 7;

    /**
     * Part of the create statement and also added by the upgrade step from version 7. Either way
     * it is the last column, so it keeps index 8.
     */
    private static final String Column_Options = "options";
    private static final int INDEX_OPTIONS = 8;

    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sb = new StringBuilder();
                // This column order fixes the INDEX_ positions used by getListByCursor.
                sb.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_OrgStatus).append(" integer,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Picture).append(" text,")
                        .append(Column_Options).append(" text")
                        .append(")");
                return sb.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Each call handles one step from checkVersion and recurses while the next value is
            // below newVersion. Below version 6 it emits only the create statement and ends the
            // walk. Otherwise the step at 7 adds the options column: 6 to 8 visits 6, which adds
            // nothing, and 7, which adds the alter, giving one statement, while 8 to 9 gives an
            // empty list.
            private List<String> getSQLUpgrade(int oldVersion, int checkVersion, int newVersion, List<String> sqlList) {
                if (sqlList == null) {
                    sqlList = new ArrayList<>();
                }
                if (oldVersion < CREATE_DB_VERSON) {
                    sqlList.add(getSQLCreateTable());
                    // The create statement already includes options, so jumping to newVersion
                    // keeps the alter step from running on a fresh table.
                    checkVersion = newVersion;
                } else {
                    switch (checkVersion) {
                        case 7:
                            String addOptions = "alter table " + TABLE_NAME + " add column " + Column_Options + " text";
                            sqlList.add(addOptions);
                            break;
                    }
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
     * Returns one model per row in no declared order, or an empty list for an empty table.
     */
    public static List<SolrotraMap> query() {
        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();

        StringBuilder querySql = new StringBuilder();
        querySql.append("select * from ").append(TABLE_NAME);

        Cursor cursor = sqLiteDatabase.rawQuery(querySql.toString(), null);
        List<SolrotraMap> resultList = getListByCursor(cursor);
        // Runs after the mapper has drained and closed the cursor.
        ResDBManager.getInstance().closeDatabase();

        return resultList;
    }

    /**
     * Reads each remaining row by position into a new model and closes the cursor; an empty cursor
     * yields an empty list.
     */
    private static List<SolrotraMap> getListByCursor(Cursor cursor) {
        List<SolrotraMap> resultList = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraMap m = new SolrotraMap();
            m.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            m.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            m.setOrg_status(cursor.getInt(INDEX_ORG_STATUS));
            m.setId(cursor.getInt(INDEX_ID));
            m.setName(cursor.getString(INDEX_NAME));
            m.setDescription(cursor.getString(INDEX_DESCRIPTION));
            m.setPicture(cursor.getString(INDEX_PICTURE));
            // options comes back as the text written by toJSONString; rows that existed when the
            // alter step added the column read as null here.
            m.setOptions(cursor.getString(INDEX_OPTIONS));
            resultList.add(m);
        }
        cursor.close();
        return resultList;
    }

    /**
     * Eight columns after uid and eight placeholders, in the same order as the bind arrays in
     * insert and insertAll.
     */
    private static String getSQLInsert() {
        StringBuilder insertSql = new StringBuilder();
        insertSql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_OrgId).append(",")
                .append(Column_OrgName).append(",")
                .append(Column_OrgStatus).append(",")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Description).append(",")
                .append(Column_Picture).append(",")
                .append(Column_Options)
                .append(")").append(" ")
                .append("values (?,?,?,?,?,?,?,?)");
        return insertSql.toString();
    }

    public static void insert(SolrotraMap m) {
        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();

        // options is stored as JSON text via toJSONString, so a null options throws
        // NullPointerException before the row is written.
        sqLiteDatabase.execSQL(getSQLInsert(),
                new Object[]{
                        m.getOrg_id(),
                        m.getOrg_name(),
                        m.getOrg_status(),
                        m.getId(),
                        m.getName(),
                        m.getDescription(),
                        m.getPicture(),
                        m.getOptions().toJSONString()
                });
        ResDBManager.getInstance().closeDatabase();
    }

    public static void insertAll(List<SolrotraMap> list) {
        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        // One transaction for the whole list. If any row throws, the finally block ends it without
        // setTransactionSuccessful, so every earlier row in the batch is rolled back.
        sqLiteDatabase.beginTransaction();
        try {
        for (SolrotraMap m : list) {
            sqLiteDatabase.execSQL(sql, new Object[]{
                    m.getOrg_id(),
                    m.getOrg_name(),
                    m.getOrg_status(),
                    m.getId(),
                    m.getName(),
                    m.getDescription(),
                    m.getPicture(),
                    m.getOptions().toJSONString()
            });
        }
        sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
            // Releases the database only after the transaction has been committed or rolled back.
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Clears every row and keeps the table.
     */
    public static void delete() {
        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Ids are ints, so each one is written as a bare numeric literal. For example, [3, 5] gives
     * "select * from solrotra_map where id in (3,5 )".
     */
    public static List<SolrotraMap> queryByIds(List<Integer> idList) {
        // The SQL is built before the database is opened, so a null list, or a null element that
        // fails to unbox, throws NullPointerException without opening the database.
        StringBuilder querySql = new StringBuilder();
        querySql.append("select * from ").append(TABLE_NAME)
                .append(" where ").append(Column_Id).append(" in (");
        // Empty before the first id and a comma afterwards, so commas appear only between ids.
        String splitStr = "";
        for (int i : idList) {
            querySql.append(splitStr).append(i);
            splitStr = ",";
        }
        querySql.append(" )");

        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(querySql.toString(), null);
        List<SolrotraMap> resultList = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();

        return resultList;
    }
}
