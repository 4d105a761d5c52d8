/*
 * Callbacks the detail screen implements to learn that a device has connected and that a search
 * has started or finished.
 */
package com.lanbero.operator.center.device;

public interface IHandlerDeviceDetail {
    /**
     * 设备连接成功
     */
    public void onDeviceConnect();

    /**
     * 设备搜索中
     */
    public void onSearching();

    /**
     * 设备搜索完成
     */
    public void searchFinish();

}
