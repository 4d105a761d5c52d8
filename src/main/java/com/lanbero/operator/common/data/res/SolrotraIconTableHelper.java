/*
 * Keeps a local SQLite copy of icon records and reads them back whole, by type in sort order, or
 * by icon id. Each static method takes the database from the ResDBManager singleton and calls
 * closeDatabase once its statement or cursor is finished. getITableHelper provides the create and
 * upgrade SQL, and getSQLInsert provides the parameterized insert shared by insert and insertAll.
 * Every reader goes through getListByCursor, which maps columns by their fixed position in the
 * create statement.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraIcon;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class SolrotraIconTableHelper {
    private static final String TABLE_NAME = "solrotra_icon2";

    /**
     * uid is the integer primary key and never appears in an insert, so SQLite assigns it; id is a
     * separate column with no uniqueness rule.
     */
    private static final String Column_MainKey = "uid";
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Tags = "tags";
    private static final String Column_FillColor = "fill_color";
    private static final String Column_Rotate = "rotate";
    private static final String Column_Data = "data";
    private static final String Column_Type = "type";
    private static final String Column_TypeName = "type_name";
    private static final String Column_CreateTime = "create_time";
    private static final String Column_UpdateTime = "update_time";
    private static final String Column_Sort = "sort";
    private static final String Column_FillOpacity = "fill_opacity";

    /**
     * Positions in a select * row, following the create statement's column order. getListByCursor
     * reads by these numbers, so the two must change together.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ID = 1;
    private static final int INDEX_NAME = 2;
    private static final int INDEX_TAGS = 3;
    private static final int INDEX_FILL_COLOR = 4;
    private static final int INDEX_ROTATE = 5;
    private static final int INDEX_DATA = 6;
    private static final int INDEX_TYPE = 7;
    private static final int INDEX_TYPE_NAME = 8;
    private static final int INDEX_CREATE_TIME = 9;
    private static final int INDEX_UPDATE_TIME = 10;
    private static final int INDEX_SORT = 11;
    private static final int INDEX_FILL_OPACITY = 12;

    private static final int OLD_TABLE_CREATE_DB_VERSON = 7;
    private static final int CREATE_DB_VERSON = 11;

    /**
     * Returns the schema helper; its methods only build SQL strings, and nothing here executes
     * them.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sb = new StringBuilder();
                // fill_opacity is declared real and read back with getFloat; the other numeric
                // fields are integer columns.
                sb.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Tags).append(" text,")
                        .append(Column_FillColor).append(" text,")
                        .append(Column_Rotate).append(" integer,")
                        .append(Column_Data).append(" text,")
                        .append(Column_Type).append(" integer,")
                        .append(Column_TypeName).append(" text,")
                        .append(Column_CreateTime).append(" integer,")
                        .append(Column_UpdateTime).append(" integer,")
                        .append(Column_Sort).append(" integer,")
                        .append(Column_FillOpacity).append(" real")
                        .append(")");
                return sb.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Recurses one version per call until oldVersion reaches newVersion. Below
            // CREATE_DB_VERSON the create statement is added and oldVersion jumps to newVersion,
            // which ends the walk: old 7, new 11 gives one create statement. From 11 up nothing is
            // added, so old 11, new 12 returns an empty list without recursing.
            private List<String> getSQLUpgrade(int startVersion, int oldVersion, int newVersion, List<String> sqls) {
                if (sqls == null) {
                    sqls = new ArrayList<String>();
                }
                if (oldVersion < CREATE_DB_VERSON) {
                    sqls.add(getSQLCreateTable());
                    oldVersion = newVersion;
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
     * Returns all icons with no ordering clause; an empty table gives an empty list.
     */
    public static List<SolrotraIcon> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME);
        List<SolrotraIcon> result = getListByCursor(db.rawQuery(sb.toString(), null));
        ResDBManager.getInstance().closeDatabase();
        return result;
    }

    /**
     * Builds a SolrotraIcon per row by column position, skipping uid, and closes the cursor after
     * the last row, so each caller gets a list that no longer needs the cursor.
     */
    private static List<SolrotraIcon> getListByCursor(Cursor
                                                             cursor) {
        List<SolrotraIcon> objectList = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraIcon object = new SolrotraIcon();
            object.setId(cursor.getInt(INDEX_ID));
            object.setName(cursor.getString(INDEX_NAME));
            object.setTags(cursor.getString(INDEX_TAGS));
            object.setFill_color(cursor.getString(INDEX_FILL_COLOR));
            object.setRotate(cursor.getInt(INDEX_ROTATE));
            object.setData(cursor.getString(INDEX_DATA));
            object.setType(cursor.getInt(INDEX_TYPE));
            object.setType_name(cursor.getString(INDEX_TYPE_NAME));
            // Both timestamps are read with getLong to keep the full 64-bit stored value.
            object.setCreate_time(cursor.getLong(INDEX_CREATE_TIME));
            object.setUpdate_time(cursor.getLong(INDEX_UPDATE_TIME));
            object.setSort(cursor.getInt(INDEX_SORT));
            object.setFill_opacity(cursor.getFloat(INDEX_FILL_OPACITY));
            objectList.add(object);
        }
        cursor.close();
        return objectList;
    }

    /**
     * Twelve columns and twelve placeholders with uid left out; the argument arrays below must
     * match this order.
     */
    private static String getSQLInsert() {
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Tags).append(",")
                .append(Column_FillColor).append(",")
                .append(Column_Rotate).append(",")
                .append(Column_Data).append(",")
                .append(Column_Type).append(",")
                .append(Column_TypeName).append(",")
                .append(Column_CreateTime).append(",")
                .append(Column_UpdateTime).append(",")
                .append(Column_Sort).append(",")
                .append(Column_FillOpacity)
                .append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    /**
     * Inserts one icon through bound arguments, so name, tags and data text need no escaping; each
     * field goes in exactly as its getter returns it.
     */
    public static void insert(SolrotraIcon object) {
        ResDBManager.getInstance().getWritableDatabase().execSQL(getSQLInsert(),
                new Object[]{
                        object.getId()
                        , object.getName()
                        , object.getTags()
                        , object.getFill_color()
                        , object.getRotate()
                        , object.getData()
                        , object.getType()
                        , object.getType_name()
                        , object.getCreate_time()
                        , object.getUpdate_time()
                        , object.getSort()
                        , object.getFill_opacity()
                });
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Writes the whole list in one transaction: a failure on any row skips
     * setTransactionSuccessful, and endTransaction then rolls back the batch. An empty list
     * commits nothing.
     */
    public static void insertAll(List<SolrotraIcon> objects) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraIcon object : objects) {
            db.execSQL(sql,
                    new Object[]{
                            object.getId()
                            , object.getName()
                            , object.getTags()
                            , object.getFill_color()
                            , object.getRotate()
                            , object.getData()
                            , object.getType()
                            , object.getType_name()
                            , object.getCreate_time()
                            , object.getUpdate_time()
                            , object.getSort()
                            , object.getFill_opacity()
                    });
        }
        db.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction ends and the database is handed back even when
            // an insert throws.
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    /**
     * Deletes all icon rows while keeping the table.
     */
    public static void delete() {
        ResDBManager.getInstance().getWritableDatabase().execSQL(
                "delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Returns icons whose type equals the argument, ascending by sort. For type 3 the SQL reads
     * select * from solrotra_icon2 where type = 3 order by sort. Rows with equal sort values come
     * back in no fixed order.
     */
    public static List<SolrotraIcon> queryByTypeWithSort(int type) {
        String sql = "select * from " + TABLE_NAME + " where " + Column_Type + " = " + type + " order by " + Column_Sort;
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        List<SolrotraIcon> result = getListByCursor(db.rawQuery(sql, null));
        ResDBManager.getInstance().closeDatabase();
        return result;
    }

    /**
     * Looks up an icon by its id column, not by uid. Because id is not unique, several rows may
     * match; only the first is kept, and with no ordering clause which one comes first is not
     * fixed. Returns null when nothing matches.
     */
    public static SolrotraIcon queryByIconId(int id) {
        String sql = "select * from " + TABLE_NAME + " where " + Column_Id + " = " + id;
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        List<SolrotraIcon> result = getListByCursor(db.rawQuery(sql, null));
        ResDBManager.getInstance().closeDatabase();
        if (result.size() > 0) {
            return result.get(0);
        } else {
            return null;
        }
    }
}
