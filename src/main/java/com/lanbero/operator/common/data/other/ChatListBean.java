/*
 * Holds one entry of the chat conversation list: id, name, type, preview text, unread count and
 * time. The preview text is set either directly or through setContentByMsgType, which replaces
 * non-text message types with short placeholder labels.
 */
package com.lanbero.operator.common.data.other;

/**
 * 聊天会话列表的信息结构体
 */

public class ChatListBean {

    /**
     * 会话的 id
     */
    private int conversationId;

    /**
     * 会话的 名称
     */
    private String conversationName;

    /**
     * 会话的 类型
     */
    private int conversationType;

    /**
     * 设置发送内容
     */
    private String content;

    /**
     * 未读的消息数量
     */
    private int newMsgCount;

    /**
     * 消息的时间
     */
    private long time;


    public int getNewMsgCount() {
        return newMsgCount;
    }

    /**
     * Stored as given, with no check against negative values.
     */
    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

    public  String getContent() {
        return content;
    }

    public  void setContent(String content) {
        this.content = content;
    }

    /**
     * 按消息类型设置会话列表显示的内容,类型 0 和 4 直接显示原内容
     */
    public void setContentByMsgType(String content, int msgType) {
        // Example: type 2 yields "[位置]", type 1 yields "[语音]", and any type outside 0, 1, 2 and 4
        // yields the fixed unknown-type text, discarding the passed content.
        switch (msgType) {
            case 0:
            case 4:
                setContent(content);
                break;
            case 2:
                setContent("[" + "位置" + "]");
                break;
            case 1:
                setContent("[" + "语音" + "]");
                break;
            default:
                setContent("未知类型的消息");
                break;
        }
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public long getTime() {
        return time;
    }

    /**
     * Stored as an unconverted long, so callers decide its unit.
     */
    public  void setTime(long time) {
        this.time = time;
    }

}
