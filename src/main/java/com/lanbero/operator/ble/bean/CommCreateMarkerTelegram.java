/*
 * Holds a cooperative map marker: the creating user's id, latitude, longitude and icon type id. It
 * is either decoded from a received SolrotraBleMessage, reading four 4-byte ints in the order the
 * class comment gives, or built empty and filled through its setters.
 */
package com.lanbero.operator.ble.bean;

import com.lanbero.operator.ble.analysic.SolrotraBleMessage;
import com.lanbero.ble.utils.BytesTranslateUtil;

/**
 * 协同创建标记
 * | 自己用户ID（4位） | 纬度（4位） | 经度（4位） | 图标类型ID（4位） |
 */
public class CommCreateMarkerTelegram {
    /**
     * 操作方用户
     */
    public int userId;
    /**
     * 纬度
     */
    public double dLat;
    /**
     * 经度
     */
    public double dLng;
    /**
     * 图标类型ID
     */
    public int typeId;

    /**
     * Empty instance, for filling through the setters.
     */
    public CommCreateMarkerTelegram() {}

    /**
     * Needs at least 16 content bytes and ignores any beyond them. The message type is not checked
     * here.
     */
    public CommCreateMarkerTelegram(SolrotraBleMessage solrotraBleMessage) throws Exception {
        byte[] content = solrotraBleMessage.getContent();
        if (content == null || content.length < 4 + 4 + 4 + 4)
            throw new Exception("标记消息内容长度不足");
        byte[] lat = new byte[4];
        byte[] lng = new byte[4];
        byte[] userId = new byte[4];
        byte[] typeId = new byte[4];

        // Offsets are userId 0, latitude 4, longitude 8 and typeId 12.
        System.arraycopy(content, 0, userId, 0, 4);
        System.arraycopy(content, 0 + 4, lat, 0, 4);
        System.arraycopy(content, 0 + 4 + 4, lng, 0, 4);
        System.arraycopy(content, 0 + 4 + 4 + 4, typeId, 0, 4);

        // Coordinates travel as degrees times 1e6, so a raw 31230400 becomes 31.2304.
        dLat = BytesTranslateUtil._4bytesToInt(lat) * 1.0d;
        dLat /= 1e6;

        dLng = BytesTranslateUtil._4bytesToInt(lng) * 1.0d;
        dLng /= 1e6;

        this.userId = BytesTranslateUtil._4bytesToInt(userId);
        this.typeId = BytesTranslateUtil._4bytesToInt(typeId);
    }

    @Override
    public String toString() {
        return "CommCreateMarkerTelegram{" +
                "userId=" + userId +
                ", dLat=" + dLat +
                ", dLng=" + dLng +
                ", typeId=" + typeId +
                '}';
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setdLat(double dLat) {
        this.dLat = dLat;
    }

    public void setdLng(double dLng) {
        this.dLng = dLng;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getUserId() {
        return userId;
    }

    public double getdLat() {
        return dLat;
    }

    public double getdLng() {
        return dLng;
    }

    public int getTypeId() {
        return typeId;
    }

}
