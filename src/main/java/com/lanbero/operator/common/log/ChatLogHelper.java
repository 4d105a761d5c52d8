/*
 * Builds a multi-line debug log entry for each received chat message, listing the conversation,
 * the sender and a content summary, and writes it under the chat service tag.
 */
package com.lanbero.operator.common.log;

import android.util.Log;

import com.lanbero.solrotra_rx.push.message.ChatMessage;

public class ChatLogHelper {
    public static void onMessageReceive(ChatMessage msg) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("收到聊天消息:\n")
                .append("会话名称:").append(msg.getConversationName()).append("\n")
                .append("发送人:").append(msg.getSenderName()).append("\n");

        // 消息类型：0文本，1语音，2位置，3图片
        if (msg.getMsgType() == 0) {
            // Only text messages log their actual content; the other known types log a bracketed
            // placeholder instead.
            stringBuilder.append("内容:").append(msg.getContent());
        } else if (msg.getMsgType() == 2) {
            stringBuilder.append("内容:").append("[位置信息]");
        } else if (msg.getMsgType() == 3) {
            stringBuilder.append("内容:").append("[图片信息]");
        } else if (msg.getMsgType() == 1) {
            stringBuilder.append("内容:").append("[语音信息]");
        } else {
            // Any type code outside 0 to 3 is logged with an undefined-type placeholder rather
            // than failing.
            stringBuilder.append("内容:").append("[未定义类型]");
        }
        Log.d(TAG.ChatService, stringBuilder.toString());
    }
}
