/*
 * Decodes an uplink device message of the form macId;equType;content;timestamp into four fields,
 * parsing the type as int and the timestamp as long. buildMsg returns an empty array, so this type
 * is only read.
 */
package com.lanbero.solrotra_rx.push.message;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;

public class EquMessage extends PushMessage {

    String macId;
    int equType;
    String content;
    long timeStamp;

    public EquMessage(byte[] msg) throws SolrotraAnalysisException {
        super(msg);
    }

    @Override
    protected void analysz(byte[] msg) throws Exception {
        // content must not contain a semicolon, or the timestamp moves to another index.
        String[] messageParms = splitMessage(msg);
        macId = messageParms[0];
        equType = Integer.parseInt(messageParms[1]);
        content = messageParms[2];
        timeStamp = Long.parseLong(messageParms[3]);
    }

    public String getMacId() {
        return macId;
    }

    public int getEquType() {
        return equType;
    }

    public String getContent() {
        return content;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public byte[] buildMsg() {
        //todo 下行暂时不管
        return new byte[0];
    }
}
