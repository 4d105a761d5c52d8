/*
 * Runs a Bluetooth LE link to one device, carries framed telegrams both ways, and routes what
 * arrives to the app's chat, position and alert features. onStartCommand takes the device and
 * connect() opens GATT. MyGattCallBack then discovers the service, finds the characteristic and
 * requests an MTU; once the MTU callback succeeds, it enables notifications and resumes sending.
 * Incoming notification bytes go to BleFrameManager, whose callbacks drop repeated D010/D011
 * telegrams using a per-user database and pass the rest to handleTelegram, which dispatches by
 * type and reassembles multi-frame messages in tempChatTelegram. Outgoing telegrams queue in
 * SendManager, are split into frames and written every 100 ms, while frame and association rows
 * are inserted on a dedicated HandlerThread.
 */
package com.lanbero.operator.service;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.lanbero.base.BaseService;
import com.lanbero.ble.bean.blepackage.BlePackageFactory;
import com.lanbero.ble.bean.blepackage.D010;
import com.lanbero.ble.bean.blepackage.D010Factory;
import com.lanbero.ble.bean.blepackage.F00E;
import com.lanbero.ble.bean.blepackage.F00EFactory;
import com.lanbero.ble.bean.blepackage._002F;
import com.lanbero.ble.sqlite.BleDataBase;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.inner.IObjectCallBack;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.message.ChatMessage;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.ble.analysic.SolrotraBleMessage;
import com.lanbero.operator.ble.bean.CommCreateMarkerTelegram;
import com.lanbero.operator.ble.bean.Frame;
import com.lanbero.operator.ble.bean.FrameFactory;
import com.lanbero.operator.ble.bean.FrameInsertBean;
import com.lanbero.operator.ble.bean.PositionTelegram;
import com.lanbero.operator.ble.bean.SOSTelegram;
import com.lanbero.operator.ble.bean.Telegram;
import com.lanbero.operator.ble.bean.TelegramAssociateBean;
import com.lanbero.operator.ble.bean.TelegramFactory;
import com.lanbero.operator.ble.bean.TelegramType;
import com.lanbero.operator.ble.utils.MacUtil;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.business.CellBoxBusiness;
import com.lanbero.operator.business.PositionBusiness;
import com.lanbero.ble.utils.BytesTranslateUtil;
import com.lanbero.operator.common.CellServiceState;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.TTSManager;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.other.BleFrameTableHelper;
import com.lanbero.operator.common.data.other.ChatRecordBean;
import com.lanbero.operator.common.data.other.CommCreateMarkerTableHelper;
import com.lanbero.operator.common.data.other.OtherSqliteOpenHelper;
import com.lanbero.operator.common.data.other.TelegramAssociateTableHelper;
import com.lanbero.operator.log.LogTxt;
import com.lanbero.operator.model.CellBoxInfo;
import com.lanbero.util.EmptyUtil;
import com.lanbero.util.FileUtil;
import com.lanbero.util.log.LogUtil;
import com.amap.api.maps.model.LatLng;
import com.solrotra.pojo.MonitorD011;
import com.solrotra.service.ParsingMonitor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

public class BleService extends BaseService {
    /**
     * A new callback object is created on every connect(), so each GATT connection reports to its
     * own instance.
     */
    MyGattCallBack gattCallBack;
    public BluetoothDevice bluetoothDevice;
    private final int RECEIPT_OVERTIME = 1000 * 20;
    /**
     * Set from every onConnectionStateChange and cleared in onDeviceDisconnect. connect() treats a
     * non-null value as a sign that a previous connection may still be open and must be checked or
     * closed first.
     */
    public BluetoothGatt gatt;
    public BluetoothGattService bluetoothGattService;
    /**
     * The ff01 characteristic found in onServicesDiscovered. onMtuChanged configures it and
     * SendManager.sendMsg writes every frame through it, so no frame is written while it is null.
     */
    public BluetoothGattCharacteristic characteristic;
    SendHeartBeatPacket heartBeatTask;

    /**
     * Heartbeat period in milliseconds (20 s). startHeartBeat waits 10 s before the first
     * heartbeat.
     */
    private final int HEART_BEAT_TIME = 1000 * 20;
    private final int SEND_POSITION_TIME = 1000 * 40;
    Timer timer;
    /**
     * UUIDs of the GATT service and characteristic used for all traffic. onServicesDiscovered
     * compares them with equalsIgnoreCase, so the letter case in these strings does not matter.
     */
    private String serviceId = "000000ff-0000-1000-8000-00805f9b34fb";
    private String characteristicId = "0000ff01-0000-1000-8000-00805f9b34fb";

    BleFrameManager bleFrameManager;
    /**
     * Partial multi-frame messages, keyed by the message id as a string and holding frames under
     * their 1-based frame index. The text, voice, chat-position and transfer handlers all share
     * this map, and each entry is removed once every frame of its message is present.
     */
    Map<String, SparseArray<SolrotraBleMessage>> tempChatTelegram = new HashMap<>();
    /**
     * Last fully delivered message id per sender wifi MAC. The text, chat-position and transfer
     * handlers skip a completed message whose id equals the stored one, so an immediate resend of
     * the same id is not delivered twice.
     */
    Map<String, Integer> cacheChatMessageIdMap = new HashMap<>();

    /**
     * PublishSubjects are hot: only observers subscribed at the moment a SOS or marker telegram
     * arrives receive it. onDestroy completes both.
     */
    PublishSubject<SOSTelegram> sosTelegramPublishSubject;
    PublishSubject<CommCreateMarkerTelegram> createMarkerTelegramPublishSubject;

    public PublishSubject<SOSTelegram> getSosTelegramPublishSubject() {
        return sosTelegramPublishSubject;
    }

    public PublishSubject<CommCreateMarkerTelegram> getCreateMarkerTelegramPublishSubject() {
        return createMarkerTelegramPublishSubject;
    }

    DevicePosition devicePosition;

    OtherSqliteOpenHelper helper;

    /**
     * Background thread and handler that run all frame and association inserts one after another,
     * keeping database writes off the Bluetooth callback and caller threads.
     */
    HandlerThread insertSqlThread;
    Handler sqlHandler;
    /**
     * Tracks receipts for sent telegrams. handlerNewReceeipt asks it whether every receipt for a
     * telegram id has arrived.
     */
    ReceiptVM receiptVM;

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance() returns null whenever the service
     * is not running.
     */
    private static BleService instance;

    public static BleService getInstance() {
        return instance;
    }

    /**
     * message.what codes for sqlHandler: one inserts a frame row, the other a uid-to-telegram
     * association row.
     */
    private final int MSG_WHAT_FRAME = 1;
    private final int MSG_WHAT_ASSOCIATE = 2;

    /**
     * Static and replaced on each onCreate. Every outgoing telegram, including heartbeats,
     * position replies and chat, passes through this single queue.
     */
    static SendManager sendManager;

    /**
     * Static subject that emits the raw newState from every onConnectionStateChange, repeats
     * included. connectStatus keeps the latest value.
     */
    public static PublishSubject<Integer> connStateSubject = PublishSubject.create();
    public int connectStatus = BluetoothProfile.STATE_DISCONNECTED;

