/*
 * Plain holder with no logic: every getter returns its field and every setter stores its argument
 * unchanged, with no checks or conversion, so the packet formats are kept only by the code that
 * fills and reads it.
 */
package com.solrotra.pojo;

/**
 * One D010/D011 monitor packet, as EncapsulationMonitor writes it and ParsingMonitor reads it.
 * The one-byte status fields and the group id are hex strings; the ports are numbers and may be
 * null (EncapsulationMonitor refuses a null port).
 */
public class MonitorD011 {
    private String monitorType;
    /**
     * Primitive, so an unset length reads as 0, not null.
     */
    private int length;
    /**
     * Also primitive: 0 when never set.
     */
    private long dateTime;
    private String dateType;
    private String dataStatus;
    private String alarmStatus;
    private String emergencyStatus;
    /**
     * The only raw byte field; it carries the packet body, such as an F00C block, while the
     * byte-sized header fields are hex text.
     */
    private byte[] content;
    private String sendMac;
    private String receiverMac;
    /**
     * Boxed like receivePort, so a missing port stays null; unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer sendPort;
    private String whether;
    private String groupId;
    private Integer receivePort;
    private String standby;
    /**
     * Kept as text like the status fields, not as the byte that ConversionUtils.calcCrc8 returns.
     */
    private String crc8;

    public String getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getEmergencyStatus() {
        return emergencyStatus;
    }

    public void setEmergencyStatus(String emergencyStatus) {
        this.emergencyStatus = emergencyStatus;
    }

    /**
     * Returns the stored array itself, so writes to it change this packet.
     */
    public byte[] getContent() {
        return content;
    }

    /**
     * Keeps the caller's array without copying; later changes by the caller show here.
     */
    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getSendMac() {
        return sendMac;
    }

    public void setSendMac(String sendMac) {
        this.sendMac = sendMac;
    }

    public String getReceiverMac() {
        return receiverMac;
    }

    public void setReceiverMac(String receiverMac) {
        this.receiverMac = receiverMac;
    }

    public Integer getSendPort() {
        return sendPort;
    }

    public void setSendPort(Integer sendPort) {
        this.sendPort = sendPort;
    }

    public String getWhether() {
        return whether;
    }

    public void setWhether(String whether) {
        this.whether = whether;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Integer getReceivePort() {
        return receivePort;
    }

    public void setReceivePort(Integer receivePort) {
        this.receivePort = receivePort;
    }

    public String getStandby() {
        return standby;
    }

    public void setStandby(String standby) {
        this.standby = standby;
    }

    public String getCrc8() {
        return crc8;
    }

    public void setCrc8(String crc8) {
        this.crc8 = crc8;
    }
}
