/*
 * Keeps system messages in the SQLite table sys_msg and converts rows to and from SystemMsgBean.
 * getITableHelper gives the create statement and the upgrade list. insert writes one bean,
 * queryAll reads every row with the highest uid first, isExsit tests for a row with a given time
 * stamp, and delete empties the table. Each data method takes its database from
 * OtherDataManager.getInstance(helper) and calls closeDatabase when it is done.
 */
package com.lanbero.operator.common.data.other;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class SysMsgTableHelper {
    /**
     * Databases at or below this version receive the create statement on upgrade, because the
     * comparison includes the version itself.
     */
    private static final int CREATE_VERSON = 14;
    private static final String TABLE_NAME = "sys_msg";
    private static final String Column_MainKey = "uid";
    private static final String Column_MsgFrom = "msg_from";
    private static final String Column_Content = "content";
    private static final String Column_TimeStamp = "time_stamp";
    private static final String Column_Title = "title";
    /**
     * These are the column positions as declared in getSQLCreateTable, where title comes last. The
     * select * reads depend on this order.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_MSG_FROM = 1;
    private static final int INDEX_CONTENT = 2;
    private static final int INDEX_TIME_STAMP = 3;
    private static final int INDEX_TITLE = 4;

    public static ITableHelper getITableHelper(){
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sql=new StringBuilder();
                sql.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_MsgFrom).append(" text,")
                        .append(Column_Content).append(" text,")
                        .append(Column_TimeStamp).append(" integer,")
                        .append(Column_Title).append(" text")
                        .append(")");
                return sql.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVer, int newVer) {
                return this.getSQLUpgrade(oldVer, oldVer, newVer, null);
            }

            // Walks curVer up to newVer recursively with one shared list. When oldVer is 14 or
            // lower, the create statement is added and curVer jumps to newVer, which ends the
            // recursion on the next check. Otherwise no statement is added at any step. Example:
            // old 14 and new 17 give [create]; old 15 and new 17 give an empty list after one
            // recursive call.
            private List<String>getSQLUpgrade(int oldVer,int curVer,int newVer,List<String> sqlList){
                List<String> tempSqlList=sqlList==null?(sqlList=new ArrayList<>()):sqlList;
                StringBuilder sql=new StringBuilder();
                if(oldVer<=CREATE_VERSON){
                    sqlList.add(getSQLCreateTable());//create
                    curVer=newVer;
                }

                // Logs curVer + 1, the version this step moves to.
                Log.d("Operator.sqlite","sql upgrade \n"+"temp_ver:"+(curVer+1)+"\n"+"sql :"+sql.toString());
                if(++curVer>=newVer)
                    return tempSqlList;
                return getSQLUpgrade(oldVer,curVer,newVer,tempSqlList);
            }
        };
    }

    /**
     * The column list is ordered msg_from, title, content, time_stamp, which differs from the
     * table's order. The values bound in insert follow this list.
     */
    private static String getSQLInsert(){
        StringBuilder sql=new StringBuilder();
        sql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_MsgFrom).append(",")
                .append(Column_Title).append(",")
                .append(Column_Content).append(",")
                .append(Column_TimeStamp).append(")").append(" ")
                .append("values (?,?,?,?)");
        return sql.toString();
    }

    public static void insert(OtherSqliteOpenHelper helper,SystemMsgBean bean){
        SQLiteDatabase db=OtherDataManager.getInstance(helper).getWritableDatabase();
        String sql=getSQLInsert();
        Log.d("Operator.sqlite","add sql:"+sql.toString());
        // Values bind in the same order as the column list of getSQLInsert, and SQLite assigns
        // uid.
        db.execSQL(sql,new Object[]{bean.getMsg_from(),bean.getTitle(),bean.getContent(),bean.getTimeStamp()});
        OtherDataManager.getInstance(helper).closeDatabase();
    }

    /**
     * Rows come back ordered by uid descending, so the highest key is first, and an empty table
     * yields an empty list. The uid column is read but not carried into SystemMsgBean.
     */
    public static List<SystemMsgBean>queryAll(OtherSqliteOpenHelper helper){
        List<SystemMsgBean>messages=new ArrayList<>();
        SQLiteDatabase db=OtherDataManager.getInstance(helper).getWritableDatabase();
        StringBuilder sql=new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME).append(" order by ").append(Column_MainKey).append(" ").append("desc");
        Cursor cursor=db.rawQuery(sql.toString(),null);
        while (cursor.moveToNext()){
            int uid=cursor.getInt(INDEX_UID);
            String msgFrom=cursor.getString(INDEX_MSG_FROM);
            String content=cursor.getString(INDEX_CONTENT);
            long timeStamp=cursor.getLong(INDEX_TIME_STAMP);
            String title = cursor.getString(INDEX_TITLE);

            SystemMsgBean msg=new SystemMsgBean(msgFrom, title, content,timeStamp);
            messages.add(msg);
        }
        cursor.close();
        OtherDataManager.getInstance(helper).closeDatabase();
        return messages;
    }

    /**
     * Returns true when at least one row has exactly this time_stamp. The rows are built into
     * beans only so that their count can be checked.
     */
    public static boolean isExsit(OtherSqliteOpenHelper helper,long timeStamp){
        SQLiteDatabase db=OtherDataManager.getInstance(helper).getWritableDatabase();
        StringBuilder sql=new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME)
                .append(" where ").append(Column_TimeStamp).append(" = ").append(timeStamp);

        Cursor cursor=db.rawQuery(sql.toString(),null);
        List<SystemMsgBean>messages=new ArrayList<>();
        while (cursor.moveToNext()){
            int uid=cursor.getInt(INDEX_UID);
            String msgFrom=cursor.getString(INDEX_MSG_FROM);
            String content=cursor.getString(INDEX_CONTENT);
            long timeStamp2 = cursor.getLong(INDEX_TIME_STAMP);
            String title = cursor.getString(INDEX_TITLE);

            SystemMsgBean msg=new SystemMsgBean(msgFrom,title,content,timeStamp);
            messages.add(msg);
        }
        cursor.close();
        OtherDataManager.getInstance(helper).closeDatabase();
        return messages.size()>0;
    }

    /**
     * Deletes every row but leaves the table itself in place.
     */
    public static void delete(OtherSqliteOpenHelper helper){
        OtherDataManager.getInstance(helper).getWritableDatabase().execSQL("delete from "+TABLE_NAME);
        OtherDataManager.getInstance(helper).closeDatabase();
    }
}
