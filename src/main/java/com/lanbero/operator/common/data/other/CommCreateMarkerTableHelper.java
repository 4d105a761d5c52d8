/*
 * Stores marker records (user id, latitude, longitude, type id) in the comm_create_marker table of
 * the per-user database opened by OtherSqliteOpenHelper. getITableHelper gives that open helper
 * the create statement and the upgrade statements for the table. The static methods read, insert
 * and clear rows. Each data method takes the database from OtherDataManager, runs its SQL and
 * calls closeDatabase before returning. Rows are mapped by column position, so the order in the
 * create statement, the INDEX_ constants and the insert statement must stay aligned.
 */
package com.lanbero.operator.common.data.other;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.operator.ble.bean.CommCreateMarkerTelegram;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建标注的表助手类
 */
public class CommCreateMarkerTableHelper {
    /** 表名 */
    private static final String TABLE_NAME = "comm_create_marker";
    /** 数据库版本 */
    private static final int CREATE_DB_VERSON = 18;
    /** 字段常量 */
    private static final String Column_MainKey = "uid";
    private static final String Column_Userid = "userId";
    private static final String Column_Dlat = "dLat";
    private static final String Column_Dlng = "dLng";
    private static final String Column_Typeid = "typeId";
    /** 字段角标 */
    private static final int INDEX_UID = 0;
    /**
     * These positions follow the create statement's column order, which is the order select *
     * returns.
     */
    private static final int INDEX_USERID = 1;
    private static final int INDEX_DLAT = 2;
    private static final int INDEX_DLNG = 3;
    private static final int INDEX_TYPEID = 4;

    /**
     * The returned helper keeps no state of its own beyond these constants, so
     * OtherSqliteOpenHelper can build it once and keep it.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder builder2 = new StringBuilder();
                // uid is declared integer primary key, so SQLite uses it as the rowid and fills it
                // in when an insert leaves it out.
                builder2.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Userid).append(" integer,")
                        .append(Column_Dlat).append(" real,")
                        .append(Column_Dlng).append(" real,")
                        .append(Column_Typeid).append(" integer")
                        .append(")");
                return builder2.toString();
            }
            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                // Starts the recursion with currentVersion equal to oldVersion and no list yet;
                // the first step creates the list.
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }
            private List<String> getSQLUpgrade(int oldVersion, int currentVersion, int newVersion,
                                               List<String> list) {
                if(list == null) {
                    list = new ArrayList<>();
                }
                // The table first appears in version 18. An older file gets the create statement,
                // and currentVersion jumps to newVersion to end the recursion. Example: 17 to 19
                // yields one create statement, while 18 to 19 steps currentVersion to 19 and
                // returns an empty list.
                if(oldVersion < CREATE_DB_VERSON) {
                    list.add(getSQLCreateTable());
                    currentVersion = newVersion;
                }
                // Each call advances one version, so the recursion depth is at most newVersion
                // minus oldVersion.
                currentVersion++;
                if(currentVersion >= newVersion) {
                    return list;
                }
                return getSQLUpgrade(oldVersion, currentVersion, newVersion, list);
            }
        };
    }

    /**
     * 查询标示列表
     * @param helper  帮助类
     * @return 查询结果
     */
    public static List<CommCreateMarkerTelegram> query(OtherSqliteOpenHelper helper) {
        // A writable handle is used even though this method only reads.
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME);
        Cursor cursor = db.rawQuery(builder.toString(), null);
        // The cursor is read to the end and closed inside getListByCursor before the database is
        // released on the next line.
        List<CommCreateMarkerTelegram> list = getListByCursor(cursor);
        OtherDataManager.getInstance(helper).closeDatabase();
        return list;
    }

    /**
     * Builds one telegram per row, in the order the cursor returns them. An empty table gives an
     * empty list. The cursor is closed here, so callers must not use it afterwards.
     */
    private static List<CommCreateMarkerTelegram> getListByCursor(Cursor cursor) {
        List<CommCreateMarkerTelegram> list = new ArrayList<>();

        while(cursor.moveToNext()) {
            CommCreateMarkerTelegram commContactTelegram = new CommCreateMarkerTelegram();
            // Column 0 (uid) is not copied, so the returned telegrams carry no row key.
            commContactTelegram.setUserId(cursor.getInt(INDEX_USERID));
            commContactTelegram.setdLat(cursor.getDouble(INDEX_DLAT));
            commContactTelegram.setdLng(cursor.getDouble(INDEX_DLNG));
            commContactTelegram.setTypeId(cursor.getInt(INDEX_TYPEID));
            list.add(commContactTelegram);
        }
        cursor.close();
        return list;
    }

    /**
     * uid is left out so that SQLite assigns it. insert and insertAll bind the four placeholders
     * in the order userId, dLat, dLng, typeId.
     */
    private static String getSQLInsert(){
        StringBuilder builder = new StringBuilder();
        builder.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_Userid).append(",")
                .append(Column_Dlat).append(",")
                .append(Column_Dlng).append(",")
                .append(Column_Typeid).append(")")
                .append(" ").append("values (?,?,?,?)");
        return builder.toString();
    }

    /**
     * 插入标示
     * @param helper   帮助类
     * @param commCreateMarkerTelegram  标示内容
     */
    public static void insert(OtherSqliteOpenHelper helper, CommCreateMarkerTelegram commCreateMarkerTelegram) {
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        // The values array must follow the same column order as getSQLInsert.
        db.execSQL(getSQLInsert(), new Object[] {commCreateMarkerTelegram.getUserId(), commCreateMarkerTelegram.getdLat(),
                commCreateMarkerTelegram.getdLng(), commCreateMarkerTelegram.getTypeId()});
        OtherDataManager.getInstance(helper).closeDatabase();
    }

    /**
     * 插入多个标示
     * @param helper   帮助类
     * @param list     标示列表
     */
    public static void insertAll(OtherSqliteOpenHelper helper, List<CommCreateMarkerTelegram> list) {
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        String sql = getSQLInsert();
        // All rows go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row, while the finally block still releases
        // the database. An empty list commits nothing.
        db.beginTransaction();
        try {
        for(CommCreateMarkerTelegram commCreateMarkerTelegram : list) {
            db.execSQL(sql, new Object[] {commCreateMarkerTelegram.getUserId(), commCreateMarkerTelegram.getdLat(),
                    commCreateMarkerTelegram.getdLng(), commCreateMarkerTelegram.getTypeId()});
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            OtherDataManager.getInstance(helper).closeDatabase();
        }
    }

    /**
     * 删除标示数据
     * @param helper  帮助类
     */
    public static void delete(OtherSqliteOpenHelper helper) {
        SQLiteDatabase db = OtherDataManager.getInstance(helper).getWritableDatabase();
        // Removes every row but keeps the table.
        db.execSQL("delete from " + TABLE_NAME);
        OtherDataManager.getInstance(helper).closeDatabase();
    }
}
