package com.lanbero.operator.equipment;

/**
 * Plain data holder. Readings are display strings, and only the coordinates are numeric.
 */
public class EquVO {
    public String equName;//设备名称
    public String equLocation;//设备位置
    public String equType;//设备类型
    public String equEQ;//设备能效
    public double lat;//纬度
    public double lng;//经度
    public String updateTime;//数据采集时间

    public String mac;//设备mac
    public String enviromentTemp;//环境温度
    public String enviromentHumidity;//环境湿度
    public String inputV;
    public String cpuTemp;//CPU温度
}
