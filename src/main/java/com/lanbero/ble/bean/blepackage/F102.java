/*
 * Bean for an F102 package holding an offset, a length and raw keep bytes on top of the inherited
 * header fields, typed as BlePackageType.F102.
 */
package com.lanbero.ble.bean.blepackage;

import com.lanbero.ble.utils.BytesTranslateUtil;

/**
 * F102
 */
public class F102 extends BaseBlePackage {

    F102() {
        super(BlePackageType.F102);
    }

    public byte[] keep;

    public int f_offset;

    public int f_length;

    /**
     * Shows keep in hex, then offset and length, then the header fields.
     */
    @Override
    public String toString() {
        return "F102{" +
                "keep=" + BytesTranslateUtil.bytesToHexFun2(keep) +
                ", f_offset=" + f_offset +
                ", f_length=" + f_length +
                ", length=" + length +
                ", actionTime=" + actionTime +
                ", actionTimeType=" + actionTimeType +
                ", tag=" + tag +
                ", alarmStatus=" + alarmStatus +
                ", emergency=" + emergency +
                ", crc8=" + crc8 +
                '}';
    }
}
