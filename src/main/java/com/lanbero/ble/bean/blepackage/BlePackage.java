/*
 * Wraps an unparsed BLE package as one public byte array.
 */
package com.lanbero.ble.bean.blepackage;

public class BlePackage {

    public byte[] raw;
}
