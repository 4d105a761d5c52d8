/*
 * Read-only bean for an F104 package exposing an upgrade status, current and total lengths and
 * reserved bytes through getters. The fields are package-private, so only code in this package
 * sets them.
 */
package com.lanbero.ble.bean.blepackage;

import com.lanbero.ble.utils.BytesTranslateUtil;

/**
 * F104
 */
public class F104 extends BaseBlePackage {

    F104() {
        super(BlePackageType.F104);
    }

    /**升级状态*/
    int upgrade_statu;

    public int getUpgrade_statu() {
        return upgrade_statu;
    }

    public int getCurrent_len() {
        return current_len;
    }

    public int getCount_len() {
        return count_len;
    }

    /**
     * Returns the stored array itself, so callers that change it change this object.
     */
    public byte[] getKeep() {
        return keep;
    }

    /**当前长度*/
    int current_len;
    /**总长度*/
    int count_len;

    //预留字节
    byte[] keep;

    /**
     * keep is rendered as hex via bytesToHexFun2 before the inherited header fields.
     */
    @Override
    public String toString() {
        return "F104{" +
                "upgrade_statu=" + upgrade_statu +
                ", current_len=" + current_len +
                ", count_len=" + count_len +
                ", keep=" + BytesTranslateUtil.bytesToHexFun2(keep) +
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
