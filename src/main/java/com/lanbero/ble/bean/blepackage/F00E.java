/*
 * Holds the decoded fields of one F00E frame as filled by F00EFactory.decode. Each boxed Integer
 * or Double is null when all of its source bytes carry the 0x88 invalid marker.
 */
package com.lanbero.ble.bean.blepackage;

/**
 * F00E
 */
public class F00E {

    /**
     * 时间
     */
    public Integer time;

    /**
     * 时间类型
     */
    public Integer timeType;

    /**
     * 数据类型
     */
    public Integer tag;

    /**
     * 告警状态
     */
    public Integer alarmState;

    /**
     * 紧急程度
     */
    public Integer emergencyDegree;

    /**
     * 定位类型
     */
    public Integer latLngType;

    /**
     * Degrees: decode divides the raw 4-byte integer by 1,000,000, and high is scaled the same
     * way.
     */
    public Double lat;

    public Double lng;

    public Double high;

    public Integer positionState;

    public byte[] keep1;

    /**
     * 主版本号
     */
    public Integer mainVersion;

    /**
     * 子版本号
     */
    public Integer childVersion;

    public byte[] keep2;

    /**
     * Raw 2-byte value divided by 100, so 8550 becomes 85.5; both temperatures use the same scale.
     */
    public Double battery;

    public Double circuitTemp;

    public Double cpuTemp;

    /**
     * CANbus连接状态
     */
    public Integer canColud;

    public byte[] keep3;

    public byte[] sdkDo;

    public String pkgType; // F00E

    public int pkgLength; // 字节数

    public int uid;

    public Integer deviceTime; // 设备时间

    public Integer deviceTimeType;// 对时时间类型

    /**
     * The 512 bytes from offset 31 of the frame; toString indexes 261, 293 and 297, so it needs
     * this array set and at least 298 bytes long.
     */
    public byte[] portsState;

    public int crc8;

    @Override
    public String toString() {
        return "F00E{" +
                "time=" + time +
                ", timeType=" + timeType +
                ", tag=" + tag +
                ", alarmState=" + alarmState +
                ", emergencyDegree=" + emergencyDegree +
                ", latLngType=" + latLngType +
                ", lat=" + lat +
                ", lng=" + lng +
                ", high=" + high +
                ", positionState=" + positionState +
                ", deviceTime=" + deviceTime +
                ", deviceTimeType=" + deviceTimeType +
                ", version =" + mainVersion + "." + childVersion +
                ", battery=" + battery + "%" +
                ", circuitTemp=" + circuitTemp +
                ", cpuTemp=" + cpuTemp +
                ", canColud=" + canColud +
                ", ble =" + portsState[261] +
                ", Sx1278 =" + portsState[293] +
                ", Sx1280 =" + portsState[297] +
                '}';
    }
}
