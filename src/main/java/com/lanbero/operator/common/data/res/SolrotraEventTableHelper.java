/*
 * Stores and reads events in a SQLite table held by ResDBManager, with twenty columns covering
 * organisation, app and user fields, geometry, style, file paths and audit fields. getITableHelper
 * gives the schema code a create statement and an upgrade list, and the static methods query,
 * insert, replace and delete rows. Each insert goes through getSQLInsert with the same
 * nineteen-value argument order. Each read goes through getListByCursor, which maps columns by
 * position. insertAll and updateOrInsert run inside a transaction, so a failing row leaves the
 * table as it was before the call.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps SolrotraEvent rows in table solrotra_event2. Every public method opens the ResDBManager
 * database and calls closeDatabase when it is done.
 */
public class SolrotraEventTableHelper {

    private static final String TABLE_NAME = "solrotra_event2";

    private static final String Column_MainKey = "uid";
    private static final String Column_OrgId = "org_id";
    private static final String Column_OrgName = "org_name";
    private static final String Column_AppId = "app_id";
    private static final String Column_AppName = "app_name";
    private static final String Column_UserId = "user_id";
    private static final String Column_Realname = "realname";
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Type = "type";
    private static final String Column_Description = "description";
    private static final String Column_Geometry = "geometry";
    private static final String Column_Datetime = "datetime";
    private static final String Column_TypeName = "type_name";
    private static final String Column_Style = "style";
    private static final String Column_FilePath = "file_path";

    private static final String Column_Create_By = "create_by";
    private static final String Column_Update_By = "update_by";
    private static final String Column_Create_Time = "create_time";
    private static final String Column_Update_Time = "update_time";

    /**
     * Version at which this table is created. An upgrade from any older version emits only the
     * create statement, which builds the table with all twenty columns at once.
     */
    private static final int CREATE_DB_VERSON = 11;
    private static final int OLD_TABLE_CREATE_DB_VERSON = 6;

