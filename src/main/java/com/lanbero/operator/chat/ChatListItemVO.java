/*
 * Row model for the conversation list. It is built from one ChatListBean, with the time turned
 * into display text.
 */
package com.lanbero.operator.chat;

import com.lanbero.operator.common.data.other.ChatListBean;
import com.lanbero.util.DateTimeUtil;

public class ChatListItemVO {
    /**
     * The constructor never assigns headPicUrl or defaultHeadPic, so they keep their defaults of
     * null and 0.
     */
    public String headPicUrl;
    public int defaultHeadPic;
    public String conversationName;
    public String content;
    public int newMessageCount;
    public String time;
    public int conversationId;
    public int conversationType;

    public ChatListItemVO(ChatListBean data){
        this.content = data.getContent();
        this.conversationName = data.getConversationName();
        this.newMessageCount = data.getNewMsgCount();
        // The raw timestamp is first converted to a date string by timeStampToString, then
        // smartStrTime turns that string into its display form.
        this.time = DateTimeUtil.smartStrTime(DateTimeUtil.timeStampToString(data.getTime()));
        this.conversationId = data.getConversationId();
        this.conversationType = data.getConversationType();
    }

}
