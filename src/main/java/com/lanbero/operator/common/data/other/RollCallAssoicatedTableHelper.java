/*
 * Links roll calls to users in the rollcall_associated table, one row per pair of roll call id and
 * user id, so one roll call has many rows. getITableHelper supplies the create and upgrade SQL to
 * OtherSqliteOpenHelper. The static methods add pairs, list a roll call's user ids and remove all
 * pairs of a roll call. No unique constraint exists, so inserting the same pair twice stores two
 * rows, and queryUserIdsByRollCallId then returns that user id twice.
 */
package com.lanbero.operator.common.data.other;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class RollCallAssoicatedTableHelper {
    /** 表名 */
    private static final String TABLE_NAME = "rollcall_associated";
    /** 数据库版本 */
    private static final int CREATE_DB_VERSON = 16;

    /** 字段常量 */
    private static final String Column_MainKey = "uid";
    private static final String Column_RollCallId= "roll_call_id";
    private static final String Column_UserId= "user_id";

    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder builder = new StringBuilder();
                // uid is the integer primary key, so SQLite fills it in when an insert leaves it
                // out.
                builder.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_RollCallId).append(" integer,")
                        .append(Column_UserId).append(" integer")
                        .append(")");
                return builder.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            private List<String> getSQLUpgrade(int oldVersion, int currentVersion, int newVersion, List<String> list) {
                if(list == null) {
                    list = new ArrayList<String>();
                }
                // The table dates from version 16. Older files get the create statement and the
                // recursion stops at once. Files at 16 or later step up one version per call and
                // get an empty list. Example: 15 to 19 yields one create statement, and 16 to 19
                // yields none.
                if(oldVersion < CREATE_DB_VERSON){
                    list.add(getSQLCreateTable());
                    currentVersion = newVersion;
                }
                currentVersion ++;
                if(currentVersion >= newVersion) {
                    return list;
                }
                return getSQLUpgrade(oldVersion, currentVersion, newVersion, list);
            }
        };
    }

    /**
     * Selects only user_id, so the value is read from column 0. The cursor is read and closed
     * before the database is released. A roll call id with no rows gives an empty list.
     */
    public static List<Integer> queryUserIdsByRollCallId(OtherSqliteOpenHelper helper, int rollCallId){
        List<Integer> userIds = new ArrayList<>();
        String querySql = "select "+Column_UserId+" from "+TABLE_NAME+" where "+Column_RollCallId+" = "+rollCallId;
        Cursor cursor = OtherDataManager.getInstance(helper).getWritableDatabase().rawQuery(querySql, null);
        while(cursor.moveToNext()){
            userIds.add(cursor.getInt(0));
        }
        cursor.close();
        OtherDataManager.getInstance(helper).closeDatabase();
        return userIds;
    }

    private static String getInsertSql(){
        StringBuilder insertSql = new StringBuilder();
        insertSql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_RollCallId).append(",")
                .append(Column_UserId).append(")")
                .append(" ").append("values (?,?)");
        return insertSql.toString();
    }


    /**
     * Adds one pair without checking whether it already exists.
     */
    public static void insert(OtherSqliteOpenHelper helper,int rollcallId, int userId){
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        db.execSQL(getInsertSql().toString(), new Object[] {rollcallId,userId});
        OtherDataManager.getInstance(helper).closeDatabase();
    }

    /**
     * One transaction covers all users: if any insert throws, no pair from this call is kept, and
     * the finally block still releases the database. An empty list adds nothing.
     */
    public static void insertArray(OtherSqliteOpenHelper helper,int rollcallId, List<SolrotraMember> users){
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        db.beginTransaction();
        try {
            for(SolrotraMember user : users) {
                db.execSQL(getInsertSql().toString(), new Object[] {rollcallId,user.getUser_id()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            OtherDataManager.getInstance(helper).closeDatabase();
        }
    }

    /**
     * Builds a statement that deletes every pair belonging to the given roll call.
     */
    private static String getSQLDel(int rollcallId) {
        StringBuilder builder = new StringBuilder();
        builder.append("delete from ").append(TABLE_NAME).append(" ")
                .append("where ").append(Column_RollCallId)
                .append(" = ").append(rollcallId);
        return builder.toString();
    }

    /**
     * Removes all users linked to that roll call and leaves other roll calls untouched.
     */
    public static void deleteWithRollCallId(OtherSqliteOpenHelper helper, int id) {
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        db.execSQL(getSQLDel(id));
        OtherDataManager.getInstance(helper).closeDatabase();
    }
}
