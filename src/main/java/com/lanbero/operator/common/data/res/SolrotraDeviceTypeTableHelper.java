/*
 * Stores and reads device types in one SQLite table held by ResDBManager. getITableHelper gives
 * the schema code a create statement and an upgrade list, and the static methods then query,
 * insert and clear that table. Rows are mapped to SolrotraDeviceType by column position, so the
 * INDEX constants, the create statement and the insert column list must change together.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraDeviceType;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps SolrotraDeviceType rows in table solrotra_device_type. Every public method opens the
 * ResDBManager database and calls closeDatabase when it is done.
 */
public class SolrotraDeviceTypeTableHelper {

    private static final String TABLE_NAME = "solrotra_device_type";

    private static final String Column_MainKey = "uid";
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Description = "description";
    private static final String Column_Type = "type";

    /**自定义符号*/
    private static final String Column_Style = "style";

    /**
     * Schema version at which this table first exists. An upgrade from any older version creates
     * it, and from this version on no statements are added.
     */
    private static final int CREATE_DB_VERSON = 6;
    /**
     * Positions in a select * row, which follow the column order of the create statement. A new
     * column has to be appended there and given the next index here.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ID = 1;
    private static final int INDEX_NAME = 2;
    private static final int INDEX_DESCRIPTION = 3;
    private static final int INDEX_TYPE = 4;
    private static final int INDEX_STYLE = 5;

    public static ITableHelper getITableHelper(){
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder builder = new StringBuilder();
                // uid is declared integer primary key, so SQLite fills it from the rowid when an
                // insert leaves it out, as getSQLInsert does.
                builder.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Type).append(" integer,")
                        .append(Column_Style).append(" text")
                        .append(")");
                return builder.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Steps currentVersion toward newVersion, adding statements to list. Example:
            // oldVersion 3 and newVersion 8 add one create statement and jump currentVersion to 8,
            // so the increment to 9 ends the walk. oldVersion 6 and newVersion 8 step from 6 to 7
            // to 8 and return an empty list.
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

    public static List<SolrotraDeviceType> query(){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();

        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME);

        List<SolrotraDeviceType> list = getListByCursor(database.rawQuery(builder.toString(), null));

        ResDBManager.getInstance().closeDatabase();

        return list;
    }

    /**
     * Copies each row into a new SolrotraDeviceType by position, without uid, and closes the
     * cursor before returning. A table with no rows gives an empty list.
     */
    private static List<SolrotraDeviceType> getListByCursor(Cursor cursor){
        List<SolrotraDeviceType> list = new ArrayList<>();
        while (cursor.moveToNext()){
            SolrotraDeviceType device = new SolrotraDeviceType();
            device.setId(cursor.getInt(INDEX_ID));
            device.setName(cursor.getString(INDEX_NAME));
            device.setDescription(cursor.getString(INDEX_DESCRIPTION));
            device.setType(cursor.getInt(INDEX_TYPE));
            device.setStyle(cursor.getString(INDEX_STYLE));
            list.add(device);
        }
        cursor.close();
        return list;
    }

    /**
     * The five placeholders bind id, name, description, type and style in that order, so the
     * argument arrays in insert and insertAll must follow it.
     */
    private static String getSQLInsert(){
        StringBuilder builder = new StringBuilder();
        builder.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Description).append(",")
                .append(Column_Type).append(",")
                .append(Column_Style).append(")")
                .append(" ")
                .append("values (?,?,?,?,?)");
        return builder.toString();
    }

    public static void insert(SolrotraDeviceType device){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        try {
            // style is stored as its JSON text, so getStyle must not return null. The finally
            // block still calls closeDatabase if execSQL throws.
            database.execSQL(sql, new Object[]{device.getId(), device.getName(), device.getDescription(),
                    device.getType(), device.getStyle().toJSONString()});
        } finally {
            ResDBManager.getInstance().closeDatabase();
        }
    }

    public static void insertAll(List<SolrotraDeviceType> list){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();

        // The whole list goes into one transaction. If any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row of this call.
        database.beginTransaction();
        try {
            for (SolrotraDeviceType item : list) {
                database.execSQL(sql, new Object[]{item.getId(), item.getName(), item.getDescription(),
                        item.getType(), item.getStyle().toJSONString()});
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
        database.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }

}