    /**
     * Positions in a select * row, matching the column order of the create statement. A new column
     * must be appended there and given the next index here.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ORG_ID = 1;
    private static final int INDEX_ORG_NAME = 2;
    private static final int INDEX_APP_ID = 3;
    private static final int INDEX_APP_NAME = 4;
    private static final int INDEX_USER_ID = 5;
    private static final int INDEX_REALNAME = 6;
    private static final int INDEX_ID = 7;
    private static final int INDEX_NAME = 8;
    private static final int INDEX_TYPE = 9;
    private static final int INDEX_DESCRIPTION = 10;
    private static final int INDEX_GEOMETRY = 11;
    private static final int INDEX_DATETIME = 12;
    private static final int INDEX_TYPE_NAME = 13;
    private static final int INDEX_STYLE = 14;
    private static final int INDEX_FILE_PATH = 15;
    private static final int INDEX_CREATE_BY = 16;
    private static final int INDEX_UPDATE_BY = 17;
    private static final int INDEX_CREATE_TIME = 18;
    private static final int INDEX_UPDATE_TIME = 19;

    public static ITableHelper getITableHelper(){
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder builder = new StringBuilder();
                // uid is integer primary key and is left out of getSQLInsert, so SQLite fills it
                // from the rowid. id is an ordinary column with no unique constraint, so several
                // rows may share it.
                builder.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_AppId).append(" text,")
                        .append(Column_AppName).append(" text,")
                        .append(Column_UserId).append(" integer,")
                        .append(Column_Realname).append(" text,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Type).append(" integer,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Geometry).append(" text,")
                        .append(Column_Datetime).append(" integer,")
                        .append(Column_TypeName).append(" text,")
                        .append(Column_Style).append(" text,")
                        .append(Column_FilePath).append(" text,")

                        .append(Column_Create_By).append(" integer,")
                        .append(Column_Update_By).append(" integer,")
                        .append(Column_Create_Time).append(" integer,")
                        .append(Column_Update_Time).append(" integer")
                        .append(")");

                return builder.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Steps currentVersion toward newVersion, adding statements to list. Example:
            // oldVersion 10 and newVersion 12 emit the create statement and set currentVersion to
            // 12, so the increment to 13 ends the walk. oldVersion 11 and newVersion 12 step from
            // 11 to 12 and return an empty list.
            private List<String> getSQLUpgrade(int fromVersion, int currentVersion, int newVersion, List<String> list){
                if(list == null)
                    list = new ArrayList<>();

                if(fromVersion < CREATE_DB_VERSON){
                    list.add(getSQLCreateTable());
                    currentVersion = newVersion;
                }else if(currentVersion == 9){
                    list.add("alter table " + TABLE_NAME + " add column " + Column_Create_By + " integer");
                    list.add("alter table " + TABLE_NAME + " add column " + Column_Update_By + " integer");
                    list.add("alter table " + TABLE_NAME + " add column " + Column_Create_Time + " text");
                    list.add("alter table " + TABLE_NAME + " add column " + Column_Update_Time + " text");
                }

                currentVersion++;
                if(currentVersion >= newVersion)
                    return list;

                return getSQLUpgrade(fromVersion, currentVersion, newVersion, list);
            }
        };
    }

    public static List<SolrotraEvent> query(){
        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME);
        // Reads every row of the table. The cursor is closed inside getListByCursor before
        // closeDatabase runs.
        List<SolrotraEvent> list = getListByCursor(ResDBManager.getInstance().getWritableDatabase().rawQuery(builder.toString(), null));
        ResDBManager.getInstance().closeDatabase();

        return list;
    }

    /**
     * Builds one SolrotraEvent per row and closes the cursor. Returns an empty list when there are
     * no rows.
     */
    private static List<SolrotraEvent> getListByCursor(Cursor cursor){
        List<SolrotraEvent> list = new ArrayList<>();
        while (cursor.moveToNext()){
            SolrotraEvent event = new SolrotraEvent();

            // Columns are read by position, starting after uid, which is not copied. geometry,
            // style and file_path come back as the stored text and are passed straight to their
            // setters.
            event.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            event.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            event.setApp_id(cursor.getString(INDEX_APP_ID));
            event.setApp_name(cursor.getString(INDEX_APP_NAME));
            event.setUser_id(cursor.getInt(INDEX_USER_ID));
            event.setRealname(cursor.getString(INDEX_REALNAME));
            event.setId(cursor.getInt(INDEX_ID));
            event.setName(cursor.getString(INDEX_NAME));
            event.setType(cursor.getInt(INDEX_TYPE));
            event.setDescription(cursor.getString(INDEX_DESCRIPTION));
            event.setGeometry(cursor.getString(INDEX_GEOMETRY));
            // datetime and the create and update times are read as long to match their integer
            // columns.
            event.setDatetime(cursor.getLong(INDEX_DATETIME));
            event.setType_name(cursor.getString(INDEX_TYPE_NAME));
            event.setStyle(cursor.getString(INDEX_STYLE));
            event.setFile_path(cursor.getString(INDEX_FILE_PATH));

            event.setCreate_by(cursor.getInt(INDEX_CREATE_BY));
            event.setUpdate_by(cursor.getInt(INDEX_UPDATE_BY));
            event.setCreate_time(cursor.getLong(INDEX_CREATE_TIME));
            event.setUpdate_time(cursor.getLong(INDEX_UPDATE_TIME));

            list.add(event);
        }
        cursor.close();
        return list;
    }

