package com.lanbero.ble.utils;

import com.solrotra.utils.ConversionUtils;

/**
 * Big-endian byte and number conversions of the box's packages and telegrams. One byte and two
 * bytes read as unsigned values, four bytes as a signed int (coordinates may be negative).
 */
public class BytesTranslateUtil {

    public static int _1bytesToInt(byte b) {
        return b & 0xff;
    }

    public static int _2bytesToInt(byte[] b) {
        return ((b[0] & 0xff) << 8) | (b[1] & 0xff);
    }

    public static int _4bytesToInt(byte[] b) {
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }

    public static byte intToByte(int i) {
        return (byte) i;
    }

    public static byte[] intTo2Bytes(int i) {
        return new byte[]{(byte) (i >> 8), (byte) i};
    }

    public static byte[] intTo4Bytes(int i) {
        return new byte[]{(byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) i};
    }

    public static byte[] intToBytes(int i) {
        return intTo4Bytes(i);
    }

    public static String bytesToHexFun2(byte[] bytes) {
        return ConversionUtils.bytes_Six(bytes);
    }

    public static byte[] hexStringToByteArray(String hex) {
        return ConversionUtils.hexStringToByteArray(hex);
    }
}
