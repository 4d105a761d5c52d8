package com.lanbero.solrotra_rx.push.topic;

import com.lanbero.solrotra_rx.push.TopicType;

public class SystemMessageTopic extends PushTopic {

    public SystemMessageTopic() {
        // topicName is assigned by TopicFactory.
        super(TopicType.SysMsg);
    }
}
