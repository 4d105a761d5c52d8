/*
 * Splits a payload into frames that each fit a 51-byte packet and converts single frames to and
 * from bytes. buildListWithRaw cuts the payload into 44-byte slices and tags each one with the
 * same ID and type plus its 1-based position and the total count. encode writes a frame as a
 * 7-byte header followed by its content, and decode reads that layout back. Frames are produced in
 * payload order; nothing here joins them back together.
 */
package com.lanbero.ble.bean;

import com.lanbero.ble.utils.BytesTranslateUtil;

import java.util.ArrayList;
import java.util.List;

public class SolrotraBleMessageFactory {
    /**
     * Upper bound for the one-byte type field, checked by encode.
     */
    private static final int MAX_VERSON_COUNT = 255;
    /**
     * Upper bound for both frame number and frame count, each stored in one byte.
     */
    private static final int MAX_FRAME_COUNT = 255;
    private static final int CURRENT_FRAME_LENGTH = 1;
    private static final int COUNT_FRAME_LENGTH = 1;
    private static final int TYPE_LENGTH = 1;
    private static final int ID_LENGTH = 4;
    /**
     * Total size of one encoded frame: 7 header bytes plus up to 44 content bytes; decode rejects
     * longer input.
     */
    private static final int MAX_TELEGRAPH_LENGTH = 51;
    private static final int D010_MAX_LENGTH = 51;

    /**
     * 从各大类型的协议实例进行这个类的协议化组装
     *
     * @param bytes 通过各大类型的各自业务发出的协议实例转化出来的byte数组
     * @param type  这个消息的各大业务类型
     * @param msgID 用于标识消息的ID
     * @return 用于蓝牙传输的协议类
     */
    public static List<SolrotraBleMessage> buildListWithRaw(byte[] bytes, int type, int msgID) {
        List<SolrotraBleMessage> msg = new ArrayList<>();
        // 51 − 1 − 1 − 1 − 4 = 44 content bytes per frame.
        int TelegraphLength = MAX_TELEGRAPH_LENGTH - CURRENT_FRAME_LENGTH - COUNT_FRAME_LENGTH - TYPE_LENGTH - ID_LENGTH;
        // Ceiling division: 100 bytes gives 99/44 + 1 = 3 frames of 44, 44 and 12; exactly 88
        // gives 2 full frames. Empty input gives −1/44 + 1 = 1, one frame with empty content,
        // because Java division truncates toward zero.
        int frameCount = ((bytes.length - 1) / TelegraphLength) + 1;
        // Frame numbers are 1-based: currentFrame runs 1..frameCount. Input over 255 * 44 = 11220
        // bytes yields counts that encode rejects.
        for (int i = 0; i < frameCount; i++) {
            SolrotraBleMessage message;
            // Every frame except the last is a full 44-byte slice taken at offset 44 × i.
            if (i < frameCount - 1) {
                byte[] state = new byte[TelegraphLength];
                System.arraycopy(bytes, (TelegraphLength * i), state, 0, state.length);
                message = buildFrameFromTelegram(msgID, type, state, i + 1, frameCount);
                msg.add(message);
            } else {
                //因为不知道最后一帧的长度，所以单独开创更为符合逻辑的写法
                byte[] state = new byte[bytes.length - TelegraphLength * i];
                // The last slice holds the remainder: for 100 bytes, i is 2, the offset is 88 and
                // the length is 12.
                System.arraycopy(bytes, (TelegraphLength * i), state, 0, state.length);
                message = buildFrameFromTelegram(msgID, type, state, i + 1, frameCount);
                msg.add(message);
            }
        }
        return msg;
    }

    /**
     * 单独帧的创建，其实就是一些对象化的方法
     *
     * @param msgID        用于区分消息的ID
     * @param type         消息的业务类型
     * @param state        消息的内容
     * @param currentFrame 单独帧在整条消息中的位置
     * @param countFrame   整条消息的帧数
     * @return 单帧的协议实例
     */
    private static SolrotraBleMessage buildFrameFromTelegram(int msgID, int type, byte[] state, int currentFrame, int countFrame) {
        SolrotraBleMessage frame = new SolrotraBleMessage();
        frame.id = msgID;
        frame.currentFrame = currentFrame;
        frame.countFrame = countFrame;
        frame.type = type;
        // Stores the array as given; buildListWithRaw allocates a fresh one for each frame, so
        // frames share no storage.
        frame.contnet = state;
        return frame;
    }

