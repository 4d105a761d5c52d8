/*
 * Stores Bluetooth message frames in the "ble_frame" table so a telegram's frames can be re-read,
 * resent or deleted by telegram id. getITableHelper supplies the create and upgrade SQL. insert,
 * delWithTelegramId and the two query methods each fetch a writable database from
 * OtherDataManager, run one statement and then call closeDatabase. Both queries use "select *" and
 * map rows back to Frame objects through getListByCursor, which reads columns by fixed index.
 */
package com.lanbero.operator.common.data.other;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanbero.operator.ble.bean.Frame;
import com.lanbero.operator.ble.bean.FrameFactory;
import com.lanbero.operator.ble.bean.ReceiptTelegram;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙分包记录表
 */
public class BleFrameTableHelper {


    private static final String TABLE_NAME = "ble_frame";

    //main key
    private static final String Column_MainKey = "uid";
    /**
     * Each INDEX_ constant is a column position in a "select *" row and must match the column
     * order in getSQLCreateTable; reordering the columns would make getListByCursor read the wrong
     * fields.
     */
    private static final int INDEX_UID = 0;

    private static final String Column_TelegramId = "telegram_id";
    private static final int INDEX_TELEGRAM_ID = 1;

    private static final String Column_SendOrReceive = "send_or_receive";
    /**
     * insert writes 1 here for a sent frame and 0 for a received one.
     */
    private static final int INDEX_SEND_OR_RECEIVE = 2;

    private static final String Column_FrameCurrent = "frame_current";
    private static final int INDEX_FRAME_CURRENT = 3;

    private static final String Column_FrameCount = "frame_count";
    private static final int INDEX_FRAME_COUNT = 4;

    private static final String Column_Sender = "sender";
    private static final int INDEX_SENDER = 5;

    private static final String Column_Receiver = "receiver";
    private static final int INDEX_RECEIVER = 6;

