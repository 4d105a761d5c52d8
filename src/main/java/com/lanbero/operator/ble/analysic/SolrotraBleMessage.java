/*
 * Encodes and decodes one frame of the custom Bluetooth protocol. Byte 0 is the current frame
 * number and byte 1 the frame count. Byte 2 is the type, bytes 3 to 6 hold the id as a big-endian
 * int, and the rest is content. The five-argument constructor plus encode builds a frame to send;
 * the byte-array constructor parses a received frame. Both paths accept only types 1 to 8 and 10
 * to 14 and throw for any other.
 */
package com.lanbero.operator.ble.analysic;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SolrotraBleMessage {
    private static final int MAX_VERSON_COUNT = 255;
    private static final int MAX_FRAME_COUNT = 255;
    /**
     * Whole-frame limit when decoding: 7 header bytes plus 44 content bytes, matching the 44-byte
     * content check in encode.
     */
    private static final int MAX_TELEGRAPH_LENGTH = 51;

    /**
     * Header field widths; together they give the 7-byte header before the content.
     */
    private final int ID_LENGTH = 4;
    private final int FRAME_COUNT_LENGTH = 1;
    private final int FRAME_CURRENT_LENGTH = 1;
    private final int TYPE_LENGTH = 1;

    /**
     * Frame 类型
     */
    private int type;

    /**
     * 如果是报文，则id可为时间戳
     */
    private int id;
    /**
     * 总程，当frameCount为1的时候可以省略frameCurrent
     */
    private int frameCount;
    /**
     * 该报文是该Frame总程的哪一帧
     */
    private int currentFrame;
    /**
     * 该帧所携带的内容
     */
    private byte[] content;

    /**
     * 自定义蓝牙协议构造方法
     *
     * @param type         实体类型
     * @param id           如果是报文，则id可为时间戳
     * @param frameCount   总程，当frameCount为1的时候可以省略frameCurrent
     * @param currentFrame 该Frame是该总程的哪一帧
     * @param content      该帧所携带的内容
     */
    public SolrotraBleMessage(int type, int id, int frameCount, int currentFrame, byte[] content) {
        this.type = type;
        this.id = id;
        this.frameCount = frameCount;
        this.currentFrame = currentFrame;
        this.content = content;
    }

    /**
     * Needs at least the 7 header bytes; a 7-byte frame decodes to empty content.
     */
    public SolrotraBleMessage(byte[] content) throws Exception {
        if (content == null || content.length < FRAME_CURRENT_LENGTH + FRAME_COUNT_LENGTH + TYPE_LENGTH + ID_LENGTH)
            throw new Exception("报文内容过短");
        // The type is read as a signed byte, so values 128 and above come out negative and reach
        // the default case.
        this.type = content[2];
        switch (this.type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:{
                if(content.length>MAX_TELEGRAPH_LENGTH)
                    throw new Exception("报文内容过长");
                // Masking with 0xff keeps frame numbers in 0 to 255 instead of turning bytes above
                // 127 negative.
                this.currentFrame = content[0]&0xff;
                this.frameCount = content[1]&0xff;
                this.id = bytesToInt(content, FRAME_CURRENT_LENGTH + FRAME_COUNT_LENGTH + TYPE_LENGTH, false);
                // Content is everything after the header: a 47-byte frame yields 40 content bytes.
                this.content = new byte[content.length - FRAME_COUNT_LENGTH - FRAME_CURRENT_LENGTH - TYPE_LENGTH - ID_LENGTH];
                System.arraycopy(content, (FRAME_CURRENT_LENGTH + FRAME_COUNT_LENGTH + TYPE_LENGTH + ID_LENGTH)
                        , this.content, 0, content.length - FRAME_CURRENT_LENGTH - FRAME_COUNT_LENGTH - TYPE_LENGTH - ID_LENGTH);
                break;
            }
            default:
                throw new Exception("无法识别的蓝牙消息版本");
        }
    }

    /**
     * Rejects frame numbers above 255 and content above 44 bytes before building. The result is 7
     * header bytes plus the content, for example 47 bytes for a 40-byte chat chunk.
     */
    public byte[] encode() throws Exception {
        byte[] result;
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:{
                if(type>0xff)
                    throw new Exception("蓝牙消息版本不能超过255");
                if(frameCount>MAX_FRAME_COUNT||currentFrame>MAX_FRAME_COUNT)
                    throw new Exception("帧数不可超过255");
                if(content.length>44)
                    throw new Exception("内容不可超过44字节");
                // Big-endian like the read in the decoding constructor, so decoding an encoded
                // frame gives back the same id.
                byte[] timeStamp = intToBytes(id);
                // The byte cast keeps the low 8 bits; values 128 to 255 pass the check and decode
                // back through the 0xff mask.
                byte frameCount = (byte) this.frameCount;
                byte frameCurrent = (byte) this.currentFrame;

                result = new byte[FRAME_CURRENT_LENGTH + FRAME_COUNT_LENGTH + TYPE_LENGTH + ID_LENGTH + this.content.length];
                result[0] = frameCurrent;
                result[1] = frameCount;
                result[2] = (byte) this.type;
                System.arraycopy(timeStamp, 0, result, 3, ID_LENGTH);
                System.arraycopy(content, 0, result, FRAME_CURRENT_LENGTH + FRAME_COUNT_LENGTH + TYPE_LENGTH + ID_LENGTH, content.length);
                break;
            }
            default:{
                throw new Exception("无法识别的蓝牙消息版本");
            }
        }

        return result;
    }


    /**
     * Reads four bytes from pos, big-endian unless isLittleEnd asks otherwise; it throws if fewer
     * than four bytes follow pos, and the decode length check keeps offset 3 in range.
     */
    private int bytesToInt(byte[] bytes, int pos, boolean isLittleEnd) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, pos, 4);
        if (isLittleEnd)
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return byteBuffer.getInt();
    }

    private byte[] intToBytes(int value) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.putInt(value);
        return byteBuffer.array();
    }

    /**
     * 获取协议版本
     *
     * @return 协议版本
     */
    public int getType() {
        return type;
    }

    /**
     * 获取帧的标志
     *
     * @return
     */
    public int getId() {
        return id;
    }

    /**
     * 获取该帧所在总程的总帧数
     *
     * @return
     */
    public int getFrameCount() {
        return frameCount;
    }

    /**
     * 获取该帧是现在总程中的哪一帧
     *
     * @return
     */
    public int getCurrentFrame() {
        return currentFrame;
    }

    /**
     * 获取该帧所携带的内容
     *
     * @return
     */
    public byte[] getContent() {
        return content;
    }
}
