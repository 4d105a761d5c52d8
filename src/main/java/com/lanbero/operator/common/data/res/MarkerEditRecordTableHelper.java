/*
 * Keeps a local SQLite log of marker edits, where each row holds a full marker snapshot plus the
 * edit time, edit type, commit status and an enable flag. getITableHelper supplies the create and
 * upgrade SQL to whatever builds the database. The other public methods open the writable database
 * through ResDBManager and call closeDatabase when done. Every read passes its cursor to
 * getListByCursor, which maps columns by fixed position, so the INDEX constants, the create-table
 * column order and the insert column order must stay in step. Rows are told apart by the
 * auto-assigned uid, while id links any number of edit rows to one marker.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static-only helper with no instance state, so every method is called on the class itself.
 */
public class MarkerEditRecordTableHelper {
    //表的唯一主键
    private final static String Column_MainKey = "uid";
    private final static String TABLE_NAME = "marker_edit_record2";
    /**
     * Databases below this version lack the table, so the upgrade path emits the create statement
     * for them; from this version on, the table is taken to exist already.
     */
    private final static int CREATE_DB_VERSON = 11;
    private final static int OLD_TABLE_CREATE_DB_VERSON = 10;
    private final static String Column_Id = "id";
    private final static String Column_Name = "name";
    private final static String Column_Type = "type";
    private final static String Column_OrId = "or_id";
    private final static String Column_Style = "style";
    private final static String Column_OrgId = "org_id";
    private final static String Column_Status = "status";
    private final static String Column_Function = "function";
    private final static String Column_Geometry = "geometry";
    private final static String Column_OrgName = "org_name";
    private final static String Column_TypeName = "type_name";
    private final static String Column_IsDynamic = "is_dynamic";
    private final static String Column_Description = "description";
    private final static String Column_BufferDistance = "buffer_distance";
    private final static String Column_TypeDescription = "type_description";
    private final static String Column_Create_By = "create_by";
    private final static String Column_Update_By = "update_by";
    private final static String Column_Create_Time = "create_time";
    private final static String Column_Update_Time = "update_time";
    private final static String Column_Edit_Time = "edit_time";
    private final static String Column_Edit_Type = "edit_type";
    private final static String Column_Commit_Statu = "commit_statu";
    private final static String Column_Enable = "enable";
    /**
     * Cursor positions for select * results. They are valid only because the create statement
     * declares uid first and then these columns in exactly this order, so adding or moving a
     * column means renumbering these.
     */
    private static final int INDEX_ID = 1;
    private static final int INDEX_NAME = 2;
    private static final int INDEX_TYPE = 3;
    private static final int INDEX_OR_ID = 4;
    private static final int INDEX_STYLE = 5;
    private static final int INDEX_ORG_ID = 6;
    private static final int INDEX_STATUS = 7;
    private static final int INDEX_FUNCTION = 8;
    private static final int INDEX_GEOMETRY = 9;
    private static final int INDEX_ORG_NAME = 10;
    private static final int INDEX_TYPE_NAME = 11;
    private static final int INDEX_IS_DYNAMIC = 12;
    private static final int INDEX_DESCRIPTION = 13;
    private static final int INDEX_BUFFER_DISTANCE = 14;
    private static final int INDEX_TYPE_DESCRIPTION = 15;
    private static final int INDEX_CREATE_BY = 16;
    private static final int INDEX_UPDATE_BY = 17;
    private static final int INDEX_CREATE_TIME = 18;
    private static final int INDEX_UPDATE_TIME = 19;
    private static final int INDEX_EDIT_TIME = 20;
    private static final int INDEX_EDIT_TYPE = 21;
    private static final int INDEX_COMMIT_STATU = 22;
    private static final int INDEX_ENABLE = 23;
    /**
     * uid is declared first in the table, so it sits at position 0 even though it is listed last
     * here.
     */
    private static final int INDEX_UID = 0;

