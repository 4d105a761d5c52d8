/*
 * Opens one SQLite file per user and owns the schema of every table in it. Each table class
 * contributes an ITableHelper. onCreate runs their create statements for a fresh file. onUpgrade
 * asks each helper for the statements that bring its table from oldVersion to newVersion and runs
 * them one list at a time. Each table helper compares its own CREATE_DB_VERSON with oldVersion to
 * decide whether an existing file gets that table created during upgrade.
 */
package com.lanbero.operator.common.data.other;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lanbero.operator.common.data.ITableHelper;

import java.util.List;

public class OtherSqliteOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "solrotra";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing files, with the stored
     * version as oldVersion and this value as newVersion.
     */
    private static final int DB_VERSON = 19;
    /** 用户ID */
    private int userId;
    ITableHelper chatListHelper;
    ITableHelper chatRecordHelper;
    ITableHelper sysMsgHelper;
    ITableHelper uploadLocHelper;
    ITableHelper uploadFenceEventHelper;
    ITableHelper bleFrameTableHelper;
    ITableHelper associateTelegramTableHepler;
    ITableHelper rollCallAssociateTableHelper;
    ITableHelper rollCallTableHelper;
    ITableHelper memberPositionTableHelper;
    ITableHelper commCreateMarkerTableHelper;

    /**
     * Only builds the table helpers; SQLiteOpenHelper opens the file when a database is first
     * requested. userId stays 0 when this constructor is called directly.
     */
    public OtherSqliteOpenHelper(Context context, String name,
                                 SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

        userId = 0;
        chatListHelper = ChatListTableHelper.getITableHelper();
        chatRecordHelper = ChatRecordTableHelper.getITableHelper();
        sysMsgHelper = SysMsgTableHelper.getITableHelper();
        uploadFenceEventHelper = UploadFenceEventTableHelper.getITableHelper();
        uploadLocHelper = UploadLocTableHelper.getITableHelper();
        bleFrameTableHelper = BleFrameTableHelper.getITableHelper();
        associateTelegramTableHepler = TelegramAssociateTableHelper.getITableHelper();
        rollCallAssociateTableHelper = RollCallAssoicatedTableHelper.getITableHelper();
        rollCallTableHelper = RollCallTableHelper.getITableHelper();
        memberPositionTableHelper = MemberPositionTableHelper.getITableHelper();
        commCreateMarkerTableHelper = CommCreateMarkerTableHelper.getITableHelper();
    }


    public OtherSqliteOpenHelper(Context context, int userId) {
        // One file per user; for example, userId 42 opens "solrotra_42_release.db".
        this(context, DB_NAME + "_" + userId + "_release.db", null, DB_VERSON);
        this.userId = userId;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A failure is logged and rethrown, so creation is rolled back and retried on next open.
        try {
            initTable(db);
        } catch (Exception e) {
            Log.d("Operator.sqlite", "数据表创建失败:" + e.getMessage());
            throw e;
        }
    }

    /**
     * Every table needs a line here, or new files will lack it, since onUpgrade does not run for a
     * freshly created file.
     */
    private void initTable(SQLiteDatabase db) {
        db.execSQL(chatRecordHelper.getSQLCreateTable());
        db.execSQL(chatListHelper.getSQLCreateTable());
        db.execSQL(sysMsgHelper.getSQLCreateTable());
        db.execSQL(uploadLocHelper.getSQLCreateTable());
        db.execSQL(uploadFenceEventHelper.getSQLCreateTable());
        db.execSQL(bleFrameTableHelper.getSQLCreateTable());
        db.execSQL(associateTelegramTableHepler.getSQLCreateTable());
        db.execSQL(rollCallAssociateTableHelper.getSQLCreateTable());
        db.execSQL(rollCallTableHelper.getSQLCreateTable());
        db.execSQL(memberPositionTableHelper.getSQLCreateTable());
        db.execSQL(commCreateMarkerTableHelper.getSQLCreateTable());
    }

    /**
     * Runs one table's statements in a nested transaction inside the one SQLiteOpenHelper already
     * holds during onUpgrade. A null or empty list, which means the table needs no change, is
     * skipped.
     */
    public void upgrad(SQLiteDatabase db, List<String> list) {
        if(list != null && list.size() > 0) {
            db.beginTransaction();
            for(String sqlString : list) {
                db.execSQL(sqlString);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgrad(db, chatRecordHelper.getSQLUpgrade(oldVersion, newVersion));
        upgrad(db, chatListHelper.getSQLUpgrade(oldVersion, newVersion));
        upgrad(db, sysMsgHelper.getSQLUpgrade(oldVersion, newVersion));
        upgrad(db, uploadFenceEventHelper.getSQLUpgrade(oldVersion, newVersion));
        upgrad(db, uploadLocHelper.getSQLUpgrade(oldVersion, newVersion));
        upgrad(db, bleFrameTableHelper.getSQLUpgrade(oldVersion, newVersion));
        upgrad(db, associateTelegramTableHepler.getSQLUpgrade(oldVersion, newVersion));
        upgrad(db, rollCallAssociateTableHelper.getSQLUpgrade(oldVersion, newVersion));
        upgrad(db, rollCallTableHelper.getSQLUpgrade(oldVersion, newVersion));
        upgrad(db, memberPositionTableHelper.getSQLUpgrade(oldVersion, newVersion));
        upgrad(db, commCreateMarkerTableHelper.getSQLUpgrade(oldVersion, newVersion));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Log.d("Operator.sqlite", "database is opened");
    }

    /**
     * Returns the id given to the per-user constructor, or 0 after the four-argument constructor.
     */
    public int getUserId() {
        return userId;
    }
}
