/*
 * Builds one entry of the chat's extra message-type panel: the constructor maps a ChatMoreMsgType
 * to a display string and a drawable id, and keeps the click listener for that entry.
 */
package com.lanbero.operator.chat;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.lanbero.operator.R;

public class MoreMsgTypeItemVO {
    public String moduleName;
    public int modulePicResId;
    public View.OnClickListener onClickListener;

    public MoreMsgTypeItemVO(Context context, ChatMoreMsgType moduleType, View.OnClickListener onClickListener){
        Resources res = context.getResources();
        // Types other than these three leave moduleName null and modulePicResId 0, and a null
        // moduleType throws NullPointerException here.
        if(moduleType.equals(ChatMoreMsgType.TakePhoto)){
            moduleName = res.getString(R.string.chat_more_msg_type_take_photo);
            modulePicResId = R.drawable.src_chat_more_take_photo;
        }else if(moduleType.equals(ChatMoreMsgType.SelectPhoto)){
            moduleName = res.getString(R.string.chat_more_msg_type_select_photo);
            modulePicResId = R.drawable.src_chat_more_select_photo;
        }else if(moduleType.equals(ChatMoreMsgType.Position)){
            moduleName = res.getString(R.string.chat_more_msg_type_position);
            modulePicResId = R.drawable.src_chat_more_position;
        }
        this.onClickListener = onClickListener;
    }
}
