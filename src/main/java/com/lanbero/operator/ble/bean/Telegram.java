/*
 * Base telegram used by the factory: an id, a type code, sender and receiver MACs, and a raw
 * payload.
 */
package com.lanbero.operator.ble.bean;

import com.solrotra.pojo.MonitorD011;

public class Telegram {

    public int id;
    //电报序
    public int type;

    //发送MAC
    public String senderMac;
    //接收MAC
    public String receiveMac;
    //自动回执标志
    public boolean isReceipt = false;

    //消息体
    public byte[] contnet;

    public Telegram(){

    }

    public Telegram(MonitorD011 monitor){
        this.senderMac = monitor.getSendMac();
        this.receiveMac = monitor.getReceiverMac();
        this.contnet = monitor.getContent();
        // dataStatus is parsed as hex. Only 0x27 sets isReceipt, and text that is not hex throws
        // NumberFormatException.
        this.isReceipt = Integer.parseInt(monitor.getDataStatus(),16) == 0x27;
    }

}
