package com.lanbero.operator.common;

public class DeviceMacTransformUtil {
    /**
     * 蓝牙Mac转Wifi Mac
     *
     * @param bleMac:小写无冒号
     */
    public static String bleMacToWifiMac(String bleMac) throws Exception {
        // The Wi-Fi MAC is the BLE MAC minus 2 as a number: "aabbccddee05" gives "aabbccddee03".
        // The result is zero-padded to twelve hex digits, and non-hex input throws NumberFormatException.
        String wifiMac = String.format("%012x", Long.parseLong(bleMac, 16) - 2);
        return wifiMac;
    }

    /**
     * wifi mac转ble mac
     *
     * @param wifiMac:小写无冒号
     */
    public static String wifiMacToBleMac(String wifiMac) {
        String bleMac = String.format("%012x", Long.parseLong(wifiMac, 16) + 2);
        return bleMac;
    }

    /**
     * 去掉冒号
     *
     * @param mac:有冒号 大写
     */
    public static String removeColon(String mac) {
        String macForm = mac.replace(":", "");
        return macForm;
    }

    /**
     * 添加冒号
     *
     * @param mac 无冒号 小写
     */
    public static String addColon(String mac) {

        StringBuilder sb = new StringBuilder();
        // Expects an even length; an odd length throws. The output keeps a trailing colon: "aabb"
        // gives "aa:bb:".
        for (int i = 0; i < mac.length(); i = i + 2) {
            String str = mac.substring(i, i + 2);
            sb.append(str).append(":");
        }
        return sb.toString();
    }
}
