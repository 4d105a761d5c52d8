/*
 * Keeps events in a local SQLite table, one row per event holding a SolrotraEvent's fields plus
 * the edit time and action type that CurrentBean carries. getITableHelper supplies the create
 * statement and the upgrade statements; the static methods insert, update, delete and query rows.
 * Each of them gets the database from ResDBManager's singleton and calls closeDatabase when done,
 * and each query reads its cursor to the end and closes it before that call. Rows are read with
 * select * and fixed column positions, and updates and deletes match on the event id column rather
 * than the uid key.
 */
package com.lanbero.operator.common.data.res;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 事件当前表
 */
public class EventCurrentTableHelper {

    /**
     * Every statement in this class, including the create statement, is built from this one name.
     */
    private static final String TABLE_NAME = "event_current2"; // 表名

    /**
     * The uid key is never written by insert and never read back into a bean, so it only orders
     * and identifies rows inside SQLite.
     */
    private static final String Column_MainKey = "uid"; // 数据表主键
    private static final String Column_Id = "id"; // 事件ID
    private static final String Column_Name = "name"; // 事件名称
    private static final String Column_Type = "type"; // 类型
    private static final String Column_AppId = "app_id"; // 应用ID
    private static final String Column_AppName = "app_name"; // 应用名称
    private static final String Column_OrgId = "org_id"; // 机构ID
    private static final String Column_OrgName = "org_name"; // 机构名称
    private static final String Column_UserId = "user_id"; // 用户ID
    private static final String Column_Realname = "realname"; // 上报用户名称
    private static final String Column_Datetime = "datetime"; // 事件时间
    private static final String Column_Description = "description"; // 事件描述
    private static final String Column_Geometry = "geometry"; // 坐标位置
    private static final String Column_TypeName = "type_name"; // 类型名称
    private static final String Column_Style = "style"; // 标记样式
    private static final String Column_FilePath = "file_path"; // 图片列表
    private static final String Column_Update_By = "update_by"; // 编辑人ID
    private static final String Column_Update_Time = "update_time"; // 编辑时间
    private static final String Column_Create_By = "create_by"; // 创建人ID
    private static final String Column_Create_Time = "create_time"; // 创建时间
    private static final String Column_Edit_Time = "edit_time"; // 编辑记录的时间
    private static final String Column_Action_Type = "action_type"; // 操作类型

    /**
     * Upgrade logic compares the old database version with this value: any version below 11 gets
     * the full create statement, and 11 or above gets nothing.
     */
    private static final int CREATE_DB_VERSON = 11; // 创建表的版本号
    private static final int OLD_TABLE_CREATE_DB_VERSON = 10; // 旧表的版本号, 10

    /**
     * These positions must match the column order in getSQLCreateTable, because the queries use
     * select * and read by index; reordering or inserting a column there shifts every getter
     * below.
     */
    private static final int INDEX_UID = 0; // 数据表主键
    private static final int INDEX_ORG_ID = 1; // 机构ID
    private static final int INDEX_ORG_NAME = 2; // 机构名称
    private static final int INDEX_APP_ID = 3; // 应用ID
    private static final int INDEX_APP_NAME = 4; // 应用名称
    private static final int INDEX_USER_ID = 5; // 用户ID
    private static final int INDEX_REALNAME = 6; // 上报用户名称
    private static final int INDEX_ID = 7; // 事件ID
    private static final int INDEX_NAME = 8; // 事件名称
    private static final int INDEX_TYPE = 9; // 类型
    private static final int INDEX_DESCRIPTION = 10; // 事件描述
    private static final int INDEX_GEOMETRY = 11; // 坐标位置
    private static final int INDEX_DATETIME = 12; // 事件时间
    private static final int INDEX_TYPE_NAME = 13; // 类型名称
    private static final int INDEX_STYLE = 14; // 标记样式
    private static final int INDEX_FILE_PATH = 15; // 图片列表
    private static final int INDEX_CREATE_BY = 16; // 创建人ID
    private static final int INDEX_UPDATE_BY = 17; // 更新人ID
    private static final int INDEX_CREATE_TIME = 18; // 创建时间
    private static final int INDEX_UPDATE_TIME = 19; // 更新时间
    private static final int INDEX_EDIT_TIME = 20; // 编辑记录的时间
    private static final int INDEX_ACTION_TYPE = 21; // 操作类型

