/*
 * Builds outgoing Telegram objects for each type code and rebuilds receipt telegrams from received
 * messages. Each builder sets the sender and receiver MACs, a TelegramType code, an id and a
 * payload. The id usually comes from the current-seconds timestamp. Payload fields sit at fixed
 * offsets as 4-byte integers, and coordinates are scaled to millionths of a degree. buildReceipt
 * writes received frame numbers into a bitmap, and ReceiptTelegram.getLoseFrame reads it back
 * after buildFromTelegram has rebuilt the receipt.
 */
package com.lanbero.operator.ble.bean;

import android.util.Log;

import com.lanbero.operator.ble.analysic.SolrotraBleMessage;
import com.lanbero.ble.utils.BytesTranslateUtil;
import com.lanbero.util.DateTimeUtil;
import com.solrotra.pojo.MonitorD011;

import java.nio.charset.Charset;
import java.util.List;

public class TelegramFactory {

    /**
     * Wraps a received monitor record as an untyped telegram (type -1) with id 0. Unlike the
     * Telegram(MonitorD011) constructor, it never reads dataStatus, so isReceipt stays false.
     */
    public static Telegram onReceive(MonitorD011 monitor){
        Telegram telegram = new Telegram();
        telegram.senderMac = monitor.getSendMac();
        telegram.receiveMac = monitor.getReceiverMac();
        telegram.contnet = monitor.getContent();
        telegram.type = -1;
        return telegram;
    }


    /**
     * The payload is the raw UTF-8 bytes of msg with no length prefix, so its length is the
     * encoded byte count, not the character count.
     */
    public static Telegram buildChatTxtMessage(String msg,String mac,String receiverMac){
        Telegram telegram = new Telegram();
        telegram.senderMac = mac;
        telegram.receiveMac = receiverMac;
        telegram.type = TelegramType.CHAT_TXT;
        telegram.contnet = msg.getBytes(Charset.forName("UTF-8"));
        telegram.id = DateTimeUtil.getCurrentSecondTimeStamp();
        return telegram;
    }

    /**
     * The caller's array becomes the payload without a copy, so later writes to msg show in the
     * telegram.
     */
    public static Telegram buildChatVoiceMessage(byte[] msg,String mac,String receiverMac) {
        Telegram telegram = new Telegram();
        telegram.senderMac = mac;
        telegram.receiveMac = receiverMac;
        telegram.type = TelegramType.CHAT_VOICE;
        telegram.contnet = msg;
        telegram.id = DateTimeUtil.getCurrentSecondTimeStamp();
        return telegram;
    }


    /**
     * The payload is 13 bytes: a 0x01 marker, then latitude, longitude and time at offsets 1, 5
     * and 9. The id is the caller's value, not the clock.
     */
    public static Telegram buildChatPositionMessage(double lat,double lng,String mac,String receiverMac,int time,int id){

        // The int cast truncates toward zero, so digits past the sixth decimal are dropped. For
        // example, 12.5 gives 12500000.
        int _lng = (int) (lng * 1000000);
        byte[] _lngBytes = BytesTranslateUtil.intToBytes(_lng);

        int _lat = (int) (lat * 1000000);
        byte[] _latBytes = BytesTranslateUtil.intToBytes(_lat);

        byte[] _timeBytes = BytesTranslateUtil.intToBytes(time);

        byte[] content = new byte[13];
        content[0] = 0x01;
        System.arraycopy(_latBytes,0,content,1,4);
        System.arraycopy(_lngBytes,0,content,5,4);
        System.arraycopy(_timeBytes,0,content,9,4);

        Telegram telegram = new Telegram();
        telegram.senderMac = mac;
        telegram.receiveMac = receiverMac;
        telegram.type = TelegramType.CHAT_POSITION;
        telegram.contnet = content;
        telegram.id = id;
        return telegram;

    }

