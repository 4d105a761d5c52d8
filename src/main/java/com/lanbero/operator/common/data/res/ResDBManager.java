package com.lanbero.operator.common.data.res;

import android.database.sqlite.SQLiteDatabase;

import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.MyApplication;

/**
 * Hands out the resource database of the logged-in user's organisation (one file per
 * organisation, see ResSqliteOpenHelper). Every getWritableDatabase is paired with a
 * closeDatabase; the file is closed when the last user closes it, and a change of organisation
 * takes effect at the next first open.
 */
public class ResDBManager {

    private static ResDBManager instance;

    private ResSqliteOpenHelper helper;
    private int companyId;
    private SQLiteDatabase database;
    private int openCounter;

    private ResDBManager() {
    }

    public static synchronized ResDBManager getInstance() {
        if (instance == null) {
            instance = new ResDBManager();
        }
        return instance;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        if (openCounter == 0) {
            int orgId = AccountBusiness.getSolrotraAccount().getSolrotraUser().getOrg_id();
            if (helper == null || orgId != companyId) {
                helper = new ResSqliteOpenHelper(MyApplication.getInstance().getApplicationContext(), orgId);
                companyId = orgId;
            }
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
