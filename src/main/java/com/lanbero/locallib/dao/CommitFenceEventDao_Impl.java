/*
 * Implements CommitFenceEventDao on a RoomDatabase. Two adapters, built once, bind an entity's
 * eleven columns into INSERT and UPDATE statements. Each query method acquires a pooled
 * RoomSQLiteQuery, runs it through DBUtil, copies the cursor columns into new CommitFenceEvent
 * objects, and releases both cursor and statement in finally. Writes run inside a transaction, so
 * a call with several entities commits all of them or none. The placeholder order in each bind
 * method must match its SQL string, and the four read methods copy the same eleven fields, so a
 * new column must be added in every one of them.
 */
package com.lanbero.locallib.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbero.locallib.bean.CommitFenceEvent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommitFenceEventDao_Impl implements CommitFenceEventDao {
  // Database handle used by both adapters and every query; it supplies transactions and statement
  // compilation.
  private final RoomDatabase __db;

  // Holds the INSERT SQL and the per-entity binding used by insert.
  private final EntityInsertionAdapter<CommitFenceEvent> __insertionAdapterOfCommitFenceEvent;

  // Holds the UPDATE SQL, keyed on uid, and the per-entity binding used by update.
  private final EntityDeletionOrUpdateAdapter<CommitFenceEvent> __updateAdapterOfCommitFenceEvent;

  // Only stores the database and builds the two adapters; no SQL runs until a DAO method is
  // called.
  public CommitFenceEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommitFenceEvent = new EntityInsertionAdapter<CommitFenceEvent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a uid that already exists fail the statement, which then rolls back the
        // whole insert call.
        return "INSERT OR ABORT INTO `CommitFenceEvent` (`uid`,`editType`,`editTime`,`commitStatu`,`enable`,`feceType`,`fenceId`,`userId`,`lat`,`lng`,`datatime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommitFenceEvent value) {
        // Placeholder indexes are 1-based and follow the column list in createQuery. Reordering
        // either side stores values in the wrong columns without any error.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.editType);
        stmt.bindLong(3, value.editTime);
        stmt.bindLong(4, value.commitStatu);
        stmt.bindLong(5, value.enable);
        stmt.bindLong(6, value.feceType);
        stmt.bindLong(7, value.fenceId);
        stmt.bindLong(8, value.userId);
        // lat and lng are the only REAL bindings. Every other field is bound as an integer, and
        // the long fields editTime and datatime are stored without narrowing.
        stmt.bindDouble(9, value.lat);
        stmt.bindDouble(10, value.lng);
        stmt.bindLong(11, value.datatime);
      }
    };
    this.__updateAdapterOfCommitFenceEvent = new EntityDeletionOrUpdateAdapter<CommitFenceEvent>(__db) {
      @Override
      public String createQuery() {
        // Writes every column, uid included, and then picks the row by uid. A uid with no row
        // updates nothing and raises no error.
        return "UPDATE OR ABORT `CommitFenceEvent` SET `uid` = ?,`editType` = ?,`editTime` = ?,`commitStatu` = ?,`enable` = ?,`feceType` = ?,`fenceId` = ?,`userId` = ?,`lat` = ?,`lng` = ?,`datatime` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommitFenceEvent value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.editType);
        stmt.bindLong(3, value.editTime);
        stmt.bindLong(4, value.commitStatu);
        stmt.bindLong(5, value.enable);
        stmt.bindLong(6, value.feceType);
        stmt.bindLong(7, value.fenceId);
        stmt.bindLong(8, value.userId);
        stmt.bindDouble(9, value.lat);
        stmt.bindDouble(10, value.lng);
        stmt.bindLong(11, value.datatime);
        // The twelfth placeholder is the WHERE uid, bound from the same field as the SET uid. An
        // update therefore never moves a row to another uid.
        stmt.bindLong(12, value.uid);
      }
    };
  }

  @Override
  public void insert(CommitFenceEvent... events) {
    // Room throws here if a suspending transaction is open on this database, rather than running a
    // blocking write inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are inserted one after another. A conflict throws before
      // setTransactionSuccessful, so endTransaction also rolls back rows inserted earlier in the
      // same call.
      __insertionAdapterOfCommitFenceEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs; it commits only when the transaction was marked successful, otherwise it
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void update(CommitFenceEvent... events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per entity; the total row count that handleMultiple returns is not
      // used here.
      __updateAdapterOfCommitFenceEvent.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CommitFenceEvent> getAll() {
    final String _sql = "SELECT * FROM commitfenceevent";
    // Acquires a pooled query with zero arguments; the finally block must release it so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied into memory first; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop, so the column order of SELECT *
      // does not matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfEditType = CursorUtil.getColumnIndexOrThrow(_cursor, "editType");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfCommitStatu = CursorUtil.getColumnIndexOrThrow(_cursor, "commitStatu");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfFeceType = CursorUtil.getColumnIndexOrThrow(_cursor, "feceType");
      final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfDatatime = CursorUtil.getColumnIndexOrThrow(_cursor, "datatime");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<CommitFenceEvent> _result = new ArrayList<CommitFenceEvent>(_cursor.getCount());
      // Builds one new object per row and sets every field from the cursor, so no constructor
      // defaults remain.
      while (_cursor.moveToNext()) {
        final CommitFenceEvent _item;
        _item = new CommitFenceEvent();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.editType = _cursor.getInt(_cursorIndexOfEditType);
        _item.editTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item.commitStatu = _cursor.getInt(_cursorIndexOfCommitStatu);
        _item.enable = _cursor.getInt(_cursorIndexOfEnable);
        _item.feceType = _cursor.getInt(_cursorIndexOfFeceType);
        _item.fenceId = _cursor.getInt(_cursorIndexOfFenceId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.lat = _cursor.getDouble(_cursorIndexOfLat);
        _item.lng = _cursor.getDouble(_cursorIndexOfLng);
        _item.datatime = _cursor.getLong(_cursorIndexOfDatatime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if mapping throws, and release returns the query
      // object to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommitFenceEvent> loadAllWhichNeedUpload() {
    // Status 1 is COMMIT_SUCESS, so rows with 0 (waiting) or 2 (failed) are returned. The enable
    // column is not checked.
    final String _sql = "SELECT * FROM commitfenceevent WHERE commitStatu != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfEditType = CursorUtil.getColumnIndexOrThrow(_cursor, "editType");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfCommitStatu = CursorUtil.getColumnIndexOrThrow(_cursor, "commitStatu");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfFeceType = CursorUtil.getColumnIndexOrThrow(_cursor, "feceType");
      final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfDatatime = CursorUtil.getColumnIndexOrThrow(_cursor, "datatime");
      final List<CommitFenceEvent> _result = new ArrayList<CommitFenceEvent>(_cursor.getCount());
      // The mapping is the same as in getAll; a column change has to be made here as well.
      while (_cursor.moveToNext()) {
        final CommitFenceEvent _item;
        _item = new CommitFenceEvent();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.editType = _cursor.getInt(_cursorIndexOfEditType);
        _item.editTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item.commitStatu = _cursor.getInt(_cursorIndexOfCommitStatu);
        _item.enable = _cursor.getInt(_cursorIndexOfEnable);
        _item.feceType = _cursor.getInt(_cursorIndexOfFeceType);
        _item.fenceId = _cursor.getInt(_cursorIndexOfFenceId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.lat = _cursor.getDouble(_cursorIndexOfLat);
        _item.lng = _cursor.getDouble(_cursorIndexOfLng);
        _item.datatime = _cursor.getLong(_cursorIndexOfDatatime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CommitFenceEvent loadDetail(int userId, long datatime, int fenceId, int feceType) {
    final String _sql = "SELECT * FROM commitfenceevent WHERE userId = (?) AND datatime = (?) AND fenceId = (?) AND feceType = (?) LIMIT 1";
    // Declares four arguments, which must equal the four bindings that follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The int arguments are widened to long for binding, so userId 7 binds as 7L. datatime is
    // already a long and must equal the stored value exactly.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, datatime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, fenceId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, feceType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfEditType = CursorUtil.getColumnIndexOrThrow(_cursor, "editType");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfCommitStatu = CursorUtil.getColumnIndexOrThrow(_cursor, "commitStatu");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfFeceType = CursorUtil.getColumnIndexOrThrow(_cursor, "feceType");
      final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfDatatime = CursorUtil.getColumnIndexOrThrow(_cursor, "datatime");
      final CommitFenceEvent _result;
      // moveToFirst is false on an empty result. The method then returns null instead of an
      // object, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new CommitFenceEvent();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.editType = _cursor.getInt(_cursorIndexOfEditType);
        _result.editTime = _cursor.getLong(_cursorIndexOfEditTime);
        _result.commitStatu = _cursor.getInt(_cursorIndexOfCommitStatu);
        _result.enable = _cursor.getInt(_cursorIndexOfEnable);
        _result.feceType = _cursor.getInt(_cursorIndexOfFeceType);
        _result.fenceId = _cursor.getInt(_cursorIndexOfFenceId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        _result.lat = _cursor.getDouble(_cursorIndexOfLat);
        _result.lng = _cursor.getDouble(_cursorIndexOfLng);
        _result.datatime = _cursor.getLong(_cursorIndexOfDatatime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CommitFenceEvent loadByUid(int uid) {
    // uid is the primary key, so at most one row can match; an unknown uid returns null.
    final String _sql = "SELECT * FROM commitfenceevent WHERE uid = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfEditType = CursorUtil.getColumnIndexOrThrow(_cursor, "editType");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfCommitStatu = CursorUtil.getColumnIndexOrThrow(_cursor, "commitStatu");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfFeceType = CursorUtil.getColumnIndexOrThrow(_cursor, "feceType");
      final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfDatatime = CursorUtil.getColumnIndexOrThrow(_cursor, "datatime");
      final CommitFenceEvent _result;
      // Copies the same eleven fields as loadDetail.
      if(_cursor.moveToFirst()) {
        _result = new CommitFenceEvent();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.editType = _cursor.getInt(_cursorIndexOfEditType);
        _result.editTime = _cursor.getLong(_cursorIndexOfEditTime);
        _result.commitStatu = _cursor.getInt(_cursorIndexOfCommitStatu);
        _result.enable = _cursor.getInt(_cursorIndexOfEnable);
        _result.feceType = _cursor.getInt(_cursorIndexOfFeceType);
        _result.fenceId = _cursor.getInt(_cursorIndexOfFenceId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        _result.lat = _cursor.getDouble(_cursorIndexOfLat);
        _result.lng = _cursor.getDouble(_cursorIndexOfLng);
        _result.datatime = _cursor.getLong(_cursorIndexOfDatatime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping fails, so the cursor is closed and the statement goes back to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
}
