/*
 * Keeps SolrotraUserLocal objects in one SQLite table of eleven data columns plus an auto-assigned
 * uid, using raw SQL built from the column constants. getITableHelper gives the create and upgrade
 * statements to the schema setup. insert and insertAll write each field in a fixed order, query
 * rebuilds objects by reading columns by position, and delete empties the table. Each call opens
 * and closes the database through the ResDBManager singleton. The create statement, the INDEX_
 * constants, the insert column list and the argument arrays all follow the same order, so any
 * change to one has to be carried through the other three.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraUserLocal;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores SolrotraUserLocal rows in the resource database. Each public method gets the database from
 * ResDBManager and calls closeDatabase before returning.
 */
public class SolrotraUserLocalTableHelper {
    private static final String TABLE_NAME = "solrotra_user_local2";

    private static final String Column_MainKey = "uid";
    private static final String Column_UserId = "user_id";
    private static final String Column_GroupId = "group_id";
    private static final String Column_MemberType = "member_type";
    private static final String Column_Description = "description";
    private static final String Column_Realname = "realname";
    private static final String Column_Mobile = "mobile";
    private static final String Column_TypeName = "type_name";
    private static final String Column_Geometry = "geometry";
    private static final String Column_Datetime = "datetime";
    private static final String Column_Style = "style";
    private static final String Column_TypeDescription = "type_description";

