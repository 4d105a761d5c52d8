/*
 * Builds a readable snapshot of a cell box from its Bluetooth device and an F00E status packet:
 * the constructor copies or derives each field once and the getters only read them. Channel states
 * are kept as raw ints and turned into Chinese status text by channelStatuString, which both
 * toString and the string getters use.
 */
package com.lanbero.operator.model;

import android.bluetooth.BluetoothDevice;

import com.lanbero.ble.bean.blepackage.F00E;
import com.lanbero.operator.ble.utils.MacUtil;
import com.lanbero.ble.utils.BytesTranslateUtil;

public class CellBoxInfo {
    String bleMac;//bluetooth MAC
    String wifiMac;//wifiMac
    String bleDeviceName;
    /**
     * True only when the packet's positionState is exactly 1; null or any other value leaves it
     * false.
     */
    boolean positionVaild = false;
    Double latitude;//纬度
    Double longitude;//经度
    Double emergy;// 电池电量
    String verson;//版本号
    boolean cloudConnStatu = false;// 云台是否连接成功

    int txtChannelStatu;
    int voiceChannelStatu;

    Double deviceTemp;// 设备温度
    Double cpuTemp;//内置CPU温度

    public CellBoxInfo(BluetoothDevice bluetoothDevice, F00E f00e) {
        // Without a device, all three identity fields become "-" so display and toString show that
        // instead of null.
        if(bluetoothDevice!=null){
            bleMac = bluetoothDevice.getAddress();
            // The WiFi MAC is derived from the Bluetooth address and then formatted with colons.
            wifiMac = MacUtil.macFormatWithColon(MacUtil.bleMacToWifiMac(bleMac));
            bleDeviceName = bluetoothDevice.getName();
        }else {
            bleMac = "-";
            wifiMac = "-";
            bleDeviceName = "-";
        }

        // The null check comes first so a missing positionState is not unboxed.
        positionVaild = f00e.positionState!=null
                &&f00e.positionState==1;

        latitude =  f00e.lat;
        longitude =  f00e.lng;
        emergy = f00e.battery;
        // Version text joins the main and child parts with a dot; for example, 2 and 5 give "2.5".
        verson = f00e.mainVersion + "." + f00e.childVersion;
        // Only canColud equal to 1 counts as connected.
        cloudConnStatu = f00e.canColud==1;
        // Each channel state is one byte of portsState at a fixed index, read as an int.
        txtChannelStatu = BytesTranslateUtil._1bytesToInt(f00e.portsState[293]);
        voiceChannelStatu = BytesTranslateUtil._1bytesToInt(f00e.portsState[297]);

        deviceTemp = f00e.circuitTemp;
        cpuTemp = f00e.cpuTemp;
    }

    @Override
    public String toString() {
        return "CellBoxInfo{" +
                "bleMac='" + bleMac + '\'' +
                ", wifiMac='" + wifiMac + '\'' +
                ", bleDeviceName='" + bleDeviceName + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", emergy='" + emergy + '\'' +
                ", verson='" + verson + '\'' +
                ", deviceTemp='" + deviceTemp + '\'' +
                ", cpuTemp='" + cpuTemp + '\'' +
                ", cloudConnStatu='" + cloudConnStatu + '\'' +
                ", txtChannelStatu='" + channelStatuString(txtChannelStatu) + '\'' +
                ", voiceChannelStatu='" + channelStatuString(voiceChannelStatu) + '\'' +
                '}';
    }

    public String getBleMac() {
        return bleMac;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public String getBleDeviceName() {
        return bleDeviceName;
    }

    public boolean isPositionVaild() {
        return positionVaild;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getEmergy() {
        return emergy;
    }

    public String getVerson() {
        return verson;
    }

    public boolean isCloudConnStatu() {
        return cloudConnStatu;
    }

    public int getTxtChannelStatu() {
        return txtChannelStatu;
    }

    public int getVoiceChannelStatu() {
        return voiceChannelStatu;
    }

    /**
     * Gives the same text that toString shows for this channel.
     */
    public String getTxtChannelStatuString() {
        return channelStatuString(txtChannelStatu);
    }

    public String getVoiceChannelStatuString() {
        return channelStatuString(voiceChannelStatu);
    }

    public Double getDeviceTemp() {
        return deviceTemp;
    }

    public Double getCpuTemp() {
        return cpuTemp;
    }

    /**
     * Maps a channel state to text; only 0, 1, 3, 7, 11 and 15 are known, so for example 2 or 5
     * falls through to the unknown-state text.
     */
    private String channelStatuString(int statu){
        String result = "未知的组网状态";
        switch (statu){
            case 0:
                result ="初始化未成功";
                break;
            case 1:
                result = "初始化成功";
                break;
            case 3:
                result = "初始化成功，组网成功，但不可用";
                break;
            case 7:
                result = "初始化成功，组网成功，可接收";
                break;
            case 11:
                result = "初始化成功，组网成功，可发送";
                break;
            case 15:
                result = "初始化成功，组网成功，可收发";
                break;

        }
        return result;
    }


}
