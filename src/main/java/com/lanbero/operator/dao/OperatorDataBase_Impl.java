/*
 * Builds the SQLite open helper for the per-user Position database and connects Room's lifecycle
 * callbacks to it. createOpenHelper wraps a delegate whose methods create, drop, open and validate
 * the Position table, and RoomOpenHelper calls them as the file is created, opened or migrated.
 * The invalidation tracker watches the single Position table, clearAllTables empties it, and
 * positionDao lazily builds one PositionDao_Impl shared by all callers. The column list in
 * createAllTables must stay in step with onValidateSchema and with the INSERT in PositionDao_Impl,
 * or opening or writing fails.
 */
package com.lanbero.operator.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's concrete database for the Position entity, in the form Room generates (annotation
 * processing is off in this build). The columns carry the field names of model.Position.
 */
public final class OperatorDataBase_Impl extends OperatorDataBase {
  private volatile PositionDao _positionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version and matches version = 1 on
    // OperatorDataBase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // mac and high are the only nullable columns, which is why PositionDao_Impl binds NULL for
        // just those two. AUTOINCREMENT keeps SQLite from reusing the uid of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Position` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `mac` TEXT, `high` REAL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `coordinateSystem` INTEGER NOT NULL, `time` INTEGER NOT NULL, `commitStatu` INTEGER NOT NULL, `timeType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The string stored here is the same one passed to RoomOpenHelper below; the two must
        // match for an existing file to open without migration.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2715e5a323126b043ce2f94ad16ef83')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by destructive migration, which OperatorDataBase enables, so an existing file whose
        // schema does not match loses its positions.
        _db.execSQL("DROP TABLE IF EXISTS `Position`");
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
        // Stores the connection on RoomDatabase and sets up invalidation tracking before any
        // registered callback runs, so callbacks see a ready database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column gives name, type, not-null flag, primary-key position and default: uid is
        // not-null with key position 1, while mac is nullable with position 0, as in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsPosition = new HashMap<String, TableInfo.Column>(10);
        _columnsPosition.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("high", new TableInfo.Column("high", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("coordinateSystem", new TableInfo.Column("coordinateSystem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("commitStatu", new TableInfo.Column("commitStatu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("timeType", new TableInfo.Column("timeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosition = new TableInfo("Position", _columnsPosition, _foreignKeysPosition, _indicesPosition);
        // Reads the table as it actually exists in the file; any difference in a column's type,
        // nullability or key position fails validation, and the message prints both versions.
        final TableInfo _existingPosition = TableInfo.read(_db, "Position");
        if (! _infoPosition.equals(_existingPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "Position(com.lanbero.operator.model.Position).\n"
                  + " Expected:\n" + _infoPosition + "\n"
                  + " Found:\n" + _existingPosition);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d2715e5a323126b043ce2f94ad16ef83", "a1efa097afcacc462942b1d6ea6f3a2d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The file name is configuration.name, which OperatorDataBase sets to operator_ plus the user
    // id plus _release.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Position is watched; there are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Position");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete commits only if setTransactionSuccessful is reached; otherwise endTransaction
      // rolls it back.
      _db.execSQL("DELETE FROM `Position`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends: the WAL checkpoint writes pages back to the file, and
      // VACUUM is skipped inside an outer transaction because SQLite refuses it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PositionDao positionDao() {
    // The volatile field with a second check under the lock means concurrent first calls still
    // create only one DAO.
    if (_positionDao != null) {
      return _positionDao;
    } else {
      synchronized(this) {
        if(_positionDao == null) {
          _positionDao = new PositionDao_Impl(this);
        }
        return _positionDao;
      }
    }
  }
}
