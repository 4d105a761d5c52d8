/*
 * Mutable display model for the device-detail page. Every field starts as "---". The constructor
 * fills it from a Bluetooth device, onChange fills it from CellBoxInfo updates, and
 * onConnStateChange fills it from connection-state ints. All values are preformatted strings ready
 * for display.
 */
package com.lanbero.operator.center.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.lanbero.operator.model.CellBoxInfo;

public class BleDeviceInfoVO {

    public String mac = "---";
    public String name = "---";
    public String battery = "---";
    public String position = "---";
    public String verson = "---";
    public String cpu_temp = "---";
    public String device_temp = "---";
    public String canCloud = "---";
    public String text_channel = "---";
    public String voice_channel = "---";
    public String connStateString;
    public int state;
    /**
     * Leaves connStateString null and state 0.
     */
    public BleDeviceInfoVO() {

    }

    /**
     * state stays 0, which is BluetoothProfile.STATE_DISCONNECTED, so it matches the "not
     * connected" text.
     */
    public BleDeviceInfoVO(BluetoothDevice bluetoothDevice) {
        this.mac = bluetoothDevice.getAddress();
        this.name = bluetoothDevice.getName();
        this.connStateString = "未连接";
    }


    public void onChange(CellBoxInfo cellBoxInfo){
        this.mac = cellBoxInfo.getBleMac();
        this.name = cellBoxInfo.getBleDeviceName();
        // Example: energy 80 becomes "80%"; a null value becomes "-".
        this.battery = cellBoxInfo.getEmergy() == null ? "-" :cellBoxInfo.getEmergy().toString() + "%";
        String latitude = "-";
        String longitude = "-";
        // Both coordinates stay "-" unless the position is flagged valid and the latitude is
        // present. For example, latitude 30.5 and longitude 114.3 give a longitude-first label
        // with 114.3 before 30.5.
        if (cellBoxInfo.isPositionVaild() && cellBoxInfo.getLatitude() != null){
            latitude = cellBoxInfo.getLatitude().toString();
            longitude = cellBoxInfo.getLongitude().toString();
        }
        this.position = "经度：" + longitude + "," + "纬度：" + latitude;
        this.verson = cellBoxInfo.getVerson();
        // Example: 45 becomes "45℃"; null becomes "-".
        this.cpu_temp = cellBoxInfo.getCpuTemp() == null ? "-" : cellBoxInfo.getCpuTemp() + "℃";
        this.device_temp = cellBoxInfo.getDeviceTemp() == null ? "-" :cellBoxInfo.getDeviceTemp() + "℃";
        this.canCloud = cellBoxInfo.isCloudConnStatu() ? "可上云" : "不可上云";
        this.text_channel = cellBoxInfo.getTxtChannelStatuString();
        this.voice_channel = cellBoxInfo.getVoiceChannelStatuString();
    }


    public void onConnStateChange(int state){
        // state is always stored, but a value outside the four cases leaves connStateString
        // unchanged.
        this.state = state;
        switch (state){
            case BluetoothProfile.STATE_CONNECTED:
                connStateString = "已连接";
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                connStateString = "已断开";
                break;
            case BluetoothProfile.STATE_CONNECTING:
                connStateString = "连接中";
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                connStateString = "断连中";
                break;
        }
    }
}
