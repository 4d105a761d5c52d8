/*
 * Holds a frame-sequence receipt, either a request (tag 0) or a reply (tag 1). In the payload,
 * byte 1 holds the total frame count and bytes 2 to 33 hold a bitmap of received frames.
 * getLoseFrame walks that bitmap from the lowest bit up and returns frame numbers 1 to
 * allFrameCount whose bit is clear.
 */
package com.lanbero.operator.ble.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于回执请求和回复的类
 */
public class ReceiptTelegram extends Telegram {

    public final static int TAG_REQUEST = 0;
    public final static int TAG_RECEIPT = 1;

    //tag:请求为0 响应为1
    public int tag = TAG_REQUEST;
    //总长
    public int allFrameCount;

    ReceiptTelegram(int tag){
        type = TelegramType.RECEIPT;
        this.tag = tag;
    }


    /**
     * 获取字节遍历中标记为0的位置（即为丢失帧序）
     * */
    public List<Integer> getLoseFrame() throws Exception {
        if(tag != TAG_RECEIPT){
            throw new Exception("回执申请消息无法获取丢失帧序号");
        }
        List<Integer> frames = new ArrayList<>();
        for(int i =2;i<=33;i++){
            byte state = contnet[i];
            for(int k=0;k<8;k++){
                byte stateBit = (byte) ((state>>k)&0x01);
                if(stateBit == 0){
                    // Byte index 3, bit 1 maps to frame 9. Frame 0 is never reported, and contnet
                    // needs at least 34 bytes.
                    int currFrame = (i-2)*8+k;
                    if(currFrame>0 && currFrame <= allFrameCount){
                        frames.add(currFrame);
                    }
                }
            }
        }
        return frames;
    }
}