    /**
     * @desc: 构建拉取其它终端位置的电报
     */
    public static Telegram buildRequestPositionMessage(String mac,String to){
        // The single byte 0x00 marks a pull request. The reply built below reuses the POSITION
        // type with 0x01 in the same byte.
        byte[] datas = new byte[1];
        datas[0] = 0x00;


        Telegram telegram = new Telegram();
        telegram.senderMac = mac;
        telegram.receiveMac = to;
        telegram.type = TelegramType.POSITION;
        telegram.contnet = datas;
        telegram.id = DateTimeUtil.getCurrentSecondTimeStamp();
        return telegram;

    }

    /**
     * @desc: 构建自身位置数据电报（返回）
     */
    public static Telegram buildResponsePositionMessage(double lat,double lng,String mac,String to,int time,int id){

        int _lng = (int) (lng * 1000000);
        byte[] _lngBytes = BytesTranslateUtil.intToBytes(_lng);

        int _lat = (int) (lat * 1000000);
        byte[] _latBytes = BytesTranslateUtil.intToBytes(_lat);

        byte[] _timeBytes = BytesTranslateUtil.intToBytes(time);

        byte[] _idBytes = BytesTranslateUtil.intTo4Bytes(id);

        byte[] content = new byte[17];
        content[0] = 0x01;
        System.arraycopy(_latBytes,0,content,1,4);
        System.arraycopy(_lngBytes,0,content,5,4);
        System.arraycopy(_timeBytes,0,content,9,4);
        System.arraycopy(_idBytes,0,content,13,4);

        Telegram telegram = new Telegram();
        telegram.senderMac = mac;
        telegram.receiveMac = to;
        telegram.type = TelegramType.POSITION;
        telegram.contnet = content;
        telegram.id = id;
        return telegram;
    }

    /**
     * @desc:心跳包
     */
    public static Telegram buildHeartBeatPackage(String mac){
        // The payload is a fixed hex frame converted to bytes. Sender and receiver are both the
        // local MAC, and type -1 matches the untyped code used by onReceive.
        String heartStr = "D010005D5E73177500018800F00C003C5E85E9C500020001320011138888252E888888888888888888880606C063CB0160C03388888888888801171B27819188888888888888888888000189AABBCCDDEEFF807D3ADAC4C3820100020000000065";
        byte[] content = BytesTranslateUtil.hexStringToByteArray(heartStr);
        Telegram telegram = new Telegram();
        telegram.senderMac = mac;
        telegram.receiveMac = mac;
        telegram.type = -1;
        telegram.contnet = content;
        return telegram;
    }

    /**
     * @desc: 回执申请电报
     */
    public static ReceiptTelegram buildReceiptRequest(int id,String mac,String receiverMac){

        // The request payload is 34 bytes, all zero except byte 0, which holds TAG_REQUEST. This
        // is the same size as a reply, so the receiving side reads both with one layout.
        ReceiptTelegram receiptTelegram = new ReceiptTelegram(ReceiptTelegram.TAG_REQUEST);
        receiptTelegram.id = id;
        receiptTelegram.senderMac = mac;
        receiptTelegram.receiveMac = receiverMac;
        // 34 bytes give 2 header bytes plus 32 bitmap bytes, enough for frames 0 to 255.
        byte[] datas = new byte[34];
        datas[0] = (byte) receiptTelegram.tag;
        receiptTelegram.contnet = datas;
        return receiptTelegram;
    }

