package com.solrotra.encapsulation.controller;

import com.solrotra.encapsulation.pojo.MessageInfo;
import com.solrotra.encapsulation.server.DecodingServer;
import com.solrotra.encapsulation.server.SealServer;

import java.util.Map;

/**
 * Thin front for sealing and decoding. Each instance creates its own SealServer and
 * DecodingServer, and neither of those classes declares any fields.
 */
public class MessageDisposeController {

    private SealServer sealServer = new SealServer();

    private DecodingServer decodingServer = new DecodingServer();

    /**
     * 封装一个消息
     * @param map:sendMac  源Mac
     * @param map:serialNumber  序列号
     * @param map:manufacturer  制造商的缩写
     * @param map:deviceType  收发器类型
     * @param map:dataLength  消息长度
     * @param map:commandWord  命令字
     * @param map:encapsulatedContent  报文内容
     */
    public MessageInfo seal(Map<String,String> map){
        // Returns the filled object with CRC and end marker set, not the frame bytes.
        return sealServer.sealMessage(map);
    }


    /**
     * 解码消息
     * @param bs 要解码的消息
     * @return 解出的 dataFirst、ttl、retransmission、emergency、encryption、random、sendMac、serialNumber、
     *         targetMac、manufacturer、deviceType、dataLength、commandWord、encapsulatedContent、checkResults
     */
    public MessageInfo decoding(byte[] bs){
        return decodingServer.decodingMessage(bs);
    }

}
