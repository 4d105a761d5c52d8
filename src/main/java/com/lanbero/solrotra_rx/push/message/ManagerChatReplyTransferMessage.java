/*
 * Carries a reply with its sender and command ids, encoded as a JSON object with keys content,
 * senderId and commandId. The three-argument constructor sets the fields for sending; the byte[]
 * constructor has PushMessage run analysz to read them back under the same keys.
 */
package com.lanbero.solrotra_rx.push.message;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.alibaba.fastjson.JSONObject;

public class ManagerChatReplyTransferMessage extends PushMessage {
    int senderId;
    String content;
    int commandId;

    @Override
    protected void analysz(byte[] msg) throws Exception {
        // Bytes are decoded with the platform default charset, matching getBytes in buildMsg.
        JSONObject object = JSONObject.parseObject(new String(msg));
        content = FastJsonUtil.getString(object, "content");
        senderId = FastJsonUtil.getInteger(object, "senderId");
        commandId = FastJsonUtil.getInteger(object, "commandId");
    }

    public ManagerChatReplyTransferMessage(String content, int senderId, int commandId) {
        this.commandId = commandId;
        this.content = content;
        this.senderId = senderId;
    }

    public ManagerChatReplyTransferMessage(byte[] msg) throws SolrotraAnalysisException {
        super(msg);
    }

    @Override
    public byte[] buildMsg() {
        JSONObject object = new JSONObject();
        object.put("content", content);
        object.put("senderId", senderId);
        object.put("commandId", commandId);
        return object.toJSONString().getBytes();
    }
}
