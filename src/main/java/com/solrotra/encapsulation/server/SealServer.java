/*
 * Builds outgoing frames: sealMessage fills a MessageInfo from a string map and stamps a CRC and
 * trailer, then a serializer turns it into text or bytes. objToStr and objToSix write fields in
 * the order decodingMessage reads them, giving completion each fixed field's width in hex
 * characters. objectToByte builds a separate string that only feeds the CRC. The checksum is fixed
 * when sealMessage returns, so fields changed afterwards are not covered.
 */
package com.solrotra.encapsulation.server;

import com.solrotra.encapsulation.pojo.MessageInfo;
import com.solrotra.encapsulation.utils.ConversionUtil;

import java.util.Map;

public class SealServer {

    /**
     * 将封装好的消息转换成16进制字节数组
     * @param map 要封装的消息数据
     */
    public byte[] encapsulationMsg(Map<String,String> map){
        // Returns the characters of objToStr's text in the platform charset, one byte per hex
        // digit; transcoding instead passes hex text to hexStrToByteArray.
        return objToStr(sealMessage(map)).getBytes();
    }

    /**
     * 将封装好的消息转换成16进制字符串
     * @param messageInfo 要封装的消息数据
     */
    public String objToStr(MessageInfo messageInfo){
        // Numeric fields go to completion as ints, not through Integer.toHexString as in objToSix,
        // so ttl 10 is given as 10 here and as "a" there.
        String str = "";
        str = str + ConversionUtil.completion(messageInfo.getDataFirst(),4);                     // 固定值
        str = str + ConversionUtil.completion(messageInfo.getTtl(),2);                              //消处时间
        str = str + ConversionUtil.completion(messageInfo.getRetransmission(),2);                //重发标识
        str = str + ConversionUtil.completion(messageInfo.getEmergency(),2);                      // 紧急标识
        str = str + ConversionUtil.completion(messageInfo.getEncryption(),2);                    //  加密标志
        str = str + ConversionUtil.completion(messageInfo.getRandom(),2);                              // 随机数
        str = str + ConversionUtil.completion(messageInfo.getSendMac(),16);                   // 原携带数据或更新数据的PDA的MAC地址
        str = str + ConversionUtil.completion(messageInfo.getSerialNumber(),6);                    // 序列号
        str = str + ConversionUtil.completion(messageInfo.getTargetMac(),16);                 // 下一跳结点的MAC地址
        str = str + ConversionUtil.completion(messageInfo.getManufacturer(),4);                  // 制造商的缩写
        str = str + ConversionUtil.completion(messageInfo.getDeviceType(),4);                       // 收发器类型
        str = str + ConversionUtil.completion(messageInfo.getDataLength(),4);                    // 消息长度
        str = str + ConversionUtil.completion(messageInfo.getCommandWord(),2);                   // 命令字
        // Content is the only field given no width, so frame length grows with the text and every
        // later field shifts with it.
        str = str + ConversionUtil.str2HexStr(messageInfo.getEncapsulatedContent());                 // 报文内容
        str = str + ConversionUtil.completion(messageInfo.getCheckResults(),4);                     // 校验和
        str = str + ConversionUtil.completion(messageInfo.getDataLast(),4);                        // 结尾
        return str;
    }

    public byte[] transcoding(Map<String,String> map){
        // The objToSix text is uppercased before conversion; a result over 128 bytes yields null,
        // so callers must test for null. If completion keeps the given widths, fixed fields take
        // 74 hex characters, 37 bytes, leaving 91 for content.
        byte[] data = ConversionUtil.hexStrToByteArray(objToSix(sealMessage(map)).toUpperCase());
        if(data.length > 128){
            return null;
        }
        return data;
    }

