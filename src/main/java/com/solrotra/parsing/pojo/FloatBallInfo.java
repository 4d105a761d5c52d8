/*
 * Holds one float ball's decoded readings for ParsingMonitorServer. Its identity strings come from
 * an f004 block and its numeric sensor values from an f005 block; the server fills them through
 * the setters and reads them back when building its string. A field whose block never appears
 * keeps its default, null for strings and 0.0 for doubles.
 */
package com.solrotra.parsing.pojo;

public class FloatBallInfo {
    /**
     * Six hex byte pairs joined by colons, e.g. "a1b2c3d4e5f6" becomes "a1:b2:c3:d4:e5:f6",
     * keeping the digits' original case.
     */
    private String macAddress;
    /**
     * Four hex characters kept as read, not parsed to a number.
     */
    private String outSerial;
    private String intranetIp;
    /**
     * Raw hex text: 8 characters here and 32 in factoryName, neither decoded further.
     */
    private String factoryNum;
    private String factoryName;
    /**
     * Hex value divided by 100, e.g. "0bb8" (3000) gives 30.0; the sentinel "8888" sets 0, so a
     * real zero and a missing reading look the same.
     */
    private double cpuTemperature;
    /**
     * Hex value divided by 1000, unlike the other sensor fields, which divide by 100.
     */
    private double batteryVoltage;
    private double inputVoltage;
    private double emTemperature;
    private double emHumidity;
    /**
     * Eight hex digits divided by 1000000, e.g. "07270e00" (120000000) gives 120.0; latitude uses
     * the same rule.
     */
    private double longitude;
    private double latitude;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getOutSerial() {
        return outSerial;
    }

    public void setOutSerial(String outSerial) {
        this.outSerial = outSerial;
    }

    public String getIntranetIp() {
        return intranetIp;
    }

    public void setIntranetIp(String intranetIp) {
        this.intranetIp = intranetIp;
    }

    public String getFactoryNum() {
        return factoryNum;
    }

    public void setFactoryNum(String factoryNum) {
        this.factoryNum = factoryNum;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public double getCpuTemperature() {
        return cpuTemperature;
    }

    public void setCpuTemperature(double cpuTemperature) {
        this.cpuTemperature = cpuTemperature;
    }

    public double getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(double batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public double getInputVoltage() {
        return inputVoltage;
    }

    public void setInputVoltage(double inputVoltage) {
        this.inputVoltage = inputVoltage;
    }

    public double getEmTemperature() {
        return emTemperature;
    }

    public void setEmTemperature(double emTemperature) {
        this.emTemperature = emTemperature;
    }

    public double getEmHumidity() {
        return emHumidity;
    }

    public void setEmHumidity(double emHumidity) {
        this.emHumidity = emHumidity;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
