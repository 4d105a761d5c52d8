/*
 * Tags a topic as ManagerChatTransfer; TopicFactory names it "<org id>/chat/portal/single".
 */
package com.lanbero.solrotra_rx.push.topic;

import com.lanbero.solrotra_rx.push.TopicType;

public class ManagerToMemberTransferTopic extends PushTopic {

    public ManagerToMemberTransferTopic() {
        // topicName is assigned by TopicFactory.
        super(TopicType.ManagerChatTransfer);
    }
}