    /**
     * Returns a new anonymous helper on each call; it holds no state of its own and only produces
     * SQL text for the caller to run.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sb = new StringBuilder();

                // 创建表
                sb.append("create table ").append(TABLE_NAME).append(" (");
                // An integer primary key in SQLite is an alias for the rowid, so omitting it on
                // insert lets SQLite assign the next value.
                sb.append(Column_MainKey).append(" integer primary key not null,");
                sb.append(Column_OrgId).append(" integer,");
                sb.append(Column_OrgName).append(" text,");
                sb.append(Column_AppId).append(" text,");
                sb.append(Column_AppName).append(" text,");
                sb.append(Column_UserId).append(" integer,");
                sb.append(Column_Realname).append(" text,");
                sb.append(Column_Id).append(" integer,");
                sb.append(Column_Name).append(" text,");
                sb.append(Column_Type).append(" integer,");
                sb.append(Column_Description).append(" text,");
                sb.append(Column_Geometry).append(" text,");
                sb.append(Column_Datetime).append(" integer,");
                sb.append(Column_TypeName).append(" text,");
                sb.append(Column_Style).append(" text,");
                sb.append(Column_FilePath).append(" text,");
                sb.append(Column_Create_By).append(" integer,");
                sb.append(Column_Update_By).append(" integer,");
                sb.append(Column_Create_Time).append(" integer,");
                sb.append(Column_Update_Time).append(" integer,");
                sb.append(Column_Edit_Time).append(" integer,");
                // The last column has no trailing comma, so a new column must be added before it
                // or given its own separator.
                sb.append(Column_Action_Type).append(" integer");

                sb.append(")");
                return sb.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVer, int newVer) {
                // Starts the recursion with the base and current versions both set to oldVer and a
                // null list, which the private overload replaces with a new list.
                return getSQLUpgrade(oldVer, oldVer, newVer, null);
            }

            // 逐版本累积升级语句; 早于建表版本时直接建表并结束
            private List<String> getSQLUpgrade(int baseVer, int curVer, int newVer, List<String> sqlList) {
                // Only the first call arrives with null; each recursive call passes the same list
                // along so statements accumulate in one place.
                if (sqlList == null) {
                    sqlList = new ArrayList<>();
                }

                // baseVer never changes across recursion, so this check gives the same answer on
                // every call and adds the create statement again on each one where it holds.
                if (baseVer < CREATE_DB_VERSON) {
                    sqlList.add(getSQLCreateTable());
                    // Jumping to newVer makes the increment below pass newVer, so the recursion
                    // stops after one create statement; for example oldVer 10 and newVer 12 yields
                    // a list with only the create statement.
                    curVer = newVer;
                }

                // For oldVer 11 and newVer 13 the check fails once (12), recurses, then passes
                // (13), returning an empty list, so versions at or above 11 produce no statements.
                if (++curVer >= newVer) {
                    return sqlList;
                }

                // Each call raises curVer by one, so the depth equals the version gap.
                return getSQLUpgrade(baseVer, curVer, newVer, sqlList);
            }
        };
    }

    /**
     * Returns every row with its edit time and action type; the table is not filtered or sorted,
     * so the order is whatever SQLite returns.
     */
    public static List<CurrentBean<SolrotraEvent>> query() {
        // 查询所有事件
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME);
        // A writable handle is used even for reading; the cursor is read fully inside
        // getListByCursor before the database is closed on the next line.
        Cursor cursor = ResDBManager.getInstance().getWritableDatabase().rawQuery(sb.toString(), null);
        List<CurrentBean<SolrotraEvent>> list = getListByCursor(cursor);
        // Must run after the cursor is consumed and closed, since closing first would leave
        // nothing to read.
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Walks the cursor from before the first row to the end and closes it, so callers must not use
     * the cursor afterwards.
     */
    private static List<CurrentBean<SolrotraEvent>> getListByCursor(Cursor cursor) {
        List<CurrentBean<SolrotraEvent>> beanList = new ArrayList<>();
        // moveToNext returns false at once on an empty result, giving an empty list rather than
        // null.
        while (cursor.moveToNext()) {
            CurrentBean<SolrotraEvent> bean = new CurrentBean<>();
            bean.protogenesis = new SolrotraEvent();
            // Each value is read by its fixed position; geometry, style and file path come back as
            // the stored text and go straight to the setters.
            bean.protogenesis.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            bean.protogenesis.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            bean.protogenesis.setApp_id(cursor.getString(INDEX_APP_ID));
            bean.protogenesis.setApp_name(cursor.getString(INDEX_APP_NAME));
            bean.protogenesis.setUser_id(cursor.getInt(INDEX_USER_ID));
            bean.protogenesis.setRealname(cursor.getString(INDEX_REALNAME));
            bean.protogenesis.setId(cursor.getInt(INDEX_ID));
            bean.protogenesis.setName(cursor.getString(INDEX_NAME));
            bean.protogenesis.setType(cursor.getInt(INDEX_TYPE));
            bean.protogenesis.setDescription(cursor.getString(INDEX_DESCRIPTION));
            bean.protogenesis.setGeometry(cursor.getString(INDEX_GEOMETRY));
            bean.protogenesis.setDatetime(cursor.getLong(INDEX_DATETIME));
            bean.protogenesis.setType_name(cursor.getString(INDEX_TYPE_NAME));
            bean.protogenesis.setStyle(cursor.getString(INDEX_STYLE));
            bean.protogenesis.setFile_path(cursor.getString(INDEX_FILE_PATH));
            bean.protogenesis.setCreate_by(cursor.getInt(INDEX_CREATE_BY));
            bean.protogenesis.setUpdate_by(cursor.getInt(INDEX_UPDATE_BY));
            bean.protogenesis.setCreate_time(cursor.getLong(INDEX_CREATE_TIME));
            bean.protogenesis.setUpdate_time(cursor.getLong(INDEX_UPDATE_TIME));
            // Edit time and action type stay on the wrapper, not on the event, and are the only
            // two columns the next method skips.
            bean.time = cursor.getLong(INDEX_EDIT_TIME);
            bean.actionType = cursor.getInt(INDEX_ACTION_TYPE);
            beanList.add(bean);
        }
        // Closing here ties the cursor's lifetime to this method, so every caller can close the
        // database straight after.
        cursor.close();

        return beanList;
    }

