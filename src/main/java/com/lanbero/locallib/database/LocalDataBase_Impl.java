/*
 * Supplies the concrete Room database behind LocalDataBase for schema version 1, with the tables
 * CommitFenceEvent and CommitSOS. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates those tables and forwards create and open events to registered callbacks.
 * createInvalidationTracker names the same two tables for change tracking. Each DAO getter lazily
 * builds one DAO that shares this database, and clearAllTables empties both tables in one
 * transaction. The table and column definitions here must agree with the SQL inside the DAOs, such
 * as CommitSOSDao_Impl.
 */
package com.lanbero.locallib.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanbero.locallib.dao.CommitFenceEventDao;
import com.lanbero.locallib.dao.CommitFenceEventDao_Impl;
import com.lanbero.locallib.dao.CommitSOSDao;
import com.lanbero.locallib.dao.CommitSOSDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDataBase_Impl extends LocalDataBase {
  // These fields are volatile so that the getters' unlocked first read sees a fully constructed
  // DAO published by another thread.
  private volatile CommitFenceEventDao _commitFenceEventDao;

  private volatile CommitSOSDao _commitSOSDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches `version = 1` on LocalDataBase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In both tables every column is NOT NULL and uid is the primary key. IF NOT EXISTS keeps
        // these statements harmless on a file that already has the tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommitFenceEvent` (`uid` INTEGER NOT NULL, `editType` INTEGER NOT NULL, `editTime` INTEGER NOT NULL, `commitStatu` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `feceType` INTEGER NOT NULL, `fenceId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `datatime` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommitSOS` (`uid` INTEGER NOT NULL, `editType` INTEGER NOT NULL, `editTime` INTEGER NOT NULL, `commitStatu` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Row 42 stores the same string that is passed as the first hash argument to
        // RoomOpenHelper below. On later opens, Room compares the stored value with that argument
        // to detect a schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae6fdf2bf7be62d8f89106d04e1d18bd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays. Each callback is then
        // told that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `CommitFenceEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `CommitSOS`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker runs, so the tracker and later
        // queries use this connection. Callbacks run last and see the tracker already set up.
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
        // Room's FTS sync triggers are removed before any migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read from the
      // file. The first mismatch returns false with the expected and found text, so CommitSOS is
      // checked only after CommitFenceEvent passes.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCommitFenceEvent = new HashMap<String, TableInfo.Column>(11);
        // Arguments: column name, SQL type, notNull true, primary-key position (1 for uid, 0 for
        // every other column) and no default value.
        _columnsCommitFenceEvent.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitFenceEvent.put("editType", new TableInfo.Column("editType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitFenceEvent.put("editTime", new TableInfo.Column("editTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitFenceEvent.put("commitStatu", new TableInfo.Column("commitStatu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitFenceEvent.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitFenceEvent.put("feceType", new TableInfo.Column("feceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitFenceEvent.put("fenceId", new TableInfo.Column("fenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitFenceEvent.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitFenceEvent.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitFenceEvent.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitFenceEvent.put("datatime", new TableInfo.Column("datatime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommitFenceEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommitFenceEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommitFenceEvent = new TableInfo("CommitFenceEvent", _columnsCommitFenceEvent, _foreignKeysCommitFenceEvent, _indicesCommitFenceEvent);
        final TableInfo _existingCommitFenceEvent = TableInfo.read(_db, "CommitFenceEvent");
        if (! _infoCommitFenceEvent.equals(_existingCommitFenceEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "CommitFenceEvent(com.lanbero.locallib.bean.CommitFenceEvent).\n"
                  + " Expected:\n" + _infoCommitFenceEvent + "\n"
                  + " Found:\n" + _existingCommitFenceEvent);
        }
        // The map capacity of 9 matches the nine CommitSOS columns, just as 11 matches the
        // CommitFenceEvent columns above.
        final HashMap<String, TableInfo.Column> _columnsCommitSOS = new HashMap<String, TableInfo.Column>(9);
        _columnsCommitSOS.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitSOS.put("editType", new TableInfo.Column("editType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitSOS.put("editTime", new TableInfo.Column("editTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitSOS.put("commitStatu", new TableInfo.Column("commitStatu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitSOS.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitSOS.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitSOS.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitSOS.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitSOS.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommitSOS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommitSOS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommitSOS = new TableInfo("CommitSOS", _columnsCommitSOS, _foreignKeysCommitSOS, _indicesCommitSOS);
        final TableInfo _existingCommitSOS = TableInfo.read(_db, "CommitSOS");
        if (! _infoCommitSOS.equals(_existingCommitSOS)) {
          return new RoomOpenHelper.ValidationResult(false, "CommitSOS(com.lanbero.locallib.bean.CommitSOS).\n"
                  + " Expected:\n" + _infoCommitSOS + "\n"
                  + " Found:\n" + _existingCommitSOS);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ae6fdf2bf7be62d8f89106d04e1d18bd", "8f8c4aa9a4411ce471aa000ea9c30084");
    // The file name comes from configuration.name, which LocalDataBase.create sets to a value like
    // "local_7_release" for userId 7.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory only builds the helper here; the callback's create, validate and open steps run
    // when the database is first accessed.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean there are no FTS shadow tables and no views, so only the two entity
    // tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CommitFenceEvent","CommitSOS");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or neither does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CommitFenceEvent`");
      _db.execSQL("DELETE FROM `CommitSOS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a FULL checkpoint moves write-ahead-log changes into the main
      // file. VACUUM then compacts the file, but only outside an enclosing transaction, since
      // SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CommitFenceEventDao commitFenceEventDao() {
    if (_commitFenceEventDao != null) {
      return _commitFenceEventDao;
    } else {
      // This is double-checked locking on this database. The second null test inside the lock
      // stops two racing threads from each creating a DAO. A new LocalDataBase from getInstance
      // builds its own DAOs.
      synchronized(this) {
        if(_commitFenceEventDao == null) {
          _commitFenceEventDao = new CommitFenceEventDao_Impl(this);
        }
        return _commitFenceEventDao;
      }
    }
  }

  @Override
  public CommitSOSDao commitSOSDao() {
    if (_commitSOSDao != null) {
      return _commitSOSDao;
    } else {
      synchronized(this) {
        if(_commitSOSDao == null) {
          _commitSOSDao = new CommitSOSDao_Impl(this);
        }
        return _commitSOSDao;
      }
    }
  }
}
