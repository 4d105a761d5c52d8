/*
 * Maps SolrotraMember objects to and from rows of a SQLite table. An ITableHelper supplies the
 * create and upgrade statements. insert and insertAll bind member fields into a parameterised
 * insert, and the query methods turn each cursor into a list through getListByCursor. The read
 * path relies on select * returning columns in the order of the create statement, which the INDEX_
 * constants mirror. The write path relies on each bind array following the insert's column list.
 * Every method that opens the database also closes it through ResDBManager, so each open and close
 * stay paired within one call.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for the solrotra_member table. Each method gets the shared ResDBManager, runs one
 * statement or query, and closes the database before returning.
 */
public class SolrotraMemberTableHelper {
    private static final String TABLE_NAME = "solrotra_member";
    /**
     * uid is the integer primary key. The insert never lists it, so SQLite assigns it on each
     * insert, and the reader never reads it.
     */
    private static final String Column_MainKey = "uid";//主键
    private static final String Column_GroupId = "group_id";
    private static final String Column_GroupName = "group_name";
    private static final String Column_UserId = "user_id";
    private static final String Column_Realname = "realname";
    private static final String Column_Mobile = "mobile";
    private static final String Column_MemberId = "member_id";
    private static final String Column_MemberType = "member_type";
    private static final String Column_TypeName = "type_name";
    private static final String Column_OrgId = "org_id";
    private static final String Column_GroupStatus = "group_status";
    private static final String Column_GroupDescription = "group_description";
    private static final String Column_IsLeader = "is_leader";
    private static final String Column_Style = "style";
    private static final String Column_Macid = "macid";
    private static final String Column_Role = "role";
    /**
     * These are zero-based cursor positions, one per column, in the order the create statement
     * lays them out. A column added or moved there must be mirrored here, or getListByCursor reads
     * the wrong field into each setter.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_GROUP_ID = 1;
    private static final int INDEX_GROUP_NAME = 2;
    private static final int INDEX_USER_ID = 3;
    private static final int INDEX_REALNAME = 4;
    private static final int INDEX_MOBILE = 5;
    private static final int INDEX_MEMBER_ID = 6;
    private static final int INDEX_MEMBER_TYPE = 7;
    private static final int INDEX_TYPE_NAME = 8;
    private static final int INDEX_ORG_ID = 9;
    private static final int INDEX_GROUP_STATUS = 10;
    private static final int INDEX_GROUP_DESCRIPTION = 11;
    private static final int INDEX_IS_LEADER = 12;
    private static final int INDEX_STYLE = 13;
    private static final int INDEX_MACID = 14;
    private static final int INDEX_ROLE = 15;
    /**
     * Stored versions below this one have no member table, so the upgrade path emits the create
     * statement for them. At or above it, the upgrade emits nothing for this table.
     */
    private static final int CREATE_DB_VERSON = 6;

