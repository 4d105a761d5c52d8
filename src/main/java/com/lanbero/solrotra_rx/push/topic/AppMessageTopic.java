package com.lanbero.solrotra_rx.push.topic;

import com.lanbero.solrotra_rx.push.TopicType;

public class AppMessageTopic extends PushTopic {

    public AppMessageTopic() {
        // topicName is assigned by TopicFactory.
        super(TopicType.AppMsg);
    }
}
