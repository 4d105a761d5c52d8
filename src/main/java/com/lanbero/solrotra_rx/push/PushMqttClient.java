/*
 * Implements the MQTT push client on top of Paho's MqttAndroidClient, turning subscribe,
 * unsubscribe and publish requests into PushAction objects that a single background ActionThread
 * takes from a blocking queue and runs one at a time. Before each action the thread checks that
 * the client exists and is connected; if not, it starts a RepairThread that builds the client with
 * init() and connects it, and waits until that thread signals through end(). Incoming messages
 * arrive on mqttCallback, are parsed into a message class chosen by TopicFactory's topic type, and
 * are handed to the ListenerHelper for that class. Each ListenerHelper keeps weak references to
 * listeners keyed by the topic name they subscribed with, and on delivery also matches MQTT "+"
 * and "#" wildcard keys. Connection results and lost connections are reported to the
 * PushClientStateListener registered for this client's broker type.
 */
package com.lanbero.solrotra_rx.push;

import android.content.Context;

import com.lanbero.solrotra_rx.R;
import com.lanbero.solrotra_rx.core.SolrotraPush;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.inner.exception.SolrotraPushException;
import com.lanbero.util.log.LogUtil;
import com.lanbero.solrotra_rx.inner.log.PushLogHelper;
import com.lanbero.solrotra_rx.push.message.ChatMessage;
import com.lanbero.solrotra_rx.push.message.DriftBallMessage;
import com.lanbero.solrotra_rx.push.message.ManagerChatReplyTransferMessage;
import com.lanbero.solrotra_rx.push.message.ManagerChatTransferMessage;
import com.lanbero.solrotra_rx.push.message.MapFenceMessage;
import com.lanbero.solrotra_rx.push.message.MapFenceRMessage;
import com.lanbero.solrotra_rx.push.message.MapLocMessage;
import com.lanbero.solrotra_rx.push.message.PushMessage;
import com.lanbero.solrotra_rx.push.message.SysMessage;
import com.lanbero.solrotra_rx.push.topic.PushTopic;
import com.lanbero.solrotra_rx.push.topic.TopicFactory;
import com.lanbero.solrotra_rx.system.Cellsystem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Callers never talk to Paho directly: every public request goes through action(), so all broker
 * operations run in queue order on the one ActionThread.
 */
public class PushMqttClient extends PushClient implements IPushClient {
    private Context mContext;
    private SolrotraPush solrotraPush;
    private MqttAndroidClient mMqttAndroidClient;
    private MqttConnectOptions mMqttConnectOptions;
    /**
     * Paho reads the connection timeout and keep-alive interval in seconds, so a connect attempt
     * gives up after 10 seconds and a ping is sent after 20 idle seconds.
     */
    private final int CONNECT_TIME_OUT = 10;
    private final int KEEP_ALIVE_INTERVAL = 20;
    /**
     * MQTT quality of service 1 (at least once) is used for every subscription and every published
     * message.
     */
    private final int QOS = 1;

    /**
     * Eight helpers exist, one per message class. The SysMessage helper serves three topic types
     * and the ChatMessage helper serves two, so the same helper must be picked in addMsgListener,
     * in the unsubscribe branch of doAction and in messageArrived.
     */
    ListenerHelper<ChatMessage> chatListenerHelper;

    ListenerHelper<SysMessage> sysListenerHelper;

    ListenerHelper<MapFenceMessage> fenceListenerHelper;


    ListenerHelper<MapFenceRMessage> fenceRListenerHelper;

    ListenerHelper<MapLocMessage> locListenerHelper;

    ListenerHelper<DriftBallMessage> driftBallListenerHelper;

    ListenerHelper<ManagerChatTransferMessage> managerChatListenHelper;

    ListenerHelper<ManagerChatReplyTransferMessage> managerChatReplyListenHelper;




    /**
     * Only stores its inputs and creates empty listener helpers; the Paho client is built lazily
     * by RepairThread through init() the first time an action finds it missing.
     */
    public PushMqttClient(Context context, SolrotraPush solrotraPush, BrokerType brokerType) {
        super(PushClientType.MQTT, brokerType);
        mContext = context;
        this.solrotraPush = solrotraPush;

        chatListenerHelper = new ListenerHelper<>();
        sysListenerHelper = new ListenerHelper<>();
        fenceListenerHelper = new ListenerHelper<>();
        fenceRListenerHelper = new ListenerHelper<>();
        locListenerHelper = new ListenerHelper<>();
        driftBallListenerHelper = new ListenerHelper<>();
        managerChatListenHelper = new ListenerHelper<>();
        managerChatReplyListenHelper = new ListenerHelper<>();
    }

