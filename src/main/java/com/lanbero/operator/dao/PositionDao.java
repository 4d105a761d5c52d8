/*
 * Declares the only operation on positions: inserting one or more rows.
 */
package com.lanbero.operator.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.lanbero.operator.model.Position;

@Dao
public interface PositionDao {

    @Insert
    void insert(Position... positions);
}
