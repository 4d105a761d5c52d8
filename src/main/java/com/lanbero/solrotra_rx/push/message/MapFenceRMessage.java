/*
 * Carries a fence point id, a radius and a timestamp as semicolon-separated text, written by
 * buildMsg and read back in the same order by analysz. Example: fencePointId 4, radius 50.0 and
 * timeStamp 1000 give "4;50.0;1000".
 */
package com.lanbero.solrotra_rx.push.message;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;

public class MapFenceRMessage extends PushMessage{
    private int fencePointId;
    private double radius;
    private long timeStamp;

    public MapFenceRMessage(byte[] msg) throws SolrotraAnalysisException {
        super(msg);
    }

    public MapFenceRMessage(int fencePointId, double radius, long timeStamp) {
        this.fencePointId = fencePointId;
        this.radius = radius;
        this.timeStamp = timeStamp;
    }

    @Override
    protected void analysz(byte[] msg) throws Exception {
        // The radius is read as a double, so both "50" and "50.0" are accepted; a missing part
        // makes the index access throw inside the constructor.
        String[] messageParms = splitMessage(msg);
        fencePointId = Integer.parseInt(messageParms[0]);
        radius = Double.parseDouble(messageParms[1]);
        timeStamp = Long.parseLong(messageParms[2]);
    }

    @Override
    public byte[] buildMsg() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(fencePointId).append(Separator);
        stringBuilder.append(radius).append(Separator);
        stringBuilder.append(timeStamp);
        return stringBuilder.toString().getBytes();
    }
}
