/*
 * Package-private snapshot of upgrade progress, completion flag and tip text, built by
 * UpgradeProgressInfoFactory.
 */
package com.lanbero.ble.bean;

public class UpgradeProgressInfo {
    int progress; //进度：0~100——当前进度。如果传输异常状态2，则返回对应的错误码
    boolean result; //是否完成传输
    String tipsMessage; //提示内容
}
