/*
 * Converts a MAC between its Bluetooth and Wi-Fi forms, treating it as a 48-bit number where the
 * Wi-Fi value is two lower. It also normalises MAC text to colon-separated upper case.
 */
package com.lanbero.ble.utils;

public class MacUtil {

    /**
     * 蓝牙的mac转为wifi的mac
     *
     * @param bleMac 蓝牙mac
     * @return wifi mac
     */
    public static String bleMacToWifiMac(String bleMac) throws NumberFormatException{
        Long bleMacLong = Long.parseLong(bleMac.replace(":", ""), 16);
        long wifiMacLong = bleMacLong - 2;
        String wifiMac = Long.toHexString(wifiMacLong);
        // toHexString is lower case and drops leading zeros, so the result is padded back to 12
        // digits, without colons: "00:00:00:00:00:05" gives "000000000003".
        while (wifiMac.length() < 12) {
            wifiMac = "0" + wifiMac;
        }
        return wifiMac;
    }

    /**
     * wifi的mac转为蓝牙的mac
     *
     * @param wifiMac wifi mac
     * @return 蓝牙 mac
     */
    public static String wifiMacToBleMac(String wifiMac) throws NumberFormatException{
        Long wifiMacLong = Long.parseLong(wifiMac.replace(":", ""), 16);
        long bleMacLong = wifiMacLong + 2;
        String bleMac = Long.toHexString(bleMacLong);
        while (bleMac.length() < 12) {
            bleMac = "0" + bleMac;
        }
        return bleMac;
    }

    /**
     * mac 转为 XX:XX:XX:XX:XX:XX 的大写形式
     */
    public static String formatMac(String oriMac) {
        oriMac = oriMac.replace(":", "");
        oriMac = oriMac.trim().toUpperCase();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < oriMac.length(); i++) {
            // A colon goes before each even index after 0, so "a1b2c3" becomes "A1:B2:C3".
            if (i > 0 && i % 2 == 0) sb.append(":");
            sb.append(oriMac.charAt(i));
        }
        return sb.toString();
    }

}
