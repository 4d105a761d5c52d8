/*
 * Caches SolrotraDevice records in the SQLite table solrotra_device2 through ResDBManager.
 * getITableHelper hands the create and upgrade SQL to the code that opens the database. query,
 * insert, insertAll and delete each get a writable database from ResDBManager and then call
 * closeDatabase on it. The write methods bind fields in the column order of getSQLInsert, and
 * query rebuilds objects by fixed INDEX_* positions. Those positions and that column order both
 * come from the create statement.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class SolrotraDeviceTableHelper {
    private static final String TABLE_NAME = "solrotra_device2";
    private static final String Column_MainKey = "uid";
    private static final String Column_OrgId = "org_id";
    private static final String Column_OrgName = "org_name";
    private static final String Column_TypeName = "type_name";
    private static final String Column_Style = "style";
    private static final String Column_Id = "id";
    private static final String Column_Macid = "macid";
    private static final String Column_UserId = "user_id";
    private static final String Column_Type = "type";
    private static final String Column_Name = "name";
    private static final String Column_Status = "status";
    private static final String Column_Description = "description";
    private static final String Column_CreateBy = "create_by";
    private static final String Column_CreateTime = "create_time";
    private static final String Column_UpdateBy = "update_by";
    private static final String Column_UpdateTime = "update_time";

    /**
     * Positions in a select * row, from uid at 0 to update_time at 15, matching the create
     * statement's column order.
     */
    private final static int INDEX_UID = 0;
    private static final int INDEX_ORG_ID = 1;
    private static final int INDEX_ORG_NAME = 2;
    private static final int INDEX_TYPE_NAME = 3;
    private static final int INDEX_STYLE = 4;
    private static final int INDEX_ID = 5;
    private static final int INDEX_MACID = 6;
    private static final int INDEX_USER_ID = 7;
    private static final int INDEX_TYPE = 8;
    private static final int INDEX_NAME = 9;
    private static final int INDEX_STATUS = 10;
    private static final int INDEX_DESCRIPTION = 11;
    private static final int INDEX_CREATE_BY = 12;
    private static final int INDEX_CREATE_TIME = 13;
    private static final int INDEX_UPDATE_BY = 14;
    private static final int INDEX_UPDATE_TIME = 15;

    //表新建数据库版本
    private static final int CREATE_DB_VERSON = 11;
    private static final int OLD_TABLE_CREATE_DB_VERSON = 6;

    /**
     * Supplies the create and upgrade SQL for solrotra_device2. The statements are returned to the
     * caller to run.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            // uid is an INTEGER PRIMARY KEY and is assigned by SQLite when inserts omit it. Unlike
            // the app table, id here is an integer column and style holds JSON text.
            @Override
            public String getSQLCreateTable() {
                StringBuilder sb = new StringBuilder();
                sb.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_TypeName).append(" text,")
                        .append(Column_Style).append(" text,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Macid).append(" text,")
                        .append(Column_UserId).append(" integer,")
                        .append(Column_Type).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Status).append(" integer,")
                        .append(Column_Description).append(" text,")
                        .append(Column_CreateBy).append(" integer,")
                        .append(Column_CreateTime).append(" integer,")
                        .append(Column_UpdateBy).append(" integer,")
                        .append(Column_UpdateTime).append(" integer")
                        .append(")");
                return sb.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldV, int newV) {
                return getSQLUpgrade(oldV, oldV, newV, null);
            }

            // An old version below CREATE_DB_VERSON (11) yields the create statement and jumps
            // tempV to newV; from 11 upward tempV climbs one step per call and the list stays
            // empty. Example: oldV 6, newV 11 gives [create]; oldV 11, newV 13 steps 12, 13 and
            // returns an empty list.
            private List<String> getSQLUpgrade(final int oldV, int tempV, final int newV, List<String> list) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                //oldV低于建表版本时重新创建，否则不处理
                if (oldV < CREATE_DB_VERSON) {
                    list.add(getSQLCreateTable());
                    tempV = newV;
                }
                tempV++;
                if (tempV >= newV) {
                    return list;
                }
                return getSQLUpgrade(oldV, tempV, newV, list);
            }
        };
    }

    /**
     * Rows are read with no ORDER BY, so list order is not specified. getListByCursor closes the
     * cursor before the database is closed here.
     */
    public static List<SolrotraDevice> query() {
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME);
        Cursor cursor = database.rawQuery(sb.toString(), null);
        List<SolrotraDevice> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Creates one SolrotraDevice per row, walking the cursor with moveToNext from its current
     * position and closing it at the end. Reads begin at INDEX_ORG_ID, so uid is not copied into
     * the object.
     */
    private static List<SolrotraDevice> getListByCursor(Cursor cursor) {
        List<SolrotraDevice> list = new ArrayList<>();
        SolrotraDevice solrotraDevice;
        int org_id;
        String org_name;
        String type_name;
        String style;
        int id;
        String macid;
        int user_id;
        int type;
        String name;
        int status;
        String description;
        int create_by;
        long create_time;
        int update_by;
        long update_time;
        while (cursor.moveToNext()) {
            solrotraDevice = new SolrotraDevice();
            org_id = cursor.getInt(INDEX_ORG_ID);
            org_name = cursor.getString(INDEX_ORG_NAME);
            type_name = cursor.getString(INDEX_TYPE_NAME);
            // style holds the JSON text that insert wrote with toJSONString and is handed to
            // setStyle as a String.
            style = cursor.getString(INDEX_STYLE);
            id = cursor.getInt(INDEX_ID);
            macid = cursor.getString(INDEX_MACID);
            user_id = cursor.getInt(INDEX_USER_ID);
            type = cursor.getInt(INDEX_TYPE);
            name = cursor.getString(INDEX_NAME);
            status = cursor.getInt(INDEX_STATUS);
            description = cursor.getString(INDEX_DESCRIPTION);
            create_by = cursor.getInt(INDEX_CREATE_BY);
            create_time = cursor.getLong(INDEX_CREATE_TIME);
            update_by = cursor.getInt(INDEX_UPDATE_BY);
            update_time = cursor.getLong(INDEX_UPDATE_TIME);

            solrotraDevice.setOrg_id(org_id);
            solrotraDevice.setOrg_name(org_name);
            solrotraDevice.setType_name(type_name);
            solrotraDevice.setStyle(style);
            solrotraDevice.setId(id);
            solrotraDevice.setMacid(macid);
            solrotraDevice.setUser_id(user_id);
            solrotraDevice.setType(type);
            solrotraDevice.setName(name);
            solrotraDevice.setStatus(status);
            solrotraDevice.setDescription(description);
            solrotraDevice.setCreate_by(create_by);
            solrotraDevice.setCreate_time(create_time);
            solrotraDevice.setUpdate_by(update_by);
            solrotraDevice.setUpdate_time(update_time);
            list.add(solrotraDevice);
        }
        // After this close the caller must not reuse the cursor.
        cursor.close();
        return list;
    }

    /**
     * Lists 15 columns with 15 placeholders and omits uid so SQLite assigns it; the argument
     * arrays in insert and insertAll must keep this exact order.
     */
    private static String getSQLInsert() {
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ").append(TABLE_NAME)
                .append(" (")
                .append(Column_OrgId).append(",")
                .append(Column_OrgName).append(",")
                .append(Column_TypeName).append(",")
                .append(Column_Style).append(",")
                .append(Column_Id).append(",")
                .append(Column_Macid).append(",")
                .append(Column_UserId).append(",")
                .append(Column_Type).append(",")
                .append(Column_Name).append(",")
                .append(Column_Status).append(",")
                .append(Column_Description).append(",")
                .append(Column_CreateBy).append(",")
                .append(Column_CreateTime).append(",")
                .append(Column_UpdateBy).append(",")
                .append(Column_UpdateTime).append(
                ")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    /**
     * getStyle() must be non-null, since toJSONString is called on it to store the style as text.
     * Inserting the same device twice stores two rows with different uids.
     */
    public static void insert(SolrotraDevice solrotraDevice) {
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        database.execSQL(sql, new Object[]{
                solrotraDevice.getOrg_id(),
                solrotraDevice.getOrg_name(),
                solrotraDevice.getType_name(),
                solrotraDevice.getStyle().toJSONString(),
                solrotraDevice.getId(),
                solrotraDevice.getMacid(),
                solrotraDevice.getUser_id(),
                solrotraDevice.getType(),
                solrotraDevice.getName(),
                solrotraDevice.getStatus(),
                solrotraDevice.getDescription(),
                solrotraDevice.getCreate_by(),
                solrotraDevice.getCreate_time(),
                solrotraDevice.getUpdate_by(),
                solrotraDevice.getUpdate_time(),});
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Every row is written inside one transaction, and the commit is marked only after the loop
     * finishes, so an exception partway rolls back the rows already inserted. An empty list
     * commits nothing.
     */
    public static void insertAll(List<SolrotraDevice> list) {
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        database.beginTransaction();
        try {
        for (SolrotraDevice solrotraDevice : list) {
            database.execSQL(sql, new Object[]{
                    solrotraDevice.getOrg_id(),
                    solrotraDevice.getOrg_name(),
                    solrotraDevice.getType_name(),
                    solrotraDevice.getStyle().toJSONString(),
                    solrotraDevice.getId(),
                    solrotraDevice.getMacid(),
                    solrotraDevice.getUser_id(),
                    solrotraDevice.getType(),
                    solrotraDevice.getName(),
                    solrotraDevice.getStatus(),
                    solrotraDevice.getDescription(),
                    solrotraDevice.getCreate_by(),
                    solrotraDevice.getCreate_time(),
                    solrotraDevice.getUpdate_by(),
                    solrotraDevice.getUpdate_time()
            });
        }
        // The commit happens in endTransaction in finally, and closeDatabase runs after the
        // transaction has ended.
        database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Clears all rows while keeping the table. With no AUTOINCREMENT on uid, SQLite may reuse low
     * uid values afterwards.
     */
    public static void delete() {
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        database.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }
}
