/*
 * Bean for a 002F device-list package. deviceStates holds one DeviceState per node with its MAC,
 * position fix and receivable message type, and deviceCount keeps a separate count. toString
 * prints every device, one per line, ahead of the inherited header fields. Fields are
 * package-private and read through getters.
 */
package com.lanbero.ble.bean.blepackage;

/**
 * 设备列表
 */
public class _002F extends BaseBlePackage {

    _002F() {
        super(BlePackageType._002F);
    }

    /**
     * May be null or empty; toString then prints no device lines.
     */
    DeviceState[] deviceStates;

    /**
     * Stored apart from deviceStates, so nothing here keeps it equal to the array length.
     */
    int deviceCount;

    /**
     * 单个设备的状态
     */
    public static class DeviceState {


        /**mac地址*/
        String mac;

        /**定位类型*/
        Integer latLngType;

        /**经度*/
        Double longitude;

        /**纬度*/
        Double latitude;

        /**高度*/
        Double high;

        /**定位状态*/
        Integer positionState;

        /**该节点可接收到的消息类型*/
        Integer canRecMsgType;

        Integer lastCommniuTimeDIF;

        /**备用*/
        byte backUp;

        public String getMac() {
            return mac;
        }

        public Integer getLatLngType() {
            return latLngType;
        }

        public Double getLongitude() {
            return longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getHigh() {
            return high;
        }

        public Integer getPositionState() {
            return positionState;
        }

        public Integer getCanRecMsgType() {
            return canRecMsgType;
        }

        public Integer getLastCommniuTimeDIF() {
            return lastCommniuTimeDIF;
        }

        public byte getBackUp() {
            return backUp;
        }

        /**
         * Puts each field after a newline, so one device spans several lines of output.
         */
        @Override
        public String toString() {
            return "DeviceState{" +
                    "mac='" + mac + '\'' +
                    "\n, latLngType=" + latLngType +
                    "\n, longitude=" + longitude +
                    "\n, latitude=" + latitude +
                    "\n, high=" + high +
                    "\n, positionState=" + positionState +
                    "\n, canRecMsgType=" + canRecMsgType +
                    "\n, lastCommniuTimeDIF=" + lastCommniuTimeDIF +
                    "\n, backUp=" + backUp +
                    '}';
        }
    }

    public DeviceState[] getDeviceStates() {
        return deviceStates;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    @Override
    public String toString() {

        // dl is empty for the first device and a newline afterwards, so devices are separated
        // without a leading newline; with two devices the output is A, newline, B.
        String dl = "";
        StringBuilder sb = new StringBuilder(dl);
        if (deviceStates != null && deviceStates.length > 0) {

            for (DeviceState deviceList : deviceStates) {
                sb.append(dl + deviceList.toString());

                dl = "\n";
            }
        }

        // The device text is followed directly by ", length=" with no separator.
        return "_002F{" + "\n" +
                sb.toString() +
                ", length=" + length +
                ", actionTime=" + actionTime +
                ", actionTimeType=" + actionTimeType +
                ", tag=" + tag +
                ", alarmStatus=" + alarmStatus +
                ", emergency=" + emergency +
                ", crc8=" + crc8 +
                '}';
    }
}
