/*
 * Decodes a position report from a type 2 or 5 frame into user id, coordinates in degrees and a
 * timestamp. It reads the 13-byte layout that buildSendPositionMessage writes.
 */
package com.lanbero.operator.ble.bean;

import com.lanbero.operator.ble.analysic.SolrotraBleMessage;
import com.lanbero.ble.utils.BytesTranslateUtil;
import com.lanbero.util.DateTimeUtil;

public class PositionTelegram {
    public int userId;
    public double dLat;
    public double dLng;
    public int timeStamp;
    public String mac;

    /**
     * Skips content byte 0, the subtype, and needs at least 13 bytes. The mac field is not set
     * here.
     */
    public PositionTelegram(SolrotraBleMessage solrotraBleMessage) throws Exception {
        if (solrotraBleMessage.getType() != 2 && solrotraBleMessage.getType() != 5)
            throw new Exception("该消息不是位置消息");
        byte[] content = solrotraBleMessage.getContent();
        if (content == null || content.length < 1 + 4 + 4 + 4)
            throw new Exception("位置消息内容长度不足");
        // The frame id carries the sender's timestamp in seconds.
        this.timeStamp = solrotraBleMessage.getId();

        byte[] lat = new byte[4];
        byte[] lng = new byte[4];
        byte[] userId = new byte[4];

        // 第0字节为子类型
        System.arraycopy(content, 1, lat, 0, 4);
        System.arraycopy(content, 1 + 4, lng, 0, 4);
        System.arraycopy(content, 1 + 4 + 4, userId, 0, 4);

        // Scaled ints go back to degrees: 31230400 becomes 31.2304.
        dLat = 1.0d * BytesTranslateUtil._4bytesToInt(lat);
        dLat /= 1e6;
        dLng = 1.0d * BytesTranslateUtil._4bytesToInt(lng);
        dLng /= 1e6;

        this.userId = BytesTranslateUtil._4bytesToInt(userId);
    }

    public String getTime() {
        // Multiplying by 1000L works in long; in int, any timestamp above 2,147,483 seconds would
        // overflow.
        return DateTimeUtil.timeStampToString(timeStamp * 1000L);
    }

    @Override
    public String toString() {
        return "PositionTelegram{" +
                "userId=" + userId +
                ", dLat=" + dLat +
                ", dLng=" + dLng +
                '}';
    }
}
