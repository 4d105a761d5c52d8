/*
 * Room DAO for CommitFenceEvent rows: batch insert and update, a full listing, a listing of rows
 * whose commitStatu is not 1 (so both waiting 0 and failed 2), and single-row lookups by uid or by
 * a four-field match.
 */
package com.lanbero.locallib.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanbero.locallib.bean.CommitFenceEvent;

import java.util.List;

@Dao
public interface CommitFenceEventDao {
    @Insert
    void insert(CommitFenceEvent... events);

    @Update
    void update(CommitFenceEvent... events);


    @Query("SELECT * FROM commitfenceevent")
    List<CommitFenceEvent> getAll();

    @Query("SELECT * FROM commitfenceevent WHERE commitStatu != 1")
    List<CommitFenceEvent> loadAllWhichNeedUpload ();

    /**
     * Returns null when no row matches; if several rows match, LIMIT 1 returns just one of them.
     */
    @Query("SELECT * FROM commitfenceevent WHERE userId = (:userId) AND datatime = (:datatime) AND fenceId = (:fenceId) AND feceType = (:feceType) LIMIT 1")
    CommitFenceEvent loadDetail (int userId, long datatime, int fenceId, int feceType);

    @Query("SELECT * FROM commitfenceevent WHERE uid = (:uid)")
    CommitFenceEvent loadByUid(int uid);



}
