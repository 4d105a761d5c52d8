/*
 * Carries a chat message for a one-to-one or group conversation and converts it to and from a JSON
 * object encoded as bytes. The two model constructors fill the fields from a sender and either a
 * member or a group. The byte[] constructor hands the payload to PushMessage, which calls analysz
 * to fill the same fields from JSON. buildMsg writes the seven keys that analysz reads, so a built
 * message parses back to the same field values.
 */
package com.lanbero.solrotra_rx.push.message;

import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.alibaba.fastjson.JSONObject;

public class ChatMessage extends PushMessage {
    /**
     * Tells how to read conversationId: with SINGLE it is the other member's user id, and with
     * GROUP it is the group id.
     */
    public static final int CONVERSATION_TYPE_SINGLE = 0;
    public static final int CONVERSATION_TYPE_GROUP = 1;

    /**
     * Codes for msgType; the value passed in is stored and sent unchanged, with no check against
     * these codes.
     */
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_VOICE = 1;
    public static final int MSG_TYPE_COORDINATES = 2;
    public static final int MSG_TYPE_IMAGE = 3;
    public static final int MSG_TYPE_LANBERO_MSG = 4;


    public String content;      //信息内容
    public int conversationId;  //会话ID
    public String conversationName;    //会话名
    public int conversationType;
    public int msgType;
    public int senderId;
    public String senderName;

    public ChatMessage() {
    }

    /**
     * One-to-one chat: the conversation is named after the receiving member, so conversationId and
     * conversationName come from member while the sender fields come from user.
     */
    public ChatMessage(SolrotraUser user,SolrotraMember member, String content,int msgType) {
        this.content = content;
        this.msgType = msgType;
        this.conversationId = member.getUser_id();
        this.conversationName = member.getRealname();
        this.conversationType = CONVERSATION_TYPE_SINGLE;
        this.senderId = user.getId();
        this.senderName = user.getRealname();
    }

    public ChatMessage(SolrotraUser user,SolrotraGroup group, String content,int msgType) {
        this.content = content;
        this.msgType = msgType;
        this.conversationId = group.getId();
        this.conversationName = group.getName();
        this.conversationType = CONVERSATION_TYPE_GROUP;
        this.senderId = user.getId();
        this.senderName = user.getRealname();
    }

    /**
     * Parses through PushMessage, which runs analysz before this body; the fields have no
     * initializers, so the parsed values are not overwritten when the subclass finishes
     * construction.
     */
    public ChatMessage(byte[] msg) throws SolrotraAnalysisException {
        super(msg);
    }

    /**
     * Decodes the bytes with the platform default charset, the same one buildMsg encodes with,
     * then reads each key by its exact name.
     */
    @Override
    protected void analysz(byte[] msg) throws Exception {
        JSONObject object = JSONObject.parseObject(new String(msg));
        content = FastJsonUtil.getString(object, "content");
        conversationId = FastJsonUtil.getInteger(object, "conversationId");
        conversationName = FastJsonUtil.getString(object, "conversationName");
        conversationType = FastJsonUtil.getInteger(object, "conversationType");
        msgType = FastJsonUtil.getInteger(object, "msgType");
        senderId = FastJsonUtil.getInteger(object, "senderId");
        senderName = FastJsonUtil.getString(object, "senderName");
    }

    @Override
    public byte[] buildMsg() {
        JSONObject object = new JSONObject();
        object.put("content", content);
        object.put("conversationId", conversationId);
        object.put("conversationName", conversationName);
        object.put("conversationType", conversationType);
        object.put("msgType", msgType);
        object.put("senderId", senderId);
        object.put("senderName", senderName);
        return object.toJSONString().getBytes();
    }

    public String getContent() {
        return content;
    }

    public int getConversationId() {
        return conversationId;
    }

    public String getConversationName() {
        return conversationName;
    }

    public int getConversationType() {
        return conversationType;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }
}