    /**
     * 写入一般结构的byte数组，适用于尽量不占用ble传输过程过大的请求
     * 格式：
     * index:         frameNumber,   countFrames, type,    id,    contnet
     * byteNumber      1字节，          1字节，     1字节，  4字节, <=44字节
     */
    public static byte[] encode(SolrotraBleMessage message) throws Exception {
        int maxContentLength = MAX_TELEGRAPH_LENGTH - CURRENT_FRAME_LENGTH - COUNT_FRAME_LENGTH - TYPE_LENGTH - ID_LENGTH;
        // All checks run before any conversion, so no value above 255 reaches the one-byte
        // conversions.
        if (message.type > MAX_VERSON_COUNT)
            throw new Exception("蓝牙消息版本不能超过" + MAX_VERSON_COUNT);
        if (message.countFrame > MAX_FRAME_COUNT || message.currentFrame > MAX_FRAME_COUNT)
            throw new Exception("帧数不可超过" + MAX_FRAME_COUNT);
        // More than 44 content bytes would push the frame past 51 bytes.
        if (message.contnet.length > maxContentLength)
            throw new Exception("内容不可超过" + maxContentLength + "字节");

        byte typeByte = BytesTranslateUtil.intToByte(message.type);

        byte[] idByte = BytesTranslateUtil.intTo4Bytes(message.id);

        byte countByte = BytesTranslateUtil.intToByte(message.countFrame);

        byte currentByte = BytesTranslateUtil.intToByte(message.currentFrame);

        // 7 header bytes plus content; a 12-byte last frame encodes to 19 bytes.
        byte[] resPonse = new byte[message.contnet.length + CURRENT_FRAME_LENGTH + COUNT_FRAME_LENGTH + TYPE_LENGTH + ID_LENGTH];

        // Fixed layout: current frame at 0, count at 1, type at 2, ID at 3–6, content from 7;
        // decode reads the same offsets.
        resPonse[0] = currentByte;
        resPonse[1] = countByte;
        resPonse[2] = typeByte;
        System.arraycopy(idByte, 0, resPonse, 3, ID_LENGTH);
        System.arraycopy(message.contnet, 0, resPonse, 3 + ID_LENGTH, message.contnet.length);

        return resPonse;
    }

    /**
     * 读取一般结构的byte数组，适用于尽量不占用ble传输过程过大的请求
     * 格式：      frameNumber, countFrame, type, id, contnet
     */
    public static SolrotraBleMessage decode(byte[] message) throws Exception {
        // Input of up to 51 bytes is accepted; a full 51-byte frame yields 44 content bytes.
        if (message.length > MAX_TELEGRAPH_LENGTH) {
            throw new Exception("报文内容过长");
        }
        SolrotraBleMessage result = new SolrotraBleMessage();
        result.type = BytesTranslateUtil._1bytesToInt(message[2]);
        result.currentFrame = BytesTranslateUtil._1bytesToInt(message[0]);
        result.countFrame = BytesTranslateUtil._1bytesToInt(message[1]);
        byte[] bVer = new byte[ID_LENGTH];
        System.arraycopy(message, 3, bVer, 0, bVer.length);
        // Decoding bytes 3–6 with _4bytesToInt must use the same byte order as intTo4Bytes in
        // encode, or IDs will not survive a round trip.
        result.id = BytesTranslateUtil._4bytesToInt(bVer);
        // Content length is the total minus 7; a 19-byte frame gives 12 content bytes.
        result.contnet = new byte[message.length - COUNT_FRAME_LENGTH - CURRENT_FRAME_LENGTH
                - TYPE_LENGTH - ID_LENGTH];
        System.arraycopy(message, 3 + ID_LENGTH, result.contnet, 0, result.contnet.length);
        return result;
    }
}
