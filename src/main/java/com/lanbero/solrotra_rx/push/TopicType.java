/*
 * Lists the push topic categories, each paired with the topic string it stands for, which
 * getTopic() returns; PushMqttClient uses these constants to decide which message class and
 * listener set a topic belongs to.
 */
package com.lanbero.solrotra_rx.push;

public enum TopicType {
    /**
     * 系统消息
     */
    SysMsg("solrotra/sys"),
    /**
     * 组织消息
     */
    OrgMsg("solrotra/org"),
    /**
     * 协同消息
     */
    AppMsg("solrotra/app"),
    /**
     * 单聊/私聊
     */
    ChatSingle("chat/msg/single"),
    /**
     * 群聊
     */
    ChatGroup("chat/msg/group"),
    /**
     * 位置消息
     */
    MapLoc("loc"),
    /**
     * 圈子消息
     */
    MapFence("fence"),
    /**
     * 脱离消息
     */
    MapFenceR("fenceR"),
    /**
     * 漂流瓶
     */
    DriftBall("PLQ"),
    /**
     * 与管理员聊天
     */
    ManagerChatTransfer("chat/portal/single"),
    /**
     * 管理员回复
     */
    ManagetChatReplyTransfer("chat/replyPortal/single");


    /**
     * Some values span several levels, like "chat/msg/single", while others are a single level,
     * like "loc".
     */
    private String topic;

    private TopicType(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }
}
