/*
 * Runs as a background Android service that keeps push subscriptions for chat and announcements
 * alive, stores what arrives, and routes it either to an open chat screen or to a notification.
 * The two inner managers are created in onCreate, subscribe from their constructors, and
 * resubscribe through checkReconnetAndReSub when a subscription fails, the broker connection is
 * lost, or the connectivity receiver reports a change. Chat messages from push, Bluetooth or the
 * system-administrator entry point converge on handlerChatMessage or bleChatVoice, which build a
 * ChatRecordBean, save it, and then compare it with the single shared conversation filter. Three
 * subjects carry results to callers: new records, refreshed chat-list rows and send-status
 * changes. Announcements are deduplicated by timestamp, stored in the per-user database and shown
 * as notifications.
 */
package com.lanbero.operator.service;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;

import com.lanbero.base.BaseService;
import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.inner.IObjectCallBack;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.push.BrokerType;
import com.lanbero.solrotra_rx.push.IPushClient;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushClientStateListener;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.message.ChatMessage;
import com.lanbero.solrotra_rx.push.message.SysMessage;
import com.lanbero.solrotra_rx.push.topic.TopicFactory;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.chat.LanberoMessage;
import com.lanbero.operator.chat.ChatFileNameUtil;
import com.lanbero.ble.utils.BytesTranslateUtil;
import com.lanbero.operator.common.CellServiceState;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.NetworkChangeReceiver;
import com.lanbero.operator.common.NotifyCationHelper;
import com.lanbero.operator.common.data.ChatHistoryManager;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.other.ChatListBean;
import com.lanbero.operator.common.data.other.ChatRecordBean;
import com.lanbero.operator.common.data.other.ChatRecordTableHelper;
import com.lanbero.operator.common.data.other.OtherSqliteOpenHelper;
import com.lanbero.operator.common.data.other.SysMsgTableHelper;
import com.lanbero.operator.common.data.other.SystemMsgBean;
import com.lanbero.operator.common.log.ChatLogHelper;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Bound clients get nothing from onBind; callers reach the running service through the static
 * instance and its public subjects instead.
 */
public class ListenService extends BaseService {

    /**
     * Assigned in onCreate, so getInstance returns null until the service has been created.
     */
    static ListenService instance;
    public ChatManager chatManager;
    SystemAnoucementManager systemAnoucementManager;
    /**
     * Receives only records whose conversation matches the current filter; everything else becomes
     * a notification instead.
     */
    private PublishSubject<ChatRecordBean> chatMessagePublishSubject = PublishSubject.create();
    private PublishSubject<ChatListBean> chatListBeanPublishSubject = PublishSubject.create();
    /**
     * Emits one MsgDeliveryResult per successful call to ChatManager.onSendStateChange.
     */
    private PublishSubject<MsgDeliveryResult> msgDeliveryResultSubject = PublishSubject.create();

    /**
     * Single global filter describing the conversation currently on screen; for single chats the
     * id is the peer's user id, for groups it is the group's conversation id. It drives both the
     * read flag and whether a record is published or notified.
     */
    int filterConversationId;
    int filterConversationType;

    /**
     * Setting the filter is a side effect of asking for the stream, and every caller gets the same
     * subject, so the most recent caller's conversation decides what is published to all
     * subscribers.
     */
    public Observable<ChatRecordBean> getChatRecordObservable(int conversationType, int conversationId) {
        this.filterConversationId = conversationId;
        this.filterConversationType = conversationType;
        return chatMessagePublishSubject;
    }

    /**
     * Resets both values to 0; the matching code compares against these zeros like any other id.
     */
    public void clearFilter() {
        filterConversationId = 0;
        filterConversationType = 0;
    }

    /**
     * Exposes the subject itself, so a holder could also push values into it.
     */
    public PublishSubject<MsgDeliveryResult> getMsgDeliveryResultSubject() {
        return msgDeliveryResultSubject;
    }

    public Observable<ChatListBean> getChatListObservable() {
        return chatListBeanPublishSubject;
    }


    /**
     * Returns null before onCreate has run.
     */
    public static ListenService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        chatManager = new ChatManager();
        systemAnoucementManager = new SystemAnoucementManager();

