/*
 * Carries a system notice of timestamp, title and body, sent as text timestamp;title;body. The
 * three-argument constructor sets the fields for buildMsg; the byte[] constructor has PushMessage
 * run analysz on the same layout, so a title holding a semicolon would not round-trip.
 */
package com.lanbero.solrotra_rx.push.message;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;

public class SysMessage extends PushMessage {

    private long timeStamp;
    private String title;
    private String msg;

    public SysMessage(byte[] msg) throws SolrotraAnalysisException {
        super(msg);
    }

    public SysMessage(long timeStamp, String title, String msg) {
        this.timeStamp = timeStamp;
        this.title = title;
        this.msg = msg;
    }

    @Override
    protected void analysz(byte[] msg) throws Exception {
        // Title is taken as raw text between the separators; msg is all text after the second one.
        String[] messageParms = splitMessage(msg);
        timeStamp = Long.parseLong(messageParms[0]);
        title = messageParms[1];
        String text = new String(msg);
        String sep = String.valueOf(Separator);
        // Example: "1000;Hi;a;b" has its first separator at 4 and its second at 7, so start is 8
        // and the body is "a;b".
        int start = text.indexOf(sep, text.indexOf(sep) + sep.length()) + sep.length();
        // this. is needed because the parameter msg shadows the field.
        this.msg = text.substring(start);
    }


    @Override
    public byte[] buildMsg() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(timeStamp).append(Separator);
        stringBuilder.append(title).append(Separator);
        stringBuilder.append(msg);
        return stringBuilder.toString().getBytes();
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
