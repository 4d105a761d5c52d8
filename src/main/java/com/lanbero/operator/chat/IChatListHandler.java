/*
 * Callback the list view model uses to ask its screen to reload the conversation list.
 */
package com.lanbero.operator.chat;

public interface IChatListHandler {

    /**
     * 刷新会话列表
     */
    void refreshChatList();
}