    TTSManager ttsManager;
    /**
     * Remembers whether the last reported state was connected, so the spoken connect and
     * disconnect notices play only when the state changes, not on repeated callbacks.
     */
    boolean lastBleConnected = false;

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // All managers are built before the ready state is published below, so a listener that
        // reacts to that state finds the subjects, queues and sqlHandler already set.
        receiptVM = new ReceiptVM(this);
        receiptVM.onCreate();
        initPublishSubjuect();
        initReceiveManager();
        initSendManager();
        initInsertSqlManager();
        if (MyApplication.getInstance() != null) {
            // MemberFragment waits for this before it follows the routing table.
            CellServiceState state = new CellServiceState();
            state.serviceType = CellServiceState.BLE_SERVICE;
            state.state = CellServiceState.STATE_READY;
            MyApplication.getInstance().serviceStatePublishSubject.onNext(state);
            // The command-machine flag is the logged-in user's admin flag.
            // publishOtherPeopleLocation and uploadOtherPeopleLocation do nothing unless it is
            // true.
            MyApplication.getInstance().isCommondMachine = amICommondMachind();
        }
    }

    private void initPublishSubjuect() {
        sosTelegramPublishSubject = PublishSubject.create();
        createMarkerTelegramPublishSubject = PublishSubject.create();
    }

    private void initReceiveManager() {
        bleFrameManager = new BleFrameManager();
        // Called with each decoded D010/D011 monitor record. The record is converted to a D010 row
        // and looked up in the current user's database by type, data status, telegram id and
        // package number, so a frame the device repeats is handled only once.
        bleFrameManager.setTelegramBuildcallBack(new IObjectCallBack<MonitorD011>() {
            @Override
            public void success(MonitorD011 monitorD011) {
                D010 blePackage = D010Factory.buildByMonitorD011(monitorD011);
                SolrotraUser user = AccountBusiness.getSolrotraAccount().getSolrotraUser();
                BleDataBase database = BleDataBase.getInstance(BleService.this, user.getId());
                //检测收到的D010/D011消息有没有重复，判断依据：D010的报文id| 该条D010的帧头的子包情况
                if (database.d010Dao().loadByTelegramIdAndPkgNumber(monitorD011.getMonitorType().toUpperCase(), Integer.parseInt(monitorD011.getDataStatus(), 16), blePackage.telegramId, blePackage.currentPkgNumber) == null) {
                    // Stored before handleTelegram runs, so the row marks the frame as seen even
                    // if handling then throws.
                    database.d010Dao().insertAll(blePackage);
                    Log.d("Operator.ble.frame", "已将接收到的D010/D011消息插库");
                    //非重复消息，进行处理
                    Telegram telegram = new Telegram(monitorD011);
                    Log.d("Operator.ble.frame", "处理D010/D011数据");
                    handleTelegram(telegram);
                } else {
                    //重复消息不予处理
                    Log.d("Operator.ble.frame", "重复消息，不做处理");
                }
            }

            @Override
            public void fail(SolrotraErrorMsg error) {

            }
        });
        // 002F payloads are decoded and handed to PositionBusiness. A decode or handler failure is
        // logged and that payload is dropped, with no effect on later frames.
        bleFrameManager.setOn002FReceive(new IObjectCallBack<byte[]>() {
            @Override
            public void success(byte[] monitorD011) {
                try {
                    // File logging through LogTxt is only attempted on Android 8.0 (API 26) and
                    // above; the plain Log calls run on every version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        LogTxt.getInstance().log("Operator.ble.002F", "raw:" + BytesTranslateUtil.bytesToHexFun2(monitorD011));
                    }
                    _002F d002F = BlePackageFactory._002FFactory.decode002F(monitorD011);
                    Log.d("Operator.ble.002F", "接收到002F数据:" + d002F.toString());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        LogTxt.getInstance().log("Operator.ble.002F", "analysis:" + d002F.toString());
                    }
                    PositionBusiness.getInstance().onReceive002F(d002F);
                } catch (Exception e) {
                    //收到异常的002F数据就丢弃
                    Log.e("Operator.ble", "002F数据解码失败：" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(SolrotraErrorMsg error) {

            }
        });
        // F00E payloads go to both PositionBusiness and CellBoxBusiness, the latter together with
        // the current device. Any decode or handler exception is logged and the payload skipped.
        bleFrameManager.setOnF00EReceive(new IObjectCallBack<byte[]>() {
            @Override
            public void success(byte[] rawBytes) {
                Log.d("Operator.ble.F00E", "收到F00E数据:" + BytesTranslateUtil.bytesToHexFun2(rawBytes));
                try {
                    F00E d00E = F00EFactory.decode(rawBytes);
                    Log.d("Operator.ble.F00E", "F00E数据解析成功:" + d00E.toString());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        LogTxt.getInstance().log("Operator.ble.F00E", "F00E数据解析成功:" + d00E.toString());
                    }
                    PositionBusiness.getInstance().onReceiveF00E(d00E);
                    CellBoxBusiness.getInstance().onReceiveF00E(d00E, bluetoothDevice);
                    Log.d("Operator.ble.F00E", "after postionBusiness");
                } catch (Exception e) {
                    Log.e("Operator.ble.F00E", "F00E数据解析失败:" + e.getMessage());
                }
            }

            @Override
            public void fail(SolrotraErrorMsg error) {

            }
        });
    }

    private void initSendManager() {
        sendManager = new SendManager();
    }

    private void initInsertSqlManager() {
        insertSqlThread = new HandlerThread("insert sql thread");
        insertSqlThread.start();
        // Runs on insertSqlThread's looper, so inserts execute one at a time in the order they
        // were posted.
        sqlHandler = new Handler(insertSqlThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Any failure, including getDbHelper throwing when no user is logged in, is caught
                // here, so one bad insert does not stop later messages on this thread.
                try {
                    switch (msg.what) {
                        case MSG_WHAT_FRAME:
                            FrameInsertBean bean = (FrameInsertBean) msg.obj;
                            BleFrameTableHelper.insert(getDbHelper(), bean.frame, bean.isReceive, bean.senderWifiMac, bean.receiveWifimac);
                            break;
                        case MSG_WHAT_ASSOCIATE:
                            TelegramAssociateBean associateBean = (TelegramAssociateBean) msg.obj;
                            TelegramAssociateTableHelper.insert(getDbHelper(), associateBean.uid, associateBean.telegramId);
                            break;
                    }
                } catch (Exception e) {
                    Log.e("Operator.ble", "插库失败：内存中获取不到userId，需要重新登录");
                    Log.e("Operator.ble", e.getMessage());
                }
            }
        };
    }

    /**
     * Builds a new helper for the current user's id on every call, so rows go to that user's
     * database. When the account or user is missing it throws instead of returning null.
     */
    private OtherSqliteOpenHelper getDbHelper() throws Exception {
        if (AccountBusiness.getSolrotraAccount() == null || AccountBusiness.getSolrotraAccount().getSolrotraUser() == null)
            throw new Exception("获取不到用户信息，需要重新登录");
        return new OtherSqliteOpenHelper(this, AccountBusiness.getSolrotraAccount().getSolrotraUser().getId());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // If reading the extra throws, the previous device is kept and reconnected. If the
            // extra is simply absent, the field becomes null and connect() does nothing.
            bluetoothDevice = intent.getExtras().getParcelable("device");
        } catch (Exception e) {
            log("获取蓝牙设备失败");
        }
        connect();
        return super.onStartCommand(intent, flags, startId);
    }

    private void connect() {
        if (bluetoothDevice != null) {
            // With an existing gatt, the system connection state decides what happens. If it is
            // connecting or connected, no second connection is opened. Otherwise the old gatt is
            // closed to free it before a new connection starts.
            if (gatt != null) {
                int state = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getConnectionState(bluetoothDevice, BluetoothProfile.GATT);
                if (state == BluetoothProfile.STATE_CONNECTING || state == BluetoothProfile.STATE_CONNECTED)
                    return;
                gatt.close();
            }
            gattCallBack = new MyGattCallBack();
            // autoConnect is false, so this is a direct connection attempt. Reconnection after a
            // failed connection is driven by onConnectionStateChange calling connect() again.
            bluetoothDevice.connectGatt(BleService.this, false, gattCallBack);
        }
    }

    public void disconnect() {
        // Only requests the disconnect. The gatt is closed later in onDeviceDisconnect, when the
        // state callback reports the change.
        if (gatt != null) gatt.disconnect();
    }

    public void log(String msg) {
        Log.d("Operator.ble", msg);
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop frame sending, complete both subjects, cancel the heartbeat,
        // disconnect, stop the SQL thread and release the receipt model. HandlerThread.quit()
        // stops the looper without running inserts that are still queued.
        super.onDestroy();
        instance = null;
        if (sendManager != null) sendManager.release();
        if (sosTelegramPublishSubject != null) sosTelegramPublishSubject.onComplete();
        if (createMarkerTelegramPublishSubject != null)
            createMarkerTelegramPublishSubject.onComplete();
        if (timer != null) timer.cancel();
        if (gatt != null) gatt.disconnect();
        if (insertSqlThread != null) {
            try {
                insertSqlThread.quit();
            } catch (Exception e) {
                Log.w("Operator.ble", "insertSqlThread quit excetion:" + e.getMessage());
            }
        }
        if (receiptVM != null) receiptVM.onDestory();
    }

    /**
     * 向指定设备请求位置信息
     */
    public void requestPostion(String receiverMac) throws Exception {
        try {
            Telegram requestPositionTelegram = TelegramFactory.buildRequestPositionMessage(MacUtil.bleMacToWifiMac(bluetoothDevice.getAddress()), receiverMac);
            sendManager.newSendTask(requestPositionTelegram);
        } catch (NullPointerException e) {
            throw new Exception("蓝牙连接状态异常，请尝试断开重连");
        } catch (Exception e) {
            throw new Exception("未知异常:" + e.getMessage());
        }
    }

    public void sendChatMsg(ChatRecordBean chatBean, String receiverMac) throws Exception {
        // Only one-to-one conversations are sent, so conversationType 1 is rejected. msgType 0
        // sends the content as text; 1 reads the file at the content path and sends its bytes as
        // voice; any other type is rejected.
        if (chatBean.getConversationType() == 1) {
            throw new Exception("设备模式下暂不支持群组发送");
        } else {
            switch (chatBean.getMsgType()) {
                case 0:
                    this.chat(chatBean.getContent(), receiverMac, chatBean.getUid());
                    break;
                case 1:
                    try {
                        this.chatVoice(FileUtil.fileToByteArray(chatBean.getContent()), receiverMac, chatBean.getUid());
                    } catch (IOException e) {
                        throw new Exception("发送语音失败,无法获取voiceFileStream");
                    }
                    break;
                default:
                    throw new Exception("设备模式下暂时无法发送该类型消息");
            }
        }
    }

    /**
     * 发送通用聊天消息
     */
    public void chat(String txt, String receiverMac, long uid) throws Exception {
        // Colons are stripped from both MACs, and each is converted with MacUtil.bleMacToWifiMac
        // before the telegram is built.
        String senderMac = bluetoothDevice.getAddress().replace(":", "");
        receiverMac = receiverMac.replace(":", "");
        if (receiverMac == null) return;
        //发送
        Telegram chatTelegram = TelegramFactory.buildChatTxtMessage(txt, MacUtil.bleMacToWifiMac(senderMac), MacUtil.bleMacToWifiMac(receiverMac));
        // The uid-to-telegram link is queued before sending, so when all receipts for this
        // telegram arrive, handlerNewReceeipt can find the chat record by telegram id.
        insertAssociateToDB(uid, chatTelegram.id);
        sendManager.newSendTask(chatTelegram);
    }

    /**
     * 发送通用聊天消息--语音
     */
    public void chatVoice(byte[] voice, String receiverMac, long uid) throws Exception {
        log("准备通过蓝牙发送语音...");
        // Voice uses the same queue as text. A large recording becomes many frames written 100 ms
        // apart and holds the queue until it finishes; a telegram split into 50 frames takes at
        // least 5 seconds.
        Log.d("Operator.ble.performance.send", "fileSize:" + voice.length + " byte");
        String senderMac = bluetoothDevice.getAddress().replace(":", "");
        receiverMac = receiverMac.replace(":", "");
        if (receiverMac == null) return;
        //发送
        Telegram chatTelegram = TelegramFactory.buildChatVoiceMessage(voice, MacUtil.bleMacToWifiMac(senderMac), MacUtil.bleMacToWifiMac(receiverMac));
        insertAssociateToDB(uid, chatTelegram.id);
        sendManager.newSendTask(chatTelegram);
    }

    /**
     * 记录uid和telegramId的关联表
     */
    private void insertAssociateToDB(long uid, int telegramId) {
        // Posted to sqlHandler rather than inserted here, so the caller's thread does no database
        // work.
        TelegramAssociateBean bean = new TelegramAssociateBean();
        bean.uid = uid;
        bean.telegramId = telegramId;
        Message message = new Message();
        message.what = MSG_WHAT_ASSOCIATE;
        message.obj = bean;
        sqlHandler.sendMessage(message);
    }

    /**
     * 当设备断开。自动清理相关状态
     */
    private void onDeviceDisconnect() {
        // Pausing cancels the frame timer but leaves both send queues as they are. Closing and
        // nulling gatt makes the next connect() skip the state check and open a fresh connection.
        // The heartbeat timer is cancelled and dropped.
        try {
            if (sendManager != null) {
                sendManager.sendPause();
            }
            if (gatt != null) {
                gatt.close();
                gatt = null;
            }
            if (timer != null) timer.cancel();
            timer = null;
        } catch (Exception e) {
            Log.w("Operator.ble", "onDeviceDisconnect() got a exception :" + e.getMessage());
        }

        try {
            //日志记录当前的设备详细信息
            CellBoxInfo cellBox = CellBoxBusiness.getInstance().getCurrentConnectdDevice();
            String currentDeviceMessage = cellBox != null ? "设备断连，最近一次的设备详情为:" + cellBox.toString() : "未能获得设备详情。";
            LogTxt.getInstance().log("Operator.ForTest", currentDeviceMessage);
        } catch (Exception e) {
            Log.w("Operator.ForTest", "onDeviceDisconnect() got a exception :" + e.getMessage());
        }
    }

    /**
     * 连接就绪后继续发送
     */
    private void readyToSendAndReceive() {
        // Called from onMtuChanged once the characteristic has been set up, which is the point at
        // which writes can start.
        if (sendManager != null) {
            sendManager.sendResume();
        }
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        // Local notification is enabled first. Only if that succeeds is ENABLE_NOTIFICATION_VALUE
        // written to each descriptor of the characteristic, so the device starts sending
        // notifications. Uses the gatt field, so it must run after a connection has set it.
        if (gatt.setCharacteristicNotification(characteristic, enabled)) {
            List<BluetoothGattDescriptor> descriptorList = characteristic.getDescriptors();
            if (descriptorList != null && descriptorList.size() > 0) {
                for (BluetoothGattDescriptor descriptor : descriptorList) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
            }
        }
    }

    /**
     * Receives GATT events for the connection opened in connect(). Setup moves through connection,
     * service discovery and the MTU change before notifications arrive and writes report back.
     */
    public class MyGattCallBack extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // The field is refreshed on every state callback, so disconnect() and sendMsg act on
            // the gatt that reported last.
            BleService.this.gatt = gatt;
            connectStatus = newState;
            connStateSubject.onNext(connectStatus);
            // status tells whether the operation succeeded. A successful change to disconnected is
            // treated as an intentional disconnect and only cleans up. A failing status that ends
            // disconnected or disconnecting cleans up and then reconnects at once.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothGatt.STATE_CONNECTED) {
                    //在连接成功后需要找到对应的服务
                    BleService.this.log("已连接到设备,寻找服务...");
                    LogTxt.getInstance().log("Operator.ble.BleConnBug", "已连接到设备,寻找服务...");
                    if (!lastBleConnected) ttsSpeak("设备已连接");
                    lastBleConnected = true;
                    // Clears any position validity left over from a previous connection each time
                    // a new connection is made.
                    PositionBusiness.getInstance().positioValid = false;
                    // discoverServices only starts discovery; the result arrives later in
                    // onServicesDiscovered.
                    if (gatt.discoverServices()) {
                        //查找服务成功
                        BleService.this.log("寻找服务(操作)成功,等待回调...");
                        LogTxt.getInstance().log("Operator.ble.BleConnBug", "寻找服务(操作)成功,等待回调...");
                    } else {
                        BleService.this.log("寻找服务(操作)失败");
                        LogTxt.getInstance().log("Operator.ble.BleConnBug", "寻找服务(操作)失败");
                    }
                } else if (newState == BluetoothGatt.STATE_CONNECTING) {
                    BleService.this.log("连接中...");
                    LogTxt.getInstance().log("Operator.ble.BleConnBug", "连接中...");
                } else {
                    BleService.this.log("人为的与当前设备断开连接");
                    LogTxt.getInstance().log("Operator.ble.BleConnBug", "人为的与当前设备断开连接");
                    if (lastBleConnected) ttsSpeak("设备已断开");
                    lastBleConnected = false;
                    onDeviceDisconnect();
                }
            } else {
                if (newState == BluetoothGatt.STATE_DISCONNECTED || newState == BluetoothGatt.STATE_DISCONNECTING) {
                    BleService.this.log("与当前设备断开连接");
                    LogTxt.getInstance().log("Operator.ble.BleConnBug", "与当前设备断开连接");
                    if (lastBleConnected) ttsSpeak("设备已断开");
                    lastBleConnected = false;
                    onDeviceDisconnect();
                    // onDeviceDisconnect has just nulled gatt, so connect() opens a new connection
                    // instead of checking the old one.
                    connect();
                }
                // Logged for every non-success status, including the reconnect case above.
                BleService.this.log("gatt操作失败");
                LogTxt.getInstance().log("Operator.ble.BleConnBug", "gatt操作失败");
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            BleService.this.log("on Mtu change:" + mtu);
            LogTxt.getInstance().log("Operator.ble.BleConnBug", "on Mtu change:" + mtu);
            String state = "fail";
            // Setup continues only when the MTU request succeeds. The characteristic chosen in
            // onServicesDiscovered gets the default write type, which waits for an
            // acknowledgement; notifications are enabled and queued sending resumes. On failure
            // none of these steps run.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                setCharacteristicNotification(characteristic, true);
                readyToSendAndReceive();
                state = "success";
            }
            BleService.this.log("state :" + state);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            BleService.this.log("已找到服务");
            LogTxt.getInstance().log("Operator.ble.BleConnBug", "已找到服务");
            // Only the first service matching serviceId is used. Within it, the first
            // characteristic matching characteristicId triggers an MTU request of 100 and high
            // connection priority. If nothing matches, no MTU request is made, so onMtuChanged
            // never enables notifications or resumes sending.
            if (gatt.getServices() != null) {
                for (BluetoothGattService service : gatt.getServices()) {
                    if (service.getUuid().toString().equalsIgnoreCase(serviceId)) {
                        BleService.this.log("找到了指定的uuid:" + service.getUuid());
                        LogTxt.getInstance().log("Operator.ble.BleConnBug", "找到了指定的uuid:" + service.getUuid());
                        bluetoothGattService = service;
                        //获取该服务的特征值
                        List<BluetoothGattCharacteristic> characteristicList = bluetoothGattService.getCharacteristics();
                        if (characteristicList != null) {
                            for (BluetoothGattCharacteristic c : characteristicList) {
                                if (c.getUuid().toString().equalsIgnoreCase(characteristicId)) {
                                    // This request leads to onMtuChanged, where the rest of the
                                    // setup happens.
                                    gatt.requestMtu(100);
                                    characteristic = c;
                                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                                    BleService.this.log("已找到指定的特征值");
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }

        /**
         * 记录上一次收到的数据，用于判断是否重复
         */
        byte[] filterData;

        /**
         * Compares data with the array from the previous call and then stores the new one. For the
         * sequence A, A, B, A it returns false, true, false, false, and the first call always
         * returns false.
         */
        boolean isRepeat(byte[] data) {
            if (filterData == null) {
                filterData = data;
                return false;
            }
            boolean isRepeat = Arrays.equals(filterData, data);
            filterData = data;
            return isRepeat;
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Each notification is passed whole to BleFrameManager, which reassembles frames and
            // fires the callbacks registered in initReceiveManager.
            byte[] htpValue = characteristic.getValue();
            BleService.this.log("onCharacteristicChanged-value:" + BytesTranslateUtil.bytesToHexFun2(htpValue));
            LogTxt.getInstance().log("Operator.ble.frame", "onCharacteristicChanged-value:" + BytesTranslateUtil.bytesToHexFun2(htpValue));
            bleFrameManager.receive(htpValue);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            BleService.this.log("onCharacteristicRead-value:" + BytesTranslateUtil.bytesToHexFun2(characteristic.getValue()));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            BleService.this.log("onCharacteristicWrite-value:" + BytesTranslateUtil.bytesToHexFun2(characteristic.getValue()));
            LogTxt.getInstance().log("Operator.ble.frame", "onCharacteristicWrite-value:" + BytesTranslateUtil.bytesToHexFun2(characteristic.getValue()));
        }
    }

    /**
     * Runs on the heartbeat Timer thread and only queues the telegram. Errors such as a missing
     * device are caught and logged, so the task does not throw out of run().
     */
    class SendHeartBeatPacket extends TimerTask {
        @Override
        public void run() {
            try {
                Telegram heartBeatTelegram = TelegramFactory.buildHeartBeatPackage(MacUtil.bleMacToWifiMac(bluetoothDevice.getAddress()));
                sendManager.newSendTask(heartBeatTelegram);
                log("心跳包已添加到发送任务中");
            } catch (Exception e) {
                e.printStackTrace();
                log("添加发送心跳包任务异常：" + e.getMessage());
            }
        }
    }

    //启动定时发送心跳包的任务
    private void startHeartBeat() {
        // Any previous timer is cancelled first, so only one heartbeat schedule runs. The first
        // heartbeat goes out 10 s after start, then every HEART_BEAT_TIME.
        if (timer != null) {
            try {
                timer.cancel();
            } catch (Exception e) {
            }
        }
        timer = new Timer();
        heartBeatTask = new SendHeartBeatPacket();
        timer.schedule(heartBeatTask, 1000 * 10, HEART_BEAT_TIME);
    }

    /**
     * Sent frames are recorded with isReceive false and the telegram's sender and receiver MACs.
     * sendMsg calls this only after a successful write and only for some telegram types.
     */
    private void insertSendFrameToDB(Frame frame, Telegram telegram) {
        FrameInsertBean insertBean = new FrameInsertBean();
        insertBean.frame = frame;
        insertBean.isReceive = false;
        insertBean.receiveWifimac = telegram.receiveMac;
        insertBean.senderWifiMac = telegram.senderMac;
        Message message = new Message();
        message.what = MSG_WHAT_FRAME;
        message.obj = insertBean;
        sqlHandler.sendMessage(message);
    }

    /**
     * Received frames are converted with FrameFactory and recorded with isReceive true. The
     * reassembly handlers call this only for a frame index that is not already stored.
     */
    private void insertReceiveFrameToDB(SolrotraBleMessage frame, Telegram telegram) {
        FrameInsertBean insertBean = new FrameInsertBean();
        insertBean.frame = FrameFactory.buildFromSolrotraBleMessage(frame);
        insertBean.isReceive = true;
        insertBean.receiveWifimac = telegram.receiveMac;
        insertBean.senderWifiMac = telegram.senderMac;
        Message message = new Message();
        message.what = MSG_WHAT_FRAME;
        message.obj = insertBean;
        sqlHandler.sendMessage(message);
    }

    private boolean amICommondMachind() {
        return AccountBusiness.getSolrotraAccount().getSolrotraUser().isAdmin();
    }

    /**
     * Sends one telegram at a time. waitingTelegramQueue holds whole telegrams, sendingFrameQueue
     * holds the frames of the current one, and sendingTelegram marks that a telegram is in flight.
     * A Timer writes one frame every 100 ms until the frame queue is empty; then
     * onTelegramSendedFinished starts the next telegram.
     */
    private class SendManager {
        Queue<Frame> sendingFrameQueue;  //发送帧队列
        Queue<Telegram> waitingTelegramQueue; //发送队列
        Timer sendFrameTimer; //发送帧定时器
        boolean sendingTelegram;
        SendFrameTask sendFrameTask;
        SparseArray<Timer> otTimerCollection; //报文超时收集器(存放超时任务)

        public SendManager() {
            sendingTelegram = false;
            sendingFrameQueue = new LinkedList<>();
            waitingTelegramQueue = new LinkedList<>();
        }

        /**
         * Stops frame writes by cancelling the timer. The remaining frames of the current telegram
         * and all waiting telegrams stay queued.
         */
        public void sendPause() {
            if (sendFrameTimer != null) {
                try {
                    sendFrameTimer.cancel();
                    sendFrameTimer = null;
                } catch (Exception e) {

                }
            }
        }

        public void sendResume() {
            // Starts the next waiting telegram only when no telegram is marked in flight.
            if (waitingTelegramQueue != null && waitingTelegramQueue.size() > 0 && !sendingTelegram) {
                sendNextTelegram();
            }
        }

        public void release() {
            // Cancels both the timer and its task, and runs only while a frame timer exists.
            if (sendFrameTimer != null) {
                try {
                    sendFrameTimer.cancel();
                    sendFrameTimer = null;
                    sendFrameTask.cancel();
                } catch (Exception e) {

                }
            }
        }

        /**
         * 添加新的发送任务
         */
        synchronized void newSendTask(Telegram telegram) {
            // Synchronized with onTelegramSendedFinished, so adding a telegram and finishing one
            // cannot run at the same time and both call sendNextTelegram.
            waitingTelegramQueue.offer(telegram);
            if (!sendingTelegram) {
                //如果没在发送中，立即执行队列中第一个元素
                sendNextTelegram();
            }
        }

        /**
         * 整条报文发送完毕。执行此操作
         */
        synchronized void onTelegramSendedFinished(Telegram telegram) {
            sendingTelegram = false;
            if (waitingTelegramQueue != null && waitingTelegramQueue.size() > 0) {
                sendNextTelegram();
            }
        }

        /**
         * 立即发送队列中的下一个元素
         */
        void sendNextTelegram() {
            // The in-flight flag is set before polling. An empty queue or any exception goes to
            // onTelegramSendedFinished, which clears the flag again. Otherwise the telegram is
            // split into frames and a new timer writes them, starting at once and repeating every
            // 100 ms.
            sendingTelegram = true;
            Telegram telegram = null;
            try {
                telegram = waitingTelegramQueue.poll();
                if (telegram != null) {
                    // The frame queue is replaced, not appended to, so any frames left from an
                    // interrupted telegram are discarded here.
                    sendingFrameQueue = FrameFactory.buildQueueFromTelegram(telegram);
                    if (sendFrameTimer != null) sendFrameTimer.cancel();
                    sendFrameTimer = new Timer();
                    sendFrameTask = new SendFrameTask(telegram);
                    sendFrameTimer.schedule(sendFrameTask, 0, 100);
                } else {
                    onTelegramSendedFinished(telegram);
                }
            } catch (Exception e){
                Log.e("Operator.ble", "SendManager.sendNextTelegram() got Exception:" + e.getMessage());
                onTelegramSendedFinished(telegram);
            }
        }

        public void sendMsg(byte[] bytes, Telegram telegram) {
            // Writes one frame. The frame leaves sendingFrameQueue only when writeCharacteristic
            // accepts it; if the write is refused, the frame stays at the head and the next 100 ms
            // tick retries it. Frames of telegrams with type 0 or below, or type 6, are not
            // recorded in the database.
            if (bluetoothGattService != null && characteristic != null) {
                characteristic.setValue(bytes);
                if (gatt.writeCharacteristic(characteristic)) {
                    Frame frame = sendingFrameQueue.poll();
                    if (telegram.type > 0 && telegram.type != 6) {
                        insertSendFrameToDB(frame, telegram);
                    }
                } else {
                    Log.d("Operator.ble.performance.other", "send false");
                }
            }
        }

        class SendFrameTask extends TimerTask {
            Telegram telegram;

            public SendFrameTask(Telegram telegram) {
                this.telegram = telegram;
            }

            @Override
            public void run() {
                try {
                    // peek is used instead of poll because the frame is removed only in sendMsg
                    // after a successful write. For a 3-frame telegram with every write accepted,
                    // ticks at 0, 100 and 200 ms write the frames and the tick at 300 ms finishes
                    // the telegram.
                    Frame frame = sendingFrameQueue.peek();
                    if (frame != null) {
                        byte[] frameBytes = frame.getBytes();
                        sendMsg(frameBytes, telegram);
                    } else {
                        sendFrameTimer.cancel();
                        sendFrameTimer = null;
                        onTelegramSendedFinished(telegram);
                    }
                }catch (Exception e){
                    // An exception ends the current telegram, so the waiting queue can move on to
                    // the next one.
                    Log.e("Operator.ble","SendFrameTask got a Exception:"+e.getMessage());
                    onTelegramSendedFinished(telegram);
                }

            }
        }
    }

    /**
     * Unlike getDbHelper, this caches the first helper it builds. The user id is read on every
     * call but used only while the cache is empty.
     */
    public OtherSqliteOpenHelper getHelper() {
        int userId = AccountBusiness.getSolrotraAccount().getSolrotraUser().getId();
        if (helper == null) helper = new OtherSqliteOpenHelper(this, userId);
        return helper;
    }

    /**
     * 将收到的他人位置通过mqtt发布
     */
    private void publishOtherPeopleLocation(PositionTelegram positionTelegram) {
        // Only the command machine forwards other people's positions. The telegram time is in
        // seconds and is multiplied by 1000L, so a timeStamp of 1000 becomes 1,000,000 ms; doing
        // the multiplication in long keeps large values from overflowing int.
        if (MyApplication.getInstance().isCommondMachine) {
            SolrotraUser user = AccountBusiness.getSolrotraAccount().getSolrotraUser();
            long timeStamp = positionTelegram.timeStamp * 1000L;
            LatLng location = new LatLng(positionTelegram.dLat, positionTelegram.dLng);
            Log.d("Operator.ble", "publishOtherPeopleLocation--lng " + location.longitude + ", lat " + location.latitude);
            user.getISolrotraManager().publishMemberLocation(this, positionTelegram.userId, location.latitude, location.longitude, timeStamp, new PushCallBack() {
                @Override
                public void success() {
                    Log.i("Operator.ble", "mqtt发布他人位置成功");
                }

                @Override
                public void fail(SolrotraErrorMsg error) {
                    Log.e("Operator.ble", "mqtt发布他们位置异常:" + error.getMsg());
                }
            });
        }
    }

    /**
     * 将收到的他人位置上传
     */
    private void uploadOtherPeopleLocation(PositionTelegram positionTelegram) {
        // Same gate and time conversion as publishOtherPeopleLocation, but the upload goes through
        // an Observable, and only its success and its error are logged.
        if (MyApplication.getInstance().isCommondMachine) {
            SolrotraUser user = AccountBusiness.getSolrotraAccount().getSolrotraUser();
            long timeStamp = positionTelegram.timeStamp * 1000L;
            LatLng location = new LatLng(positionTelegram.dLat, positionTelegram.dLng);
            user.getISolrotraManager().uploadMemberLocation(positionTelegram.userId, location.latitude, location.longitude, timeStamp).subscribe(new Observer<EditItem>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(EditItem editItem) {
                    Log.d("Operator.ble", "发布他人位置成功");
                }

                @Override
                public void onError(Throwable e) {
                    Log.d("Operator.ble", "发布他人位置失败:" + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void ttsSpeak(String txt) {
        // The manager is created on first use. If speechVoice is false, it is initialized and the
        // text plays from the success callback. Otherwise the text plays at once; if playback
        // throws, the manager is released and set to null so the next call builds a new one.
        if (ttsManager == null) ttsManager = new TTSManager();
        if (!ttsManager.speechVoice) {
            ttsManager.init(new TTSManager.TTSInitCallBack() {
                @Override
                public void success() {
                    ttsManager.playText(txt);
                }

                @Override
                public void fail(String msg) {
                    LogUtil.w("Operator.TTSManager", msg);
                }
            });
        } else {
            try {
                ttsManager.playText(txt);
            } catch (Exception e) {
                try {
                    if (ttsManager != null) ttsManager.release();
                } catch (Exception ee) {

                } finally {
                    ttsManager = null;
                }
            }
        }
    }

    private void handleTelegram(Telegram telegram) {
        // Content starting with the bytes F0 0C is a heartbeat and is parsed directly; all other
        // content is parsed as a SolrotraBleMessage. Receipts are handled by id, and other
        // messages take their id from the parsed message and are routed by type. A parse or
        // handler exception is logged and the telegram dropped.
        if (telegram.contnet[0] == (byte) 0xF0 && telegram.contnet[1] == 0x0C) {
            //心跳包
            handlerHearBeatPackage(telegram);
        } else {
            try {
                SolrotraBleMessage solrotraBleMessage = new SolrotraBleMessage(telegram.contnet);
                if (telegram.isReceipt) {
                    handlerNewReceeipt(solrotraBleMessage, telegram);
                } else {
                    telegram.id = solrotraBleMessage.getId();
                    log("收到D011消息:" + BytesTranslateUtil.bytesToHexFun2(telegram.contnet));
                    if (solrotraBleMessage.getType() == TelegramType.CHAT_TXT) {
                        //如果是聊天
                        handleChatTxtMessage(solrotraBleMessage, telegram);
                    } else if (solrotraBleMessage.getType() == TelegramType.POSITION) {
                        //如果是位置包
                        handlerPositionMessage(solrotraBleMessage, telegram);
                    } else if (solrotraBleMessage.getType() == TelegramType.CHAT_VOICE) {
                        //如果是聊天语音
                        handlerChatVoiceMessage(solrotraBleMessage, telegram);
                    } else if (solrotraBleMessage.getType() == TelegramType.CHAT_POSITION) {
                        //如果是聊天位置
                        handlerChatPositionMessage(solrotraBleMessage, telegram);
                    } else if (solrotraBleMessage.getType() == TelegramType.COMM_SOS) {
                        //如果是SOS
                        handlerSOSMessage(solrotraBleMessage, telegram);
                    } else if (solrotraBleMessage.getType() == TelegramType.COMM_MARKER) {
                        //如果是创建标记
                        handlerCreateMarkerMessage(solrotraBleMessage, telegram);
                    } else if (solrotraBleMessage.getType() == TelegramType.TRANSFER) {
                        handlerSystemManagerMessage(solrotraBleMessage, telegram);
                    } else {
                        log("未定义的CellsysBleMessage类型");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Operator.ble", "handleTelegram-->报文解析异常:" + e.getMessage());
            }
        }
    }

    private void handlerNewReceeipt(SolrotraBleMessage ble, Telegram telegram) {
        telegram.id = ble.getId();
        LogUtil.d("Operator.ble.receipt", "收到回执报文,id=" + telegram.id);
        // Only when checkMsgReceipt reports all receipts collected is the chat record updated: the
        // uid saved by insertAssociateToDB is looked up by telegram id, and its send state is set
        // to 1 through ListenService.
        if (receiptVM.checkMsgReceipt(telegram.id)) {
            LogUtil.i("Operator.ble.receipt", "报文" + (telegram).id + "回执收齐");
            try {
                long uid = TelegramAssociateTableHelper.queryUidWithChatRecord(getDbHelper(), telegram.id);
                ListenService.getInstance().chatManager.onSendStateChange(uid, 1);
            } catch (Exception e) {
                LogUtil.e("Operator.ble.receipt", "回执收齐，但修改聊天纪录的发送状态失败：" + e.getMessage());
            }
        }

    }

    private void handlerHearBeatPackage(Telegram telegram) {
        log("handlerTelegram-->收到心跳包");
        // A heartbeat replaces devicePosition with the newly parsed device position. If parsing
        // fails, the previous value is kept.
        ParsingMonitor monitor = new ParsingMonitor();
        try {
            devicePosition = new DevicePosition(monitor.parsingF00C(telegram.contnet));
        } catch (Exception e) {
            log("心跳包解析异常:" + e.getMessage());
        }
    }

    /**
     * Frame indexes are 1-based. With frameCount 3, frames 1 to 3 pass and frames 0 or 4 are
     * dropped; a frameCount of 0 drops every frame.
     */
    private boolean isFrameIndexValid(SolrotraBleMessage ble) {
        return ble.getFrameCount() > 0 && ble.getCurrentFrame() >= 1 && ble.getCurrentFrame() <= ble.getFrameCount();
    }

    /**
     * Complete means exactly frameCount entries with every key from 1 to frameCount present. The
     * reassembly loops rely on this when they read keys 1 to size() and call getContent() without
     * null checks.
     */
    private boolean isTelegramComplete(SparseArray<SolrotraBleMessage> frames, int frameCount) {
        if (frames.size() != frameCount) return false;
        for (int i = 1; i <= frameCount; i++) {
            if (frames.get(i) == null) return false;
        }
        return true;
    }

    /**
     * Reassembles a transfer message. Each new frame index is stored and recorded, repeated
     * indexes are ignored, and once the message is complete its text is decoded and passed to
     * ListenService's chat manager.
     */
    private void handlerSystemManagerMessage(SolrotraBleMessage ble, Telegram telegram) {
        if (!isFrameIndexValid(ble)) {
            log("帧序号超出范围,丢弃");
            return;
        }
        String key = String.valueOf(ble.getId());
        SparseArray<SolrotraBleMessage> solrotraBleMessageList = tempChatTelegram.get(key);
        if (solrotraBleMessageList == null) {
            solrotraBleMessageList = new SparseArray<>();
            tempChatTelegram.put(key, solrotraBleMessageList);
            solrotraBleMessageList.put(ble.getCurrentFrame(), ble);
            insertReceiveFrameToDB(ble, telegram);
        } else {
            if (solrotraBleMessageList.get(ble.getCurrentFrame()) == null) {
                solrotraBleMessageList.put(ble.getCurrentFrame(), ble);
                insertReceiveFrameToDB(ble, telegram);
            }
        }
        //如果拼装完整，则对数据解码
        if (isTelegramComplete(solrotraBleMessageList, ble.getFrameCount())) {
            log("报文完整,接收消息完毕");
            tempChatTelegram.remove(key);
            // Delivery is skipped when the completed id equals the last one delivered from this
            // sender. After id 7 is delivered, a full resend of id 7 is dropped; once id 8 has
            // been delivered, id 7 would be delivered again.
            Integer cacheMsgId = cacheChatMessageIdMap.get(telegram.senderMac);
            if (cacheMsgId == null || cacheMsgId != ble.getId()) {
                cacheChatMessageIdMap.put(telegram.senderMac, ble.getId());
                // If ListenService or the account is missing, the message is dropped. Its id has
                // already been stored above, so a resend of the same id is dropped too.
                if (ListenService.getInstance() == null || AccountBusiness.getSolrotraAccount() == null) {
                    LogUtil.e("Operator.ble", "蓝牙Ble收到聊天消息但无法通知到ListenService");
                    return;
                }
                byte[] bContnet;
                int length = 0;
                //先计算总长度
                for (int i = 1; i <= solrotraBleMessageList.size(); i++) {
                    length += solrotraBleMessageList.get(i).getContent().length;
                }
                bContnet = new byte[length];
                int totalPosition = 0;
                for (int i = 1; i <= solrotraBleMessageList.size(); i++) {
                    byte[] currentBytes = solrotraBleMessageList.get(i).getContent();
                    System.arraycopy(currentBytes, 0, bContnet, totalPosition, currentBytes.length);
                    totalPosition += currentBytes.length;
                }

                // Decoded with the platform default charset, which is UTF-8 on Android.
                String chatMsg = new String(bContnet);
                ListenService.getInstance().chatManager.onReceiveSystemManager(chatMsg);
            }
        } else {
            log("报文不完整,等待下一条");
        }
    }

    /**
     * The marker is published to current subscribers before it is stored, so a storage failure is
     * only logged and does not stop the notification.
     */
    private void handlerCreateMarkerMessage(SolrotraBleMessage ble, Telegram telegram) {
        //收到创建标记的报文，发布出去并存库
        try {
            CommCreateMarkerTelegram createMarkerTelegram = new CommCreateMarkerTelegram(ble);
            log("handleTelegram-->收到求救信息:" + createMarkerTelegram.toString());
            createMarkerTelegramPublishSubject.onNext(createMarkerTelegram);
            CommCreateMarkerTableHelper.insert(getHelper(), createMarkerTelegram);
        } catch (Exception e) {
            log("handleTelegram-->收到求救信息异常:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Only SOS telegrams that parse are published. A parse error is printed and the telegram
     * dropped.
     */
    private void handlerSOSMessage(SolrotraBleMessage ble, Telegram telegram) {
        //收到求救信息，通过PublishSubject发布出去
        try {
            SOSTelegram sosTelegram = new SOSTelegram(ble);
            log("handleTelegram-->收到求救信息:" + sosTelegram.toString());
            sosTelegramPublishSubject.onNext(sosTelegram);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handlerPositionMessage(SolrotraBleMessage ble, Telegram telegram) {
        // A first content byte of 0 marks a position request. Any other value is read as someone
        // else's position, which the command machine publishes and uploads.
        if (ble.getContent()[0] == (byte) 0x0) {
            //收到位置请求，回复自身位置包
            log("handleTelegram-->检测有人向你请求位置信息");
            // No reply is sent without a valid device fix, so the requester receives nothing.
            if (devicePosition == null || !devicePosition.isCoordinatesValid) {
                return;
            }
            try {
                // The reply goes back to the requester's sender MAC. It carries the position from
                // the last heartbeat, and the device time cast to int.
                String receiverWifiMac = telegram.senderMac;
                int userId = AccountBusiness.getSolrotraAccount().getSolrotraUser().getId();
                try {
                    Telegram positionTelegram = TelegramFactory.buildResponsePositionMessage(Double.parseDouble(devicePosition.lat), Double.parseDouble(devicePosition.lng), MacUtil.bleMacToWifiMac(bluetoothDevice.getAddress()), receiverWifiMac, userId, (int) devicePosition.deviceTime);
                    sendManager.newSendTask(positionTelegram);
                } catch (NumberFormatException e) {
                    Log.e("Operator.ble", "mac地址转换异常:" + e.getMessage());
                }
            } catch (Exception e) {
                Log.e("Operator.ble", e.getMessage());
            }
        } else {
            //收到的是他人的位置包
            try {
                // Each of the three steps builds its own PositionTelegram from the same message.
                // If parsing fails in the log line, publishing and uploading are skipped as well.
                log("handleTelegram-->收到别人的位置:" + new PositionTelegram(ble).toString());
                publishOtherPeopleLocation(new PositionTelegram(ble));
                uploadOtherPeopleLocation(new PositionTelegram(ble));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reassembles like the text handler, but it does not record received frames in the database
     * and does not check cacheChatMessageIdMap before delivering; it only stores the completed id.
     */
    private void handlerChatVoiceMessage(SolrotraBleMessage ble, Telegram telegram) {
        if (!isFrameIndexValid(ble)) {
            log("帧序号超出范围,丢弃");
            return;
        }
        String key = String.valueOf(ble.getId());
        SparseArray<SolrotraBleMessage> solrotraBleMessageList = tempChatTelegram.get(key);
        if (solrotraBleMessageList == null) {
            solrotraBleMessageList = new SparseArray<>();
            tempChatTelegram.put(key, solrotraBleMessageList);
            solrotraBleMessageList.put(ble.getCurrentFrame(), ble);
        } else {
            if (solrotraBleMessageList.get(ble.getCurrentFrame()) == null)
                solrotraBleMessageList.put(ble.getCurrentFrame(), ble);
        }
        //如果拼装完整，则对数据解码
        final SparseArray<SolrotraBleMessage> finalSolrotraBleMessageList = solrotraBleMessageList;
        if (isTelegramComplete(solrotraBleMessageList, ble.getFrameCount())) {
            log("报文完整,接收消息（语音）完毕");
            tempChatTelegram.remove(key);
            cacheChatMessageIdMap.put(telegram.senderMac, ble.getId());
            if (ListenService.getInstance() == null || AccountBusiness.getSolrotraAccount() == null) {
                return;
            }
            final ChatMessage chatMessage = new ChatMessage();
            // Derives the member MAC by reading the sender MAC as a hex number and adding 2. For
            // example, "a1b2c3d4e5f0" becomes "a1b2c3d4e5f2". Long.toHexString returns lowercase
            // digits with no leading zeros. findSolrotraMember compares case-insensitively.
            String receiverMemberMac = Long.toHexString(Long.parseLong(telegram.senderMac, 16) + 2);
            // The member lookup is asynchronous. The voice bytes are joined only after a member
            // matches; if none matches, onError ignores the error and nothing is delivered.
            findSolrotraMember(receiverMemberMac).subscribe(new Observer<SolrotraMember>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(SolrotraMember solrotraMember) {
                    chatMessage.conversationId = solrotraMember.getUser_id();
                    chatMessage.conversationName = solrotraMember.getRealname();
                    chatMessage.conversationType = 0;
                    chatMessage.msgType = 1;
                    chatMessage.senderId = solrotraMember.getUser_id();
                    chatMessage.senderName = solrotraMember.getRealname();
                    int length = 0;
                    //先计算总长度
                    for (int i = 1; i <= finalSolrotraBleMessageList.size(); i++) {
                        length += finalSolrotraBleMessageList.get(i).getContent().length;
                    }
                    byte[] bContnet = new byte[length];
                    int totalPosition = 0;
                    for (int i = 1; i <= finalSolrotraBleMessageList.size(); i++) {
                        byte[] currentBytes = finalSolrotraBleMessageList.get(i).getContent();
                        System.arraycopy(currentBytes, 0, bContnet, totalPosition, currentBytes.length);
                        totalPosition += currentBytes.length;
                    }
                    ListenService.getInstance().chatManager.bleChatVoice(chatMessage, bContnet);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            log("报文不完整,等待下一条");
        }
    }

    /**
     * combineLatest waits until both the current user and the leader MAC have emitted, then builds
     * a SOS telegram from them and queues it. Errors from either source, or from building the
     * telegram, are only logged.
     */
    public void sendSOSToCommander(final double lat, final double lng, final int timeStamp) {
        Log.i("Operator.ble.commond", "准备向指挥机发送求救信号...");
        Observable.combineLatest(MyApplication.getInstance().getUser_2(), findCommondMachineMac(), new BiFunction<SolrotraUser, String, Telegram>() {
            @Override
            public Telegram apply(SolrotraUser user, String commanderMac) throws Exception {
                String senderMac = MacUtil.bleMacToWifiMac(bluetoothDevice.getAddress());
                String receiverMac = MacUtil.bleMacToWifiMac(commanderMac);
                return TelegramFactory.buildSosTelegram(user.getId(), lat, lng, timeStamp, senderMac, receiverMac);
            }
        }).subscribe(new Observer<Telegram>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Telegram telegram) {
                Log.i("Operator.ble.commond", "求救信号报文已插入待发送队列");
                sendManager.newSendTask(telegram);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Operator.ble.commond", "发送求救信号失败:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up the leader's MAC, then builds a fence telegram from the given values and queues it.
     * sendTransferEvent and sendTransferMarker follow the same pattern with a different factory
     * call.
     */
    public void sendTransferFence(final int orgId, final int fenceId, final int userId, final double lng, final double lat, final long timeStamp,
                                  final int ability, final int type) {
        Log.i("Operator.ble.commond", "正在发送围栏给指挥机...");
        findCommondMachineMac().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String commanderMac) {
                String senderMac = MacUtil.bleMacToWifiMac(bluetoothDevice.getAddress());
                String receiverMac = MacUtil.bleMacToWifiMac(commanderMac);
                Telegram telegram = TelegramFactory.buildFenceEventTelegram(orgId, fenceId, userId, lng, lat, timeStamp, ability, type, senderMac, receiverMac);
                sendManager.newSendTask(telegram);
                Log.i("Operator.ble.commond", "给指挥机发送围栏的报文已添加到发送队列。");
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Operator.ble.commond", "发送围栏给指挥机失败:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the event type's id, not the enum itself, along with the reporter, coordinates and
     * timestamp.
     */
    public void sendTransferEvent(final int reporterUserId, final SolrotraEventType solrotraEventType, final double lat, final double lng,
                                  final int timestamp) {
        Log.i("Operator.ble.commond", "正在发送事件给指挥机...");
        findCommondMachineMac().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String commanderMac) {
                String senderMac = MacUtil.bleMacToWifiMac(bluetoothDevice.getAddress());
                String receiverMac = MacUtil.bleMacToWifiMac(commanderMac);
                Telegram telegram = TelegramFactory.buildTransferEventTelegram(reporterUserId, lat, lng, solrotraEventType.getId(), timestamp, senderMac, receiverMac);
                sendManager.newSendTask(telegram);
                Log.i("Operator.ble.commond", "给指挥机发送事件的报文已添加到发送队列。");
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Operator.ble.commond", "发送事件给指挥机失败:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the marker type's id along with the reporter, coordinates and timestamp.
     */
    public void sendTransferMarker(final int reporterUserId, final SolrotraMarkerType solrotraMarkerType, final double lat, final double lng,
                                   final int timestamp) {
        Log.i("Operator.ble.commond", "正在发送标记给指挥机...");
        findCommondMachineMac().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String commanderMac) {
                String senderMac = MacUtil.bleMacToWifiMac(bluetoothDevice.getAddress());
                String receiverMac = MacUtil.bleMacToWifiMac(commanderMac);
                Telegram telegram = TelegramFactory.buildTransferMarkerTelegram(reporterUserId, lat, lng, solrotraMarkerType.getId(), timestamp, senderMac, receiverMac);
                sendManager.newSendTask(telegram);
                Log.i("Operator.ble.commond", "给指挥机发送标记的报文已添加到发送队列。");
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Operator.ble.commond", "发送标记给指挥机失败:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unlike chat(), the association is inserted directly, on the thread that emits the MAC, using
     * the cached helper instead of being posted to sqlHandler.
     */
    public void sendTransferText(final String text, final long chatRecordUid) {
        Log.i("Operator.ble.commond", "正在向指挥机发送中转信息...");
        findCommondMachineMac().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String commanderMac) {
                String senderMac = MacUtil.bleMacToWifiMac(bluetoothDevice.getAddress());
                String receiverMac = MacUtil.bleMacToWifiMac(commanderMac);
                Telegram telegram = TelegramFactory.buildTransferTextTelegram(text, senderMac, receiverMac);
                TelegramAssociateTableHelper.insert(getHelper(), chatRecordUid, telegram.id);
                sendManager.newSendTask(telegram);
                Log.i("Operator.ble.commond", "已将中转信息添加到发送队列");
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Operator.ble.commond", "向指挥机发送中转信息失败：" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Text reassembly: each frame index is stored and recorded once, and a completed id equal to
     * the last one delivered from the same sender is skipped.
     */
    private void handleChatTxtMessage(SolrotraBleMessage ble, Telegram telegram) {
        if (!isFrameIndexValid(ble)) {
            log("帧序号超出范围,丢弃");
            return;
        }
        String key = String.valueOf(ble.getId());
        SparseArray<SolrotraBleMessage> solrotraBleMessageList = tempChatTelegram.get(key);
        if (solrotraBleMessageList == null) {
            solrotraBleMessageList = new SparseArray<>();
            tempChatTelegram.put(key, solrotraBleMessageList);
            solrotraBleMessageList.put(ble.getCurrentFrame(), ble);
            insertReceiveFrameToDB(ble, telegram);
        } else {
            if (solrotraBleMessageList.get(ble.getCurrentFrame()) == null) {
                solrotraBleMessageList.put(ble.getCurrentFrame(), ble);
                insertReceiveFrameToDB(ble, telegram);
            }

        }
        //如果拼装完整，则对数据解码
        if (isTelegramComplete(solrotraBleMessageList, ble.getFrameCount())) {
            log("报文完整,接收消息完毕");
            tempChatTelegram.remove(key);
            // Same per-sender duplicate check as for transfer messages.
            Integer cacheMsgId = cacheChatMessageIdMap.get(telegram.senderMac);
            if (cacheMsgId == null || cacheMsgId != ble.getId()) {
                cacheChatMessageIdMap.put(telegram.senderMac, ble.getId());
                if (ListenService.getInstance() == null || AccountBusiness.getSolrotraAccount() == null) {
                    LogUtil.e("Operator.ble", "蓝牙Ble收到聊天消息但无法通知到ListenService");
                } else {
                    AccountBusiness.getSolrotraAccount().getSolrotraUser().getId();
                    final ChatMessage chatMessage = new ChatMessage();
                    byte[] bContnet;
                    int length = 0;
                    //先计算总长度
                    for (int i = 1; i <= solrotraBleMessageList.size(); i++) {
                        length += solrotraBleMessageList.get(i).getContent().length;
                    }
                    bContnet = new byte[length];
                    int totalPosition = 0;
                    for (int i = 1; i <= solrotraBleMessageList.size(); i++) {
                        byte[] currentBytes = solrotraBleMessageList.get(i).getContent();
                        System.arraycopy(currentBytes, 0, bContnet, totalPosition, currentBytes.length);
                        totalPosition += currentBytes.length;
                    }
                    final String chatMsg = new String(bContnet);
                    // The sender member is found by converting the sender's wifi MAC with
                    // MacUtil.wifiMacToBleMac. The voice and chat-position handlers instead add 2
                    // to the MAC value.
                    String receiverMemberMac = MacUtil.wifiMacToBleMac(telegram.senderMac);
                    findSolrotraMember(receiverMemberMac).subscribe(new Observer<SolrotraMember>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SolrotraMember solrotraMember) {
                            chatMessage.content = chatMsg;
                            chatMessage.conversationId = solrotraMember.getUser_id();
                            chatMessage.conversationName = solrotraMember.getRealname();
                            chatMessage.conversationType = 0;
                            chatMessage.msgType = 0;
                            chatMessage.senderId = solrotraMember.getUser_id();
                            chatMessage.senderName = solrotraMember.getRealname();
                            ListenService.getInstance().chatManager.bleChat(chatMessage);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        } else {
            log("报文不完整,等待下一条");
        }
    }

    /**
     * Loads the member list and returns the first member whose macid, with colons removed, equals
     * senderMac ignoring case. Members with an empty macid are skipped. With no match, an error is
     * raised that reaches the subscriber's onError.
     */
    private Observable<SolrotraMember> findSolrotraMember(final String senderMac) {
        return ResDataManager.GpPerson.Member.load().map(new Function<List<SolrotraMember>, SolrotraMember>() {
            @Override
            public SolrotraMember apply(List<SolrotraMember> solrotraMembers) throws Exception {
                for (SolrotraMember member : solrotraMembers) {
                    if (!EmptyUtil.isEmpty(member.getMacid()) && senderMac.equalsIgnoreCase(member.getMacid().replace(":", ""))) {
                        return member;
                    }
                }
                throw new Exception("没找到对应的成员");
            }
        });
    }

    /**
     * Emits the macid, as stored, of the first member whose is_leader is 1. If no member is a
     * leader, it emits an empty string instead of failing.
     */
    private Observable<String> findCommondMachineMac() {
        return ResDataManager.GpPerson.Member.load().map(new Function<List<SolrotraMember>, String>() {
            @Override
            public String apply(List<SolrotraMember> solrotraMembers) throws Exception {
                for (SolrotraMember member : solrotraMembers) {
                    if (member.getIs_leader() == 1) {
                        return member.getMacid();
                    }
                }
                return "";
            }
        });
    }

    /**
     * Chat-position reassembly with the same frame storage, recording and per-sender duplicate
     * check as the text handler.
     */
    private void handlerChatPositionMessage(SolrotraBleMessage ble, Telegram telegram) throws Exception {
        if (!isFrameIndexValid(ble)) {
            log("帧序号超出范围,丢弃");
            return;
        }
        String key = String.valueOf(ble.getId());
        SparseArray<SolrotraBleMessage> solrotraBleMessageList = tempChatTelegram.get(key);
        if (solrotraBleMessageList == null) {
            solrotraBleMessageList = new SparseArray<>();
            tempChatTelegram.put(key, solrotraBleMessageList);
            solrotraBleMessageList.put(ble.getCurrentFrame(), ble);
            insertReceiveFrameToDB(ble, telegram);
        } else {
            if (solrotraBleMessageList.get(ble.getCurrentFrame()) == null) {
                solrotraBleMessageList.put(ble.getCurrentFrame(), ble);
                insertReceiveFrameToDB(ble, telegram);
            }
        }
        //如果拼装完整，则对数据解码
        if (isTelegramComplete(solrotraBleMessageList, ble.getFrameCount())) {
            log("报文完整,接收消息完毕");
            tempChatTelegram.remove(key);
            Integer cacheMsgId = cacheChatMessageIdMap.get(telegram.senderMac);
            if (cacheMsgId == null || cacheMsgId != ble.getId()) {
                cacheChatMessageIdMap.put(telegram.senderMac, ble.getId());
                if (ListenService.getInstance() == null || AccountBusiness.getSolrotraAccount() == null) {
                    return;
                }
                int userId = AccountBusiness.getSolrotraAccount().getSolrotraUser().getId();
                final ChatMessage chatMessage = new ChatMessage();
                byte[] bContnet;
                int length = 0;
                //先计算总长度
                for (int i = 1; i <= solrotraBleMessageList.size(); i++) {
                    // ble is reassigned in these loops, so afterwards it holds the frame at index
                    // frameCount, and the PositionTelegram below is built from that last frame
                    // alone.
                    ble = solrotraBleMessageList.get(i);
                    length += ble.getContent().length;
                }
                bContnet = new byte[length];
                int totalPosition = 0;
                for (int i = 1; i <= solrotraBleMessageList.size(); i++) {
                    ble = solrotraBleMessageList.get(i);
                    byte[] currentBytes = ble.getContent();
                    System.arraycopy(currentBytes, 0, bContnet, totalPosition, currentBytes.length);
                    totalPosition += currentBytes.length;
                }
                // Same MAC-plus-2 lookup as voice messages: "0010aa00ff01" becomes "10aa00ff03",
                // because leading zeros are dropped.
                String receiverMemberMac = Long.toHexString(Long.parseLong(telegram.senderMac, 16) + 2);
                final PositionTelegram positionTelegram = new PositionTelegram(ble);
                findSolrotraMember(receiverMemberMac).subscribe(new Observer<SolrotraMember>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SolrotraMember solrotraMember) {
                        // Content is "lat,lng" and msgType is 2, unlike text messages (0) and
                        // voice messages (1) built in this class.
                        chatMessage.content = positionTelegram.dLat + "," + positionTelegram.dLng;
                        chatMessage.conversationId = solrotraMember.getUser_id();
                        chatMessage.conversationName = solrotraMember.getRealname();
                        chatMessage.conversationType = 0;
                        chatMessage.msgType = 2;
                        chatMessage.senderId = solrotraMember.getUser_id();
                        chatMessage.senderName = solrotraMember.getRealname();
                        ListenService.getInstance().chatManager.bleChat(chatMessage);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        } else {
            log("报文不完整,等待下一条");
        }
    }

    /**
     * Requires a valid fix from the last heartbeat. Queues a chat-position telegram to receiveMac
     * and returns the position it sent; a number parse failure is rethrown as a send failure.
     */
    public DevicePosition chatPositionMessage(String receiveMac) throws Exception {
        if (devicePosition == null || !devicePosition.isCoordinatesValid)
            throw new Exception("设备获取不到坐标信息,请稍候尝试或移动到开阔地带尝试");
        int userId = AccountBusiness.getSolrotraAccount().getSolrotraUser().getId();
        try {
            String senderMac = MacUtil.bleMacToWifiMac(bluetoothDevice.getAddress());
            Telegram telegram = TelegramFactory.buildChatPositionMessage(Double.parseDouble(devicePosition.lat), Double.parseDouble(devicePosition.lng), senderMac, receiveMac, userId, (int) devicePosition.deviceTime);
            sendManager.newSendTask(telegram);
            return devicePosition;
        } catch (NumberFormatException e) {
            Log.e("Operator.ble", "mac地址转换异常:" + e.getMessage());
            throw new Exception("发送失败，错误的mac地址");
        }
    }
}