    /**
     * @desc: 回复自身收到的分包序
     */
    public static ReceiptTelegram buildReceipt(int id,String mac,String receiverMac,List<Frame> frames){

        // Sets one bit per received frame: frame n goes to byte n/8+2, bit n%8. This is the
        // mapping getLoseFrame reverses.
        ReceiptTelegram receiptTelegram = new ReceiptTelegram(ReceiptTelegram.TAG_RECEIPT);
        receiptTelegram.id = id;
        receiptTelegram.senderMac = mac;
        receiptTelegram.receiveMac = receiverMac;

        byte[] datas = new byte[34];
        datas[0] = (byte) receiptTelegram.tag;
        receiptTelegram.contnet = datas;

        int sumCount=0;
        for (Frame frame : frames) {
            // sumCount ends as the last frame's maxCount. An empty list leaves it 0, so every
            // frame of the sender reads as lost with a count of 0.
            sumCount = frame.maxCount;
            int loc = frame.currentCount/8;
            loc+=2;
            int offset = frame.currentCount%8;
            // Frame 10 sets byte 3, bit 2. currentCount must stay below 256, because 256 reaches
            // index 34 and throws ArrayIndexOutOfBoundsException.
            datas[loc]|=1<<offset;
        }

        // The cast keeps only the low 8 bits, so a count of 256 is sent as 0 while allFrameCount
        // keeps the full value.
        datas[1] = (byte) sumCount;

        receiptTelegram.allFrameCount = sumCount;
        return receiptTelegram;
    }

    /**
     * Rebuilds a receipt from a received message and throws if telegram is not typed RECEIPT. The
     * tag and total count come from payload bytes 0 and 1. The whole payload is kept so
     * getLoseFrame can read the bitmap, and the id and MACs are copied from telegram.
     */
    public static ReceiptTelegram buildFromTelegram(SolrotraBleMessage message, Telegram telegram) throws Exception {
        if(telegram.type != TelegramType.RECEIPT){
            throw new Exception("TelegramType出错");
        }
        byte[] content = message.getContent();
        int tag = content[0];
        ReceiptTelegram receiptTelegram = new ReceiptTelegram(tag);
        // content[1] is a signed byte, so a count from 128 to 255 reads back negative.
        // getLoseFrame then reports no frames.
        receiptTelegram.allFrameCount = content[1];

        receiptTelegram.contnet = content;
        receiptTelegram.id = telegram.id;
        receiptTelegram.senderMac = telegram.senderMac;
        receiptTelegram.receiveMac = telegram.receiveMac;
        return receiptTelegram;
    }

    /**
     * Packs eight 4-byte fields in this order: fence id, event type, terminal id, longitude,
     * latitude, time, radius and footTime. c9Pre is the running write offset and ends at 32,
     * filling the array exactly. Longitude comes before latitude here, the reverse of the position
     * builders.
     */
    public static Telegram buildFenceEventTelegram(int fenceId, int eventType, int termId, double lat, double lng, long currentTimeMillis, int radius, int footTime, String mac, String receiverMac){
        // Milliseconds are cut to whole seconds before the int cast. For example, 1500 ms becomes
        // 1.
        int time = (int) (currentTimeMillis/1000);
        byte[] _fenceId = BytesTranslateUtil.intToBytes(fenceId);//4
        byte[] _eventType = BytesTranslateUtil.intToBytes(eventType);//4
        byte[] _termId = BytesTranslateUtil.intToBytes(termId);//4
        byte[] _lng = BytesTranslateUtil.intToBytes((int) (lng*1000000));//4
        byte[] _lat = BytesTranslateUtil.intToBytes((int) (lat*1000000));//4
        byte[] _time = BytesTranslateUtil.intToBytes(time);//4
        byte[] _radius = BytesTranslateUtil.intToBytes(radius);//4
        byte[] _footTime = BytesTranslateUtil.intToBytes(footTime);//4
        byte[] content = new byte[32];
        int c9Pre = 0;
        System.arraycopy(_fenceId,0,content,c9Pre,_fenceId.length);
        c9Pre+=_fenceId.length;
        System.arraycopy(_eventType,0,content,c9Pre,_eventType.length);
        c9Pre+=_eventType.length;
        System.arraycopy(_termId,0,content,c9Pre,_termId.length);
        c9Pre+=_termId.length;
        System.arraycopy(_lng,0,content,c9Pre,_lng.length);
        c9Pre+=_lng.length;
        System.arraycopy(_lat,0,content,c9Pre,_lat.length);
        c9Pre+=_lat.length;
        System.arraycopy(_time,0,content,c9Pre,_time.length);
        c9Pre+=_time.length;
        System.arraycopy(_radius,0,content,c9Pre,_radius.length);
        c9Pre+=_radius.length;
        System.arraycopy(_footTime,0,content,c9Pre,_footTime.length);
        c9Pre+=_footTime.length;

        // Logs the packed payload as hex so the field layout can be checked.
        Log.d("Operator.ble","buildFenceEventTelegram--content:"+ BytesTranslateUtil.bytesToHexFun2(content));

        Telegram telegram = new Telegram();
        telegram.senderMac = mac;
        telegram.receiveMac = receiverMac;
        telegram.type = TelegramType.FENCE_NOTIFY;
        telegram.contnet = content;
        telegram.id = DateTimeUtil.getCurrentSecondTimeStamp();
        return telegram;
    }

