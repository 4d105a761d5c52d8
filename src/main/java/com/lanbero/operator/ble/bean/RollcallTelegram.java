/*
 * Carries a roll-call start (tag 0) or answer (tag 1), with a roll-call id and a user id. One
 * constructor decodes a payload made of a tag byte followed by two 4-byte integers at offsets 1
 * and 5. The other constructor sets the fields directly.
 */
package com.lanbero.operator.ble.bean;

import com.lanbero.operator.ble.analysic.SolrotraBleMessage;
import com.lanbero.ble.utils.BytesTranslateUtil;

public class RollcallTelegram {
    public final static int TAG_ORIGINATE = 0;
    public final static int TAG_RESPONSE = 1;

    //请求点名-0 返回点名-1
    public int tag;
    public int rollcallId;
    //终端ID
    public int userId;

    public RollcallTelegram(SolrotraBleMessage message) {
        byte[] content = message.getContent();
        // The payload needs at least 9 bytes, or arraycopy throws. The tag byte is signed, so
        // values above 127 read back negative.
        tag = content[0];
        byte[] _rollcallId = new byte[4];
        byte[] _userId = new byte[4];
        System.arraycopy(content,1,_rollcallId,0,4);
        System.arraycopy(content,5,_userId,0,4);
        rollcallId = BytesTranslateUtil._4bytesToInt(_rollcallId);
        userId = BytesTranslateUtil._4bytesToInt(_userId);
    }

    public RollcallTelegram(int tag,int rollcallId, int userId) {
        this.tag = tag;
        this.rollcallId = rollcallId;
        this.userId = userId;
    }
}
