/*
 * Converts a stored chat record into the display fields a chat row binds to: sender, direction,
 * message type, send state, text content and a formatted time. The uid is kept so that
 * delivery-state updates can find the matching row.
 */
package com.lanbero.operator.chat;

import com.lanbero.operator.common.data.other.ChatRecordBean;
import com.lanbero.util.DateTimeUtil;

public class ChatItemVO {
    public long uid;
    public String senderName;
    public String content;
    public String time;
    public boolean sendOrReceive;
    public int msgType;
    public int state;

    public ChatItemVO(ChatRecordBean item) {
        this.uid = item.getUid();
        this.state = item.getSendStatus();
        this.senderName = item.getSenderName();
        this.sendOrReceive = item.isSendOrReceive();
        this.msgType = item.getMsgType();
        // Types 0, 4 and 2 take the record's content as-is. Any other type gets a fixed
        // placeholder text instead.
        switch (msgType) {
            case 0: case 4:
                this.content = item.getContent();
                break;
            case 2:
                this.content = item.getContent();
                break;
            default:
                content = "未定义的类型消息";
                break;
        }

        // The raw timestamp is first converted to a time string, then reformatted for display by
        // smartStrTime.
        this.time = DateTimeUtil.smartStrTime(DateTimeUtil.timeStampToString(item.getTime()));
    }
}
