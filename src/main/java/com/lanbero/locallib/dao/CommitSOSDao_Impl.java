/*
 * Maps CommitSOS objects to and from the `CommitSOS` table through the shared Room database held
 * in __db. The constructor builds one insert adapter and one update adapter over that database.
 * insert and update each run their adapter inside a single transaction, and getAll reads every row
 * into new CommitSOS objects. The column order in both SQL strings must match the bind indexes,
 * and getAll's column names must match the table that LocalDataBase_Impl creates.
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

import com.lanbero.locallib.bean.CommitSOS;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommitSOSDao_Impl implements CommitSOSDao {
  private final RoomDatabase __db;

  // With INSERT OR ABORT, a row whose uid already exists makes the statement fail with a
  // constraint error instead of replacing the stored row.
  private final EntityInsertionAdapter<CommitSOS> __insertionAdapterOfCommitSOS;

  // The UPDATE matches rows by uid and also writes uid back with the same value, so a CommitSOS
  // whose uid has no row changes nothing.
  private final EntityDeletionOrUpdateAdapter<CommitSOS> __updateAdapterOfCommitSOS;

  public CommitSOSDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommitSOS = new EntityInsertionAdapter<CommitSOS>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CommitSOS` (`uid`,`editType`,`editTime`,`commitStatu`,`enable`,`userId`,`lat`,`lng`,`time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommitSOS value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.editType);
        stmt.bindLong(3, value.editTime);
        stmt.bindLong(4, value.commitStatu);
        stmt.bindLong(5, value.enable);
        stmt.bindLong(6, value.userId);
        // lat and lng are bound as REAL through bindDouble, while the int fields are widened to
        // long by bindLong.
        stmt.bindDouble(7, value.lat);
        stmt.bindDouble(8, value.lng);
        stmt.bindLong(9, value.time);
      }
    };
    this.__updateAdapterOfCommitSOS = new EntityDeletionOrUpdateAdapter<CommitSOS>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CommitSOS` SET `uid` = ?,`editType` = ?,`editTime` = ?,`commitStatu` = ?,`enable` = ?,`userId` = ?,`lat` = ?,`lng` = ?,`time` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommitSOS value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.editType);
        stmt.bindLong(3, value.editTime);
        stmt.bindLong(4, value.commitStatu);
        stmt.bindLong(5, value.enable);
        stmt.bindLong(6, value.userId);
        stmt.bindDouble(7, value.lat);
        stmt.bindDouble(8, value.lng);
        stmt.bindLong(9, value.time);
        // Placeholder 10 fills `WHERE uid = ?`, so it must stay last and keep the same value as
        // placeholder 1.
        stmt.bindLong(10, value.uid);
      }
    };
  }

  @Override
  public void insert(final CommitSOS... soss) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole vararg. If any element fails, for example on a duplicate
    // uid, the exception skips setTransactionSuccessful and endTransaction rolls back every row of
    // this call. An empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommitSOS.insert(soss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CommitSOS... soss) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element, and the count of changed rows it returns
      // is dropped.
      __updateAdapterOfCommitSOS.handleMultiple(soss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CommitSOS> getAll() {
    // The lowercase table name still reaches `CommitSOS` because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM commitsos";
    // The query has zero bind arguments; release in the finally block returns the pooled
    // statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here
      // rather than letting the loop read the wrong column.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfEditType = CursorUtil.getColumnIndexOrThrow(_cursor, "editType");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfCommitStatu = CursorUtil.getColumnIndexOrThrow(_cursor, "commitStatu");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is presized from getCount, and an empty table yields an empty list, not null.
      final List<CommitSOS> _result = new ArrayList<CommitSOS>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommitSOS _item;
        _item = new CommitSOS();
        // All columns are NOT NULL, so the loop has no null checks; editTime and time are read as
        // long and the other integers as int.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.editType = _cursor.getInt(_cursorIndexOfEditType);
        _item.editTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item.commitStatu = _cursor.getInt(_cursorIndexOfCommitStatu);
        _item.enable = _cursor.getInt(_cursorIndexOfEnable);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.lat = _cursor.getDouble(_cursorIndexOfLat);
        _item.lng = _cursor.getDouble(_cursorIndexOfLng);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the statement even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
