/*
 * Turns chat text, voice bytes and position reports or requests into Bluetooth telegrams ready to
 * send. Each builder first packs its payload into SolrotraBleMessage frames, each a 7-byte header
 * plus content. Chat and voice split their payload into frames of at most 40 content bytes.
 * buildTelegraph then wraps each encoded frame with the sender and receiver MACs and a send port
 * through EncapsulationMonitor. It returns the bytes only when the encoder reports code 200. All
 * frames of one chat or voice message share one seconds timestamp as their id.
 */
package com.lanbero.operator.ble.analysic;

import com.lanbero.ble.utils.BytesTranslateUtil;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.log.LogUtil;
import com.solrotra.ble.EncapsulationMonitor;
import com.solrotra.pojo.MonitorD011;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BleTelegraphHelper implements IBleTelegraphHelper{
    /**
     * Keys into the map EncapsulationMonitor returns: "code" holds the int status and "monitor"
     * holds the encoded telegram bytes.
     */
    private final String KEY_ENCODE_RESULT_CODE = "code";
    private final String KEY_ENCODE_CONTENT = "monitor";

    /**
     * Payload bytes per chat or voice frame; with the 7-byte header a full frame is 47 bytes,
     * inside the 44-byte content limit that SolrotraBleMessage.encode checks.
     */
    int maxContentLength = 40;

    /**
     * Text, position and request telegrams go out on port 145, voice frames on 147.
     */
    private final int TXT_PORT = 145;
    private final int VOICE_PORT = 147;

    /**
     * 将一段byte包装成蓝牙报文
     *
     * @param content
     * @param senderMac
     * @param receiverMac
     * @return
     * @throws Exception
     */
    public byte[] buildTelegraph(byte[] content, String senderMac, String receiverMac) throws Exception {
        return buildTelegraph(content, senderMac, receiverMac, TXT_PORT);
    }

    /**
     * The encoder's code is unboxed with an int cast, so the map must hold an Integer under
     * "code". Any code other than 200 becomes an Exception whose text comes from
     * errorCodeToMessage; for example 202 reports a sender MAC that is empty or of the wrong
     * length.
     */
    public byte[] buildTelegraph(byte[] content, String senderMac, String receiverMac, int sendPort) throws Exception {
        MonitorD011 monitor = new MonitorD011();
        monitor.setSendMac(senderMac);
        monitor.setReceiverMac(receiverMac);
        monitor.setContent(content);
        monitor.setSendPort(sendPort);
        monitor.setWhether("1");
        EncapsulationMonitor encapsulationMonitor = new EncapsulationMonitor();
        Map<String, Object> encodeResult = encapsulationMonitor.encapsulationMonitor(monitor);
        int ret = (int) encodeResult.get(KEY_ENCODE_RESULT_CODE);
        byte[] encodeContent = (byte[]) encodeResult.get(KEY_ENCODE_CONTENT);
        if (ret == 200) {
            return encodeContent;
        } else {
            throw new Exception(errorCodeToMessage(ret));
        }
    }

    /**
     * 根据MAC生成聊天信息
     *
     * @param content     聊天内容
     * @param senderMac   发送方的MAC
     * @param receiverMac 接收方的MAC
     * @return 返回生成的蓝牙报文列表
     * @throws Exception
     */
    public List<byte[]> buildChatMessage(String content, String senderMac, String receiverMac) throws Exception {
        // Null or empty text is rejected before any frame is built.
        if(content==null||content.equals(""))
            throw new Exception("消息内容不可为空");
        // One timestamp for every frame of this message; it becomes each frame's id so the
        // receiver can group them.
        int timeStamp = DateTimeUtil.getCurrentSecondTimeStamp();
        List<byte[]> encodeContent = new ArrayList<>();
        // Splitting is by bytes in the platform default charset, not by characters.
        byte[] bytes = content.getBytes();
        // Ceiling division: 95 bytes gives 94 / 40 + 1 = 3 frames carrying 40, 40 and 15 bytes,
        // while exactly 40 bytes gives 1 frame.
        int packCount = (bytes.length - 1) / maxContentLength + 1;
        for (int i = 0; i < packCount; i++) {
            SolrotraBleMessage message;
            // Every frame but the last carries a full 40 bytes; the last takes the remainder, 1 to
            // 40 bytes. Frame numbers are 1-based.
            if (i < packCount - 1) {
                byte[] temp = new byte[maxContentLength];
                System.arraycopy(bytes, i * maxContentLength, temp, 0, maxContentLength);
                // Type 1 marks a chat text frame.
                message = new SolrotraBleMessage(1, timeStamp, packCount, i + 1, temp);
                byte[] encode = buildTelegraph(message.encode(), senderMac, receiverMac);
                encodeContent.add(encode);
            } else {
                byte[] temp = new byte[bytes.length - i * maxContentLength];
                System.arraycopy(bytes, i * maxContentLength, temp, 0, bytes.length - i * maxContentLength);
                message = new SolrotraBleMessage(1, timeStamp, packCount, i + 1, temp);
                encodeContent.add(buildTelegraph(message.encode(), senderMac, receiverMac));
            }
        }
        return encodeContent;
    }

    /**
     * 发送聊天语音
     */
    public List<byte[]> buildChatVoiceMessage(byte[] bytes, String senderMac, String receiverMac) throws Exception {
        // Same splitting as buildChatMessage, but frames are type 4 and are sent on VOICE_PORT.
        if (bytes == null || bytes.length <= 0)
            throw new Exception("消息内容不可为空");
        int timeStamp = DateTimeUtil.getCurrentSecondTimeStamp();
        List<byte[]> encodeContent = new ArrayList<>();
        int packCount = (bytes.length - 1) / maxContentLength + 1;
        for (int i = 0; i < packCount; i++) {
            SolrotraBleMessage message;
            if (i < packCount - 1) {
                byte[] temp = new byte[maxContentLength];
                System.arraycopy(bytes, i * maxContentLength, temp, 0, maxContentLength);
                message = new SolrotraBleMessage(4, timeStamp, packCount, i + 1, temp);
                byte[] encode = buildTelegraph(message.encode(), senderMac, receiverMac, VOICE_PORT);
                encodeContent.add(encode);
            } else {
                byte[] temp = new byte[bytes.length - i * maxContentLength];
                System.arraycopy(bytes, i * maxContentLength, temp, 0, bytes.length - i * maxContentLength);
                message = new SolrotraBleMessage(4, timeStamp, packCount, i + 1, temp);
                encodeContent.add(buildTelegraph(message.encode(), senderMac, receiverMac, VOICE_PORT));
            }
        }
        return encodeContent;
    }

    /**
     * Builds a single 13-byte position report: byte 0 is subtype 1, then latitude, longitude and
     * user id as 4-byte ints at offsets 1, 5 and 9, which is the layout PositionTelegram reads
     * back.
     */
    public byte[] buildSendPositionMessage(String lat, String lng, int timeStamp, int userId, String senderMac, String receiverMac) throws Exception {
        byte[] content = new byte[13];
        content[0] = 1;
        // Degrees are scaled by 1e6 and truncated to int, so "31.2304" becomes 31230400. Text that
        // is not a number makes parseDouble throw.
        int iLat = (int) (Double.parseDouble(lat) * 1e6);
        int iLng = (int) (Double.parseDouble(lng) * 1e6);
        byte[] arrLat = BytesTranslateUtil.intToBytes(iLat);
        byte[] arrLng = BytesTranslateUtil.intToBytes(iLng);
        byte[] arrUserId = BytesTranslateUtil.intToBytes(userId);
        System.arraycopy(arrLat, 0, content, 1, 4);
        System.arraycopy(arrLng, 0, content, 5, 4);
        System.arraycopy(arrUserId, 0, content, 9, 4);
        // Type 2, frame 1 of 1, with the caller's timestamp as id.
        SolrotraBleMessage message = new SolrotraBleMessage(2
                , timeStamp, 1, 1, content);
        byte[] encode = buildTelegraph(message.encode(), senderMac, receiverMac);
        return encode;
    }

    public byte[] buildRequestPositionMessage(String senderMac, String receiverMac) throws Exception {
        byte[] content = new byte[1];
        // Subtype 0 asks for a position, where 1 in buildSendPositionMessage carries one.
        content[0] = 0;
        int timeStamp = DateTimeUtil.getCurrentSecondTimeStamp();
        SolrotraBleMessage message = new SolrotraBleMessage(2
                , timeStamp, 1, 1, content
        );
        // Logs the frame in hex before wrapping. The encode call below builds the same bytes
        // again, since no field changes in between.
        LogUtil.d("Operator.ble.frame", "buildRequestPositionMessage-->" + BytesTranslateUtil.bytesToHexFun2(message.encode()));
        byte[] encode = buildTelegraph(message.encode(), senderMac, receiverMac);
        return encode;
    }

    /**
     * Turns EncapsulationMonitor codes 200 to 203 into readable messages; any other code gives the
     * unknown-error text.
     */
    private String errorCodeToMessage(int ret) {
        if (ret == 200) {
            return "成功";
        } else if (ret == 201) {
            return "消息内容过长或为空";
        } else if (ret == 202) {
            return "发送方MAC为空或者长度错误";
        } else if (ret == 203) {
            return "接收方的MAC为空或者长度错误";
        } else
            return "未知错误";
    }
}
