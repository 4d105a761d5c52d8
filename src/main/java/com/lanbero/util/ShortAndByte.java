package com.lanbero.util;

/**
 * Conversions between 16-bit PCM samples and their bytes, little-endian as AudioRecord writes
 * them.
 */
public class ShortAndByte {

    /**
     * Two bytes per sample; an odd last byte is dropped.
     */
    public static short[] byteArray2ShortArray(byte[] data) {
        short[] shorts = new short[data.length / 2];
        for (int i = 0; i < shorts.length; i++) {
            shorts[i] = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
        }
        return shorts;
    }

    public static byte[] shortArray2ByteArray(short[] data) {
        byte[] bytes = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            bytes[2 * i] = (byte) data[i];
            bytes[2 * i + 1] = (byte) (data[i] >> 8);
        }
        return bytes;
    }
}
