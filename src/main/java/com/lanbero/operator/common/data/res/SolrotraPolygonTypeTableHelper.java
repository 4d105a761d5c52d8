/*
 * Keeps SolrotraPolygonType records in one SQLite table reached through ResDBManager.
 * getITableHelper provides the create statement and the upgrade statements used when the database
 * is set up or upgraded. query reads the rows through getListByCursor by fixed column position.
 * insert and insertAll share getSQLInsert's parameterised statement and store style as JSON text.
 * Each public data method calls closeDatabase once its statement has run.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 多边形类型
 */

public class SolrotraPolygonTypeTableHelper {
    /**
     * Table name used by the create, select, insert and delete statements.
     */
    private static final String TABLE_NAME = "solrotra_polygon_type";

    /**
     * Version threshold read by getSQLUpgrade: an upgrade starting below 6 gets this table's
     * create statement.
     */
    private static final int CREATE_DB_VERSON = 6;


    /**
     * Column names; getSQLCreateTable's order fixes what "select *" returns at each INDEX_
     * position.
     */
    private static final String Column_MainKey = "uid";
    private static final String Column_OrId = "or_id";
    private static final String Column_OrgId = "org_id";
    private static final String Column_OrgName = "org_name";
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Description = "description";
    private static final String Column_Style = "style";

    /**
     * Cursor positions mirroring the create statement, from uid at 0 to style at 7; these must
     * change along with any change to the column order there.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_OR_ID = 1;
    private static final int INDEX_ORG_ID = 2;
    private static final int INDEX_ORG_NAME = 3;
    private static final int INDEX_ID = 4;
    private static final int INDEX_NAME = 5;
    private static final int INDEX_DESCRIPTION = 6;
    private static final int INDEX_STYLE = 7;

    /**
     * Hands out a new ITableHelper with no state on each call.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {

            // uid, as integer primary key, is the rowid that SQLite fills in on every insert,
            // since getSQLInsert never supplies it.
            @Override
            public String getSQLCreateTable() {
                StringBuilder builder = new StringBuilder();
                builder.append("create table ")
                        .append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_OrId).append(" integer,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_OrgName).append(" text,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Style).append(" text")
                        .append(")");
                return builder.toString();
            }

            // Calls the recursive overload with current starting at oldVersion.
            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                int current = oldVersion;
                return getSQLUpgrade(oldVersion, current, newVersion, null);
            }

            // Traced: oldVersion 5, newVersion 11 adds the create statement, sets current to 11,
            // bumps it to 12 and returns one statement. oldVersion 6, newVersion 8 adds nothing;
            // current goes to 7, then 8, and at 8 the empty list is returned.
            private List<String> getSQLUpgrade(int oldVersion,
                                               int current,
                                               int newVersion,
                                               List<String> list) {
                if (list == null)
                    list = new ArrayList<>();

                // Setting current to newVersion after adding the create statement stops the
                // recursion at the next check, so the statement goes in only once.
                if (oldVersion < CREATE_DB_VERSON) {
                    list.add(getSQLCreateTable());
                    current = newVersion;
                }
                current++;

                if (current >= newVersion)
                    return list;

                return getSQLUpgrade(oldVersion, current, newVersion, list);
            }
        };
    }

    /**
     * Returns all rows in a new list, empty when the table has none.
     */
    public static List<SolrotraPolygonType> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME);
        Cursor cursor = db.rawQuery(builder.toString(), null);
        List<SolrotraPolygonType> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Builds one SolrotraPolygonType per row, skipping the uid at index 0; style goes to its
     * setter as the stored JSON string, and the cursor is closed before returning.
     */
    private static List<SolrotraPolygonType> getListByCursor(Cursor cursor) {
        List<SolrotraPolygonType> list = new ArrayList<>();
        while (cursor.moveToNext()) {

            SolrotraPolygonType solrotraPolygonType = new SolrotraPolygonType();
            solrotraPolygonType.setOr_id(cursor.getInt(INDEX_OR_ID));
            solrotraPolygonType.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            solrotraPolygonType.setOrg_name(cursor.getString(INDEX_ORG_NAME));
            solrotraPolygonType.setId(cursor.getInt(INDEX_ID));
            solrotraPolygonType.setName(cursor.getString(INDEX_NAME));
            solrotraPolygonType.setDescription(cursor.getString(INDEX_DESCRIPTION));
            solrotraPolygonType.setStyle(cursor.getString(INDEX_STYLE));

            list.add(solrotraPolygonType);
        }
        cursor.close();
        return list;
    }

    /**
     * Seven columns and seven placeholders, uid left out; insert and insertAll pass their values
     * in this same order.
     */
    private static String getSQLInsert() {
        StringBuilder builder = new StringBuilder();
        builder.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_OrId).append(",")
                .append(Column_OrgId).append(",")
                .append(Column_OrgName).append(",")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Description).append(",")
                .append(Column_Style)
                .append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?)");
        return builder.toString();
    }

    /**
     * Adds one row outside any transaction; style is turned into text with toJSONString, so it
     * must be set on the record. Inserting the same record twice gives two rows.
     */
    public static void insert(SolrotraPolygonType solrotraPolygonType) {
        ResDBManager.getInstance().getWritableDatabase().execSQL(
                getSQLInsert(),
                new Object[]{
                        solrotraPolygonType.getOr_id(),
                        solrotraPolygonType.getOrg_id(),
                        solrotraPolygonType.getOrg_name(),
                        solrotraPolygonType.getId(),
                        solrotraPolygonType.getName(),
                        solrotraPolygonType.getDescription(),
                        solrotraPolygonType.getStyle().toJSONString()
                });
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * One transaction wraps all the inserts. If any record throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the whole call; the finally block closes the database
     * in both cases.
     */
    public static void insertAll(List<SolrotraPolygonType> solrotraPolygonTypeList) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraPolygonType solrotraPolygonType : solrotraPolygonTypeList) {
            db.execSQL(
                    sql,
                    new Object[]{
                            solrotraPolygonType.getOr_id(),
                            solrotraPolygonType.getOrg_id(),
                            solrotraPolygonType.getOrg_name(),
                            solrotraPolygonType.getId(),
                            solrotraPolygonType.getName(),
                            solrotraPolygonType.getDescription(),
                            solrotraPolygonType.getStyle().toJSONString()
                    });
        }

        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Empties the table but keeps its columns in place.
     */
    public static void delete() {
        ResDBManager.getInstance().getWritableDatabase().execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }

}
