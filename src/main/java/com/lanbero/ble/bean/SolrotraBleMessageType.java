/*
 * Integer type codes carried in each frame's type byte; they must stay at or below 255, since
 * encode rejects larger types. The codes are not contiguous: no constant uses 9.
 */
package com.lanbero.ble.bean;

/**
 * 手持与基站交互的消息类型常量
 */
public class SolrotraBleMessageType {
    public static final int CHAT_TXT = 1;          //文本聊天 需要回执
    public static final int POSITION = 2;          //调度台位置信息
    public static final int FENCE_NOTIFY = 3;      //调度台报警  需要回执
    public static final int CHAT_VOICE = 4;        //语音聊天 需要回执
    public static final int CHAT_POSITION = 5;     //位置共享消息  需要回执
    public static final int RECEIPT = 6;           //蓝牙回执
    public static final int ROLL_CALL = 7;        //蓝牙点名
    public static final int CREATE_MARKER = 8;     //创建标注
    public static final int COMM_SOS = 10;         // 触发应急
    public static final int COMM_MARKER = 11;      //调度台互动信息
    public static final int TRANSFER = 12;           //全量定位点数据
    public static final int COMM_EVENT =13;         //倒计时提示音

    //D010收发环境类型字节
    public static final int DEVICE_ENVIROMENT = 14;

    //需要回执的数类型
    public static int[] getNeetReceiptType(){
        // A new array is built on each call, so callers may change it without affecting later
        // calls.
        return new int[]{
                CHAT_TXT,
                CHAT_VOICE,
                CHAT_POSITION,
                FENCE_NOTIFY
        };
    }
}