    /**
     * The 9-byte payload uses the layout that RollcallTelegram(message) decodes: tag at 0,
     * roll-call id at 1, user id at 5. The tag is cut to one byte.
     */
    public static Telegram buildRollCallTelegram(RollcallTelegram result, String mac, String receiverMac) {
        Telegram telegram = new Telegram();
        telegram.id = DateTimeUtil.getCurrentSecondTimeStamp();
        telegram.type = TelegramType.ROLL_CALL;
        telegram.senderMac = mac;
        telegram.receiveMac = receiverMac;
        telegram.contnet = new byte[9];
        telegram.contnet[0] = (byte) result.tag;
        byte[] _rollCallId = BytesTranslateUtil.intToBytes(result.rollcallId);
        byte[] _userId = BytesTranslateUtil.intToBytes(result.userId);
        System.arraycopy(_rollCallId,0,telegram.contnet,1,4);
        System.arraycopy(_userId,0,telegram.contnet,5,4);
        return telegram;
    }

    /**
     * The 12-byte payload is the type id, then longitude at 4 and latitude at 8, with coordinates
     * in millionths of a degree.
     */
    public static Telegram buildCreateMarkerTelegram(CreateMarkerTelegram result, String mac, String receiverMac) {
        Telegram telegram = new Telegram();
        telegram.id = DateTimeUtil.getCurrentSecondTimeStamp();
        telegram.type = TelegramType.CREATE_MARKER;
        telegram.senderMac = mac;
        telegram.receiveMac = receiverMac;
        telegram.contnet = new byte[12];
        byte[] _typeId = BytesTranslateUtil.intToBytes(result.typeId);
        int _int_lng = (int) (result.lng * 1000000);
        int _int_lat = (int) (result.lat * 1000000);
        byte[] _lng = BytesTranslateUtil.intToBytes(_int_lng);
        byte[] _lat = BytesTranslateUtil.intToBytes(_int_lat);
        System.arraycopy(_typeId,0,telegram.contnet,0,4);
        System.arraycopy(_lng,0,telegram.contnet,4,4);
        System.arraycopy(_lat,0,telegram.contnet,8,4);
        return telegram;
    }

    /**
     * The 16-byte payload holds uid, latitude, longitude and timeStamp. SOSTelegram reads the
     * first three from these offsets 0, 4 and 8. The telegram id comes from the clock, not from
     * timeStamp.
     */
    public static Telegram buildSosTelegram(int uid, double dLat, double dLng, int timeStamp, String mac, String receiverMac) {
        Telegram telegram = new Telegram();
        telegram.id = DateTimeUtil.getCurrentSecondTimeStamp();
        telegram.type = TelegramType.COMM_SOS;
        telegram.senderMac = mac;
        telegram.receiveMac = receiverMac;
        telegram.contnet = new byte[16];
        byte[] _uid = BytesTranslateUtil.intToBytes(uid);
        byte[] _dLat = BytesTranslateUtil.intTo4Bytes((int) (dLat * 1000000));
        byte[] _dLng = BytesTranslateUtil.intTo4Bytes((int) (dLng * 1000000));
        byte[] _timeStamp = BytesTranslateUtil.intTo4Bytes(timeStamp);
        System.arraycopy(_uid,0,telegram.contnet,0,4);
        System.arraycopy(_dLat,0,telegram.contnet,4,4);
        System.arraycopy(_dLng,0,telegram.contnet,8,4);
        System.arraycopy(_timeStamp,0,telegram.contnet,12,4);
        return telegram;
    }

