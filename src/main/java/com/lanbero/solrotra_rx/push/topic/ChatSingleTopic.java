package com.lanbero.solrotra_rx.push.topic;

import com.lanbero.solrotra_rx.push.TopicType;

public class ChatSingleTopic extends PushTopic {

    public ChatSingleTopic() {
        // topicName is assigned by TopicFactory.
        super(TopicType.ChatSingle);
    }
}
