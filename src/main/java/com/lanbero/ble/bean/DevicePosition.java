/*
 * Converts one MonitorF00C report into display data: the coordinate-type and time-type codes, both
 * read as hex strings, are mapped to labels, the time is formatted, and everything is joined into
 * a multi-line log string. The constructor runs coordinates first, then time, then the log; any
 * exception swaps the log for a fixed error text. Coordinates are kept as the strings the report
 * returns, with no numeric check, and the disable flag marks records whose coordinates cannot be
 * shown.
 */
package com.lanbero.ble.bean;

import com.lanbero.ble.utils.DateTimeUtil;
import com.solrotra.pojo.MonitorF00C;

public class DevicePosition {
    public String lat;
    public String lng;
    public long deviceTime;
    public String strTime;
    public String log;
    public int latlngType;
    public int timeType;
    public String strLatLngType;
    public String strTimeType;
    public boolean disable = false;

    public DevicePosition(MonitorF00C monitorF00C){
        // Coordinates must be read before time: if time parsing then fails, lat is already set, so
        // the catch below does not disable the record.
        try {
            //初始化位置数据
            initLatLng(monitorF00C);

            //初始化时间数据
            initTime(monitorF00C);

            //初始化日志
            log = "\n"
                          + "坐标类型："+strLatLngType
                          + "\n"
                          + "坐标 [ lat:" + lat + " , lng:" + lng + "]"
                          + "\n"
                          + "时间类型："+strTimeType
                          + "\n"
                          + "时间:"+strTime;
        }catch (Exception e){
            // Replaces any partial log; the label and time fields may be left null.
            log = "坐标解析异常";
            // Lat is still null only when the failure happened before initLatLng reached any
            // branch.
            if (lat == null) {
                disable = true;
            }
        }
    }

    /**
     * True only for an unrecognised or unparsable coordinate type. An invalid time type does not
     * set it.
     */
    public boolean isDisable(){
        return disable;
    }

    private void initTime(MonitorF00C monitorF00C) {
        // Hex parse, so "0A" gives 10; text that is not hex throws and the constructor's catch
        // takes over.
        timeType = Integer.parseInt(monitorF00C.getTimeType(),16);
        // Decimal parse, unlike the type codes; a bad value throws after timeType is set, leaving
        // strTimeType and strTime null.
        deviceTime = Long.parseLong(monitorF00C.getDeviceTime());
        switch (timeType) {
            case 0:
                strTimeType = "同步云平台时间";
                strTime = deviceTime+"";
                break;
            case 1:
                strTimeType = "北斗时间";
                // Seconds are multiplied by 1000 into milliseconds for the formatter, e.g. 1000
                // becomes 1000000; types 0 and 4 print the raw number instead.
                strTime = DateTimeUtil.timeStampToString(deviceTime * 1000);
                break;
            case 2:
                strTimeType = "GPS时间";
                strTime = DateTimeUtil.timeStampToString(deviceTime * 1000);
                break;
            case 3:
                strTimeType = "GPS、北斗双模时间";
                strTime = DateTimeUtil.timeStampToString(deviceTime * 1000);
                break;
            case 4:
                strTimeType = "开机运行累计时间";
                strTime = deviceTime + "";
                break;
            case 5:
                strTimeType = "手机App时间";
                strTime = DateTimeUtil.timeStampToString(deviceTime * 1000);
                break;
            default:
                // Unknown codes such as 6 give placeholders without throwing, so the log is still
                // built.
                strTimeType = "无效";
                strTime = "---";
                break;
        }
    }

    private void initLatLng(MonitorF00C monitorF00C) {
        // Hex parse: "0A" reaches case 10, while codes 8 and 9 fall through to default.
        latlngType = Integer.parseInt(monitorF00C.getLatLongType(),16);
        // Each recognised branch copies latitude and longitude unchanged; only the label differs.
        switch (latlngType){
            //北斗
            case 1:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "北斗";
                break;
            //gps
            case 2:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "GPS";
                break;
            //北斗GPS
            case 3:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "GPS、北斗双定位";
                break;
            //固化北斗
            case 4:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "固化北斗";
                break;
            //固化Gps
            case 5:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "固化GPS";
                break;
            //固化北斗GPS
            case 6:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "固化GPS、北斗双定位";
                break;
            //基站地位
            case 7:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "基站地位";
                break;
            //固化基站
            case 10:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "固化基站地位";
                break;
            // The only branch here that sets disable; the constructor sets it when the type does
            // not parse.
            default:
                lat = "---";
                lng = "---";
                disable = true;
                strLatLngType = "无效的类型";
                break;
        }
    }
}