    /**
     * The column list and placeholders must stay in the same order as the argument arrays in
     * insert, insertAll and updateOrInsert. All three pass nineteen values, with uid left out.
     */
    private static String getSQLInsert(){
        StringBuilder builder = new StringBuilder();
        builder.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_OrgId).append(",")
                .append(Column_OrgName).append(",")
                .append(Column_AppId).append(",")
                .append(Column_AppName).append(",")
                .append(Column_UserId).append(",")
                .append(Column_Realname).append(",")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Type).append(",")
                .append(Column_Description).append(",")
                .append(Column_Geometry).append(",")
                .append(Column_Datetime).append(",")
                .append(Column_TypeName).append(",")
                .append(Column_Style).append(",")
                .append(Column_FilePath).append(",")

                .append(Column_Create_By).append(",")
                .append(Column_Update_By).append(",")
                .append(Column_Create_Time).append(",")
                .append(Column_Update_Time).append(")")
                .append(" ")

                .append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return builder.toString();
    }

    public static void insert(SolrotraEvent event){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        // geometry and style are stored as their JSON text, so getGeometry and getStyle must not
        // return null. file_path is stored through getFile_path_JsonString.
        database.execSQL(sql, new Object[]{event.getOrg_id(), event.getOrg_name(),
                event.getApp_id(), event.getApp_name(), event.getUser_id(),
                event.getRealname(), event.getId(), event.getName(), event.getType(),
                event.getDescription(), event.getGeometry().toJSONString(), event.getDatetime(),
                event.getType_name(), event.getStyle().toJSONString(),
                event.getFile_path_JsonString(),
                event.getCreate_by(), event.getUpdate_by(),
                event.getCreate_time(), event.getUpdate_time()});
        ResDBManager.getInstance().closeDatabase();
    }

    public static void insertAll(List<SolrotraEvent> events){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();

        String sql = getSQLInsert();

        // All events are inserted in one transaction. An exception from any row skips
        // setTransactionSuccessful, and endTransaction then rolls back the rows this call has
        // already inserted.
        database.beginTransaction();
        try {
        for (SolrotraEvent event : events){
            database.execSQL(sql, new Object[]{event.getOrg_id(), event.getOrg_name(),
                    event.getApp_id(), event.getApp_name(), event.getUser_id(),
                    event.getRealname(), event.getId(), event.getName(), event.getType(),
                    event.getDescription(), event.getGeometry().toJSONString(), event.getDatetime(),
                    event.getType_name(), event.getStyle().toJSONString(),
                    event.getFile_path_JsonString(),
                    event.getCreate_by(), event.getUpdate_by(),
                    event.getCreate_time(), event.getUpdate_time()});
        }
        database.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, and before closeDatabase is called.
            database.endTransaction();

            ResDBManager.getInstance().closeDatabase();
        }
    }

    public static void delete(){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        // Clears all rows; the table and its schema stay.
        database.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Returns every row whose id is in ids, in the order the cursor yields them. Because id may
     * repeat, one id can return several events.
     */
    public static List<SolrotraEvent> queryByIds(List<Integer> ids){
        StringBuilder builder = new StringBuilder();
        // Example: ids 3 and 7 give "select * from solrotra_event2 where id in (3,7 )".
        builder.append("select * from ").append(TABLE_NAME).append(" where ").append(Column_Id).append(" in (");

        // Separator written before each id. It is empty for the first id and a comma after that,
        // so no trailing comma is left.
        String sql = "";
        // The ids are ints appended as digits, so the statement needs no bound arguments. A null
        // element in the list throws when it is unboxed.
        for (int id : ids){
            builder.append(sql).append(id);
            sql = ",";
        }
        builder.append(" )");

        List<SolrotraEvent> list = getListByCursor(ResDBManager.getInstance().getWritableDatabase().rawQuery(builder.toString(), null));

        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    public static SolrotraEvent queryById(int id){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();

        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME).append(" where ")
                .append(Column_Id).append(" = " + id);

        List<SolrotraEvent> list = getListByCursor(database.rawQuery(builder.toString(), null));

        ResDBManager.getInstance().closeDatabase();

        // If several rows share this id, only the first one the cursor yields is returned. null
        // means no row matched.
        if(list.size() > 0)
            return list.get(0);

        return null;
    }

    public static void deleteByEventId(int event_id){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        // Removes every row with this id, not just one. The id is bound as a string argument, and
        // the deleted-row count is discarded.
        database.delete(TABLE_NAME, Column_Id + " = ?", new String[] {"" + event_id});
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * 删了再插
     * */
    public static void updateOrInsert(SolrotraEvent event){
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();

        // The delete and the insert share one transaction. If the insert throws, the deleted rows
        // come back and the table keeps its old copy of the event.
        database.beginTransaction();
        try {

        // Removes all rows that carry this id, so after the commit the newly inserted row is the
        // only one holding it, even if duplicates existed before.
        database.delete(TABLE_NAME, Column_Id + " = ?", new String[] {"" + event.getId()});
        String sql = getSQLInsert();
        database.execSQL(sql, new Object[]{event.getOrg_id(), event.getOrg_name(),
                event.getApp_id(), event.getApp_name(), event.getUser_id(),
                event.getRealname(), event.getId(), event.getName(), event.getType(),
                event.getDescription(), event.getGeometry().toJSONString(), event.getDatetime(),
                event.getType_name(), event.getStyle().toJSONString(),
                event.getFile_path_JsonString(),
                event.getCreate_by(), event.getUpdate_by(),
                event.getCreate_time(), event.getUpdate_time()});

        database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

            ResDBManager.getInstance().closeDatabase();
        }
    }

}
