/*
 * Room entity storing one fence record (fence id, type, user, coordinates, time) plus the
 * edit-tracking columns it inherits.
 */
package com.lanbero.locallib.bean;

import androidx.room.Entity;

@Entity
public class CommitFenceEvent extends EditRecordBean{

    public int fenceId;
    public int feceType;
    public int userId;
    public double lat;
    public double lng;
    public long datatime;
}
