/*
 * Runs one chat conversation. init picks the IChat strategy from the conversation id: 0 gives
 * SystemChat, which relays text over BLE, and any other id gives NormalChat, which sends to a
 * member over BLE or push. History and live messages are appended to the shared chatRecords list
 * and emitted as lists of ChatItemVO through a PublishSubject. An outgoing message is built from
 * the current user, saved locally, appended and emitted, and then sent; its saved uid links later
 * status changes to the stored row and to the delivery-result subject of ListenService. init must
 * run first because it creates iChat, and onDestory ends the live subscription and the subject.
 */
package com.lanbero.operator.chat;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.lanbero.base.tip.TipHelper;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.operator.ble.utils.MacUtil;
import com.lanbero.operator.common.LanbeRoMessageUtil;
import com.lanbero.operator.common.CommunicateManager;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ChatHistoryManager;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.other.ChatRecordBean;
import com.lanbero.operator.common.data.other.ChatRecordTableHelper;
import com.lanbero.operator.common.data.other.OtherSqliteOpenHelper;
import com.lanbero.operator.common.rxjava.RxResult;
import com.lanbero.operator.common.voice.IVoiceMsgHelper;
import com.lanbero.operator.common.voice.VoiceMsgHelper;
import com.lanbero.operator.member.SystemMemberItemVO;
import com.lanbero.operator.service.BleService;
import com.lanbero.operator.service.DevicePosition;
import com.lanbero.operator.service.ListenService;
import com.lanbero.operator.service.MsgDeliveryResult;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.EmptyUtil;
import com.lanbero.util.FileUtil;
import com.lanbero.util.log.LogUtil;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChatVM implements IChatVM {
    /**
     * Strategy chosen by init; every call that delegates through it throws NullPointerException if
     * init has not run yet.
     */
    IChat iChat;

    /**
     * Subscription captured in subcriseNewMsg and disposed in onDestory.
     */
    Disposable messageDisposable;

    /**
     * True only when the conversation id is 0, which makes init use SystemChat.
     */
    boolean talkToSolrotraManager = false;

    /**
     * May be overwritten by NormalChat.init with the loaded member's user id, and is later copied
     * into every outgoing record.
     */
    int conversationId;
    /**
     * Stays null until init sets it, from the member's real name or from the constant used by
     * SystemChat.
     */
    String conversationName;
    int conversationType;

    /**
     * Every record shown, in arrival order: history, live messages and locally saved sends.
     * onChatItemClick indexes it by position, so it must stay in the same order as the emitted
     * items.
     */
    List<ChatRecordBean> chatRecords;

    /**
     * A PublishSubject emits only to observers that are already subscribed, so the view must
     * subscribe before loadHistory or onCreate, or it misses those items.
     */
    PublishSubject<List<ChatItemVO>> chatItemVOPublishSubject;

    IVoiceMsgHelper voiceMsgHelper;

    /**
     * Only stores the arguments and creates the subject, the list and the voice helper. The
     * strategy is not chosen until init, and conversation type 0 is a single chat while 1 is a
     * group.
     */
    public ChatVM(int conversationId, int conversationType) throws Exception {
        chatRecords=new ArrayList<ChatRecordBean>();
        this.conversationId=conversationId;
        this.conversationType=conversationType;
        chatItemVOPublishSubject = PublishSubject.create();
        voiceMsgHelper=new VoiceMsgHelper();
    }

    //region 初始化
    @Override
    public Observable<RxResult> init() {
        // Example: conversationId 0 gives SystemChat, and 42 gives NormalChat, whose init then
        // loads member 42.
        talkToSolrotraManager=conversationId==0;
        if(talkToSolrotraManager){
            iChat=new SystemChat();
        }else{
            iChat=new NormalChat();
        }
        return iChat.init();
    }

    /**
     * Must follow init, since both calls go through iChat.
     */
    @Override
    public void onCreate() {
        //将和该会话有关的新消息设置为已读
        iChat.messageHasRead();
        //订阅新消息。在onDestory处取消订阅
        iChat.subcriseNewMsg();
    }

    /**
     * Disposing stops live records from being appended. Completing the subject sends onComplete to
     * its observers, and any later onNext on it is dropped, so a send still in flight no longer
     * reaches the view.
     */
    @Override
    public void onDestory() {
        ListenService.getInstance().clearFilter();
        if(this.messageDisposable!=null&&!this.messageDisposable.isDisposed()){
            this.messageDisposable.dispose();
        }
        if(chatItemVOPublishSubject!=null){
            chatItemVOPublishSubject.onComplete();
        }
    }
    //endregion

    //region 借口实现
    @Override
    public void loadHistory() {
        iChat.loadHistory();
    }

    @Override
    public String getTitle() {
        return conversationName;
    }

    @Override
    public Observable<List<ChatItemVO>> getNewMessageObservable() {
        return chatItemVOPublishSubject;
    }

    //region 发送消息

    //构建要发送的消息
    private Observable<ChatRecordBean> buildChatRecordToSend(String content, int msgType, int sendStatus) {
        return iChat.buildChatRecordToSend(content,msgType,sendStatus);
    }

    //将要发送的消息保存到本地
    private Observable<Long> saveChatRecord(String content, final int msgType, final int sendState) {
        // Order matters: the record gets its uid from the save before it is appended and emitted,
        // so the item the view shows and the later status updates share one id. The returned
        // Observable emits that uid, and nothing runs until it is subscribed.
        return buildChatRecordToSend(content,msgType,sendState)
                .flatMap(new Function<ChatRecordBean, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(final ChatRecordBean chatRecordBean) throws Exception {
                        chatRecordBean.setSendStatus(sendState);
                        return ChatHistoryManager.save(chatRecordBean).map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long uid) throws Exception {
                                // The saved id is narrowed to int on the record, while the long
                                // uid is what flows on to the send callbacks.
                                chatRecordBean.setUid(uid.intValue());
                                ChatItemVO chatItemVO = new ChatItemVO(chatRecordBean);
                                List<ChatItemVO> chatItemVOS = new ArrayList<ChatItemVO>();
                                chatItemVOS.add(chatItemVO);
                                ChatVM.this.chatRecords.add(chatRecordBean);
                                chatItemVOPublishSubject.onNext(chatItemVOS);
                                return uid;
                            }
                        });
                    }
                });
    }

    //发送语音-蓝牙通道
    private void sendVoiceWithBleChannel(final String srcVoiceFilePath) {
        iChat.sendVoiceWithBleChannel(srcVoiceFilePath);
    }

    //发送消息
    private void sendMessage(String content, int msgType) {
        iChat.sendMessage(content,msgType);
    }
    //endregion

    //发送文本
    @Override
    public void sendTxt(String content) throws Exception {
        iChat.sendTxt(content);
    }

    //向外界通知消息发送状态
    private void notifyMessageSendState(long uid, int state){
        try {
            MsgDeliveryResult msgDeliveryResult = new MsgDeliveryResult();
            msgDeliveryResult.uid = uid;
            msgDeliveryResult.state = state;
            ListenService.getInstance().getMsgDeliveryResultSubject().onNext(msgDeliveryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startSpeak() {
        //通讯模式为0时不使用语音功能
        if (CommunicateManager.getCommMode() == 0)
            return;

        // Path for the new recording, built from this conversation. A successful recording is
        // handed to the strategy's BLE voice send, and SystemChat only logs it.
        String recPath= ChatFileNameUtil.create(conversationId,conversationType, 1);
        voiceMsgHelper.startRecord(recPath, new IVoiceMsgHelper.RecordCallBack() {
            @Override
            public void recordSuccess(String srcVoiceFilePath) {
                sendVoiceWithBleChannel(srcVoiceFilePath);
            }

            @Override
            public void recordFail(String speexPath) {

            }

            @Override
            public void recordHadCancle() {

            }
        });
    }

    @Override
    public void stopSpeak() {
        // Ends the recording and triggers recordSuccess or recordFail on the callback given in
        // startSpeak.
        voiceMsgHelper.finishRecord();
    }

    @Override
    public void cancleSpeak() {
        voiceMsgHelper.cancleRecord();
    }

    @Override
    public boolean sendPhoto(Uri originalUri) {
        return false;
    }

    @Override
    public void onChatItemClick(Context context, int position) {
        // position indexes chatRecords directly, so it must come from the same ordering as the
        // emitted items. Type 1 content is a voice file path that gets played, and type 2 content
        // is a "lat,lng" pair that opens the map.
        ChatRecordBean chatRecordBean = chatRecords.get(position);
        LogUtil.d("Operator","chatItemClick:"+chatRecordBean.getContent());
        if (chatRecordBean.getMsgType() == 1) {
            voiceMsgHelper.play(chatRecordBean.getContent());
        } else if (chatRecordBean.getMsgType() == 2) {
            String chatPosition = chatRecordBean.getContent();
            // Example: "30.5,114.3" splits into 30.5 and 114.3. Text with no comma, or an
            // unparsable number, throws inside the try and shows the toast instead.
            String[] locations = chatPosition.split(",");
            try {
                ChatMapActivity.startActivity(context, Double.parseDouble(locations[0]), Double.parseDouble(locations[1]), chatRecordBean.getSenderName());
            } catch (Exception e) {
                TipHelper.toast(context, "地图消息解析异常");
            }
        }
    }
    //endregion

    //region 代码提取
    //会话对象：单聊为CellsysMember，群聊为CellsysGroup
    Object solrotraObj;

    private void onMessageSendFail(final long uid){
        // Needs the current user's id to open that user's chat database, then marks the record
        // with status 2 and broadcasts the same state.
        MyApplication.getInstance().getUser_2().subscribe(new Observer<SolrotraUser>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SolrotraUser solrotraUser) {
                ChatRecordTableHelper.changeSendStatusByMsgId(new OtherSqliteOpenHelper(MyApplication.getInstance().getApplicationContext(), solrotraUser.getId()), uid, 2);
                ChatVM.this.notifyMessageSendState(uid, 2);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //位置消息相关的方法
    //获取本地位置数据
    @Override
    public boolean sendPosition() {
        if (BleService.getInstance() == null) return false;
        // solrotraObj is assigned only by NormalChat.init for a member chat and stays null in the
        // system-manager chat. Anything other than a member object returns false.
        if (!(solrotraObj instanceof SolrotraMember)) return false;
        String wifiMac = ((SolrotraMember) solrotraObj).getMacid();
        //Mac地址格式转换
        String bleMac = MacUtil.bleMacToWifiMac(wifiMac);

        try {
            // A null position or an unparsable lat or lng throws here and is caught below, so
            // nothing is saved.
            DevicePosition localPosition = BleService.getInstance().chatPositionMessage(bleMac);
            //GPS坐标转换成高德地图坐标
            LatLng mapLatLng = changeGpsToAmap(Double.parseDouble(localPosition.lat), Double.parseDouble(localPosition.lng));
            // Stored as type 2 with status 0 in "lat,lng" form, which is the format
            // onChatItemClick later splits.
            Observable<Long> saveLocation2DbOb=saveChatRecord(mapLatLng.latitude + "," + mapLatLng.longitude, 2, 0);
            saveLocation2DbOb.observeOn(AndroidSchedulers.mainThread()).subscribe();
            return true;
        } catch (Exception exp) {
            LogUtil.w("Operator.Chat",exp.getMessage());
            return false;
        }
    }

    /**
     * Uses the AMap CoordinateConverter with GPS as the source type, so the stored point is in
     * AMap coordinates rather than raw GPS.
     */
    private LatLng changeGpsToAmap(double lat, double lng) {
        CoordinateConverter converter = new CoordinateConverter(MyApplication.getInstance().getApplicationContext());
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(lat, lng));
        return converter.convert();
    }
    //endregion

    //region System与Normal通信代码的提取
    class SendMessagePushCallBack implements PushCallBack {

        long uid;

        public SendMessagePushCallBack(long uid) {
            this.uid = uid;
        }

        @Override
        public void success() {
            LogUtil.d("Operator.Chat.Service", "消息发送成功,UID:" + uid);

            MyApplication.getInstance().getUser_2().subscribe(new Observer<SolrotraUser>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(SolrotraUser solrotraUser) {
                    ChatRecordTableHelper.changeSendStatusByMsgId(new OtherSqliteOpenHelper(MyApplication.getInstance().getApplicationContext(), solrotraUser.getId()), uid, 1);
                    ChatVM.this.notifyMessageSendState(uid, 1);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }

        @Override
        public void fail(SolrotraErrorMsg msg) {
            LogUtil.d("Operator.Chat.Service", "消息发送失败,UID:" + uid+"-->"+msg.getMsg());
            onMessageSendFail(uid);
        }
    }

    /**
     * Splits the behaviour between SystemChat and NormalChat; ChatVM delegates each call here
     * after init has set iChat.
     */
    private interface IChat {
        Observable<RxResult> init();

        void messageHasRead();

        void subcriseNewMsg();

        void loadHistory();

        Observable<ChatRecordBean> buildChatRecordToSend(String content, int msgType, int sendStatus);

        void sendVoiceWithBleChannel(final String srcVoiceFilePath);

        void sendMessage(String content, int msgType);

        void sendTxt(String content) throws Exception;
    }

    /**
     * Member chat over BLE or push. solrotraObj is set only by init, so the sends that cast it need
     * init to have succeeded.
     */
    private class NormalChat implements IChat{

        @Override
        public Observable<RxResult> init() {
            //普通成员
            if (conversationType == 0) {
                return ResDataManager.GpPerson.Member.loadMemberByUserId(conversationId).map(new Function<SolrotraMember, RxResult>() {
                    @Override
                    public RxResult apply(SolrotraMember solrotraMember) throws Exception {
                        solrotraObj=solrotraMember;
                        // Replaces the id given to the constructor with the member's user_id,
                        // which later reads and saves then use.
                        ChatVM.this.conversationId=solrotraMember.getUser_id();
                        ChatVM.this.conversationName=solrotraMember.getRealname();

                        //通讯模式为2但获取不到成员的mac
                        if (CommunicateManager.getCommMode() == 2 && EmptyUtil.isEmpty(solrotraMember.getMacid())) {
                            return new RxResult(1,"获取不到该成员的设备MacId,请确保该成员已经绑定了设备,同时请更新自己的通讯录数据");
                        }
                        return new RxResult(0,"初始化完成");
                    }
                });
            } else {
                //不支持群组聊天
                return Observable.just(new RxResult(2,"当前版本不支持群组聊天"));
            }
        }

        @Override
        public void messageHasRead() {
            // Fire-and-forget: the result and any error are ignored.
            ChatHistoryManager.messageHasRead(conversationId,conversationType).subscribe();
        }

        @Override
        public void subcriseNewMsg() {
            // Each live record is wrapped in a one-item list and appended before it is emitted,
            // which keeps chatRecords aligned with the view.
            ListenService.getInstance().getChatRecordObservable(conversationType,conversationId).subscribe(new Observer<ChatRecordBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    messageDisposable=d;
                }

                @Override
                public void onNext(ChatRecordBean chatRecordBean) {
                    List<ChatItemVO> chatItemVOS=new ArrayList<ChatItemVO>();
                    chatItemVOS.add(new ChatItemVO(chatRecordBean));
                    ChatVM.this.chatRecords.add(chatRecordBean);
                    chatItemVOPublishSubject.onNext(chatItemVOS);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        @Override
        public void loadHistory() {
            // The whole batch is appended to chatRecords in one step and emitted as one list, so
            // history takes the first positions when it loads before any live or sent items.
            ChatHistoryManager.loadChatRecord(conversationId,conversationType)
                    .map(new Function<List<ChatRecordBean>, List<ChatItemVO>>() {
                        @Override
                        public List<ChatItemVO> apply(List<ChatRecordBean> beans) throws Exception {
                            ChatVM.this.chatRecords.addAll(beans);
                            List<ChatItemVO> result=new ArrayList<ChatItemVO>();
                            for (ChatRecordBean bean:beans) {
                                result.add(new ChatItemVO(bean));
                            }
                            return result;
                        }
                    }).subscribe(new Observer<List<ChatItemVO>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(List<ChatItemVO> chatItemVOS) {
                    chatItemVOPublishSubject.onNext(chatItemVOS);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        @Override
        public Observable<ChatRecordBean> buildChatRecordToSend(final String content, final int msgType, final int sendStatus) {
            // The record is marked as read and as outgoing, with the current user as sender and
            // the current timestamp; the uid is set later by the save.
            return MyApplication.getInstance().getUser_2().map(new Function<SolrotraUser, ChatRecordBean>() {
                @Override
                public ChatRecordBean apply(SolrotraUser solrotraUser) throws Exception {
                    ChatRecordBean chatRecord = new ChatRecordBean();
                    chatRecord.setConversationId(conversationId);
                    chatRecord.setConversationType(conversationType);
                    chatRecord.setConversationName(conversationName);
                    chatRecord.setContent(content);
                    chatRecord.setMsgType(msgType);
                    chatRecord.setHasRead(true);
                    chatRecord.setSendOrReceive(true);
                    chatRecord.setSenderId(solrotraUser.getId());
                    chatRecord.setSenderName(solrotraUser.getRealname());
                    chatRecord.setSendStatus(sendStatus);
                    chatRecord.setTime(DateTimeUtil.getCurrentTimeStamp());
                    return chatRecord;
                }
            });
        }

        @Override
        public void sendVoiceWithBleChannel(final String srcVoiceFilePath) {
            // Saves first as type 1 with status 0, then reads the file and sends the raw bytes to
            // the member's MAC with the uid. When BLE is not available nothing is sent and the
            // status stays 0, and a read error marks the record with status 2 through the
            // callback.
            ChatVM.this.saveChatRecord(srcVoiceFilePath, 1, 0).map(new Function<Long, Boolean>() {
                @Override
                public Boolean apply(Long uid) throws Exception {

                    try {
                        byte[] data = FileUtil.fileToByteArray(srcVoiceFilePath);
                        if (BleService.getInstance() != null) {
                            SolrotraMember solrotraMember = (SolrotraMember) solrotraObj;
                            BleService.getInstance().chatVoice(data, solrotraMember.getMacid(), uid);
                        }
                    } catch (IOException exp) {
                        new SendMessagePushCallBack(uid).fail(new SolrotraErrorMsg(153, "Speex文件转二进制流异常:" + exp.getMessage()));
                    }
                    return true;
                }
            }).subscribe();
        }

        @Override
        public void sendMessage(final String content, final int msgType) {
            // combineLatest fires once both the save and the current user have emitted, giving the
            // uid and sender together. Type 1 content is a voice file path sent as Base64 of its
            // bytes, type 4 is split by LanbeRoMessageUtil and each piece is sent separately, and
            // all other types go unchanged.
            Observable.combineLatest(ChatVM.this.saveChatRecord(content, msgType, 0), MyApplication.getInstance().getUser_2(), new BiFunction<Long, SolrotraUser, Boolean>() {
                @Override
                public Boolean apply(Long uid, SolrotraUser solrotraUser) throws Exception {
                    String wrapContent=content;
                    //语音消息处理
                    if (msgType == 1) {
                        try {
                            // content is a file path here; the bytes are Base64-encoded because
                            // chat sends a string.
                            byte[] data = FileUtil.fileToByteArray(content);
                            String base64 = Base64.encodeToString(data, Base64.DEFAULT);
                            wrapContent = base64;
                        } catch (IOException exp) {
                            new SendMessagePushCallBack(uid).fail(new SolrotraErrorMsg(153, "Speex文件转二进制流异常:" + exp.getMessage()));
                            return false;
                        }
                    } else if (msgType == 3) {
                        //nothing to do
                    } else if (msgType == 4) {
                        // Each encoded piece is sent with its own callback for the same uid, so
                        // every result updates one record and the last callback to run decides its
                        // final status. The early return skips the single send below.
                        byte[][] encodeContent = LanbeRoMessageUtil.encode(content);
                        for (int i = 0; i < encodeContent.length; i++) {
                            String base64 = Base64.encodeToString(encodeContent[i], Base64.DEFAULT);
                            if (conversationType == 0) {
                                SolrotraMember solrotraMember = (SolrotraMember) solrotraObj;
                                solrotraUser.chat(MyApplication.getInstance().getApplicationContext(), solrotraMember, base64, msgType, new SendMessagePushCallBack(uid));
                            } else {
                                SolrotraGroup solrotraGroup = (SolrotraGroup) solrotraObj;
                                solrotraUser.chat(MyApplication.getInstance().getApplicationContext(), solrotraGroup, base64, msgType, new SendMessagePushCallBack(uid));
                            }
                        }
                        return true;
                    }

                    // Type 0 casts to a member and any other type casts to a group.
                    if (conversationType == 0) {
                        SolrotraMember solrotraMember = (SolrotraMember) solrotraObj;
                        solrotraUser.chat(MyApplication.getInstance().getApplicationContext(), solrotraMember, wrapContent, msgType, new SendMessagePushCallBack(uid));
                    } else {
                        SolrotraGroup solrotraGroup = (SolrotraGroup) solrotraObj;
                        solrotraUser.chat(MyApplication.getInstance().getApplicationContext(), solrotraGroup, wrapContent, msgType, new SendMessagePushCallBack(uid));
                    }
                    return true;
                }
            }).subscribe();
        }

        @Override
        public void sendTxt(final String content) throws Exception {
            // Checked before anything is saved, so a group conversation or a member without a MAC
            // throws without storing a record.
            if (conversationType == 1) {
                throw new Exception("蓝牙模式下暂不支持发送群组消息");
            }
            final SolrotraMember solrotraMember = (SolrotraMember) solrotraObj;
            if (EmptyUtil.isEmpty(solrotraMember.getMacid())) {
                throw new Exception("获取不到该成员的设备MacId,请确保该成员已经绑定了设备,同时请更新自己的通讯录数据");
            }
            // When BLE is not available the method returns without saving or sending anything.
            if (BleService.getInstance() != null) {
                // observeOn moves the BLE send onto the main thread. The record is saved as type 0
                // with status 0 before the send is tried.
                ChatVM.this.saveChatRecord(content, 0, 0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long uid) {
                        try {
                            // A send exception is logged and the saved record is marked failed (2).
                            BleService.getInstance().chat(content, solrotraMember.getMacid(), uid);
                        } catch (Exception ex) {
                            LogUtil.e("Operator.Chat", "消息发送失败:" + ex.getMessage());
                            onMessageSendFail(uid);
                        }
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
    }

    /**
     * Chat with the system manager, relayed over BLE. solrotraObj is never set here, so member-only
     * paths such as sendPosition cannot use it.
     */
    private class SystemChat implements IChat{
        @Override
        public Observable<RxResult> init() {
            // Only a single chat (type 0) is allowed. The name comes from the constant in
            // SystemMemberItemVO, and the id stays 0.
            if (conversationType == 0) {
                ChatVM.this.conversationName=SystemMemberItemVO.VIRTUAL_NAME_SYSTEM_MANAGER;
                return Observable.just(new RxResult(0,"初始化完成"));
            } else {
                //不支持群组聊天
                return Observable.just(new RxResult(2,"当前版本不支持群组聊天"));
            }
        }

        @Override
        public void messageHasRead() {
            // Same fire-and-forget read marking as in NormalChat, here for conversation id 0.
            ChatHistoryManager.messageHasRead(conversationId,conversationType).subscribe();
        }

        @Override
        public void subcriseNewMsg() {
            // Same pattern as in NormalChat: live records are appended to chatRecords and emitted
            // one at a time.
            ListenService.getInstance().getChatRecordObservable(conversationType,conversationId).subscribe(new Observer<ChatRecordBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    messageDisposable=d;
                }

                @Override
                public void onNext(ChatRecordBean chatRecordBean) {
                    List<ChatItemVO> chatItemVOS=new ArrayList<ChatItemVO>();
                    chatItemVOS.add(new ChatItemVO(chatRecordBean));
                    ChatVM.this.chatRecords.add(chatRecordBean);
                    chatItemVOPublishSubject.onNext(chatItemVOS);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        @Override
        public void loadHistory() {
            // History is appended to chatRecords and emitted as one list, as in NormalChat.
            ChatHistoryManager.loadChatRecord(conversationId,conversationType)
                    .map(new Function<List<ChatRecordBean>, List<ChatItemVO>>() {
                        @Override
                        public List<ChatItemVO> apply(List<ChatRecordBean> beans) throws Exception {
                            ChatVM.this.chatRecords.addAll(beans);
                            List<ChatItemVO> result=new ArrayList<ChatItemVO>();
                            for (ChatRecordBean bean:beans) {
                                result.add(new ChatItemVO(bean));
                            }
                            return result;
                        }
                    }).subscribe(new Observer<List<ChatItemVO>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(List<ChatItemVO> chatItemVOS) {
                    chatItemVOPublishSubject.onNext(chatItemVOS);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        @Override
        public Observable<ChatRecordBean> buildChatRecordToSend(final String content, final int msgType, final int sendStatus) {
            // Builds the outgoing record the same way as NormalChat, with conversation id 0 and
            // the system conversation name.
            return MyApplication.getInstance().getUser_2().map(new Function<SolrotraUser, ChatRecordBean>() {
                @Override
                public ChatRecordBean apply(SolrotraUser solrotraUser) throws Exception {
                    ChatRecordBean chatRecord = new ChatRecordBean();
                    chatRecord.setConversationId(conversationId);
                    chatRecord.setConversationType(conversationType);
                    chatRecord.setConversationName(conversationName);
                    chatRecord.setContent(content);
                    chatRecord.setMsgType(msgType);
                    chatRecord.setHasRead(true);
                    chatRecord.setSendOrReceive(true);
                    chatRecord.setSenderId(solrotraUser.getId());
                    chatRecord.setSenderName(solrotraUser.getRealname());
                    chatRecord.setSendStatus(sendStatus);
                    chatRecord.setTime(DateTimeUtil.getCurrentTimeStamp());
                    return chatRecord;
                }
            });
        }

        @Override
        public void sendVoiceWithBleChannel(String srcVoiceFilePath) {
            // Voice over BLE is not sent here; the recording is neither saved nor sent.
            LogUtil.e("Operator.Chat", "不支持通过蓝牙向管理员发送语音");
        }

        @Override
        public void sendMessage(final String content, final int msgType) {
            // The save runs before these checks, so a rejected non-text or group message is still
            // stored and shown, with status 0.
            Observable.combineLatest(ChatVM.this.saveChatRecord(content, msgType, 0), MyApplication.getInstance().getUser_2(), new BiFunction<Long, SolrotraUser, Boolean>() {
                @Override
                public Boolean apply(Long uid, SolrotraUser solrotraUser) throws Exception {
                    if (msgType != 0) {
                        TipHelper.toast(MyApplication.getInstance().getApplicationContext(),"目前仅支持文本聊天");
                        return false;
                    }
                    if (conversationType == 1) {
                        TipHelper.toast(MyApplication.getInstance().getApplicationContext(),"目前仅支持单聊");
                        return false;
                    }

                    // Without BLE the record is marked with status 2 at once. Otherwise the text
                    // goes out with its uid and the status is written as 0 again, pending relay by
                    // the command unit.
                    if (BleService.getInstance() == null) {
                        LogUtil.d("Operator.Chat.Transfer", "发送给管理员失败");
                        ChatRecordTableHelper.changeSendStatusByMsgId(new OtherSqliteOpenHelper(MyApplication.getInstance().getApplicationContext(), solrotraUser.getId()), uid, 2);
                        ChatVM.this.notifyMessageSendState(uid, 2);
                    }else {
                        BleService.getInstance().sendTransferText(content, uid);
                        LogUtil.d("Operator.Chat.Transfer", "消息将发送给指挥机，等待指挥机中转到管理员");
                        ChatRecordTableHelper.changeSendStatusByMsgId(new OtherSqliteOpenHelper(MyApplication.getInstance().getApplicationContext(), solrotraUser.getId()), uid, 0);
                        ChatVM.this.notifyMessageSendState(uid, 0);
                    }
                    return true;
                }
            }).subscribe();
        }

        @Override
        public void sendTxt(String content) throws Exception {
            // Always sends as type 0, so the text-only check in sendMessage passes. Errors show up
            // as a toast or a status change, not as an exception.
            sendMessage(content,0);
        }
    }
    //endregion
}
