/*
 * Plain record of one chat message, with a getter and setter per field and no checks. Every field
 * starts at its Java default (0, false or null) until set. NotifyCationHelper reads msgType,
 * content, conversationName and senderName, and shows content only when msgType is 0.
 */
package com.lanbero.operator.common.data.other;

/**
 * One chat message as stored in the chat_record table.
 */
public class ChatRecordBean {
    /** 唯一ID */
    private long uid;
    /** 会话ID */
    private int conversationId;
    /** 会话类型：0 单聊，1 群组 */
    private int conversationType;
    /** 会话名称 */
    private String conversationName;
    /** 发送人ID */
    private int senderId;
    /** 发送人名称 */
    private String senderName;
    /** 消息类型 */
    private int msgType;
    /** 消息内容 */
    private String content;
    /** 消息时间 */
    private long time;
    /** true 为自己发送，false 为收到 */
    private boolean sendOrReceive;
    /** 是否已读 */
    private boolean hasRead;
    /** 发送状态 */
    private int sendStatus;

    public long getUid() {
        return uid;
    }

    /**
     * uid is a long while the conversation and sender ids are int, so copying uid into an int
     * would truncate it.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * The field comment describes only the values 0 and 1; the setter accepts any int.
     */
    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * The setter accepts any int. NotifyCationHelper treats 0 as text and every other value as a
     * non-text message.
     */
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSendOrReceive() {
        return sendOrReceive;
    }

    public void setSendOrReceive(boolean sendOrReceive) {
        this.sendOrReceive = sendOrReceive;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    /**
     * No meaning is fixed here for sendStatus values; the setter stores whatever it is given.
     */
    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }
}
