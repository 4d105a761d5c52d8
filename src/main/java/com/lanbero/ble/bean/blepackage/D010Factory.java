/*
 * Copies a MonitorD011 record into a new D010. Hex-string fields become ints, and the content
 * bytes are split into packet counters, a telegram id and the remaining telegram body. When the
 * record's port is null, 136 goes into that port field. Parse failures and content shorter than
 * seven bytes surface as exceptions, so no partly filled D010 is returned.
 */
package com.lanbero.ble.bean.blepackage;

import com.lanbero.ble.utils.BytesTranslateUtil;
import com.solrotra.pojo.MonitorD011;

public class D010Factory {
    /**
     * Value stored in sendPort or finalPort when the record gives no port.
     */
    private static final int SendPortErrorValue = 136;

    public static D010 buildByMonitorD011(MonitorD011 mMonitorD011) {
        D010 mMonitorBlePackage = new D010();
        mMonitorBlePackage.pkgType = mMonitorD011.getMonitorType().toUpperCase();
        mMonitorBlePackage.pkgLength = mMonitorD011.getLength();
        mMonitorBlePackage.time = (int) mMonitorD011.getDateTime();
        // Hex text such as "1A" becomes 26; a null or non-hex string throws NumberFormatException,
        // as do the other parseInt calls below.
        mMonitorBlePackage.timeType = Integer.parseInt(mMonitorD011.getDateType(), 16);
        mMonitorBlePackage.tag = Integer.parseInt(mMonitorD011.getDataStatus(), 16);
        mMonitorBlePackage.alarmState = Integer.parseInt(mMonitorD011.getAlarmStatus(), 16);
        mMonitorBlePackage.emergencyDegree = Integer.parseInt(mMonitorD011.getEmergencyStatus(), 16);
        byte[] monitorContent = mMonitorD011.getContent();
        // Content layout: byte 0 current packet number, byte 1 total, byte 2 unread, bytes 3 to 6
        // telegram id, byte 7 onward body; seven bytes give an empty body, ten give three.
        if (monitorContent == null || monitorContent.length < 7) {
            throw new IllegalArgumentException("监控量内容长度不足");
        }
        mMonitorBlePackage.currentPkgNumber = BytesTranslateUtil._1bytesToInt(monitorContent[0]);
        mMonitorBlePackage.totalPkgNumber = BytesTranslateUtil._1bytesToInt(monitorContent[1]);
        byte[] telegramIdByte = new byte[4];
        System.arraycopy(monitorContent, 3, telegramIdByte, 0, 4);
        mMonitorBlePackage.telegramId = BytesTranslateUtil._4bytesToInt(telegramIdByte);
        mMonitorBlePackage.telegramContent = new byte[monitorContent.length - 7];
        System.arraycopy(monitorContent, 7, mMonitorBlePackage.telegramContent, 0, mMonitorBlePackage.telegramContent.length);
        mMonitorBlePackage.senderMac = mMonitorD011.getSendMac();
        mMonitorBlePackage.receiveMac = mMonitorD011.getReceiverMac();
        mMonitorBlePackage.sendPort = mMonitorD011.getSendPort() == null ? SendPortErrorValue : mMonitorD011.getSendPort();
        mMonitorBlePackage.dataType = Integer.parseInt(mMonitorD011.getWhether(), 16);
        mMonitorBlePackage.descGroup = Integer.parseInt(mMonitorD011.getGroupId(), 16);
        mMonitorBlePackage.finalPort = mMonitorD011.getReceivePort() == null ? SendPortErrorValue : mMonitorD011.getReceivePort();
        mMonitorBlePackage.standby = BytesTranslateUtil.hexStringToByteArray(mMonitorD011.getStandby());
        mMonitorBlePackage.crc8 = BytesTranslateUtil.intToByte(Integer.parseInt(mMonitorD011.getCrc8(), 16));
        return mMonitorBlePackage;
    }
}
