/*
 * Stores and reads edit records for events in one SQLite table, with each row holding a flattened
 * SolrotraEvent plus edit time, edit type, commit status and an enable flag. The ITableHelper it
 * hands out supplies the create statement and decides, from the old database version, whether an
 * upgrade must create the table. Reads run a raw select and pass the cursor to getListByCursor,
 * which rebuilds EditRecordBean objects by fixed column position. Writes bind values against one
 * shared insert statement. Each public method opens the database through ResDBManager and calls
 * closeDatabase before returning.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores edit records of events in one SQLite table. Each row flattens the fields of a
 * SolrotraEvent together with the edit time, edit type, commit status and enable flag kept on the
 * EditRecordBean.
 */
public class EventEditRecordTableHelper {

    /**
     * Every query, insert, delete and update below targets this one table, so renaming it here
     * also changes the name that getSQLUpgrade creates.
     */
    private static final String TABLE_NAME = "event_edit_record2";

    // 创建数据库的版本
    private static final int CREATE_DB_VERSON = 11;
    private static final int OLD_TABLE_CREATE_DB_VERSON = 10;

    // 字段
    private static final String Column_MainKey = "uid";
    /**
     * id holds the event id copied from SolrotraEvent, so one event can own many rows, while uid
     * is the row's own key.
     */
    private static final String Column_Id = "id";
    private static final String Column_Org_Id = "org_id";
    private static final String Column_Org_Name = "org_name";
    private static final String Column_App_Id = "app_id";
    private static final String Column_App_Name = "app_name";
    private static final String Column_User_Id = "user_id";
    private static final String Column_Realname = "realname";
    private static final String Column_Name = "name";
    private static final String Column_Type = "type";
    private static final String Column_Datetime = "datetime";
    private static final String Column_Type_Name = "type_name";
    private static final String Column_Description = "description";
    private static final String Column_Geometry = "geometry";
    private static final String Column_Style = "style";
    private static final String Column_FilePath = "file_path";
    private static final String Column_Create_By = "create_by";
    private static final String Column_Update_By = "update_by";
    private static final String Column_Create_Time = "create_time";
    private static final String Column_Update_Time = "update_time";
    private static final String Column_Enable = "enable";
    private static final String Column_Edit_Time = "edit_time";
    private static final String Column_Edit_Type = "edit_type";
    private static final String Column_Commit_Statu = "commit_statu";

    // 字段索引
    private static final int INDEX_UID = 0;
    /**
     * These positions are read against "select *", which returns columns in the order
     * getSQLCreateTable declares them, not the order of the name constants above. id therefore
     * sits at 7, after realname, and enable is last at 23. Adding or moving a column means
     * changing the create statement and this chain together, or getListByCursor reads the wrong
     * fields.
     */
    private static final int INDEX_ORG_ID = INDEX_UID + 1;
    private static final int INDEX_ORG_NAME = INDEX_ORG_ID + 1;
    private static final int INDEX_APP_ID = INDEX_ORG_NAME + 1;
    private static final int INDEX_APP_NAME = INDEX_APP_ID + 1;
    private static final int INDEX_USER_ID = INDEX_APP_NAME + 1;
    private static final int INDEX_REALNAME = INDEX_USER_ID + 1;
    private static final int INDEX_ID = INDEX_REALNAME + 1;
    private static final int INDEX_NAME = INDEX_ID + 1;
    private static final int INDEX_TYPE = INDEX_NAME + 1;
    private static final int INDEX_DESCRIPTION = INDEX_TYPE + 1;
    private static final int INDEX_GEOMETRY = INDEX_DESCRIPTION + 1;
    private static final int INDEX_DATETIME = INDEX_GEOMETRY + 1;
    private static final int INDEX_TYPE_NAME = INDEX_DATETIME + 1;
    private static final int INDEX_STYLE = INDEX_TYPE_NAME + 1;
    private static final int INDEX_FILE_PATH = INDEX_STYLE + 1;
    private static final int INDEX_CREATE_BY = INDEX_FILE_PATH + 1;
    private static final int INDEX_UPDATE_BY = INDEX_CREATE_BY + 1;
    private static final int INDEX_CREATE_TIME = INDEX_UPDATE_BY + 1;
    private static final int INDEX_UPDATE_TIME = INDEX_CREATE_TIME + 1;
    private static final int INDEX_EDIT_TIME = INDEX_UPDATE_TIME + 1;
    private static final int INDEX_EDIT_TYPE = INDEX_EDIT_TIME + 1;
    private static final int INDEX_COMMIT_STATU = INDEX_EDIT_TYPE + 1;
    private static final int INDEX_ENABLE = INDEX_COMMIT_STATU + 1;