    /**
     * Same mapping as getListByCursor but returns the bare events, dropping the edit time and
     * action type columns.
     */
    private static List<SolrotraEvent> getSolrotraEventListByCursor(Cursor cursor) {
        List<SolrotraEvent> beanList = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraEvent bean = new SolrotraEvent();
            bean.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            bean.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            bean.setApp_id(cursor.getString(INDEX_APP_ID));
            bean.setApp_name(cursor.getString(INDEX_APP_NAME));
            bean.setUser_id(cursor.getInt(INDEX_USER_ID));
            bean.setRealname(cursor.getString(INDEX_REALNAME));
            bean.setId(cursor.getInt(INDEX_ID));
            bean.setName(cursor.getString(INDEX_NAME));
            bean.setType(cursor.getInt(INDEX_TYPE));
            bean.setDescription(cursor.getString(INDEX_DESCRIPTION));
            bean.setGeometry(cursor.getString(INDEX_GEOMETRY));
            bean.setDatetime(cursor.getLong(INDEX_DATETIME));
            bean.setType_name(cursor.getString(INDEX_TYPE_NAME));
            bean.setStyle(cursor.getString(INDEX_STYLE));
            bean.setFile_path(cursor.getString(INDEX_FILE_PATH));
            bean.setCreate_by(cursor.getInt(INDEX_CREATE_BY));
            bean.setUpdate_by(cursor.getInt(INDEX_UPDATE_BY));
            bean.setCreate_time(cursor.getLong(INDEX_CREATE_TIME));
            bean.setUpdate_time(cursor.getLong(INDEX_UPDATE_TIME));

            beanList.add(bean);
        }
        cursor.close();