    /**
     * 生成clientId: 用户id_当前时间_android
     *
     * @throws SolrotraPushException
     */
    private String buildClientId() throws SolrotraPushException {
        // Builds "uid_millis_android", for example user 5 at clock value 123456 gives
        // "5_123456_android". The millisecond part makes the id differ across runs, which matters
        // because two connections with the same MQTT client id would displace each other on the
        // broker.
        try {
            StringBuilder stringBuilder = new StringBuilder();
            int uid = -1;
            // Any failure while looking up the account, such as no logged-in user, is swallowed
            // and the id uses the default -1, giving "-1_<millis>_android".
            try {
                uid = Cellsystem.getSolrotraAccount3().getSolrotraUser().getId();
            } catch (Exception e) {
            }
            stringBuilder.append(uid)
                    .append("_")
                    .append(System.currentTimeMillis())
                    .append("_")
                    .append("android");
            return stringBuilder.toString();
        } catch (Exception e) {
            // Error code 33 is raised only if building the string itself throws.
            throw new SolrotraPushException(
                    new SolrotraErrorMsg(33, mContext.getResources().getString(R.string.push_exception_null_clientid)));
        }
    }

    /**
     * 建立client,但不进行connect行为
     *
     * @throws SolrotraPushException
     */
    private void init() throws SolrotraPushException {
        try {
            StringBuilder uriBuilder = new StringBuilder();
            uriBuilder.append("tcp://")
                    .append(solrotraPush.getConfig().getIp())
                    .append(":")
                    .append(solrotraPush.getConfig().getPort());

            // The client id is generated anew each time init() runs.
            mMqttAndroidClient = new MqttAndroidClient(mContext, uriBuilder.toString(), buildClientId());
            // The callback must be set before connecting so that messages and connection loss
            // reported right after connect are not missed.
            mMqttAndroidClient.setCallback(mqttCallback);

            mMqttConnectOptions = new MqttConnectOptions();
            mMqttConnectOptions.setUserName(solrotraPush.getConfig().getUsername());
            // A null password in the config throws here and ends up as the generic error code 32
            // below.
            mMqttConnectOptions.setPassword(solrotraPush.getConfig().getPassword().toCharArray());
            mMqttConnectOptions.setConnectionTimeout(CONNECT_TIME_OUT);
            mMqttConnectOptions.setKeepAliveInterval(KEEP_ALIVE_INTERVAL);
            // With a clean session the broker keeps no subscriptions across connections, so after
            // a reconnect topics have to be subscribed again to receive messages.
            mMqttConnectOptions.setCleanSession(true);
        } catch (SolrotraPushException e) {
            // Rethrown as is so the client-id error code 33 from buildClientId is not replaced by
            // the generic code 32.
            throw e;
        } catch (Exception e) {
            //未归类的异常
            throw new SolrotraPushException(
                    new SolrotraErrorMsg(32, mContext.getResources().getString(R.string.push_exception_init_unknow)));
        }
    }

    /**
     * Starts an asynchronous connect; the outcome is delivered later to the given listener, and
     * only errors raised synchronously by Paho surface here, wrapped as code 36.
     */
    private void connect(IMqttActionListener _connectActionListener) throws
            SolrotraPushException {
        try {
            mMqttAndroidClient.connect(mMqttConnectOptions, null, _connectActionListener);
        } catch (MqttException e) {
            //AndroidClient内部抛出的异常
            SolrotraErrorMsg solrotraErrorMsg = new SolrotraErrorMsg(36,
                    mContext.getResources().getString(R.string.conection_exception_mqtt_exception));
            throw new SolrotraPushException(solrotraErrorMsg, e);
        }
    }

