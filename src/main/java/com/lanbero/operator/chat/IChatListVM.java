/*
 * Contract for the conversation list view model: a stream of row models, and a tap handler that
 * takes the row index.
 */
package com.lanbero.operator.chat;

import android.content.Context;

import com.lanbero.base.IBaseVM;

import io.reactivex.Observable;

import java.util.List;

public interface IChatListVM extends IBaseVM {
    /**
     * 聊天列表
     * @return
     */
    Observable<List<ChatListItemVO>> loadChatList();

    /**
     * 点击
     * @param context
     */
    void onItemClick(Context context,int index);

}
