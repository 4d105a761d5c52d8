/*
 * Groups what a BLE scan needs before it starts: four Bluetooth and location runtime permissions,
 * hardware BLE support, an enabled adapter, and the system intent that asks the user to turn
 * Bluetooth on. The scan screen runs these checks in order and requests the same permission array
 * that checkPermission tests.
 */
package com.lanbero.operator.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class BLECheckHelper {

    final String[] permissions = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Returns false at the first permission that is not granted, so true means all four are
     * granted; Context.checkSelfPermission is available from API 23.
     */
    public boolean checkPermission(Context context) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public boolean isSupport(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * The adapter passed in must be non-null, because isEnabled is called on it directly.
     */
    public boolean isEnable(BluetoothAdapter bluetoothAdapter) {
        return bluetoothAdapter.isEnabled();
    }

    public Intent enableBtIntent() {
        return new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    }
}
