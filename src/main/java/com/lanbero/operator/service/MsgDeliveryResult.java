package com.lanbero.operator.service;

/**
 * 消息发送结果
 */
public class MsgDeliveryResult {
    /**
     * 消息唯一ID
     */
    public long uid;
    /**
     *  投递状态
     * */
    public int state;
}