    /**
     * The 20-byte payload holds uid, latitude, longitude, terminal id and event type at offsets 0,
     * 4, 8, 12 and 16.
     */
    public static Telegram buildTransferEventTelegram(int uid, double dLat, double dLng, int termId, int eventType, String mac, String receiverMac) {
        Telegram telegram = new Telegram();
        telegram.id = DateTimeUtil.getCurrentSecondTimeStamp();
        telegram.type = TelegramType.COMM_EVENT;
        telegram.senderMac = mac;
        telegram.receiveMac = receiverMac;
        telegram.contnet = new byte[20];
        byte[] _uid = BytesTranslateUtil.intToBytes(uid);
        byte[] _dLat = BytesTranslateUtil.intTo4Bytes((int) (dLat * 1000000));
        byte[] _dLng = BytesTranslateUtil.intTo4Bytes((int) (dLng * 1000000));
        byte[] _termId = BytesTranslateUtil.intTo4Bytes(termId);
        byte[] _eventType = BytesTranslateUtil.intTo4Bytes(eventType);
        System.arraycopy(_uid,0,telegram.contnet,0,4);
        System.arraycopy(_dLat,0,telegram.contnet,4,4);
        System.arraycopy(_dLng,0,telegram.contnet,8,4);
        System.arraycopy(_termId,0,telegram.contnet,12,4);
        System.arraycopy(_eventType,0,telegram.contnet,16,4);

        return telegram;
    }

    /**
     * Same 20-byte layout as the event builder, with mark and markerId in the last two slots.
     */
    public static Telegram buildTransferMarkerTelegram(int uid, double dLat, double dLng, int mark, int markerId, String mac, String receiverMac) {
        Telegram telegram = new Telegram();
        telegram.id = DateTimeUtil.getCurrentSecondTimeStamp();
        telegram.type = TelegramType.COMM_MARKER;
        telegram.senderMac = mac;
        telegram.receiveMac = receiverMac;
        telegram.contnet = new byte[20];
        byte[] _uid = BytesTranslateUtil.intToBytes(uid);
        byte[] _dLat = BytesTranslateUtil.intTo4Bytes((int) (dLat * 1000000));
        byte[] _dLng = BytesTranslateUtil.intTo4Bytes((int) (dLng * 1000000));
        byte[] _mark = BytesTranslateUtil.intTo4Bytes(mark);
        byte[] _markerId = BytesTranslateUtil.intTo4Bytes(markerId);
        System.arraycopy(_uid,0,telegram.contnet,0,4);
        System.arraycopy(_dLat,0,telegram.contnet,4,4);
        System.arraycopy(_dLng,0,telegram.contnet,8,4);
        System.arraycopy(_mark,0,telegram.contnet,12,4);
        System.arraycopy(_markerId,0,telegram.contnet,16,4);

        return telegram;
    }

    /**
     * The text is sent as raw UTF-8 with no length prefix, so a character outside ASCII takes
     * several bytes.
     */
    public static Telegram buildTransferTextTelegram(String text, String mac, String receiverMac) {
        Telegram telegram = new Telegram();
        telegram.id = DateTimeUtil.getCurrentSecondTimeStamp();
        telegram.type = TelegramType.TRANSFER;
        telegram.senderMac = mac;
        telegram.receiveMac = receiverMac;
        telegram.contnet = text.getBytes(Charset.forName("UTF-8"));
        return telegram;
    }


}
