/*
 * Defines the contract for a device view model: each query returns a DeviceVO wrapped in an RxJava
 * Observable, and connect takes a context and a device.
 */
package com.lanbero.operator.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.lanbero.base.IBaseVM;

import io.reactivex.Observable;

interface IDeviceVM extends IBaseVM {

    Observable<DeviceVO> init();

    Observable<DeviceVO> loadCurrentDeviceInfo();

    Observable<DeviceVO> setDevice(BluetoothDevice device);

    void connect(Context context,BluetoothDevice device);

}
