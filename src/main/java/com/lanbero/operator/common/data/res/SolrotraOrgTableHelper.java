/*
 * Maps SolrotraOrg records to and from one SQLite table reached through ResDBManager.
 * getITableHelper hands the table's create statement and its upgrade statements to whatever builds
 * or upgrades the database. query reads every row back through getListByCursor, which reads by
 * fixed column position. insert and insertAll share the one parameterised statement from
 * getSQLInsert, and delete empties the table. query, insert, insertAll and delete each take the
 * database from ResDBManager and call closeDatabase once their work on it is finished.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 租户
 */

public class SolrotraOrgTableHelper {
    /**
     * Table name shared by the create, select, insert and delete statements, so changing it here
     * changes all four together.
     */
    private static final String TABLE_NAME = "solrotra_org2";

    private static final int OLD_TABLE_CREATE_DB_VERSON = 6;
    /**
     * Version threshold read by getSQLUpgrade: an upgrade that starts from any version below 11
     * gets this table's create statement.
     */
    private static final int CREATE_DB_VERSON = 11;

    /**
     * Column names; their order in getSQLCreateTable fixes the order in which "select *" returns
     * them, and the INDEX_ constants below rely on that order.
     */
    private static final String Column_MainKey = "uid";
    private static final String Column_Id = "id";
    private static final String Column_Name = "name";
    private static final String Column_Abbreviation = "abbreviation";
    private static final String Column_Unit = "unit";
    private static final String Column_Contact = "contact";
    private static final String Column_Phone = "phone";
    private static final String Column_Email = "email";
    private static final String Column_Address = "address";
    private static final String Column_Description = "description";
    private static final String Column_Status = "status";
    private static final String Column_CreatorId = "creator_id";
    private static final String Column_CreatedTime = "created_time";
    private static final String Column_Feedback = "feedback";
    private static final String Column_UpdatedTime = "updated_time";
    private static final String Column_Logo = "logo";

    /**
     * Zero-based cursor positions that mirror the column order in getSQLCreateTable, from uid at 0
     * to logo at 15; adding or moving a column there means renumbering these, or getListByCursor
     * reads the wrong fields.
     */
    private static final int INDEX_UID = 0;
    private static final int INDEX_ID = 1;
    private static final int INDEX_NAME = 2;
    private static final int INDEX_ABBREVIATION = 3;
    private static final int INDEX_UNIT = 4;
    private static final int INDEX_CONTACT = 5;
    private static final int INDEX_PHONE = 6;
    private static final int INDEX_EMAIL = 7;
    private static final int INDEX_ADDRESS = 8;
    private static final int INDEX_DESCRIPTION = 9;
    private static final int INDEX_STATUS = 10;
    private static final int INDEX_CREATOR_ID = 11;
    private static final int INDEX_CREATED_TIME = 12;
    private static final int INDEX_FEEDBACK = 13;
    private static final int INDEX_UPDATED_TIME = 14;
    private static final int INDEX_LOGO = 15;

