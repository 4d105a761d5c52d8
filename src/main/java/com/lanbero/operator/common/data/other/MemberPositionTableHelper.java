/*
 * Keeps a local log of member positions (member id, latitude, longitude, timestamp and an upload
 * status) in the member_position table of the per-user database. getITableHelper supplies the
 * create and upgrade SQL to OtherSqliteOpenHelper, and the static methods insert, query, update
 * and delete rows. The status column tracks uploads. queryByUserIdWhichNeedSycn selects a member's
 * rows that are not marked COMMIT_SUCESS, and updateCommitStatuByUserId rewrites the status of all
 * rows of one member. Every data method takes the database from OtherDataManager and calls
 * closeDatabase before returning.
 */
package com.lanbero.operator.common.data.other;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员点位数据表
 */
public class MemberPositionTableHelper {
    /** 表名 */
    private static final String TABLE_NAME = "member_position";
    /** 数据库版本 */
    private static final int CREATE_DB_VERSON = 17;
    /** 字段常量 */
    private static final String Column_MainKey = "uid";
    private static final String Column_Id = "id";
    private static final String Column_Lat = "lat";
    private static final String Column_Lng = "lng";
    private static final String Column_Timestamp = "timeStamp";
    private static final String Column_Commit_Statu = "commit_statu";//上传状态
    /** 字段角标 */
    private static final int INDEX_UID = 0;
    /**
     * These positions follow the create statement's column order. An upgraded table has the same
     * order, because alter table add column appends commit_statu last, at position 5.
     */
    private static final int INDEX_ID = 1;
    private static final int INDEX_LAT = 2;
    private static final int INDEX_LNG = 3;
    private static final int INDEX_TIMESTAMP = 4;
    private static final int INDEX_COMMIT_STATU = 5;