    private static final String Column_Content = "content";
    private static final int INDEX_CONTENT = 7;


    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder builder = new StringBuilder();
                // Because uid is an "integer primary key", SQLite makes it an alias of the rowid,
                // which is why getSQLInsert can omit it and still get a generated key.
                builder.append("create table ").append(TABLE_NAME).append(" (").append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_TelegramId).append(" integer,").append(Column_SendOrReceive).append(" integer,")
                        .append(Column_FrameCurrent).append(" integer,").append(Column_FrameCount).append(" integer,")
                        .append(Column_Sender).append(" text,").append(Column_Receiver).append(" text,").append(Column_Content)
                        .append(" blob").append(")");
                return builder.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                // Starts the recursion with tempVersion equal to oldVersion and no list yet.
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            /**
             * 遍历法更新到最新版本
             * @param dbVersion
             * @param tempVersion
             * @param newVersion
             * @param sqlList
             * @return
             */
            private List<String> getSQLUpgrade(int dbVersion, int tempVersion, int newVersion, List<String> sqlList) {

                if (sqlList == null) {
                    sqlList = new ArrayList<>();
                }

                StringBuilder builder = new StringBuilder();

                // Databases older than CREATE_DB_VERSON have no frame table, so the create
                // statement is added and tempVersion jumps to newVersion to end the walk after
                // this pass.
                if (dbVersion < CREATE_DB_VERSON) {
                    //创建DB
                    sqlList.add(getSQLCreateTable());
                    tempVersion = newVersion;//已经是最新版本了
                }

                // Example: old 14, new 16 gives [create] and stops at tempVersion 17; old 15, new
                // 17 recurses once (16, then 17) and returns an empty list, since no per-version
                // statements exist yet.
                tempVersion++;
                Log.d("Operator.sqlite", "sql upgrade \ntemp_ver:" +
                        tempVersion + "\nsql :" + builder.toString());
                if (tempVersion >= newVersion) {
                    return sqlList;
                }
                return getSQLUpgrade(dbVersion, tempVersion, newVersion, sqlList);
            }
        };
    }

    /**
     * Schema version in which the frame table first appears; the upgrade logic compares the old
     * database version against it.
     */
    private static final int CREATE_DB_VERSON = 15;

    private static String getSQLInsert() {
        StringBuilder builder = new StringBuilder();
        // Lists seven columns, leaving out uid, so the seven placeholders must be bound in exactly
        // this column order.
        builder.append("insert into ").append(TABLE_NAME).append(" (").append(Column_TelegramId).append(",")
                .append(Column_SendOrReceive).append(",").append(Column_FrameCurrent).append(",")
                .append(Column_FrameCount).append(",").append(Column_Sender).append(",").append(Column_Receiver).append(",")
                .append(Column_Content).append(")").append(" ").append("values (?,?,?,?,?,?,?)");
        return builder.toString();
    }

    public static void insert(OtherSqliteOpenHelper helper, Frame frame, boolean send, String sender,
                              String receiver) {
        SQLiteDatabase writableDatabase = OtherDataManager.getInstance(helper).getWritableDatabase();
        String sql = getSQLInsert();
        Log.d("Operator.sqlite", "add sql:" + sql.toString());
        // Bound values follow the getSQLInsert column order: frame.id fills telegram_id, and the
        // boolean send is stored as 1 or 0.
        writableDatabase.execSQL(sql, new Object[]{
                frame.id, send ? 1 : 0, frame.currentCount, frame.maxCount,
                sender, receiver, frame.bytes
        });
        OtherDataManager.getInstance(helper).closeDatabase(); //关闭数据库
    }


    private static String getSQLDel(int telegramId) {
        StringBuilder builder = new StringBuilder();
        // Removes every frame stored under the telegram id, not just one row.
        builder.append("delete from ").append(TABLE_NAME).append(" ")
                .append("where ").append(Column_TelegramId).append(" = ").append(telegramId);
        return builder.toString();
    }

    /**
     * 删除某一条电报
     *
     * @param helper
     * @param telegramId
     */
    public static void delWithTelegramId(OtherSqliteOpenHelper helper, int telegramId) {
        SQLiteDatabase writableDatabase = OtherDataManager.getInstance(helper).getWritableDatabase();
        String sql = getSQLDel(telegramId);
        Log.d("Operator.sqlite", "add sql:" + sql.toString());
        // id 已写入语句中，无需绑定参数
        writableDatabase.execSQL(sql);
        OtherDataManager.getInstance(helper).closeDatabase(); //关闭数据库
    }



    /**
     * 从缓存中找到丢失的帧,方便接收端从发送端重新获取
     * @param helper
     * @param receiver
     * @return
     * @throws Exception
     */
    public static List<Frame> queryWithReceiptTelegram(OtherSqliteOpenHelper helper,
                                                        ReceiptTelegram receiver) throws Exception{
        // The lost frame indexes are compared against frame_current, so only missing frames of
        // this telegram are returned.
        List<Integer> losses = receiver.getLoseFrame();

        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME).append(" ")
                . append("where ").append(Column_TelegramId).append (" ="). append(receiver.id)
                . append(" and "). append(Column_FrameCurrent).append(" in(");
        // The separator is empty before the first index and a comma after it, so losses [2, 5]
        // produce "in(2,5)".
        String placeHolder = "";
        for (int index : losses) {
            builder.append(placeHolder).append(index);
            placeHolder = ",";
        }
        builder.append(")");
        SQLiteDatabase writableDatabase = OtherDataManager.getInstance(helper).getWritableDatabase();
        String sql = builder.toString();
        Log.d("Operator.sqlite", "query sql:" + sql.toString());
        // No selection arguments are passed because the id and indexes are already written into
        // the SQL text.
        Cursor cursor = writableDatabase.rawQuery(sql, null);
        // getListByCursor closes the cursor before the database is closed on the next line.
        List<Frame> frames = getListByCursor(cursor);
        OtherDataManager.getInstance(helper).closeDatabase();
        return frames;
    }

    /**
     * 查询电报数据
     * @param helper
     * @param telegramId
     * @return
     */
    public static List<Frame> queryWithTelegramId(OtherSqliteOpenHelper helper, int telegramId) {
        StringBuilder builder = new StringBuilder();
        // Returns all stored frames of one telegram in whatever order SQLite yields them, since no
        // ordering clause is given.
        builder.append("select * from ").append(TABLE_NAME).append(" ")
                . append("where ").append(Column_TelegramId).append (" ="). append(telegramId);
        SQLiteDatabase writableDatabase = OtherDataManager.getInstance(helper).getWritableDatabase();
        String sql = builder.toString();
        Log.d("Operator.sqlite", "query sql:" + sql.toString());
        Cursor cursor = writableDatabase.rawQuery(sql, null);
        List<Frame> frames = getListByCursor(cursor);
        OtherDataManager.getInstance(helper).closeDatabase();
        return frames;
    }

    private static List<Frame> getListByCursor(Cursor cursor) {
        ArrayList<Frame> frames = new ArrayList<>();
        // Only telegram id, frame count, current index and bytes are restored; uid, direction,
        // sender and receiver are not put back on the Frame.
        while (cursor.moveToNext()){
            //获取数据
            int telegramId = cursor.getInt(INDEX_TELEGRAM_ID);
            int frameCount = cursor.getInt(INDEX_FRAME_COUNT);
            int frameCurrent = cursor.getInt(INDEX_FRAME_CURRENT);
            byte[] blob = cursor.getBlob(INDEX_CONTENT);
            Frame frame = FrameFactory.createEmpty();
            frame.id = telegramId;
            frame.maxCount = frameCount;
            frame.currentCount = frameCurrent;
            frame.bytes = blob;
            frames.add(frame);
        }
        // The cursor is closed here, so callers must not reuse it afterwards.
        cursor.close();
        return frames;
    }

}
