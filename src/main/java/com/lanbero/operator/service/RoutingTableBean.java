/*
 * Serializable snapshot of one terminal in the routing table: its bound member, validity flags,
 * position and last-contact timing.
 */
package com.lanbero.operator.service;

import com.lanbero.operator.common.utils.GPSUtil;
import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

public class RoutingTableBean implements Serializable {
    /**
     * 终端MAC地址
     */
    public String mac;

    /**
     * 绑定人员id
     */
    public int memberId;

    /**
     * 绑定人员真实姓名
     */
    public String memberRealName;

    /**
     * 时间有效
     */
    public boolean timeEffective;

    /**
     * 坐标有效
     */
    public boolean coordinateEffective;

    /**
     * 纬度
     */
    private Double lat;

    /**
     * 经度
     */
    private Double lng;

    /**
     * 高程
     */
    public Double high;

    /**
     * 是否在线
     */
    public boolean isOnLine;

    /**
     * 分钟时间差
     */
    public int commTimeDIF;

    /**
     * 通讯最后时间戳
     */
    public int myTime;

    /**
     * 获取高德地图LatLng
     *
     * @return
     */
    public LatLng getAmapLatlng() {
        // A map coordinate is returned only when both values are set and coordinateEffective is
        // true; otherwise null, which callers must handle.
        if (lat != null && lng != null && coordinateEffective) {
            return GPSUtil.gpsToAmap(lat, lng);
        }
        return null;
    }

    /**
     * A null value clears coordinateEffective, but a non-null value never sets it back to true, so
     * set the flag before calling the setters.
     */
    public void setLat(Double lat) {
        this.lat = lat;
        if (lat == null) {
            coordinateEffective = false;
        }
    }

    public void setLng(Double lng) {
        this.lng = lng;
        if (lng == null) {
            coordinateEffective = false;
        }
    }


    @Override
    public String toString() {
        return "RoutingTableBean{" +
                "mac='" + mac + '\'' +
                ", memberId=" + memberId +
                ", memberRealName='" + memberRealName + '\'' +
                ", timeEffective=" + timeEffective +
                ", coordinateEffective=" + coordinateEffective +
                ", lat=" + lat +
                ", lng=" + lng +
                ", high=" + high +
                ", isOnLine=" + isOnLine +
                ", commTimeDIF=" + commTimeDIF +
                ", myTime=" + myTime +
                '}';
    }
}
