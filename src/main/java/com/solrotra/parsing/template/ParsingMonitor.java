/*
 * Decodes a single 128-character hex block, f004 or f005, into a map keyed by field name. It
 * covers every field of the layout, not just the subset ParsingMonitorServer copies into
 * FloatBallInfo. Each method checks only the length, not the type tag, and returns an empty map
 * for any other length. Fields stay raw hex substrings unless converted: some are parsed as hex
 * integers, and sensor readings become scaled doubles, with all-8 sentinels stored as null.
 */
package com.solrotra.parsing.template;

import java.util.HashMap;
import java.util.Map;

public class ParsingMonitor {
    // f004监测块模板
    // 输入：监测数据
    // 输出：按监测块解密"以key=value"为存储的Map"
    public Map<String, Object> monitorF004(String binaryData){
        Map<String, Object> map = new HashMap<>();
        // Exactly 128 characters matches a length field of 60, since 60*2+8 = 128; a null
        // binaryData throws NullPointerException.
        if(128 == binaryData.length()) {
            map.put("monitorType", binaryData.substring(0, 4));
            // Parsed from hex as a byte count, e.g. "003c" gives 60.
            map.put("monitorLength", Integer.parseInt(binaryData.substring(4, 8), 16));
            map.put("collectDate", binaryData.substring(8, 16));
            map.put("dateType", binaryData.substring(16, 18));
            map.put("setting", binaryData.substring(18, 20));
            map.put("alarmStatus", binaryData.substring(20, 22));
            map.put("emergencyDegree", binaryData.substring(22, 24));
            String macAddress = "";
            for (int i = 0; i < 6; i++) {
                // Each two-character slice becomes one colon-separated MAC byte; the final colon
                // is trimmed after the loop.
                macAddress += (binaryData.substring(24, 36).substring(i * 2, i * 2 + 2) + ":");
            }
            map.put("macAddress", macAddress.substring(0, macAddress.length() - 1));
            map.put("outSerial", binaryData.substring(36, 40));
            String intranetIp = "";
            for (int i = 0; i < 4; i++) {
                intranetIp += (Integer.parseInt((binaryData.substring(40, 48).substring(i * 2, i * 2 + 2)), 16) + ".");
            }
            map.put("intranetIp", intranetIp.substring(0, intranetIp.length() - 1));
            map.put("factoryNum", binaryData.substring(48, 56));
            map.put("factoryName", binaryData.substring(56, 88));
            // Parsed as an int from eight hex digits; values of "80000000" or above throw
            // NumberFormatException.
            map.put("sdkReleaseTime", Integer.parseInt(binaryData.substring(88, 96), 16));
            map.put("sdkVersion", binaryData.substring(96, 104));
            map.put("hardwareVersion", binaryData.substring(104, 108));
            map.put("firmwareVersion", binaryData.substring(108, 112));
            // Six hex characters kept as text, not converted to a count.
            map.put("restartNum", binaryData.substring(112, 118));
            map.put("nodeType", binaryData.substring(118, 120));
            map.put("adaptiveSDK", binaryData.substring(120, 122));
            // Kept as four raw hex characters here, whereas monitorF005 parses the same position
            // to an int.
            map.put("deviceType", binaryData.substring(122, 126));
            // The final two characters are stored as read; nothing here compares them with the
            // block's contents.
            map.put("crc8", binaryData.substring(126, 128));
            return map;
        }else {
            return map;
        }
    }

