package com.solrotra.pojo;

/**
 * The position and time of an F00C block (the box's heartbeat), as DevicePosition reads them: the
 * two types as hex strings, the device time in decimal seconds, the coordinates in degrees.
 */
public class MonitorF00C {
    private String latLongType;
    private String timeType;
    private String deviceTime;
    private String latitude;
    private String longitude;

    public String getLatLongType() {
        return latLongType;
    }

    public void setLatLongType(String latLongType) {
        this.latLongType = latLongType;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
