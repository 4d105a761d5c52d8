/*
 * Abstract base for push transports that records the client type and broker it was created for.
 * Subclasses implement subscribing a listener to a topic, unsubscribing, publishing, reconnecting
 * and releasing. The first three report their outcome through the PushCallBack passed in.
 */
package com.lanbero.solrotra_rx.push;

import com.lanbero.solrotra_rx.push.message.PushMessage;
import com.lanbero.solrotra_rx.push.topic.PushTopic;

abstract class PushClient {
    PushClientType pushClientType;

    protected BrokerType brokerType;

    public PushClient(PushClientType pushClientType,BrokerType brokerType){
        this.pushClientType = pushClientType;
        this.brokerType = brokerType;
    }

    public abstract void subcrise(PushTopic pushTopic, PushMsgListener pushMsgListener,
                         PushCallBack pushCallBack);
    public abstract void unSubcrise(PushTopic pushTopic,PushCallBack pushCallBack);
    public abstract void publish(PushTopic pushTopic, PushMessage pushMessage,PushCallBack pushCallBack);
    public abstract void reconnect();
    public abstract void release();


}
