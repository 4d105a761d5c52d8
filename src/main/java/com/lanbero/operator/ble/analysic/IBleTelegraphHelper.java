package com.lanbero.operator.ble.analysic;

import java.util.List;

public interface IBleTelegraphHelper {
    /**
     * 将信息封装成蓝牙报文
     *
     * @param content
     * @param senderMac
     * @param receiverMac
     * @return
     */
    List<byte[]> buildChatMessage(String content, String senderMac, String receiverMac) throws Exception;

    /**
     * 将语音封装为蓝牙报文
     *
     * @param bytes
     * @param senderMac
     * @param receiverMac
     * @return
     */
    List<byte[]> buildChatVoiceMessage(byte[] bytes, String senderMac, String receiverMac) throws Exception;
}
