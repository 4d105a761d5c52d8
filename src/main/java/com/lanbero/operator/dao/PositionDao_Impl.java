/*
 * Inserts Position rows by binding each field to a prepared INSERT and running the whole batch in
 * one transaction. The adapter builds the statement once per database and binds each entity in
 * turn.
 */
package com.lanbero.operator.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbero.operator.model.Position;

/**
 * Writes Position rows, in the form Room generates for PositionDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionDao_Impl implements PositionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Position> __insertionAdapterOfPosition;

  public PositionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosition = new EntityInsertionAdapter<Position>(__db) {
      @Override
      public String createQuery() {
        // A uid of 0 lets the database assign the key.
        return "INSERT OR ABORT INTO `Position` (`uid`,`userId`,`mac`,`high`,`longitude`,`latitude`,`coordinateSystem`,`time`,`commitStatu`,`timeType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Position value) {
        // Bind indexes follow the column order in createQuery. Example: uid 0 binds 0, nullif
        // turns it into NULL, and SQLite assigns the next key; a nonzero uid that already exists
        // aborts.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.userId);
        // mac and high can be null and become SQL NULL; the other fields are always bound as
        // values.
        if (value.mac == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mac);
        }
        if (value.high == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.high);
        }
        stmt.bindDouble(5, value.longitude);
        stmt.bindDouble(6, value.latitude);
        stmt.bindLong(7, value.coordinateSystem);
        stmt.bindLong(8, value.time);
        stmt.bindLong(9, value.commitStatu);
        stmt.bindLong(10, value.timeType);
      }
    };
  }

  @Override
  public void insert(Position... positions) {
    // Fails if called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back the
      // whole batch, so no rows from this call are kept.
      __insertionAdapterOfPosition.insert(positions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
