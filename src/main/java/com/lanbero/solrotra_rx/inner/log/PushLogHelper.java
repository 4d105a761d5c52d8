/*
 * Debug-logs push-channel traffic: each published or received message becomes one entry with its
 * topic and its payload bytes shown as text.
 */
package com.lanbero.solrotra_rx.inner.log;

import com.lanbero.util.log.LogUtil;

public class PushLogHelper {
    /**
     * Same value as TAG.PUSH, solrotra.push.
     */
    private static final String tag = TAG.BASE + ".push";

    /**
     * The prefix has no separator before "topic:"; the payload is decoded with the platform
     * default charset.
     */
    public static void logPublish(String topic, byte[] payload) {
        StringBuilder sb = new StringBuilder("发布成功");
        sb.append("topic:").append(topic).append("\n");
        sb.append("msg:").append(new String(payload));
        LogUtil.d(tag, sb.toString());
    }

    public static void logOnReceive(String topic, byte[] payload) {
        StringBuilder sb = new StringBuilder("接收到消息");
        sb.append("topic:").append(topic).append("\n");
        sb.append("msg:").append(new String(payload));
        LogUtil.d(tag, sb.toString());
    }



}
