/*
 * Turns a received frame back into a MonitorD011, validating the declared length before slicing
 * the frame's hex form. Header fields are read at fixed offsets from the start, the content by its
 * derived byte count, and trailer fields at fixed offsets from the end. Any bytes past the
 * declared length are dropped first, so those end offsets line up.
 */
package com.solrotra.ble;

import com.solrotra.pojo.MonitorD011;
import com.solrotra.utils.ConversionUtils;

public class ParsingMonitor {
	public MonitorD011 parsingMonitor(byte [] monitor) {
        // At least the two-byte type and the two-byte length must exist before the length can be
        // read.
        if (monitor == null || monitor.length < 4) {
            throw new IllegalArgumentException("monitor packet too short");
        }
        String hsb = ConversionUtils.bytes_Six(monitor);
        int declaredLength = Integer.parseInt(hsb.substring(4, 8), 16);
        // Below 29 the content length would be negative, and the array must actually hold the
        // declared length plus the four leading bytes.
        if (declaredLength < 29 || declaredLength + 4 > monitor.length
                || (declaredLength + 4) * 2 > hsb.length()) {
            throw new IllegalArgumentException("monitor packet length invalid: " + declaredLength);
        }
        String hs = hsb.substring(0, (declaredLength + 4) * 2);

        MonitorD011 monitorD011 = new MonitorD011();

        String type = hs.substring(0, 4);
        monitorD011.setMonitorType(type);

        int length = Integer.parseInt(hs.substring(4, 8), 16);
        monitorD011.setLength(Integer.parseInt(hs.substring(4, 8), 16));

        long dateTime = Long.parseLong(hs.substring(8, 16), 16);
        monitorD011.setDateTime(dateTime);

        String dateType = hs.substring(16, 18);
        monitorD011.setDateType(dateType);

        String dataStatus = hs.substring(18, 20);
        monitorD011.setDataStatus(dataStatus);

        String alarmStatus = hs.substring(20, 22);
        monitorD011.setAlarmStatus(alarmStatus);

        String emergencyStatus = hs.substring(22, 24);
        monitorD011.setEmergencyStatus(emergencyStatus);

        // Content starts at byte 12, after the eight header bytes that follow type and length, and
        // spans length minus 29 bytes. With length 32 that is bytes 12 to 14.
        monitorD011.setContent(ConversionUtils.subBytes(monitor, 12, length - 29));

        // Trailer offsets count back in hex characters from the trimmed end. With length 32 the
        // string has 72 characters, so the sender MAC occupies characters 30 to 41, right after
        // the content.
        String sendMac = hs.substring(hs.length() - 42, hs.length() - 30);
        monitorD011.setSendMac(sendMac);

        String recMac = hs.substring(hs.length() - 30, hs.length() - 18);
        monitorD011.setReceiverMac(recMac);

        int sendPort = Integer.parseInt(hs.substring(hs.length() - 18, hs.length() - 16), 16);
        monitorD011.setSendPort(sendPort);

        String whether = hs.substring(hs.length() - 16, hs.length() - 14);
        monitorD011.setWhether(whether);

        String groupId = hs.substring(hs.length() - 14 , hs.length() - 10);
        monitorD011.setGroupId(groupId);

        int receivePort = Integer.parseInt(hs.substring(hs.length() - 10,hs.length() - 8 ),16);
        monitorD011.setReceivePort(receivePort);

        String standby = hs.substring(hs.length() - 8, hs.length() - 2);
        monitorD011.setStandby(standby);

        String crc8 = hs.substring(hs.length() - 2, hs.length());
        monitorD011.setCrc8(crc8);
        return  monitorD011;

		}



};
