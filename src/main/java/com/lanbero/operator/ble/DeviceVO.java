/*
 * Holds a device's MAC, name and status text for display. The empty constructor lets callers fill
 * in placeholder values; the other copies address and name and derives state from the bond state.
 */
package com.lanbero.operator.ble;

import android.bluetooth.BluetoothDevice;

public class DeviceVO {
    public String mac;
    public String name;
    public String state;

    public DeviceVO(){}

    public DeviceVO(BluetoothDevice bluetoothDevice) {
        mac = bluetoothDevice.getAddress();
        name = bluetoothDevice.getName();
        // state stays null for an unrecognised bond state; callers may later replace it with a
        // connection-state text.
        switch (bluetoothDevice.getBondState()) {
            case BluetoothDevice.BOND_NONE:
                state = "设备未绑定";
                break;
            case BluetoothDevice.BOND_BONDING:
                state = "设备绑定中";
                break;
            case BluetoothDevice.BOND_BONDED:
                state = "设备已绑定";
                break;

        }
    }
}