    /**
     * Each call returns a new stateless helper that only builds SQL strings. Running them is left
     * to the caller.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {
            @Override
            public String getSQLCreateTable() {
                // The column order here fixes the positions that the INDEX_ constants and
                // getListByCursor depend on.
                StringBuilder sql = new StringBuilder();
                sql.append("create table ").append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_GroupId).append(" integer,")
                        .append(Column_GroupName).append(" text,")
                        .append(Column_UserId).append(" integer,")
                        .append(Column_Realname).append(" text,")
                        .append(Column_Mobile).append(" text,")
                        .append(Column_MemberId).append(" integer,")
                        .append(Column_MemberType).append(" integer,")
                        .append(Column_TypeName).append(" text,")
                        .append(Column_OrgId).append(" integer,")
                        .append(Column_GroupStatus).append(" integer,")
                        .append(Column_GroupDescription).append(" text,")
                        .append(Column_IsLeader).append(" integer,")
                        .append(Column_Style).append(" text,")
                        .append(Column_Macid).append(" text,")
                        .append(Column_Role).append(" text")
                        .append(")");
                return sql.toString();
            }

            @Override
            public List<String> getSQLUpgrade(int userVersion, int currentDBVerson) {
                // Starts the recursion with currentVersion equal to userVersion and no list yet.
                return getSQLUpgrade(userVersion, userVersion, currentDBVerson, null);
            }

            // Steps currentVersion up by one per call until it reaches currentDBVerson, collecting
            // SQL on the way. userVersion never changes between calls, so the create check answers
            // the same every time. When that check is true, currentVersion jumps straight to
            // currentDBVerson, so the next step returns at once. Example: userVersion 3 with
            // currentDBVerson 8 yields only the create statement. userVersion 6 with 8 steps 6→7→8
            // and yields an empty list. userVersion 9 with 8 returns empty after one step.
            private List<String> getSQLUpgrade(int userVersion, int currentVersion, int currentDBVerson, List<String> sqlList) {
                // Only the first call creates the list; the recursive calls append to that same
                // instance.
                if (sqlList == null) {
                    sqlList = new ArrayList<>();
                }
                //数据库升级
                if (userVersion < CREATE_DB_VERSON) {
                    sqlList.add(getSQLCreateTable());
                    currentVersion = currentDBVerson;
                }
                currentVersion++;
                return currentVersion >= currentDBVerson ? sqlList : getSQLUpgrade(userVersion, currentVersion, currentDBVerson, sqlList);
            }
        };
    }

    /**
     * Returns every row in a new list, which is empty when the table has no rows. There is no
     * order clause, so rows come back in whatever order SQLite yields them.
     */
    public static List<SolrotraMember> query() {
        ResDBManager dbManager = ResDBManager.getInstance();
        SQLiteDatabase db = dbManager.getWritableDatabase();

        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME);

        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<SolrotraMember> list = getListByCursor(cursor);
        dbManager.closeDatabase();
        return list;
    }

    /**
     * The id is appended as a numeric literal, so nothing is bound. Returns the first matching
     * row, or null when none match. With several matches, which one comes first depends on
     * SQLite's row order.
     */
    public static SolrotraMember queryByUserId(int userId) {
        ResDBManager dbManager = ResDBManager.getInstance();
        SQLiteDatabase db = dbManager.getWritableDatabase();

        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME).append(" where ").append(Column_UserId).append(" = ").append(userId);

        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<SolrotraMember> list = getListByCursor(cursor);
        dbManager.closeDatabase();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Reads each row by fixed position rather than by column name, so it only fits select * on
     * this table. Position 0, the uid, is skipped, so returned members carry no uid. The cursor is
     * closed here, and callers must not use it afterwards. An empty cursor gives an empty list.
     */
    private static List<SolrotraMember> getListByCursor(Cursor cursor) {
        List<SolrotraMember> tempList = new ArrayList<>();
        while (cursor.moveToNext()) {
            SolrotraMember flight = new SolrotraMember();
            flight.setGroup_id(cursor.getInt(INDEX_GROUP_ID));
            flight.setGroup_name(cursor.getString(INDEX_GROUP_NAME));
            flight.setUser_id(cursor.getInt(INDEX_USER_ID));
            flight.setRealname(cursor.getString(INDEX_REALNAME));
            flight.setMobile(cursor.getString(INDEX_MOBILE));
            flight.setMember_id(cursor.getInt(INDEX_MEMBER_ID));
            flight.setMember_type(cursor.getInt(INDEX_MEMBER_TYPE));
            flight.setType_name(cursor.getString(INDEX_TYPE_NAME));
            flight.setOrg_id(cursor.getInt(INDEX_ORG_ID));
            flight.setGroup_status(cursor.getInt(INDEX_GROUP_STATUS));
            flight.setGroup_description(cursor.getString(INDEX_GROUP_DESCRIPTION));
            flight.setIs_leader(cursor.getInt(INDEX_IS_LEADER));
            flight.setStyle(cursor.getString(INDEX_STYLE));
            flight.setMacid(cursor.getString(INDEX_MACID));
            flight.setRole(cursor.getString(INDEX_ROLE));
            tempList.add(flight);
        }
        cursor.close();
        return tempList;
    }


    /**
     * Lists 15 columns, every one except uid, with one placeholder each. insert and insertAll fill
     * their arrays in exactly this order. A column added here needs a matching placeholder and a
     * matching array entry in both methods.
     */
    private static String getSQLInsert() {
        StringBuilder sql = new StringBuilder();
        sql.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_GroupId).append(",")
                .append(Column_GroupName).append(",")
                .append(Column_UserId).append(",")
                .append(Column_Realname).append(",")
                .append(Column_Mobile).append(",")
                .append(Column_MemberId).append(",")
                .append(Column_MemberType).append(",")
                .append(Column_TypeName).append(",")
                .append(Column_OrgId).append(",")
                .append(Column_GroupStatus).append(",")
                .append(Column_GroupDescription).append(",")
                .append(Column_IsLeader).append(",")
                .append(Column_Style).append(",")
                .append(Column_Macid).append(",")
                .append(Column_Role)
                .append(")").append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sql.toString();
    }

    public static void insert(SolrotraMember solrotraMember) {
        ResDBManager dbManager = ResDBManager.getInstance();
        SQLiteDatabase db = dbManager.getWritableDatabase();
        // style is converted to JSON text before binding. getStyle must therefore return an
        // object, or the call throws before anything is written.
        db.execSQL(getSQLInsert(), new Object[]{
                solrotraMember.getGroup_id(),
                solrotraMember.getGroup_name(),
                solrotraMember.getUser_id(),
                solrotraMember.getRealname(),
                solrotraMember.getMobile(),
                solrotraMember.getMember_id(),
                solrotraMember.getMember_type(),
                solrotraMember.getType_name(),
                solrotraMember.getOrg_id(),
                solrotraMember.getGroup_status(),
                solrotraMember.getGroup_description(),
                solrotraMember.getIs_leader(),
                solrotraMember.getStyle().toJSONString(),
                solrotraMember.getMacid(),
                solrotraMember.getRole()
        });
        dbManager.closeDatabase();
    }

    /**
     * Runs all inserts in one transaction and reuses the statement text built once. If any row
     * throws, endTransaction runs without setTransactionSuccessful, and every row from this call
     * is rolled back. An empty list commits an empty transaction.
     */
    public static void insertAll(List<SolrotraMember> list) {
        ResDBManager dbManager = ResDBManager.getInstance();
        SQLiteDatabase db = dbManager.getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraMember solrotraMember : list) {
            db.execSQL(sql, new Object[]{
                    solrotraMember.getGroup_id(),
                    solrotraMember.getGroup_name(),
                    solrotraMember.getUser_id(),
                    solrotraMember.getRealname(),
                    solrotraMember.getMobile(),
                    solrotraMember.getMember_id(),
                    solrotraMember.getMember_type(),
                    solrotraMember.getType_name(),
                    solrotraMember.getOrg_id(),
                    solrotraMember.getGroup_status(),
                    solrotraMember.getGroup_description(),
                    solrotraMember.getIs_leader(),
                    solrotraMember.getStyle().toJSONString(),
                    solrotraMember.getMacid(),
                    solrotraMember.getRole()
            });
        }
        // This marks the commit only after the last row succeeds. Reaching endTransaction without
        // it discards the whole batch.
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Closing inside finally releases the database even when a row fails partway through
            // the loop.
            dbManager.closeDatabase();
        }
    }

    /**
     * Removes every row but keeps the table, so later inserts work without re-creating it.
     */
    public static void delete() {
        ResDBManager dbManager = ResDBManager.getInstance();
        SQLiteDatabase db = dbManager.getWritableDatabase();
        String sql = "delete from " + TABLE_NAME;
        db.execSQL(sql);
        dbManager.closeDatabase();
    }

    /**
     * Group ids are written straight into an IN list as numbers; for example [3, 7] gives "where
     * group_id in (3,7 )". A null list or a null element throws while the SQL is being built,
     * before the database is opened.
     */
    public static List<SolrotraMember> queryInGroupId(List<Integer> groupIds) {

        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME).append(" where ").append(Column_GroupId).append(" in (");
        // The separator is empty before the first id and a comma after it, so the list never gets
        // a leading comma.
        String a = "";
        for (int temp_groupId : groupIds) {
            sql.append(a).append(temp_groupId);
            a = ",";
        }
        sql.append(" )");


        ResDBManager dbManager = ResDBManager.getInstance();
        SQLiteDatabase db = dbManager.getWritableDatabase();

        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<SolrotraMember> list = getListByCursor(cursor);
        dbManager.closeDatabase();
        return list;
    }

    /**
     * Returns the first row whose macid equals mac, or null when no row matches.
     */
    public static SolrotraMember queryByMac(String mac) {
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append(TABLE_NAME).append(" where ").append(Column_Macid).append(" = ?");


        ResDBManager dbManager = ResDBManager.getInstance();
        SQLiteDatabase db = dbManager.getWritableDatabase();

        // bound as text; a null mac is matched as the string "null"
        Cursor cursor = db.rawQuery(sql.toString(), new String[]{String.valueOf(mac)});
        List<SolrotraMember> list = getListByCursor(cursor);
        dbManager.closeDatabase();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }
}
