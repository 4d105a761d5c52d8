package com.lanbero.solrotra_rx.push.topic;

import com.lanbero.solrotra_rx.push.TopicType;

public class ChatGroupTopic extends PushTopic {

    public ChatGroupTopic() {
        // topicName is assigned by TopicFactory.
        super(TopicType.ChatGroup);
    }
}