    /**
     * These are the values stored in commit_statu. In queryByUserIdWhichNeedSycn, any value other
     * than COMMIT_SUCESS counts as still needing upload.
     */
    public static final int COMMIT_WAIT = 0;
    public static final int COMMIT_SUCESS = 1;
    public static final int COMMIT_FAIL = 2;

    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder builder2 = new StringBuilder();
                // New tables get commit_statu directly here, while the upgrade path adds it with
                // alter table.
                builder2.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Lat).append(" real,")
                        .append(Column_Lng).append(" real,")
                        .append(Column_Timestamp).append(" text,")
                        .append(Column_Commit_Statu).append(" integer")
                        .append(")");
                return builder2.toString();
            }
            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }
            private List<String> getSQLUpgrade(int oldVersion, int currentVersion, int newVersion,
                                               List<String> list) {
                if(list == null) {
                    list = new ArrayList<>();
                }
                // A file older than version 17 gets the whole table, including the status column,
                // and the recursion is cut short. Otherwise the alter is emitted at the step where
                // currentVersion equals 18. Trace: 17 to 19 steps through 17 and then 18 and adds
                // one alter; 18 to 19 adds the alter at once; 17 to 18 returns an empty list,
                // because the first increment already reaches newVersion.
                if(oldVersion < CREATE_DB_VERSON) {
                    list.add(getSQLCreateTable());
                    currentVersion = newVersion;
                }else if(currentVersion == CREATE_DB_VERSON + 1 ){
                    list.add("alter table "+ TABLE_NAME +" add column "+Column_Commit_Statu+" integer");
                }
                // Each call advances one version, and the recursion stops once currentVersion
                // reaches newVersion.
                currentVersion++;
                if(currentVersion >= newVersion) {
                    return list;
                }
                return getSQLUpgrade(oldVersion, currentVersion, newVersion, list);
            }
        };
    }

    /**
     * 查询成员点位列表
     * @param helper  帮助类
     * @return 成员点位列表
     */
    public static List<MemberPosition> query(OtherSqliteOpenHelper helper) {
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME);
        Cursor cursor = db.rawQuery(builder.toString(), null);
        // The cursor is consumed and closed inside getListByCursor before the database is
        // released.
        List<MemberPosition> list = getListByCursor(cursor);
        OtherDataManager.getInstance(helper).closeDatabase();
        return list;
    }

    /**
     * Builds one MemberPosition per row by column position. uid (position 0) is not copied. An
     * empty result gives an empty list, and the cursor is closed here.
     */
    private static List<MemberPosition> getListByCursor(Cursor cursor) {
        List<MemberPosition> list = new ArrayList<>();

        while(cursor.moveToNext()) {
            MemberPosition contact = new MemberPosition();
            contact.setId(cursor.getInt(INDEX_ID));
            contact.setLat(cursor.getDouble(INDEX_LAT));
            contact.setLng(cursor.getDouble(INDEX_LNG));
            // timeStamp is declared as a text column but is read back with getLong.
            contact.setTimeStamp(cursor.getLong(INDEX_TIMESTAMP));
            contact.setCommitStatu(cursor.getInt(INDEX_COMMIT_STATU));
            list.add(contact);
        }
        cursor.close();
        return list;
    }

    /**
     * uid is left out so that SQLite assigns it as the rowid. The five placeholders are bound in
     * the order id, lat, lng, timestamp, commit status.
     */
    private static String getSQLInsert(){
        StringBuilder builder = new StringBuilder();
        builder.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_Id).append(",")
                .append(Column_Lat).append(",")
                .append(Column_Lng).append(",")
                .append(Column_Timestamp).append(",")
                .append(Column_Commit_Statu).append(")")
                .append(" ").append("values (?,?,?,?,?)");
        return builder.toString();
    }

    /**
     * 插入成员点位
     * @param helper   帮助类
     * @param member  成员点位对象
     */
    public static void insert(OtherSqliteOpenHelper helper, MemberPosition member) {
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        db.execSQL(getSQLInsert(), new Object[] {member.getId(), member.getLat(),
                member.getLng(), member.getTimeStamp(),member.getCommitStatu()});
        OtherDataManager.getInstance(helper).closeDatabase();
    }

    /**
     * 插入多个成员点位
     * @param helper   帮助类
     * @param list     成员点位列表
     */
    public static void insertAll(OtherSqliteOpenHelper helper, List<MemberPosition> list) {
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        String sql = getSQLInsert();
        // The whole list is one transaction. Any failing insert rolls back all rows of this call,
        // and the finally block still releases the database.
        db.beginTransaction();
        try {
        for(MemberPosition member : list) {
            db.execSQL(sql, new Object[] {member.getId(), member.getLat(),
                    member.getLng(), member.getTimeStamp(),member.getCommitStatu()});
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            OtherDataManager.getInstance(helper).closeDatabase();
        }
    }

    /**
     * 删除成员点位数据
     * @param helper  帮助类
     */
    public static void delete(OtherSqliteOpenHelper helper) {
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        // Clears all members' positions but keeps the table.
        db.execSQL("delete from " + TABLE_NAME);
        OtherDataManager.getInstance(helper).closeDatabase();
    }



     /**
      * Filters on the id column, with the int appended straight into the SQL. There is no order
      * by, so rows come back in whatever order SQLite returns, not sorted by timestamp.
      */
     public static List<MemberPosition> queryByUserId(OtherSqliteOpenHelper helper, int id) {
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        StringBuilder builder = new StringBuilder();
         builder.append("select * from ").append(TABLE_NAME).append(" where ").append(Column_Id).append(" = ")
                 .append(id);
        Cursor cursor = db.rawQuery(builder.toString(), null);
        List<MemberPosition> list = getListByCursor(cursor);
        OtherDataManager.getInstance(helper).closeDatabase();
        return list;
    }

    /**
     * Sets the status on every row of that member at once, not on single positions. If no row
     * matches, nothing changes and no error is raised.
     */
    public static void updateCommitStatuByUserId(OtherSqliteOpenHelper helper, int id,int commit){
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        db.execSQL("update "+TABLE_NAME+" set "+Column_Commit_Statu+" = "+commit+" where "+Column_Id+" = "+id);
        OtherDataManager.getInstance(helper).closeDatabase();
    }


    /**
     * Returns the member's rows whose status is not COMMIT_SUCESS, so both COMMIT_WAIT and
     * COMMIT_FAIL rows come back. A row whose commit_statu is NULL does not match, since NULL != 1
     * is not true in SQL.
     */
    public static List<MemberPosition> queryByUserIdWhichNeedSycn(OtherSqliteOpenHelper helper, int id) {
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME).append(" where ").append(Column_Id).append(" = ")
                .append(id).append(" and ").append(Column_Commit_Statu).append(" != ").append(COMMIT_SUCESS);
        Cursor cursor = db.rawQuery(builder.toString(), null);
        List<MemberPosition> list = getListByCursor(cursor);
        OtherDataManager.getInstance(helper).closeDatabase();
        return list;
    }

    /**
     * Gives one row per distinct id. With select * and group by, SQLite fills the other columns
     * from one row of each group, which is not guaranteed to be the newest.
     */
    public static List<MemberPosition> queryGroupById(OtherSqliteOpenHelper helper) {
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME).append(" group by ").append(Column_Id);
        Cursor cursor = db.rawQuery(builder.toString(), null);
        List<MemberPosition> list = getListByCursor(cursor);
        OtherDataManager.getInstance(helper).closeDatabase();
        return list;
    }

    /**
     * Removes all positions of that one member; other members' rows stay.
     */
    public static void deleteByUserId(OtherSqliteOpenHelper helper,int id){
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME+" where "+Column_Id+" = "+id);
        OtherDataManager.getInstance(helper).closeDatabase();
    }
}
