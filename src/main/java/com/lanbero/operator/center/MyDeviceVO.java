/*
 * Plain display model for the user's device row: a name, a MAC, a connection-state text and two
 * flags. BuildFactory provides one preset per situation. Each preset sets every field, so no value
 * from an earlier state is left behind. Where nothing is known, the field shows the placeholder
 * "---".
 */
package com.lanbero.operator.center;

import android.bluetooth.BluetoothDevice;

public class MyDeviceVO {

    public  String deviceName;
    public  String deviceMac;
    /**
     * Free text shown as is; only the factory presets fill it.
     */
    public String deviceConnectState;
    public boolean isConnect = false;

    /**
     * 是否已绑定蓝牙设备
     * 已绑定：true
     * 未绑定：false
     */
    public boolean hasBoundDevice = false;



    /**
     * A static nested class whose methods are instance methods, so callers need a BuildFactory
     * instance before building a model.
     */
    public static class BuildFactory{
        /**
         *
         * 正在搜索空天设备
         * 显示
         * 设备名称-"-"
         * 设备Mac-xx:xx:xx:xx:xx:xx
         * 连接状态-正在通过蓝牙搜索空天设备
         */
        public MyDeviceVO searchingDevice(String mac){
            MyDeviceVO vo = new MyDeviceVO();
            vo.deviceName = "---";
            vo.deviceMac = mac;
            vo.deviceConnectState = "正在通过蓝牙搜索空天设备";
            vo.isConnect = false;
            // Only noAssociateDevice sets hasBoundDevice to false; every other preset represents a
            // device whose MAC is already known.
            vo.hasBoundDevice = true;
            return vo;
        }

        /**
         *
         * 没搜到蓝牙设备，但是绑定了空天云的设备信息
         * 显示
         * 设备名称-"-"
         * 设备Mac-xx:xx:xx:xx:xx:xx
         * 连接状态-未检测到空天设备
         */
        public MyDeviceVO canNotFindDevice(String mac){
            MyDeviceVO vo = new MyDeviceVO();
            vo.deviceName = "---";
            vo.deviceMac = mac;
            vo.deviceConnectState = "未检测到空天设备,请确保空天设备打开";
            vo.isConnect = false;
            vo.hasBoundDevice = true;
            return vo;
        }

        /**
         *
         * 找到蓝牙设备尚未连接，但是绑定了空天云的设备信息
         * 显示
         * 设备名称-xxxxxx
         * 设备Mac-xx:xx:xx:xx:xx:xx
         * 连接状态-未连接
         */
        public MyDeviceVO findDevice(BluetoothDevice bluetoothDevice){
            MyDeviceVO vo = new MyDeviceVO();
            // BluetoothDevice.getName can return null, for example when no name is cached, and
            // deviceName would then be null rather than the placeholder.
            vo.deviceName = bluetoothDevice.getName();
            vo.deviceMac = bluetoothDevice.getAddress();
            vo.deviceConnectState = "未连接";
            vo.isConnect = false;
            vo.hasBoundDevice = true;
            return vo;
        }

        /**
         *
         * 没有绑定过设备
         * 显示
         * 设备名称-"-"
         * 设备Mac-"-"
         * 连接状态-"-"
         */
        public MyDeviceVO noAssociateDevice(){
            MyDeviceVO vo = new MyDeviceVO();
            vo.deviceName = "---";
            vo.deviceMac = "---";
            vo.deviceConnectState = "---";
            vo.isConnect = false;
            vo.hasBoundDevice = false;
            return vo;
        }

        /**
         * 蓝牙连接成功
         * 显示
         * 设备名称-xxxxxx
         * 设备Mac-xx:xx:xx:xx:xx:xx
         * 连接状态-已连接
         */
        public MyDeviceVO connectSuccess(BluetoothDevice bluetoothDevice){
            MyDeviceVO vo = new MyDeviceVO();
            vo.deviceName = bluetoothDevice.getName();
            vo.deviceMac = bluetoothDevice.getAddress();
            vo.deviceConnectState = "已连接";
            // connectSuccess is the only preset that sets isConnect to true.
            vo.isConnect = true;
            vo.hasBoundDevice = true;
            return vo;
        }

        /**
         * 蓝牙连接断开
         * 显示
         * 设备名称-xxxxxx
         * 设备Mac-xx:xx:xx:xx:xx:xx
         * 连接状态-连接断开
         */
        public MyDeviceVO connectFail(BluetoothDevice bluetoothDevice){
            MyDeviceVO vo = new MyDeviceVO();
            vo.deviceName = bluetoothDevice.getName();
            vo.deviceMac = bluetoothDevice.getAddress();
            vo.deviceConnectState = "连接断开";
            vo.isConnect = false;
            vo.hasBoundDevice = true;
            return vo;
        }
    }

}
