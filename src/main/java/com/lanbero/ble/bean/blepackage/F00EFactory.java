/*
 * Validates and unpacks a fixed-layout F00E frame. decode checks the length, the trailing CRC8 and
 * the 0xF0 0x0E header, copies each field from a fixed offset into its own buffer, then converts
 * those buffers into an F00E. Scalar fields pass through isValueValid first, so a field whose
 * bytes are all the 0x88 marker ends up null instead of a number. Reserved blocks and the port
 * table are stored as raw byte arrays.
 */
package com.lanbero.ble.bean.blepackage;

import com.lanbero.ble.utils.BytesTranslateUtil;
import com.lanbero.ble.utils.CRC8;

public class F00EFactory {
    // 最后一个字节为crc8校验值
    public static boolean checkCrc8(byte[] data) {
        if (data == null || data.length < 1) {
            return false;
        }
        byte checkCrc8 = CRC8.calcCrc8(data, 0, data.length - 1);
        return data[data.length - 1] == checkCrc8;
    }

    public static F00E decode(byte[] data) throws Exception {
        // Offsets below run up to byte 1023, so at least 1024 bytes are needed before any copy;
        // the CRC check then covers the whole array up to its final byte.
        if (data == null || data.length < 1024) {
            throw new Exception("F00E数据长度不足");
        }
        boolean checkCrc8 = checkCrc8(data);
        if (!checkCrc8) {
            throw new Exception("CRC8校验不通过");
        }
        int _000 = 0;
        byte[] f001 = new byte[2];
        System.arraycopy(data, _000, f001, 0, f001.length);
        // 校验是否是F00E
        if (!(f001[0] == (byte) 0xf0 && f001[1] == 0x0e)) {
            throw new Exception("该监控量不是F00E");
        }
        int _002 = 2;
        byte[] t002 = new byte[2];
        System.arraycopy(data, _002, t002, 0, t002.length);

        int _004 = 4;
        byte[] t004 = new byte[4];
        System.arraycopy(data, _004, t004, 0, t004.length);

        int _008 = 8;
        byte[] t008 = new byte[1];
        System.arraycopy(data, _008, t008, 0, t008.length);

        int _009 = 9;
        byte[] t009 = new byte[1];
        System.arraycopy(data, _009, t009, 0, t009.length);

        int _010 = 10;
        byte[] t010 = new byte[1];
        System.arraycopy(data, _010, t010, 0, t010.length);

        int _011 = 11;
        byte[] t011 = new byte[1];
        System.arraycopy(data, _011, t011, 0, t011.length);

        int _012 = 12;
        byte[] t012 = new byte[1];
        System.arraycopy(data, _012, t012, 0, t012.length);

        int _013 = 13;
        byte[] t013 = new byte[4];
        System.arraycopy(data, _013, t013, 0, t013.length);

        int _017 = 17;
        byte[] t017 = new byte[4];
        System.arraycopy(data, _017, t017, 0, t017.length);

        int _021 = 21;
        byte[] t021 = new byte[4];
        System.arraycopy(data, _021, t021, 0, t021.length);

        int _025 = 25;
        byte[] t025 = new byte[1];
        System.arraycopy(data, _025, t025, 0, t025.length);

        int _026 = 26;
        byte[] t026 = new byte[4];
        System.arraycopy(data, _026, t026, 0, t026.length);

        int _030 = 30;
        byte[] t030 = new byte[1];
        System.arraycopy(data, _030, t030, 0, t030.length);


        int _031 = 31;
        // Offsets 31 to 542 form the 512-byte port table, kept as raw bytes.
        byte[] portsState = new byte[512];
        System.arraycopy(data, _031, portsState, 0, portsState.length);

        // Main and child version, two bytes each, directly follow the port table.
        int _543 = 543;
        byte[] t543 = new byte[2];
        System.arraycopy(data, _543, t543, 0, t543.length);

        int _545 = 545;
        byte[] t545 = new byte[2];
        System.arraycopy(data, _545, t545, 0, t545.length);

        int _547 = 547;
        byte[] keep1 = new byte[93];
        System.arraycopy(data, _547, keep1, 0, keep1.length);

        int _640 = 640;
        byte[] t640 = new byte[2];
        System.arraycopy(data, _640, t640, 0, t640.length);

        int _642 = 642;
        byte[] t642 = new byte[2];
        System.arraycopy(data, _642, t642, 0, t642.length);

        int _644 = 644;
        byte[] t644 = new byte[2];
        System.arraycopy(data, _644, t644, 0, t644.length);

        int _646 = 646;
        byte[] keep2 = new byte[250];
        System.arraycopy(data, _646, keep2, 0, keep2.length);

        int _896 = 896;
        byte[] t896 = new byte[1];
        System.arraycopy(data, _896, t896, 0, t896.length);

        int _897 = 897;
        byte[] keep3 = new byte[124];
        System.arraycopy(data, _897, keep3, 0, keep3.length);

        int _1021 = 1021;
        byte[] sdkDo = new byte[2];
        System.arraycopy(data, _1021, sdkDo, 0, sdkDo.length);

        int _1023 = 1023;
        byte[] t1023 = new byte[1];
        System.arraycopy(data, _1023, t1023, 0, t1023.length);


        F00E mF00E = new F00E();
        mF00E.pkgType = BytesTranslateUtil.bytesToHexFun2(f001);
        // Length is converted without the 0x88 check that the following fields get.
        mF00E.pkgLength = BytesTranslateUtil._2bytesToInt(t002);
        // A multi-byte field counts as valid if any byte differs from 0x88, so 88 88 88 88 gives a
        // null time.
        boolean b004 = isValueValid(t004);
        mF00E.time = b004 ? BytesTranslateUtil._4bytesToInt(t004) : null;
        boolean b008 = isValueValid(t008[0]);
        mF00E.timeType = b008 ? BytesTranslateUtil._1bytesToInt(t008[0]) : null;
        boolean b009 = isValueValid(t009[0]);
        mF00E.tag = b009 ? BytesTranslateUtil._1bytesToInt(t009[0]) : null;
        boolean b010 = isValueValid(t010[0]);
        mF00E.alarmState = b010 ? BytesTranslateUtil._1bytesToInt(t010[0]) : null;
        boolean b011 = isValueValid(t011[0]);
        mF00E.emergencyDegree = b011 ? BytesTranslateUtil._1bytesToInt(t011[0]) : null;
        boolean b012 = isValueValid(t012[0]);
        mF00E.latLngType = b012 ? BytesTranslateUtil._1bytesToInt(t012[0]) : null;
        boolean b013 = isValueValid(t013);
        if (b013) {
            // Bytes 13 to 16 feed lng and 17 to 20 feed lat; a raw 116397128 becomes 116.397128.
            mF00E.lng = BytesTranslateUtil._4bytesToInt(t013) * 1.0;
            mF00E.lng /= 1000000;
        } else {
            mF00E.lng = null;
        }

        boolean b017 = isValueValid(t017);
        if (b017) {
            mF00E.lat = BytesTranslateUtil._4bytesToInt(t017) * 1.0;
            mF00E.lat /= 1000000;
        } else {
            mF00E.lat = null;
        }

        boolean b021 = isValueValid(t021);
        if (b021) {
            mF00E.high = BytesTranslateUtil._4bytesToInt(t021) * 1.0;
            mF00E.high /= 1000000;
        } else {
            mF00E.high = null;
        }

        boolean b025 = isValueValid(t025[0]);
        mF00E.positionState = b025 ? BytesTranslateUtil._1bytesToInt(t025[0]) : null;

        boolean b026 = isValueValid(t026);
        mF00E.deviceTime = b026 ? BytesTranslateUtil._4bytesToInt(t026) : null;

        boolean b030 = isValueValid(t030[0]);
        mF00E.deviceTimeType = b030 ? BytesTranslateUtil._1bytesToInt(t030[0]) : null;

        mF00E.portsState = portsState;// 512

        boolean b543 = isValueValid(t543);
        mF00E.mainVersion = b543 ? BytesTranslateUtil._2bytesToInt(t543) : null;// 2

        boolean b545 = isValueValid(t545);
        mF00E.childVersion = b545 ? BytesTranslateUtil._2bytesToInt(t545) : null;// 2

        mF00E.keep1 = keep1; // 93

        boolean b640 = isValueValid(t640);
        if (b640) {
            // Scaled by 1/100, so raw 2500 yields 25.0; the two temperature fields below follow
            // the same rule.
            mF00E.battery = BytesTranslateUtil._2bytesToInt(t640) * 1.0;
            mF00E.battery /= 100;
        } else {
            mF00E.battery = null;
        }

        boolean b642 = isValueValid(t642);
        if (b642) {
            mF00E.circuitTemp = BytesTranslateUtil._2bytesToInt(t642) * 1.0;
            mF00E.circuitTemp /= 100;
        } else {
            mF00E.circuitTemp = null;
        }

        boolean b644 = isValueValid(t644);
        if (b644) {
            mF00E.cpuTemp = BytesTranslateUtil._2bytesToInt(t644) * 1.0;
            mF00E.cpuTemp /= 100;
        } else {
            mF00E.cpuTemp = null;
        }

        mF00E.keep2 = keep2;// 250

        boolean b896 = isValueValid(t896[0]);
        mF00E.canColud = b896 ? BytesTranslateUtil._1bytesToInt(t896[0]) : null;

        mF00E.keep3 = keep3;// 124

        mF00E.sdkDo = sdkDo;// 2

        // The byte at offset 1023 is stored without the 0x88 check; for a 1024-byte frame it is
        // the same byte checkCrc8 compared.
        mF00E.crc8 = BytesTranslateUtil._1bytesToInt(t1023[0]);
        return mF00E;
    }

    /**
     * Returns false only when every byte equals the marker; an empty array also returns false
     * because the loop never runs.
     */
    public static boolean isValueValid(byte[] bytes) {
        for (byte v : bytes) {
            if (v != F001_FFS) {
                return true;
            }
        }
        return false;
    }

    // 无效值标记 (0x88)
    private static final byte F001_FFS = -120;

    /**
     * Single-byte form: valid unless the byte is exactly 0x88, which as a signed byte is -120.
     */
    public static boolean isValueValid(byte b) {
        return b != F001_FFS;
    }
}
