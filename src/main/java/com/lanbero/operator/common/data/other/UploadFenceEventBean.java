/*
 * Carries one stored fence event row: position, time, fence id and type, a raw byte payload and
 * the row's uid key.
 */
package com.lanbero.operator.common.data.other;

public class UploadFenceEventBean {

    private double lat;
    private double lng;
    private long time;
    private int fenceId;
    private int fenceType;
    private byte[] raw;
    //Table Column
    private int uid;

    /**
     * raw is kept by reference, not copied, so later changes to the array show through getRaw.
     */
    public UploadFenceEventBean(int uid,double lat,double lng,long time,int fenceId,int fenceType,byte[] raw){
        this.uid=uid;
        this.lat=lat;
        this.lng=lng;
        this.time=time;
        this.fenceId=fenceId;
        this.fenceType=fenceType;
        this.raw=raw;
    }


    public int getUid() {
        return uid;
    }

    public double getLat() {
        return lat;
    }


    public double getLng() {
        return lng;
    }


    public long getTime() {
        return time;
    }


    public int getFenceId() {
        return fenceId;
    }


    public int getFenceType() {
        return fenceType;
    }


    public byte[] getRaw() {
        return raw;
    }

}
