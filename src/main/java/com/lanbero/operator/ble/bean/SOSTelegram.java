/*
 * Decodes an SOS message into a user id and a position, using the message id as a seconds
 * timestamp. The payload holds three 4-byte integers: the user id at offset 0, latitude at 4 and
 * longitude at 8.
 */
package com.lanbero.operator.ble.bean;

import com.lanbero.operator.ble.analysic.SolrotraBleMessage;
import com.lanbero.ble.utils.BytesTranslateUtil;
import com.lanbero.util.DateTimeUtil;

public class SOSTelegram {

    public int userId;
    public double dLat;
    public double dLng;

    public int timeStamp;

    public SOSTelegram(SolrotraBleMessage message) throws Exception{
        byte[] content = message.getContent();
        timeStamp = message.getId();
        byte[] _lat = new byte[4];
        byte[] _lng = new byte[4];
        byte[] _userId = new byte[4];
        System.arraycopy(content,0,_userId,0,4);
        System.arraycopy(content,4,_lat,0,4);
        System.arraycopy(content,8,_lng,0,4);
        double lat = BytesTranslateUtil._4bytesToInt(_lat);
        // Coordinates travel as millionths of a degree, so a raw value of 12500000 becomes 12.5.
        dLat = lat*1.0 / 1000000;
        double lng = BytesTranslateUtil._4bytesToInt(_lng);
        dLng = lng*1.0 / 1000000;
        userId = BytesTranslateUtil._4bytesToInt(_userId);
    }

    public String getTime(){
        // The 1000L factor widens to long before multiplying, so second counts above about 2.1
        // million do not overflow int.
        return DateTimeUtil.timeStampToString(timeStamp*1000L);
    }

    @Override
    public String toString() {
        return "SOSTelegram{" +
                "userId=" + userId +
                ", dLat=" + dLat +
                ", dLng=" + dLng +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
