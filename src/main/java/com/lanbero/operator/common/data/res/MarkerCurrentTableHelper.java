/*
 * Keeps a local SQLite table of map markers, where each row holds one SolrotraMarker's fields plus
 * an edit time and an action type, and converts rows to and from CurrentBean wrappers.
 * getITableHelper supplies the create and upgrade statements to whatever builds the database, and
 * the static methods read, insert, update and delete rows. Every database method gets the database
 * from ResDBManager and calls closeDatabase when it is done. Reads use select * and fetch columns
 * by fixed index, so the INDEX_ constants, the create statement's column order and the insert
 * column list must stay aligned. Several reads leave out rows whose action_type is 3.
 */
package com.lanbero.operator.common.data.res;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class MarkerCurrentTableHelper {
    /**
     * Every statement in this class, including the create statement, builds on this name.
     */
    private static final String TABLE_NAME = "marker_current2";
    /**
     * Declared as integer primary key, which in SQLite aliases the rowid, so the insert statement
     * leaves it out and SQLite assigns it. Nothing in this class reads it back.
     */
    private static final String Column_MainKey = "uid";


    /**
     * These columns map one to one onto SolrotraMarker getters and setters. id is the marker's own
     * id, separate from uid and not declared unique, so lookups, updates and deletes by id can
     * match several rows.
     */
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Type = "type";
    private static final String Column_OrId = "or_id";
    private static final String Column_Style = "style";
    private static final String Column_OrgId = "org_id";
    private static final String Column_Status = "status";
    private static final String Column_Function = "function";
    private static final String Column_Geometry = "geometry";
    private static final String Column_OrgName = "org_name";
    private static final String Column_TypeName = "type_name";
    private static final String Column_IsDynamic = "is_dynamic";
    private static final String Column_Description = "description";
    private static final String Column_BufferDistance = "buffer_distance";
    private static final String Column_TypeDescription = "type_description";

    private static final String Column_Create_By = "create_by";
    private static final String Column_Update_By = "update_by";
    private static final String Column_Create_Time = "create_time";
    private static final String Column_Update_Time = "update_time";


    /**
     * These two columns are filled from CurrentBean's time and actionType, not from the marker
     * itself.
     */
    private static final String Column_Edit_Time = "edit_time";
    private static final String Column_Action_Type = "action_type";



    /**
     * Positions in a select * result, which follow the column order of the create statement. Index
     * 0 (uid) is skipped by both readers. A new column must go at the same position in the create
     * statement, these constants and the insert column list.
     */
    private static final int INDEX_UID = 0;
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
    private static final int INDEX_ACTION_TYPE = 21;


    private static final int OLD_TABLE_CREATE_DB_VERSON = 10;
    private static final int CREATE_DB_VERSON = 11;

    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sb = new StringBuilder();
                sb.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Type).append(" integer,")
                        .append(Column_OrId).append(" integer,")
                        .append(Column_Style).append(" text,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_Status).append(" integer,")
                        .append(Column_Function).append(" integer,")
                        .append(Column_Geometry).append(" text,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_TypeName).append(" text,")
                        .append(Column_IsDynamic).append(" integer,")
                        .append(Column_Description).append(" text,")
                        .append(Column_BufferDistance).append(" real,")
                        .append(Column_TypeDescription).append(" text,")
                        .append(Column_Create_By).append(" integer,")
                        .append(Column_Update_By).append(" integer,")
                        .append(Column_Create_Time).append(" integer,")
                        .append(Column_Update_Time).append(" integer,")
                        .append(Column_Edit_Time).append(" integer,")
                        .append(Column_Action_Type).append(" integer")
                        .append(")");
                return sb.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                // Starts the recursion with the counter equal to oldVersion and no list, so the
                // helper creates a fresh list.
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // oldVersion never changes between calls, so the version check gives the same answer
            // on every pass. For example, old 10 and new 12 adds the create statement once, sets
            // the counter to 12, bumps it to 13 and returns one statement. Old 11 and new 13 steps
            // the counter 12, then 13, and returns an empty list.
            private List<String> getSQLUpgrade(int oldVersion, int currentOldVersion, int newVersion, List<String> list) {
                if (null == list) {
                    list = new ArrayList<>();
                }
                // Tables older than version 11 are created fresh and need no further steps
                if (oldVersion < 11) {
                    list.add(getSQLCreateTable());
                    currentOldVersion = newVersion;
                }
                // The counter rises by one each call, so the recursion always ends once it reaches
                // newVersion. When oldVersion equals newVersion it ends after the first call.
                currentOldVersion++;
                if (currentOldVersion >= newVersion) {
                    return list;
                } else {
                    return getSQLUpgrade(oldVersion, currentOldVersion, newVersion, list);
                }
            }
        };
    }

    /**
     * 获取标注
     */
    public static List<SolrotraMarker> querySolrotraMarker() {
        // The reader and closeDatabase below bracket this handle. The query runs only while the
        // database is open.
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME)
                .append(" where ").append(Column_Action_Type).append(" != ").append(3);
        Cursor c = db.rawQuery(sb.toString(), null);
        List<SolrotraMarker> list = getSolrotraMarkerListByCursor(c);
        // The helper has already read every row and closed the cursor, so releasing the database
        // here cannot cut off rows still waiting to be read.
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * 根据id获取标注
     */
    public static SolrotraMarker queryMarkerById(int id) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME)
                .append(" where ").append(Column_Action_Type).append(" != ").append(3)
                .append(" and ").append(Column_Id).append(" = " + id);
        Cursor c = db.rawQuery(sb.toString(), null);
        List<SolrotraMarker> list = getSolrotraMarkerListByCursor(c);
        ResDBManager.getInstance().closeDatabase();
        // When several rows share the id, the first row SQLite returns wins. When none match, the
        // method returns null.
        if (list.size()>0){
            return list.get(0);
        }
        return null;
    }

    private static List<SolrotraMarker> getSolrotraMarkerListByCursor(Cursor cursor) {
        List<SolrotraMarker> list = new ArrayList<>();
        // A fresh cursor sits before its first row, so this loop visits every row. An empty result
        // gives an empty list.
        while (cursor.moveToNext()) {
            SolrotraMarker marker = new SolrotraMarker();
            marker.setId(cursor.getInt(INDEX_ID));
            marker.setName(cursor.getString(INDEX_NAME));
            marker.setType(cursor.getInt(INDEX_TYPE));
            marker.setOr_id(cursor.getInt(INDEX_OR_ID));
            // Style and geometry come back as the raw text that insert and update wrote with
            // toJSONString.
            marker.setStyle(cursor.getString(INDEX_STYLE));
            marker.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            marker.setStatus(cursor.getInt(INDEX_STATUS));

            marker.setFunction(cursor.getInt(INDEX_FUNCTION));
            marker.setGeometry(cursor.getString(INDEX_GEOMETRY));
            marker.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            marker.setType_name(cursor.getString(INDEX_TYPE_NAME));

            marker.setIs_dynamic(cursor.getInt(INDEX_IS_DYNAMIC));
            marker.setDescription(cursor.getString(INDEX_DESCRIPTION));
            marker.setBuffer_distance(cursor.getDouble(INDEX_BUFFER_DISTANCE));
            // edit_time and action_type are not read here, so callers get only the marker's own
            // fields.
            marker.setType_description(cursor.getString(INDEX_TYPE_DESCRIPTION));

            marker.setCreate_by(cursor.getInt(INDEX_CREATE_BY));
            marker.setUpdate_by(cursor.getInt(INDEX_UPDATE_BY));
            // The times are read as long, matching the integer columns they were written to from
            // the marker's getters.
            marker.setCreate_time(cursor.getLong(INDEX_CREATE_TIME));
            marker.setUpdate_time(cursor.getLong(INDEX_UPDATE_TIME));
            list.add(marker);
        }
        // The cursor is closed here, so callers must not close it again or read from it.
        cursor.close();
        return list;
    }

    /**
     * 所有的
     */
    public static List<CurrentBean<SolrotraMarker>> queryAll() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        // No action_type filter, so rows with action_type 3 are included, unlike query below.
        sb.append("select * from ").append(TABLE_NAME);
        Cursor c = db.rawQuery(sb.toString(), null);
        List<CurrentBean<SolrotraMarker>> list = getListByCursor(c);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    public static List<CurrentBean<SolrotraMarker>> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME)
                .append(" where ").append(Column_Action_Type).append(" != ").append(3);
        Cursor c = db.rawQuery(sb.toString(), null);
        List<CurrentBean<SolrotraMarker>> list = getListByCursor(c);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Same field mapping as getSolrotraMarkerListByCursor, plus edit_time into time and action_type
     * into actionType. The two mappings must be changed together when a column changes.
     */
    private static List<CurrentBean<SolrotraMarker>> getListByCursor(Cursor cursor) {
        List<CurrentBean<SolrotraMarker>> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            CurrentBean<SolrotraMarker> bean = new CurrentBean<>();
            bean.protogenesis = new SolrotraMarker();
            bean.protogenesis.setId(cursor.getInt(INDEX_ID));
            bean.protogenesis.setName(cursor.getString(INDEX_NAME));
            bean.protogenesis.setType(cursor.getInt(INDEX_TYPE));
            bean.protogenesis.setOr_id(cursor.getInt(INDEX_OR_ID));
            bean.protogenesis.setStyle(cursor.getString(INDEX_STYLE));
            bean.protogenesis.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            bean.protogenesis.setStatus(cursor.getInt(INDEX_STATUS));

            bean.protogenesis.setFunction(cursor.getInt(INDEX_FUNCTION));
            bean.protogenesis.setGeometry(cursor.getString(INDEX_GEOMETRY));
            bean.protogenesis.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            bean.protogenesis.setType_name(cursor.getString(INDEX_TYPE_NAME));

            bean.protogenesis.setIs_dynamic(cursor.getInt(INDEX_IS_DYNAMIC));
            bean.protogenesis.setDescription(cursor.getString(INDEX_DESCRIPTION));
            bean.protogenesis.setBuffer_distance(cursor.getDouble(INDEX_BUFFER_DISTANCE));
            bean.protogenesis.setType_description(cursor.getString(INDEX_TYPE_DESCRIPTION));

            bean.protogenesis.setCreate_by(cursor.getInt(INDEX_CREATE_BY));
            bean.protogenesis.setUpdate_by(cursor.getInt(INDEX_UPDATE_BY));
            bean.protogenesis.setCreate_time(cursor.getLong(INDEX_CREATE_TIME));
            bean.protogenesis.setUpdate_time(cursor.getLong(INDEX_UPDATE_TIME));

            // The edit time is read into the wrapper as a long, and the action type as an int.
            bean.time = cursor.getLong(INDEX_EDIT_TIME);
            bean.actionType = cursor.getInt(INDEX_ACTION_TYPE);
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    //*****************************************************
    //*****************************增*********************
    //*****************************************************
    private static String getSQLInsert() {
        StringBuilder sb = new StringBuilder();
        // uid is left out so SQLite assigns it. Twenty-one columns are listed and there are
        // twenty-one placeholders, bound in the same order as the arrays in insert and insertAll.
        sb.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Type).append(",")
                .append(Column_OrId).append(",")
                .append(Column_Style).append(",")
                .append(Column_OrgId).append(",")
                .append(Column_Status).append(",")

                .append(Column_Function).append(",")
                .append(Column_Geometry).append(",")
                .append(Column_OrgName).append(",")
                .append(Column_TypeName).append(",")
                .append(Column_IsDynamic).append(",")
                .append(Column_Description).append(",")
                .append(Column_BufferDistance).append(",")
                .append(Column_TypeDescription).append(",")

                .append(Column_Create_By).append(",")
                .append(Column_Update_By).append(",")
                .append(Column_Create_Time).append(",")
                .append(Column_Update_Time).append(",")

                .append(Column_Edit_Time).append(",")
                .append(Column_Action_Type)
                .append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    public static void insert(CurrentBean<SolrotraMarker> bean) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        // getStyle and getGeometry must return non-null objects, because toJSONString is called on
        // each before anything is written.
        db.execSQL(getSQLInsert(),
                new Object[]{bean.protogenesis.getId(),
                        bean.protogenesis.getName(),
                        bean.protogenesis.getType(),
                        bean.protogenesis.getOr_id(),
                        bean.protogenesis.getStyle().toJSONString(),
                        bean.protogenesis.getOrg_id(),
                        bean.protogenesis.getStatus(),

                        bean.protogenesis.getFunction(),
                        bean.protogenesis.getGeometry().toJSONString(),
                        bean.protogenesis.getOrg_name(),
                        bean.protogenesis.getType_name(),
                        bean.protogenesis.getIs_dynamic(),
                        bean.protogenesis.getDescription(),
                        bean.protogenesis.getBuffer_distance(),
                        bean.protogenesis.getType_description(),

                        bean.protogenesis.getCreate_by(),
                        bean.protogenesis.getUpdate_by(),
                        bean.protogenesis.getCreate_time(),
                        bean.protogenesis.getUpdate_time(),

                        bean.time,
                        bean.actionType});
        // A failing execSQL throws before this line runs, so closeDatabase is skipped in that
        // case.
        ResDBManager.getInstance().closeDatabase();
    }

    public static void insertAll(List<CurrentBean<SolrotraMarker>> list) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        // The statement text is built once and reused for every bean in the list.
        String sql = getSQLInsert();
        // All inserts share one transaction, so either the whole list is written or, if any bean
        // throws, none of it is.
        db.beginTransaction();
        try {
        for (CurrentBean<SolrotraMarker> bean : list) {
            db.execSQL(sql,
                    new Object[]{bean.protogenesis.getId(),
                            bean.protogenesis.getName(),
                            bean.protogenesis.getType(),
                            bean.protogenesis.getOr_id(),
                            bean.protogenesis.getStyle().toJSONString(),
                            bean.protogenesis.getOrg_id(),
                            bean.protogenesis.getStatus(),

                            bean.protogenesis.getFunction(),
                            bean.protogenesis.getGeometry().toJSONString(),
                            bean.protogenesis.getOrg_name(),
                            bean.protogenesis.getType_name(),
                            bean.protogenesis.getIs_dynamic(),
                            bean.protogenesis.getDescription(),
                            bean.protogenesis.getBuffer_distance(),
                            bean.protogenesis.getType_description(),

                            bean.protogenesis.getCreate_by(),
                            bean.protogenesis.getUpdate_by(),
                            bean.protogenesis.getCreate_time(),
                            bean.protogenesis.getUpdate_time(),

                            bean.time,
                            bean.actionType});
        }
        // This is reached only when every insert succeeded. Without it, endTransaction rolls back
        // all the rows.
        db.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction and releases the database on both success and
            // failure. An empty list commits nothing.
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    //*****************************************************
    //*****************************删*********************
    //*****************************************************
    public static void delete() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        // Removes every row whatever its action_type. The table itself stays.
        db.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }

    public static void deleteByMarkerId(int markerId) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        // Deletes every row carrying this marker id, including rows with action_type 3.
        db.execSQL("delete from " + TABLE_NAME + " where " + Column_Id + " = " + markerId);
        ResDBManager.getInstance().closeDatabase();
    }

    //*****************************************************
    //*****************************改*********************
    //*****************************************************
    public static void update(CurrentBean<SolrotraMarker> bean) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        // Every column except uid and id is overwritten, so the bean must carry the full marker,
        // including non-null style and geometry.
        ContentValues values = new ContentValues();
        values.put(Column_Name, bean.protogenesis.getName());
        values.put(Column_Type, bean.protogenesis.getType());
        values.put(Column_OrId, bean.protogenesis.getOr_id());
        values.put(Column_Style, bean.protogenesis.getStyle().toJSONString());
        values.put(Column_OrgId, bean.protogenesis.getOrg_id());
        values.put(Column_Status, bean.protogenesis.getStatus());

        values.put(Column_Function, bean.protogenesis.getFunction());
        values.put(Column_Geometry, bean.protogenesis.getGeometry().toJSONString());
        values.put(Column_OrgName, bean.protogenesis.getOrg_name());
        values.put(Column_TypeName, bean.protogenesis.getType_name());
        values.put(Column_IsDynamic, bean.protogenesis.getIs_dynamic());
        values.put(Column_Description, bean.protogenesis.getDescription());
        values.put(Column_BufferDistance, bean.protogenesis.getBuffer_distance());
        values.put(Column_TypeDescription, bean.protogenesis.getType_description());

        values.put(Column_Create_By, bean.protogenesis.getCreate_by());
        values.put(Column_Update_By, bean.protogenesis.getUpdate_by());
        values.put(Column_Create_Time, bean.protogenesis.getCreate_time());
        values.put(Column_Update_Time, bean.protogenesis.getUpdate_time());

        values.put(Column_Edit_Time, bean.time);
        values.put(Column_Action_Type, bean.actionType);

        // Matches on the id column and binds it as a string argument. Every row with that id is
        // updated, and if none match nothing changes and the returned count is ignored.
        db.update(TABLE_NAME, values, Column_Id + " = ?", new String[]{"" + bean.protogenesis.getId()});
        ResDBManager.getInstance().closeDatabase();
    }


    //*****************************************************
    //********************其他*****************************
    //*****************************************************
    public static List<CurrentBean<SolrotraMarker>> queryByWhereSql(String sql) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        // The caller's text is appended after a single space, so it must be a complete trailing
        // clause. For example, "where action_type = 1" yields "select * from marker_current2 where
        // action_type = 1". Rows then map through getListByCursor exactly like query.
        sb.append("select * from ").append(TABLE_NAME)
                .append(" ")
                .append(sql);
        Cursor c = db.rawQuery(sb.toString(), null);
        List<CurrentBean<SolrotraMarker>> list = getListByCursor(c);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

}
