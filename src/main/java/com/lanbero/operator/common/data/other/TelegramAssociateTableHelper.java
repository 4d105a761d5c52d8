/*
 * Keeps the SQLite table tg_ass_chat, which links a telegram id to a chat record uid, and looks up
 * the chat uid by telegram id. getITableHelper supplies only the create statement. insert adds one
 * link, and the two query methods each return the chat_uid of the first row matching a telegram
 * id. Each method takes its database from OtherDataManager.getInstance(helper) and calls
 * closeDatabase afterwards.
 */
package com.lanbero.operator.common.data.other;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanbero.operator.common.data.ITableHelper;

import java.util.List;

public class TelegramAssociateTableHelper {
    private static final String TABLE_NAME = "tg_ass_chat";
    private static final String Column_MainKey = "uid";
    private static final String Column_TelegramId = "telegram_id";
    private static final String Column_ChatRecordId = "chat_uid";
    private static final int INDEX_UID = 0;
    private static final int INDEX_TELEGRAM_ID = 1;
    private static final int INDEX_CHAT_RECORD_ID = 2;

    public static ITableHelper getITableHelper(){
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sql=new StringBuilder();
                sql.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_TelegramId).append(" integer,")
                        .append(Column_ChatRecordId).append(" integer")
                        .append(")");
                return sql.toString();
            }

            // Returns null instead of a statement list, so this table gets no upgrade statements.
            @Override
            public List<String> getSQLUpgrade(int oldVer, int newVer) {
                return null;
            }
        };

    }


    /**
     * uid is omitted here and assigned by SQLite.
     */
    private static String getSQLInsert(){
        StringBuilder sql=new StringBuilder();
        sql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_TelegramId).append(",")
                .append(Column_ChatRecordId).append(")").append(" ")
                .append("values (?,?)");
        return sql.toString();
    }

    /**
     * The parameters arrive as chatUid, telegramId, but they are bound as telegramId, chatUid to
     * match the column list of getSQLInsert. Nothing here prevents several rows from sharing the
     * same telegram id.
     */
    public static void insert(OtherSqliteOpenHelper helper,long chatUid,int telegramId){
        SQLiteDatabase db=OtherDataManager.getInstance(helper).getWritableDatabase();
        String sql=getSQLInsert();
        Log.d("Operator.sqlite","add sql:"+sql.toString());
        db.execSQL(sql,new Object[]{telegramId,chatUid});
        OtherDataManager.getInstance(helper).closeDatabase();
    }

    /**
     * Returns the chat_uid of the first row whose telegram_id equals telegramId, or 0 when no row
     * matches. The query has no ORDER BY, so when there are duplicates, which row comes first is
     * not fixed.
     */
    public static long queryUidWithChatRecord(OtherSqliteOpenHelper helper, int telegramId){
        long result=0;
        StringBuilder sql=new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME).append(" ")
                .append("where ").append(Column_TelegramId).append(" =").append(telegramId);
        SQLiteDatabase db=OtherDataManager.getInstance(helper).getWritableDatabase();
        String sql2=sql.toString();
        Log.d("Operator.sqlite","query sql:"+sql2.toString());
        Cursor cursor=db.rawQuery(sql2,null);
        if (cursor.moveToNext()){
            result=cursor.getInt(INDEX_CHAT_RECORD_ID);
        }
        cursor.close();
        OtherDataManager.getInstance(helper).closeDatabase();
        return result;
    }

    /**
     * Runs the same query and reads the same chat_uid column as queryUidWithChatRecord. Both
     * therefore return the same value for the same telegramId, and 0 when nothing matches.
     */
    public static long queryUid(OtherSqliteOpenHelper helper, int telegramId){
        long result=0;
        StringBuilder sql=new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME).append(" ")
                .append("where ").append(Column_TelegramId).append(" =").append(telegramId);
        SQLiteDatabase db=OtherDataManager.getInstance(helper).getWritableDatabase();
        String sql2=sql.toString();
        Log.d("Operator.sqlite","query sql:"+sql2.toString());
        Cursor cursor=db.rawQuery(sql2,null);
        if (cursor.moveToNext()){
            result=cursor.getInt(INDEX_CHAT_RECORD_ID);
        }
        cursor.close();
        OtherDataManager.getInstance(helper).closeDatabase();
        return result;
    }


}
