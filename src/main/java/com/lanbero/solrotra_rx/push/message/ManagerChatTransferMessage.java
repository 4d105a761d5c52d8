/*
 * Carries content addressed to a list of receiver ids as a JSON object with content and a
 * receiveIds array. Only the byte[] constructor exists, so instances come from analysz, which
 * fills receiveIds before buildMsg iterates it.
 */
package com.lanbero.solrotra_rx.push.message;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ManagerChatTransferMessage extends PushMessage {
    int[] receiveIds;
    String content;

    @Override
    protected void analysz(byte[] msg) throws Exception {
        JSONObject object = JSONObject.parseObject(new String(msg));
        content = FastJsonUtil.getString(object, "content");
        JSONArray jsonArray = FastJsonUtil.getJSONArray(object, "receiveIds");
        // Sized from the JSON array, so an empty list gives a zero-length array; a null element
        // fails when unboxed to int and is wrapped by PushMessage.
        receiveIds = new int[jsonArray.size()];
        for (int i = 0; i < jsonArray.size(); i++) {
            receiveIds[i] = jsonArray.getInteger(i);
        }
    }

    @Override
    public byte[] buildMsg() {
        JSONArray array = new JSONArray();
        for (int userId : receiveIds) {
            array.add(userId);
        }
        JSONObject object = new JSONObject();
        object.put("content", content);
        object.put("receiveIds", array);
        return object.toJSONString().getBytes();
    }

    public ManagerChatTransferMessage(byte[] msg) throws SolrotraAnalysisException {
        super(msg);
    }

    /**
     * Returns the internal array itself, so changes by the caller alter what buildMsg sends.
     */
    public int[] getReceiveIds() {
        return receiveIds;
    }

    public String getContent() {
        return content;
    }
}
