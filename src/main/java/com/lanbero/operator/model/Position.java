/*
 * Plain record for one located fix to be stored and submitted, with int codes for commit state,
 * time type and coordinate system.
 */
package com.lanbero.operator.model;

public class Position {
    //编号
    public int uid;
    //用户编号
    public int userId;
    //设备Mac地址
    public String mac;
    //高程
    public Double high;
    //经度
    public double longitude;
    //纬度
    public double latitude;
    /**
     * Holds GC_02 or WGS_84.
     */
    public int coordinateSystem;
    //定位时间
    public long time;
    //提交状态
    public static final int COMMIT_WAIT = 0;
    public static final int COMMIT_SUCESS = 1;
    public static final int COMMIT_FAIL = 2;
    public int commitStatu;
    //时间类型
    public static final int PRODOUCE_TIME = 1;// 时间生产时间
    public static final int TRANSFER_TIME = 2;// 传输时间
    public static final int RECEIVE_TIME = 3;// 接收时间
    /**
     * Holds PRODOUCE_TIME, TRANSFER_TIME or RECEIVE_TIME.
     */
    public int timeType;
    //坐标系
    public static final int GC_02 = 1;
    public static final int WGS_84 = 2;
}
