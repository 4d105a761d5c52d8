/*
 * Room entity storing a user id, coordinates and time, plus the inherited edit-tracking columns.
 */
package com.lanbero.locallib.bean;

import androidx.room.Entity;

@Entity
public class CommitSOS extends EditRecordBean {

    public double lat;
    public double lng;
    public long time;
    public int userId;


}
