/*
 * Builds DeviceVO snapshots of the device held by the BleService singleton, each emitted as a
 * single-item RxJava Observable. When there is no service instance or no device, it emits
 * placeholder "----" values. Otherwise it starts from the device's address, name and bond-state
 * text, then replaces state with a text chosen from the service's connectStatus. The vo field
 * keeps the last snapshot, so loadCurrentDeviceInfo can fall back to it when the service instance
 * is gone; setDevice replaces it directly.
 */
package com.lanbero.operator.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.lanbero.operator.common.save.SpHelper;
import com.lanbero.operator.service.BleService;

import io.reactivex.Observable;

public class BleDeviceVM implements IDeviceVM {

    /**
     * Kept only so getDeviceMac can build an SpHelper.
     */
    Context context;

    /**
     * Last snapshot built by loadCurrentDeviceInfo or setDevice, or the placeholder built by init;
     * init writes it only on its placeholder path.
     */
    DeviceVO vo;

    public BleDeviceVM(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestory() {

    }

    @Override
    public Observable<DeviceVO> init() {
        if (BleService.getInstance()==null || BleService.getInstance().bluetoothDevice == null) {
            vo = new DeviceVO();
            vo.name = "----";
            vo.mac = "----";
            vo.state = "----";
            return Observable.just(vo);
        } else {
            // vo1 is local, so this path leaves the vo field unchanged. If connectStatus matches
            // none of the four profile states, the bond-state text from the DeviceVO constructor
            // stays in state; for example, STATE_CONNECTED (2) replaces it with the connected
            // text.
            DeviceVO vo1 = new DeviceVO(BleService.getInstance().bluetoothDevice);
            int status = BleService.getInstance().connectStatus;
            switch (status) {
                //状态描述
                case BluetoothProfile.STATE_DISCONNECTED:
                    //断开
                    vo1.state = "断开/未连接";
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    //连接中
                    vo1.state = "连接中";
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    //连接成功
                    vo1.state = "已连接";
                    break;
                // A device that is disconnecting shows the same text as one that is already
                // disconnected.
                case BluetoothProfile.STATE_DISCONNECTING:
                    //断开连接
                    vo1.state = "断开/未连接";
                    break;
            }
            return Observable.just(vo1);
        }
    }

    /**
     * Reads the MAC stored through SpHelper, using this view model's context.
     */
    private String getDeviceMac() {
        return new SpHelper(context).getDeviceMac();
    }

    @Override
    public Observable<DeviceVO> loadCurrentDeviceInfo() {
        // There are three cases. A service with no device gives a fresh placeholder, and a service
        // with a device gives a new snapshot. With no service, the previous vo is reused if one
        // exists, so the last known device stays visible.
        if (BleService.getInstance()!=null) {
            if (BleService.getInstance().bluetoothDevice == null) {
                vo = new DeviceVO();
                vo.name = "----";
                vo.mac = "----";
                vo.state = "----";
                return Observable.just(vo);
            } else {
                vo = new DeviceVO(BleService.getInstance().bluetoothDevice);
                int status = BleService.getInstance().connectStatus;
                switch (status) {
                    //状态描述
                    case BluetoothProfile.STATE_DISCONNECTED:
                        //断开
                        vo.state = "断开/未连接";
                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        //连接中
                        vo.state = "连接中";
                        break;
                    case BluetoothProfile.STATE_CONNECTED:
                        //连接成功
                        vo.state = "已连接";
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        //断开连接
                        vo.state = "断开/未连接";
                        break;
                }
                return Observable.just(vo);
            }
        } else {
            if (vo != null) {
                return Observable.just(vo);
            } else {
                vo = new DeviceVO();
                vo.name = "----";
                vo.mac = "----";
                vo.state = "----";
                return Observable.just(vo);
            }
        }
    }

    /**
     * Shows only the bond-state text; the service's connection status is not consulted here.
     */
    @Override
    public Observable<DeviceVO> setDevice(BluetoothDevice device) {
        vo = new DeviceVO(device);
        return Observable.just(vo);
    }

    @Override
    public void connect(Context context, BluetoothDevice device) {

    }

    private void connectSuccess(){}
}
