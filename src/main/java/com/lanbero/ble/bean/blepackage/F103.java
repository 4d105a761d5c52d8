/*
 * Bean for an F103 package holding content bytes, offset, length and a status, with constants -1
 * for failure and 0 for success.
 */
package com.lanbero.ble.bean.blepackage;

/**
 * F103
 */
public class F103 extends BaseBlePackage {

    F103() {
        super(BlePackageType.F103);
    }

    byte[] f_content;

    int f_length;

    int f_statu;

    /**开始位置*/
    int f_offset;

    /**失败*/
    public static int F_STATU_FAIL = -1;
    /**成功*/
    public static int F_STATU_SUCCESS = 0;
    public byte[] keep;
}