    // f005监测块模板
    // 输入：监测数据
    // 输出：按监测块解密"以key=value"为存储的Map"
    public Map<String, Object> monitorF005(String binaryData){
        Map<String, Object> map = new HashMap<>();
        if(128 == binaryData.length()) {
            map.put("monitorType", binaryData.substring(0, 4));
            map.put("monitorLength", Integer.parseInt(binaryData.substring(4, 8), 16));
            map.put("collectDate", binaryData.substring(8, 16));
            map.put("dateType", binaryData.substring(16, 18));
            map.put("setting", binaryData.substring(18, 20));
            map.put("alarmStatus", binaryData.substring(20, 22));
            map.put("emergencyDegree", binaryData.substring(22, 24));
            // A sentinel stores null rather than the 0 that ParsingMonitorServer uses, so a map
            // reader can tell a missing reading from a real zero.
            if("8888".equals(binaryData.substring(24, 28))){
                map.put("cpuTemperature", null);
            }else {
                // Scaled by 100, e.g. "0bb8" (3000) gives 30.0.
                map.put("cpuTemperature", (double) Integer.parseInt(binaryData.substring(24, 28), 16)/100);
            }
            if("8888".equals(binaryData.substring(28, 32))){
                map.put("batteryVoltage", null);
            }else {
                // Millivolts: divides by 1000, so "0e74" (3700) gives 3.7.
                map.put("batteryVoltage", (double) Integer.parseInt(binaryData.substring(28, 32), 16)/1000);
            }
            if("8888".equals(binaryData.substring(32, 36))){
                map.put("inputVoltage", null);
            }else {
                map.put("inputVoltage", (double) Integer.parseInt(binaryData.substring(32, 36), 16)/100);
            }
            if("8888".equals(binaryData.substring(36, 40))){
                map.put("emTemperature", null);
            }else {
                map.put("emTemperature", (double) Integer.parseInt(binaryData.substring(36, 40), 16)/100);
            }
            if("8888".equals(binaryData.substring(40, 44))){
                map.put("emHumidity", null);
            }else {
                map.put("emHumidity", (double) Integer.parseInt(binaryData.substring(40, 44), 16)/100);
            }
            // Each switch field is one hex byte parsed to an int from 0 to 255, while its paired
            // alarm field stays a raw two-character string.
            map.put("tamperSwitch", Integer.parseInt(binaryData.substring(44, 46), 16));
            map.put("tamperAlarm", binaryData.substring(46, 48));
            map.put("switchDM", Integer.parseInt(binaryData.substring(48, 50), 16));
            map.put("alarmDM", binaryData.substring(50, 52));
            map.put("waterSwitch", Integer.parseInt(binaryData.substring(52, 54), 16));
            map.put("waterAlarm", binaryData.substring(54, 56));
            map.put("smokeSwitch", Integer.parseInt(binaryData.substring(56, 58), 16));
            map.put("smokeAlarm", binaryData.substring(58, 60));
            map.put("latLongType", Integer.parseInt(binaryData.substring(60, 62), 16));
            if("88888888".equals(binaryData.substring(62, 70))){
                map.put("longitude", null);
            }else {
                // Scaled by 1000000, e.g. "07270e00" (120000000) gives 120.0; eight digits of
                // "80000000" or above throw NumberFormatException.
                map.put("longitude", (double) Integer.parseInt(binaryData.substring(62, 70), 16)/1000000);
            }
            if("88888888".equals(binaryData.substring(70, 78))){
                map.put("latitude", null);
            }else {
                map.put("latitude", (double) Integer.parseInt(binaryData.substring(70, 78), 16)/1000000);
            }
            map.put("helpAlarm", binaryData.substring(78, 80));
            // Parsed as an int from eight hex digits, with the same int-range limit as the
            // coordinates.
            map.put("helpDate", Integer.parseInt(binaryData.substring(80, 88), 16));
            map.put("helpDateType", binaryData.substring(88, 90));
            // Thirty-two hex characters kept as one raw string.
            map.put("portNum", binaryData.substring(90, 122));
            // Parsed to an int, unlike the raw string stored at the same position in monitorF004.
            map.put("deviceType", Integer.parseInt(binaryData.substring(122, 126), 16));
            map.put("crc8", binaryData.substring(126, 128));
            return map;
        }else {
            return map;
        }
    }
}
