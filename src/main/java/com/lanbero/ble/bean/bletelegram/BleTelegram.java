/*
 * Holds one telegram as the list of BlePackage objects it is made of.
 */
package com.lanbero.ble.bean.bletelegram;

import com.lanbero.ble.bean.blepackage.BlePackage;

import java.util.List;

public class BleTelegram {
    public List<BlePackage> packages;
}
