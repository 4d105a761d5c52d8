/*
 * Holds process-wide BLE and location settings as mutable static fields, so a change made anywhere
 * is seen by every reader in the process.
 */
package com.lanbero.operator.common;

public class AppConfig {
    public static class BleConfig {
        /**
         * 版本类型
         * 1：代表投传
         * 2:代表开发的SDK版本
         */
        public static int D010Ver = 2;
        /**
         * D010Ver's default of 2 equals D010_VERSION_SDK, and 1 equals D010_VERSION_TouChuan.
         */
        public static int D010_VERSION_TouChuan = 1;
        public static int D010_VERSION_SDK = 2;


        public static int EmergencyStatus = 0;
    }

    public static class LocationConfig {
        public static final int LOCATION_MODE = 3;
        public static final String GEOFENCE_BROADCAST_ACTION = "com.lanbero.apis.geofence.broadcast";
        /**
         * 是否上传本地位置
         */
        public static boolean upLoadLocation = true;

        /**
         * 精度值
         */
        public static float ACCUARY = 25.0f;

        /**
         * 判断是否是内测
         */
        public static boolean NEI_CE = false;


    }

}
