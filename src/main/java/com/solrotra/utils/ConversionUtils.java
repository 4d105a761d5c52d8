package com.solrotra.utils;

/**
 * Hex text and byte helpers for the D010/D011 monitor packets (EncapsulationMonitor,
 * ParsingMonitor), and their CRC-8 (CRC-8/MAXIM: polynomial 0x31 reflected, initial value 0, no
 * final xor; the fixed heartbeat frame in TelegramFactory ends in this check value).
 */
public class ConversionUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Lower-case hex text of the bytes, two characters per byte.
     */
    public static String bytes_Six(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * count bytes of src from begin.
     */
    public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    /**
     * Pads the text on the left with '0' to length characters; longer text is returned as it is.
     */
    public static String completion(String str, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = str.length(); i < length; i++) {
            sb.append('0');
        }
        return sb.append(str).toString();
    }

    public static String byteToHex(byte b) {
        return "" + HEX[(b >> 4) & 0x0f] + HEX[b & 0x0f];
    }

    public static byte calcCrc8(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8c : crc >>> 1;
            }
        }
        return (byte) crc;
    }

    /**
     * Hex text (either case, two characters per byte) to bytes.
     */
    public static byte[] hexStringToByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
