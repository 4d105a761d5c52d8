/*
 * Holds a marker's icon type id and coordinates, either decoded from a frame's content or set
 * directly.
 */
package com.lanbero.operator.ble.bean;

import com.lanbero.operator.ble.analysic.SolrotraBleMessage;
import com.lanbero.ble.utils.BytesTranslateUtil;

public class CreateMarkerTelegram {
    public int typeId;
    public double lat;
    public double lng;

    /**
     * Reads typeId at offset 0, longitude at 4 and latitude at 8, so longitude comes before
     * latitude. Content shorter than 12 bytes makes arraycopy throw.
     */
    public CreateMarkerTelegram(SolrotraBleMessage message) {
        byte[] content = message.getContent();
        byte[] bytesId = new byte[4];
        byte[] bytesLng = new byte[4];
        byte[] bytesLat = new byte[4];

        System.arraycopy(content, 0, bytesId, 0, 4);
        System.arraycopy(content, 4, bytesLng, 0, 4);
        System.arraycopy(content, 8, bytesLat, 0, 4);

        typeId = BytesTranslateUtil._4bytesToInt(bytesId);
        // Dividing by 1e6 turns the scaled ints back into degrees.
        lat = BytesTranslateUtil._4bytesToInt(bytesLat) * 1.0d;
        lat /= 1e6;

        lng = BytesTranslateUtil._4bytesToInt(bytesLng) * 1.0d;
        lng /= 1e6;

    }

    public CreateMarkerTelegram(int typeId, double lat, double lng) {
        this.typeId = typeId;
        this.lat = lat;
        this.lng = lng;
    }
}
