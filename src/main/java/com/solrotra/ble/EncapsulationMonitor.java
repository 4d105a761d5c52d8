/*
 * Serializes a MonitorD011 into a binary frame by concatenating fixed-width hex fields, then
 * appending a CRC-8 computed over everything before it. Missing optional fields fall back to
 * defaults, a null port raises an exception, and MAC problems only change the status code. The
 * caller receives a map holding that code and the frame bytes, in the layout ParsingMonitor reads
 * back.
 */
package com.solrotra.ble;

import com.solrotra.pojo.MonitorD011;
import com.solrotra.utils.ConversionUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EncapsulationMonitor {

	public Map<String, Object> encapsulationMonitor(MonitorD011 monitor) throws Exception {

        String monitorType = ( monitor.getMonitorType() != null  ? monitor.getMonitorType() : "d010") ;
        String strMonitor = "";

        // The length field counts every byte after itself: 8 header bytes, the content, and 21
        // trailer bytes including the CRC. For 3 content bytes it is 32, written as 0020, and the
        // whole frame is 36 bytes.
        int monLength = monitor.getContent().length + 29;
        strMonitor = "" + monitorType + ConversionUtils.completion(Integer.toHexString(monLength), 4);

        // The sentinel date time 88888888 is compared as text. It makes the frame carry the
        // current epoch seconds with a date type of 00, ignoring any stored date type.
        if ("88888888".equals(monitor.getDateTime() + "")) {
            String currentTime = Integer.toHexString((int)( new Date().getTime() / 1000 ));
            strMonitor += currentTime + "00";
        } else {
            strMonitor += ConversionUtils.completion(Integer.toHexString((int) monitor.getDateTime()),8);
            String dateType = (monitor.getDateType()!= null ? monitor.getDateType() : "00");
            strMonitor += ConversionUtils.completion(dateType,2);
        }
        String dataStatus = (monitor.getDataStatus() != null ? monitor.getDataStatus() : "01");
        strMonitor += ConversionUtils.completion(dataStatus,2);
        String alarmStatus = (monitor.getAlarmStatus() != null ? monitor.getAlarmStatus() + "" : "88");
        strMonitor += ConversionUtils.completion(alarmStatus,2);
        String emergencyStatus = (monitor.getEmergencyStatus() != null ? monitor.getEmergencyStatus() + "" : "00");
        strMonitor += ConversionUtils.completion(emergencyStatus,2);

        strMonitor +=ConversionUtils.bytes_Six(monitor.getContent());

        // 200 means both MACs were accepted. A MAC that is null or not 12 characters still gets a
        // placeholder field, setting 202 for the sender or 203 for the receiver, and 203 wins when
        // both fail.
        int code = 200;
        if (monitor.getSendMac() != null && monitor.getSendMac().length() == 12) {
            strMonitor += ConversionUtils.completion(monitor.getSendMac(),12);
        } else {
            code = 202;
            strMonitor += ConversionUtils.completion("",12);
        }

        if (monitor.getReceiverMac() != null && monitor.getReceiverMac().length() == 12) {
            strMonitor += ConversionUtils.completion(monitor.getReceiverMac(),12);
        } else {
            code = 203;
            strMonitor += ConversionUtils.completion("",12);
        }
        // Ports have no default, so a null port aborts the build instead of producing a frame.
        if (monitor.getSendPort() == null )
            throw new Exception("SendPort不能为空");
        String sendPort = Integer.toHexString(monitor.getSendPort().intValue());
        strMonitor += ConversionUtils.completion(sendPort,2);
        String whether = (monitor.getWhether() != null ? monitor.getWhether() + "" : "01");
        strMonitor += ConversionUtils.completion(whether,2);
        String groupId = ( monitor.getGroupId() != null ? monitor.getGroupId() : "0000");
        strMonitor += ConversionUtils.completion(groupId,4);
        if (monitor.getReceivePort() == null)
            throw new Exception("ReceivePort不能为空");
        String port = Integer.toHexString(monitor.getReceivePort().intValue());
        strMonitor += ConversionUtils.completion(port,2);
        String standby =  (monitor.getStandby()  != null ? monitor.getStandby() : "");
	    strMonitor += ConversionUtils.completion(standby,6);

        // The CRC must be computed last, over the lowercase hex of every preceding field, so that
        // it becomes the frame's final byte.
        String checkOut =ConversionUtils.byteToHex(ConversionUtils.calcCrc8(ConversionUtils.hexStringToByteArray(strMonitor.toLowerCase())));
        strMonitor += checkOut;

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", code);
        map.put("monitor", ConversionUtils.hexStringToByteArray(strMonitor));
        return map;
	}

}
