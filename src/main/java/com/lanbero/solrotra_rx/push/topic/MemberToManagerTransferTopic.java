/*
 * Tags a topic as ManagetChatReplyTransfer; both TopicFactory.buildTransferTopicToPublish
 * overloads name it.
 */
package com.lanbero.solrotra_rx.push.topic;

import com.lanbero.solrotra_rx.push.TopicType;

public class MemberToManagerTransferTopic extends PushTopic {

    public MemberToManagerTransferTopic() {
        // topicName is assigned by TopicFactory.
        super(TopicType.ManagetChatReplyTransfer);
    }
}
