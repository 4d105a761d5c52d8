/*
 * Room DAO for CommitSOS rows, with batch insert, batch update matched by the uid key, and an
 * unfiltered read of the whole table.
 */
package com.lanbero.locallib.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanbero.locallib.bean.CommitSOS;

import java.util.List;

@Dao
public interface CommitSOSDao {

    @Insert
    void insert(CommitSOS... sos);

    @Update
    void update(CommitSOS... sos);

    @Query("SELECT * FROM commitsos")
    List<CommitSOS> getAll();


}
