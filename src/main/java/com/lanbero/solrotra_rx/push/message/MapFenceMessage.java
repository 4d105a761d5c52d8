/*
 * Carries a user's position with a fence id, a function and a type code as semicolon-separated
 * text. The seven-argument constructor sets the fields for buildMsg; the byte[] constructor has
 * PushMessage run analysz, which reads them in the same order.
 */
package com.lanbero.solrotra_rx.push.message;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;

public class MapFenceMessage extends PushMessage{
    private int userId;
    private double lng;
    private double lat;
    private long timeStamp;
    private int fenceId;
    private int function;
    private int type;


    public MapFenceMessage(byte[] msg) throws SolrotraAnalysisException {
        super(msg);
    }

    public MapFenceMessage(int userId, double lng, double lat, long timeStamp, int fenceId, int function, int type) {
        this.userId = userId;
        this.lng = lng;
        this.lat = lat;
        this.timeStamp = timeStamp;
        this.fenceId = fenceId;
        this.function = function;
        this.type = type;
    }

    /**
     * Part 1 holds lng,lat joined by a comma and is split again; parts 0 to 5 must all be present,
     * or the index access throws and the constructor reports SolrotraAnalysisException.
     */
    @Override
    protected void analysz(byte[] msg) throws Exception {
        String[] messageParms = splitMessage(msg);
        userId = Integer.parseInt(messageParms[0]);
        String[] location = messageParms[1].split(",");
        lng = Double.parseDouble(location[0]);
        lat = Double.parseDouble(location[1]);
        timeStamp = Long.parseLong(messageParms[2]);
        fenceId = Integer.parseInt(messageParms[3]);
        function = Integer.parseInt(messageParms[4]);
        type = Integer.parseInt(messageParms[5]);
    }

    /**
     * Example: userId 7, lng 120.5, lat 30.25, timeStamp 1000, fenceId 2, function 1 and type 0
     * give "7;120.5,30.25;1000;2;1;0".
     */
    @Override
    public byte[] buildMsg() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(userId).append(Separator);
        stringBuilder.append(lng).append(",").append(lat).append(Separator);
        stringBuilder.append(timeStamp).append(Separator);
        stringBuilder.append(fenceId).append(Separator);
        stringBuilder.append(function).append(Separator);
        stringBuilder.append(type);
        return stringBuilder.toString().getBytes();
    }
}