    /**
     * 将封装好的消息转换成16进制字符串
     * @param messageInfo 要封装的消息数据
     */
    public String objToSix(MessageInfo messageInfo){
        String str = "";
        str = str + ConversionUtil.completion(messageInfo.getDataFirst(),4);                     // 固定值
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getTtl()),2);                              //消处时间
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getRetransmission()),2);                //重发标识
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getEmergency()),2);                      // 紧急标识
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getEncryption()),2);                    //  加密标志
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getRandom()),2);                              // 随机数
        str = str + ConversionUtil.completion(messageInfo.getSendMac(),16);                   // 原携带数据或更新数据的PDA的MAC地址
        // Serial 300 is written as "12c" and given width 6, the slice 30..36 that decodingMessage
        // parses back to 300.
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getSerialNumber()),6);                    // 序列号
        str = str + ConversionUtil.completion(messageInfo.getTargetMac(),16);                 // 下一跳结点的MAC地址
        str = str + ConversionUtil.completion(messageInfo.getManufacturer(),4);                  // 制造商的缩写
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getDeviceType()),4);                       // 收发器类型
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getDataLength()),4);                    // 消息长度
        // The command word becomes hex text through str2HexStr before width 2 is applied, whereas
        // objToStr passes it raw.
        str = str + ConversionUtil.completion(ConversionUtil.str2HexStr(messageInfo.getCommandWord()),2);                   // 命令字
        str = str + ConversionUtil.str2HexStr(messageInfo.getEncapsulatedContent());                 // 报文内容
        str = str + ConversionUtil.completion(messageInfo.getCheckResults(),4);                     // 校验和
        str = str + ConversionUtil.completion(messageInfo.getDataLast(),4);                        // 结尾
        return str;
    }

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
    public MessageInfo sealMessage(Map<String,String> map){
        MessageInfo messageInfo = new MessageInfo();
        // A map value for dataFirst overrides the default start marker; no other key has a
        // default.
        messageInfo.setDataFirst(map.get("dataFirst")!=null?map.get("dataFirst"):"2f2f");         //  开头标识
        // Values are parsed as decimal, so "10" becomes 10; a missing key or text like "0a" makes
        // parseInt throw NumberFormatException.
        messageInfo.setTtl(Integer.parseInt(map.get("ttl")));                    //  消处时间
        messageInfo.setRetransmission(Integer.parseInt(map.get("retransmission")));                      //  是否重发
        messageInfo.setEmergency(Integer.parseInt(map.get("emergency")));         // 紧急标识
        messageInfo.setEncryption(Integer.parseInt(map.get("encryption")));        //  加密标志
        messageInfo.setRandom(Integer.parseInt(map.get("random")));                //  随机数
        messageInfo.setSendMac(map.get("sendMac"));              //  携带数据或更新数据的本机MAC地址
        messageInfo.setSerialNumber(Integer.parseInt(map.get("serialNumber")));    //  序列号
        messageInfo.setTargetMac(map.get("targetMac"));                             // 下一跳结点的MAC地址
        messageInfo.setManufacturer(map.get("manufacturer"));               //  制造商的缩写
        messageInfo.setDeviceType(Integer.parseInt(map.get("deviceType")));      //  收发器类型
        // Copied from the map, not measured from encapsulatedContent; decodingMessage uses it to
        // find where content ends, so the two must agree.
        messageInfo.setDataLength(Integer.parseInt(map.get("dataLength")));
        messageInfo.setCommandWord(map.get("commandWord"));                      //封装的消息的类型
        messageInfo.setEncapsulatedContent(map.get("encapsulatedContent"));            //实际未封装数据内容
        // Computed before checkResults and dataLast are set, so it covers start marker through
        // content; 0x0a3f gives "a3f", which the serializers pass to completion with width 4.
        String s = Integer.toHexString(ConversionUtil.CRC_XModem(objectToByte(messageInfo)));
        messageInfo.setCheckResults(s);           // 校验部分，目前采用CRC校验方式
        messageInfo.setDataLast("2d2d");           // 结尾
        return messageInfo;
    }


    /**
     * 将信息对象转换成16进制的字节数组
     * @param messageInfo 要转换的对象
     */
    public byte[] objectToByte(MessageInfo messageInfo){
        // Only the CRC uses this string: start marker, MACs and manufacturer go in without
        // completion, and ttl passes through both toHexString and str2HexStr, so it can differ
        // from objToSix; any change here changes every checksum.
        String str = "";
        str = str + messageInfo.getDataFirst();                     // 固定值
        str = str + ConversionUtil.str2HexStr(Integer.toHexString(messageInfo.getTtl()));                              //消处时间
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getRetransmission()),2);                //重发标识
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getEmergency()),2);                      // 紧急标识
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getEncryption()),2);                    //  加密标志
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getRandom()),2);                              // 随机数
        str = str + messageInfo.getSendMac();                   // 原携带数据或更新数据的PDA的MAC地址
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getSerialNumber()),6);                    // 序列号
        str = str + messageInfo.getTargetMac();                 // 下一跳结点的MAC地址
        str = str + messageInfo.getManufacturer();                  // 制造商的缩写
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getDeviceType()),4);                       // 收发器类型
        str = str + ConversionUtil.completion(Integer.toHexString(messageInfo.getDataLength()),4);                    // 消息长度
        str = str + ConversionUtil.str2HexStr(messageInfo.getCommandWord());                   // 命令字
        str = str + ConversionUtil.str2HexStr(messageInfo.getEncapsulatedContent());                 // 报文内容
        // getBytes encodes the characters themselves in the platform charset, so "2f2f" adds four
        // bytes to the CRC input.
        return str.getBytes();
    }

    public static void main(String[] args) {
    }
}