    //两个线程
    // 1.工作线程
    class ActionThread extends Thread {
        /**
         * Drains the action queue and ends once it finds the queue empty, so a new thread is
         * started by action() whenever work arrives after that.
         */
        @Override
        public void run() {
            super.run();
            LogUtil.d("solrotra.push.action", "ActionThread->start");
            while (true) {
                // The empty check and the clearing of actionThread hold the same PushMqttClient
                // monitor as action(), so an enqueue cannot slip in between them unnoticed: either
                // this thread still sees the item, or action() sees actionThread as null and
                // starts a new thread.
                synchronized (PushMqttClient.this) {
                    if (actionQueue.size() == 0) {
                        actionThread = null;
                        break;
                    }
                }
                // Holding the ActionThread.class monitor serializes action processing and is the
                // monitor that RepairThread.end() notifies while this thread waits.
                synchronized (ActionThread.class) {
                    PushAction action = null;
                    try {
                        // take() blocks if the queue was emptied after the size check above.
                        action = actionQueue.take();
                    } catch (InterruptedException e) {
                        continue;
                    }
                    if (action == null) continue;
                    //检查client状态,确认是否可用
                    LogUtil.d("solrotra.push.action", "ActionThread->going to check client state");
                    // A connected client runs the action immediately; otherwise the action is
                    // parked while RepairThread tries to bring the client up.
                    if (check()) {
                        LogUtil.d("solrotra.push.action", "ActionThread->client state normal,going to doAction()");
                        doAction(action);
                    } else {
                        LogUtil.d("solrotra.push.action", "ActionThread->client state unnormal,start RepairThread and ActionThread waiting");
                        // wait() releases the ActionThread.class monitor so RepairThread.end() can
                        // acquire it and call notify.
                        try {
                            //尝试修复
                            new RepairThread().start();
                            //进入等待
                            ActionThread.class.wait();
                        } catch (InterruptedException e) {
                            LogUtil.d("solrotra.push.action", "ActionThread->waiting throw InterruptedException:" + e.getMessage());
                            //被中断异常,则通知失败,并取下一个action处理
                            LogUtil.d("solrotra.push.action", "ActionThread->notify action fail(),and do next Action");
                            // An interrupted wait drops only this action, reporting code 39 to its
                            // callback, and the loop moves on to the next queued action.
                            action.pushCallBack.fail(new SolrotraErrorMsg(39, e));
                            continue;
                        }
                        LogUtil.d("solrotra.push.action", "ActionThread->end waiting and reCheck client state");
                        //等待结束后再次检查
                        if (check()) {
                            LogUtil.d("solrotra.push.action", "ActionThread->client is normal now");
                            doAction(action);
                        } else {
                            LogUtil.d("solrotra.push.action", "ActionThread->client is still unnormal,notify fail(),and do next Action");
                            SolrotraErrorMsg solrotraErrorMsg = new SolrotraErrorMsg(36, "connect fail");
                            action.pushCallBack.fail(solrotraErrorMsg);
                        }
                    }
                }
            }
            LogUtil.d("solrotra.push.action", "ActionThread end");
        }

        /**
         * True only when the Paho client has been built and reports an open connection.
         */
        private boolean check() {
            return mMqttAndroidClient != null && mMqttAndroidClient.isConnected();
        }

