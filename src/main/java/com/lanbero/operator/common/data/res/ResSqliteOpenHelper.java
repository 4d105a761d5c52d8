/*
 * Opens a per-company SQLite resource database through Android's SQLiteOpenHelper and builds its
 * schema from 27 table helpers held as fields. The framework calls onCreate the first time a file
 * is opened, and it runs each helper's create statement. When the stored schema version is below
 * DB_VERSON, the framework calls onUpgrade, which asks each helper for its statements for that
 * version jump and runs them through upgrad. A new table needs a field plus a line in both
 * onCreate and onUpgrade; otherwise fresh installs and upgraded installs end up with different
 * schemas.
 */
package com.lanbero.operator.common.data.res;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanbero.operator.common.data.ITableHelper;

import java.util.List;

/**
 * Owns one database file per company. For companyId 7 the file is "SolrotraRes_7_release.db", and
 * each file keeps its own schema version.
 */
public class ResSqliteOpenHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time any file with a
     * lower stored version is opened. That stored value is passed as oldVersion and this constant
     * as newVersion.
     */
    private static final int DB_VERSON = 11;
    /**
     * Base of the file name built in the constructor; changing it points every company at a new,
     * empty file instead of its existing data.
     */
    private static final String DB_NAME = "SolrotraRes";

    /**
     * Each helper supplies the create statement and the upgrade statements for one table; these
     * fields are read only by onCreate and onUpgrade.
     */
    ITableHelper solrotraAppTable = SolrotraAppTableHelper.getITableHelper();
    ITableHelper solrotraDeviceTable = SolrotraDeviceTableHelper.getITableHelper();
    ITableHelper solrotraDeviceTypeTable = SolrotraDeviceTypeTableHelper.getITableHelper();
    ITableHelper solrotraEventTable = SolrotraEventTableHelper.getITableHelper();
    ITableHelper solrotraEventTypeTable = SolrotraEventTypeTableHelper.getITableHelper();
    ITableHelper solrotraFenceEventTable = SolrotraFenceEventTableHelper.getITableHelper();
    ITableHelper solrotraGroupTable = SolrotraGroupTableHelper.getITableHelper();
    ITableHelper solrotraLayerTable = SolrotraLayerTableHelper.getITableHelper();
    ITableHelper solrotraLineTable = SolrotraLineTableHelper.getITableHelper();
    ITableHelper solrotraLineTypeTable = SolrotraLineTypeTableHelper.getITableHelper();
    ITableHelper solrotraMapLayerTable = SolrotraMapLayerTableHelper.getITableHelper();
    ITableHelper solrotraMapTable = SolrotraMapTableHelper.getITableHelper();
    ITableHelper solrotraMarkerTable = SolrotraMarkerTableHelper.getITableHelper();
    ITableHelper solrotraMarkerTypeTable = SolrotraMarkerTypeTableHelper.getITableHelper();
    ITableHelper solrotraMemberTable = SolrotraMemberTableHelper.getITableHelper();
    ITableHelper solrotraOfflinePolygonTable = SolrotraOfflinePolygonTableHelper.getITableHelper();
    ITableHelper solrotraOrgTable = SolrotraOrgTableHelper.getITableHelper();
    ITableHelper solrotraPolygonTable = SolrotraPolygonTableHelper.getITableHelper();
    ITableHelper solrotraPolygonTypeTable = SolrotraPolygonTypeTableHelper.getITableHelper();
    ITableHelper solrotraPushTable = SolrotraPushTableHelper.getITableHelper();
    ITableHelper solrotraUserLocalTable = SolrotraUserLocalTableHelper.getITableHelper();
    ITableHelper solrotraIconTable = SolrotraIconTableHelper.getITableHelper();
    ITableHelper solrotraIconTypeTable = SolrotraIconTypeTableHelper.getITableHelper();
    ITableHelper markerCurrentTableHelper =  MarkerCurrentTableHelper.getITableHelper();
    ITableHelper markerEditRecordTableHelper = MarkerEditRecordTableHelper.getITableHelper();
    ITableHelper eventCurrentTableHelper = EventCurrentTableHelper.getITableHelper();
    ITableHelper eventEditRecordTableHelper = EventEditRecordTableHelper.getITableHelper();

    public ResSqliteOpenHelper(Context context, int companyId) {
        // A null CursorFactory makes SQLite use its default cursors. The file is not opened here
        // but on the first getReadableDatabase or getWritableDatabase call, which is also when
        // onCreate or onUpgrade runs.
        super(context, DB_NAME + "_" +  companyId + "_release.db", null, DB_VERSON);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(solrotraAppTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraDeviceTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraDeviceTypeTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraEventTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraEventTypeTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraFenceEventTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraGroupTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraLayerTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraLineTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraLineTypeTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraMapLayerTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraMapTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraMarkerTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraMarkerTypeTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraMemberTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraOfflinePolygonTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraOrgTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraPolygonTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraPolygonTypeTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraPushTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraUserLocalTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraIconTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(solrotraIconTypeTable.getSQLCreateTable());
        sqLiteDatabase.execSQL(markerCurrentTableHelper.getSQLCreateTable());
        sqLiteDatabase.execSQL(markerEditRecordTableHelper.getSQLCreateTable());
        sqLiteDatabase.execSQL(eventCurrentTableHelper.getSQLCreateTable());
        sqLiteDatabase.execSQL(eventEditRecordTableHelper.getSQLCreateTable());
    }

    /**
     * Runs one helper's statements in list order inside a transaction, and skips a null or empty
     * list without starting one. SQLiteOpenHelper already wraps onUpgrade in its own transaction,
     * so this one nests inside it. The schema changes therefore commit together with the stored
     * version bump.
     */
    public void upgrad(SQLiteDatabase sqLiteDatabase, List<String> sqls) {
        if (sqls != null && sqls.size() > 0) {
            sqLiteDatabase.beginTransaction();
            for (String sql : sqls) {
                sqLiteDatabase.execSQL(sql);
            }
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        upgrad(sqLiteDatabase, solrotraAppTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraDeviceTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraDeviceTypeTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraEventTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraEventTypeTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraFenceEventTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraGroupTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraLayerTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraLineTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraLineTypeTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraMapLayerTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraMapTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraMarkerTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraMarkerTypeTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraMemberTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraOfflinePolygonTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraOrgTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraPolygonTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraPolygonTypeTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraPushTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraUserLocalTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraIconTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, solrotraIconTypeTable.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, markerEditRecordTableHelper.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, markerCurrentTableHelper.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, eventEditRecordTableHelper.getSQLUpgrade(oldVersion, newVersion));
        upgrad(sqLiteDatabase, eventCurrentTableHelper.getSQLUpgrade(oldVersion, newVersion));
    }
}
