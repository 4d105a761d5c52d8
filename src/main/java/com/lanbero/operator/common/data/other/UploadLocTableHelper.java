/*
 * Stores location points (longitude, latitude, time) in the SQLite table upload_loc so they can be
 * listed and later removed by row id. getITableHelper supplies the create and upgrade SQL to
 * whatever opens the database. insert, delByUid, delByUidList and queryAll each take a writable
 * database from OtherDataManager for the given helper and finish by calling closeDatabase. SQLite
 * assigns uid on insert, queryAll hands it back on each bean, and the delete methods take it as
 * their key.
 */
package com.lanbero.operator.common.data.other;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class UploadLocTableHelper {
    private static final String TABLE_NAME = "upload_loc";
    private static final String Column_MainKey = "uid";
    private static final String Column_Time = "time";
    private static final String Column_Result = "result";
    private static final String Column_Lng = "lng";
    private static final String Column_Lat = "lat";

    /**
     * Positions in a select * row; they follow the column order of the create statement (uid, lng,
     * lat, time, result), so reordering those columns means renumbering these.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_LNG = 1;
    private static final int INDEX_LAT = 2;
    private static final int INDEX_TIME = 3;
    private static final int INDEX_RESULT = 4;

    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            // uid is an INTEGER PRIMARY KEY, so SQLite fills it with the row id when an insert
            // leaves it out, and result falls back to its DEFAULT 0.
            @Override
            public String getSQLCreateTable() {
                StringBuilder sb = new StringBuilder();
                sb.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Lng).append(" real,")
                        .append(Column_Lat).append(" real,")
                        .append(Column_Time).append(" integer,")
                        .append(Column_Result).append(" integer").append(" DEFAULT ").append(0)
                        .append(")");
                return sb.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldV, int newV) {
                return getSQLUpgrade(oldV, oldV, newV, null);
            }

            // Walks tempV up from oldV one version per call and has a single rule: an old version
            // below 5 adds the create statement and jumps tempV to newV, which ends the walk.
            // Example: oldV 3, newV 8 gives [create]; oldV 5, newV 8 steps 6, 7, 8 and returns an
            // empty list.
            private List<String> getSQLUpgrade(final int oldV, int tempV, final int newV, List<String> list) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                StringBuilder sb = new StringBuilder();
                //版本低于5时重新建表
                if (oldV < 5) {
                    list.add(getSQLCreateTable());
                    tempV = newV;
                }
                tempV++;
                Log.d("Operator.sqlite", "sql upgrade \ntemp_ver:" + tempV + "\nsql :" + sb
                        .toString());
                if (tempV >= newV) {
                    return list;
                }
                return getSQLUpgrade(oldV, tempV, newV, list);
            }
        };
    }

    /**
     * Leaves out uid and result so that both take their column defaults; the three placeholders
     * bind lng, lat, time in that order.
     */
    private static String getSQLInsert() {
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ").append(TABLE_NAME)
                .append(" (")
                .append(Column_Lng).append(",")
                .append(Column_Lat).append(",")
                .append(Column_Time).append(
                ")")
                .append(" ")
                .append("values (?,?,?)");
        return sb.toString();
    }

    /**
     * The argument array must follow the column order of getSQLInsert; the close sits in finally
     * so it still runs when execSQL throws.
     */
    public static void insert(OtherSqliteOpenHelper db, double lng, double lat, long time) {
        SQLiteDatabase database = OtherDataManager.getInstance(db).getWritableDatabase();
        String sql = getSQLInsert();
        Log.d("Operator.sqlite", "add sql:" + sql.toString());
        try {
            database.execSQL(sql, new Object[]{lng, lat, time});
        } finally {
            OtherDataManager.getInstance(db).closeDatabase();
        }
    }

    private static String getSQLDel(long uid) {
        StringBuilder sb = new StringBuilder();
        sb.append("delete from ").append(TABLE_NAME).append(" ")
                .append("where uid = ").append(uid);
        return sb.toString();
    }

    /**
     * Returns true whenever the delete ran without an exception, including when no row had that
     * uid; any exception is swallowed and gives false.
     */
    public static boolean delByUid(OtherSqliteOpenHelper db, long uid) {
        try {
            SQLiteDatabase database = OtherDataManager.getInstance(db).getWritableDatabase();
            try {
                database.execSQL(getSQLDel(uid));
            } finally {
                OtherDataManager.getInstance(db).closeDatabase();
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * All deletes share one transaction, and setTransactionSuccessful is reached only after every
     * one has run, so a throw rolls them all back and returns false. An empty list commits nothing
     * and returns true.
     */
    public static boolean delByUidList(OtherSqliteOpenHelper db, List<Long> uids) {
        try {
            SQLiteDatabase database = OtherDataManager.getInstance(db).getWritableDatabase();
            database.beginTransaction();
            try {
                for (long uid : uids) {
                    database.execSQL(getSQLDel(uid));
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                OtherDataManager.getInstance(db).closeDatabase();
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Rows come back in no specified order; uid is set separately because the constructor takes
     * only time, lng and lat, and the result column is not read.
     */
    public static List<UploadLocBean> queryAll(OtherSqliteOpenHelper db) {
        SQLiteDatabase database = OtherDataManager.getInstance(db).getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME);

        List<UploadLocBean> list = new ArrayList<>();
        Cursor cursor = database.rawQuery(sb.toString(), null);
        while (cursor.moveToNext()) {
            long uid = cursor.getLong(INDEX_UID);
            double lng = cursor.getDouble(INDEX_LNG);
            double lat = cursor.getDouble(INDEX_LAT);
            long time = cursor.getLong(INDEX_TIME);
            UploadLocBean bean = new UploadLocBean(time, lng, lat);
            bean.setUid(uid);
            list.add(bean);
        }
        cursor.close();
        OtherDataManager.getInstance(db).closeDatabase();
        return list;
    }
}
