/*
 * Pairs each first-level package kind with a fixed integer code, which typeValue returns.
 */
package com.lanbero.ble.bean.blepackage;

/**
 * 说明：一级包枚举
 */
public enum BlePackageType {

    D011(0xD011),

    F100(0xF100),

    F101(0xF101),

    F102(0xF102),

    /**
     * 文件传输包
     */
    F103(0xF103),

    F104(0xF104),

    /**
     * 设备状态包
     */
    _002F(0x2F);


    /**
     * Holds the code given to the constructor; only _002F's code fits in a single byte.
     */
    int type;

    BlePackageType(int type) {
        this.type = type;
    }

    public int typeValue() {
        return type;
    }
}
