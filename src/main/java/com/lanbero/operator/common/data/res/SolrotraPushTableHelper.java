/*
 * Keeps SolrotraPush objects in one SQLite table through raw SQL built from the column constants.
 * getITableHelper hands the create and upgrade statements to the schema setup. insert and
 * insertAll write four fields and let SQLite fill uid, query reads every row back by column
 * position, and delete empties the table. All of them share the ResDBManager singleton, opening
 * the database at the start of each call and closing it at the end. Rows can be read back
 * correctly only if the table matches the create statement, because reads go by index rather than
 * by name.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraPush;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores SolrotraPush rows in the resource database. Each public method gets the database from
 * ResDBManager and calls closeDatabase before returning.
 */
public class SolrotraPushTableHelper {

    private static final String TABLE_NAME = "solrotra_push";
    private static final String Column_MainKey = "uid";
    private static final String Column_Id = "id";
    private static final String Column_Type = "type";
    private static final String Column_Broker = "broker";
    private static final String Column_Config = "config";

    /**
     * Version at which this table first exists; upgrading from any version below it emits the
     * create statement.
     */
    private static final int CREATE_DB_VERSON = 6;


    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sb = new StringBuilder();
                sb.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Type).append(" text,")
                        .append(Column_Broker).append(" text,")
                        .append(Column_Config).append(" text")
                        .append(")");

                return sb.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // The result depends only on oldVersion: below CREATE_DB_VERSON the list holds just
            // the create statement, otherwise it is empty. Example: 3 to 8 adds the create, sets
            // currentVersion to 8, ++ makes 9, and it returns one statement; 6 to 9 recurses with
            // 7 and then 8, adds nothing, and returns an empty list.
            private List<String> getSQLUpgrade(int oldVersion, int currentVersion,
                                               int newVersion, List<String> sqls) {
                if (sqls == null)
                    sqls = new ArrayList<>();
                if (oldVersion < CREATE_DB_VERSON) {
                    sqls.add(getSQLCreateTable());
                    // Jumping currentVersion to newVersion stops the recursion right after the
                    // create, so no step runs after it.
                    currentVersion = newVersion;
                }

                if (++currentVersion < newVersion)
                    return getSQLUpgrade(oldVersion, currentVersion, newVersion, sqls);
                return sqls;
            }
        };
    }

    public static List<SolrotraPush> query() {
        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sqlQuery = new StringBuilder();
        sqlQuery.append("select * from ").append(TABLE_NAME);
        Cursor cursor = sqLiteDatabase.rawQuery(sqlQuery.toString(), null);
        // getListByCursor also closes the cursor, so the cursor must not be used after this call.
        List<SolrotraPush> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }
    private static List<SolrotraPush> getListByCursor(Cursor cursor) {
        List<SolrotraPush> list = new ArrayList<>();
        // An empty table gives an empty list. Each value is read by position, so select * must
        // return the columns in create order.
        while (cursor.moveToNext()) {
            SolrotraPush data = new SolrotraPush();
            data.setId(cursor.getInt(INDEX_ID));
            data.setType(cursor.getString(INDEX_TYPE));
            data.setBroker(cursor.getString(INDEX_BROKER));
            data.setConfig(cursor.getString(INDEX_CONFIG));

            list.add(data);
        }
        cursor.close();
        return list;
    }

    /**
     * Positions follow the create statement. uid at 0 is never copied into SolrotraPush.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ID = 1;
    private static final int INDEX_TYPE = 2;
    private static final int INDEX_BROKER = 3;
    private static final int INDEX_CONFIG = 4;

    /**
     * uid is left out, so SQLite assigns it, because an integer primary key aliases the rowid. The
     * four placeholders bind in this column order.
     */
    private static String getSQLInsert() {
        StringBuilder sbInsert = new StringBuilder();
        sbInsert.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_Id).append(",")
                .append(Column_Type).append(",")
                .append(Column_Broker).append(",")
                .append(Column_Config).append(")")
                .append(" ").append("values (?,?,?,?)");
        return sbInsert.toString();
    }

    public static void insert(SolrotraPush currentbean) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        // Arguments must follow the column order in getSQLInsert. config is stored as its JSON
        // string, so it must be non-null.
        db.execSQL(sql, new Object[]{currentbean.getId(), currentbean.getType(),
                currentbean.getBroker(), currentbean.getConfig().toJSONString()
        });
        ResDBManager.getInstance().closeDatabase();
    }

    public static void insertAll(List<SolrotraPush> currentbeans) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        // Every row goes into one transaction. If any execSQL throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back all rows written so far. An empty list commits
        // nothing.
        db.beginTransaction();
        try {
        for (SolrotraPush currentbean : currentbeans) {
            db.execSQL(sql, new Object[]{currentbean.getId(), currentbean.getType(),
                    currentbean.getBroker(), currentbean.getConfig().toJSONString()
            });
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    public static void delete() {
        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sqlDelete = new StringBuilder();
        // Without a where clause, every row is removed but the table itself stays.
        sqlDelete.append("delete from ").append(TABLE_NAME);
        sqLiteDatabase.execSQL(sqlDelete.toString());
        ResDBManager.getInstance().closeDatabase();
    }

}
