/*
 * Holds the display texts for one scan-list row, built once from a BluetoothDevice with label
 * prefixes.
 */
package com.lanbero.operator.ble;

import android.bluetooth.BluetoothDevice;

public class BlueToothScanVO {
    public String name;
    public String mac;
    public String bondState;
    public String type;

    public BlueToothScanVO(BluetoothDevice bluetoothDevice) {
        mac = bluetoothDevice.getAddress();
        // A device without a name shows the label followed by "null", because string concatenation
        // renders null that way; type shows the numeric device type.
        name = "设备名称:" + bluetoothDevice.getName();
        type = "设备类型:" + bluetoothDevice.getType();

        // bondState stays null for any value other than the three bond constants.
        switch (bluetoothDevice.getBondState()) {
            case BluetoothDevice.BOND_NONE:
                bondState = "设备未绑定";
                break;
            case BluetoothDevice.BOND_BONDING:
                bondState = "设备绑定中";
                break;
            case BluetoothDevice.BOND_BONDED:
                bondState = "设备已绑定";
                break;

        }
    }
}
