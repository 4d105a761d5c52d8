/*
 * Turns a received byte frame back into a MessageInfo by cutting fixed-width slices from its hex
 * text, in the field order SealServer writes.
 */
package com.solrotra.encapsulation.server;

import com.solrotra.encapsulation.pojo.MessageInfo;
import com.solrotra.encapsulation.utils.ConversionUtil;

public class DecodingServer {

    /**
     * 解码消息
     * @param bs 要解码的消息
     */
    public MessageInfo decodingMessage(byte[] bs){
        MessageInfo messageInfo = new MessageInfo();
        // Offsets below count characters of this text, two per byte; with dataLength 5, content is
        // 66..76 and the checksum 76..80, and shorter input throws
        // StringIndexOutOfBoundsException.
        String string = ConversionUtil.bytesToHex(bs);
        messageInfo.setDataFirst(string.substring(0,4));
        // Numeric slices are parsed as base 16, so "0a" gives ttl 10; a non-hex slice throws
        // NumberFormatException.
        messageInfo.setTtl(Integer.parseInt(string.substring(4,6),16));
        messageInfo.setRetransmission(Integer.parseInt(string.substring(6,8),16));
        messageInfo.setEmergency(Integer.parseInt(string.substring(8,10),16));
        messageInfo.setEncryption(Integer.parseInt(string.substring(10,12),16));
        messageInfo.setRandom(Integer.parseInt(string.substring(12,14),16));
        messageInfo.setSendMac(string.substring(14,30));
        messageInfo.setSerialNumber(Integer.parseInt(string.substring(30,36),16));
        messageInfo.setTargetMac(string.substring(36,52));
        messageInfo.setManufacturer(string.substring(52,56));
        messageInfo.setDeviceType(Integer.parseInt(string.substring(56,60),16));
        int dataLength = Integer.parseInt(string.substring(60,64),16);
        messageInfo.setDataLength(dataLength);
        messageInfo.setCommandWord(string.substring(64,66));
        // Content hex is uppercased before hexStr2Str; anything after the checksum, such as the
        // trailer, is not read.
        messageInfo.setEncapsulatedContent(ConversionUtil.hexStr2Str((string.substring(66,66+dataLength*2).toUpperCase())));
        messageInfo.setCheckResults(string.substring(66+dataLength*2,66+dataLength*2+4));
        return messageInfo;
    }

    /**
     * Prints the bytes as platform-charset text and returns a MessageInfo with no fields set; a
     * null array throws inside the try and is only printed.
     */
    public MessageInfo decodingToMap(byte[] bs){
        MessageInfo messageInfo = new MessageInfo();
        try {
            String string = new String(bs);
            System.out.println(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageInfo;
    }
}
