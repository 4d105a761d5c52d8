/*
 * Holds one location sample: a time stamp, longitude, latitude and a row uid.
 */
package com.lanbero.operator.common.data.other;

public class UploadLocBean {

    private long uid;
    private long timeStamp;
    private double lng;
    private double lat;

    /**
     * uid is not set here and stays 0 until setUid is called.
     */
    public UploadLocBean(long timeStamp,double lng,double lat){
        this.lng=lng;
        this.lat=lat;
        this.timeStamp=timeStamp;
    }



    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
