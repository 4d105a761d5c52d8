/*
 * Maps SolrotraIconType objects to rows of one SQLite table and back, using the database that
 * ResDBManager hands out. getITableHelper supplies the create statement and the upgrade
 * statements. The upgrade amounts to a single create when the stored version is older than
 * CREATE_DB_VERSON. query reads every row through getListByCursor, insert and insertAll write rows
 * with the same insert statement, and delete empties the table. Each public call gets the writable
 * database and calls closeDatabase itself.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraIconType;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helper for the solrotra_icon_type table in the resource database. Each public operation
 * opens the shared database and closes it again before returning.
 */
public class SolrotraIconTypeTableHelper {
    private final static String TABLE_NAME = "solrotra_icon_type";
    /**
     * solrotra_icon_type table db version
     */
    private final static int CREATE_DB_VERSON = 7;

    private static final String Column_MainKey = "uid";
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Sort = "sort";

    /**
     * Positions in a select * row, which follow the column order of the create statement, so
     * reordering columns there means renumbering here. uid sits at 0 and is never read back.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ID = INDEX_UID + 1;
    private static final int INDEX_NAME = INDEX_ID + 1;
    private static final int INDEX_SORT = INDEX_NAME + 1;

    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sql = new StringBuilder();
                sql.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Sort).append(" integer")
                        .append(")");
                return sql.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int nowVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, nowVersion, null);
            }

            // Yields at most one statement. Below version 7 the create is added and start jumps to
            // nowVersion, so the next increment ends the recursion. Otherwise start only counts up
            // to nowVersion and the list stays empty. For example, 7 to 9 gives start 8, then 9,
            // and an empty list.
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
     * The cursor is fully read and closed inside getListByCursor before closeDatabase runs. An
     * empty table yields an empty list, not null.
     */
    public static List<SolrotraIconType> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME);
        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<SolrotraIconType> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    private static List<SolrotraIconType> getListByCursor(Cursor cursor) {
        List<SolrotraIconType> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraIconType item = new SolrotraIconType();
            item.setId(cursor.getInt(INDEX_ID));
            item.setName(cursor.getString(INDEX_NAME));
            item.setSort(cursor.getInt(INDEX_SORT));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /**
     * uid is left out, so SQLite assigns it from the rowid of the integer primary key. The three
     * placeholders bind by position to id, name and sort.
     */
    private static String getSQLInsert() {
        StringBuilder sql = new StringBuilder();
        sql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Sort).append(")")
                .append(" ")
                .append("values (?,?,?)");
        return sql.toString();
    }

    public static void insert(SolrotraIconType item) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        db.execSQL(sql, new Object[]{item.getId(),
                item.getName(),
                item.getSort()});
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * All rows share one transaction. If any execSQL throws, setTransactionSuccessful is skipped
     * and endTransaction rolls back the whole batch, while the finally block still closes the
     * database. An empty list commits an empty transaction.
     */
    public static void insertAll(List<SolrotraIconType> list) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraIconType item : list) {
            db.execSQL(sql, new Object[]{item.getId(),
                    item.getName(),
                    item.getSort()});
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Removes every row but keeps the table, so later inserts need no create.
     */
    public static void delete() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }
}
