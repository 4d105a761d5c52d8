/*
 * Bean for an F100 package that adds a raw keep byte array to the header fields inherited from
 * BaseBlePackage, tagged with BlePackageType.F100 by its constructor.
 */
package com.lanbero.ble.bean.blepackage;

import com.lanbero.ble.utils.BytesTranslateUtil;

/**
 * F100
 */
public class F100 extends BaseBlePackage {

    /**
     * Package-private, so instances come from this package only.
     */
    F100() {
        super(BlePackageType.F100);
    }

    public byte[] keep;


    @Override
    public String toString() {
        return "F100{" +
                "keep=" + BytesTranslateUtil.bytesToHexFun2(keep) +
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