    /*------------------------------------Table------------------------------------*/

    public static ITableHelper getITableHelper() {
        // The helper is stateless, so each call returns a new anonymous instance with the same
        // create and upgrade SQL.
        ITableHelper tableHelper = new ITableHelper() {

            @Override
            public String getSQLCreateTable() {
                // uid is an integer primary key, so SQLite uses it as the rowid and assigns it
                // when an insert leaves it out, as getSQLInsert does. The text columns geometry,
                // style and file_path receive JSON strings from insert.
                StringBuilder sb = new StringBuilder();
                sb.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Org_Id).append(" integer,")
                        .append(Column_Org_Name).append(" text,")
                        .append(Column_App_Id).append(" text,")
                        .append(Column_App_Name).append(" text,")
                        .append(Column_User_Id).append(" integer,")
                        .append(Column_Realname).append(" text,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Type).append(" integer,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Geometry).append(" text,")
                        .append(Column_Datetime).append(" integer,")
                        .append(Column_Type_Name).append(" text,")
                        .append(Column_Style).append(" text,")
                        .append(Column_FilePath).append(" text,")
                        .append(Column_Create_By).append(" integer,")
                        .append(Column_Update_By).append(" integer,")
                        .append(Column_Create_Time).append(" integer,")
                        .append(Column_Update_Time).append(" integer,")
                        .append(Column_Edit_Time).append(" integer,")
                        .append(Column_Edit_Type).append(" integer,")
                        .append(Column_Commit_Statu).append(" integer,")
                        .append(Column_Enable).append(" integer")
                        .append(")");
                return sb.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                // Starts the recursive helper with compVersion equal to oldVersion and a null
                // list, which the helper replaces with a new one.
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Returns either one create statement or an empty list. If oldVersion is below
            // CREATE_DB_VERSON (11), the create SQL is added and compVersion jumps to topVersion,
            // so the next check ends the recursion. For old 10 and new 12, the list gets the
            // create statement, compVersion becomes 12, then 13, and 13 >= 12 returns it. For old
            // 11 and new 13, nothing is added: compVersion goes 12, which is below 13, recurses,
            // then 13 and returns an empty list.
            private List<String> getSQLUpgrade(int oldVersion, int compVersion, int topVersion, List<String> sqls) {
                if (null == sqls) {
                    sqls = new ArrayList<>();
                }
                // 旧版本中没有此表时直接建表，不再逐级升级
                if (oldVersion < CREATE_DB_VERSON) {
                    // A database older than version 11 has no such table, so creating it outright
                    // takes the place of any step-by-step changes.
                    sqls.add(getSQLCreateTable());
                    compVersion = topVersion;
                }
                // The pre-increment runs before the comparison, so the recursion always ends,
                // including when oldVersion already equals topVersion.
                return ++compVersion >= topVersion ? sqls : getSQLUpgrade(oldVersion, compVersion, topVersion, sqls);
            }

        };
        return tableHelper;
    }

    /*------------------------------------Select------------------------------------*/

