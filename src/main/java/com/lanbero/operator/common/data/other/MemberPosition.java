/*
 * Plain record of one stored member position, with a getter and setter per field and no checks.
 * lat and lng are doubles stored as given, with no range validation, and every field starts at 0
 * until set.
 */
package com.lanbero.operator.common.data.other;

/**
 * One stored position of a member (table member_position).
 */
public class MemberPosition {
    private int id;
    private double lat;
    private double lng;
    private long timeStamp;
    private int commitStatu;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * commitStatu holds any int; no values are defined here.
     */
    public int getCommitStatu() {
        return commitStatu;
    }

    public void setCommitStatu(int commitStatu) {
        this.commitStatu = commitStatu;
    }
}
