/*
 * Turns a Telegram into a queue of Frames ready to send. buildQueueFromTelegram picks the path by
 * telegram type: type -1 passes its bytes through as one frame, and the listed types are cut into
 * 44-byte chunks. Each chunk goes through buildFrameFromTelegram, which wraps it in a
 * SolrotraBleMessage, encodes it, and packs that into a MonitorD011 through EncapsulationMonitor.
 * The port and "whether" fields follow AppConfig.BleConfig.D010Ver, read again on every call.
 */
package com.lanbero.operator.ble.bean;

import android.util.Log;

import com.lanbero.operator.ble.analysic.SolrotraBleMessage;
import com.lanbero.operator.common.AppConfig;
import com.lanbero.operator.common.utils.MyTimeUtil;
import com.solrotra.ble.EncapsulationMonitor;
import com.solrotra.pojo.MonitorD011;

import java.util.LinkedList;
import java.util.Map;

public class FrameFactory {
    private static final String KEY_ENCODE_RESULT_CODE = "code";
    private static final String KEY_ENCODE_CONTENT = "monitor";
    /**
     * Send ports: voice (type 4) uses VOICE_PORT and every other framed type uses TXT_PORT. They
     * reach the monitor only in the TouChuan version.
     */
    private static final int TXT_PORT = 146;
    private static final int VOICE_PORT = 148;

    /**
     * 将Telegram拆分为多个Frame装入一个队列
     *
     * @param telegram
     * @return
     */
    public static LinkedList<Frame> buildQueueFromTelegram(Telegram telegram) throws Exception {
        LinkedList<Frame> queue = new LinkedList<>();
        Frame empty;
        int packCount;

        // Types outside the listed cases, 9 among them, fall to default and throw.
        switch (telegram.type) {
            // Raw path: the content is queued as is, with no message header and no monitor
            // wrapping, and id and counts are left at the Frame defaults.
            case -1:
                empty = new Frame();
                empty.bytes = telegram.contnet;
                queue.offer(empty);
                break;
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
                Log.d("Operator.ble", "报文组帧:" + telegram.type);

                byte[] content = telegram.contnet;
                int packContentLength = 44;
                // Ceiling division. 100 bytes gives (99)/44+1 = 3 frames of 44, 44 and 12 bytes.
                // Empty content gives (-1)/44+1 = 1 frame of zero bytes.
                packCount = (content.length - 1) / packContentLength + 1;
                for (int i = 0; i < packCount; i++) {
                    Frame frame;
                    // Every frame but the last takes a full 44 bytes, and the last takes the
                    // remainder.
                    if (i < packCount - 1) {
                        byte[] bytes = new byte[packContentLength];
                        System.arraycopy(content, i * packContentLength, bytes, 0, packContentLength);
                        frame = buildFrameFromTelegram(telegram, bytes, i + 1, packCount);
                        queue.offer(frame);
                    } else {
                        byte[] bytes = new byte[content.length - i * packContentLength];
                        System.arraycopy(content, i * packContentLength, bytes, 0, content.length - i * packContentLength);
                        frame = buildFrameFromTelegram(telegram, bytes, i + 1, packCount);
                        queue.offer(frame);
                    }
                }
                break;
            default:
                throw new Exception("未定义的报文类型:" + telegram.type);
        }
        return queue;
    }

    /**
     * 将消息体包装成数据包
     *
     * @return 返回生成的蓝牙数据帧
     * @throws Exception 生成蓝牙数据帧时发生的异常
     */
    private static Frame buildFrameFromTelegram(Telegram telegram, byte[] content, int current, int count) throws Exception {
        // current is 1-based, so frame i of the loop carries i+1 out of count.
        SolrotraBleMessage message = new SolrotraBleMessage(telegram.type
                , telegram.id, count, current, content);
        Frame result = new Frame();
        if (telegram.type == 4) {
            result.bytes = buildTelegraph(message.encode(), telegram.senderMac, telegram.receiveMac, VOICE_PORT);
        } else {
            result.bytes = buildTelegraph(message.encode(), telegram.senderMac, telegram.receiveMac);
        }
        result.id = telegram.id;
        result.maxCount = count;
        result.currentCount = current;
        return result;
    }

    private static byte[] buildTelegraph(byte[] content, String senderMac, String receiverMac) throws Exception {
        return buildTelegraph(content, senderMac, receiverMac, TXT_PORT);
    }

    private static byte[] buildTelegraph(byte[] content, String senderMac, String receiverMac, int sendPort) throws Exception {
        MonitorD011 monitor = new MonitorD011();
        monitor.setDateTime(MyTimeUtil.getCurrentSecondTimeStamp());//时间
        monitor.setDateType("5");//数据类型
        monitor.setAlarmStatus("88");//告警状态
        monitor.setEmergencyStatus(AppConfig.BleConfig.EmergencyStatus + "");//应急状态
        monitor.setGroupId("0");//编组ID
        monitor.setDataStatus("25");//数据状态

        monitor.setSendMac(senderMac);//发送方MAC
        monitor.setReceiverMac(receiverMac);//接收方MAC

        monitor.setContent(content);
        // In TouChuan mode the caller's port is used with whether "1". Otherwise the send port is
        // fixed at 129 and whether is "0" for voice and "3" for the rest. The receive port is 130
        // in both cases.
        if (AppConfig.BleConfig.D010Ver == AppConfig.BleConfig.D010_VERSION_TouChuan) {
            monitor.setSendPort(sendPort);//发送端口号
            monitor.setWhether("1");
            monitor.setReceivePort(130);//收听端口号
        } else if (AppConfig.BleConfig.D010Ver != AppConfig.BleConfig.D010_VERSION_TouChuan) {
            if (sendPort == VOICE_PORT)
                monitor.setWhether("0");
            else
                monitor.setWhether("3");
            monitor.setSendPort(129);
            monitor.setReceivePort(130);
        }

        EncapsulationMonitor encapsulationMonitor = new EncapsulationMonitor();
        Map<String, Object> encodeResult = encapsulationMonitor.encapsulationMonitor(monitor);

        // The encoder reports through a map: "code" holds the status, and "monitor" holds the
        // encoded bytes. Only code 200 returns bytes; any other code throws with the text from
        // errorCodeToMessage.
        int ret = (int) encodeResult.get(KEY_ENCODE_RESULT_CODE);
        byte[] encodeContent = (byte[]) encodeResult.get(KEY_ENCODE_CONTENT);
        if (ret == 200) {
            return encodeContent;
        } else {
            throw new Exception(errorCodeToMessage(ret));
        }
    }

    public static Frame createEmpty() {
        return new Frame();
    }

    /**
     * Builds a frame from a received message. The frame holds the message's content, not an
     * encoded package, along with its frame numbering and id.
     */
    public static Frame buildFromSolrotraBleMessage(SolrotraBleMessage message) {
        Frame frame = createEmpty();
        frame.bytes = message.getContent();
        frame.currentCount = message.getCurrentFrame();
        frame.maxCount = message.getFrameCount();
        frame.id = message.getId();
        return frame;
    }


    /**
     * Maps encoder status codes to text. 201 means the content is too long or empty, 202 and 203
     * mean a bad sender or receiver MAC, and any code not listed reads as unknown.
     */
    private static String errorCodeToMessage(int ret) {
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
