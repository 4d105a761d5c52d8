package com.solrotra.encapsulation.utils;

import com.solrotra.utils.ConversionUtils;

import java.nio.charset.StandardCharsets;

/**
 * Hex text helpers and the CRC of the MQTT chat frames (SealServer, DecodingServer): text is
 * carried as the hex of its UTF-8 bytes, and the check is CRC-16/XMODEM (polynomial 0x1021,
 * initial value 0).
 */
public class ConversionUtil {

    /**
     * Pads the text on the left with '0' to length characters.
     */
    public static String completion(String str, int length) {
        return ConversionUtils.completion(str, length);
    }

    public static String completion(int value, int length) {
        return ConversionUtils.completion(String.valueOf(value), length);
    }

    public static String str2HexStr(String str) {
        return ConversionUtils.bytes_Six(str.getBytes(StandardCharsets.UTF_8));
    }

    public static String hexStr2Str(String hexStr) {
        return new String(ConversionUtils.hexStringToByteArray(hexStr), StandardCharsets.UTF_8);
    }

    public static byte[] hexStrToByteArray(String hexStr) {
        return ConversionUtils.hexStringToByteArray(hexStr);
    }

    public static String bytesToHex(byte[] bytes) {
        return ConversionUtils.bytes_Six(bytes);
    }

    public static int CRC_XModem(byte[] bytes) {
        int crc = 0;
        for (byte b : bytes) {
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xffff;
    }
}
