package com.lanbero.operator.equipment;

public class UserDeviceVO {
    /**
     * When built by UserDeviceVOFactory, this holds the telegram's userId.
     */
    public int index;//用于区分marker
    public String title;//标题
    public String strMac;//设备mac
    public String strTime;//采集时间
    public String location;//当前位置

    /**
     * Fields are stored already labelled for direct binding. For example, lat 30.5 and lng 114.3
     * give "坐标:(30.5,114.3)".
     */
    public UserDeviceVO(int index, String title, String mac, double lat, double lng, String time) {
        this.index = index;
        this.title = title;
        this.strMac = "设备Mac地址:" +mac;
        this.strTime = "采集时刻:" +time;
        this.location = "坐标:(" + lat + "," + lng + ")";
    }

    public UserDeviceVO() {
    }
}
