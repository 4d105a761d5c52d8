/*
 * Stores group records in a local SQLite table through static methods that borrow the database
 * from the ResDBManager singleton and call closeDatabase when finished. getITableHelper supplies
 * the create statement and the upgrade statements. query maps each select * row back by fixed
 * column position. insert and insertAll bind values in the order of getSQLInsert's column list,
 * and delete clears the table. The style column is written as JSON text produced from the group's
 * style object and read back as a plain string.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class SolrotraGroupTableHelper {
    private static final String TABLE_NAME = "solrotra_group2";

    /**
     * uid is the integer primary key and is left out of every insert, so SQLite assigns it.
     */
    private static final String Column_MainKey = "uid";
    private static final String Column_OrgId = "org_id";
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Description = "description";
    private static final String Column_CreatedTime = "created_time";
    private static final String Column_Status = "status";
    private static final String Column_OrgName = "org_name";
    private static final String Column_Style = "style";

    /**
     * Positions in a select * row, following the create statement's order, in which org_id sits
     * before id. getListByCursor depends on these, so they must change together with the create
     * statement.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ORG_ID = 1;
    private static final int INDEX_ID = 2;
    private static final int INDEX_NAME = 3;
    private static final int INDEX_DESCRIPTION = 4;
    private static final int INDEX_CREATED_TIME = 5;
    private static final int INDEX_STATUS = 6;
    private static final int INDEX_ORG_NAME = 7;
    private static final int INDEX_STYLE = 8;

    private static final int OLD_TABLE_CREATE_DB_VERSON = 6;
    /**
     * Versions below this one get a fresh create statement rather than alter
     * statements.
     */
    private static final int CREATE_DB_VERSON = 11;

    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sb = new StringBuilder();
                sb.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Description).append(" text,")
                        .append(Column_CreatedTime).append(" integer,")
                        .append(Column_Status).append(" integer,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_Style).append(" text")
                        .append(")");
                return sb.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                // Begins the walk at oldVersion with no list; the private overload creates it.
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Advances one version per call, collecting statements in one list. Below
            // CREATE_DB_VERSON only the create statement is added and oldVersion jumps to
            // newVersion, so old 5, new 11 returns just the create. From 11 upward each call tests
            // its version in the alter branch, so old 11, new 13 checks 11 and then 12 before
            // returning.
            private List<String> getSQLUpgrade(int startVersion, int oldVersion, int newVersion, List<String> sqls) {
                if (sqls == null) {
                    sqls = new ArrayList<String>();
                }
                if (oldVersion < CREATE_DB_VERSON) {
                    //第一次创建
                    sqls.add(getSQLCreateTable());
                    // The fresh table already has every column, style included, so skipping ahead
                    // keeps any alter steps from running against it.
                    oldVersion = newVersion;
                } else {
                    //后续升级
                    if (oldVersion == 8) {
                        sqls.add("alter table solrotra_group2 add column style text");
                    }
                }
                oldVersion++;
                if (oldVersion < newVersion) {
                    return getSQLUpgrade(startVersion, oldVersion, newVersion, sqls);
                } else {
                    return sqls;
                }
            }
        };
    }

    /**
     * Returns every stored group as new objects, in no defined order since the select has no
     * ordering clause; an empty table gives an empty list.
     */
    public static List<SolrotraGroup> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME);
        List<SolrotraGroup> result = getListByCursor(db.rawQuery(sb.toString(), null));
        // Runs after the cursor has been fully read and closed inside getListByCursor.
        ResDBManager.getInstance().closeDatabase();
        return result;
    }

    /**
     * Copies each row into a SolrotraGroup by column position, leaving uid out, then closes the
     * cursor it was given.
     */
    private static List<SolrotraGroup> getListByCursor(Cursor
                                                              cursor) {
        List<SolrotraGroup> objectList = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraGroup object = new SolrotraGroup();
            object.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            object.setId(cursor.getInt(INDEX_ID));
            object.setName(cursor.getString(INDEX_NAME));
            object.setDescription(cursor.getString(INDEX_DESCRIPTION));
            // created_time is read with getLong so the full 64-bit stored integer is kept.
            object.setCreated_time(cursor.getLong(INDEX_CREATED_TIME));
            object.setStatus(cursor.getInt(INDEX_STATUS));
            object.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            // style comes back as the stored JSON text.
            object.setStyle(cursor.getString(INDEX_STYLE));
            objectList.add(object);
        }
        cursor.close();
        return objectList;
    }

    /**
     * Eight columns and eight placeholders with uid left out; the argument arrays in insert and
     * insertAll must keep this same order, org_id first.
     */
    private static String getSQLInsert() {
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_OrgId).append(",")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Description).append(",")
                .append(Column_CreatedTime).append(",")
                .append(Column_Status).append(",")
                .append(Column_OrgName).append(",")
                .append(Column_Style)
                .append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    /**
     * Inserts one group through bound arguments. The style value is serialized with toJSONString,
     * so a null style throws NullPointerException before the row is written.
     */
    public static void insert(SolrotraGroup object) {
        ResDBManager.getInstance().getWritableDatabase().execSQL(getSQLInsert(),
                new Object[]{
                        object.getOrg_id()
                        , object.getId()
                        , object.getName()
                        , object.getDescription()
                        , object.getCreated_time()
                        , object.getStatus()
                        , object.getOrg_name()
                        , object.getStyle().toJSONString()
                });
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Inserts all groups inside one transaction, so either the whole list is stored or, if any row
     * throws, none of it is. The SQL string is built once for all rows.
     */
    public static void insertAll(List<SolrotraGroup> objects) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraGroup object : objects) {
            db.execSQL(sql,
                    new Object[]{
                            object.getOrg_id()
                            , object.getId()
                            , object.getName()
                            , object.getDescription()
                            , object.getCreated_time()
                            , object.getStatus()
                            , object.getOrg_name()
                            , object.getStyle().toJSONString()
                    });
        }
        db.setTransactionSuccessful();
        } finally {
            // Ends the transaction, committing only if setTransactionSuccessful was reached, and
            // hands the database back whatever happened.
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Clears all rows; the table itself stays.
     */
    public static void delete() {
        ResDBManager.getInstance().getWritableDatabase().execSQL(
                "delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }
}
