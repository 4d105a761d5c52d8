/*
 * Stores roll-call rows in the SQLite table rollcall and reads them back as RollCallTableBean
 * objects; each row links a roll-call id, a user id and an integer tag. getITableHelper supplies
 * the create statement and the version-dependent upgrade list. The static insert, delete and query
 * methods each take a database from OtherDataManager.getInstance(helper), run one statement and
 * then call closeDatabase. Tag 1 rows are read per roll call through queryReceiveWithRollCallId,
 * while tag 0 rows are read per user through queryMyOriginate and queryMyReceive.
 */
package com.lanbero.operator.common.data.other;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.operator.common.data.ITableHelper;
import com.lanbero.operator.coorperation.bean.RollCallTableBean;

import java.util.ArrayList;
import java.util.List;

public class RollCallTableHelper {
    /**
     * Databases older than this version get the create statement on upgrade. From this version on,
     * no statements are produced for this table.
     */
    private static final int CREATE_DB_VERSON = 16;
    private static final String TABLE_NAME = "rollcall";
    private static final String Column_MainKey = "uid";
    private static final String Column_RollCallId = "roll_call_id";
    private static final String Column_UserId = "user_id";
    private static final String Column_Tag = "tag";
    /**
     * These are the positions of the columns in getSQLCreateTable. The select * queries read
     * columns by these positions, so the constants must follow that column order.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_RollCallId = 1;
    private static final int INDEX_UserId = 2;
    private static final int INDEX_Tag = 3;

    public static ITableHelper getITableHelper(){
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sql=new StringBuilder();
                sql.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_RollCallId).append(" integer,")
                        .append(Column_UserId).append(" integer,")
                        .append(Column_Tag).append(" integer")
                        .append(")");
                return sql.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVer, int newVer) {
                return this.getSQLUpgrade(oldVer, oldVer, newVer, null);
            }

            // Walks curVer up toward newVer recursively, sharing one list. If oldVer is below 16,
            // the create statement is added and curVer jumps to newVer, so the next check returns
            // at once. Otherwise nothing is added and curVer climbs by one per call until it
            // reaches newVer. Example: old 15 and new 18 give [create]; old 16 and new 18 recurse
            // once and return an empty list.
            private List<String>getSQLUpgrade(int oldVer,int curVer,int newVer,List<String> sqlList){
                // tempSqlList and sqlList name the same list. When the caller passes null, a new
                // list is made here and reused by every recursive call.
                List<String> tempSqlList = sqlList == null ? (sqlList=new ArrayList<>()) : sqlList;
                if(oldVer < CREATE_DB_VERSON){
                    sqlList.add(getSQLCreateTable());
                    curVer=newVer;
                }
                if(++curVer>=newVer)
                    return tempSqlList;
                return getSQLUpgrade(oldVer,curVer,newVer,tempSqlList);
            }
        };
    }

    /**
     * uid is left out of the column list because, as an integer primary key, SQLite fills it in on
     * insert.
     */
    private static String getInsertSql(){
        StringBuilder sql=new StringBuilder();
        sql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_RollCallId).append(",")
                .append(Column_UserId).append(",")
                .append(Column_Tag).append(")").append(" ")
                .append("values (?,?,?)");
        return sql.toString();
    }

    /**
     * Values are bound through placeholders in the order rollCallId, userId, tag, matching the
     * column list of getInsertSql.
     */
    public static void insert(OtherSqliteOpenHelper helper, int rollCallId, int userId, int tag){
        OtherDataManager.getInstance(helper).getWritableDatabase().execSQL(getInsertSql(),
                new Object[]{rollCallId,userId,tag});
        OtherDataManager.getInstance(helper).closeDatabase();
    }

    /**
     * The id is an int concatenated into the statement text, so the statement needs no bound
     * arguments.
     */
    private static String getSQLDel(int rollCallId){
        StringBuilder sql=new StringBuilder();
        sql.append("delete from ").append(TABLE_NAME).append(" ")
                .append("where ").append(Column_RollCallId).append(" = ").append(rollCallId);
        return sql.toString();
    }

    /**
     * Removes every row with this roll-call id, whatever its tag or user.
     */
    public static void deleteWithRollCallId(OtherSqliteOpenHelper helper, int rollCallId){
        OtherDataManager.getInstance(helper).getWritableDatabase().execSQL(getSQLDel(rollCallId));
        OtherDataManager.getInstance(helper).closeDatabase();
    }

    /**
     * Returns one bean per distinct user among the tag 1 rows of this roll call, carrying that
     * user's smallest uid. Example: rows (uid 5, user 7), (uid 9, user 7) and (uid 6, user 8)
     * yield beans (5, 7) and (6, 8). The query has no ORDER BY, so list order follows SQLite's
     * grouping. An unknown id gives an empty list.
     */
    public static List<RollCallTableBean> queryReceiveWithRollCallId(OtherSqliteOpenHelper helper, int rollCallId){
        StringBuilder sql=new StringBuilder();
        sql.append("SELECT MIN(uid),").append(Column_UserId)
                .append(" FROM ").append(TABLE_NAME)
                .append(" WHERE ").append(Column_RollCallId).append(" = ").append(rollCallId)
                .append(" AND ").append(Column_Tag).append("= 1")
                .append(" GROUP BY ").append(Column_UserId);

        SQLiteDatabase sqLiteDatabase=OtherDataManager.getInstance(helper).getWritableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery(sql.toString(),null);
        List<RollCallTableBean>list=new ArrayList<>();
        while (cursor.moveToNext()){
            RollCallTableBean bean = new RollCallTableBean();
            // In this select, column 0 is MIN(uid) and column 1 is user_id; these are not the
            // INDEX_ positions used by the select * queries.
            bean.uid = cursor.getLong(0);
            bean.userId = cursor.getInt(1);
            // rollCallId and tag are not selected, so they are filled from the argument and from
            // the WHERE condition.
            bean.rollCallId = rollCallId;
            bean.tag = 1;
            list.add(bean);
        }
        cursor.close();
        OtherDataManager.getInstance(helper).closeDatabase();
        return list;
    }

    /**
     * 查询发起的召集令
     */
    public static List<RollCallTableBean> queryMyOriginate(OtherSqliteOpenHelper helper, int userId){
        // Selects tag 0 rows whose user_id equals userId and copies each one field for field into
        // a bean.
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME);
        sql.append(" where ").append(Column_Tag).append(" = ").append("0").append(" and ").append(Column_UserId).append(" = ").append(userId);

        SQLiteDatabase sqLiteDatabase=OtherDataManager.getInstance(helper).getWritableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery(sql.toString(),null);
        List<RollCallTableBean>list=new ArrayList<>();
        while (cursor.moveToNext()){
            RollCallTableBean bean=new RollCallTableBean();
            bean.uid = cursor.getLong(INDEX_UID);
            bean.rollCallId = cursor.getInt(INDEX_RollCallId);
            bean.userId = cursor.getInt(INDEX_UserId);
            bean.tag = cursor.getInt(INDEX_Tag);
            list.add(bean);
        }
        cursor.close();
        OtherDataManager.getInstance(helper).closeDatabase();
        return list;
    }

    /**
     * Works like queryMyOriginate, but with the user condition inverted: it returns tag 0 rows
     * whose user_id differs from userId. Example: with rows for users 3 and 4 and userId 3, only
     * user 4's rows are returned.
     */
    public static List<RollCallTableBean> queryMyReceive(OtherSqliteOpenHelper helper, int userId){
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME);
        sql.append(" where ").append(Column_Tag).append(" = ").append("0").append(" and ").append(Column_UserId).append(" != ").append(userId);
        SQLiteDatabase sqLiteDatabase=OtherDataManager.getInstance(helper).getWritableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery(sql.toString(),null);
        List<RollCallTableBean>list=new ArrayList<>();
        while (cursor.moveToNext()){
            RollCallTableBean bean=new RollCallTableBean();
            bean.uid = cursor.getLong(INDEX_UID);
            bean.rollCallId = cursor.getInt(INDEX_RollCallId);
            bean.userId = cursor.getInt(INDEX_UserId);
            bean.tag = cursor.getInt(INDEX_Tag);

            list.add(bean);
        }
        cursor.close();
        OtherDataManager.getInstance(helper).closeDatabase();
        return list;
    }
}