    public static List<EditRecordBean<SolrotraEvent>> query() {
        // Returns every record in storage order with no filter, or an empty list when the table is
        // empty.
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME);
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        Cursor cursor = db.rawQuery(sb.toString(), null);
        List<EditRecordBean<SolrotraEvent>> categorys = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return categorys;
    }

    /**
     * Builds a literal IN list from the ids. The li separator is empty before the first id and a
     * comma after, so [3, 5] gives "where id in (3,5 )". It matches event ids, not uid, so each
     * event can return several rows.
     */
    public static List<EditRecordBean<SolrotraEvent>> queryByIds(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME).append(" where id in (");
        String li = "";
        for (int id : ids) {
            sb.append(li).append(id);
            li = ",";
        }
        sb.append(" )");

        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        Cursor cursor = db.rawQuery(sb.toString(), null);
        List<EditRecordBean<SolrotraEvent>> categorys = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return categorys;
    }

    /**
     * Since uid is the primary key, at most one row matches. The first row is returned, or null
     * when no record has that uid.
     */
    public static EditRecordBean<SolrotraEvent> queryByUid(int uid) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME).append(" where uid = "+uid);
        Cursor cursor = db.rawQuery(sb.toString(), null);
        List<EditRecordBean<SolrotraEvent>> categorys = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        if (categorys.size() > 0) {
            return categorys.get(0);
        }
        return null;
    }

    /**
     * SQLite fills the non-grouped columns of "select *" from one row of each id group, so this
     * gives one record per event, but not necessarily its latest edit. The groups are then sorted
     * by that row's edit_time, newest first.
     */
    public static List<EditRecordBean<SolrotraEvent>> queryGroupById() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME).append(" group by id").append(" order by edit_time desc");
        Cursor cursor = db.rawQuery(sb.toString(), null);
        List<EditRecordBean<SolrotraEvent>> categorys = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return categorys;
    }

    /**
     * Returns every edit record of one event, newest edit_time first, or an empty list if the
     * event has none.
     */
    public static List<EditRecordBean<SolrotraEvent>> queryByEventId(int id) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME).append(" where id = "+id).append(" order by edit_time desc");
        Cursor cursor = db.rawQuery(sb.toString(), null);
        List<EditRecordBean<SolrotraEvent>> categorys = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return categorys;
    }

    /**
     * Walks the cursor from before the first row and turns each row into a new EditRecordBean
     * holding a new SolrotraEvent. Columns are read by the INDEX_ constants, so the cursor must
     * come from a "select *" on this table. Time columns use getLong and other integers use
     * getInt. The cursor is closed here, so callers must not reuse it, and a cursor with no rows
     * returns an empty list.
     */
    private static List<EditRecordBean<SolrotraEvent>> getListByCursor(Cursor cursor) {
        List<EditRecordBean<SolrotraEvent>> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            EditRecordBean<SolrotraEvent> category = new EditRecordBean<>();
            category.protogenesis = new SolrotraEvent();
            category.uid = cursor.getInt(INDEX_UID);
            category.protogenesis.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            category.protogenesis.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            category.protogenesis.setApp_id(cursor.getString(INDEX_APP_ID));
            category.protogenesis.setApp_name(cursor.getString(INDEX_APP_NAME));
            category.protogenesis.setUser_id(cursor.getInt(INDEX_USER_ID));
            category.protogenesis.setRealname(cursor.getString(INDEX_REALNAME));
            category.protogenesis.setId(cursor.getInt(INDEX_ID));
            category.protogenesis.setName(cursor.getString(INDEX_NAME));
            category.protogenesis.setType(cursor.getInt(INDEX_TYPE));
            category.protogenesis.setDescription(cursor.getString(INDEX_DESCRIPTION));
            category.protogenesis.setGeometry(cursor.getString(INDEX_GEOMETRY));
            category.protogenesis.setDatetime(cursor.getLong(INDEX_DATETIME));
            category.protogenesis.setType_name(cursor.getString(INDEX_TYPE_NAME));
            category.protogenesis.setStyle(cursor.getString(INDEX_STYLE));
            category.protogenesis.setFile_path(cursor.getString(INDEX_FILE_PATH));
            category.protogenesis.setCreate_by(cursor.getInt(INDEX_CREATE_BY));
            category.protogenesis.setUpdate_by(cursor.getInt(INDEX_UPDATE_BY));
            category.protogenesis.setCreate_time(cursor.getLong(INDEX_CREATE_TIME));
            category.protogenesis.setUpdate_time(cursor.getLong(INDEX_UPDATE_TIME));
            category.editTime = cursor.getLong(INDEX_EDIT_TIME);
            category.editType = cursor.getInt(INDEX_EDIT_TYPE);
            category.commitStatu = cursor.getInt(INDEX_COMMIT_STATU);
            category.enable = cursor.getInt(INDEX_ENABLE);
            list.add(category);
        }
        cursor.close();
        return list;
    }

    /*------------------------------------Insert------------------------------------*/

    private static String getSQLInsert() {
        // Lists 23 columns and 23 placeholders. uid is left out so SQLite assigns it, which means
        // every insert adds a new row and never overwrites an existing record. The order here must
        // match the order of the value arrays in insert and insertAll.
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_Org_Id).append(",")
                .append(Column_Org_Name).append(",")
                .append(Column_App_Id).append(",")
                .append(Column_App_Name).append(",")
                .append(Column_User_Id).append(",")
                .append(Column_Realname).append(",")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Type).append(",")
                .append(Column_Description).append(",")
                .append(Column_Geometry).append(",")
                .append(Column_Datetime).append(",")
                .append(Column_Type_Name).append(",")
                .append(Column_Style).append(",")
                .append(Column_FilePath).append(",")
                .append(Column_Create_By).append(",")
                .append(Column_Update_By).append(",")
                .append(Column_Create_Time).append(",")
                .append(Column_Update_Time).append(",")
                .append(Column_Edit_Time).append(",")
                .append(Column_Edit_Type).append(",")
                .append(Column_Commit_Statu).append(",")
                .append(Column_Enable).append(")")
                .append(" ").append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    /**
     * Binds the event fields in getSQLInsert's column order. protogenesis, its geometry and its
     * style must be non-null, because toJSONString is called on geometry and style. Geometry,
     * style and file path are stored as JSON strings in their text columns.
     */
    public static void insert(EditRecordBean<SolrotraEvent> category) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL(getSQLInsert(), new Object[]{
                category.protogenesis.getOrg_id(),
                category.protogenesis.getOrg_name(),
                category.protogenesis.getApp_id(),
                category.protogenesis.getApp_name(),
                category.protogenesis.getUser_id(),
                category.protogenesis.getRealname(),
                category.protogenesis.getId(),
                category.protogenesis.getName(),
                category.protogenesis.getType(),
                category.protogenesis.getDescription(),
                category.protogenesis.getGeometry().toJSONString(),
                category.protogenesis.getDatetime(),
                category.protogenesis.getType_name(),
                category.protogenesis.getStyle().toJSONString(),
                category.protogenesis.getFile_path_JsonString(),
                category.protogenesis.getCreate_by(),
                category.protogenesis.getUpdate_by(),
                category.protogenesis.getCreate_time(),
                category.protogenesis.getUpdate_time(),
                category.editTime,
                category.editType,
                category.commitStatu,
                category.enable
        });
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Inserts the whole list inside one transaction, using the same value order as insert. An
     * empty list commits nothing and leaves the table unchanged.
     */
    public static void insertAll(List<EditRecordBean<SolrotraEvent>> categorys) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every row in this batch, so the list is stored in full or not at all.
        db.beginTransaction();
        try {
        for (EditRecordBean<SolrotraEvent> category : categorys) {
            db.execSQL(getSQLInsert(), new Object[]{
                    category.protogenesis.getOrg_id(),
                    category.protogenesis.getOrg_name(),
                    category.protogenesis.getApp_id(),
                    category.protogenesis.getApp_name(),
                    category.protogenesis.getUser_id(),
                    category.protogenesis.getRealname(),
                    category.protogenesis.getId(),
                    category.protogenesis.getName(),
                    category.protogenesis.getType(),
                    category.protogenesis.getDescription(),
                    category.protogenesis.getGeometry().toJSONString(),
                    category.protogenesis.getDatetime(),
                    category.protogenesis.getType_name(),
                    category.protogenesis.getStyle().toJSONString(),
                    category.protogenesis.getFile_path_JsonString(),
                    category.protogenesis.getCreate_by(),
                    category.protogenesis.getUpdate_by(),
                    category.protogenesis.getCreate_time(),
                    category.protogenesis.getUpdate_time(),
                    category.editTime,
                    category.editType,
                    category.commitStatu,
                    category.enable
            });
        }
        // Marking success only after the loop ends is what lets endTransaction commit, not roll
        // back.
        db.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction and releases the database on both the success
            // path and the exception path.
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /*------------------------------------Delete------------------------------------*/

    public static void delete() {
        // Removes every edit record for every event.
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = "delete from " + TABLE_NAME;
        db.execSQL(sql);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Removes all edit records of one event, matched on the event id column, not the uid key.
     */
    public static void deleteEventId(int id) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = "delete from " + TABLE_NAME + " where id = " + id;
        db.execSQL(sql);
        ResDBManager.getInstance().closeDatabase();
    }

    /*------------------------------------Update------------------------------------*/

    public static void allEnableSetFalse() {
        // Clears the enable flag on every row by setting it to 0, whatever event the row belongs
        // to.
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = "update " + TABLE_NAME + " set enable = 0";
        db.execSQL(sql);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Sets the same commit status on every edit record of the event. The first argument is the new
     * status and the second is the event id, so swapping them updates the wrong rows.
     */
    public static void updateCommitStatuForEventId(int commitStatu, int eventId) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = "update " + TABLE_NAME + " set commit_statu = " + commitStatu+" where id = " + eventId;
        db.execSQL(sql);
        ResDBManager.getInstance().closeDatabase();
    }
}
