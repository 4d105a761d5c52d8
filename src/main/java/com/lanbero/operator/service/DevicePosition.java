/*
 * Turns the coordinate and time fields of a MonitorF00C record into display text plus validity
 * flags. The constructor parses the coordinate type first and then the time type, each filling its
 * own fields through a switch. Any parse failure aborts construction. buildLog then joins the
 * resulting strings into a multi-line summary.
 */
package com.lanbero.operator.service;

import com.lanbero.util.DateTimeUtil;
import com.solrotra.pojo.MonitorF00C;

/**
 * 设备坐标、时间相关
 */
public class DevicePosition {
    /**
     * 当前坐标、时间是否有效
     */
    boolean isCoordinatesValid = true, isTimeValid = true;
    /**
     * 坐标类型
     * 1、2、3、4、5、6、7 依次对应：北斗、GPS、北斗+GPS混合、北斗（固化）、GPS（固化）、北斗+GPS混合（固化）、基站定位
     * 10：固化基站定位
     */
    public int latlngType;
    /**
     * Label for latlngType set by initLatLng; unknown codes get an invalid label.
     */
    public String strLatLngType;
    //原始坐标
    public String lat, lng;

    /**
     * 时间类型
     * 0（同步云平台时间）、1（北斗时间）、2（GPS时间）、3（北斗、GPS双模时间）、
     * 4（开机运行累计时间）、5（手机App时间）
     */
    public int timeType;
    public String strTimeType;
    public String strTime;
    /**
     * Raw value from the record: time types 1, 2, 3 and 5 treat it as seconds, while types 0 and 4
     * show it unchanged.
     */
    public long deviceTime;


    /**
     * Throws when a type string is not valid hex or the device time is not a decimal long.
     */
    public DevicePosition(MonitorF00C monitorF00C) throws Exception {
        initLatLng(monitorF00C);
        initTime(monitorF00C);
    }

    /**
     * 建立基本信息的log
     *
     * @return
     */
    public String buildLog() {
        // Fallback text returned if building the summary throws.
        String log = "坐标解析异常";
        try {
            log = ("\n坐标类型：" + strLatLngType + "\n" +
                    "坐标 [ lat:" + lat + " , lng:" + lng + "]" + "\n" +
                    "时间类型：" + strTimeType + "\n" +
                    "时间:" + strTime);
        } catch (Exception e) {
        }
        return log;
    }

    private void initTime(MonitorF00C monitorF00C) {
        // The time type is parsed as hex but the device time as decimal.
        timeType = Integer.parseInt(monitorF00C.getTimeType(), 16);
        deviceTime = Long.parseLong(monitorF00C.getDeviceTime());
        switch (timeType) {
            case 0:
                //终端本地同步时间
                strTime = deviceTime + "";
                strTimeType = "同步云平台时间";
                break;
            case 1:
                //终端北斗时间
                strTime = DateTimeUtil.timeStampToString(deviceTime * 1000);
                strTimeType = "北斗时间";
                break;
            case 2:
                //终端GPS时间
                strTime = DateTimeUtil.timeStampToString(deviceTime * 1000);
                strTimeType = "GPS时间";
                break;
            case 3:
                //终端北斗、GPS双模时间
                strTime = DateTimeUtil.timeStampToString(deviceTime * 1000);
                strTimeType = "GPS、北斗双模时间";
                break;
            case 4:
                //终端开机运行时间
                strTime = deviceTime + "";
                strTimeType = "开机运行累计时间";
                break;
            case 5:
                //终端手机APP时间
                strTime = DateTimeUtil.timeStampToString(deviceTime * 1000);
                strTimeType = "手机App时间";
                break;
            default:
                // Only unknown codes clear isTimeValid, which otherwise keeps its initial true.
                isTimeValid = false;
                strTime = "---";
                strTimeType = "无效";
                break;
        }
    }

    private void initLatLng(MonitorF00C monitorF00C) {
        // Hex parse: a type string of "0A" gives 10, the fixed base-station case, while "10" gives
        // 16 and falls to the invalid branch.
        latlngType = Integer.parseInt(monitorF00C.getLatLongType(), 16);
        switch (latlngType) {
            // Every known type copies latitude and longitude unchanged; only the label differs.
            case 1:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "北斗";
                break;
            case 2:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "GPS";
                break;
            case 3:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "GPS、北斗双定位";
                break;
            case 4:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "固化北斗";
                break;
            case 5:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "固化GPS";
                break;
            case 6:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "固化GPS、北斗双定位";
                break;
            case 7:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "基站地位";
                break;
            case 10:
                lat = monitorF00C.getLatitude();
                lng = monitorF00C.getLongitude();
                strLatLngType = "固化基站地位";
                break;
            default:
                // Unknown codes mark the coordinates invalid and replace them with placeholders.
                isCoordinatesValid = false;
                lat = "---";
                lng = "---";
                strLatLngType = "无效的类型";
                break;
        }
    }

}
