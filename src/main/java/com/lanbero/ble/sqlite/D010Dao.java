/*
 * Room queries over the D010 table that insert and delete rows and look up the pieces of one
 * telegram by sender MAC, telegram id and total package count.
 */
package com.lanbero.ble.sqlite;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanbero.ble.bean.blepackage.D010;

import java.util.List;

@Dao
public interface D010Dao {

    @Query("SELECT * FROM D010")
    List<D010> getAll();

    /**
     * Pieces come back sorted by current_pkg_number, and a missing piece leaves a gap rather than
     * an error.
     */
    @Query("SELECT * FROM d010 WHERE sender_mac = :senderMac AND telegram_id = :telegramId AND total_pkg_number = :total ORDER BY current_pkg_number")
    List<D010> loadAllOrderByPkgNumber(String senderMac, int telegramId, int total);

    /**
     * Returns null when no row matches all four values.
     */
    @Query("SELECT * FROM d010 WHERE sender_mac = :senderMac AND telegram_id = :telegramId AND current_pkg_number = :current AND total_pkg_number = :total")
    D010 loadByTelegramIdAndPkgNumber(String senderMac, int telegramId,int current, int total);

    @Insert
    void insertAll(D010... d010s);

    @Delete
    void delete(D010 d010);

}
