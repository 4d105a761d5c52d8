/*
 * Keeps each chat message as one row of the chat_record table, holding its conversation, sender,
 * type, content, time, direction, read flag and send status. getITableHelper supplies the create
 * and upgrade statements, and the static methods insert single messages or batches, look up a
 * row's uid, change send status, mark a conversation read, read messages back and clear the table.
 * Every data method pairs OtherDataManager's getWritableDatabase with closeDatabase. Reads by
 * position rely on the INDEX_ constants matching the created column order.
 */
package com.lanbero.operator.common.data.other;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatRecordTableHelper{

    private static final String TABLE_NAME = "chat_record";

    /**
     * 唯一ID
     */
    private static final String Column_MainKey = "uid";
    /**
     * uid is the integer primary key, which SQLite fills in when getSQLInsert leaves it out;
     * queryUid returns it, and changeSendStatusByMsgId and queryByUid use it to reach a single
     * row.
     */
    private static final int INDEX_UID = 0;


    /**
     * 会话ID
     */
    private static final String Column_ConversationId = "conversation_id";

    private static final int INDEX_CONVERSATION_ID = 1;

    /**
     * 会话类型
     */
    private static final String Column_ConversationType = "conversation_type";
    private static final int INDEX_CONVERSATION_TYPE = 2;


    /**
     * 会话名称
     */
    private static final String Column_ConversationName = "conversation_name";
    private static final int INDEX_CONVERSATION_NAME = 3;


    /**
     * 发送人ID
     */
    private static final String Column_SenderId = "sender_id";
    private static final int INDEX_SENDER_ID = 4;


    /**
     * 发送人名称
     */
    private static final String Column_SenderName = "sender_name";
    private static final int INDEX_SENDER_NAME = 5;


    /**
     * 消息类型
     */
    private static final String Column_MessageType = "message_type";
    private static final int INDEX_MESSAGE_TYPE = 6;


    /**
     * 消息内容
     */
    private static final String Column_MessageContent = "message_content";
    private static final int INDEX_MESSAGE_CONTENT = 7;


    /**
     * 消息时间
     */
    private static final String Column_MessageTime = "message_time";
    private static final int INDEX_MESSAGE_TIME = 8;


    /**
     * 是否是收到的消息
     */
    private static final String Column_SendOrReceive = "send_or_rec";
    private static final int INDEX_SEND_OR_REC = 9;


    /**
     * 是否已读
     */
    private static final String Column_HasRead = "has_read";
    private static final int INDEX_HAS_READ = 10;

    /**
     * 发送状态
     */
    private static final String Column_SendStatus = "send_status";
    /**
     * Kept as a plain integer that changeSendStatusByMsgId overwrites for one uid.
     */
    private static final int INDEX_SEND_STATUS = 11;


    /**
     * Returns a new stateless ITableHelper on each call; it only builds SQL strings for the caller
     * to run.
     */
    public static ITableHelper getITableHelper(){
        return new ITableHelper() {

            @Override
            public String getSQLCreateTable() {
                StringBuilder sql = new StringBuilder();
                // message_content is declared blob, but the insert methods bind it as a String and
                // the readers take it back with getString.
                sql.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_ConversationId).append(" integer,")
                        .append(Column_ConversationType).append(" integer,")
                        .append(Column_ConversationName).append(" text,")
                        .append(Column_SenderId).append(" integer,")
                        .append(Column_SenderName).append(" text,")
                        .append(Column_MessageType).append(" integer,")
                        .append(Column_MessageContent).append(" blob,")
                        .append(Column_MessageTime).append(" integer,")
                        .append(Column_SendOrReceive).append(" integer,")
                        .append(Column_HasRead).append(" integer,")
                        .append(Column_SendStatus).append(" integer")
                        .append(")");

                return sql.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int version) {
                // Starts the recursion with tempVersion set to oldVersion.
                return getSQLUpgrade(oldVersion,oldVersion,version,null);
            }

            // Each call logs tempVersion + 1 and recurses with tempVersion one higher until
            // tempVersion + 1 reaches version. With oldVersion 2 and version 5 it logs 3, 4 and 5.
            // No statement is added, so the returned list is empty. If oldVersion + 1 is already
            // at or past version, it logs once and returns.
            private List<String> getSQLUpgrade(int oldVersion, int tempVersion, int version, List<String> sqlList) {
                if (sqlList == null){
                    sqlList = new ArrayList<>();
                }
                StringBuilder script = new StringBuilder();

                Log.d("Operator.sqlite", "sql upgrade \n" +
                        "temp_ver:" +  (tempVersion + 1) + "\n" +
                        "sql :"+script.toString());
                if ((tempVersion + 1) >= version){
                    return sqlList;
                }
                return getSQLUpgrade(oldVersion,tempVersion + 1,version,sqlList);
            }

        };
    }

    /**
     * Eleven placeholders cover every column except uid, in the same order in which both insert
     * methods build their value arrays.
     */
    private static String getSQLInsert(){
        StringBuilder sql = new StringBuilder();
        sql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_ConversationId).append(",")
                .append(Column_ConversationType).append(",")
                .append(Column_ConversationName).append(",")
                .append(Column_SenderId).append(",")
                .append(Column_SenderName).append(",")
                .append(Column_MessageType).append(",")
                .append(Column_MessageContent).append(",")
                .append(Column_MessageTime).append(",")
                .append(Column_SendOrReceive).append(",")
                .append(Column_HasRead).append(",")
                .append(Column_SendStatus)
                .append(")").append(" ").append("values (?,?,?,?,?,?,?,?,?,?,?)");
        return sql.toString();
    }

    /**
     * Returns true once execSQL completes. Any exception, including one from getWritableDatabase,
     * is swallowed and gives false, and closeDatabase is called only if a database was obtained.
     */
    public static boolean insert(OtherSqliteOpenHelper sqliteOpenHelper, ChatRecordBean bean){
        SQLiteDatabase db = null;
        boolean res = false;

        try {
            db = OtherDataManager.getInstance(sqliteOpenHelper).getWritableDatabase();
            String sql = getSQLInsert();
            Log.d("Operator.sqlite", "add sql:"+sql.toString());
            String content = bean.getContent();
            // The two boolean flags go in as 1 or 0 to match the == 1 checks in the readers.
            db.execSQL(sql, new Object[]{
                    bean.getConversationId(),
                    bean.getConversationType(),
                    bean.getConversationName(),
                    bean.getSenderId(),
                    bean.getSenderName(),
                    bean.getMsgType(),
                    content,
                    bean.getTime(),
                    bean.isSendOrReceive()?1:0,
                    bean.isHasRead()?1:0,
                    bean.getSendStatus()
            });
            res = true;
        } catch (Exception e) {
            //异常信息还可以收集添加信息
        } finally {
            if(db!=null){
                OtherDataManager.getInstance(sqliteOpenHelper).closeDatabase();
            }
        }
        return res;
    }


    /**
     * Writes the whole list in one transaction. Unlike the single-bean insert, it catches nothing:
     * if any row fails, setTransactionSuccessful is skipped, endTransaction rolls back every row
     * from this call, and the exception reaches the caller after closeDatabase runs. An empty list
     * commits an empty transaction.
     */
    public static void insert(OtherSqliteOpenHelper sqliteOpenHelper, List<ChatRecordBean> beanList){
        SQLiteDatabase db = OtherDataManager.getInstance(sqliteOpenHelper).getWritableDatabase();
        String sql = getSQLInsert();
        Log.d("Operator.sqlite", "add sql:"+sql.toString());
        db.beginTransaction();
        try {
        for (ChatRecordBean bean : beanList){
            db.execSQL(sql, new Object[]{
                    bean.getConversationId(),
                    bean.getConversationType(),
                    bean.getConversationName(),
                    bean.getSenderId(),
                    bean.getSenderName(),
                    bean.getMsgType(),
                    bean.getContent(),
                    bean.getTime(),
                    bean.isSendOrReceive()?1:0,
                    bean.isHasRead()?1:0,
                    bean.getSendStatus()
            });
        }
        // Sits after the loop inside the try, so the commit is marked only once every row has been
        // written.
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            OtherDataManager.getInstance(sqliteOpenHelper).closeDatabase();
        }
    }



    /**
     * Matches on message time plus conversation ID and type rather than uid. Only the first
     * matching row is used, and null is returned when nothing matches.
     */
    public static Long queryUid(OtherSqliteOpenHelper sqliteOpenHelper, ChatRecordBean bean){
        StringBuilder sql = new StringBuilder();
        sql.append("select ").append(Column_MainKey).append(" from ").append(TABLE_NAME)
                .append(" where ").append(Column_MessageTime).append(" = ").append(bean.getTime())
                .append(" and ").append(Column_ConversationId).append(" = ").append(bean.getConversationId())
                .append(" and ").append(Column_ConversationType).append(" = ").append(bean.getConversationType());
        SQLiteDatabase db = OtherDataManager.getInstance(sqliteOpenHelper).getWritableDatabase();
        Cursor cursor = db.rawQuery(sql.toString(), null);
        Long uid = null;
        if (cursor.moveToNext()){
            // Column 0 here is the single selected column, uid, not a position from a select *
            // row.
            uid = cursor.getLong(0);
        }
        cursor.close();
        OtherDataManager.getInstance(sqliteOpenHelper).closeDatabase();
        return uid;
    }

    /**
     * Sets send_status for the one row whose uid matches; nothing changes when that uid is absent.
     */
    public static void changeSendStatusByMsgId(OtherSqliteOpenHelper sqliteOpenHelper, long uid, int sendStatus){
        StringBuilder sql = new StringBuilder();
        sql.append("update ").append(TABLE_NAME).append(" set ")
                .append(Column_SendStatus).append(" = ").append(sendStatus)
                .append(" where ")
                .append(Column_MainKey).append(" = ").append(uid);
        Log.d("Operator.sqlite", "update sql:"+sql.toString());
        SQLiteDatabase db = OtherDataManager.getInstance(sqliteOpenHelper).getWritableDatabase();
        db.execSQL(sql.toString());
        OtherDataManager.getInstance(sqliteOpenHelper).closeDatabase();
    }


    /**
     * Flags the conversation's unread messages as read. The has_read = 0 condition leaves rows
     * already at 1, and rows holding null, untouched.
     */
    public static void messageHasRead(OtherSqliteOpenHelper sqliteOpenHelper, int conversationId, int conversationType){
        StringBuilder sql = new StringBuilder();
        sql.append("update ").append(TABLE_NAME).append(" set ")
                .append(Column_HasRead).append(" = 1")
                .append(" where ")
                .append(Column_HasRead).append(" = 0").append(" and ")
                .append(Column_ConversationId).append(" = ").append(conversationId).append(" and ")
                .append(Column_ConversationType).append(" = ").append(conversationType);
        Log.d("Operator.sqlite", "update sql:"+sql.toString());
        SQLiteDatabase db = OtherDataManager.getInstance(sqliteOpenHelper).getWritableDatabase();
        db.execSQL(sql.toString());
        OtherDataManager.getInstance(sqliteOpenHelper).closeDatabase();
    }



    /**
     * The query has no order by, so messages come back in whatever order SQLite yields them; the
     * list is empty when the conversation has no rows.
     */
    public static List<ChatRecordBean> queryByConversation(OtherSqliteOpenHelper sqliteOpenHelper, int conversationId, int conversationType){
        List<ChatRecordBean> list = new ArrayList<>();
        SQLiteDatabase db = OtherDataManager.getInstance(sqliteOpenHelper).getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME)
                .append(" where ").append(Column_ConversationId).append(" = ").append(conversationId)
                .append(" and ").append(Column_ConversationType).append(" = ").append(conversationType);
        Cursor cursor = db.rawQuery(sql.toString(), null);

        while (cursor.moveToNext()){
            int uid = cursor.getInt(INDEX_UID);


            int conversationId1 = cursor.getInt(INDEX_CONVERSATION_ID);

            int conversationType1 = cursor.getInt(INDEX_CONVERSATION_TYPE);

            String conversationName = cursor.getString(INDEX_CONVERSATION_NAME);

            int senderId = cursor.getInt(INDEX_SENDER_ID);

            String senderName = cursor.getString(INDEX_SENDER_NAME);

            int msgType = cursor.getInt(INDEX_MESSAGE_TYPE);

            String content = cursor.getString(INDEX_MESSAGE_CONTENT);

            long time = cursor.getLong(INDEX_MESSAGE_TIME);

            // Any stored value other than 1 becomes false.
            boolean sendOrReceive = cursor.getInt(INDEX_SEND_OR_REC) == 1;

            boolean hasRead = cursor.getInt(INDEX_HAS_READ) == 1;

            int sendStatus = cursor.getInt(INDEX_SEND_STATUS);


            ChatRecordBean bean = new ChatRecordBean();
            bean.setUid(uid);
            bean.setConversationId(conversationId1);
            bean.setConversationName(conversationName);
            bean.setConversationType(conversationType1);
            bean.setSenderId(senderId);
            bean.setSenderName(senderName);
            bean.setMsgType(msgType);
            bean.setContent(content);
            bean.setTime(time);
            bean.setSendOrReceive(sendOrReceive);
            bean.setHasRead(hasRead);
            bean.setSendStatus(sendStatus);

            list.add(bean);
        }
        cursor.close();
        OtherDataManager.getInstance(sqliteOpenHelper).closeDatabase();
        return list;
    }


    /**
     * uid is the primary key, so at most one row matches. The loop keeps the last row it reads,
     * and null is returned when the uid is absent.
     */
    public static ChatRecordBean queryByUid(OtherSqliteOpenHelper sqliteOpenHelper, long uid){
        SQLiteDatabase db = OtherDataManager.getInstance(sqliteOpenHelper).getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME)
                .append(" where ").append(Column_MainKey).append(" = ").append(uid);
        Cursor cursor = db.rawQuery(sql.toString(), null);

        ChatRecordBean bean = null;

        while (cursor.moveToNext()){
            long uid1 = cursor.getLong(INDEX_UID);


            int conversationId1 = cursor.getInt(INDEX_CONVERSATION_ID);

            int conversationType1 = cursor.getInt(INDEX_CONVERSATION_TYPE);

            String conversationName = cursor.getString(INDEX_CONVERSATION_NAME);

            int senderId = cursor.getInt(INDEX_SENDER_ID);

            String senderName = cursor.getString(INDEX_SENDER_NAME);

            int msgType = cursor.getInt(INDEX_MESSAGE_TYPE);

            String content = cursor.getString(INDEX_MESSAGE_CONTENT);

            long time = cursor.getLong(INDEX_MESSAGE_TIME);

            boolean sendOrReceive = cursor.getInt(INDEX_SEND_OR_REC) == 1;

            boolean hasRead = cursor.getInt(INDEX_HAS_READ) == 1;

            int sendStatus = cursor.getInt(INDEX_SEND_STATUS);

            bean = new ChatRecordBean();
            bean.setUid(uid1);
            bean.setConversationId(conversationId1);
            bean.setConversationName(conversationName);
            bean.setConversationType(conversationType1);
            bean.setSenderId(senderId);
            bean.setSenderName(senderName);
            bean.setMsgType(msgType);
            bean.setContent(content);
            bean.setTime(time);
            bean.setSendOrReceive(sendOrReceive);
            bean.setHasRead(hasRead);
            bean.setSendStatus(sendStatus);
        }
        cursor.close();
        OtherDataManager.getInstance(sqliteOpenHelper).closeDatabase();
        return bean;
    }


    /**
     * Removes every message row. Returns true only if the delete ran without throwing; exceptions
     * are swallowed, and closeDatabase runs only when a database was obtained.
     */
    public static boolean deleteAll(OtherSqliteOpenHelper sqliteOpenHelper){
        SQLiteDatabase db = null;
        boolean res = false;
        try {
            db = OtherDataManager.getInstance(sqliteOpenHelper).getWritableDatabase();
            String sql = "DELETE FROM "+TABLE_NAME;
            db.execSQL(sql);
            res = true;
        } catch (Exception e) {

        } finally {
            if(db!=null){
                OtherDataManager.getInstance(sqliteOpenHelper).closeDatabase();
            }
        }
        return res;
    }
}
