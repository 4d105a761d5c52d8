package com.solrotra.service;

import com.solrotra.pojo.MonitorD011;
import com.solrotra.pojo.MonitorF00C;

/**
 * The parser that BleService and BleFrameManager call: a D011 packet is read by its twin,
 * com.solrotra.ble.ParsingMonitor; an F00C block (the box's heartbeat, carried as the content of a
 * D010/D011 packet) is read here.
 */
public class ParsingMonitor extends com.solrotra.ble.ParsingMonitor {

    public MonitorD011 parsingD011(byte[] monitor) {
        return parsingMonitor(monitor);
    }

    /**
     * F00C block: type F00C, length, the 8 common header bytes, then (offsets from the block's
     * start, as in the fixed heartbeat frame in TelegramFactory) the coordinate type at 30,
     * longitude at 31 and latitude at 35 (4 bytes each, 1/1000000 degree), the time type at 45
     * and the device time at 46 (4 bytes, seconds); the last byte is the CRC-8.
     */
    public MonitorF00C parsingF00C(byte[] block) {
        if (block == null || block.length < 51 || block[0] != (byte) 0xF0 || block[1] != 0x0C) {
            throw new IllegalArgumentException("F00C block invalid");
        }
        MonitorF00C monitorF00C = new MonitorF00C();
        monitorF00C.setLatLongType(String.format("%02x", block[30] & 0xff));
        monitorF00C.setLongitude(String.valueOf(readInt(block, 31) / 1000000.0));
        monitorF00C.setLatitude(String.valueOf(readInt(block, 35) / 1000000.0));
        monitorF00C.setTimeType(String.format("%02x", block[45] & 0xff));
        monitorF00C.setDeviceTime(String.valueOf(readInt(block, 46) & 0xffffffffL));
        return monitorF00C;
    }

    private static int readInt(byte[] b, int offset) {
        return ((b[offset] & 0xff) << 24) | ((b[offset + 1] & 0xff) << 16) | ((b[offset + 2] & 0xff) << 8) | (b[offset + 3] & 0xff);
    }
}
