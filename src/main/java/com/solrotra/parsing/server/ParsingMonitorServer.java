/*
 * Decodes a hex string of concatenated monitoring blocks into one FloatBallInfo. getFloatBallInfo
 * splits the string into blocks by each block's own length field. It then dispatches each block by
 * its four-character type tag to a decoder that writes into the same object, so a later block of
 * the same type overwrites earlier values. decryptionData runs the same parse and then flattens
 * the object into a semicolon-separated string.
 */
package com.solrotra.parsing.server;

import com.solrotra.parsing.pojo.FloatBallInfo;

import java.util.ArrayList;
import java.util.List;

public class ParsingMonitorServer {
    /* 根据设备类型对监测数据进行解密 */
    public String decryptionData(String equipmentType, String data){
        String result;
        switch (equipmentType){
            case "1": result = conversionToString(getFloatBallInfo(data)); break;
            default: result = "无法识别该类型设备"; break;
        }
        return result;
    }

    /* 根据监测数据获取设备信息对象 */
    public FloatBallInfo getFloatBallInfo(String binaryData){
        FloatBallInfo floatBallInfo = new FloatBallInfo();
        // The first 24 characters of a block are its header, so a shorter string holds no payload
        // to decode.
        if(binaryData.length() > 24){
            List<String> list = separationMonitor(binaryData);
            for(int i = 0; i < list.size(); i++){
                assignAttribute(list.get(i), floatBallInfo);
            }
            return floatBallInfo;
        }
        return floatBallInfo;
    }

    // 切割出每个功能块当作list集合
    private List<String> separationMonitor(String binaryData){
        List<String> list = new ArrayList<>();
        for(int i = 0; i < binaryData.length(); ){
            // A zero length still advances by 8, so the loop ends. Fewer than 8 remaining
            // characters, or a declared length past the end, throws
            // StringIndexOutOfBoundsException.
            int lengthFive = Integer.parseInt(binaryData.substring(i + 4, i +8), 16)*2 + 8;
            list.add(binaryData.substring(i, i + lengthFive));
            i += lengthFive;
        }
        return list;
    }

    // 将传入的监测数据分配到float ball info的已知属性变量中
    private void assignAttribute(String monitor, FloatBallInfo floatBallInfo){
        // Blocks with any other type tag are skipped without error.
        String monitorType = monitor.substring(0, 4);
        switch (monitorType){
            case "f004": assignTypeFour(monitor, floatBallInfo); break;
            case "f005": assignTypeFive(monitor, floatBallInfo); break;
            // 其他类型监测数据
        }
    }

    // f004类型
    private void assignTypeFour(String monitor, FloatBallInfo floatBallInfo){
        String macAddress = "";
        for(int i = 0; i < 6; i++){
            macAddress += (monitor.substring(24, 36).substring(i* 2, i* 2 + 2) + ":");
        }
        floatBallInfo.setMacAddress(macAddress.substring(0, macAddress.length() - 1));
        floatBallInfo.setOutSerial(monitor.substring(36, 40));
        String intranetIp = "";
        for(int i = 0; i < 4; i++){
            // Each pair is parsed as hex to a decimal octet, e.g. "c0" becomes 192.
            intranetIp += (Integer.parseInt((monitor.substring(40, 48).substring(i* 2, i* 2 + 2)), 16) + ".");
        }
        floatBallInfo.setIntranetIp(intranetIp.substring(0, intranetIp.length() - 1));
        floatBallInfo.setFactoryNum(monitor.substring(48, 56));
        floatBallInfo.setFactoryName(monitor.substring(56, 88));
    }

    // f005类型
    private void assignTypeFive(String monitor, FloatBallInfo floatBallInfo){
        if("8888".equals(monitor.substring(24, 28))){
            floatBallInfo.setCpuTemperature(0);
        }else {
            floatBallInfo.setCpuTemperature((double) Integer.parseInt(monitor.substring(24, 28), 16)/100);
        }
        if("8888".equals(monitor.substring(28, 32))){
            floatBallInfo.setBatteryVoltage(0);
        }else {
            floatBallInfo.setBatteryVoltage((double) Integer.parseInt(monitor.substring(28, 32), 16)/1000);
        }
        if("8888".equals(monitor.substring(32, 36))){
            floatBallInfo.setInputVoltage(0);
        }else {
            floatBallInfo.setInputVoltage((double) Integer.parseInt(monitor.substring(32, 36), 16)/100);
        }
        if("8888".equals(monitor.substring(36, 40))){
            floatBallInfo.setEmTemperature(0);
        }else {
            floatBallInfo.setEmTemperature((double) Integer.parseInt(monitor.substring(36, 40), 16)/100);
        }
        if("8888".equals(monitor.substring(40, 44))){
            floatBallInfo.setEmHumidity(0);
        }else {
            floatBallInfo.setEmHumidity((double) Integer.parseInt(monitor.substring(40, 44), 16)/100);
        }
        if("88888888".equals(monitor.substring(62, 70))){
            floatBallInfo.setLongitude(0);
        }else {
            // An eight-digit value of "80000000" or above exceeds int range, so Integer.parseInt
            // throws NumberFormatException.
            floatBallInfo.setLongitude((double) Integer.parseInt(monitor.substring(62, 70), 16)/1000000);
        }
        if("88888888".equals(monitor.substring(70, 78))){
            floatBallInfo.setLatitude(0);
        }else {
            floatBallInfo.setLatitude((double) Integer.parseInt(monitor.substring(70, 78), 16)/1000000);
        }
    }

    /* 将设备信息对象转化为字符串 */
    private String conversionToString(FloatBallInfo floatBallInfo){
        String result = "";
        result += floatBallInfo.getMacAddress() + ";";
        result += floatBallInfo.getOutSerial() + ";";
        result += floatBallInfo.getIntranetIp() + ";";
        result += floatBallInfo.getFactoryNum() + ";";
        result += floatBallInfo.getFactoryName() + ";";
        result += floatBallInfo.getCpuTemperature() + ";";
        result += floatBallInfo.getBatteryVoltage() + ";";
        result += floatBallInfo.getInputVoltage() + ";";
        result += floatBallInfo.getEmTemperature() + ";";
        result += floatBallInfo.getEmHumidity() + ";";
        result += floatBallInfo.getLongitude() + ";";
        result += floatBallInfo.getLatitude();
        return result;
    }
}
