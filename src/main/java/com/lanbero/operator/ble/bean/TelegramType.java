/*
 * Integer type codes stored in Telegram.type. TelegramFactory uses -1 for untyped telegrams, and
 * RE_SEND holds -2. getNeetReceiptType groups four of these codes.
 */
package com.lanbero.operator.ble.bean;

public class TelegramType {

    //需要恢复电报
    public static final int RE_SEND = -2;

    //文本对讲消息
    public static final int CHAT_TXT = 0x01;

    //位置拉去或回执消息
    public static final int POSITION = 0x02;

    //电子围栏通知消息
    public static final int FENCE_NOTIFY = 0x03;

    //语音对讲消息
    public static final int CHAT_VOICE = 0x04;

    //位置对讲消息
    public static final int CHAT_POSITION = 0x05;

    //帧序回执消息
    public static final int RECEIPT = 0x06;

    //呼叫消息
    public static final int ROLL_CALL = 0x07;

    //创建/更新 标记
    public static final int CREATE_MARKER = 0x08;

    //SOS助民通信键
    public static final int COMM_SOS = 0x0A;
    //标记助民通信键
    public static final int COMM_MARKER = 0x0B;
    //位置助民通信键
    public static final int COMM_EVENT = 0x0D;

    //转发终端传来的文本
    public static final int TRANSFER = 0x0C;

    //下发 生物监测/环境监测 仪器状态
    public static final int DEVICE_ENVIROMENT = 0x0E;

    /**
     * Builds a new array of the text, voice, position-chat and fence codes on each call, so
     * callers may change it without affecting others.
     */
    public static int[] getNeetReceiptType(){
        return new int[]{CHAT_TXT,CHAT_VOICE,CHAT_POSITION,FENCE_NOTIFY};
    }


}
