/*
 * Keeps a "manager" table in the resource database that maps a table name to a stored version
 * number. insert, update and queryVerson each fetch the shared ResDBManager, open a writable
 * database, run one parameterized statement and call closeDatabase before returning. Nothing makes
 * a name unique, so callers must choose between insert and update themselves; inserting one name
 * twice leaves two rows.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.operator.common.data.ITableHelper;

import java.util.ArrayList;
import java.util.List;

public class ResManagerTableHelper implements ITableHelper {
    private static final String TABLE_NAME = "manager";
    /**
     * The column is named table, an SQL keyword, so the name is kept in double quotes wherever it
     * is spliced into SQL.
     */
    private final String Column_Table = "\"table\"";
    private final String Column_Verson = "verson";

    @Override
    public String getSQLCreateTable() {
        StringBuilder sb = new StringBuilder();
        sb.append("create table ")
                .append(TABLE_NAME)
                .append(" (")
                .append("uid").append(" integer primary key not null,")
                .append(Column_Table).append(" text ").append("not null,")
                .append(Column_Verson).append(" integer ").append("not null")
                .append(")");
        return sb.toString();
    }

    @Override
    public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
        // The private walk below only counts up and never adds a statement, so this table always
        // gets an empty list; for example, 3 to 11 yields no SQL.
        return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
    }

    private List<String> getSQLUpgrade(int oldVersion, int currentVersion, int newVersion, List<String> sqls) {
        sqls = sqls == null ? new ArrayList<String>() : sqls;
        int nextVerson = currentVersion + 1;
        return nextVerson >= newVersion ? sqls : getSQLUpgrade(oldVersion, nextVerson, newVersion, sqls);
    }

    private String buildInsertSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ").append(TABLE_NAME)
                .append(" (")
                .append(Column_Table)
                .append(",")
                .append(Column_Verson)
                .append(")")
                .append(" ")
                .append("values (?,?)");
        return sb.toString();
    }

    public void insert(String table, long verson) {
        ResDBManager mgr = ResDBManager.getInstance();
        SQLiteDatabase db = mgr.getWritableDatabase();
        db.execSQL(buildInsertSql(), new Object[]{table, verson});
        mgr.closeDatabase();
    }

    private String buildUpdateSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("update ").append(TABLE_NAME).append(" set ")
                .append(Column_Verson)
                .append(" = ?")
                .append(" where ")
                .append(Column_Table)
                .append(" = ?")
                ;
        return sb.toString();
    }

    public void update(String table, long verson) {
        ResDBManager mgr = ResDBManager.getInstance();
        SQLiteDatabase db = mgr.getWritableDatabase();
        // Values bind in placeholder order, the version for SET and then the name for WHERE. Every
        // row with that name changes, and nothing is added if the name was never inserted.
        db.execSQL(buildUpdateSql(), new Object[]{verson, table});
        mgr.closeDatabase();
    }

    /**
     * Returns the version from the first row the query yields for the given table, or 0 when no
     * row names that table.
     */
    public long queryVerson(String table) {
        ResDBManager mgr = ResDBManager.getInstance();
        SQLiteDatabase db = mgr.getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select ").append(Column_Verson)
                .append(" from ").append(TABLE_NAME)
                .append(" where ").append(Column_Table).append(" = ?")
                ;
        Cursor cursor = db.rawQuery(sb.toString(), new String[]{table});
        long verson = 0l;
        // The break leaves after one row, so rows after the first under a duplicated name are
        // never read.
        while (cursor.moveToNext()) {
            verson = cursor.getLong(0);
            break;
        }
        cursor.close();
        mgr.closeDatabase();
        return verson;
    }
}
