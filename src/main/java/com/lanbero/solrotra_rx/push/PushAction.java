/*
 * Describes one pending push operation. type holds one of the three action constants, and the
 * other fields carry the topic, listener, message and callback that the action needs.
 */
package com.lanbero.solrotra_rx.push;

import com.lanbero.solrotra_rx.push.message.PushMessage;
import com.lanbero.solrotra_rx.push.topic.PushTopic;

class PushAction {
    static final int ACTION_SUBCRISE =1;
    static final int ACTION_UNSUBCRISE = 2;
    static final int ACTION_PUBLISH = 3;
    PushTopic pushTopic;
    PushCallBack pushCallBack;
    PushMsgListener pushMsgListener;
    PushMessage pushMessage;
    int type;
}