        initNetWorkReceiver();
        if (MyApplication.getInstance() != null) {
            CellServiceState state = new CellServiceState();
            state.serviceType = CellServiceState.LISTENER_SERVICE;
            state.state = CellServiceState.STATE_STARTING;
            MyApplication.getInstance().serviceStatePublishSubject.onNext(state);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (MyApplication.getInstance() != null) {
            CellServiceState state = new CellServiceState();
            state.serviceType = CellServiceState.LISTENER_SERVICE;
            state.state = CellServiceState.STATE_READY;
            MyApplication.getInstance().serviceStatePublishSubject.onNext(state);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        chatManager.release();
        systemAnoucementManager.release();
        chatMessagePublishSubject.onComplete();
        chatListBeanPublishSubject.onComplete();
        msgDeliveryResultSubject.onComplete();
        releaseNetWorkReceiver();
        if (MyApplication.getInstance() != null) {
            CellServiceState state = new CellServiceState();
            state.serviceType = CellServiceState.LISTENER_SERVICE;
            state.state = CellServiceState.STATE_ENDING;
            MyApplication.getInstance().serviceStatePublishSubject.onNext(state);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    NetworkChangeReceiver receiver;
    /**
     * Starts as true so the first subscription attempts are not blocked before any connectivity
     * broadcast has arrived.
     */
    boolean netWorkCanUse = true;

    /**
     * Listens for CONNECTIVITY_ACTION broadcasts; each one updates netWorkCanUse and asks both
     * managers to resubscribe if their push client is disconnected.
     */
    private void initNetWorkReceiver() {
        receiver = new NetworkChangeReceiver(new IObjectCallBack<Boolean>() {
            @Override
            public void success(Boolean object) {
                // Must be written before the two checks below, since both read netWorkCanUse to
                // decide whether to resubscribe.
                netWorkCanUse = object;
                chatManager.checkReconnetAndReSub();
                systemAnoucementManager.checkReconnetAndReSub();
            }

            @Override
            public void fail(SolrotraErrorMsg msg) {
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Guards against unregistering when the receiver was never created.
     */
    private void releaseNetWorkReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }


    /**
     * Owns the announcement subscriptions: the system topic, the organisation topic and one topic
     * per visible app, each routed through a per-topic listener into onMessageReceive.
     */
    class SystemAnoucementManager {

        /**
         * Caches one listener per topic name so repeated subscriptions to the same topic reuse the
         * same listener object.
         */
        Map<String, SystemPushMsgListener> mapPushMsgListeners;
        IPushClient pushClient;

        /**
         * The map is created before subTopic runs, because subTopic immediately looks listeners up
         * through getPushMsgListener.
         */
        public SystemAnoucementManager() {
            mapPushMsgListeners = new HashMap<>();
            // The state listener is the only place pushClient gets a value, so
            // checkReconnetAndReSub does nothing until at least one connection loss has been
            // reported.
            Cellsystem.setPushClientStateListener(BrokerType.SystemBroker, new PushClientStateListener() {
                @Override
                public void onConnectLost(IPushClient pushClient) {
                    Log.w("Operator.Chat.Service", "公告Client断连");
                    isConnect = false;
                    SystemAnoucementManager.this.pushClient = pushClient;
                    // Retries immediately after a loss; a failed connect (onConnectFail) only
                    // clears the flag and does not retry by itself.
                    checkReconnetAndReSub();
                }

                @Override
                public void onConnectSuccess() {
                    Log.i("Operator.Chat.Service", "公告Client连接成功");
                    isConnect = true;
                }

                @Override
                public void onConnectFail(String errorMessage) {
                    Log.e("Operator.Chat.Service", "公告Client连接失败");
                    isConnect = false;
                }
            });
            // Subscribes as soon as the manager exists, without waiting for a connect-success
            // event.
            subTopic();
        }

        /**
         * Set by the broker state callbacks; false until onConnectSuccess has been seen.
         */
        boolean isConnect = false;

        /**
         * All three conditions are required: network reported usable, broker not connected, and a
         * client recorded by onConnectLost. Subscription failure callbacks call back into this
         * method, so retries continue only while those conditions hold.
         */
        public void checkReconnetAndReSub() {
            if (netWorkCanUse && !isConnect && (pushClient != null)) {
                subTopic();
            }
        }

        /**
         * Only forgets the cached listeners; it does not unsubscribe any topic.
         */
        void release() {
            mapPushMsgListeners.clear();
        }

        /**
         * Lazily creates and remembers the listener for a topic so messages can later be stored
         * with the topic they arrived on.
         */
        SystemPushMsgListener getPushMsgListener(String topic) {
            SystemPushMsgListener listener = mapPushMsgListeners.get(topic);
            if (listener == null) {
                listener = new SystemPushMsgListener(topic);
                mapPushMsgListeners.put(topic, listener);
            }
            return listener;
        }


        /**
         * Subscribes three kinds of announcement topics independently, so a failure in one does
         * not stop the others; each failure path funnels back into checkReconnetAndReSub.
         */
        void subTopic() {
            // 订阅系统公告
            String systemTopicName = TopicFactory.buildSystemMessageTopic().getTopicName();
            // The system topic name is computed here only to look up its listener; the
            // subscription call itself takes no topic argument.
            Cellsystem.subcriseSystemAnnouncent(ListenService.this, getPushMsgListener(systemTopicName), new PushCallBack() {
                @Override
                public void success() {
                    Log.d("Operator.Announcement", "订阅系统公告成功");
                }

                @Override
                public void fail(SolrotraErrorMsg msg) {
                    Log.w("Operator.Announcement", "订阅系统公告失败：" + msg.getMsg());
                    checkReconnetAndReSub();
                }
            });
            // 订阅组织
            MyApplication.getInstance().getOrg()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SolrotraOrg>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SolrotraOrg org) {
                            // Runs for every organisation the stream emits, building that
                            // organisation's topic name for the listener lookup.
                            String orgTopicName = TopicFactory.buildOrgMessageTopic(org).getTopicName();
                            org.subcriseAnnouncement(ListenService.this, getPushMsgListener(orgTopicName), new PushCallBack() {
                                @Override
                                public void success() {
                                    Log.d("Operator.Announcement", "订阅组织公告成功");
                                }

                                @Override
                                public void fail(SolrotraErrorMsg msg) {
                                    Log.w("Operator.Announcement", "订阅组织公告失败:" + msg.getMsg());
                                    checkReconnetAndReSub();
                                }

                            });
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                    });
            // 订阅各个应用
            Observable.combineLatest(MyApplication.getInstance().getUser_2()
                            .map(new Function<SolrotraUser, List<String>>() {
                                @Override
                                public List<String> apply(SolrotraUser solrotraUser) throws Exception {
                                    List<String> list = new ArrayList<>();
                                    List<SolrotraUser.AppsBean> appsBeans = solrotraUser.getApps();
                                    if (appsBeans != null) {
                                        for (SolrotraUser.AppsBean bean : appsBeans) {
                                            // Only apps flagged with is_show_app equal to 1
                                            // contribute their ids; a user without an apps list
                                            // yields an empty list.
                                            if (bean.getIs_show_app() == 1) {
                                                list.add(bean.getId());
                                            }
                                        }
                                    }
                                    return list;
                                }
                            })
                            .filter(new Predicate<List<String>>() {
                                @Override
                                public boolean test(List<String> list) throws Exception {
                                    // Drops empty id lists, so combineLatest never pairs and no
                                    // app subscriptions happen until the user has at least one
                                    // visible app.
                                    return list.size() > 0;
                                }
                            }),
                    ResDataManager.App.load(),
                    new BiFunction<List<String>, List<SolrotraApp>, Boolean>() {
                        @Override
                        public Boolean apply(List<String> appIds, List<SolrotraApp> solrotraApps) throws Exception {

                            // Matches each loaded app against the visible ids by string equality;
                            // for example loaded apps A, B, C with visible ids [B] subscribes only
                            // B's topic. combineLatest reruns this whenever either source emits,
                            // resubscribing matched apps each time.
                            for (final SolrotraApp solrotraApp : solrotraApps) {
                                for (String s : appIds) {
                                    if (solrotraApp.getId().equals(s)) {
                                        String appTopicName = TopicFactory.buildAppMessageTopic(solrotraApp).getTopicName();
                                        solrotraApp.subcriseAnnouncement(ListenService.this, getPushMsgListener(appTopicName), new PushCallBack() {
                                            @Override
                                            public void success() {
                                                Log.d("Operator.Announcement", "订阅" + solrotraApp.getName() + "应用公告成功");
                                            }

                                            @Override
                                            public void fail(SolrotraErrorMsg msg) {
                                                Log.w("Operator.Announcement", "订阅" + solrotraApp.getName() + "应用公告失败:" + msg.getMsg());
                                                checkReconnetAndReSub();
                                            }
                                        });
                                    }
                                }
                            }

                            // The returned flag carries no information; the downstream observer
                            // ignores onNext.
                            return true;
                        }

                    })
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean result) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error from either source terminates the combined stream, so app
                            // subscriptions stop until subTopic is called again.
                            Log.e("Operator.Chat.Service", "订阅公告失败:获取应用数据异常-->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


        /**
         * Called on the push listener's thread; the database work is shifted to the io scheduler
         * below.
         */
        void onMessageReceive(final String topic, final SysMessage sysMessage) {
            Log.d("Operator.Announcement", "收到公告消息,topic:" + topic + "\ntitle:" + sysMessage.getTitle() + "\ncontent:" + sysMessage.getMsg());

            // Opens the per-user database for each user the user stream emits, then deduplicates
            // and stores the announcement.
            loadOtherSqliteOpenhelper()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<OtherSqliteOpenHelper>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(OtherSqliteOpenHelper openHelper) {
                            // Deduplication is keyed only on the announcement timestamp, so a
                            // second message with the same timestamp is treated as already
                            // received and neither stored nor notified.
                            boolean isExsit = SysMsgTableHelper.isExsit(openHelper, sysMessage.getTimeStamp());
                            if (!isExsit) {
                                Log.d("Operator.Announcement", "该公告没被接收过，插库...");
                                try {
                                    // An insert failure is logged but the notification below is
                                    // still shown.
                                    SysMsgTableHelper.insert(openHelper, new SystemMsgBean(topic, sysMessage.getTitle(), sysMessage.getMsg(), sysMessage.getTimeStamp()));
                                } catch (Exception e) {
                                    Log.w("Operator.Announcement", "公告信息插库异常:" + e.getMessage());
                                    e.printStackTrace();
                                }

                                Log.d("Operator.Announcement", "弹出通知栏通知");
                                // Runs on the io thread chosen above.
                                notifyMessage(sysMessage);
                            } else {
                                Log.d("Operator.Announcement", "该公告已接受过，不再插库和通知");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("Operator.Announcement", "获取SqliteOpenHelper异常：" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

        private void notifyMessage(SysMessage sysMessage) {
            NotifyCationHelper.getInstance().showNotifyOnReceiveSysMsg(ListenService.this, sysMessage);
        }

        /**
         * 获取常用数据库操作类
         */
        public Observable<OtherSqliteOpenHelper> loadOtherSqliteOpenhelper() {
            // Each emitted user produces a fresh helper bound to that user's id, so announcements
            // land in the database of whichever user the stream currently reports.
            return MyApplication.getInstance().getUser_2()
                    .map(new Function<SolrotraUser, OtherSqliteOpenHelper>() {
                        @Override
                        public OtherSqliteOpenHelper apply(SolrotraUser solrotraUser) throws Exception {
                            return new OtherSqliteOpenHelper(ListenService.this, solrotraUser.getId());
                        }
                    });
        }


        /**
         * Binds a fixed topic to a listener, because the push callback delivers only the message
         * and the stored row needs the topic.
         */
        class SystemPushMsgListener implements PushMsgListener<SysMessage> {
            String topic;

            public SystemPushMsgListener(String topic) {
                this.topic = topic;
            }

            @Override
            public void onReceive(SysMessage sysMessage) {
                onMessageReceive(topic, sysMessage);
            }
        }

    }

    /**
     * Owns chat subscriptions for the current user's single chats and all loaded groups, and turns
     * every incoming chat message into a stored record plus a view update or notification.
     */
    class ChatManager {
        IPushClient pushClient;

        public ChatManager() {
            // Same reconnection contract as the announcement manager: pushClient stays null, and
            // no resubscription happens, until the chat broker first reports a lost connection.
            Cellsystem.setPushClientStateListener(BrokerType.ChatBroker, new PushClientStateListener() {
                @Override
                public void onConnectLost(IPushClient pushClient) {
                    Log.w("Operator.Chat.Service", "聊天Client断连");
                    isConnect = false;
                    ChatManager.this.pushClient = pushClient;
                    checkReconnetAndReSub();
                }

                @Override
                public void onConnectSuccess() {
                    Log.i("Operator.Chat.Service", "聊天Client连接成功");
                    isConnect = true;
                }

                @Override
                public void onConnectFail(String errorMessage) {
                    // Clears the flag without retrying; recovery then depends on a later loss
                    // event, a network change or a failed subscription.
                    Log.e("Operator.Chat.Service", "聊天Client连接失败");
                    isConnect = false;
                }
            });
            // The cache must exist before the listener can receive paged messages, since
            // handlerChatMessage appends incomplete pages to it.
            lanberoMessagesCache = new ArrayList<>();
            chatListener = new PushMsgListener<ChatMessage>() {
                @Override
                public void onReceive(ChatMessage message) {
                    // 过滤自己发送的消息
                    final SolrotraUser solrotraUser= AccountBusiness.getSolrotraAccount().getSolrotraUser();
                    // Drops echoes of messages sent by the logged-in user, comparing the sender id
                    // with the account's user id.
                    if(message.getSenderId()==solrotraUser.getId()){
                        return;
                    }
                    ChatLogHelper.onMessageReceive(message);
                    // Every message that passes the sender check goes through ChatRecordTemp into
                    // the common handler, whether it came from push, Bluetooth or
                    // onReceiveSystemManager.
                    handlerChatMessage(new ChatRecordTemp(message));
                }
            };
            // Subscribed last, because the subscriptions pass chatListener and incoming pages use
            // lanberoMessagesCache; both must already be assigned.
            subChatTopic();

        }

        /**
         * Type 4 content is a Base64-encoded paged message that is only turned into a record once
         * every page is present; every other type is built directly. A record is saved before it
         * is published or notified, so the chat list refresh and the view see the stored row.
         */
        public void handlerChatMessage(ChatRecordTemp chatRecordTemp) {
            ChatRecordBean chatRecordBean;
            //空天报数据需要解析并拼接分页
            if (chatRecordTemp.getMsgType() == 4) {
                // Decoding happens before the try, so a malformed Base64 string is not caught by
                // the handler below.
                final byte[] bytes = Base64.decode(chatRecordTemp.getContent(), Base64.DEFAULT);

                try {
                    LanberoMessage lanberoMessage = new LanberoMessage(bytes);
                    // A null result means pages are still missing; the current page is kept and
                    // nothing is stored yet.
                    String content = checkCompleteness(lanberoMessage);
                    if (content == null) {
                        // Pages are appended on every incomplete arrival and checkCompleteness
                        // reads them all, so later pages can be joined with earlier ones.
                        lanberoMessagesCache.add(lanberoMessage);
                        return;
                    }
                    //对后面数据做处理
                    chatRecordBean = buildChatRecordBean(chatRecordTemp, content);

                } catch (Exception e) {
                    // A parse failure leaves the record null, which the check below turns into a
                    // silent drop.
                    chatRecordBean = null;
                    e.printStackTrace();
                    Log.e("Operator.Chat.Service", "空天报解析异常:" + e.getMessage());
                }


            } else {
                chatRecordBean = buildChatRecordBean(chatRecordTemp);

            }
            if (chatRecordBean == null) {
                return;
            }
            // Saving triggers the chat-list refresh; publishing decides between the open view and
            // a notification.
            saveChatHistory(chatRecordBean);
            //判断是不是当前的会话，如果是，直接通知到页面刷新，如果不是，弹出通知栏
            publishMessageToViewOrNotify(chatRecordBean);
        }

        /**
         * Bluetooth text messages reuse the push listener, so they get the same own-sender check
         * and handling as pushed messages.
         */
        public void bleChat(ChatMessage message) {
            chatListener.onReceive(message);
        }

        /**
         * Handles Bluetooth media whose payload arrives as raw bytes; unlike bleChat it builds the
         * record directly, skipping chatListener and its own-sender check and the hex decoding
         * used for pushed media.
         */
        public void bleChatVoice(ChatMessage message, byte[] bytes) {
            Log.d("Operator.ble","testChatVoice");
            ChatRecordBean chatRecordBean = new ChatRecordBean();
            chatRecordBean.setConversationType(message.getConversationType());

            // Conversation type 0 is a single chat, keyed by the peer's id and name so both
            // directions of the chat share one conversation.
            if (message.getConversationType() == 0) {
                // 单聊用对端的id和名称作为会话
                chatRecordBean.setConversationId(message.getSenderId());
                chatRecordBean.setConversationName(message.getSenderName());
            } else {
                // 群组
                chatRecordBean.setConversationId(message.getConversationId());
                chatRecordBean.setConversationName(message.getConversationName());
            }

            chatRecordBean.setSenderId(message.getSenderId());
            chatRecordBean.setSenderName(message.getSenderName());

            //发送状态   默认发送成功
            chatRecordBean.setSendStatus(1);
            //发送还是接收    默认收到的都是 接收消息
            chatRecordBean.setSendOrReceive(false);
            //当前界面过滤条件是对应的就是已经阅读了，不是就是还没读未读所以为否
            boolean hasRead = false;
            // Mirrors the read-flag logic of buildChatRecordBean: for example a filter of type 0
            // and id 42 marks a single-chat message from sender 42 as read.
            if (filterConversationType == message.getConversationType()) {
                // 个人和群组的判断
                if (filterConversationType == 0) {
                    //单聊比较发送者id
                    if (filterConversationId == message.getSenderId()) {
                        hasRead = true;
                    }
                } else {

                    //群组比较会话id
                    if (filterConversationId == message.getConversationId()) {
                        hasRead = true;
                    }
                }

            }
            chatRecordBean.setHasRead(hasRead);

            chatRecordBean.setMsgType(message.getMsgType());
            chatRecordBean.setTime(DateTimeUtil.getCurrentTimeStamp());
            try {
                // The stored content becomes the saved file's full path rather than the bytes.
                String fileName = saveAsFile(chatRecordBean, bytes);
                chatRecordBean.setContent(fileName);
            } catch (IOException e) {
                //出异常，当做文字显示
                e.printStackTrace();
                // On write failure the record is downgraded to a text message with fixed fallback
                // content so it can still be displayed.
                chatRecordBean.setMsgType(0);
                chatRecordBean.setContent("语音/图片/空天报 (Ble传输)消息异常，无法显示");

            }
            saveChatHistory(chatRecordBean);
            //判断是不是当前的会话，如果是，直接通知到页面刷新，如果不是，弹出通知栏
            publishMessageToViewOrNotify(chatRecordBean);

        }


        boolean isConnect = false;

        /**
         * Resubscribes both single and group chat only when the network is usable, the chat broker
         * is disconnected and a client was recorded by onConnectLost.
         */
        public void checkReconnetAndReSub() {
            if (netWorkCanUse && !isConnect && (pushClient != null)) {
                subChatTopic();
            }
        }

        /**
         * Shared by every single and group subscription, by bleChat and by onReceiveSystemManager;
         * it is assigned in the constructor before any subscription is made.
         */
        PushMsgListener<ChatMessage> chatListener;

        /**
         * Single and group subscriptions run independently; a failure in either loops back through
         * checkReconnetAndReSub.
         */
        void subChatTopic() {

            subSingleChat();
            subGroupChat();
        }

        private void subSingleChat() {
            // Subscribes for each user the stream emits, with no disposal, so a repeated emission
            // subscribes again with the same listener.
            MyApplication.getInstance().getUser_2().subscribe(new Observer<SolrotraUser>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(SolrotraUser solrotraUser) {
                    //订阅个人聊天
                    solrotraUser.subcriseSingleChat(MyApplication.getInstance().getApplicationContext(), chatListener, new PushCallBack() {
                        @Override
                        public void success() {
                            Log.d("Operator.Chat.Service", "单聊订阅 成功");
                        }

                        @Override
                        public void fail(SolrotraErrorMsg msg) {
                            Log.d("Operator.Chat.Service", "单聊订阅 失败:" + msg.getMsg());
                            checkReconnetAndReSub();
                        }

                    });

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        private void subGroupChat() {
            // Each emitted group list subscribes every group in it to group chat, observed on the
            // main thread.
            ResDataManager.GpPerson.Group.load()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<SolrotraGroup>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<SolrotraGroup> groups) {
                            // A failure for any single group triggers a full resubscription of
                            // both single and group chat.
                            for (final SolrotraGroup solrotraGroup : groups) {

                                //订阅群组聊天
                                solrotraGroup.subcriseGroupChat(ListenService.this, chatListener, new PushCallBack() {
                                    @Override
                                    public void success() {

                                        Log.d("Operator.Chat.Service", solrotraGroup.getName() + "群组订阅成功");
                                    }

                                    @Override
                                    public void fail(SolrotraErrorMsg msg) {

                                        Log.d("Operator.Chat.Service", solrotraGroup.getName() + "群组订阅失败" + msg.getMsg());
                                        checkReconnetAndReSub();
                                    }

                                });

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

        /**
         * Holds type 4 pages that were not yet complete when they arrived; checkCompleteness reads
         * it and handlerChatMessage appends to it.
         */
        List<LanberoMessage> lanberoMessagesCache;

        /**
         * Returns the joined text once every page of a message is known, else null. A page belongs
         * to the same message when serial number, sender MAC and receiver MAC all match. Example:
         * maxPage 3, cache holds pages 1 and 3 with a matching serial, page 2 arrives; the map
         * grows {2}, {2,1}, {2,1,3} and returns page1+page2+page3.
         */
        private String checkCompleteness(LanberoMessage lanberoMessage) {
            // Single-page messages skip the cache entirely.
            if (lanberoMessage.getMaxPage() == 1) {
                return lanberoMessage.getContnet();
            } else {

                // With an empty cache the first page of a multi-page message always falls through
                // to null and is cached by the caller.
                if (lanberoMessagesCache != null && lanberoMessagesCache.size() > 0) {
                    Map<Integer, String> contentMap = new HashMap<>();
                    int maxPage = lanberoMessage.getMaxPage();
                    contentMap.put(lanberoMessage.getCurrentPage(), lanberoMessage.getContnet());
                    for (LanberoMessage msg : lanberoMessagesCache) {
                        // All three keys must match; pages from another sender or receiver with
                        // the same serial number are not mixed in.
                        if (msg.getSerialNumber().equals(lanberoMessage.getSerialNumber())
                                && msg.getSenderMacAddress().equals(lanberoMessage.getSenderMacAddress())
                                && msg.getReceiverMacAddress().equals(lanberoMessage.getReceiverMacAddress())) {
                            boolean hasContained = false;
                            //已经包含则不用再add
                            Set<Integer> set = contentMap.keySet();
                            // Skips a cached page whose number is already in the map, so duplicate
                            // deliveries of one page do not inflate the count.
                            for (Integer i : set) {
                                if (i == msg.getCurrentPage()) {
                                    hasContained = true;
                                    break;
                                }
                            }
                            if (!hasContained) {
                                contentMap.put(msg.getCurrentPage(), msg.getContnet());
                                // Completion is detected by the number of distinct page numbers
                                // reaching the incoming message's maxPage.
                                if (contentMap.keySet().size() == lanberoMessage.getMaxPage()) {
                                    //拼接
                                    StringBuilder stringBuilder = new StringBuilder();
                                    // Pages are joined in numeric order from 1 to maxPage, which
                                    // assumes page numbers run from 1 upward; a missing number
                                    // would append the text "null".
                                    for (int i = 1; i <= maxPage; i++) {
                                        stringBuilder.append(contentMap.get(i));
                                    }
                                    return stringBuilder.toString();

                                }
                            }

                        }
                    }

                }
            }

            // Reached when the message is multi-page and not all pages are known yet.
            return null;
        }

        /**
         * Type 1 goes to the voice directory, every other type to the image directory; the
         * directory is created if missing and the returned value is the full path of the written
         * file.
         */
        private String saveAsFile(ChatRecordBean temp, byte[] bytes) throws IOException {
            String filePath;

            if (temp.getMsgType() == 1) {
                filePath = ChatFileNameUtil.getVoiceFilePath();

            } else {
                filePath = ChatFileNameUtil.getImageFilePath();

            }

            File entryFile = new File(filePath);
            // Also creates the directory when the path exists but is not a directory; the mkdirs
            // result is not checked, so a failure surfaces as an IOException when writing.
            if (!entryFile.exists() || !entryFile.isDirectory()) {
                entryFile.mkdirs();
            }
            // The file name depends on the record's conversation id, type and message type, so
            // those must be set before this call.
            String fileName = ChatFileNameUtil.create(temp.getConversationId(), temp.getConversationType(), temp.getMsgType());
            filePath += "/" + fileName;
            FileUtil.buildFileByByteArray(filePath, bytes);
            // Callers store this path as the record content in place of the media data.
            return filePath;

        }


        /**
         * Used for every type except 4, which supplies its joined page text through the
         * two-argument form.
         */
        private ChatRecordBean buildChatRecordBean(ChatRecordTemp chatRecordTemp) {
            return buildChatRecordBean(chatRecordTemp, "");
        }

        /**
         * Builds a received, already-sent record from the temporary message: conversation keyed by
         * peer for single chats and by group otherwise, read flag from the current filter,
         * timestamp taken now rather than from the message, and content transformed by type.
         */
        private ChatRecordBean buildChatRecordBean(ChatRecordTemp chatRecordTemp, String serviceSecetString) {
            ChatRecordBean chatRecordBean = new ChatRecordBean();
            chatRecordBean.setConversationType(chatRecordTemp.getConversationType());

            // Conversation type 0 is a single chat, keyed by the peer's id so replies and received
            // messages share one conversation.
            if (chatRecordTemp.getConversationType() == 0) {
                // 单聊用对端的id和名称作为会话
                chatRecordBean.setConversationId(chatRecordTemp.getSenderId());
                chatRecordBean.setConversationName(chatRecordTemp.getSenderName());
            } else {
                // 群组
                chatRecordBean.setConversationId(chatRecordTemp.getConversationId());
                chatRecordBean.setConversationName(chatRecordTemp.getConversationName());
            }

            chatRecordBean.setSenderId(chatRecordTemp.getSenderId());
            chatRecordBean.setSenderName(chatRecordTemp.getSenderName());

            //发送状态   默认发送成功
            chatRecordBean.setSendStatus(1);
            //发送还是接收    默认收到的都是 接收消息
            chatRecordBean.setSendOrReceive(false);
            //当前界面过滤条件是对应的就是已经阅读了，不是就是还没读未读所以为否
            boolean hasRead = false;
            // A message counts as read when it belongs to the conversation on screen; single chats
            // compare the filter with the sender id, groups with the conversation id.
            if (filterConversationType == chatRecordTemp.getConversationType()) {
                // 个人和群组的判断
                if (filterConversationType == 0) {
                    //单聊比较发送者id
                    if (filterConversationId == chatRecordTemp.getSenderId()) {
                        hasRead = true;
                    }
                } else {

                    //群组比较会话id
                    if (filterConversationId == chatRecordTemp.getConversationId()) {
                        hasRead = true;
                    }
                }

            }
            chatRecordBean.setHasRead(hasRead);

            chatRecordBean.setMsgType(chatRecordTemp.getMsgType());
            chatRecordBean.setTime(DateTimeUtil.getCurrentTimeStamp());

            try {
                String temp = chatRecordTemp.getContent();
                //语音和图片的十六进制内容保存为文件
                if ((chatRecordTemp.getMsgType() == 1) || (chatRecordTemp.getMsgType() == 3)) {
                    // Types 1 and 3 carry media as a hex string; it is decoded to bytes, written
                    // to disk, and the content becomes the file path.
                    temp = saveAsFile(chatRecordBean, BytesTranslateUtil.hexStringToByteArray(temp));

                } else if (chatRecordTemp.getMsgType() == 4) {
                    // Type 4 replaces the raw content with the page text assembled by
                    // checkCompleteness.
                    temp = serviceSecetString;
                }
                chatRecordBean.setContent(temp);

            } catch (IOException e) {
                //出异常，当做文字显示
                e.printStackTrace();
                // On a file write failure the record becomes a plain text message carrying fixed
                // fallback text.
                chatRecordBean.setMsgType(0);
                chatRecordBean.setContent("语音/图片/空天报 消息异常，无法显示");

            } finally {
                // Because the return sits in finally, any exception from the try block, not only
                // IOException, is discarded and the bean is returned with whatever was set so far.
                return chatRecordBean;
            }
        }

        /**
         * Saves first, then reloads that conversation's chat-list row and emits it so list screens
         * refresh; the reload happens only when save emits a non-null id.
         */
        private void saveChatHistory(ChatRecordBean chatRecordBean) {
            //先保存，再刷新会话列表
            ChatHistoryManager.save(chatRecordBean).flatMap(new Function<Long, ObservableSource<ChatListBean>>() {
                @Override
                public ObservableSource<ChatListBean> apply(Long aLong) throws Exception {
                    if (aLong != null) {
                        return ChatHistoryManager.loadChatList(chatRecordBean.getConversationId(), chatRecordBean.getConversationType());
                    }
                    return null;
                }
            }).subscribe(new Observer<ChatListBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                // Each reloaded row is pushed to every chat-list subscriber.
                @Override
                public void onNext(ChatListBean chatListBean) {
                    //更新会话列表页面
                    chatListBeanPublishSubject.onNext(chatListBean);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        /**
         * A record is live only when both its conversation id and type equal the filter; for
         * single chats the id is already the peer's id, so a filter of type 0, id 42 shows
         * messages from user 42.
         */
        private void publishMessageToViewOrNotify(ChatRecordBean chatRecordBean) {
            boolean inChatting =
                    (chatRecordBean.getConversationId() == filterConversationId) && (chatRecordBean.getConversationType() == filterConversationType);

            // Exactly one of the two outcomes happens: live records are not also notified, and
            // notified records never reach the chat subject.
            if (inChatting) {
                //如果处于聊天界面，直接显示信息
                chatMessagePublishSubject.onNext(chatRecordBean);
            } else {
                //如果不处于聊天界面,发送通知
                NotifyCationHelper.getInstance().showNotifyCationOnReciverMsg(MyApplication.getInstance().getApplicationContext(), chatRecordBean);
            }
        }

        /**
         * Opens the current user's database, updates the record's send status by message id, and
         * only after that succeeds emits the new status; any exception is logged and no result is
         * emitted.
         */
        public void onSendStateChange(long msgId, int sendStatus) {
            try {
                // A new helper is created on each call, keyed by the logged-in user's id.
                OtherSqliteOpenHelper otherSqliteOpenHelper = new OtherSqliteOpenHelper(MyApplication.getInstance().getApplicationContext(), AccountBusiness.getSolrotraAccount().getSolrotraUser().getId());
                ChatRecordTableHelper.changeSendStatusByMsgId(otherSqliteOpenHelper, msgId, sendStatus);
                MsgDeliveryResult deliveryResult = new MsgDeliveryResult();
                deliveryResult.uid = msgId;
                deliveryResult.state = sendStatus;
                // Subscribers match the result to their message by uid.
                msgDeliveryResultSubject.onNext(deliveryResult);
            } catch (Exception e) {
                // Failures are only logged, so subscribers waiting for this message id see no
                // update.
                Log.e("Operator.Chat", "消息状态变更异常:" + e.getMessage());
            }

        }

        /**
         * Currently does nothing; subscriptions are not torn down when the service is destroyed.
         */
        void release() {

        }

        /**
         * Wraps a plain string as a text message (type 0) from a fixed administrator identity with
         * ids 0, then feeds it through chatListener like any pushed message.
         */
        public void onReceiveSystemManager(String msg) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.content = msg;
            chatMessage.msgType = 0;
            chatMessage.conversationId = 0;
            chatMessage.conversationName = "系统管理员";
            chatMessage.conversationType = 0;
            chatMessage.senderId = 0;
            chatMessage.senderName = "系统管理员";
            // Passing through chatListener applies the own-sender check and the normal store,
            // publish and notify steps.
            chatListener.onReceive(chatMessage);
        }
    }
}