        return beanList;
    }

    /**
     * Lists 21 columns, uid excluded, and the placeholder count below must match both this list
     * and the argument arrays in insert and insertAll, in the same order.
     */
    private static String getSQLInsert() {
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ")
                .append(TABLE_NAME)
                .append(" (");

        sb.append(Column_OrgId).append(",");
        sb.append(Column_OrgName).append(",");
        sb.append(Column_AppId).append(",");
        sb.append(Column_AppName).append(",");
        sb.append(Column_UserId).append(",");
        sb.append(Column_Realname).append(",");
        sb.append(Column_Id).append(",");
        sb.append(Column_Name).append(",");
        sb.append(Column_Type).append(",");
        sb.append(Column_Description).append(",");
        sb.append(Column_Geometry).append(",");
        sb.append(Column_Datetime).append(",");
        sb.append(Column_TypeName).append(",");
        sb.append(Column_Style).append(",");
        sb.append(Column_FilePath).append(",");
        sb.append(Column_Create_By).append(",");
        sb.append(Column_Update_By).append(",");
        sb.append(Column_Create_Time).append(",");
        sb.append(Column_Update_Time).append(",");
        sb.append(Column_Edit_Time).append(",");
        sb.append(Column_Action_Type);

        sb.append(") ");
        // Twenty-one placeholders, one per column named above; adding a column means adding a
        // question mark here and a value to both argument arrays.
        sb.append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    /**
     * Builds the insert text on each call and binds values in the column order of getSQLInsert;
     * geometry and style are turned into JSON text and the file path comes from its JSON-string
     * getter.
     */
    public static void insert(CurrentBean<SolrotraEvent> bean) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL(getSQLInsert(), new Object[]{
                bean.protogenesis.getOrg_id(), bean.protogenesis.getOrg_name(), bean.protogenesis.getApp_id(), bean.protogenesis.getApp_name(),
                bean.protogenesis.getUser_id(), bean.protogenesis.getRealname(), bean.protogenesis.getId(), bean.protogenesis.getName(),
                bean.protogenesis.getType(), bean.protogenesis.getDescription(), bean.protogenesis.getGeometry().toJSONString(), bean.protogenesis.getDatetime(),
                bean.protogenesis.getType_name(), bean.protogenesis.getStyle().toJSONString(), bean.protogenesis.getFile_path_JsonString(),
                bean.protogenesis.getCreate_by(), bean.protogenesis.getUpdate_by(), bean.protogenesis.getCreate_time(), bean.protogenesis.getUpdate_time(),
                bean.time, bean.actionType});

        // No transaction is opened, so the single statement commits on its own before the database
        // is closed.
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Inserts the whole list as one unit: if any row throws, setTransactionSuccessful is never
     * reached and endTransaction rolls back every row already inserted in this call.
     */
    public static void insertAll(List<CurrentBean<SolrotraEvent>> list) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        // The statement text is built once and reused for each row.
        String sql = getSQLInsert();

        db.beginTransaction();
        try {
        // An empty list runs no statements and commits an empty transaction.
        for (CurrentBean<SolrotraEvent> bean : list) {
            db.execSQL(sql, new Object[]{
                    bean.protogenesis.getOrg_id(), bean.protogenesis.getOrg_name(), bean.protogenesis.getApp_id(), bean.protogenesis.getApp_name(),
                    bean.protogenesis.getUser_id(), bean.protogenesis.getRealname(), bean.protogenesis.getId(), bean.protogenesis.getName(),
                    bean.protogenesis.getType(), bean.protogenesis.getDescription(), bean.protogenesis.getGeometry().toJSONString(), bean.protogenesis.getDatetime(),
                    bean.protogenesis.getType_name(), bean.protogenesis.getStyle().toJSONString(), bean.protogenesis.getFile_path_JsonString(),
                    bean.protogenesis.getCreate_by(), bean.protogenesis.getUpdate_by(), bean.protogenesis.getCreate_time(), bean.protogenesis.getUpdate_time(),
                    bean.time, bean.actionType});
        }
        // Marks success only after every row is written; without it endTransaction would roll back
        // the whole batch.
        db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, so the transaction always ends and the database is
            // always closed, even when an exception propagates to the caller.
            db.endTransaction();

            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Removes every row but keeps the table and its schema.
     */
    public static void delete() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Matches the event id column, not uid, so every row carrying that id is removed; the id is an
     * int, so concatenating it yields only digits and an optional minus sign.
     */
    public static void deleteByEventId(int eventId) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME + " where " + Column_Id + " = " + eventId);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Same full-table read as query, returning bare events through getSolrotraEventListByCursor.
     */
    public static List<SolrotraEvent> queryWithSolrotraEvent() {
        // 查询所有事件
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME);
        Cursor cursor = ResDBManager.getInstance().getWritableDatabase().rawQuery(sb.toString(), null);
        List<SolrotraEvent> list = getSolrotraEventListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Matches the given numbers against the event id column; rows whose id is not in the list are
     * left out, and duplicate numbers do not duplicate rows.
     */
    public static List<SolrotraEvent> queryByIdsWithSolrotraEvent(List<Integer> equipmentIdList) {
        StringBuilder sb = new StringBuilder();

        sb.append("select * from ").append(TABLE_NAME);
        sb.append(" where ").append(Column_Id).append(" in (");

        String dot = "";
        // The separator starts empty and becomes a comma after the first value, so [3, 7] builds
        // "in (3,7 )"; an empty list builds "in ( )".
        for (int id : equipmentIdList) {
            sb.append(dot).append(id);
            dot = ",";
        }
        sb.append(" )");

        // The cursor is consumed and closed by the mapping helper before closeDatabase runs.
        Cursor cursor = ResDBManager.getInstance().getWritableDatabase().rawQuery(sb.toString(), null);
        List<SolrotraEvent> tempList = getSolrotraEventListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();

        return tempList;
    }

    /**
     * Same id filter as queryByIdsWithSolrotraEvent but keeps the edit time and action type by
     * mapping through getListByCursor.
     */
    public static List<CurrentBean<SolrotraEvent>> queryByIds(List<Integer> eventIdList) {
        StringBuilder sb = new StringBuilder();

        sb.append("select * from ").append(TABLE_NAME);
        sb.append(" where ").append(Column_Id).append(" in (");

        String dot = "";
        for (int id : eventIdList) {
            sb.append(dot).append(id);
            dot = ",";
        }
        sb.append(" )");

        Cursor cursor = ResDBManager.getInstance().getWritableDatabase().rawQuery(sb.toString(), null);
        List<CurrentBean<SolrotraEvent>> tempList = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();

        return tempList;
    }

    /**
     * Overwrites every column except uid and id for the rows whose id equals the bean's event id;
     * if no row has that id nothing changes and no row is added.
     */
    public static void update(CurrentBean<SolrotraEvent> bean) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        ContentValues values = new ContentValues();

        // ContentValues is keyed by column name, so the order of these puts does not matter,
        // unlike the positional arrays in insert.
        values.put(Column_Name, bean.protogenesis.getName());
        values.put(Column_Type, bean.protogenesis.getType());
        values.put(Column_AppId, bean.protogenesis.getApp_id());
        values.put(Column_AppName, bean.protogenesis.getApp_name());
        values.put(Column_UserId, bean.protogenesis.getUser_id());
        // Style and geometry are stored as JSON text, the same form insert writes and the query
        // methods read back.
        values.put(Column_Style, bean.protogenesis.getStyle().toJSONString());
        values.put(Column_OrgId, bean.protogenesis.getOrg_id());
        values.put(Column_Geometry, bean.protogenesis.getGeometry().toJSONString());
        values.put(Column_OrgName, bean.protogenesis.getOrg_name());
        values.put(Column_TypeName, bean.protogenesis.getType_name());
        values.put(Column_Realname, bean.protogenesis.getRealname());
        values.put(Column_Description, bean.protogenesis.getDescription());
        values.put(Column_Datetime, bean.protogenesis.getDatetime());
        values.put(Column_FilePath, bean.protogenesis.getFile_path_JsonString());
        values.put(Column_Create_By, bean.protogenesis.getCreate_by());
        values.put(Column_Update_By, bean.protogenesis.getUpdate_by());
        values.put(Column_Create_Time, bean.protogenesis.getCreate_time());
        values.put(Column_Update_Time, bean.protogenesis.getUpdate_time());
        values.put(Column_Edit_Time, bean.time);
        values.put(Column_Action_Type, bean.actionType);

        // The id is passed as a bound string argument, built by appending an empty string to the
        // int.
        db.update(TABLE_NAME, values, Column_Id + " = ?", new String[]{bean.protogenesis.getId() + ""});
        ResDBManager.getInstance().closeDatabase();
    }
}
