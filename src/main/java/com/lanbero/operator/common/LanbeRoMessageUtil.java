/*
 * Splits text into protocol frames and decodes received frames. encode cuts the text into chunks
 * of up to 29 characters and prefixes each chunk with its 1-based part number and the total, both
 * as two hex digits. It then wraps each chunk through build, where SealServer adds the fixed
 * header fields, and every part shares one serial number.
 */
package com.lanbero.operator.common;

import com.lanbero.util.DateTimeUtil;
import com.solrotra.encapsulation.pojo.MessageInfo;
import com.solrotra.encapsulation.server.DecodingServer;
import com.solrotra.encapsulation.server.SealServer;

import java.util.HashMap;
import java.util.Map;

public class LanbeRoMessageUtil {
    /**
     * 协议编码，按每段29个字符分包
     *
     * @throws Exception
     */
    public static byte[][] encode(String content) throws Exception {
        String serialNumber = Long.toString(DateTimeUtil.getCurrentTimeStamp());
        // Keeps six digits of the millisecond timestamp and drops the last one, so a string ending
        // in 9876543210 yields 654321.
        serialNumber = serialNumber.substring(serialNumber.length() - 7, serialNumber.length() - 1);
        if (content == null || content.length() <= 0) {
            throw new Exception("\u62a5\u6587\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // Ceiling division: 29 characters give 1 part, 30 give 2, and 60 give 3 (29 + 29 + 2).
        int timesPublish = (content.length() - 1) / 29 + 1;
        byte[][] data = new byte[timesPublish][];
        int j = 1;
        String timesPublishHex = String.format("%02x", timesPublish);
        for (int i = 1; i <= timesPublish; i++) {
            String sendChinese = content.substring(0, content.length() > 29 ? 29 : content.length());
            content = content.substring(content.length() > 29 ? 29 : sendChinese.length());
            // Part i of n is prefixed with %02x of i, then of n, so part 1 of 3 starts with
            // "0103".
            data[i - j] = build(String.format("%02x", i) + timesPublishHex + sendChinese, serialNumber);
        }
        return data;
    }

    /**
     * 构建协议内容
     */
    private static byte[] build(String content, String serialNumber) {
        SealServer server = new SealServer();
        Map<String, String> info = new HashMap<>();
        info.put("dataFirst", "2f2f");
        info.put("ttl", "31");
        info.put("retransmission", "13");
        info.put("emergency", "14");
        info.put("encryption", "15");
        info.put("random", "16");
        info.put("sendMac", "807d3adac4c40000");
        info.put("serialNumber", serialNumber);
        info.put("targetMac", "807d3adac4c40000");
        info.put("manufacturer", "abcd");
        info.put("deviceType", "11");
        // Length is counted in bytes of the default charset, not in characters, so multi-byte text
        // gives a larger number than its chunk's character count.
        info.put("dataLength", "" + content.getBytes().length);
        info.put("commandWord", "x");
        info.put("encapsulatedContent", content);
        return server.transcoding(info);
    }

    /**
     * 解析协议
     */
    public static MessageInfo decode(byte[] data) {
        MessageInfo messageInfo = new DecodingServer().decodingMessage(data);
        return messageInfo;
    }
}
