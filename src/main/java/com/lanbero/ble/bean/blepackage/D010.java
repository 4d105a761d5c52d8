package com.lanbero.ble.bean.blepackage;

/**
 * Flat holder filled by D010Factory.buildByMonitorD011. sendPort and finalPort hold 136 when the
 * source gives no port.
 */
public class D010 {

    public String pkgType;

    public int pkgLength;

    public int time;

    public int timeType;

    /**
     * 数据类型
     */
    public int tag;

    public int alarmState;

    public int emergencyDegree;

    public int currentPkgNumber;

    public int totalPkgNumber;

    public int telegramId;

    public byte[] telegramContent;

    public String senderMac;

    public String receiveMac;

    public int sendPort;

    public int dataType;

    public int descGroup;

    public int finalPort;

    /**
     * 预留字段
     */
    public byte[] standby;

    public byte crc8;

    public int uid;

}