        /**
         * Success is reported as soon as each Paho call returns, without waiting on the token it
         * gives back. Every outcome, including unknown action types and Paho errors (code 39),
         * reaches the action's callback, so the queue loop itself never sees an exception.
         */
        private void doAction(PushAction action) {
            try {
                if (action.type == PushAction.ACTION_SUBCRISE) {
                    mMqttAndroidClient.subscribe(action.pushTopic.getTopicName(), QOS);
                    // The listener is registered only after subscribe() returns. If the topic type
                    // is not supported, the subscription is still sent to the broker and the
                    // resulting exception only marks the callback as failed.
                    addMsgListener(action);
                    action.pushCallBack.success();
                } else if (action.type == PushAction.ACTION_UNSUBCRISE) {
                    // Unsubscribing removes every listener stored under this exact topic name in
                    // all eight helpers, not just the caller's listener.
                    mMqttAndroidClient.unsubscribe(action.pushTopic.getTopicName());
                    String topicName = action.pushTopic.getTopicName();
                    chatListenerHelper.removeListeners(topicName);
                    sysListenerHelper.removeListeners(topicName);
                    fenceListenerHelper.removeListeners(topicName);
                    fenceRListenerHelper.removeListeners(topicName);
                    locListenerHelper.removeListeners(topicName);
                    driftBallListenerHelper.removeListeners(topicName);
                    managerChatListenHelper.removeListeners(topicName);
                    managerChatReplyListenHelper.removeListeners(topicName);
                    action.pushCallBack.success();
                } else if (action.type == PushAction.ACTION_PUBLISH) {
                    MqttMessage message = new MqttMessage();
                    message.setQos(QOS);
                    message.setRetained(false);
                    // The payload is whatever the message's buildMsg() returns, and messages are
                    // sent as not retained, so the broker does not store them for later
                    // subscribers.
                    message.setPayload(action.pushMessage.buildMsg());
                    mMqttAndroidClient.publish(action.pushTopic.getTopicName(), message);
                    PushLogHelper.logPublish(action.pushTopic.getTopicName(), message.getPayload());
                    action.pushCallBack.success();
                } else {
                    SolrotraErrorMsg solrotraErrorMsg = new SolrotraErrorMsg(39,
                            "action fail: unknow action type");
                    action.pushCallBack.fail(solrotraErrorMsg);
                }
            } catch (SolrotraPushException e) {
                action.pushCallBack.fail(e.getSolrotraErrorMsg());
            } catch (MqttException e) {
                SolrotraErrorMsg solrotraErrorMsg = new SolrotraErrorMsg(39,
                        "action fail:" + e.getMessage());
                action.pushCallBack.fail(solrotraErrorMsg);
            }
        }

        /**
         * Chooses the helper from the topic's type. The unchecked cast relies on the caller
         * passing a listener whose message class matches that type, for example a ChatMessage
         * listener for ChatSingle or ChatGroup. Unsupported types raise code 40.
         */
        private void addMsgListener(PushAction action) throws SolrotraPushException {
            TopicType topicType = action.pushTopic.getTopicType();
            if (topicType.equals(TopicType.ChatSingle)
                    || topicType.equals(TopicType.ChatGroup)) {
                chatListenerHelper.addListener(action.pushTopic.getTopicName(), (PushMsgListener<ChatMessage>) action.pushMsgListener);
            } else if (topicType.equals(TopicType.SysMsg) || topicType.equals(TopicType.OrgMsg)
                    || topicType.equals(TopicType.AppMsg)) {
                sysListenerHelper.addListener(action.pushTopic.getTopicName(), (PushMsgListener<SysMessage>) action.pushMsgListener);
            } else if (topicType.equals(TopicType.MapFence)) {
                fenceListenerHelper.addListener(action.pushTopic.getTopicName(), (PushMsgListener<MapFenceMessage>) action.pushMsgListener);
            } else if (topicType.equals(TopicType.MapFenceR)) {
                fenceRListenerHelper.addListener(action.pushTopic.getTopicName(), (PushMsgListener<MapFenceRMessage>) action.pushMsgListener);
            } else if (topicType.equals(TopicType.MapLoc)) {
                locListenerHelper.addListener(action.pushTopic.getTopicName(), (PushMsgListener<MapLocMessage>) action.pushMsgListener);
            } else if (topicType.equals(TopicType.DriftBall)) {
                driftBallListenerHelper.addListener(action.pushTopic.getTopicName(), (PushMsgListener<DriftBallMessage>) action.pushMsgListener);
            } else if (topicType.equals(TopicType.ManagerChatTransfer)) {
                managerChatListenHelper.addListener(action.pushTopic.getTopicName(), (PushMsgListener<ManagerChatTransferMessage>) action.pushMsgListener);
            } else if (topicType.equals(TopicType.ManagetChatReplyTransfer)) {
                managerChatReplyListenHelper.addListener(action.pushTopic.getTopicName(), (PushMsgListener<ManagerChatReplyTransferMessage>) action.pushMsgListener);
            } else {
                SolrotraErrorMsg solrotraErrorMsg = new SolrotraErrorMsg(40,
                        mContext.getResources().getString(R.string.push_action_exception_unknow_topictype));
                throw new SolrotraPushException(solrotraErrorMsg);
            }
        }
    }

