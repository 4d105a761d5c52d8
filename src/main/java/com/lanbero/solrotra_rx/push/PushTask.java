/*
 * Gives callers a single object per topic type: each call asks PushClientManager to load an MQTT
 * PushClient for that type, then forwards subscribe, unsubscribe or publish to it once loading
 * succeeds. Loading is asynchronous, so results always come back through the given PushCallBack.
 * If loading fails, the callback gets code 32 with the loader's message appended to the localized
 * init error text.
 */
package com.lanbero.solrotra_rx.push;

import android.content.Context;
import android.util.Log;

import com.lanbero.solrotra_rx.R;
import com.lanbero.solrotra_rx.inner.IObjectCallBack;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.push.message.PushMessage;
import com.lanbero.solrotra_rx.push.topic.PushTopic;

/**
 * 调用push的task
 */
public class PushTask {
    /**
     * 通信渠道对应消息队列
     */
    TopicType topicType;


    /**
     * The topic type only selects which client the manager loads.
     */
    public PushTask(TopicType _topicType) {
        this.topicType = _topicType;
    }

    public void subcrise(final Context context, final PushTopic pushTopic,
                         final PushMsgListener pushMsgListener, final PushCallBack pushCallBack) {
        // The hash codes printed here and in the loader callbacks let a log reader match each load
        // result to the PushCallBack it belongs to; inside the anonymous class, hashCode() is that
        // of the loader callback itself.
        Log.d("solrotra.push.loadClient", "PushCallBack[" + pushCallBack.hashCode() + "]");
        PushClientManager.getInstance().loadPushClient(context, topicType, PushClientType.MQTT, new IObjectCallBack<PushClient>() {

            @Override
            public void success(PushClient pushClient) {
                Log.d("solrotra.push.loadClient", "ClientCallBack[" + hashCode() + "].success()-->pushCallBack[" + pushCallBack.hashCode() + "]");
                // From here on, the outcome is reported by the client, which in the MQTT client
                // happens on its action thread.
                pushClient.subcrise(pushTopic, pushMsgListener, pushCallBack);
            }

            @Override
            public void fail(SolrotraErrorMsg msg) {
                Log.d("solrotra.push.loadClient", "ClientCallBack[" + hashCode() + "].fail()-->pushCallBack[" + pushCallBack.hashCode() + "]");
                pushCallBack.fail(new SolrotraErrorMsg(32,
                        context.getResources().getString(R.string.push_exception_init_unknow) + msg.getMsg()));
            }
        });
    }

    public void unSubcrise(final Context context,
                           final PushTopic pushTopic, final PushCallBack pushCallBack) {

        PushClientManager.getInstance().loadPushClient(context, topicType, PushClientType.MQTT, new IObjectCallBack<PushClient>() {

            @Override
            public void success(PushClient pushClient) {
                // Unsubscribing goes through the client loaded for this task's topic type, which
                // is the same lookup used when subscribing.
                pushClient.unSubcrise(pushTopic, pushCallBack);
            }

            @Override
            public void fail(SolrotraErrorMsg msg) {
                pushCallBack.fail(new SolrotraErrorMsg(32,
                        context.getResources().getString(R.string.push_exception_init_unknow) + msg.getMsg()));
            }
        });
    }

    public void publish(final Context context, final PushTopic pushTopic,
                        final PushMessage pushMessage, final PushCallBack pushCallBack) {

        PushClientManager.getInstance().loadPushClient(context, topicType, PushClientType.MQTT, new IObjectCallBack<PushClient>() {

            @Override
            public void success(PushClient pushClient) {
                // The message is only passed along here; the client serializes it when the queued
                // action runs.
                pushClient.publish(pushTopic, pushMessage, pushCallBack);

            }

            @Override
            public void fail(SolrotraErrorMsg msg) {
                pushCallBack.fail(new SolrotraErrorMsg(32,
                        context.getResources().getString(R.string.push_exception_init_unknow) + msg.getMsg()));
            }
        });
    }
}
