/*
 * Holds the header fields shared by BLE command packages: the package type fixed at construction,
 * the length and CRC8, plus the trigger-time, alarm and tag fields that subclasses fill through
 * protected access. The int constants give the meaning of the trigger-time type, tag and
 * emergency-level values.
 */
package com.lanbero.ble.bean.blepackage;

public abstract class BaseBlePackage {

    //BLE命令包类型
    private BlePackageType type;
    //数据包长度
    protected int length;
    //校验码
    protected int crc8;
    //触发类型
    protected Integer actionTimeType;
    //触发时间
    protected Integer actionTime;
    //报警状态
    protected Integer alarmStatus;
    //报警等级
    protected Integer emergency;
    //标记
    protected Integer tag;

    //触发时间类型
    public static int ACTION_TIME_TYPE_BEIDOU = 1;//北斗
    public static int ACTION_TIME_TYPE_GPS = 2;//GPS
    public static int ACTION_TIME_TYPE_GPS_BEIDOU = 3;//解完北斗之后就是GPS时间
    public static int ACTION_TIME_TYPE_CLOUD = 4;//云端时间（没卡的情况）
    public static int ACTION_TIME_TYPE_COUNTTIME = 0;//计时时间
    //标记
    public static int TAG_GET = 0;//发送不设置这个值  获取失败的时候才有这个值
    public static int TAG_SET = 1;//接收到这个值 就存起来或者拿起来用
    //紧急等级
    public static int EMERGENCY_IMPORTANT = 3;//已经发生
    public static int EMERGENCY_NORMAL = 2;//预警
    public static int EMERGENCY_SENSE = 1;//疑似
    public static int EMERGENCY_URGENT = 4;//紧急

    public static int EMERGENCY_DEFAULT = 0;

    /**
     * Package-private, so only classes in this package can call it; the type is set once here and
     * has no setter.
     */
    BaseBlePackage(BlePackageType type) {
        this.type = type;
    }

    public BlePackageType getType() {
        return type;
    }

    public int getLength() {
        return length;
    }

    /**
     * Like the other Integer getters, this unboxes to int, so it throws NullPointerException if
     * the field was never assigned.
     */
    public int getActionTime() {
        return actionTime;
    }

    public int getActionTimeType() {
        return actionTimeType;
    }

    public int getTag() {
        return tag;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public int getEmergency() {
        return emergency;
    }

    public int getCrc8() {
        return crc8;
    }
}
