/*
 * Carries one user's longitude, latitude and timestamp as text userId;lng,lat;timestamp. Two
 * constructors set the fields for buildMsg, one taking the id directly and one reading it from a
 * SolrotraUser. The byte[] constructor has PushMessage run analysz to read the same layout.
 */
package com.lanbero.solrotra_rx.push.message;

import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;

public class MapLocMessage extends PushMessage {

    private int userId;
    private double lng;
    private double lat;
    private long timeStamp;

    public MapLocMessage(byte[] msg) throws SolrotraAnalysisException {
        super(msg);
    }

    /**
     * Only the user's id is kept from SolrotraUser.
     */
    public MapLocMessage(SolrotraUser user, double lng, double lat, long timeStamp) {
        this.userId = user.getId();
        this.lng = lng;
        this.lat = lat;
        this.timeStamp = timeStamp;
    }

    public MapLocMessage(int userId, double lng, double lat, long timeStamp) {
        this.userId = userId;
        this.lng = lng;
        this.lat = lat;
        this.timeStamp = timeStamp;
    }


    @Override
    protected void analysz(byte[] msg) throws Exception {
        // Example: "7;120.5,30.25;1000" splits into "7", "120.5,30.25" and "1000"; the middle part
        // is split on the comma into lng 120.5 and lat 30.25.
        String[] messageParms = splitMessage(msg);
        userId = Integer.parseInt(messageParms[0]);
        String[] location = messageParms[1].split(",");
        lng = Double.parseDouble(location[0]);
        lat = Double.parseDouble(location[1]);
        timeStamp = Long.parseLong(messageParms[2]);
    }

    @Override
    public byte[] buildMsg() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(userId).append(Separator);
        // Double.toString may write exponent form such as 1.0E-4, which Double.parseDouble in
        // analysz reads back.
        stringBuilder.append(lng).append(",").append(lat).append(Separator);
        stringBuilder.append(timeStamp);
        return stringBuilder.toString().getBytes();
    }

    public int getUserId() {
        return userId;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
