package com.lanbero.operator.chat;

import com.lanbero.operator.common.MyApplication;
import com.lanbero.util.DateTimeUtil;

import java.util.UUID;

/**
 * 各类型消息保存到本地的地址规则
 */
public class ChatFileNameUtil {
    /**
     * 语音存储地址
     * @return
     */
    public static String getVoiceFilePath(){
        // The path ends with a slash so a name from create() can be appended directly. It is under
        // the app's private files directory.
        return MyApplication.getInstance().getFilesDir().getAbsolutePath()+"/voice/";
    }

    /**
     * 图片信息存储地址
     * @return
     */
    public static String getImageFilePath(){
        return MyApplication.getInstance().getFilesDir().getAbsolutePath()+"/image/";
    }

    /**
     * 创建消息保存文件名，保证文件名称个性化
     * @param conversationId
     * @param conversationType
     * @param msgType
     * @return
     */
    public static String create(int conversationId, int conversationType, int msgType){
        // The name is conversationId_conversationType_ followed by a 14-digit timestamp to the
        // second and a random suffix, so calls in the same second still give distinct names.
        StringBuilder builder = new StringBuilder();
        builder.append(conversationId).append("_").append(conversationType)
                .append("_").append(DateTimeUtil.getCurrTime("yyyyMMddHHmmss"))
                .append("_").append(UUID.randomUUID().toString().replace("-", ""));
        // Only type 3 gets an extension; every other type has none.
        if (msgType == 3){
            builder.append(".png");
        }
        return builder.toString();
    }
}
