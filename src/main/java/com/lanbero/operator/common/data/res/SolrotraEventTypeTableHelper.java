/*
 * Stores and reads event types in a SQLite table held by ResDBManager. getITableHelper gives the
 * schema code a create statement and an upgrade list, and the static methods query, insert, clear
 * and look up rows by id. Reads go through getListByCursor, which maps columns by position.
 * Inserts share the seven-value order of getSQLInsert, so the create statement, the INDEX
 * constants, the insert columns and the argument arrays must change together.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps SolrotraEventType rows in table solrotra_event_type. Every public method opens the
 * ResDBManager database and calls closeDatabase when it is done.
 */
public class SolrotraEventTypeTableHelper {

    private static final String TABLE_NAME = "solrotra_event_type";

    private static final String Column_MainKey = "uid";
    private static final String Column_OrId = "or_id";
    private static final String Column_OrgId = "org_id";
    private static final String Column_OrgName = "org_name";
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Description = "description";

    /**自定义符号*/
    private static final String Column_Style = "style";

    /**
     * Version at which this table first exists. An upgrade from an older version emits only the
     * create statement, and from this version on the upgrade list is empty.
     */
    private static final int CREATE_DB_VERSON = 6;

    /**
     * Positions in a select * row, following the column order of the create statement. or_id and
     * org_id are separate columns, at positions 1 and 2.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_OR_ID = 1;
    private static final int INDEX_ORG_ID = 2;
    private static final int INDEX_ORG_NAME = 3;
    private static final int INDEX_ID = 4;
    private static final int INDEX_NAME = 5;
    private static final int INDEX_DESCRIPTION = 6;
    private static final int INDEX_STYLE = 7;

    public static ITableHelper getITableHelper(){
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder builder = new StringBuilder();
                // uid is integer primary key and is not in the insert column list, so SQLite
                // assigns it from the rowid. id has no unique constraint.
                builder.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrId).append(" integer,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Style).append(" text")
                        .append(")");
                return builder.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Example: oldVersion 2 and newVersion 9 add the create statement and jump
            // currentVersion to 9, so the increment to 10 ends the walk with one statement.
            // oldVersion 7 and newVersion 9 step from 7 to 8 to 9 and add nothing.
            private List<String> getSQLUpgrade(int fromVersion, int currentVersion, int newVersion, List<String> list){
                if(list == null)
                    list = new ArrayList<>();

                if(fromVersion < CREATE_DB_VERSON){
                    list.add(getSQLCreateTable());
                    currentVersion = newVersion;
                }

                currentVersion++;
                if(currentVersion >= newVersion)
                    return list;

                return getSQLUpgrade(fromVersion, currentVersion, newVersion, list);
            }
        };
    }

    public static List<SolrotraEventType> query(){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();

        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME);

        List<SolrotraEventType> list = getListByCursor(database.rawQuery(builder.toString(), null));

        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Builds one SolrotraEventType per row by position, without uid, and closes the cursor. A
     * table with no rows gives an empty list.
     */
    private static List<SolrotraEventType> getListByCursor(Cursor cursor){
        List<SolrotraEventType> list = new ArrayList<>();

        while (cursor.moveToNext()){
            SolrotraEventType eventType = new SolrotraEventType();

            eventType.setOr_id(cursor.getInt(INDEX_OR_ID));
            eventType.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            eventType.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            eventType.setId(cursor.getInt(INDEX_ID));
            eventType.setName(cursor.getString(INDEX_NAME));
            eventType.setDescription(cursor.getString(INDEX_DESCRIPTION));
            eventType.setStyle(cursor.getString(INDEX_STYLE));

            list.add(eventType);
        }

        cursor.close();
        return list;
    }

    /**
     * The seven placeholders bind or_id, org_id, org_name, id, name, description and style in that
     * order, matching the arrays in insert and insertAll.
     */
    private static String getSQLInsert(){
        StringBuilder builder = new StringBuilder();
        builder.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_OrId).append(",")
                .append(Column_OrgId).append(",")
                .append(Column_OrgName).append(",")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Description).append(",")
                .append(Column_Style).append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?)");
        return builder.toString();
    }

    public static void insert(SolrotraEventType eventType){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        try {
            // style is written as its JSON text, so getStyle must not return null. closeDatabase
            // still runs in the finally block if this throws.
            database.execSQL(sql, new Object[]{eventType.getOr_id(), eventType.getOrg_id(),
                    eventType.getOrg_name(), eventType.getId(), eventType.getName(),
                    eventType.getDescription(), eventType.getStyle().toJSONString()});
        } finally {
            ResDBManager.getInstance().closeDatabase();
        }
    }

    public static void insertAll(List<SolrotraEventType> list){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();

        // A failure on any item skips setTransactionSuccessful, so endTransaction rolls back the
        // whole list.
        database.beginTransaction();
        try {
            for (SolrotraEventType eventType : list){
                database.execSQL(sql, new Object[]{eventType.getOr_id(), eventType.getOrg_id(),
                        eventType.getOrg_name(), eventType.getId(), eventType.getName(),
                        eventType.getDescription(), eventType.getStyle().toJSONString()});
            }
            database.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, and before closeDatabase is called.
            database.endTransaction();

            ResDBManager.getInstance().closeDatabase();
        }
    }

    public static void delete(){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        // Empties the table; its schema stays.
        database.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }

    public static SolrotraEventType queryById(int id){
        SQLiteDatabase databse = ResDBManager.getInstance().getWritableDatabase();

        StringBuilder builder = new StringBuilder();
        // id is appended as digits rather than bound, which works because it is an int. Example:
        // id 4 gives "select * from solrotra_event_type where id = 4".
        builder.append("select * from ").append(TABLE_NAME).append(" where ")
                .append(Column_Id).append(" = ").append(id);

        List<SolrotraEventType> list = getListByCursor(databse.rawQuery(builder.toString(), null));

        ResDBManager.getInstance().closeDatabase();

        // Several rows may share an id. Only the first one the cursor yields is returned, and null
        // means none matched.
        if(list.size() > 0)
            return list.get(0);

        return null;
    }

}
