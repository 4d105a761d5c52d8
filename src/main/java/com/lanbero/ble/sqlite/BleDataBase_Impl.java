/*
 * Implements BleDataBase as a Room database over two tables, D010 and F00E, at schema version 5.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates both
 * tables, and it forwards create, open and destructive-migration events to the builder's
 * callbacks. createInvalidationTracker watches the same two tables. clearAllTables empties both
 * tables in one transaction, and d010Dao lazily makes one D010Dao_Impl per database instance. The
 * identity hash written into room_master_table must equal the hash passed to RoomOpenHelper for
 * Room to accept an existing file.
 */
package com.lanbero.ble.sqlite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class BleDataBase_Impl extends BleDataBase {
  /**
   * Volatile so that the unlocked null check in d010Dao sees a fully constructed DAO published by
   * another thread.
   */
  private volatile D010Dao _d010Dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 here must equal the @Database version. When a file holds another version, the
    // destructive fallback set in BleDataBase makes Room call dropAllTables and then
    // createAllTables. The two strings after the delegate are the identity hash and the legacy
    // hash that are compared with the stored one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Names, affinities and NOT NULL flags here must match the D010 map in onValidateSchema
        // exactly, or opening fails validation. Every INTEGER column is NOT NULL, while TEXT and
        // BLOB columns may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `D010` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkg_type` TEXT, `pkg_length` INTEGER NOT NULL, `time` INTEGER NOT NULL, `time_type` INTEGER NOT NULL, `tag` INTEGER NOT NULL, `alarm_state` INTEGER NOT NULL, `emergency_degree` INTEGER NOT NULL, `current_pkg_number` INTEGER NOT NULL, `total_pkg_number` INTEGER NOT NULL, `telegram_id` INTEGER NOT NULL, `telegram_content` BLOB, `sender_mac` TEXT, `receive_mac` TEXT, `send_port` INTEGER NOT NULL, `data_type` INTEGER NOT NULL, `desc_group` INTEGER NOT NULL, `final_port` INTEGER NOT NULL, `standby` BLOB, `crc8` INTEGER NOT NULL)");
        // Unlike D010, most F00E INTEGER and REAL columns are nullable. Only uid, pkgLength,
        // mainVersion, childVersion, canColud and crc8 are NOT NULL, and onValidateSchema expects
        // the same.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `F00E` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkgType` TEXT, `pkgLength` INTEGER NOT NULL, `time` INTEGER, `timeType` INTEGER, `tag` INTEGER, `alarmState` INTEGER, `emergencyDegree` INTEGER, `latLngType` INTEGER, `lat` REAL, `lng` REAL, `high` REAL, `positionState` INTEGER, `deviceTime` INTEGER, `deviceTimeType` INTEGER, `portsState` BLOB, `mainVersion` INTEGER NOT NULL, `childVersion` INTEGER NOT NULL, `keep1` BLOB, `d_battery` REAL, `circuitTemp` REAL, `cpuTemp` REAL, `keep2` BLOB, `canColud` INTEGER NOT NULL, `keep3` BLOB, `sdkDo` BLOB, `crc8` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42 even when the tables are recreated; its
        // hash is checked against the RoomOpenHelper hashes each time the file opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86d49018aa29975d4a06870f7c35e0d8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached only on a destructive rebuild, so every stored D010 and F00E row is lost.
        _db.execSQL("DROP TABLE IF EXISTS `D010`");
        _db.execSQL("DROP TABLE IF EXISTS `F00E`");
        // mCallbacks is null when no callbacks were added on the builder; otherwise each callback
        // is told of the destructive migration after both tables are dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables, with callbacks invoked
        // in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and change tracking is initialised before the user callbacks run, so
        // queries those callbacks issue go through this connection and are already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text search sync triggers before any migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is rebuilt after migration, because the tracker below registers no shadow tables
      // or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected D010 schema with capacity 20 for its 20 columns. Each Column takes a name, an
        // affinity, a NOT NULL flag, a primary key position (1 only for uid), a default value and
        // an origin.
        final HashMap<String, TableInfo.Column> _columnsD010 = new HashMap<String, TableInfo.Column>(20);
        _columnsD010.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("pkg_type", new TableInfo.Column("pkg_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("pkg_length", new TableInfo.Column("pkg_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("time_type", new TableInfo.Column("time_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("tag", new TableInfo.Column("tag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("alarm_state", new TableInfo.Column("alarm_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("emergency_degree", new TableInfo.Column("emergency_degree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("current_pkg_number", new TableInfo.Column("current_pkg_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("total_pkg_number", new TableInfo.Column("total_pkg_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("telegram_id", new TableInfo.Column("telegram_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("telegram_content", new TableInfo.Column("telegram_content", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("sender_mac", new TableInfo.Column("sender_mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("receive_mac", new TableInfo.Column("receive_mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("send_port", new TableInfo.Column("send_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("data_type", new TableInfo.Column("data_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("desc_group", new TableInfo.Column("desc_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("final_port", new TableInfo.Column("final_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("standby", new TableInfo.Column("standby", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD010.put("crc8", new TableInfo.Column("crc8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysD010 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesD010 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoD010 = new TableInfo("D010", _columnsD010, _foreignKeysD010, _indicesD010);
        // Reads the table as it actually exists in the file. equals compares columns, foreign keys
        // and indices, so any renamed column or changed affinity or nullability fails validation,
        // and the message shows both schemas.
        final TableInfo _existingD010 = TableInfo.read(_db, "D010");
        if (! _infoD010.equals(_existingD010)) {
          return new RoomOpenHelper.ValidationResult(false, "D010(com.lanbero.ble.bean.blepackage.D010).\n"
                  + " Expected:\n" + _infoD010 + "\n"
                  + " Found:\n" + _existingD010);
        }
        // F00E is checked only after D010 passes, so a failure message names only the first table
        // that mismatches.
        final HashMap<String, TableInfo.Column> _columnsF00E = new HashMap<String, TableInfo.Column>(27);
        _columnsF00E.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("pkgType", new TableInfo.Column("pkgType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("pkgLength", new TableInfo.Column("pkgLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("timeType", new TableInfo.Column("timeType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("tag", new TableInfo.Column("tag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("alarmState", new TableInfo.Column("alarmState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("emergencyDegree", new TableInfo.Column("emergencyDegree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("latLngType", new TableInfo.Column("latLngType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("high", new TableInfo.Column("high", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("positionState", new TableInfo.Column("positionState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("deviceTime", new TableInfo.Column("deviceTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("deviceTimeType", new TableInfo.Column("deviceTimeType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("portsState", new TableInfo.Column("portsState", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("mainVersion", new TableInfo.Column("mainVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("childVersion", new TableInfo.Column("childVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("keep1", new TableInfo.Column("keep1", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("d_battery", new TableInfo.Column("d_battery", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("circuitTemp", new TableInfo.Column("circuitTemp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("cpuTemp", new TableInfo.Column("cpuTemp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("keep2", new TableInfo.Column("keep2", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("canColud", new TableInfo.Column("canColud", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("keep3", new TableInfo.Column("keep3", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("sdkDo", new TableInfo.Column("sdkDo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF00E.put("crc8", new TableInfo.Column("crc8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysF00E = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesF00E = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoF00E = new TableInfo("F00E", _columnsF00E, _foreignKeysF00E, _indicesF00E);
        final TableInfo _existingF00E = TableInfo.read(_db, "F00E");
        if (! _infoF00E.equals(_existingF00E)) {
          return new RoomOpenHelper.ValidationResult(false, "F00E(com.lanbero.ble.bean.blepackage.F00E).\n"
                  + " Expected:\n" + _infoF00E + "\n"
                  + " Found:\n" + _existingF00E);
        }
        // Both tables match their expected schemas, so the open continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "86d49018aa29975d4a06870f7c35e0d8", "dab3595a65d525795f8d7d00b9bfc913");
    // The helper uses the file name from the builder configuration, so each ble_<version>_release
    // file chosen in BleDataBase gets its own helper and callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the SQLite helper. The file is opened only when a
    // connection is first requested, and only then do the delegate methods above run.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views, so only D010 and F00E
    // are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "D010","F00E");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, the checkpoint and VACUUM below are blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a delete
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `D010`");
      _db.execSQL("DELETE FROM `F00E`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failed delete, so the connection is never left inside the
      // transaction.
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file before VACUUM, so the freed
      // pages can actually be reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction opened
      // by the caller is still active after the nested one ended.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public D010Dao d010Dao() {
    // Double-checked locking: the fast path returns the cached DAO without taking a lock, and the
    // synchronized recheck makes sure concurrent first calls create only one D010Dao_Impl.
    if (_d010Dao != null) {
      return _d010Dao;
    } else {
      synchronized(this) {
        if(_d010Dao == null) {
          _d010Dao = new D010Dao_Impl(this);
        }
        return _d010Dao;
      }
    }
  }
}
