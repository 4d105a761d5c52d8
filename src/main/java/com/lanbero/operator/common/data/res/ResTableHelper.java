/*
 * Stores serialized Java objects in one resource table, named by the ResType given to the
 * constructor. Each row holds a text index and a blob content. Writers turn objects into bytes
 * with SerializableUtil.save, and readers turn them back with SerializableUtil.load. Each data
 * method fetches the shared ResDBManager, opens a writable database and calls closeDatabase when
 * finished. The same helper supplies the table's create statement and, through
 * checkUpdateOrCreate, decides during a schema upgrade whether the table must be created because
 * the old file predates it.
 */
package com.lanbero.operator.common.data.res;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbero.operator.common.data.ITableHelper;
import com.lanbero.operator.common.data.ResType;
import com.lanbero.operator.common.save.SerializableUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResTableHelper implements ITableHelper {
    /**
     * Key column; an index may sit on many rows, and update, delete, query and isExsit all act on
     * every row that carries it.
     */
    private final String Colunmn_Index = "myindex";
    private final String Column_Content = "content";
    String resTableName;

    public ResTableHelper(ResType type) {
        // The name comes from the ResType and is spliced directly into every statement, so it must
        // be a valid SQLite identifier.
        this.resTableName = type.getTableName();
    }

    private String buildInsertSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ").append(resTableName)
                .append(" (")
                .append(Colunmn_Index)
                .append(",")
                .append(Column_Content)
                .append(")")
                .append(" ")
                .append("values (?,?)");
        return sb.toString();
    }

    /**
     * Always adds a new row, even when the index already exists; check with isExsit or use update
     * to avoid a second row under the same index.
     */
    public void insert(String index, Object obj) throws IOException {
        ResDBManager mgr = ResDBManager.getInstance();
        SQLiteDatabase db = mgr.getWritableDatabase();
        db.execSQL(buildInsertSql(), new Object[]{index, SerializableUtil.save(obj)});
        mgr.closeDatabase();
    }

    public void insertAll(String index, List<Object> objs) throws IOException {
        ResDBManager mgr = ResDBManager.getInstance();
        SQLiteDatabase db = mgr.getWritableDatabase();
        String sql = buildInsertSql();
        // All rows go in under one transaction. If serialization or an insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row added so
        // far, while the finally still closes the database.
        db.beginTransaction();
        try {
            for (Object obj : objs) {
                db.execSQL(sql, new Object[]{index, SerializableUtil.save(obj)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            mgr.closeDatabase();
        }
    }

    private String buildUpdateSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("update ").append(resTableName).append(" set ")
                .append(Column_Content)
                .append(" = ?")
                .append(" where ")
                .append(Colunmn_Index)
                .append(" = ?")
                ;
        return sb.toString();
    }

    public void update(String index, Object obj) throws IOException {
        ResDBManager mgr = ResDBManager.getInstance();
        SQLiteDatabase db = mgr.getWritableDatabase();
        // Placeholders bind in order, the content for SET and then the index for WHERE. When no
        // row carries the index, nothing changes and no row is added.
        db.execSQL(buildUpdateSql(), new Object[]{SerializableUtil.save(obj), index});
        mgr.closeDatabase();
    }

    public void delete(String index ) {
        ResDBManager mgr = ResDBManager.getInstance();
        SQLiteDatabase db = mgr.getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("delete from ")
                .append(resTableName)
                .append(" where ")
                .append(Colunmn_Index)
                .append(" = ?")
        ;
        db.execSQL(sb.toString(), new Object[]{index});
        mgr.closeDatabase();
    }

    public List<Object> query(String index) throws IOException, ClassNotFoundException {
        ResDBManager mgr = ResDBManager.getInstance();
        SQLiteDatabase db = mgr.getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select ").append(Column_Content)
                .append(" from ").append(resTableName)
                .append(" where ").append(Colunmn_Index)
                .append(" = ?")
                ;
        // Yields every row under the index in the order SQLite returns them; the list is empty
        // when none match.
        Cursor cursor =  db.rawQuery(sb.toString(), new String[]{String.valueOf(index)});
        List<Object> objList;
        try {
            objList = getListByCursor(cursor);
        } finally {
            cursor.close();
            mgr.closeDatabase();
        }
        return objList;
    }

    /**
     * Each blob is deserialized as it is read, so one row whose class cannot be loaded aborts the
     * whole query with ClassNotFoundException. The cursor is closed here and again by the caller's
     * finally.
     */
    private List<Object> getListByCursor(Cursor c) throws IOException, ClassNotFoundException {
        List<Object> objList = new ArrayList<>();
        while ( c.moveToNext() ) {
            byte[] data = c.getBlob(0);
            Object obj = SerializableUtil.load(data);
            objList.add(obj);
        }
        c.close();
        return objList;
    }

    @Override
    public String getSQLCreateTable() {
        StringBuilder sb = new StringBuilder();
        sb.append("create table ")
                .append(resTableName)
                .append(" (")
                .append("uid").append(" integer primary key not null,")
                .append(Colunmn_Index).append(" text ").append("not null,")
                .append(Column_Content).append(" blob ").append("not null")
                .append(")");
        return sb.toString();
    }

    @Override
    public List<String> getSQLUpgrade(int oldVersion, int newVersion) {
       return getSQLUpgrade(oldVersion, oldVersion, newVersion, null);
    }

    private List<String> getSQLUpgrade(int oldVersion, int currentVerson, int newVersion, List<String> sqls) {
        sqls = sqls == null ? new ArrayList<String>() : sqls;
        // a table that did not exist yet at this version is created once and the walk stops
        if (checkUpdateOrCreate(currentVerson)) {
            sqls.add(getSQLCreateTable());
            currentVerson = newVersion;
        }
        // Each check is a "below n" test, so only the first pass, at oldVersion, can match. For
        // Layer from 3 to 11, the check matches at 3 and returns one create statement. For Device
        // from 3 to 11, versions 3 through 10 are checked, none match, and the list is empty.
        int nextVerson = currentVerson + 1;
        return nextVerson >= newVersion ? sqls : getSQLUpgrade(oldVersion, nextVerson, newVersion, sqls);
    }

    /**
     * True when the table must be created for a database at currentVerson: OfflinePolygon below 5,
     * Layer below 4, Device and DeviceType below 3, Event and EventType below 2.
     */
    private boolean checkUpdateOrCreate(int currentVerson) {
        return
                (currentVerson < 5 &&
                        ResType.OfflinePolygon.getTableName().equalsIgnoreCase(this.resTableName))
                        ||
                        (currentVerson < 4 &&
                                ResType.Layer.getTableName().equalsIgnoreCase(this.resTableName))
                        ||
                        (currentVerson < 3 &&
                                (ResType.Device.getTableName().equalsIgnoreCase(this.resTableName) ||
                                        ResType.DeviceType.getTableName().equalsIgnoreCase(this.resTableName)))
                        ||
                        (currentVerson < 2 &&
                                (ResType.Event.getTableName().equals(this.resTableName)
                                        || ResType.EventType.getTableName().equals(this.resTableName)))
                ;
    }

    public boolean isExsit(String index) {
        ResDBManager mgr = ResDBManager.getInstance();
        SQLiteDatabase db = mgr.getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select ").append("count(*)")
                .append(" from ").append(resTableName)
                .append(" where ").append(Colunmn_Index)
                .append(" = ?")
        ;
        Cursor cursor =  db.rawQuery(sb.toString(), new String[]{String.valueOf(index)});
        // count(*) without GROUP BY yields exactly one row, so moveToFirst lands on it and the
        // count reads 0 when nothing matches.
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        mgr.closeDatabase();
        return count > 0;
    }
}
