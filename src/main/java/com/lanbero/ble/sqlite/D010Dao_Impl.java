/*
 * Stores and reads D010 packet records in a Room-managed SQLite table named D010, mapping twenty
 * columns onto the entity's public fields. The constructor builds two reusable statement adapters
 * on the shared database handle: one inserts with INSERT OR ABORT, the other deletes by uid.
 * insertAll and delete each wrap their adapter in a transaction. The three query methods follow
 * one pattern: acquire a pooled statement, bind arguments, resolve column indexes by name, copy
 * each row into a new D010, then close the cursor and release the statement in a finally block.
 */
package com.lanbero.ble.sqlite;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbero.ble.bean.blepackage.D010;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class D010Dao_Impl implements D010Dao {
  // Database handle shared by both adapters and every query; all transactions and cursors in this
  // class go through it.
  private final RoomDatabase __db;

  // Compiles the INSERT once and reuses it for every entity passed to insertAll.
  private final EntityInsertionAdapter<D010> __insertionAdapterOfD010;

  // Deletes by primary key; only the uid of the passed entity is read.
  private final EntityDeletionOrUpdateAdapter<D010> __deletionAdapterOfD010;

  public D010Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfD010 = new EntityInsertionAdapter<D010>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so an unsaved entity with the default 0 lets
        // SQLite choose the key instead of inserting row 0. OR ABORT makes a constraint violation,
        // such as a duplicate uid, throw and undo that statement.
        return "INSERT OR ABORT INTO `D010` (`uid`,`pkg_type`,`pkg_length`,`time`,`time_type`,`tag`,`alarm_state`,`emergency_degree`,`current_pkg_number`,`total_pkg_number`,`telegram_id`,`telegram_content`,`sender_mac`,`receive_mac`,`send_port`,`data_type`,`desc_group`,`final_port`,`standby`,`crc8`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, D010 value) {
        // Parameter indexes 1 to 20 follow the column list in createQuery exactly; adding,
        // removing or reordering a column means changing both places together or values land in
        // the wrong columns.
        stmt.bindLong(1, value.uid);
        // Reference-typed fields are checked for null and bound with bindNull, because a null
        // passed to bindString or bindBlob is rejected rather than stored as NULL.
        if (value.pkgType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pkgType);
        }
        // Primitive int fields need no null check and are widened to long for binding.
        stmt.bindLong(3, value.pkgLength);
        stmt.bindLong(4, value.time);
        stmt.bindLong(5, value.timeType);
        stmt.bindLong(6, value.tag);
        stmt.bindLong(7, value.alarmState);
        stmt.bindLong(8, value.emergencyDegree);
        stmt.bindLong(9, value.currentPkgNumber);
        stmt.bindLong(10, value.totalPkgNumber);
        stmt.bindLong(11, value.telegramId);
        if (value.telegramContent == null) {
          stmt.bindNull(12);
        } else {
          // Raw packet bytes are stored unchanged as a BLOB; a zero-length array stays an empty
          // blob, not NULL.
          stmt.bindBlob(12, value.telegramContent);
        }
        if (value.senderMac == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.senderMac);
        }
        if (value.receiveMac == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.receiveMac);
        }
        stmt.bindLong(15, value.sendPort);
        stmt.bindLong(16, value.dataType);
        stmt.bindLong(17, value.descGroup);
        stmt.bindLong(18, value.finalPort);
        if (value.standby == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindBlob(19, value.standby);
        }
        // The byte is sign-extended when widened, so a checksum of 0xF0 is stored as -16; getAll
        // reads it back as short -16 and casts to byte 0xF0, so the value survives the round trip.
        stmt.bindLong(20, value.crc8);
      }
    };
    this.__deletionAdapterOfD010 = new EntityDeletionOrUpdateAdapter<D010>(__db) {
      @Override
      public String createQuery() {
        // Only uid appears in the WHERE clause, so two entities with equal uid delete the same row
        // whatever their other fields hold.
        return "DELETE FROM `D010` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, D010 value) {
        // A uid that matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.uid);
      }
    };
  }

  @Override
  public void insertAll(D010... pkg) {
    // Room throws here if called inside a coroutine-based transaction from a thread that does not
    // own it, which would otherwise deadlock or bypass that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each entity in argument order; an empty varargs array inserts nothing and still
      // commits an empty transaction.
      __insertionAdapterOfD010.insert(pkg);
      // Reached only if every insert succeeded; if one throws, this is skipped and endTransaction
      // rolls back all rows from this call, including those already inserted.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed; it commits only when
      // setTransactionSuccessful ran first.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(D010 pkg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete statement for this one entity; the count of affected rows it returns is
      // discarded.
      __deletionAdapterOfD010.handle(pkg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<D010> getAll() {
    final String _sql = "SELECT * FROM D010";
    // Takes a statement from Room's pool sized for zero arguments; it must be returned with
    // release, done in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened outside the try, so if the query itself throws, no cursor exists to
    // close and the statement is not released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the row loop; a renamed or missing
      // column throws immediately instead of reading the wrong data.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPkgType = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_type");
      final int _cursorIndexOfPkgLength = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_length");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfAlarmState = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_state");
      final int _cursorIndexOfEmergencyDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency_degree");
      final int _cursorIndexOfCurrentPkgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "current_pkg_number");
      final int _cursorIndexOfTotalPkgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pkg_number");
      final int _cursorIndexOfTelegramId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram_id");
      final int _cursorIndexOfTelegramContent = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram_content");
      final int _cursorIndexOfSenderMac = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_mac");
      final int _cursorIndexOfReceiveMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_mac");
      final int _cursorIndexOfSendPort = CursorUtil.getColumnIndexOrThrow(_cursor, "send_port");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfDescGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_group");
      final int _cursorIndexOfFinalPort = CursorUtil.getColumnIndexOrThrow(_cursor, "final_port");
      final int _cursorIndexOfStandby = CursorUtil.getColumnIndexOrThrow(_cursor, "standby");
      final int _cursorIndexOfCrc8 = CursorUtil.getColumnIndexOrThrow(_cursor, "crc8");
      // Presized to the row count, so an empty table yields an empty list, never null.
      final List<D010> _result = new ArrayList<D010>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final D010 _item;
        _item = new D010();
        // For a NULL integer column getInt returns 0, while getString and getBlob return null, so
        // nullable text and blob fields keep their NULLs but numeric fields cannot tell NULL from
        // 0.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.pkgType = _cursor.getString(_cursorIndexOfPkgType);
        _item.pkgLength = _cursor.getInt(_cursorIndexOfPkgLength);
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.timeType = _cursor.getInt(_cursorIndexOfTimeType);
        _item.tag = _cursor.getInt(_cursorIndexOfTag);
        _item.alarmState = _cursor.getInt(_cursorIndexOfAlarmState);
        _item.emergencyDegree = _cursor.getInt(_cursorIndexOfEmergencyDegree);
        _item.currentPkgNumber = _cursor.getInt(_cursorIndexOfCurrentPkgNumber);
        _item.totalPkgNumber = _cursor.getInt(_cursorIndexOfTotalPkgNumber);
        _item.telegramId = _cursor.getInt(_cursorIndexOfTelegramId);
        _item.telegramContent = _cursor.getBlob(_cursorIndexOfTelegramContent);
        _item.senderMac = _cursor.getString(_cursorIndexOfSenderMac);
        _item.receiveMac = _cursor.getString(_cursorIndexOfReceiveMac);
        _item.sendPort = _cursor.getInt(_cursorIndexOfSendPort);
        _item.dataType = _cursor.getInt(_cursorIndexOfDataType);
        _item.descGroup = _cursor.getInt(_cursorIndexOfDescGroup);
        _item.finalPort = _cursor.getInt(_cursorIndexOfFinalPort);
        _item.standby = _cursor.getBlob(_cursorIndexOfStandby);
        // Read as short and narrowed to byte, undoing the sign extension done when binding; for
        // example stored -16 becomes byte -16 again.
        _item.crc8 = (byte) _cursor.getShort(_cursorIndexOfCrc8);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen on both normal return and exceptions
      // thrown while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<D010> loadAllOrderByPkgNumber(String pkgType, int tag, int telegramId) {
    // pkg_type uses LIKE, so % and _ in the argument act as wildcards, and SQLite compares ASCII
    // letters without regard to case by default. Rows come back sorted by current_pkg_number
    // ascending, for example fragments 1, 2, 3 of one telegram in order.
    final String _sql = "SELECT * FROM D010 WHERE pkg_type LIKE (?) AND tag = (?) AND telegram_id = (?) ORDER BY current_pkg_number ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null pkgType binds NULL, and LIKE NULL is never true, so the query returns an empty list.
    if (pkgType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgType);
    }
    _argIndex = 2;
    // tag and telegramId must match exactly; together with pkgType they select one message's
    // fragments.
    _statement.bindLong(_argIndex, tag);
    _argIndex = 3;
    _statement.bindLong(_argIndex, telegramId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPkgType = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_type");
      final int _cursorIndexOfPkgLength = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_length");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfAlarmState = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_state");
      final int _cursorIndexOfEmergencyDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency_degree");
      final int _cursorIndexOfCurrentPkgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "current_pkg_number");
      final int _cursorIndexOfTotalPkgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pkg_number");
      final int _cursorIndexOfTelegramId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram_id");
      final int _cursorIndexOfTelegramContent = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram_content");
      final int _cursorIndexOfSenderMac = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_mac");
      final int _cursorIndexOfReceiveMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_mac");
      final int _cursorIndexOfSendPort = CursorUtil.getColumnIndexOrThrow(_cursor, "send_port");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfDescGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_group");
      final int _cursorIndexOfFinalPort = CursorUtil.getColumnIndexOrThrow(_cursor, "final_port");
      final int _cursorIndexOfStandby = CursorUtil.getColumnIndexOrThrow(_cursor, "standby");
      final int _cursorIndexOfCrc8 = CursorUtil.getColumnIndexOrThrow(_cursor, "crc8");
      // One D010 is built per matching row in sort order; no matches give an empty list.
      final List<D010> _result = new ArrayList<D010>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final D010 _item;
        _item = new D010();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.pkgType = _cursor.getString(_cursorIndexOfPkgType);
        _item.pkgLength = _cursor.getInt(_cursorIndexOfPkgLength);
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.timeType = _cursor.getInt(_cursorIndexOfTimeType);
        _item.tag = _cursor.getInt(_cursorIndexOfTag);
        _item.alarmState = _cursor.getInt(_cursorIndexOfAlarmState);
        _item.emergencyDegree = _cursor.getInt(_cursorIndexOfEmergencyDegree);
        _item.currentPkgNumber = _cursor.getInt(_cursorIndexOfCurrentPkgNumber);
        _item.totalPkgNumber = _cursor.getInt(_cursorIndexOfTotalPkgNumber);
        _item.telegramId = _cursor.getInt(_cursorIndexOfTelegramId);
        _item.telegramContent = _cursor.getBlob(_cursorIndexOfTelegramContent);
        _item.senderMac = _cursor.getString(_cursorIndexOfSenderMac);
        _item.receiveMac = _cursor.getString(_cursorIndexOfReceiveMac);
        _item.sendPort = _cursor.getInt(_cursorIndexOfSendPort);
        _item.dataType = _cursor.getInt(_cursorIndexOfDataType);
        _item.descGroup = _cursor.getInt(_cursorIndexOfDescGroup);
        _item.finalPort = _cursor.getInt(_cursorIndexOfFinalPort);
        _item.standby = _cursor.getBlob(_cursorIndexOfStandby);
        _item.crc8 = (byte) _cursor.getShort(_cursorIndexOfCrc8);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public D010 loadByTelegramIdAndPkgNumber(String pkgType, int tag, int telegramId,
      int currentPkgNumber) {
    // Placeholders appear in a different order from the method parameters: telegramId first, then
    // currentPkgNumber, tag, and pkgType last. LIMIT 1 returns at most one row when several share
    // these values, with no ORDER BY to decide which one.
    final String _sql = "SELECT * FROM D010 WHERE telegram_id = (?) AND current_pkg_number = (?) AND tag = (?) AND pkg_type LIKE (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Each bind position follows the placeholder order in the SQL string, not the parameter order
    // in the signature.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, telegramId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentPkgNumber);
    _argIndex = 3;
    _statement.bindLong(_argIndex, tag);
    _argIndex = 4;
    // As in loadAllOrderByPkgNumber, a null pkgType matches nothing, so this method then returns
    // null.
    if (pkgType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPkgType = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_type");
      final int _cursorIndexOfPkgLength = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_length");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfAlarmState = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_state");
      final int _cursorIndexOfEmergencyDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency_degree");
      final int _cursorIndexOfCurrentPkgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "current_pkg_number");
      final int _cursorIndexOfTotalPkgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pkg_number");
      final int _cursorIndexOfTelegramId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram_id");
      final int _cursorIndexOfTelegramContent = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram_content");
      final int _cursorIndexOfSenderMac = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_mac");
      final int _cursorIndexOfReceiveMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_mac");
      final int _cursorIndexOfSendPort = CursorUtil.getColumnIndexOrThrow(_cursor, "send_port");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfDescGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_group");
      final int _cursorIndexOfFinalPort = CursorUtil.getColumnIndexOrThrow(_cursor, "final_port");
      final int _cursorIndexOfStandby = CursorUtil.getColumnIndexOrThrow(_cursor, "standby");
      final int _cursorIndexOfCrc8 = CursorUtil.getColumnIndexOrThrow(_cursor, "crc8");
      final D010 _result;
      // moveToFirst is false when no row matched, which leads to a null result; callers must
      // handle null.
      if(_cursor.moveToFirst()) {
        _result = new D010();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.pkgType = _cursor.getString(_cursorIndexOfPkgType);
        _result.pkgLength = _cursor.getInt(_cursorIndexOfPkgLength);
        _result.time = _cursor.getInt(_cursorIndexOfTime);
        _result.timeType = _cursor.getInt(_cursorIndexOfTimeType);
        _result.tag = _cursor.getInt(_cursorIndexOfTag);
        _result.alarmState = _cursor.getInt(_cursorIndexOfAlarmState);
        _result.emergencyDegree = _cursor.getInt(_cursorIndexOfEmergencyDegree);
        _result.currentPkgNumber = _cursor.getInt(_cursorIndexOfCurrentPkgNumber);
        _result.totalPkgNumber = _cursor.getInt(_cursorIndexOfTotalPkgNumber);
        _result.telegramId = _cursor.getInt(_cursorIndexOfTelegramId);
        _result.telegramContent = _cursor.getBlob(_cursorIndexOfTelegramContent);
        _result.senderMac = _cursor.getString(_cursorIndexOfSenderMac);
        _result.receiveMac = _cursor.getString(_cursorIndexOfReceiveMac);
        _result.sendPort = _cursor.getInt(_cursorIndexOfSendPort);
        _result.dataType = _cursor.getInt(_cursorIndexOfDataType);
        _result.descGroup = _cursor.getInt(_cursorIndexOfDescGroup);
        _result.finalPort = _cursor.getInt(_cursorIndexOfFinalPort);
        _result.standby = _cursor.getBlob(_cursorIndexOfStandby);
        _result.crc8 = (byte) _cursor.getShort(_cursorIndexOfCrc8);
      } else {
        // Null, not an empty D010, signals that the requested fragment is not stored.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled statement so later queries can reuse it; done after closing the cursor
      // on every path.
      _statement.release();
    }
  }
}
