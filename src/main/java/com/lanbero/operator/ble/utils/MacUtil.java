/*
 * Converts between a device's Bluetooth and Wi-Fi MAC addresses, which differ by a fixed offset of
 * 2, and rewrites MAC text as upper-case pairs separated by colons.
 */
package com.lanbero.operator.ble.utils;

public class MacUtil {

    /**
     * 将蓝牙的mac地址转成wifi的mac地址
     *
     * @param bleMac string,蓝牙的mac地址
     * @return string，WiFi的mac地址
     * @throws NumberFormatException 转换时出错
     */
    public static String bleMacToWifiMac(String bleMac) throws NumberFormatException{
        // Colons are stripped and the 48-bit address is read as one hex number, and the Wi-Fi
        // address is 2 lower: AA:BB:CC:DD:EE:10 becomes aabbccddee0e, in lower case with no
        // colons.
        String wifiMac = Long.toHexString(Long.parseLong(bleMac.replace(":", ""), 16) - 2);
        // toHexString drops leading zeros, so 001122334455 minus 2 gives 1122334453, which is
        // padded back to 12 digits.
        while (wifiMac.length() < 12) {
            wifiMac = "0" + wifiMac;
        }
        return wifiMac;
    }

    /**
     * 将WIFI的mac地址转成蓝牙的mac地址
     *
     * @param wifiMac string,Wifi的mac地址
     * @return string，蓝牙的mac地址
     * @throws NumberFormatException 转换时出错
     */
    public static String wifiMacToBleMac(String wifiMac) throws NumberFormatException{
        // Inverse of bleMacToWifiMac: it adds 2, so aabbccddee0e becomes aabbccddee10.
        String bleMac = Long.toHexString(Long.parseLong(wifiMac.replace(":", ""), 16) + 2);
        while (bleMac.length() < 12) {
            bleMac = "0" + bleMac;
        }
        return bleMac;
    }

    /**
     * 带冒号的情况把配对码的冒号去除掉再转换
     */
    public static String macFormatWithColon(String  hexAttrs){
        String macString = hexAttrs.toUpperCase();

        //把":"、"-"都删除掉
        macString = macString.replace(":","");
        macString = macString.replace("-","");
        // Short input is zero-padded on the left, so "12" becomes 00:00:00:00:00:12.
        while (macString.length() < 12) {
            macString = "0" + macString;
        }
        StringBuffer macBuffer = new StringBuffer();
        String parr = "";
        int i = 0;
        // Takes six two-character pairs, so any characters past the twelfth are dropped. parr is
        // empty before the first pair and a colon after it, so "aabbccddeeff" yields
        // "AA:BB:CC:DD:EE:FF".
        while (i < 12) {
            macBuffer.append(parr);
            parr = ":";
            macBuffer.append(macString.substring(i, i + 2));
            i += 2;
        }

        macString = macBuffer.toString();
        return  macString;
    }
}
