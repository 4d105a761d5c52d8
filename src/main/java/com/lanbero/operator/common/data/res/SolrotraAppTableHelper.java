/*
 * Caches SolrotraApp records in the SQLite table solrotra_app2 through ResDBManager.
 * getITableHelper gives the create and upgrade SQL to the code that opens the database, and the
 * create statement's column order fixes the INDEX_* positions used when reading rows back. query,
 * insert, insertAll and delete each get a writable database from ResDBManager and then call
 * closeDatabase on it. insert and insertAll bind object fields in the column order of
 * getSQLInsert, and query rebuilds objects through getListByCursor. delete empties the table, and
 * a later insertAll can then refill it inside one transaction.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class SolrotraAppTableHelper {
    private static final String TABLE_NAME = "solrotra_app2";
    private static final String Column_MainKey = "uid";
    private static final String Column_OrgName = "org_name";
    private static final String Column_OrgId = "org_id";
    private static final String Column_Id = "id";
    private static final String Column_Username = "username";
    private static final String Column_Realname = "realname";
    private static final String Column_Abbreviation = "abbreviation";
    private static final String Column_Name = "name";
    private static final String Column_Description = "description";
    private static final String Column_Uri = "uri";
    private static final String Column_Status = "status";
    private static final String Column_RoleName = "role_name";
    private static final String Column_Options = "options";
    private static final String Column_Icon = "icon";
    private static final String Column_ModelId = "model_id";
    private static final String Column_IsShowApp = "is_show_app";
    private static final String Column_Logo = "logo";
    private static final String Column_CreateBy = "create_by";
    private static final String Column_CreateTime = "create_time";
    private static final String Column_UpdateBy = "update_by";
    private static final String Column_UpdateTime = "update_time";

    /**
     * Positions in a select * row, matching the order of the create statement from uid at 0 to
     * update_time at 20; adding or moving a column there means renumbering these.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ORG_NAME = 1;
    private static final int INDEX_ORG_ID = 2;
    private static final int INDEX_ID = 3;
    private static final int INDEX_USERNAME = 4;
    private static final int INDEX_REALNAME = 5;
    private static final int INDEX_ABBREVIATION = 6;
    private static final int INDEX_NAME = 7;
    private static final int INDEX_DESCRIPTION = 8;
    private static final int INDEX_URI = 9;
    private static final int INDEX_STATUS = 10;
    private static final int INDEX_ROLE_NAME = 11;
    private static final int INDEX_OPTIONS = 12;
    private static final int INDEX_ICON = 13;
    private static final int INDEX_MODEL_ID = 14;
    private static final int INDEX_IS_SHOW_APP = 15;
    private static final int INDEX_LOGO = 16;
    private static final int INDEX_CREATE_BY = 17;
    private static final int INDEX_CREATE_TIME = 18;
    private static final int INDEX_UPDATE_BY = 19;
    private static final int INDEX_UPDATE_TIME = 20;

    //表新建数据库版本
    private static final int CREATE_DB_VERSON = 11;
    private static final int OLD_TABLE_CREATE_DB_VERSON = 6;

    /**
     * Supplies the create and upgrade SQL for solrotra_app2. The caller runs the returned
     * statements.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {

            // uid is an INTEGER PRIMARY KEY, so SQLite assigns it from the row id when an insert
            // leaves it out. id is stored as text here and org_id as integer.
            @Override
            public String getSQLCreateTable() {
                StringBuilder sb = new StringBuilder();
                sb.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_Id).append(" text,")
                        .append(Column_Username).append(" text,")
                        .append(Column_Realname).append(" text,")
                        .append(Column_Abbreviation).append(" text,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Uri).append(" text,")
                        .append(Column_Status).append(" integer,")
                        .append(Column_RoleName).append(" text,")
                        .append(Column_Options).append(" text,")
                        .append(Column_Icon).append(" text,")
                        .append(Column_ModelId).append(" integer,")
                        .append(Column_IsShowApp).append(" integer,")
                        .append(Column_Logo).append(" text,")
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

            // Any old version below CREATE_DB_VERSON (11) adds the create statement and jumps
            // tempV to newV, ending the walk; otherwise tempV only climbs to newV and nothing is
            // added. Example: oldV 9, newV 12 gives [create]; oldV 11, newV 14 steps 12, 13, 14
            // and returns an empty list.
            private List<String> getSQLUpgrade(final int oldV, int tempV, final int newV, List<String> list) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                //oldV低于建表版本时重新创建，否则不处理
                if (oldV < CREATE_DB_VERSON) {
                    list.add(getSQLCreateTable());
                    tempV = newV;
                }
                // The increment comes before the end check, so when oldV + 1 already reaches newV
                // the first call returns without recursing.
                tempV++;
                if (tempV >= newV) {
                    return list;
                }
                return getSQLUpgrade(oldV, tempV, newV, list);
            }
        };
    }

    /**
     * Reads every row of the table with no ORDER BY, so the list order is not specified; an empty
     * table gives an empty list. getListByCursor closes the cursor before the database is closed
     * here.
     */
    public static List<SolrotraApp> query() {
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME);
        Cursor cursor1 = database.rawQuery(sb.toString(), null);
        List<SolrotraApp> list = getListByCursor(cursor1);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Builds one new SolrotraApp per row by reading columns through the INDEX_* positions, so it
     * depends on the cursor coming from select * on this table. It walks the cursor from its
     * current position with moveToNext and closes it when done.
     */
    private static List<SolrotraApp> getListByCursor(Cursor cursor) {
        List<SolrotraApp> list = new ArrayList<>();
        SolrotraApp solrotraApp;
        String org_name;
        int org_id;
        String id;
        String username;
        String realname;
        String abbreviation;
        String name;
        String description;
        String uri;
        int status;
        String role_name;
        String options;
        String icon;
        int model_id;
        int is_show_app;
        String logo;
        int create_by;
        long create_time;
        int update_by;
        long update_time;
        while (cursor.moveToNext()) {
            solrotraApp = new SolrotraApp();
            // Reading starts at INDEX_ORG_NAME; the uid column at index 0 is not copied into the
            // object.
            org_name = cursor.getString(INDEX_ORG_NAME);
            org_id = cursor.getInt(INDEX_ORG_ID);
            id = cursor.getString(INDEX_ID);
            username = cursor.getString(INDEX_USERNAME);
            realname = cursor.getString(INDEX_REALNAME);
            abbreviation = cursor.getString(INDEX_ABBREVIATION);
            name = cursor.getString(INDEX_NAME);
            description = cursor.getString(INDEX_DESCRIPTION);
            uri = cursor.getString(INDEX_URI);
            status = cursor.getInt(INDEX_STATUS);
            role_name = cursor.getString(INDEX_ROLE_NAME);
            // options comes back as the JSON text that insert wrote with toJSONString and is
            // passed to setOptions as a String.
            options = cursor.getString(INDEX_OPTIONS);
            icon = cursor.getString(INDEX_ICON);
            model_id = cursor.getInt(INDEX_MODEL_ID);
            is_show_app = cursor.getInt(INDEX_IS_SHOW_APP);
            logo = cursor.getString(INDEX_LOGO);
            create_by = cursor.getInt(INDEX_CREATE_BY);
            create_time = cursor.getLong(INDEX_CREATE_TIME);
            update_by = cursor.getInt(INDEX_UPDATE_BY);
            update_time = cursor.getLong(INDEX_UPDATE_TIME);

            solrotraApp.setOrg_name(org_name);
            solrotraApp.setOrg_id(org_id);
            solrotraApp.setId(id);
            solrotraApp.setUsername(username);
            solrotraApp.setRealname(realname);
            solrotraApp.setAbbreviation(abbreviation);
            solrotraApp.setName(name);
            solrotraApp.setDescription(description);
            solrotraApp.setUri(uri);
            solrotraApp.setStatus(status);
            solrotraApp.setRole_name(role_name);
            solrotraApp.setOptions(options);
            solrotraApp.setIcon(icon);
            solrotraApp.setModel_id(model_id);
            solrotraApp.setIs_show_app(is_show_app);
            solrotraApp.setLogo(logo);
            solrotraApp.setCreate_by(create_by);
            solrotraApp.setCreate_time(create_time);
            solrotraApp.setUpdate_by(update_by);
            solrotraApp.setUpdate_time(update_time);
            list.add(solrotraApp);
        }
        // The cursor is closed here, so the caller must not touch it after this returns.
        cursor.close();
        return list;
    }

    /**
     * Names 20 columns and has 20 placeholders, leaving out uid so SQLite assigns it; the argument
     * arrays in insert and insertAll must list fields in exactly this order.
     */
    private static String getSQLInsert() {
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ").append(TABLE_NAME)
                .append(" (")
                .append(Column_OrgName).append(",")
                .append(Column_OrgId).append(",")
                .append(Column_Id).append(",")
                .append(Column_Username).append(",")
                .append(Column_Realname).append(",")
                .append(Column_Abbreviation).append(",")
                .append(Column_Name).append(",")
                .append(Column_Description).append(",")
                .append(Column_Uri).append(",")
                .append(Column_Status).append(",")
                .append(Column_RoleName).append(",")
                .append(Column_Options).append(",")
                .append(Column_Icon).append(",")
                .append(Column_ModelId).append(",")
                .append(Column_IsShowApp).append(",")
                .append(Column_Logo).append(",")
                .append(Column_CreateBy).append(",")
                .append(Column_CreateTime).append(",")
                .append(Column_UpdateBy).append(",")
                .append(Column_UpdateTime).append(
                ")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    /**
     * getOptions() must return a non-null value, because toJSONString is called on it to store
     * options as JSON text. Each call adds a new row with a new uid, so inserting the same app
     * twice stores two rows.
     */
    public static void insert(SolrotraApp solrotraApp) {
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        database.execSQL(sql, new Object[]{
                solrotraApp.getOrg_name(),
                solrotraApp.getOrg_id(),
                solrotraApp.getId(),
                solrotraApp.getUsername(),
                solrotraApp.getRealname(),
                solrotraApp.getAbbreviation(),
                solrotraApp.getName(),
                solrotraApp.getDescription(),
                solrotraApp.getUri(),
                solrotraApp.getStatus(),
                solrotraApp.getRole_name(),
                solrotraApp.getOptions().toJSONString(),
                solrotraApp.getIcon(),
                solrotraApp.getModel_id(),
                solrotraApp.getIs_show_app(),
                solrotraApp.getLogo(),
                solrotraApp.getCreate_by(),
                solrotraApp.getCreate_time(),
                solrotraApp.getUpdate_by(),
                solrotraApp.getUpdate_time(),});
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * All rows go in inside one transaction: setTransactionSuccessful is reached only after every
     * execSQL has run, so an exception partway, such as a null getOptions(), rolls back the rows
     * already added. An empty list commits nothing.
     */
    public static void insertAll(List<SolrotraApp> list) {
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        // The statement text is built once and reused for each row with fresh bind arguments.
        String sql = getSQLInsert();
        database.beginTransaction();
        try {
        for (SolrotraApp solrotraApp : list) {
            database.execSQL(sql, new Object[]{
                    solrotraApp.getOrg_name(),
                    solrotraApp.getOrg_id(),
                    solrotraApp.getId(),
                    solrotraApp.getUsername(),
                    solrotraApp.getRealname(),
                    solrotraApp.getAbbreviation(),
                    solrotraApp.getName(),
                    solrotraApp.getDescription(),
                    solrotraApp.getUri(),
                    solrotraApp.getStatus(),
                    solrotraApp.getRole_name(),
                    solrotraApp.getOptions().toJSONString(),
                    solrotraApp.getIcon(),
                    solrotraApp.getModel_id(),
                    solrotraApp.getIs_show_app(),
                    solrotraApp.getLogo(),
                    solrotraApp.getCreate_by(),
                    solrotraApp.getCreate_time(),
                    solrotraApp.getUpdate_by(),
                    solrotraApp.getUpdate_time()
            });
        }
        // endTransaction in finally commits only if this line was reached, then closeDatabase runs
        // after the transaction has ended.
        database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Removes every row but keeps the table. Because uid has no AUTOINCREMENT, SQLite may reuse
     * low uid values for rows inserted after this.
     */
    public static void delete() {
        SQLiteDatabase database = ResDBManager.getInstance().getWritableDatabase();
        database.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }
}
