/*
 * Declares three callbacks: a Bluetooth device was found, a device was created, and binding
 * succeeded.
 */
package com.lanbero.operator;

import android.bluetooth.BluetoothDevice;

import com.lanbero.solrotra_rx.core.SolrotraDevice;

public interface ICallBackMyDeviceActivity {
    void onBleDeviceFind(BluetoothDevice device);
    void onCreateDeviceSuccess(SolrotraDevice device);
    void onBindeviceSuccess();
}