    /**
     * Builds a new stateless ITableHelper on each call; it only reads this class's constants.
     */
    public static ITableHelper getITableHelper() {
        return new ITableHelper() {

            // Builds the create statement one column at a time. uid is declared integer primary
            // key, so SQLite makes it the rowid and assigns it whenever an insert leaves it out,
            // as getSQLInsert does.
            @Override
            public String getSQLCreateTable() {
                StringBuilder builder = new StringBuilder();
                builder.append("create table ")
                        .append(TABLE_NAME).append(" (")
                        .append(Column_MainKey).append(" integer primary key not null,")
                        .append(Column_Id).append(" integer,")
                        .append(Column_Name).append(" text,")
                        .append(Column_Abbreviation).append(" text,")
                        .append(Column_Unit).append(" text,")
                        .append(Column_Contact).append(" text,")
                        .append(Column_Phone).append(" text,")
                        .append(Column_Email).append(" text,")
                        .append(Column_Address).append(" text,")
                        .append(Column_Description).append(" text,")
                        .append(Column_Status).append(" integer,")
                        .append(Column_CreatorId).append(" integer,")
                        .append(Column_CreatedTime).append(" integer,")
                        .append(Column_Feedback).append(" text,")
                        .append(Column_UpdatedTime).append(" integer,")
                        .append(Column_Logo).append(" text")
                        .append(")");
                return builder.toString();
            }

            // Starts the recursive overload with current equal to oldVersion and no list yet.
            @Override
            public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
                int current = oldVersion;
                return getSQLUpgrade(oldVersion, current, newVersion, null);
            }

            // Collects upgrade statements recursively. Traced: oldVersion 10, newVersion 12 adds
            // the create statement, sets current to 12, bumps it to 13 and returns one statement.
            // oldVersion 11, newVersion 14 adds nothing; current goes 12, then 13, then 14, and at
            // 14 the empty list is returned.
            private List<String> getSQLUpgrade(int oldVersion,
                                               int current,
                                               int newVersion,
                                               List<String> list) {
                if (list == null)
                    list = new ArrayList<>();

                // A start below CREATE_DB_VERSON means the table has to be created; setting
                // current to newVersion makes the check below end the recursion after this single
                // statement.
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
     * Returns every row as a new list, empty when the table has no rows. The cursor is read to the
     * end and closed inside getListByCursor before closeDatabase runs.
     */
    public static List<SolrotraOrg> query() {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        StringBuilder builder = new StringBuilder();
        builder.append("select * from ").append(TABLE_NAME);
        Cursor cursor = db.rawQuery(builder.toString(), null);
        List<SolrotraOrg> list = getListByCursor(cursor);
        ResDBManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Moves the cursor from before its first row to past its last, building one SolrotraOrg per
     * row by column position; the uid at index 0 is never copied into the object.
     */
    private static List<SolrotraOrg> getListByCursor(Cursor cursor) {
        List<SolrotraOrg> list = new ArrayList<>();
        while (cursor.moveToNext()) {

            SolrotraOrg solrotraOrg = new SolrotraOrg();
            solrotraOrg.setId(cursor.getInt(INDEX_ID));
            solrotraOrg.setName(cursor.getString(INDEX_NAME));
            solrotraOrg.setAbbreviation(cursor.getString(INDEX_ABBREVIATION));
            solrotraOrg.setUnit(cursor.getString(INDEX_UNIT));
            solrotraOrg.setContact(cursor.getString(INDEX_CONTACT));
            solrotraOrg.setPhone(cursor.getString(INDEX_PHONE));
            solrotraOrg.setEmail(cursor.getString(INDEX_EMAIL));
            solrotraOrg.setAddress(cursor.getString(INDEX_ADDRESS));
            solrotraOrg.setDescription(cursor.getString(INDEX_DESCRIPTION));
            solrotraOrg.setStatus(cursor.getInt(INDEX_STATUS));
            solrotraOrg.setCreator_id(cursor.getInt(INDEX_CREATOR_ID));
            // Both timestamps come back as long, matching the integer columns they are stored in.
            solrotraOrg.setCreated_time(cursor.getLong(INDEX_CREATED_TIME));
            solrotraOrg.setFeedback(cursor.getString(INDEX_FEEDBACK));
            solrotraOrg.setUpdated_time(cursor.getLong(INDEX_UPDATED_TIME));
            solrotraOrg.setLogo(cursor.getString(INDEX_LOGO));

            list.add(solrotraOrg);
        }
        // The cursor is closed here, so the caller must not read it after this method returns.
        cursor.close();
        return list;
    }

    /**
     * Lists the fifteen columns other than uid, each with one placeholder; the argument arrays in
     * insert and insertAll must give their values in exactly this order.
     */
    private static String getSQLInsert() {
        StringBuilder builder = new StringBuilder();
        builder.append("insert into ").append(TABLE_NAME).append(" (")
                .append(Column_Id).append(",")
                .append(Column_Name).append(",")
                .append(Column_Abbreviation).append(",")
                .append(Column_Unit).append(",")
                .append(Column_Contact).append(",")
                .append(Column_Phone).append(",")
                .append(Column_Email).append(",")
                .append(Column_Address).append(",")
                .append(Column_Description).append(",")
                .append(Column_Status).append(",")
                .append(Column_CreatorId).append(",")
                .append(Column_CreatedTime).append(",")
                .append(Column_Feedback).append(",")
                .append(Column_UpdatedTime).append(",")
                .append(Column_Logo)
                .append(")")
                .append(" ")
                .append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return builder.toString();
    }

    /**
     * Adds one row as a single statement outside any transaction. There is no uniqueness rule on
     * id, so inserting the same record twice gives two rows with different uid values.
     */
    public static void insert(SolrotraOrg solrotraOrg) {
        ResDBManager.getInstance().getWritableDatabase().execSQL(
                getSQLInsert(),
                new Object[]{
                        solrotraOrg.getId(),
                        solrotraOrg.getName(),
                        solrotraOrg.getAbbreviation(),
                        solrotraOrg.getUnit(),
                        solrotraOrg.getContact(),
                        solrotraOrg.getPhone(),
                        solrotraOrg.getEmail(),
                        solrotraOrg.getAddress(),
                        solrotraOrg.getDescription(),
                        solrotraOrg.getStatus(),
                        solrotraOrg.getCreator_id(),
                        solrotraOrg.getCreated_time(),
                        solrotraOrg.getFeedback(),
                        solrotraOrg.getUpdated_time(),
                        solrotraOrg.getLogo()
                });
        ResDBManager.getInstance().closeDatabase();
    }

    /**
     * Adds all records in one transaction and builds the SQL only once. If any insert throws,
     * setTransactionSuccessful is never reached, so endTransaction rolls back every row from this
     * call; the finally block ends the transaction and closes the database either way. An empty
     * list commits nothing.
     */
    public static void insertAll(List<SolrotraOrg> solrotraOrgList) {
        SQLiteDatabase db = ResDBManager.getInstance().getWritableDatabase();
        String sql = getSQLInsert();
        db.beginTransaction();
        try {
        for (SolrotraOrg solrotraOrg : solrotraOrgList) {
            db.execSQL(
                    sql,
                    new Object[]{
                            solrotraOrg.getId(),
                            solrotraOrg.getName(),
                            solrotraOrg.getAbbreviation(),
                            solrotraOrg.getUnit(),
                            solrotraOrg.getContact(),
                            solrotraOrg.getPhone(),
                            solrotraOrg.getEmail(),
                            solrotraOrg.getAddress(),
                            solrotraOrg.getDescription(),
                            solrotraOrg.getStatus(),
                            solrotraOrg.getCreator_id(),
                            solrotraOrg.getCreated_time(),
                            solrotraOrg.getFeedback(),
                            solrotraOrg.getUpdated_time(),
                            solrotraOrg.getLogo()
                    });
        }

        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ResDBManager.getInstance().closeDatabase();
        }
    }

    public static void delete() {
        // Removes every row but leaves the table and its columns in place.
        ResDBManager.getInstance().getWritableDatabase().execSQL("delete from " + TABLE_NAME);
        ResDBManager.getInstance().closeDatabase();
    }

}
