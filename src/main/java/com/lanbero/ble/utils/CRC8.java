package com.lanbero.ble.utils;

import com.solrotra.utils.ConversionUtils;

import java.util.Arrays;

/**
 * CRC-8 of the box's packages (CRC-8/MAXIM, the same check as ConversionUtils.calcCrc8).
 */
public class CRC8 {

    public static byte calcCrc8(byte[] data) {
        return ConversionUtils.calcCrc8(data);
    }

    public static byte calcCrc8(byte[] data, int offset, int len) {
        return ConversionUtils.calcCrc8(Arrays.copyOfRange(data, offset, offset + len));
    }
}
