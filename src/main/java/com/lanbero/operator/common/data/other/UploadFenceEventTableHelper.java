/*
 * Buffers fence events in the SQLite table upload_fence_event. insert stores one event, query
 * reads all stored rows back as UploadFenceEventBean objects with their uid, and delByUids removes
 * a chosen set of rows by uid inside one transaction. getITableHelper supplies the create
 * statement and the upgrade list. Each method takes its database from
 * OtherDataManager.getInstance(helper) and calls closeDatabase when done.
 */
package com.lanbero.operator.common.data.other;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class UploadFenceEventTableHelper {

    private static final String TABLE_NAME="upload_fence_event";
    private static final String Column_MainKey="uid";
    private static final String Column_Latitude="latitude";
    private static final String Column_Longitude="longitude";
    private static final String Column_Time="time";
    private static final String Column_FenceId="fence_id";
    private static final String Column_FenceType="fence_type";
    private static final String Column_SolrotraObj="raw";
    /**
     * These are the positions of the columns in getSQLCreateTable, and query reads the select *
     * results by them.
     */
    private static final int INDEX_UID=0;
    private static final int INDEX_LAT=1;
    private static final int INDEX_LNG=2;
    private static final int INDEX_TIME=3;
    private static final int INDEX_FENCE_ID=4;
    private static final int INDEX_FENCE_TYPE=5;
    private static final int INDEX_RAW=6;

    public static ITableHelper getITableHelper(){
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sql=new StringBuilder();
                sql.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Latitude).append(" real,")
                        .append(Column_Longitude).append(" real,")
                        .append(Column_Time).append(" integer,")
                        .append(Column_FenceId).append(" integer,")
                        .append(Column_FenceType).append(" integer,")
                        .append(Column_SolrotraObj).append(" blob")
                        .append(")");
                return sql.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVer, int newVer) {
                return this.getSQLUpgrade(oldVer, oldVer, newVer,null);
            }

            // Walks curVer up to newVer recursively, sharing one list. If oldVer is below 14, the
            // create statement is added and curVer jumps to newVer, so the next check returns.
            // Otherwise nothing is added and the walk only counts up. Example: old 13 and new 16
            // give [create]; old 14 and new 16 give an empty list.
            private List<String>getSQLUpgrade(int oldVer,int curVer,int newVer,List<String> sqlList){
                List<String> tempSqlList=sqlList==null?(sqlList=new ArrayList<>()):sqlList;
                StringBuilder sql=new StringBuilder();
                if (oldVer<14){
                    sqlList.add(getSQLCreateTable());
                    curVer=newVer;
                }

                Log.d("Operator.sqlite","sql upgrade \n"+"temp_ver:"+(curVer+1)+"\n"+"sql :"+sql.toString());
                if (++curVer>=newVer)
                    return tempSqlList;

                 return getSQLUpgrade(oldVer,curVer,newVer,tempSqlList);
            }
        };
    }

    private static String getSQLInsert(){
        StringBuilder sql=new StringBuilder();
        sql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_Latitude).append(",")
                .append(Column_Longitude).append(",")
                .append(Column_Time).append(",")
                .append(Column_FenceId).append(",")
                .append(Column_FenceType).append(",")
                .append(Column_SolrotraObj).append(")").append(" ")
                .append("values (?,?,?,?,?,?)");

        return sql.toString();
    }

    /**
     * uid is not bound because SQLite assigns it. raw is bound as a blob in the last placeholder.
     */
    public static void insert(OtherSqliteOpenHelper helper,
                              double lat,double lng,long time,int fenceId,int fenceType,byte[]raw){
        SQLiteDatabase db=OtherDataManager.getInstance(helper).getWritableDatabase();
        String sql=getSQLInsert();
        Log.d("Operator.sqlite","add sql:"+sql.toString());
        db.execSQL(sql,new Object[]{lat, lng,time,fenceId,fenceType,raw});
        OtherDataManager.getInstance(helper).closeDatabase();
    }

    /**
     * uid is an int concatenated into the statement text.
     */
    private static String getSQLDel(int uid){
        StringBuilder sql=new StringBuilder();
        sql.append("delete from ").append(TABLE_NAME).append(" ")
                .append("where ").append(Column_MainKey).append(" = ").append(uid);
        return sql.toString();
    }

    /**
     * Deletes every listed uid in one transaction, so either all the deletes are committed or, if
     * any throws, none are. Returns false on any exception, including one from getWritableDatabase
     * or from a null list. An empty list commits nothing and returns true. A uid with no matching
     * row simply deletes nothing.
     */
    public static boolean delByUids(OtherSqliteOpenHelper helper,List<Integer>uids){
        try {
            SQLiteDatabase database=OtherDataManager.getInstance(helper).getWritableDatabase();
            database.beginTransaction();
            try {
                for(Integer uid:uids)
                    database.execSQL(getSQLDel(uid));
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                OtherDataManager.getInstance(helper).closeDatabase();
            }
            return true;
        }catch (Exception ex){
            return false;
        }
    }

    /**
     * Reads every row with no ordering and no limit; an empty table gives an empty list.
     */
    public static List<UploadFenceEventBean> query(OtherSqliteOpenHelper helper){
        StringBuilder sql=new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME);
        SQLiteDatabase database=OtherDataManager.getInstance(helper).getWritableDatabase();
        Cursor cursor=database.rawQuery(sql.toString(),null);
        List<UploadFenceEventBean>result=new ArrayList<>();
        while (cursor.moveToNext()){
            int uid=cursor.getInt(INDEX_UID);
            // Columns are fetched by index, so reading lng before lat does no harm; the
            // constructor still takes lat first.
            double lng=cursor.getDouble(INDEX_LNG);
            double lat=cursor.getDouble(INDEX_LAT);
            long time=cursor.getLong(INDEX_TIME);
            int fenceId=cursor.getInt(INDEX_FENCE_ID);
            int fenceType=cursor.getInt(INDEX_FENCE_TYPE);
            byte[] raw = cursor.getBlob(INDEX_RAW);

            UploadFenceEventBean bean=new UploadFenceEventBean(uid,lat,lng,time,fenceId,fenceType,raw);
            result.add(bean);
        }
        cursor.close();
        OtherDataManager.getInstance(helper).closeDatabase();
        return result;
    }

}