    /**
     * Returns a new stateless ITableHelper on each call; its create statement and upgrade list
     * cover only this table.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                // Declares uid as integer primary key, then the 23 data columns in the order the
                // INDEX constants expect. In SQLite an integer primary key aliases the rowid, so
                // inserts that leave uid out get a fresh value automatically.
                StringBuilder sql = new StringBuilder();
                sql.append("create table ").append(TABLE_NAME).append(" (");
                sql.append(Column_MainKey).append(" integer primary key not null").append(",");

                sql.append(Column_Id).append(" integer").append(",");
                sql.append(Column_Name).append(" text").append(",");
                sql.append(Column_Type).append(" integer").append(",");
                sql.append(Column_OrId).append(" integer").append(",");
                sql.append(Column_Style).append(" text").append(",");
                sql.append(Column_OrgId).append(" integer").append(",");
                sql.append(Column_Status).append(" integer").append(",");
                sql.append(Column_Function).append(" integer").append(",");
                sql.append(Column_Geometry).append(" text").append(",");
                sql.append(Column_OrgName).append(" text").append(",");
                sql.append(Column_TypeName).append(" text").append(",");
                sql.append(Column_IsDynamic).append(" integer".toString()).append(",");
                sql.append(Column_Description).append(" text").append(",");
                // buffer_distance is the only real column, and getListByCursor reads it back with
                // getDouble.
                sql.append(Column_BufferDistance).append(" real").append(",");
                sql.append(Column_TypeDescription).append(" text").append(",");
                sql.append(Column_Create_By).append(" integer").append(",");
                sql.append(Column_Update_By).append(" integer").append(",");
                sql.append(Column_Create_Time).append(" integer").append(",");
                sql.append(Column_Update_Time).append(" integer").append(",");
                sql.append(Column_Edit_Time).append(" integer").append(",");
                sql.append(Column_Edit_Type).append(" integer").append(",");
                sql.append(Column_Commit_Statu).append(" integer").append(",");
                sql.append(Column_Enable).append(" integer");

                sql.append(")");
                return sql.toString();
            }

            // Starts the recursion with the step counter equal to oldVersion and no list yet.
            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Walks a counter from oldVersion toward newVersion and collects the statements to
            // run. The only statement it can add is the create-table SQL, and only when oldVersion
            // is below 11. Example: old 10, new 12 gives one create statement, because the counter
            // jumps to 12 and the next increment makes 13 >= 12. Old 11, new 13 steps to 12,
            // recurses, steps to 13, and returns an empty list.
            private List<String> getSQLUpgrade(int oldVersion, int betweenDBVersion, int newVersion, List<String> list) {
                if (list == null) {
                    list = new ArrayList<>();
                }

                if (oldVersion < CREATE_DB_VERSON) {

                    //新建表
                    list.add(getSQLCreateTable());
                    // Jumping the counter to newVersion ends the recursion at the next check, so
                    // the create statement is added once and no further steps run for a freshly
                    // created table.
                    betweenDBVersion = newVersion;
                }

                // The pre-increment moves the counter one version per call and stops once it
                // reaches newVersion. oldVersion equal to newVersion also returns at once, with an
                // empty list when that version is 11 or more.
                if (++betweenDBVersion >= newVersion) {
                    return list;
                } else {
                    return getSQLUpgrade(oldVersion, betweenDBVersion, newVersion, list);
                }
            }
        };
    }

    /**
     * Returns every edit row, newest edit_time first; an empty table gives an empty list.
     */
    public static List<EditRecordBean<SolrotraMarker>> query() {
        List<EditRecordBean<SolrotraMarker>> list;
        // getListByCursor reads and closes the cursor before closeDatabase runs, so the rows are
        // fully copied out before the database is released.
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select").append(" * ");
        sql.append("from ").append(TABLE_NAME);
        sql.append(" order by ").append(Column_Edit_Time).append(" desc");
        Cursor cursor = db.rawQuery(sql.toString(), null);
        list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Gives one row per marker id. SQLite fills each group's non-grouped columns from one of its
     * rows without tying that choice to edit_time, and the order by then sorts the groups by the
     * chosen row's edit_time.
     */
    public static List<EditRecordBean<SolrotraMarker>> queryGroupById() {
        List<EditRecordBean<SolrotraMarker>> list;
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select").append(" * ");
        sql.append("from ").append(TABLE_NAME);
        sql.append(" group by ").append(Column_Id);
        sql.append(" order by ").append(Column_Edit_Time).append(" desc");
        Cursor cursor = db.rawQuery(sql.toString(),null);
        list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Drains the cursor into beans, building a fresh SolrotraMarker in each bean's protogenesis
     * field, and closes the cursor itself, so callers must not reuse it. Columns are read by
     * position rather than by name, which only works for select * on this table. An empty cursor
     * yields an empty list.
     */
    private static List<EditRecordBean<SolrotraMarker>> getListByCursor(Cursor cursor) {
        List<EditRecordBean<SolrotraMarker>> list = new ArrayList<>();

        while (cursor.moveToNext()) {
            EditRecordBean<SolrotraMarker> editRecordBean = new EditRecordBean<>();
            editRecordBean.protogenesis=new SolrotraMarker();

            int id = cursor.getInt(INDEX_ID);
            editRecordBean.protogenesis.setId(id);

            String name = cursor.getString(INDEX_NAME);
            editRecordBean.protogenesis.setName(name);

            int type = cursor.getInt(INDEX_TYPE);
            editRecordBean.protogenesis.setType(type);

            int or_id = cursor.getInt(INDEX_OR_ID);
            editRecordBean.protogenesis.setOr_id(or_id);

            // style and geometry come back as the JSON text written by insert and are passed to
            // the setters as strings.
            String style = cursor.getString(INDEX_STYLE);
            editRecordBean.protogenesis.setStyle(style);

            int org_id = cursor.getInt(INDEX_ORG_ID);
            editRecordBean.protogenesis.setOrg_id(org_id);

            int status = cursor.getInt(INDEX_STATUS);
            editRecordBean.protogenesis.setStatus(status);

            int function = cursor.getInt(INDEX_FUNCTION);
            editRecordBean.protogenesis.setFunction(function);

            String geometry = cursor.getString(INDEX_GEOMETRY);
            editRecordBean.protogenesis.setGeometry(geometry);

            String org_name = cursor.getString(INDEX_ORG_NAME);
            editRecordBean.protogenesis.setOrg_name(org_name);

            String type_name = cursor.getString(INDEX_TYPE_NAME);
            editRecordBean.protogenesis.setType_name(type_name);

            int is_dynamic = cursor.getInt(INDEX_IS_DYNAMIC);
            editRecordBean.protogenesis.setIs_dynamic(is_dynamic);

            String description = cursor.getString(INDEX_DESCRIPTION);
            editRecordBean.protogenesis.setDescription(description);

            double buffer_distance = cursor.getDouble(INDEX_BUFFER_DISTANCE);
            editRecordBean.protogenesis.setBuffer_distance(buffer_distance);

            String type_description = cursor.getString(INDEX_TYPE_DESCRIPTION);
            editRecordBean.protogenesis.setType_description(type_description);

            int create_by = cursor.getInt(INDEX_CREATE_BY);
            editRecordBean.protogenesis.setCreate_by(create_by);

            int update_by = cursor.getInt(INDEX_UPDATE_BY);
            editRecordBean.protogenesis.setUpdate_by(update_by);

            long create_time = cursor.getLong(INDEX_CREATE_TIME);
            editRecordBean.protogenesis.setCreate_time(create_time);

            long update_time = cursor.getLong(INDEX_UPDATE_TIME);
            editRecordBean.protogenesis.setUpdate_time(update_time);

            // The last four columns describe the edit rather than the marker, so they go into the
            // bean's own fields.
            editRecordBean.editTime = cursor.getLong(INDEX_EDIT_TIME);

            editRecordBean.editType = cursor.getInt(INDEX_EDIT_TYPE);
            editRecordBean.commitStatu = cursor.getInt(INDEX_COMMIT_STATU);
            editRecordBean.enable = cursor.getInt(INDEX_ENABLE);
            // uid is read from position 0 and is the key queryByUid uses to fetch this row again.
            editRecordBean.uid = cursor.getInt(INDEX_UID);

            list.add(editRecordBean);
        }
        cursor.close();
        return list;
    }

    /**
     * Builds the parameterised insert for the 23 data columns and leaves uid out so SQLite assigns
     * it. The column list, the placeholders and the argument arrays in insert and insertAll must
     * all follow this same order.
     */
    private static String getSQLInsert() {
        StringBuilder sql = new StringBuilder();
        sql.append("insert into ").append(TABLE_NAME).append(" (");

        sql.append(Column_Id);
        sql.append(",").append(Column_Name);
        sql.append(",").append(Column_Type);
        sql.append(",").append(Column_OrId);
        sql.append(",").append(Column_Style);
        sql.append(",").append(Column_OrgId);
        sql.append(",").append(Column_Status);
        sql.append(",").append(Column_Function);

        sql.append(",").append(Column_Geometry);
        sql.append(",").append(Column_OrgName);
        sql.append(",").append(Column_TypeName);
        sql.append(",").append(Column_IsDynamic);
        sql.append(",").append(Column_Description);
        sql.append(",").append(Column_BufferDistance);
        sql.append(",").append(Column_TypeDescription);
        sql.append(",").append(Column_Create_By);
        sql.append(",").append(Column_Update_By);
        sql.append(",").append(Column_Create_Time);
        sql.append(",").append(Column_Update_Time);

        sql.append(",").append(Column_Edit_Time);
        sql.append(",").append(Column_Edit_Type);
        sql.append(",").append(Column_Commit_Statu);
        sql.append(",").append(Column_Enable);

        sql.append(")");
        sql.append(" ");
        sql.append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sql.toString();
    }

    /**
     * Inserts one edit row. style and geometry must be non-null, because both are turned into JSON
     * text with toJSONString before binding; the other values are bound as their getters return
     * them.
     */
    public static void insert(EditRecordBean<SolrotraMarker> item) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL(getSQLInsert(), new Object[]{item.protogenesis.getId(), item.protogenesis.getName(), item.protogenesis.getType(), item.protogenesis.getOr_id(),
                item.protogenesis.getStyle().toJSONString(), item.protogenesis.getOrg_id(), item.protogenesis.getStatus(), item.protogenesis.getFunction(),
                item.protogenesis.getGeometry().toJSONString(), item.protogenesis.getOrg_name(), item.protogenesis.getType_name(), item.protogenesis.getIs_dynamic(),
                item.protogenesis.getDescription(), item.protogenesis.getBuffer_distance(), item.protogenesis.getType_description(), item.protogenesis.getCreate_by(),
                item.protogenesis.getUpdate_by(), item.protogenesis.getCreate_time(), item.protogenesis.getUpdate_time(), item.editTime,
                item.editType, item.commitStatu, item.enable});
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Inserts all records in one transaction. If any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back every row of the batch. The SQL string is built once
     * and reused for each item, and an empty list commits nothing.
     */
    public static void insertAll(List<EditRecordBean<SolrotraMarker>> res) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
        for (EditRecordBean<SolrotraMarker> item : res) {
            db.execSQL(sql, new Object[]{item.protogenesis.getId(), item.protogenesis.getName(), item.protogenesis.getType(), item.protogenesis.getOr_id(),
                    item.protogenesis.getStyle().toJSONString(), item.protogenesis.getOrg_id(), item.protogenesis.getStatus(), item.protogenesis.getFunction(),
                    item.protogenesis.getGeometry().toJSONString(), item.protogenesis.getOrg_name(), item.protogenesis.getType_name(), item.protogenesis.getIs_dynamic(),
                    item.protogenesis.getDescription(), item.protogenesis.getBuffer_distance(), item.protogenesis.getType_description(), item.protogenesis.getCreate_by(),
                    item.protogenesis.getUpdate_by(), item.protogenesis.getCreate_time(), item.protogenesis.getUpdate_time(), item.editTime,
                    item.editType, item.commitStatu, item.enable});
        }

        db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, so the transaction is ended and the database
            // released whether or not an insert threw.
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }


    /**
     * Removes every row but keeps the table.
     */
    public static void delete() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = "delete from " + TABLE_NAME;
        db.execSQL(sql);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * whereSql is appended verbatim after the table name and a space, so it must carry its own
     * keywords, e.g. "where commit_statu = 0 order by edit_time desc". An empty string returns
     * every row in no fixed order.
     */
    public static List<EditRecordBean<SolrotraMarker>> queryByWhereSql(String whereSql) {
        List<EditRecordBean<SolrotraMarker>> list;
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME).append(" ").append(whereSql);
        Cursor cursor = db.rawQuery(sql.toString(), null);
        list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Sets enable to 0 on every row, since there is no where clause.
     */
    public static void allEnableSetFalse() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("update ").append(TABLE_NAME);
        sql.append(" set ").append(Column_Enable).append(" = 0");
        db.execSQL(sql.toString());
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Removes every edit row recorded for this marker id, not just the latest one; the int is
     * concatenated straight into the SQL.
     */
    public static void deleteByMarkerId(int id) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = "delete from " + TABLE_NAME + " where " + Column_Id + " = " + id;
        db.execSQL(sql);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * uid is the primary key, so at most one row matches; returns that record, or null when none
     * exists.
     */
    public static EditRecordBean<SolrotraMarker> queryByUid(int uid) {
        List<EditRecordBean<SolrotraMarker>> list;
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME).append(" where ").append(Column_MainKey).append(" = " + uid);
        Cursor cursor = db.rawQuery(sql.toString(), null);
        list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Sets the commit status on all edit rows of the marker, because every edit of that marker
     * shares the same id.
     */
    public static void updateCommitStatuForMarkerId(int commitStatu,int id) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = "update " + TABLE_NAME + " set " + Column_Commit_Statu + " = " + commitStatu + " where " + Column_Id + " = " + id;
        db.execSQL(sql);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Returns all edits of one marker, newest edit_time first, or an empty list when the marker
     * has none.
     */
    public static List<EditRecordBean<SolrotraMarker>> queryByMarkerId(int markerId) {
        List<EditRecordBean<SolrotraMarker>> list;
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select").append(" * ");
        sql.append("from ").append(TABLE_NAME).append(" where ").append(Column_Id).append(" = " + markerId);
        sql.append(" order by ").append(Column_Edit_Time).append(" desc");
        Cursor cursor = db.rawQuery(sql.toString(), null);
        list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }
}
