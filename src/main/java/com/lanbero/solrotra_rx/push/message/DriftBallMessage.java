/*
 * Decodes an uplink device report of the form macId;equType;json;timestamp and unpacks the JSON
 * part into typed sensor readings. The byte[] constructor lets PushMessage call analysz, which
 * splits the text, reads the JSON through parseJson and then parses the timestamp. No encoding is
 * done: buildMsg returns an empty array.
 */
package com.lanbero.solrotra_rx.push.message;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class DriftBallMessage extends PushMessage {

    private String macId;
    private int equType;
    // json格式的设备信息
    private String jsonContent;
    private long timeStamp;
//    batteryVoltage	电池电量
//    cpuTemperature	cpu温度
//    emHumidity	环境湿度
//    emTemperature	环境温度
//    inputVoltage	输入电压
//    latitude	纬度
//    longitude	经度

    private int batteryVoltage;// 电池电量
    private double cpuTemperature;// cpu 温度
    private int emHumidity;// 环境湿度
    private double emTemperature;// 环境温度
    private int inputVoltage;// 输入电压
    private double latitude;// 纬度
    private double longitude;// 经度

    public DriftBallMessage(byte[] msg) throws SolrotraAnalysisException {
        super(msg);
    }

    /**
     * Example: "A1;3;{...};1700" gives macId A1, equType 3, the readings from the JSON part and
     * timeStamp 1700. The JSON must hold no semicolon, since splitting on it would cut the object
     * apart and shift the timestamp to another index.
     */
    @Override
    protected void analysz(byte[] msg) throws Exception {
        String[] messageParms = splitMessage(msg);
        macId = messageParms[0];
        equType = Integer.parseInt(messageParms[1]);
        jsonContent = messageParms[2];
        // 解析json
        JSONObject jsonObject = JSON.parseObject(jsonContent);
        // Readings are filled before the timestamp is parsed; a failure in either step is wrapped
        // by PushMessage and the constructor throws, so no half-read message is returned.
        parseJson(jsonObject);
        timeStamp = Long.parseLong(messageParms[3]);
    }

    /**
     * 解析json 数据
     *
     * @param jsonObject
     */
    private void parseJson(JSONObject jsonObject) {
        // Keys are looked up by exact name; voltages and humidity are read as integers,
        // temperatures and coordinates as doubles.
        batteryVoltage = FastJsonUtil.getInteger(jsonObject, "batteryVoltage");
        cpuTemperature = FastJsonUtil.getDouble(jsonObject, "cpuTemperature");
        emHumidity = FastJsonUtil.getInteger(jsonObject, "emHumidity");
        emTemperature = FastJsonUtil.getDouble(jsonObject, "emTemperature");
        inputVoltage = FastJsonUtil.getInteger(jsonObject, "inputVoltage");
        latitude = FastJsonUtil.getDouble(jsonObject, "latitude");
        longitude = FastJsonUtil.getDouble(jsonObject, "longitude");
    }

    @Override
    public byte[] buildMsg() {
        //todo 下行暂时不管
        return new byte[0];
    }


    public String getMacId() {
        return macId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getBatteryVoltage() {
        return batteryVoltage;
    }

    public double getCpuTemperature() {
        return cpuTemperature;
    }

    public int getEmHumidity() {
        return emHumidity;
    }

    public double getEmTemperature() {
        return emTemperature;
    }

    public int getInputVoltage() {
        return inputVoltage;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

}