    /**
     * Upgrading from any version below 11 emits the create statement; from 11 or later no
     * statement is emitted.
     */
    private static final int CREATE_DB_VERSON = 11;
    private static final int OLD_TABLE_CREATE_DB_VERSON = 6;


    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                StringBuilder sb = new StringBuilder();
                // This column order is the order select * returns, and the INDEX_ constants depend
                // on it. datetime is stored as an integer and read back with getLong.
                sb.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_UserId).append(" integer,")
                        .append(Column_GroupId).append(" integer,")
                        .append(Column_MemberType).append(" integer,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Realname).append(" text,")
                        .append(Column_Mobile).append(" text,")
                        .append(Column_TypeName).append(" text,")
                        .append(Column_Geometry).append(" text,")
                        .append(Column_Datetime).append(" integer,")
                        .append(Column_Style).append(" text,")
                        .append(Column_TypeDescription).append(" text")
                        .append(")");

                return sb.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
            }

            // Example: 10 to 12 adds the create, sets currentVersion to 12, ++ makes 13, and it
            // returns one statement; 11 to 13 recurses once with 12, adds nothing, and returns an
            // empty list.
            private List<String> getSQLUpgrade(int oldVersion, int currentVersion,
                                               int newVersion, List<String> sqls) {
                if (sqls == null)
                    sqls = new ArrayList<>();
                if (oldVersion < CREATE_DB_VERSON) {
                    sqls.add(getSQLCreateTable());
                    // Jumping to newVersion ends the recursion right after the create.
                    currentVersion = newVersion;
                }

                if (++currentVersion < newVersion)
                    return getSQLUpgrade(oldVersion, currentVersion, newVersion, sqls);
                return sqls;
            }
        };
    }

    public static List<SolrotraUserLocal> query() {
        SQLiteDatabase sqLiteDatabase = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder sqlQuery = new StringBuilder();
        sqlQuery.append("select * from ").append(TABLE_NAME);
        Cursor cursor = sqLiteDatabase.rawQuery(sqlQuery.toString(), null);
        // The cursor is closed inside getListByCursor, so only the returned list is used
        // afterwards.
        List<SolrotraUserLocal> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }
    private static List<SolrotraUserLocal> getListByCursor(Cursor cursor) {
        List<SolrotraUserLocal> list = new ArrayList<>();
        // An empty table gives an empty list. ids and member_type are read as int and datetime as
        // long, so each stored value must fit that width.
        while (cursor.moveToNext()) {
            SolrotraUserLocal solrotraUserLocal = new SolrotraUserLocal();
            solrotraUserLocal.setUser_id(cursor.getInt(INDEX_USER_ID));
            solrotraUserLocal.setGroup_id(cursor.getInt(INDEX_GROUP_ID));
            solrotraUserLocal.setMember_type(cursor.getInt(INDEX_MEMBER_TYPE));
            solrotraUserLocal.setDescription(cursor.getString(INDEX_DESCRIPTION));
            solrotraUserLocal.setRealname(cursor.getString(INDEX_REALNAME));
            solrotraUserLocal.setMobile(cursor.getString(INDEX_MOBILE));
            solrotraUserLocal.setType_name(cursor.getString(INDEX_TYPE_NAME));
            solrotraUserLocal.setGeometry(cursor.getString(INDEX_GEOMETRY));
            solrotraUserLocal.setDatetime(cursor.getLong(INDEX_DATETIME));
            solrotraUserLocal.setStyle(cursor.getString(INDEX_STYLE));
            solrotraUserLocal.setType_description(cursor.getString(INDEX_TYPE_DESCRIPTION));

            list.add(solrotraUserLocal);
        }
        cursor.close();
        return list;
    }

    /**
     * Positions follow the create statement. uid at 0 is never copied into SolrotraUserLocal.
     * Adding a column means shifting every index after it.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_USER_ID = 1;
    private static final int INDEX_GROUP_ID = 2;
    private static final int INDEX_MEMBER_TYPE = 3;
    private static final int INDEX_DESCRIPTION = 4;
    private static final int INDEX_REALNAME = 5;
    private static final int INDEX_MOBILE = 6;
    private static final int INDEX_TYPE_NAME = 7;
    private static final int INDEX_GEOMETRY = 8;
    private static final int INDEX_DATETIME = 9;
    private static final int INDEX_STYLE = 10;
    private static final int INDEX_TYPE_DESCRIPTION = 11;

    /**
     * uid is left out, so SQLite assigns it as the rowid alias. There are eleven columns and
     * eleven placeholders, bound in this order; adding a column means adding a placeholder here
     * and an argument in both insert methods.
     */
    private static String getSQLInsert() {
        StringBuilder sbInsert = new StringBuilder();
        sbInsert.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_UserId).append(",")
                .append(Column_GroupId).append(",")
                .append(Column_MemberType).append(",")
                .append(Column_Description).append(",")
                .append(Column_Realname).append(",")
                .append(Column_Mobile).append(",")
                .append(Column_TypeName).append(",")
                .append(Column_Geometry).append(",")
                .append(Column_Datetime).append(",")
                .append(Column_Style).append(",")
                .append(Column_TypeDescription).append(")")
                .append(" ").append("values (?,?,?,?,?,?,?,?,?,?,?)");
        return sbInsert.toString();
    }

    public static void insert(SolrotraUserLocal currentbean) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        // geometry and style are stored as their JSON strings, so both must be non-null; the other
        // values are bound as returned.
        db.execSQL(sql, new Object[]{currentbean.getUser_id(), currentbean.getGroup_id(),
                currentbean.getMember_type(), currentbean.getDescription(),
                currentbean.getRealname(), currentbean.getMobile(),
                currentbean.getType_name(), currentbean.getGeometry().toJSONString(),
                currentbean.getDatetime(), currentbean.getStyle().toJSONString(),
                currentbean.getType_description()
        });
        ResDBManager.getInstance().closeDatabase();
    }

    public static void insertAll(List<SolrotraUserLocal> currentbeans) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        // All rows share one transaction. If any execSQL throws, nothing is committed, because
        // setTransactionSuccessful is skipped before endTransaction. An empty list commits
        // nothing.
        db.beginTransaction();
        try {
        for (SolrotraUserLocal currentbean : currentbeans) {
            db.execSQL(sql, new Object[]{currentbean.getUser_id(), currentbean.getGroup_id(),
                    currentbean.getMember_type(), currentbean.getDescription(),
                    currentbean.getRealname(), currentbean.getMobile(),
                    currentbean.getType_name(), currentbean.getGeometry().toJSONString(),
                    currentbean.getDatetime(), currentbean.getStyle().toJSONString(),
                    currentbean.getType_description()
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
