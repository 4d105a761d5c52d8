/*
 * Reads and writes SolrotraLineType objects in one SQLite table of the resource database, using
 * the handle from ResDBManager. getITableHelper supplies the create statement and an upgrade list
 * that holds that statement only when the stored version is below CREATE_DB_VERSON. query maps
 * each row through getListByCursor by fixed column position, and insert and insertAll share one
 * positional insert statement that stores style as JSON text. delete empties the table, and every
 * public method closes the database before returning.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helper for the solrotra_line_type table in the resource database. Each public operation
 * opens the shared database and closes it again before returning.
 */
public class SolrotraLineTypeTableHelper {
    private final static String TABLE_NAME = "solrotra_line_type";
    /**
     * solrotra_line_type table db version
     */
    private final static int CREATE_DB_VERSON = 6;

    private static final String Column_MainKey = "uid";
    private static final String Column_OrId = "or_id";
    private static final String Column_OrgId = "org_id";
    private static final String Column_OrgName = "org_name";
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Description = "description";
    private static final String Column_Style = "style";

    /**
     * Positions in a select * row, tied to the create statement's column order, so or_id and
     * org_id must stay in that order here. uid at 0 is never read into an item.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_OR_ID = INDEX_UID + 1;
    private static final int INDEX_ORG_ID = INDEX_OR_ID + 1;
    private static final int INDEX_ORG_NAME = INDEX_ORG_ID + 1;
    private static final int INDEX_ID = INDEX_ORG_NAME + 1;
    private static final int INDEX_NAME = INDEX_ID + 1;
    private static final int INDEX_DESCRIPTION = INDEX_NAME + 1;
    private static final int INDEX_STYLE = INDEX_DESCRIPTION + 1;

    /**
     * Builds a fresh stateless helper on every call, relying only on the constants of this class.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sql = new StringBuilder();
                sql.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrId).append(" integer,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Style).append(" text")
                        .append(")");
                return sql.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int nowVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, nowVersion, null);
            }

            // Only the first call can add a statement, since oldVersion never changes. For
            // example, 3 to 7 adds the create and returns one statement. From 6 to 8, start
            // becomes 7 and then 8, and the list comes back empty.
            private List<String> getSQLUpgrade(int oldVersion, int start, int nowVersion, List<String> sqlList) {
                if (sqlList == null) {
                    sqlList = new ArrayList<>();
                }
                if (oldVersion < CREATE_DB_VERSON) {
                    sqlList.add(getSQLCreateTable());
                    start = nowVersion;
                }
                start++;
                if (start >= nowVersion) {
                    return sqlList;
                }
                return getSQLUpgrade(oldVersion, start, nowVersion, sqlList);
            }
        };
    }

    /**
     * getListByCursor reads and closes the cursor before closeDatabase runs, so the list is
     * complete when returned. An empty table gives an empty list.
     */
    public static List<SolrotraLineType> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME);
        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<SolrotraLineType> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    private static List<SolrotraLineType> getListByCursor(Cursor cursor) {
        List<SolrotraLineType> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraLineType item = new SolrotraLineType();
            item.setOr_id(cursor.getInt(INDEX_OR_ID));
            item.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            item.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            item.setId(cursor.getInt(INDEX_ID));
            item.setName(cursor.getString(INDEX_NAME));
            item.setDescription(cursor.getString(INDEX_DESCRIPTION));
            // style is read back as the stored JSON text rather than the object that insert
            // serialised.
            item.setStyle(cursor.getString(INDEX_STYLE));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /**
     * uid is omitted and filled by SQLite from the rowid. The seven placeholders bind by position
     * to or_id through style, matching the arrays in insert and insertAll.
     */
    private static String getSQLInsert() {
        StringBuilder sql = new StringBuilder();
        sql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_OrId).append(",")
                .append(Column_OrgId).append(",")
                .append(Column_OrgName).append(",")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Description).append(",")
                .append(Column_Style).append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?)");
        return sql.toString();
    }

    public static void insert(SolrotraLineType item) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        // style is turned into JSON text before binding. A null style throws at toJSONString,
        // before the row is written.
        db.execSQL(sql, new Object[]{
                item.getOr_id(),
                item.getOrg_id(),
                item.getOrg_name(),
                item.getId(),
                item.getName(),
                item.getDescription(),
                item.getStyle().toJSONString()
        });
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * One transaction covers all items. An exception from any item leaves the transaction
     * unmarked, so endTransaction rolls back the rows already inserted, and the finally block
     * still closes the database. An empty list writes nothing.
     */
    public static void insertAll(List<SolrotraLineType> list) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
            for (SolrotraLineType item : list) {
                db.execSQL(sql, new Object[]{
                        item.getOr_id(),
                        item.getOrg_id(),
                        item.getOrg_name(),
                        item.getId(),
                        item.getName(),
                        item.getDescription(),
                        item.getStyle().toJSONString()
                });
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Deletes every row; the table itself stays for later inserts.
     */
    public static void delete() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }
}
