/*
 * Keeps a read-only snapshot of a push chat message: the constructor copies each of its seven
 * fields into final fields, and the getters only return them, so nothing in this object changes
 * after construction.
 */
package com.lanbero.operator.service;

import com.lanbero.solrotra_rx.push.message.ChatMessage;

/**
 * A chat message as it came from the push server, before it becomes a ChatRecordBean.
 */
public class ChatRecordTemp {
    private final String content;
    private final int conversationId;
    private final String conversationName;
    private final int conversationType;
    private final int msgType;
    private final int senderId;
    private final String senderName;

    /**
     * The message must be non-null, since its getters are called right away; only the values are
     * kept, never a reference to the message.
     */
    public ChatRecordTemp(ChatMessage message) {
        content = message.getContent();
        conversationId = message.getConversationId();
        conversationName = message.getConversationName();
        conversationType = message.getConversationType();
        msgType = message.getMsgType();
        senderId = message.getSenderId();
        senderName = message.getSenderName();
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
