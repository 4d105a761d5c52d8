package com.lanbero.operator.common.data.other;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * One manager per database file (per user, see OtherSqliteOpenHelper), whichever helper object
 * names it. Every getWritableDatabase is paired with a closeDatabase; the file is closed when the
 * last user closes it.
 */
public class OtherDataManager {

    private static final Map<String, OtherDataManager> instances = new HashMap<>();

    private final SQLiteOpenHelper helper;
    private SQLiteDatabase database;
    private int openCounter;

    private OtherDataManager(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static synchronized OtherDataManager getInstance(SQLiteOpenHelper helper) {
        OtherDataManager manager = instances.get(helper.getDatabaseName());
        if (manager == null) {
            manager = new OtherDataManager(helper);
            instances.put(helper.getDatabaseName(), manager);
        }
        return manager;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        if (openCounter == 0) {
            database = helper.getWritableDatabase();
        }
        openCounter++;
        return database;
    }

    public synchronized void closeDatabase() {
        openCounter--;
        if (openCounter == 0) {
            database.close();
        }
    }
}
