/*
 * Stores one summary row per conversation in the chat_list table: its name, latest message content
 * and time, and unread count, all found by the pair of conversation ID and conversation type.
 * getITableHelper supplies the create and upgrade statements, and the static methods insert,
 * update, reset unread counts, list, look up and clear rows. Each data method takes a database
 * from OtherDataManager through getWritableDatabase and calls closeDatabase before returning, so
 * those two calls stay paired. Reads go through getListByCursor, which relies on the INDEX_
 * constants matching the column order of the created table.
 */
package com.lanbero.operator.common.data.other;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatListTableHelper{

    private static final String TABLE_NAME = "chat_list";


    /**
     * Declared as the integer primary key, so SQLite uses it as the row ID and fills it in when an
     * insert leaves the column out, as getSQLInsert does.
     */
    private static final String Column_MainKey = "uid";

    /**
     * Each INDEX_ constant is its column's position in getSQLCreateTable. getListByCursor reads
     * select * results by these positions, so adding or reordering a column means shifting them to
     * match.
     */
    private static final int INDEX_UID = 0;



    //会话ID
    private static final String Column_ConversationId = "conversation_id";

    private static final int INDEX_CONVERSATION_ID = 1;

    //会话类型
    private static final String Column_ConversationType = "conversation_type";
    private static final int INDEX_CONVERSATION_TYPE = 2;

    //会话名称
    private static final String Column_ConversationName = "conversation_name";
    private static final int INDEX_CONVERSATION_NAME = 3;

    //消息内容
    private static final String Column_MessageContent = "message_content";
    private static final int INDEX_CONTENT = 4;


    //消息时间
    private static final String Column_MessageTime = "message_time";
    private static final int INDEX_TIME= 5;

    //未读消息数
    private static final String Column_NewMessageCount = "new_msg_count";
    private static final int INDEX_NEW_MSG_COUNT = 6;


    /**
     * Returns a new anonymous ITableHelper on each call; it holds no state and only builds SQL
     * strings for the caller to run.
     */
    public static ITableHelper getITableHelper(){
        return new ITableHelper() {

            @Override
            public String getSQLCreateTable() {
                // Only new_msg_count is declared not null, so a row whose count is null is
                // refused, while the other data columns may hold null.
                String sql = "create table " + TABLE_NAME
                        + " (" + Column_MainKey + " integer primary key not null,"
                        + Column_ConversationId + " integer,"
                        + Column_ConversationType + " integer,"
                        + Column_ConversationName + " text,"
                        + Column_MessageContent + " text,"
                        + Column_MessageTime + " integer,"
                        + Column_NewMessageCount + " integer "
                        +"not null"
                        + ")";
                return sql;
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int version) {
                // Starts the recursion with tempVersion equal to oldVersion.
                return getSQLUpgrade(oldVersion,oldVersion,version,null);
            }

            // Raises tempVersion by one per call and logs each target version, stopping once
            // tempVersion + 1 reaches version. For oldVersion 1 and version 3 it logs 2, recurses,
            // logs 3 and returns. Nothing is added to sqlList, so the caller gets an empty list.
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
     * Leaves uid out so SQLite assigns it; insert binds the six placeholders in this column order.
     */
    private static String getSQLInsert(){
        StringBuilder sql = new StringBuilder();
        sql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_ConversationId).append(",")
                .append(Column_ConversationType).append(",")
                .append(Column_ConversationName).append(",")
                .append(Column_MessageContent).append(",")
                .append(Column_MessageTime).append(",")
                .append(Column_NewMessageCount)
                .append(")").append(" ").append("values (?,?,?,?,?,?)");
        return sql.toString();
    }

    /**
     * Adds a new row without checking whether one already exists for the same conversation ID and
     * type; update is the call that changes an existing row.
     */
    public static void insert(OtherSqliteOpenHelper sqliteOpenHelper, ChatListBean bean){
        SQLiteDatabase db = OtherDataManager.getInstance(sqliteOpenHelper).getWritableDatabase();
        String sql = getSQLInsert();
        Log.d("Operator.sqlite", "add sql:"+sql.toString());
        // The array order must follow the column list in getSQLInsert.
        db.execSQL(sql, new Object[]{
                bean.getConversationId(),
                bean.getConversationType(),
                bean.getConversationName(),
                bean.getContent(),
                bean.getTime(),
                bean.getNewMsgCount()
        });
        OtherDataManager.getInstance(sqliteOpenHelper).closeDatabase();
    }


    /**
     * Writes the two IDs into the text as numbers and keeps the four new values as placeholders.
     * If no row matches both IDs, the statement changes nothing and no row is created.
     */
    public static String getSQLUpdateByUserId(int conversationId, int conversationType){
        StringBuilder sql = new StringBuilder();
        sql.append("update ").append(TABLE_NAME).append(" set ")
                .append(""+Column_ConversationName+" = ?").append(",")
                .append(""+Column_MessageContent+" = ?").append(",")
                .append(""+Column_MessageTime+" = ?").append(",")
                .append(""+Column_NewMessageCount+" = ?").append(" where ")
                .append(Column_ConversationId).append(" = ").append(conversationId).append(" and ")
                .append(Column_ConversationType).append(" = ").append(conversationType);

        return sql.toString();
    }


    /**
     * Values are bound in the order of the four placeholders from getSQLUpdateByUserId: name,
     * content, time, count.
     */
    public static void update(OtherSqliteOpenHelper sqliteOpenHelper, ChatListBean bean){
        SQLiteDatabase db = OtherDataManager.getInstance(sqliteOpenHelper).getWritableDatabase();
        String sql = getSQLUpdateByUserId(bean.getConversationId(), bean.getConversationType());
        Log.d("Operator.sqlite", "update sql:"+sql.toString());
        db.execSQL(sql, new Object[]{
                bean.getConversationName(),
                bean.getContent(),
                bean.getTime(),
                bean.getNewMsgCount()
        });
        OtherDataManager.getInstance(sqliteOpenHelper).closeDatabase();
    }


    /**
     * Sets the unread count to 0 for the matching conversation and leaves its name, content and
     * time as they are.
     */
    public static void clearNewMsgCountByConversation(OtherSqliteOpenHelper dbOpenHelper, int conversationId, int conversationType){
        SQLiteDatabase db = OtherDataManager.getInstance(dbOpenHelper).getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("update ").append(TABLE_NAME).append(" set ")
                .append(""+Column_NewMessageCount+" = 0").append(" where ")
                .append(Column_ConversationId).append(" = ").append(conversationId).append(" and ")
                .append(Column_ConversationType).append(" = ").append(conversationType);
        Log.d("Operator.sqlite", "update sql:"+sql.toString());
        db.execSQL(sql.toString());
        OtherDataManager.getInstance(dbOpenHelper).closeDatabase();
    }


    /**
     * Sorts by message_time descending, so a row with time 200 comes before one with time 100.
     */
    public static List<ChatListBean> query(OtherSqliteOpenHelper sqliteOpenHelper){
        SQLiteDatabase db = OtherDataManager.getInstance(sqliteOpenHelper).getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME)
                .append(" order by ").append(Column_MessageTime).append(" desc");
        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<ChatListBean> list = getListByCursor(cursor);
        OtherDataManager.getInstance(sqliteOpenHelper).closeDatabase();
        return list;
    }

    /**
     * Returns a list rather than one bean. It is empty when nothing matches and can hold several
     * rows, because the table does not make the ID pair unique.
     */
    public static List<ChatListBean> queryConversation(OtherSqliteOpenHelper sqliteOpenHelper, int conversationId, int conversationType){
        SQLiteDatabase db = OtherDataManager.getInstance(sqliteOpenHelper).getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME)
                .append(" where ").append(Column_ConversationId).append(" = ").append(conversationId)
                .append(" and ").append(Column_ConversationType).append(" = ").append(conversationType);
        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<ChatListBean> chatListBeans = getListByCursor(cursor);
        OtherDataManager.getInstance(sqliteOpenHelper).closeDatabase();
        return chatListBeans;
    }


    /**
     * Closes the cursor after the last row; both callers call closeDatabase only after this
     * returns, so the cursor is finished before the database is handed back.
     */
    private static List<ChatListBean> getListByCursor(Cursor cursor){
        List<ChatListBean> list = new ArrayList<ChatListBean>();
        while (cursor.moveToNext()){
            int conversationId = cursor.getInt(INDEX_CONVERSATION_ID);
            int conversationType = cursor.getInt(INDEX_CONVERSATION_TYPE);
            String conversationName = cursor.getString(INDEX_CONVERSATION_NAME);
            String content = cursor.getString(INDEX_CONTENT);
            long time = cursor.getLong(INDEX_TIME);
            int newMsgCount = cursor.getInt(INDEX_NEW_MSG_COUNT);

            ChatListBean bean = new ChatListBean();
            bean.setConversationId(conversationId);
            bean.setConversationType(conversationType);
            bean.setConversationName(conversationName);
            bean.setContent(content);
            bean.setTime(time);
            bean.setNewMsgCount(newMsgCount);

            list.add(bean);
        }
        cursor.close();
        return list;
    }



    /**
     * Returns true only when the delete ran without throwing; any exception is swallowed and gives
     * false. closeDatabase runs only when getWritableDatabase returned a database.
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
