/*
 * Bean for an F101 package carrying raw appinfo bytes alongside the inherited header fields; the
 * constructor fixes its type as BlePackageType.F101.
 */
package com.lanbero.ble.bean.blepackage;

import com.lanbero.ble.utils.BytesTranslateUtil;

/**
 * F101
 */
public class F101 extends BaseBlePackage {


    F101() {
        super(BlePackageType.F101);
    }

    public byte[] appinfo;

    /**
     * Prints appinfo as hex through bytesToHexFun2, followed by the inherited header fields.
     */
    @Override
    public String toString() {
        return "F101{" +
                "appinfo=" + BytesTranslateUtil.bytesToHexFun2(appinfo) +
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