    // 2.修复线程
    class RepairThread extends Thread {
        /**
         * Brings the client to a connected state once and then signals the waiting ActionThread
         * through end() on every exit path.
         */
        @Override
        public void run() {
            super.run();
            LogUtil.d("solrotra.push.action", "RepairThread->start");
            // The RepairThread.class monitor stops two repair threads from building or connecting
            // the client at the same time and is also the monitor this thread waits on for the
            // connect result.
            synchronized (RepairThread.class) {
                LogUtil.d("solrotra.push.action", "RepairThread->check client is exsit");
                // init() runs only when no client exists; an existing but disconnected client is
                // reused and only reconnected.
                if (mMqttAndroidClient == null) {
                    try {
                        LogUtil.d("solrotra.push.action", "RepairThread->client is null,going to init()");
                        init();
                    } catch (SolrotraPushException e) {
                        LogUtil.d("solrotra.push.action", "RepairThread->init fail:" + e.getMessage());
                        //通知ActionThread不要再wait了
                        end();
                        return;
                    }
                }
                LogUtil.d("solrotra.push.action", "RepairThread->check client is connect");
                try {
                    // connect() returns right away, so this thread waits on RepairThread.class
                    // below until one of the listener methods calls notify.
                    if (!mMqttAndroidClient.isConnected()) {
                        LogUtil.d("solrotra.push.action", "RepairThread->client is disconnect,doing connect...");
                        // Each result is first forwarded to connectActionListener so the
                        // registered state listener hears it, then end() wakes ActionThread, then
                        // notify releases this thread's wait.
                        connect(new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                connectActionListener.onSuccess(asyncActionToken);
                                LogUtil.d("solrotra.push.action", "RepairThread->client connect success");
                                end();
                                synchronized (RepairThread.class) {
                                    RepairThread.class.notify();
                                }
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                connectActionListener.onFailure(asyncActionToken, exception);
                                LogUtil.d("solrotra.push.action", "RepairThread->client connect fail");
                                end();
                                synchronized (RepairThread.class) {
                                    RepairThread.class.notify();
                                }
                            }
                        });
                        // wait() releases the RepairThread.class monitor, which the listener
                        // methods need before they can call notify.
                        RepairThread.class.wait();
                    } else {
                        // When the client is already connected there is nothing to repair, and
                        // ActionThread is woken right away.
                        end();
                    }
                } catch (SolrotraPushException e) {
                    //通知ActionThread不要再wait了,action通知回调失败
                    end();
                } catch (InterruptedException e) {
                    //通知ActionThread不要再wait了,action通知回调失败
                    end();
                }
            }
            LogUtil.d("solrotra.push.action", "RepairThread->end");
        }

        /**
         * Wakes one thread waiting on ActionThread.class; ActionThread then checks the client
         * again to decide if the action runs or fails.
         */
        private void end() {
            synchronized (ActionThread.class) {
                LogUtil.d("solrotra.push.action", "RepairThread->release lock");
                ActionThread.class.notify();
            }
        }
    }

    /**
     * Unbounded FIFO of pending actions, filled by action() and emptied only by ActionThread.
     */
    LinkedBlockingQueue<PushAction> actionQueue = new LinkedBlockingQueue<>();
    ActionThread actionThread;

    /**
     * Enqueues the action and makes sure a live ActionThread exists to process it. If put() is
     * interrupted, the callback gets code 39, but the thread check below still runs.
     */
    public synchronized void action(PushAction action) {
        try {
            actionQueue.put(action);
        } catch (InterruptedException e) {
            //放入阻塞队列失败
            action.pushCallBack.fail(new SolrotraErrorMsg(39, e));
            e.printStackTrace();
        }
        // A thread that has finished its run is replaced, so after an idle period the next request
        // starts a fresh ActionThread.
        if (actionThread == null || !actionThread.isAlive()) {
            actionThread = null;
            actionThread = new ActionThread();
            actionThread.start();
        }
    }

    /**
     * 订阅推送消息
     *
     * @param pushTopic    订阅的topic
     * @param pushCallBack 订阅后成功失败的回调
     * @param pushMsgListener 消息回调
     */
    @Override
    public synchronized void subcrise(PushTopic pushTopic, PushMsgListener pushMsgListener, PushCallBack pushCallBack) {
        // Only queues the request; the callback is invoked later on ActionThread, and the listener
        // is attached only after the broker subscribe call succeeds.
        PushAction action = new PushAction();
        action.pushTopic = pushTopic;
        action.type = PushAction.ACTION_SUBCRISE;
        action.pushMsgListener = pushMsgListener;
        action.pushCallBack = pushCallBack;
        action(action);
    }

    @Override
    public synchronized void unSubcrise(PushTopic pushTopic, PushCallBack pushCallBack) {
        // No listener is needed, because completing the action clears all listeners under this
        // topic name.
        PushAction action = new PushAction();
        action.pushTopic = pushTopic;
        action.type = PushAction.ACTION_UNSUBCRISE;
        action.pushCallBack = pushCallBack;
        action(action);
    }

    @Override
    public synchronized void publish(PushTopic pushTopic, PushMessage pushMessage, PushCallBack pushCallBack) {
        // The message is serialized on ActionThread when the action runs, not at the time of this
        // call.
        PushAction action = new PushAction();
        action.pushTopic = pushTopic;
        action.type = PushAction.ACTION_PUBLISH;
        action.pushMessage = pushMessage;
        action.pushCallBack = pushCallBack;
        action(action);
    }

    /**
     * Looks up the state listener registered for this client's broker type; a NullPointerException
     * during the lookup is treated the same as no listener being registered.
     */
    public PushClientStateListener getStateChangeListener() {
        try {
            return Cellsystem.pushClientStateListenerMap.get(brokerType);
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Connects again using the existing client and its stored options, reporting the outcome
     * through connectActionListener; a synchronous connect error is reported through
     * onConnectFail.
     */
    @Override
    public void reconnect() {
        try {
            connect(connectActionListener);
        } catch (SolrotraPushException e) {
            e.printStackTrace();
            if (getStateChangeListener() != null) {
                getStateChangeListener().onConnectFail("connect exception:" + e.getMessage());
            }
        }
    }

    @Override
    public void release() {
    }

    /**
     * Shared connect result handler that turns Paho outcomes into calls on the state listener;
     * RepairThread's own listener forwards to it before waking the action thread.
     */
    IMqttActionListener connectActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            if (getStateChangeListener() != null) {
                getStateChangeListener().onConnectSuccess();
            }
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            if (getStateChangeListener() != null) {
                String msg = "connect exception:" + exception.getMessage();
                getStateChangeListener().onConnectFail(msg);
            }
        }
    };

    /**
     * Paho calls these methods when the connection drops or a message arrives; connection loss
     * passes this client to the state listener so it can decide about reconnecting.
     */
    MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void connectionLost(Throwable cause) {
            if (getStateChangeListener() != null) {
                getStateChangeListener().onConnectLost(PushMqttClient.this);
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            try {
                // The message class is chosen from the full incoming topic string. A type with no
                // branch below is not passed to any listener but is still logged.
                TopicType topicType = TopicFactory.analysisTopicTypeByString(topic);
                if (topicType.equals(TopicType.SysMsg)
                        || topicType.equals(TopicType.OrgMsg)
                        || topicType.equals(TopicType.AppMsg)) {
                    //系统/应用/组织 消息
                    SysMessage sysMessage = new SysMessage(message.getPayload());
                    sysListenerHelper.notify(topic, sysMessage);
                } else if (topicType.equals(TopicType.ChatGroup) || topicType.equals(TopicType.ChatSingle)) {
                    //聊天相关内容
                    ChatMessage chatMessage = new ChatMessage(message.getPayload());
                    chatListenerHelper.notify(topic, chatMessage);
                } else if (topicType.equals(TopicType.MapFence)) {
                    MapFenceMessage mapFenceMessage = new MapFenceMessage(message.getPayload());
                    fenceListenerHelper.notify(topic, mapFenceMessage);
                } else if (topicType.equals(TopicType.MapFenceR)) {
                    MapFenceRMessage mapFenceRMessage = new MapFenceRMessage(message.getPayload());
                    fenceRListenerHelper.notify(topic, mapFenceRMessage);
                } else if (topicType.equals(TopicType.MapLoc)) {
                    MapLocMessage mapLocMessage = new MapLocMessage(message.getPayload());
                    locListenerHelper.notify(topic, mapLocMessage);
                } else if (topicType.equals(TopicType.DriftBall)) {
                    DriftBallMessage driftBallMessage = new DriftBallMessage(message.getPayload());
                    driftBallListenerHelper.notify(topic, driftBallMessage);
                } else if (topicType.equals(TopicType.ManagerChatTransfer)) {
                    ManagerChatTransferMessage managerChatTransferMessage = new ManagerChatTransferMessage(message.getPayload());
                    managerChatListenHelper.notify(topic, managerChatTransferMessage);
                } else if (topicType.equals(TopicType.ManagetChatReplyTransfer)) {
                    ManagerChatReplyTransferMessage managerChatReplyTransferMessage = new ManagerChatReplyTransferMessage(message.getPayload());
                    managerChatReplyListenHelper.notify(topic, managerChatReplyTransferMessage);
                }
                // Logging happens after the listeners run, so a listener that throws skips this
                // log line.
                PushLogHelper.logOnReceive(topic, message.getPayload());
            } catch (Exception e) {
                // Parse and listener errors are only logged here, so messageArrived never throws
                // back into Paho.
                LogUtil.d("solrotra.push", e.getMessage());
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    };

    /**
     * Maps a subscribed topic name, which may contain "+" or "#", to weak references to its
     * listeners; the helper does not keep listeners alive, so callers must hold their own
     * reference for as long as they want messages.
     */
    class ListenerHelper<T extends PushMessage> {
        private HashMap<String, List<WeakReference<PushMsgListener<T>>>> listenerMap = new HashMap<>();

        synchronized void addListener(String topicname, PushMsgListener<T> listener) {
            List<WeakReference<PushMsgListener<T>>> listenerList = listenerMap.get(topicname);
            if (listenerList == null) {
                listenerList = new ArrayList<>();
                listenerMap.put(topicname, listenerList);
            }
            boolean duplicate = false;
            // The scan runs backwards so removing cleared references does not shift the entries
            // still to be visited; it stops at the first live duplicate, so cleared entries before
            // that point stay until a later add.
            for (int i = listenerList.size() - 1; i >= 0; i--) {
                WeakReference<PushMsgListener<T>> weakReference = listenerList.get(i);
                if (weakReference.get() == null) {
                    listenerList.remove(i);
                } else if (weakReference.get() == listener) {
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate) {
                listenerList.add(new WeakReference<PushMsgListener<T>>(listener));
            }
        }

        synchronized void removeListeners(String topicname) {
            listenerMap.remove(topicname);
        }

        /**
         * 同时需要获取到topic匹配的超级主题下的通配listener和 多层级topic 同前缀topic
         */
        private synchronized List<WeakReference<PushMsgListener<T>>> getListenerList(String topic) {
            // Returns a new list, so notify can call listeners without holding this helper's lock.
            List<WeakReference<PushMsgListener<T>>> resultList = new ArrayList<>();
            if (listenerMap.get(topic) != null) {
                resultList.addAll(listenerMap.get(topic));
            }

            if (topic.contains("/")) {
                // Adds the single-level wildcard key for the last level: for "chat/msg/single/12"
                // this is "chat/msg/single/+".
                String sublevelTopic = topic.substring(0, topic.lastIndexOf("/") + 1) + "+";
                if (listenerMap.get(sublevelTopic) != null) {
                    resultList.addAll(listenerMap.get(sublevelTopic));
                }

                int index = 0;
                // Adds a "#" key for every prefix that ends before a slash: "chat/msg/single/12"
                // yields "chat/#", "chat/msg/#" and "chat/msg/single/#". The loop condition
                // requires an index above 0, so a topic that starts with "/" gives no key for that
                // leading slash.
                while ((index = topic.indexOf("/", index)) > 0) {
                    String sureTopic = topic.substring(0, index + 1) + "#";
                    if (listenerMap.get(sureTopic) != null) {
                        resultList.addAll(listenerMap.get(sureTopic));
                    }
                    index++;
                }
            }
            return resultList;
        }

        /**
         * Runs listeners on the calling Paho callback thread and skips references whose listener
         * has already been collected.
         */
        void notify(String topic, T pushMessage) {
            List<WeakReference<PushMsgListener<T>>> list = getListenerList(topic);
            for (WeakReference<PushMsgListener<T>> weakReference : list) {
                if (weakReference.get() != null) {
                    weakReference.get().onReceive(pushMessage);
                }
            }
        }
    }
}
