/*
 * Mutable static settings shared across the module: emergency status and the current D010
 * configuration, compared with two version constants.
 */
package com.lanbero.ble;

public class BleConfig {
    //调度台应急状态
    public static int EmergencyStatus = 1;

    //当前D010手持构型
    public static int D010Ver = 2;

    //D010手持构型一
    public static int D010_VERSION_1 = 1;

    //D010手持构型二
    public static int D010_VERSION_2 = 2;

}
